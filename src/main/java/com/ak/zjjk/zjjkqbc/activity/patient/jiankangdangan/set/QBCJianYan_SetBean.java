package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set;

/**
 * The same record as QBCJianCha_SetBean (the health record serves one shape for each kind of visit).
 */
public class QBCJianYan_SetBean extends QBCJianCha_SetBean {
}
