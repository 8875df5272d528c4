/*
 * Request body adding tenantId, enableFlag and extended strings to QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.zhuyuan;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBC_tenantIdBody extends QBCBaseBody {
    public String tenantId;
    public String enableFlag;
    public String extended;
}
