/*
 * Extends QBCBaseBody with public old and new password fields, set directly.
 */
package com.ak.zjjk.zjjkqbc.activity.main.myset;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCMiMaupdateBody extends QBCBaseBody {
    public String oldPassword;
    public String newPassword;
}
