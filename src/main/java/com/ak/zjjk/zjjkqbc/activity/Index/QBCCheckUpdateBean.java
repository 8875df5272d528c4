/*
 * Plain holder for the reply of the version check, filled from JSON by field name. It has no logic
 * of its own, so reading status and deciding on an update is left to the caller.
 */
package com.ak.zjjk.zjjkqbc.activity.Index;

/**
 * 版本检查结果：status "3" 为已是最新版本，其他非空值为有新版本
 */
public class QBCCheckUpdateBean {

    private String status;
    /**
     * Kept as a String, so it compares as text, not as a number.
     */
    private String versionCode;
    private String downloadUrl;
    private String remark;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
