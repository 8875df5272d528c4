/*
 * Request body with a search string, orgCode and deptGroup, plus the inherited context and paging.
 */
package com.ak.zjjk.zjjkqbc.activity.zhuyuan;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBC_dept_groupBody extends QBCBaseBody {
    public String search;
    public String orgCode;
    public String deptGroup;
}
