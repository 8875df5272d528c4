package com.ak.zjjk.zjjkqbc.activity.yuanfanghuodong;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

//AUTO
public class QBCActivitylistByuidBody extends QBCBaseBody {
    public String uid;
}
