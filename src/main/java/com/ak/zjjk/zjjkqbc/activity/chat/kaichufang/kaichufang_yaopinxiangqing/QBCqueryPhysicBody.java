/*
 * Request body for a stock query, carrying either a single physicCode or a physicCodes list, plus
 * a tenant id.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_yaopinxiangqing;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;
import java.util.List;

/**
 * 查询药品库存：physicCode 单个或 physicCodes 批量。
 */
public class QBCqueryPhysicBody extends QBCBaseBody {
    public String physicCode;
    public List<String> physicCodes;
    /**
     * tenantId is private with accessors, while the two code fields are public and set directly.
     */
    private String tenantId;

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
}
