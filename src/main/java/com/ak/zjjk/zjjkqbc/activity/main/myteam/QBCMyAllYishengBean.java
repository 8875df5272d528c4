/*
 * Holds one doctor's name, uid and leadFlag as plain strings, each with a getter and setter and no
 * checks.
 */
package com.ak.zjjk.zjjkqbc.activity.main.myteam;

public class QBCMyAllYishengBean {
    private String doctorName;
    private String doctorUid;
    /**
     * leadFlag is kept as text; nothing here parses or limits its value, so any string or null
     * passes through.
     */
    private String leadFlag;

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorUid() {
        return doctorUid;
    }

    public void setDoctorUid(String doctorUid) {
        this.doctorUid = doctorUid;
    }

    public String getLeadFlag() {
        return leadFlag;
    }

    public void setLeadFlag(String leadFlag) {
        this.leadFlag = leadFlag;
    }
}
