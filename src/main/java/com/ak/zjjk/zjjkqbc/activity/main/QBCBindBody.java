package com.ak.zjjk.zjjkqbc.activity.main;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

//AUTO
public class QBCBindBody extends QBCBaseBody {
    public String qrcode;
}
