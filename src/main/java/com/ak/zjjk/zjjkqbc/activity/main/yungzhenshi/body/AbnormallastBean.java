/*
 * Holds an abnormal monitoring entry: a total count, monitor time, patient name, source type and
 * content text, each kept as a String.
 */
package com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.body;

public class AbnormallastBean {
    /**
     * totalCount is a String, not a number, so a caller wanting arithmetic must parse it and deal
     * with null or non-numeric text.
     */
    private String totalCount;
    private String monitorTime;
    private String patientName;
    private String sourceType;
    private String content;

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getMonitorTime() {
        return monitorTime;
    }

    public void setMonitorTime(String monitorTime) {
        this.monitorTime = monitorTime;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
