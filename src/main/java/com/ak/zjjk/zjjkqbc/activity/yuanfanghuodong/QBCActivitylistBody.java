/*
 * Request body that holds only the fields inherited from QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.yuanfanghuodong;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCActivitylistBody extends QBCBaseBody {
}
