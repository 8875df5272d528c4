/*
 * Request body that holds only the fields inherited from QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCCaupdatePasswordBody extends QBCBaseBody {
}
