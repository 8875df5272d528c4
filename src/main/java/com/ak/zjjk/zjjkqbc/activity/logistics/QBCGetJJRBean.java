/*
 * Carries an organisation's settings as strings: orgCode, orgName and orgText, the sender area,
 * name, address and phone, the stockManage values, prescriptionCheck, virtualFlag, freightPrice,
 * caCertNum, hospitalTakeInst, selfGetOrderType and the getMedicine entries. Every field except
 * physicWindowName is private and reached only through its getter and setter pair, none of which
 * checks or converts the value. The nested static Data class is independent of these fields and
 * holds two string lists of area codes and area names.
 */
package com.ak.zjjk.zjjkqbc.activity.logistics;

import java.util.List;

public class QBCGetJJRBean {

    /**
     * The only public field and the only one with a non-null default. It starts as an empty string
     * and has no accessors, so callers read and assign it directly.
     */
    public String physicWindowName = "";
    private String id;
    private String orgCode;
    private String orgName;
    private String senderAreaCode;
    private String senderAreaName;
    private String senderAreaText;
    private String senderName;
    private String senderAddress;
    private String senderPhone;
    private String virtualFlag;
    private String prescriptionCheck;
    /**
     * The field name itself begins with set, so its accessors come out as getSetStockThreshold and
     * setSetStockThreshold.
     */
    private String setStockThreshold;
    private String caCertNum;
    private String stockManageKfkcpd;
    private String stockManageWgl;
    private String stockManageXdkcpd;
    private String getMedicineWl;
    /**
     * Both getMedicine fields begin with get, which gives them the doubled accessor names
     * getGetMedicineWl and getGetMedicineZq.
     */
    private String getMedicineZq;
    /**
     * Stored as a String like every other field in the class, so any price arithmetic has to parse
     * it first.
     */
    private String freightPrice;
    private String hospitalTakeInst;
    private String orgText;
    private String selfGetOrderType;

    /**
     * Each accessor below only returns or assigns its field; a null from the source stays null.
     */
    public String getCaCertNum() {
        return caCertNum;
    }

    public void setCaCertNum(String caCertNum) {
        this.caCertNum = caCertNum;
    }

    public String getFreightPrice() {
        return freightPrice;
    }

    public void setFreightPrice(String freightPrice) {
        this.freightPrice = freightPrice;
    }

    public String getGetMedicineWl() {
        return getMedicineWl;
    }

    public void setGetMedicineWl(String getMedicineWl) {
        this.getMedicineWl = getMedicineWl;
    }

    public String getGetMedicineZq() {
        return getMedicineZq;
    }

    public void setGetMedicineZq(String getMedicineZq) {
        this.getMedicineZq = getMedicineZq;
    }

    public String getHospitalTakeInst() {
        return hospitalTakeInst;
    }

    public void setHospitalTakeInst(String hospitalTakeInst) {
        this.hospitalTakeInst = hospitalTakeInst;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgText() {
        return orgText;
    }

    public void setOrgText(String orgText) {
        this.orgText = orgText;
    }

    public String getPrescriptionCheck() {
        return prescriptionCheck;
    }

    public void setPrescriptionCheck(String prescriptionCheck) {
        this.prescriptionCheck = prescriptionCheck;
    }

    public String getSelfGetOrderType() {
        return selfGetOrderType;
    }

    public void setSelfGetOrderType(String selfGetOrderType) {
        this.selfGetOrderType = selfGetOrderType;
    }

    public String getSenderAddress() {
        return senderAddress;
    }

    public void setSenderAddress(String senderAddress) {
        this.senderAddress = senderAddress;
    }

    public String getSenderAreaCode() {
        return senderAreaCode;
    }

    public void setSenderAreaCode(String senderAreaCode) {
        this.senderAreaCode = senderAreaCode;
    }

    public String getSenderAreaName() {
        return senderAreaName;
    }

    public void setSenderAreaName(String senderAreaName) {
        this.senderAreaName = senderAreaName;
    }

    public String getSenderAreaText() {
        return senderAreaText;
    }

    public void setSenderAreaText(String senderAreaText) {
        this.senderAreaText = senderAreaText;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderPhone() {
        return senderPhone;
    }

    public void setSenderPhone(String senderPhone) {
        this.senderPhone = senderPhone;
    }

    public String getSetStockThreshold() {
        return setStockThreshold;
    }

    public void setSetStockThreshold(String setStockThreshold) {
        this.setStockThreshold = setStockThreshold;
    }

    public String getStockManageKfkcpd() {
        return stockManageKfkcpd;
    }

    public void setStockManageKfkcpd(String stockManageKfkcpd) {
        this.stockManageKfkcpd = stockManageKfkcpd;
    }

    public String getStockManageWgl() {
        return stockManageWgl;
    }

    public void setStockManageWgl(String stockManageWgl) {
        this.stockManageWgl = stockManageWgl;
    }

    public String getStockManageXdkcpd() {
        return stockManageXdkcpd;
    }

    public void setStockManageXdkcpd(String stockManageXdkcpd) {
        this.stockManageXdkcpd = stockManageXdkcpd;
    }


    public String getVirtualFlag() {
        return virtualFlag;
    }

    public void setVirtualFlag(String virtualFlag) {
        this.virtualFlag = virtualFlag;
    }

    /**
     * Being a static nested class, it needs no outer instance. The sample below shows areaCode and
     * areaName as equal-length lists whose entries correspond by position, but the class does not
     * enforce equal sizes, so code that pairs them by index should check both lengths.
     */
    public static class Data {
        /**
         * areaCode : ["130100","130181"]
         * areaName : ["石家庄","鹿泉市"]
         */

        private List<String> areaCode;
        private List<String> areaName;

        /**
         * Returns the stored list itself, so changes the caller makes to it show up in this
         * object.
         */
        public List<String> getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(List<String> areaCode) {
            this.areaCode = areaCode;
        }

        public List<String> getAreaName() {
            return areaName;
        }

        public void setAreaName(List<String> areaName) {
            this.areaName = areaName;
        }
    }
}
