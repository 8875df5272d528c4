/*
 * Request body for the room config, close, online and offline calls, holding only the doctor's
 * uid.
 */
package com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.body;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCroomConfigBody extends QBCBaseBody {
    public String doctorUid;
}
