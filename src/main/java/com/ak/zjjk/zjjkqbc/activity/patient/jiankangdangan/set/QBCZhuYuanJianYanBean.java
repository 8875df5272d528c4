/*
 * Lab report row with the same string fields as QBCNzJainYanBean: item name, report date, pdfUrl
 * and url. It is Serializable so it can be passed between screens, the date is kept exactly as
 * received, and any field missing from the data stays null.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set;

import java.io.Serializable;

public class QBCZhuYuanJianYanBean implements Serializable {
    private String labItemName;
    private String pdfUrl;
    private String reportDate;
    private String url;

    public String getLabItemName() {
        return labItemName;
    }

    public void setLabItemName(String labItemName) {
        this.labItemName = labItemName;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public String getReportDate() {
        return reportDate;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
