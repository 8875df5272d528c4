/*
 * Detail query keyed by order id plus organization code.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 按 id 查询检查检验单详情。
 */
public class QBCGetBody extends QBCBaseBody {
    public String id;
    public String orgCode;
}
