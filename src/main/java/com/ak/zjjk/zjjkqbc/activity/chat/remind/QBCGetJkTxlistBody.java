/*
 * Request body for the reminder list; adds an alertName filter to the inherited pageIndex and
 * pageSize.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.remind;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * Body of urm-edu/edu/alert/list (paged).
 */
public class QBCGetJkTxlistBody extends QBCBaseBody {
    public String alertName;
}
