package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCZY_JIanYan extends QBCBaseBody {
    public String examTimeEnd;
    public String examTimeStart;
    public String idCardNo;
    public String labTimeEnd;
    public String labTimeStart;
    public String orgCode;
    public String patientId;
    public String patientType;
    public String reportBeginDate;
    public String reportEndDate;
    public String visitType;
}
