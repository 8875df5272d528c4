/*
 * Body-part query narrowed by organization code and part name.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 检查部位分页查询。
 */
public class QBCGetBuWeiBody extends QBCBaseBody {
    public String orgCode;
    public String partName;
}
