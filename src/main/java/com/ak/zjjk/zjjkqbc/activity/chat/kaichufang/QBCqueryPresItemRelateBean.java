/*
 * Holder of three strings (insuranceStr, insuranceType and itemCode), each with a getter and
 * setter and no checks.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

public class QBCqueryPresItemRelateBean {
    /**
     * All three fields start null, and the setters store null or empty values unchanged.
     */
    private String insuranceStr;
    private String insuranceType;
    private String itemCode;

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

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }
}
