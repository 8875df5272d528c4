package com.ak.zjjk.zjjkqbc.activity.zhuyuan;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

//AUTO
public class QBCMenZHeninfoBody extends QBCBaseBody {
    public String tenantId;
    public String orgCode;
    public String visitStaffNo;
}
