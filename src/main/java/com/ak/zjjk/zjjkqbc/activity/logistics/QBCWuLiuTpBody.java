/*
 * Two public string filters, dictCode and dictName, set by the caller before sending.
 */
package com.ak.zjjk.zjjkqbc.activity.logistics;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 字典项查询（快递类型）：字典编码和字典名。
 */
public class QBCWuLiuTpBody extends QBCBaseBody {
    public String dictCode;
    public String dictName;
}
