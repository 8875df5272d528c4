/*
 * Paging body; the pageIndex and pageSize it sends are inherited from QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.caozuosp;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCczspBody extends QBCBaseBody {
}
