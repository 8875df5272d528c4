package com.ak.zjjk.zjjkqbc.activity.yddy;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCOrderCountBody extends QBCBaseBody {
    public String drugStoreCode;
    public String orderType;
}
