/*
 * One service configuration row that QBCServiceActivity parses from the uid_ffgl result with Gson.
 * Its flags are strings compared with "1". The activity copies id, serviceCode and both flags into
 * a QBCModifyFwglBody before flipping one of them.
 */
package com.ak.zjjk.zjjkqbc.activity.studio;

import java.io.Serializable;

/**
 * 服务管理的一项服务：编码、名称、开关状态。
 */
public class QBCFtglBean implements Serializable {
    /**
     * QBCServiceActivity only flips this while enabledFlag is "1".
     */
    private String automaticContinuationFlag;
    /**
     * "1" counts as on. Any other value, null included, is treated as off, and a tap turns it into
     * "1".
     */
    private String enabledFlag;
    private String serviceCode;
    private String serviceName;
    private String workScheduleFlag;
    private String id;

    public String getAutomaticContinuationFlag() {
        return automaticContinuationFlag;
    }

    public void setAutomaticContinuationFlag(String automaticContinuationFlag) {
        this.automaticContinuationFlag = automaticContinuationFlag;
    }

    public String getEnabledFlag() {
        return enabledFlag;
    }

    public void setEnabledFlag(String enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getWorkScheduleFlag() {
        return workScheduleFlag;
    }

    public void setWorkScheduleFlag(String workScheduleFlag) {
        this.workScheduleFlag = workScheduleFlag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
