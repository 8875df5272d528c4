package com.ak.zjjk.zjjkqbc.activity.studio.shenfang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 拒绝签约申请请求体（仅在接口定义中使用）。
 */
public class QBCRefuseSignApplyBody extends QBCBaseBody {
}
