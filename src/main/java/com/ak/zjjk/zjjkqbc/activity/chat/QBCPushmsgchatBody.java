/*
 * Request body adding consult, content, doctor, applicant and object identifiers as public Strings
 * to QBCBaseBody, with no validation.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * Body of urm-consult/push/message/chat.
 */
public class QBCPushmsgchatBody extends QBCBaseBody {
    public String consultId;
    public String content;
    public String doctorUid;
    public String applyUid;
    public String objectId;
}
