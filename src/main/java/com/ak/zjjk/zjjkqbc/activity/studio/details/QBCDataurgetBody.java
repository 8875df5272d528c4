package com.ak.zjjk.zjjkqbc.activity.studio.details;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 请求体（仅在接口定义中使用）。
 */
public class QBCDataurgetBody extends QBCBaseBody {
}
