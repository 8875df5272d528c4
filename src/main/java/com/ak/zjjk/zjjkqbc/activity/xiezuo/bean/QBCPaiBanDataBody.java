package com.ak.zjjk.zjjkqbc.activity.xiezuo.bean;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 协作记录（排班）列表请求体。
 */
public class QBCPaiBanDataBody extends QBCBaseBody {
}
