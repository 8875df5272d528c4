package com.ak.zjjk.zjjkqbc.pop;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 字典名称查询请求体（仅在接口定义中使用）。
 */
public class DictNameBean extends QBCBaseBody {
}
