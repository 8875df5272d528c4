/*
 * Adds a title filter; QBCXuanJiao_Presenter also fills the inherited pageIndex and pageSize.
 */
package com.ak.zjjk.zjjkqbc.activity.xuanjiao;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCGetXJDatalistBody extends QBCBaseBody {
    public String title;
}
