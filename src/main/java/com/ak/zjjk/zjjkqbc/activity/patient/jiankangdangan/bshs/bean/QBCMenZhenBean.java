package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean;

/**
 * The same record as QBCJianCaBean (the health record serves one shape for each kind of visit).
 */
public class QBCMenZhenBean extends QBCJianCaBean {
}
