/*
 * One lab or exam record holding a report title and an apply time as strings. parseList in
 * QBCJianChaJlLuActivity fills it with Gson, so a key missing from the JSON leaves that field
 * null.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu;

import java.io.Serializable;

public class QBCCheckBean implements Serializable {
    private String applyTime;
    private String reportTitle;

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getReportTitle() {
        return reportTitle;
    }

    public void setReportTitle(String reportTitle) {
        this.reportTitle = reportTitle;
    }
}
