package com.ak.zjjk.zjjkqbc.third.cos;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 第三方接口请求体
 */
public class QBCDisanfangBody extends QBCBaseBody {
}
