/*
 * Extends QBCBaseBody with one public password field, assigned directly.
 */
package com.ak.zjjk.zjjkqbc.activity.main.myset;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCMIMA_jyBody extends QBCBaseBody {
    public String password;
}
