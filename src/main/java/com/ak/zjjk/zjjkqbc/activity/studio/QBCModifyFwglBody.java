package com.ak.zjjk.zjjkqbc.activity.studio;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 服务管理修改请求体（仅在接口定义中使用）。
 */
public class QBCModifyFwglBody extends QBCBaseBody {
}
