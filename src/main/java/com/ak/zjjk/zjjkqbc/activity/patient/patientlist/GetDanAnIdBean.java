package com.ak.zjjk.zjjkqbc.activity.patient.patientlist;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class GetDanAnIdBean extends QBCBaseBody {
    public String uid;
}
