/*
 * Request body adding consult and dialogue ids plus imNum and freeDuration, all sent as Strings,
 * to QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * Body of urm-consult/consult/details/increase/num and increase/duration.
 */
public class QBCdurationBody extends QBCBaseBody {
    public String consultId;
    public String dialogueId;
    public String imNum;
    public String freeDuration;
}
