/*
 * Request body shared by the presenter's quick-reply calls; each call sets only the fields it
 * needs and leaves the rest null.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kuaijiehuifu;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * Body of urm-edu/quick/reply/list|add|modify|remove|sort.
 */
public class QBCQuickReplyBody extends QBCBaseBody {
    public String id;
    public String replyContent;
    public String sortNo;
}
