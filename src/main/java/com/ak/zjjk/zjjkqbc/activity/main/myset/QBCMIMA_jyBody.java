package com.ak.zjjk.zjjkqbc.activity.main.myset;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

//AUTO
public class QBCMIMA_jyBody extends QBCBaseBody {
    public String password;
}
