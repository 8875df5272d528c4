/*
 * Query body for an organization's prescription configuration, keyed by organization code and
 * tenant.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 查询机构的处方配置。
 */
public class QBCprescriptionconfiggetBody extends QBCBaseBody {
    public String orgCode;
    public String tenantId;
}
