/*
 * Request body that carries only the doctorUid string.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCusergetcountBody extends QBCBaseBody {
    public String doctorUid;
}
