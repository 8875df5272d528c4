package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 检查检验开单请求体（仅在接口定义中使用）。
 */
public class QBCAddJcJyBody extends QBCBaseBody {
}
