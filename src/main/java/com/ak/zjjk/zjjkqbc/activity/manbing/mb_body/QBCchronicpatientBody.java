/*
 * Request body adding the type and doctorUid string fields to QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.manbing.mb_body;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCchronicpatientBody extends QBCBaseBody {
    public String type;
    public String doctorUid;
}
