/*
 * Request body carrying a tenant id and organisation code over QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCGetJIGouBody extends QBCBaseBody {
    public String tenantId;
    public String orgCode;
}
