package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCPmdprelationshipBody extends QBCBaseBody {
    public String doctorUid;
    public String patientUid;
}
