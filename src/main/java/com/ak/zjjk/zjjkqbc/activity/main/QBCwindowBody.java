/*
 * Request body carrying an orderNo and an orgCode.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCwindowBody extends QBCBaseBody {
    public String orderNo;
    public String orgCode;
}
