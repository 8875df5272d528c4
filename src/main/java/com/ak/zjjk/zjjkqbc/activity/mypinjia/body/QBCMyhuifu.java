/*
 * Adds an id and a doctorReply string to whatever QBCBaseBody carries.
 */
package com.ak.zjjk.zjjkqbc.activity.mypinjia.body;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCMyhuifu extends QBCBaseBody {
    public String id;
    public String doctorReply;
}
