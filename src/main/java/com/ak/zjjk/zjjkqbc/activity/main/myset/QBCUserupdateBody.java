/*
 * Extends QBCBaseBody with one public avatar field, assigned directly by callers.
 */
package com.ak.zjjk.zjjkqbc.activity.main.myset;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCUserupdateBody extends QBCBaseBody {
    public String avatar;
}
