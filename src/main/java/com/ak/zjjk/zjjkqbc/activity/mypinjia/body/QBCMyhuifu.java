package com.ak.zjjk.zjjkqbc.activity.mypinjia.body;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

//AUTO
public class QBCMyhuifu extends QBCBaseBody {
    public String id;
    public String doctorReply;
}
