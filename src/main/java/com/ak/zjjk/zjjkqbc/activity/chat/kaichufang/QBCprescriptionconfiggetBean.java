/*
 * Prescription configuration for an organization. The order and check validity flags, their
 * other-validity values and the default ICD code and name are private with accessors. The
 * auxiliary-diagnosis and pharmacist-cancel settings are public fields with none. Every value is a
 * String, so flags and hour counts must be interpreted or parsed by the caller.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

/**
 * 机构处方配置：医嘱/检查有效期、默认诊断、辅助诊断开关、药师作废设置。
 */
public class QBCprescriptionconfiggetBean {
    /**
     * Each validity setting is a flag plus an "other" value, kept for orders and for checks
     * separately.
     */
    private String orderValidityFlag;
    private String orderOtherValidity;
    private String checkValidityFlag;
    private String checkOtherValidity;
    private String icdName;
    private String icdCode;
    /**
     * These public fields have no getters, so callers read them directly.
     */
    public String auxiliaryDiagnosisFlag;
    public String auxiliaryDiagnosisName;
    public String pharmacistCancelFlag;
    /**
     * The hour value is a String; any time arithmetic needs parsing first.
     */
    public String pharmacistCancelHour;

    public String getOrderValidityFlag() {
        return orderValidityFlag;
    }

    public void setOrderValidityFlag(String orderValidityFlag) {
        this.orderValidityFlag = orderValidityFlag;
    }

    public String getOrderOtherValidity() {
        return orderOtherValidity;
    }

    public void setOrderOtherValidity(String orderOtherValidity) {
        this.orderOtherValidity = orderOtherValidity;
    }

    public String getCheckValidityFlag() {
        return checkValidityFlag;
    }

    public void setCheckValidityFlag(String checkValidityFlag) {
        this.checkValidityFlag = checkValidityFlag;
    }

    public String getCheckOtherValidity() {
        return checkOtherValidity;
    }

    public void setCheckOtherValidity(String checkOtherValidity) {
        this.checkOtherValidity = checkOtherValidity;
    }

    public String getIcdName() {
        return icdName;
    }

    public void setIcdName(String icdName) {
        this.icdName = icdName;
    }

    public String getIcdCode() {
        return icdCode;
    }

    public void setIcdCode(String icdCode) {
        this.icdCode = icdCode;
    }
}
