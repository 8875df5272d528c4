/*
 * Carries three strings, a doctor uid, a patient name and a team name, each behind a plain getter
 * and setter; values start null and nothing here validates or combines them.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.jiankandanan;

public class QBCQianYueDataBean {
    private String doctorUid;
    private String patientName;
    private String teamName;

    public String getDoctorUid() {
        return doctorUid;
    }

    public void setDoctorUid(String doctorUid) {
        this.doctorUid = doctorUid;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }
}
