/*
 * Cancel request naming the order id, the line id, the consultation number and the organization.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 作废一条检查检验明细。
 */
public class QBCJcjycanceBody extends QBCBaseBody {
    public String id;
    public String recipeDetailId;
    public String consultNo;
    public String orgCode;
}
