/*
 * A group-send option: one service scheme, identified by sceneId and sceneName, with the patients
 * under it. Each group and each PatientListBean has a check flag for selection, and the group also
 * has an expanded flag for display. These flags are UI state held on the data objects, so they are
 * lost when the objects are rebuilt from a new response.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.send;

import java.io.Serializable;
import java.util.List;

/**
 * 群发可选的服务方案分组及其患者。
 */
public class QBCQunFaBean implements Serializable {
    /**
     * Public and also reachable through isCheck and setCheck; both routes read and write the same
     * field.
     */
    public boolean check;
    private String activateCount;
    /**
     * count is an int while activateCount is a String, so the two cannot be compared without
     * converting one of them.
     */
    private int count;
    private List<PatientListBean> patientList;
    private String sceneId;
    private String sceneName;
    /**
     * Display state only; it is false on a new object until setExpanded is called.
     */
    private boolean expanded;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getActivateCount() {
        return activateCount;
    }

    public void setActivateCount(String activateCount) {
        this.activateCount = activateCount;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<PatientListBean> getPatientList() {
        return patientList;
    }

    public void setPatientList(List<PatientListBean> patientList) {
        this.patientList = patientList;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * One patient in the scheme; serviceObjectId identifies the patient and activeStatus is kept
     * as the raw string from the server.
     */
    public static class PatientListBean implements Serializable {
        private String activeStatus;
        private String age;
        private String createTime;
        private String gender;
        private String serviceObjectName;
        /**
         * Public like the group flag, with isCheck and setCheck touching the same field.
         */
        public boolean check;
        private String serviceObjectId;

        public String getActiveStatus() {
            return activeStatus;
        }

        public void setActiveStatus(String activeStatus) {
            this.activeStatus = activeStatus;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getServiceObjectName() {
            return serviceObjectName;
        }

        public void setServiceObjectName(String serviceObjectName) {
            this.serviceObjectName = serviceObjectName;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getServiceObjectId() {
            return serviceObjectId;
        }

        public void setServiceObjectId(String serviceObjectId) {
            this.serviceObjectId = serviceObjectId;
        }
    }
}
