/*
 * Holds one refund request and its review outcome as plain String fields, each with a getter and
 * setter. It implements Serializable, so an instance can be put into an Intent extra or a Bundle.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.details;

import java.io.Serializable;

/**
 * 退费记录。
 */
public class QBCTuiFeiJiLuBean implements Serializable {
    private String id;
    private String consultId;
    private String applyKey;
    private String applyReason;
    /**
     * The review status stays a raw String and nothing here maps it to named states, so callers
     * compare it with whatever codes the server sends.
     */
    private String auditStatus;
    private String auditRemark;
    /**
     * Both timestamps are kept exactly as received, with no parsing or format check.
     */
    private String auditTime;
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConsultId() {
        return consultId;
    }

    public void setConsultId(String consultId) {
        this.consultId = consultId;
    }

    public String getApplyKey() {
        return applyKey;
    }

    public void setApplyKey(String applyKey) {
        this.applyKey = applyKey;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
