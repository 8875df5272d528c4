/*
 * Request body adding a single id field to what QBCBaseBody holds.
 */
package com.ak.zjjk.zjjkqbc.activity.manbing.mb_body;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCGetMbBody extends QBCBaseBody {
    public String id;
}
