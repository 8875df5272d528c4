/*
 * Holds doctorSignUrl and autoCheckFlag, both as strings with accessors.
 */
package com.ak.zjjk.zjjkqbc.activity.main.daigou;

public class QBCPeiZhiBean {
    private String doctorSignUrl;
    private String autoCheckFlag;

    public String getDoctorSignUrl() {
        return doctorSignUrl;
    }

    public void setDoctorSignUrl(String doctorSignUrl) {
        this.doctorSignUrl = doctorSignUrl;
    }

    public String getAutoCheckFlag() {
        return autoCheckFlag;
    }

    public void setAutoCheckFlag(String autoCheckFlag) {
        this.autoCheckFlag = autoCheckFlag;
    }
}
