/*
 * Request body adding tenantId, orgCode and visitStaffNo to the inherited context and paging
 * fields.
 */
package com.ak.zjjk.zjjkqbc.activity.zhuyuan;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCMenZHeninfoBody extends QBCBaseBody {
    public String tenantId;
    public String orgCode;
    public String visitStaffNo;
}
