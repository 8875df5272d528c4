package com.ak.zjjk.zjjkqbc.activity.xiezuo.bean;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 下级机构请求体（仅在接口定义中使用）。
 */
public class QBCXiaJiJiGuBody extends QBCBaseBody {
}
