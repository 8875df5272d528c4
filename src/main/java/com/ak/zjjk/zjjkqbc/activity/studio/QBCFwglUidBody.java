package com.ak.zjjk.zjjkqbc.activity.studio;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 服务管理：医生 uid 请求体（仅在接口定义中使用）。
 */
public class QBCFwglUidBody extends QBCBaseBody {
}
