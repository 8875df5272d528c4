/*
 * Body for the SMS reset: QBCMYSetMiMaYZmActivity fills phone, captcha and password before sending
 * it.
 */
package com.ak.zjjk.zjjkqbc.activity.main.myset;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCResetBySmsBody extends QBCBaseBody {
    public String password;
    public String phone;
    public String captcha;
}
