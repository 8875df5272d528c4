/*
 * Request body that adds a public qrcode string to QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCBindBody extends QBCBaseBody {
    public String qrcode;
}
