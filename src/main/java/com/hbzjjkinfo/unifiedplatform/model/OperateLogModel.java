package com.hbzjjkinfo.unifiedplatform.model;

/**
 * 类描述: 进行中的操作（如出行轨迹）记录
 */
public class OperateLogModel {
    private String module;
    private String operationDesc;
    private String orderNo;

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getOperationDesc() {
        return operationDesc;
    }

    public void setOperationDesc(String operationDesc) {
        this.operationDesc = operationDesc;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
