/*
 * Holds one judgement entry as six private String fields with plain getters and setters, none of
 * them checked or converted.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan;

public class QBCStatueRespListBean {


    /**
     * statue and statueName are separate fields, each set and read on its own.
     */
    private String statue;
    private String statueName;
    private String sugarName;
    /**
     * doctorComment is held as plain text with no length or blank check.
     */
    private String doctorComment;
    private String statueDescribe;
    /**
     * abnormalStatus is a String here, unlike the boolean abnormalStatus in
     * QBCFatBody.statueRespListBean, so callers compare text rather than test a flag.
     */
    private String abnormalStatus;

    public String getStatue() {
        return statue;
    }

    public void setStatue(String statue) {
        this.statue = statue;
    }

    public String getStatueName() {
        return statueName;
    }

    public void setStatueName(String statueName) {
        this.statueName = statueName;
    }

    public String getSugarName() {
        return sugarName;
    }

    public void setSugarName(String sugarName) {
        this.sugarName = sugarName;
    }

    public String getDoctorComment() {
        return doctorComment;
    }

    public void setDoctorComment(String doctorComment) {
        this.doctorComment = doctorComment;
    }

    public String getStatueDescribe() {
        return statueDescribe;
    }

    public void setStatueDescribe(String statueDescribe) {
        this.statueDescribe = statueDescribe;
    }

    public String getAbnormalStatus() {
        return abnormalStatus;
    }

    public void setAbnormalStatus(String abnormalStatus) {
        this.abnormalStatus = abnormalStatus;
    }
}
