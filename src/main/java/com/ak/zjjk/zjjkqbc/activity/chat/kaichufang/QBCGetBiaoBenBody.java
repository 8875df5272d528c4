/*
 * Lab specimen query narrowed by organization code and specimen name.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 检验标本分页查询。
 */
public class QBCGetBiaoBenBody extends QBCBaseBody {
    public String orgCode;
    public String sampleName;
}
