/*
 * Extends QBCBaseBody with one public string field, id, that callers assign directly.
 */
package com.ak.zjjk.zjjkqbc.activity.main.lieshibingli;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCLsblDataBody extends QBCBaseBody {
    public String id;
}
