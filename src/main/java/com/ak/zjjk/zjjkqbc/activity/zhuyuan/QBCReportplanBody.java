/*
 * Declares no fields of its own; it sends just the inherited context and paging values.
 */
package com.ak.zjjk.zjjkqbc.activity.zhuyuan;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCReportplanBody extends QBCBaseBody {
}
