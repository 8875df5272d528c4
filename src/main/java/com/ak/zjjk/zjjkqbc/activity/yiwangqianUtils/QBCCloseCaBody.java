/*
 * Request body carrying a doctorUid and an id field.
 */
package com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCCloseCaBody extends QBCBaseBody {
    public String doctorUid;
    public String id;
}
