/*
 * Order detail parsed from JSON: receiver name, phone and address, store code, tenant, extra data
 * and a list of detail lines. QBCWuSendActivity fills its labels from the receiver fields and
 * passes the whole object to the shipping popup. The class is Serializable, as is DetailBean, so
 * it can be put in an Intent or a Bundle.
 */
package com.ak.zjjk.zjjkqbc.activity.logistics;

import java.io.Serializable;
import java.util.List;

/**
 * 药品订单详情：收货信息和订单明细。
 */
public class QBCOrderDataBean implements Serializable {
    /**
     * Null when the response has no detail array, so callers must check before iterating it.
     */
    private List<DetailBean> detail;
    private String drugStoreCode;
    /**
     * Typed as Object, so whatever JSON structure arrives is kept without a fixed shape.
     */
    private Object extended;
    private String id;
    private String receiveAddress;
    private String receiveData;
    private String receiveName;
    private String receivePhone;
    private String tenantId;

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    public String getDrugStoreCode() {
        return drugStoreCode;
    }

    public void setDrugStoreCode(String drugStoreCode) {
        this.drugStoreCode = drugStoreCode;
    }

    public Object getExtended() {
        return extended;
    }

    public void setExtended(Object extended) {
        this.extended = extended;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public String getReceiveData() {
        return receiveData;
    }

    public void setReceiveData(String receiveData) {
        this.receiveData = receiveData;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    /**
     * Must stay Serializable: serialising the order writes each list element, so a DetailBean that
     * is not Serializable would make that fail.
     */
    public static class DetailBean implements Serializable {
        private String businessData;

        public String getBusinessData() {
            return businessData;
        }

        public void setBusinessData(String businessData) {
            this.businessData = businessData;
        }
    }
}
