package com.ak.zjjk.zjjkqbc.activity.main;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

//AUTO
public class QBCTodocountBody extends QBCBaseBody {
    public String[] scene;
    public String status;
}
