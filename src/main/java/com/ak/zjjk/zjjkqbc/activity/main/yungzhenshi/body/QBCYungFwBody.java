/*
 * Request body that adds one szyUuid field to the QBCBaseBody fields.
 */
package com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.body;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCYungFwBody extends QBCBaseBody {
    public String szyUuid;
}
