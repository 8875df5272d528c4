/*
 * Query body that adds a status filter and a service code to the shared base body.
 */
package com.ak.zjjk.zjjkqbc.activity.studio;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 问诊列表查询：状态（空为全部）和服务类型（可逗号分隔多个）。
 */
public class QBCWenZhenListBody extends QBCBaseBody {
    public String consultStatus;
    public String serviceCode;
}
