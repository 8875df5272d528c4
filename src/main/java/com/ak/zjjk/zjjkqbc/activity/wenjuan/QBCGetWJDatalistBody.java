package com.ak.zjjk.zjjkqbc.activity.wenjuan;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

//AUTO
public class QBCGetWJDatalistBody extends QBCBaseBody {
    public String title;
}
