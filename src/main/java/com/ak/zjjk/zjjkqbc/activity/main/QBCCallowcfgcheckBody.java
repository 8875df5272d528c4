/*
 * Request body that adds public type and alValue strings to QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCCallowcfgcheckBody extends QBCBaseBody {
    public String type;
    public String alValue;
}
