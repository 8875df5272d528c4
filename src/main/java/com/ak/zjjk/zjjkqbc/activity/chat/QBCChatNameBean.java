/*
 * Holds the display names for a chat: a label plus either a doctor and a patient, or a patient
 * with applying and accepting doctors; medicalTeam starts as an empty string.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

public class QBCChatNameBean {
    public String label;
    public String doctor;
    public String patient;
    public String applyDoctorName;
    public String acceptDoctorName;
    public String medicalTeam = "";

    public QBCChatNameBean() {
    }

    public QBCChatNameBean(String label, String doctor, String patient) {
        this.label = label;
        this.doctor = doctor;
        this.patient = patient;
    }

    /**
     * Parameter order differs from field order: patient comes second, then the applying and the
     * accepting doctor.
     */
    public QBCChatNameBean(String label, String patient, String applyDoctorName, String acceptDoctorName) {
        this.label = label;
        this.patient = patient;
        this.acceptDoctorName = acceptDoctorName;
        this.applyDoctorName = applyDoctorName;
    }
}
