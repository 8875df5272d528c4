package com.ak.zjjk.zjjkqbc.activity.main.myteam;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

//AUTO
public class QBCAddMYTuanDuibody extends QBCBaseBody {
    public String introduction;
    public String mobile;
    public String orgCode;
    public String orgName;
    public String teamIcon;
    public String teamName;
    public String type;
    public String remark;
    public String prodCode;
    public String members;

    public static class Bean {
    }
}
