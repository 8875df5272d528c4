package com.ak.zjjk.zjjkqbc.activity.main.task;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

//AUTO
public class QBCGetDaiBanListBody extends QBCBaseBody {
    public String status;
    public String scene;
}
