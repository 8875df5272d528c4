package com.ak.zjjk.zjjkqbc.activity.zhuyuan;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

//AUTO
public class QBC_dept_groupBody extends QBCBaseBody {
    public String search;
    public String orgCode;
    public String deptGroup;
}
