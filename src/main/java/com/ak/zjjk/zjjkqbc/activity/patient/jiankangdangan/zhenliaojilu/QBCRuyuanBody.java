package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCRuyuanBody extends QBCBaseBody {
    public String consultNo;
    public String id;
    public String patientId;
    public String visitNo;
    public String visitType;
}
