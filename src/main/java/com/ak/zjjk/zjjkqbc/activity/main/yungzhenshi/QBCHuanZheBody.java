/*
 * Request body adding an organisation code and a service object name to the base fields.
 */
package com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCHuanZheBody extends QBCBaseBody {
    public String orgCode;
    public String serviceObjectName;
}
