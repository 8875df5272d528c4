package com.ak.zjjk.zjjkqbc.activity.chat;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * Body of urm-consult/consult/details/bind/room: binds a call room to a consultation.
 */
public class QBCBindroomBody extends QBCBaseBody {
    public String consultId;
    public String roomId;
    public String sendUserId;
    public String receiverUserId;
}
