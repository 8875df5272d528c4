/*
 * Request body extending QBCBaseBody that carries organisation, tenant and department codes and
 * names; all of them stay null until set.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCorgBody extends QBCBaseBody {
    public String orgCode;
    public String orgName;
    public String tenantId;
    public String deptCode;
    public String deptName;
}
