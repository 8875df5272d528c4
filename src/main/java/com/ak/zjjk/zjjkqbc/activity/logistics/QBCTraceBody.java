/*
 * Express type and number as public strings, set by the caller before the request.
 */
package com.ak.zjjk.zjjkqbc.activity.logistics;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 物流轨迹：快递类型和快递单号。
 */
public class QBCTraceBody extends QBCBaseBody {
    public String expressType;
    public String expressNo;
}
