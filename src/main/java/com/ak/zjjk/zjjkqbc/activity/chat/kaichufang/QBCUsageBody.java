/*
 * Query body for the usage dictionary, filtered by usage code, usage name, contrast flag,
 * organization and tenant.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 用法字典分页查询。
 */
public class QBCUsageBody extends QBCBaseBody {
    public String contrastFlag;
    public String usageCode;
    public String usageName;
    public String orgCode;
    public String tenantId;
}
