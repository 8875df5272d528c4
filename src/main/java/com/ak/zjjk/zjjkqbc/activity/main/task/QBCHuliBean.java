/*
 * Holds one order's details as strings: create and service times, order status, service and
 * visitor names, contact phone and order id. Every field is private and has a matching getter and
 * setter. No field is parsed or checked, so times and status stay in whatever text form the caller
 * supplies.
 */
package com.ak.zjjk.zjjkqbc.activity.main.task;

public class QBCHuliBean {
    private String createTime;
    private String orderStatus;
    private String serviceName;
    private String visitorName;
    /**
     * Kept as a String, so leading zeros or a plus sign in the number are not lost.
     */
    private String contactPhone;
    private String serviceTime;
    private String orderId;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getVisitorName() {
        return visitorName;
    }

    public void setVisitorName(String visitorName) {
        this.visitorName = visitorName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
