/*
 * Holds a single report URL String through a getter and setter; nothing checks its format.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

/**
 * Four-diagnosis report (urm-consult/api/consult/zysz/getReportByUuid).
 */
public class ReportByUuid {
    private String reportUrl;

    public String getReportUrl() {
        return reportUrl;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }
}
