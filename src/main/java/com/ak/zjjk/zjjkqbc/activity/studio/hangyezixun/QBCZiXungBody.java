package com.ak.zjjk.zjjkqbc.activity.studio.hangyezixun;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 行业资讯请求体（仅在接口定义中使用）。
 */
public class QBCZiXungBody extends QBCBaseBody {
}
