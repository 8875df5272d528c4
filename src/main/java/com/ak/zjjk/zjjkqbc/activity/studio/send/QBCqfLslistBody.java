package com.ak.zjjk.zjjkqbc.activity.studio.send;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 群发历史列表：发送人 uid，分页。
 */
public class QBCqfLslistBody extends QBCBaseBody {
    public String sendUid;
}
