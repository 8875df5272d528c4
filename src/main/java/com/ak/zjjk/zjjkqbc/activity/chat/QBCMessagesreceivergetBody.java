/*
 * Request body that adds a single id String to QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * Body of urm-edu/messages/receiver/get.
 */
public class QBCMessagesreceivergetBody extends QBCBaseBody {
    public String id;
}
