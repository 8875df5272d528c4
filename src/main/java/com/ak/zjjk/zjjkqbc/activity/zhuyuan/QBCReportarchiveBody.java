/*
 * Adds nothing, so only QBCBaseBody's context and paging defaults are sent.
 */
package com.ak.zjjk.zjjkqbc.activity.zhuyuan;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCReportarchiveBody extends QBCBaseBody {
}
