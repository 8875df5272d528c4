package com.ak.zjjk.zjjkqbc.activity.main.lieshibingli;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

//AUTO
public class QBCLisBLBody extends QBCBaseBody {
    public String idCardNo;
    public String patientName;
}
