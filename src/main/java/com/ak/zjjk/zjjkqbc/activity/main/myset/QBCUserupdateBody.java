package com.ak.zjjk.zjjkqbc.activity.main.myset;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

//AUTO
public class QBCUserupdateBody extends QBCBaseBody {
    public String avatar;
}
