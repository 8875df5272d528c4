/*
 * Expert query body: organisation, department, doctor name and service code strings, paged through
 * inherited fields.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.bean;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 协作配置（专家）查询：机构、科室、医生名、服务编码，分页。
 */
public class QBCdetailListBody extends QBCBaseBody {
    public String orgCode;
    public String deptCode;
    public String doctorName;
    public String serviceCode;
}
