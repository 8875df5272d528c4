package com.ak.zjjk.zjjkqbc.activity.main;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

//AUTO
public class QBCGrantBody extends QBCBaseBody {
    public String ticket;
}
