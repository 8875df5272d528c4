/*
 * One executing-department option: department code and name, collection method code and name, two
 * default markers, and insurance and price details. Department, insurance and price go through
 * accessors while the rest are public fields, and Gson's field mapping treats both kinds alike.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan;

/**
 * 执行科室 / 采集方式一条：科室代码名称、采集方式、默认标记与医保信息。
 */
public class QBCsrtzxksBean {
    private String deptCode;
    private String deptName;
    public String checkOutCode;
    public String checkOutName;
    /**
     * Both default markers are plain strings with no setter or check, so any value the response
     * carries is kept as is.
     */
    public String defaultFlag;
    public String defult;
    private String insuranceStr;
    private String insuranceType;
    private String price;

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getInsuranceStr() {
        return insuranceStr;
    }

    public void setInsuranceStr(String insuranceStr) {
        this.insuranceStr = insuranceStr;
    }

    public String getInsuranceType() {
        return insuranceType;
    }

    public void setInsuranceType(String insuranceType) {
        this.insuranceType = insuranceType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
