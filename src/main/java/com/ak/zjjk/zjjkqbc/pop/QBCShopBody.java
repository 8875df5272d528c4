/*
 * Request body that adds a tenant id to the common QBCBaseBody fields.
 */
package com.ak.zjjk.zjjkqbc.pop;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 商城配置查询请求体：按租户查询。
 */
public class QBCShopBody extends QBCBaseBody {
    public String tenantId;
}
