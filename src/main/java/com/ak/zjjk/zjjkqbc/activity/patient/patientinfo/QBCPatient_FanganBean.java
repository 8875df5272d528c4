/*
 * Serializable holder for one plan record together with its list of doctor-team entries. The
 * nested DoctorTeamListBean carries a doctor's id, name and label. No method does more than get or
 * set a field.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

import java.io.Serializable;
import java.util.List;

public class QBCPatient_FanganBean implements Serializable {
    private String dialogueId;
    /**
     * Each element is a DoctorTeamListBean, which is Serializable as well, so the whole graph can
     * be serialized; the list stays null until it is set.
     */
    private List<DoctorTeamListBean> doctorTeamList;
    private String sceneName;
    private String startDate;
    /**
     * Stored as text; nothing here checks a numeric range or format.
     */
    private String taskProgress;
    private String uid;

    /**
     * Static, so instances need no enclosing QBCPatient_FanganBean; it must stay Serializable
     * because the outer bean's list holds it.
     */
    public static class DoctorTeamListBean implements Serializable {
        private String doctorId;
        private String doctorName;
        private String label;

        public String getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }

    public String getDialogueId() {
        return dialogueId;
    }

    public void setDialogueId(String dialogueId) {
        this.dialogueId = dialogueId;
    }

    public List<DoctorTeamListBean> getDoctorTeamList() {
        return doctorTeamList;
    }

    public void setDoctorTeamList(List<DoctorTeamListBean> doctorTeamList) {
        this.doctorTeamList = doctorTeamList;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getTaskProgress() {
        return taskProgress;
    }

    public void setTaskProgress(String taskProgress) {
        this.taskProgress = taskProgress;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
