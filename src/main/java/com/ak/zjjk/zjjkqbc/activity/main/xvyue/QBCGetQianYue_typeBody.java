/*
 * Request body carrying the organisation code on top of the base fields.
 */
package com.ak.zjjk.zjjkqbc.activity.main.xvyue;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCGetQianYue_typeBody extends QBCBaseBody {
    public String orgCode;
}
