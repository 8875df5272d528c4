/*
 * A plain holder for one tenant's cooperation-range record, with a getter and setter for each of
 * its five string fields: range type, id, organisation code, remark and tenant id. The setters
 * store values as given, with no checks.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo;

public class QBCFindOneByTenantBean {

    private String coopRangeType;
    private String id;
    private String rangeOrgCode;            //定点医疗机构编码

    public String getCoopRangeType() {
        return coopRangeType;
    }

    public void setCoopRangeType(String coopRangeType) {
        this.coopRangeType = coopRangeType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRangeOrgCode() {
        return rangeOrgCode;
    }

    public void setRangeOrgCode(String rangeOrgCode) {
        this.rangeOrgCode = rangeOrgCode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    /**
     * These two fields are declared after their accessors; where fields are declared does not
     * change how the methods above use them.
     */
    private String remark;
    private String tenantId;
}
