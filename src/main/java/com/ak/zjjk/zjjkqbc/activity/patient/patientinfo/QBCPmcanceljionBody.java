package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCPmcanceljionBody extends QBCBaseBody {
    public String archiveId;
    public String doctorUid;
    public String patientUid;
}
