package com.ak.zjjk.zjjkqbc.activity.patient.patientlist;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCpmpatientlistBody extends QBCBaseBody {
    public String doctorUid;
    public String patientName;
}
