package com.ak.zjjk.zjjkqbc.activity.chat;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * Body holding a consultation id or a dialogue id (get/dialogue, fwd/list, video/message, wd/flag).
 */
public class QBCGetdialogueBody extends QBCBaseBody {
    public String id;
    public String dialogueId;
}
