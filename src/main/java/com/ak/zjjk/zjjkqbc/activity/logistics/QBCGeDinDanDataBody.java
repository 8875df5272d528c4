/*
 * Both identifiers are public strings; the caller sets one or both.
 */
package com.ak.zjjk.zjjkqbc.activity.logistics;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 订单详情：订单 id 或订单编号。
 */
public class QBCGeDinDanDataBody extends QBCBaseBody {
    public String id;
    public String orderCode;
}
