package com.ak.zjjk.zjjkqbc.activity.xiezuo;

/**
 * Request body for the tenant lookup. Its public fields are sent under their own names.
 */
public class QBCFindOneByTenantBody {

    /**
     * coopRangeType : 协作范围类型
     * rangeOrgCode : 定点医疗机构编码
     * remark : 备注
     * tenantId : 租户/区域ID
     */
    public String coopRangeType;
    public String rangeOrgCode;
    public String remark;
    public String tenantId;
}
