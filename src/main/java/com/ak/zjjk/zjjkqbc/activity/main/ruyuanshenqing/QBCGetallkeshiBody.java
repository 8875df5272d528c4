/*
 * Request body carrying deptName, deptGroup and orgCode in addition to the QBCBaseBody fields.
 */
package com.ak.zjjk.zjjkqbc.activity.main.ruyuanshenqing;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCGetallkeshiBody extends QBCBaseBody {
    public String deptName;
    public String deptGroup;
    public String orgCode;
}
