/*
 * Request body for collaboration departments: organisation code and service code.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.bean;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 协作配置（科室）查询：机构、服务编码。
 */
public class QBCConfigListBody extends QBCBaseBody {
    public String orgCode;
    public String serviceCode;
}
