/*
 * Request body carrying a single id field.
 */
package com.ak.zjjk.zjjkqbc.activity.yuanfanghuodong;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCActivitylistByIdBody extends QBCBaseBody {
    public String id;
}
