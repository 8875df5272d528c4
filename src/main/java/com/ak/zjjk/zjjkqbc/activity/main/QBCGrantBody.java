/*
 * Request body that adds a public ticket string to QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCGrantBody extends QBCBaseBody {
    public String ticket;
}
