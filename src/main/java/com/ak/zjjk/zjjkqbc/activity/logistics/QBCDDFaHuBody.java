/*
 * Shipping request fields on top of QBCBaseBody; all four are public strings filled in by the
 * caller.
 */
package com.ak.zjjk.zjjkqbc.activity.logistics;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 订单发货：订单 id、快递公司编码和名称、快递单号。
 */
public class QBCDDFaHuBody extends QBCBaseBody {
    public String id;
    public String expressDelivery;
    public String expressDeliveryName;
    public String expressDeliveryNo;
}
