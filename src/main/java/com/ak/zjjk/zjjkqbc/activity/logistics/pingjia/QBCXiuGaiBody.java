package com.ak.zjjk.zjjkqbc.activity.logistics.pingjia;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 评价修改请求体（仅在接口定义中使用）。
 */
public class QBCXiuGaiBody extends QBCBaseBody {
}
