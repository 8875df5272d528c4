/*
 * Request body naming a drug code together with an organisation code and a tenant id.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.details;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 药品说明书查询：药品编码，院内用机构编码、院外用租户 id。
 */
public class QBCFindOneByIdBody extends QBCBaseBody {
    public String physicCode;
    public String orgCode;
    public String tenantId;
}
