/*
 * Request body carrying one dictionary type code alongside whatever QBCBaseBody holds.
 */
package com.ak.zjjk.zjjkqbc.pop;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 基础字典查询请求体：dictTypeCode 为字典类型（如 EXPRESS_TYPE、CONSULT_CANCEL、STAFF_TYPE）。
 */
public class DictNameBean extends QBCBaseBody {
    public String dictTypeCode;
}
