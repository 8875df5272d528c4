/*
 * Request body naming the one appraisal to fetch by id.
 */
package com.ak.zjjk.zjjkqbc.activity.pingjia.body;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCPinJiaDataBody extends QBCBaseBody {
    public String id;
}
