/*
 * Request body: the base body plus public orgCode and tenantId.
 */
package com.ak.zjjk.zjjkqbc.activity.logistics;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCGetorgFsrBody extends QBCBaseBody {
    public String orgCode;
    public String tenantId;
}
