/*
 * Holds four String identifiers for a consulting-room card (an id, a dialogue id, and doctor and
 * patient uids), each with a getter and setter and no validation or link between them.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

/**
 * "Enter the consulting room" card (IM type 33).
 */
public class QBCJZHENSHIBean {
    private String id;
    private String dialogueId;
    private String doctorUid;
    private String patientUid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDialogueId() {
        return dialogueId;
    }

    public void setDialogueId(String dialogueId) {
        this.dialogueId = dialogueId;
    }

    public String getDoctorUid() {
        return doctorUid;
    }

    public void setDoctorUid(String doctorUid) {
        this.doctorUid = doctorUid;
    }

    public String getPatientUid() {
        return patientUid;
    }

    public void setPatientUid(String patientUid) {
        this.patientUid = patientUid;
    }
}
