/*
 * Request body for the renewal list: the base fields plus the doctor's uid and a type.
 */
package com.ak.zjjk.zjjkqbc.activity.main.xvyue;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCGetExpiredRenewSignListBody extends QBCBaseBody {
    public String doctorUid;
    public String type;
}
