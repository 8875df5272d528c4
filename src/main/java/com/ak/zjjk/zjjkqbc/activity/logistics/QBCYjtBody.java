package com.ak.zjjk.zjjkqbc.activity.logistics;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 呼叫快递下单请求体（地址由调用方拼好）。
 */
public class QBCYjtBody extends QBCBaseBody {
}
