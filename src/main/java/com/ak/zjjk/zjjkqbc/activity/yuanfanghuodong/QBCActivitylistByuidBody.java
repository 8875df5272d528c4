/*
 * Request body carrying a single uid field.
 */
package com.ak.zjjk.zjjkqbc.activity.yuanfanghuodong;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCActivitylistByuidBody extends QBCBaseBody {
    public String uid;
}
