/*
 * Request body holding the base fields plus a drug name filter.
 */
package com.ak.zjjk.zjjkqbc.activity.main.yaopin;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCYAoPingBody extends QBCBaseBody {
    public String drugName;
}
