package com.ak.zjjk.zjjkqbc.activity.main.lieshibingli;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

//AUTO
public class QBCLsblDataBody extends QBCBaseBody {
    public String id;
}
