/*
 * Request body that adds a public uid string to QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCCadatacheckBody extends QBCBaseBody {
    public String uid;
}
