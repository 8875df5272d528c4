/*
 * Request body adding a search string, orgCode and deptCode to QBCBaseBody's fields.
 */
package com.ak.zjjk.zjjkqbc.activity.zhuyuan;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBC_staff_listGrantBody extends QBCBaseBody {
    public String search;
    public String orgCode;
    public String deptCode;
}
