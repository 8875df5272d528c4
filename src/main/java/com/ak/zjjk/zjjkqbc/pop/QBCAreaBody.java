package com.ak.zjjk.zjjkqbc.pop;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 行政区划查询请求体（仅在接口定义中使用）。
 */
public class QBCAreaBody extends QBCBaseBody {
}
