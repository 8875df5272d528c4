/*
 * Query body for organization management configuration. It takes the organization and tenant, and
 * optionally a list of department codes that narrows the result.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;
import java.util.List;

/**
 * 查询机构管理配置（可限定科室）。
 */
public class QBCorgmanagegetBody extends QBCBaseBody {
    public String orgCode;
    public String tenantId;
    public List<String> deptCodes;
}
