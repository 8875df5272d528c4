/*
 * Request body naming a user by its type and code.
 */
package com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCCagetByUserBody extends QBCBaseBody {
    public String userType;
    public String userCode;
}
