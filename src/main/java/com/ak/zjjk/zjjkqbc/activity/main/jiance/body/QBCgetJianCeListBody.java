/*
 * Adds doctorUid; the paging fields are inherited from QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiance.body;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCgetJianCeListBody extends QBCBaseBody {
    public String doctorUid;
}
