package com.ak.zjjk.zjjkqbc.activity.studio;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 就诊时间列表请求体（仅在接口定义中使用）。
 */
public class QBCJzShiJIanListBody extends QBCBaseBody {
}
