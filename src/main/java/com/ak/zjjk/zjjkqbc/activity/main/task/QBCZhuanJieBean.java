/*
 * Holds a referral-related record: the applying doctor's name, the source doctor's name and team
 * name, and an id. All four are strings that are set and read through plain accessors, with
 * nothing derived from them.
 */
package com.ak.zjjk.zjjkqbc.activity.main.task;

public class QBCZhuanJieBean {
    private String applyDoctorName;
    /**
     * Team name of the source doctor, kept separate from sourceDoctorName.
     */
    private String sourceDoctorTeamName;
    private String sourceDoctorName;
    private String id;

    public String getApplyDoctorName() {
        return applyDoctorName;
    }

    public void setApplyDoctorName(String applyDoctorName) {
        this.applyDoctorName = applyDoctorName;
    }

    public String getSourceDoctorTeamName() {
        return sourceDoctorTeamName;
    }

    public void setSourceDoctorTeamName(String sourceDoctorTeamName) {
        this.sourceDoctorTeamName = sourceDoctorTeamName;
    }

    public String getSourceDoctorName() {
        return sourceDoctorName;
    }

    public void setSourceDoctorName(String sourceDoctorName) {
        this.sourceDoctorName = sourceDoctorName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
