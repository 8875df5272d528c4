/*
 * Plain Serializable data holder for one plan record: scalar Strings for ids, chat flag, expiry
 * time, avatar and service object, plus two lists of the same nested doctor type. Being
 * Serializable, an instance can travel through Java serialization, for example as an Intent extra.
 * That works only if every runtime value reachable from it is itself serializable, including the
 * list implementations and whatever sits in dialogueMemberBo. The getters return the stored list
 * references directly, so changing a returned list changes this object.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

import java.io.Serializable;
import java.util.List;

/**
 * Service-plan group chat (urm-special/plan/user/list/bd): the patient, the plan, its doctors and the dialogue members.
 */
public class QBCPlanuserlistbdBean implements Serializable {
    /**
     * Typed as Object, so its runtime class is whatever the deserializer produced; a
     * non-serializable value here makes Java serialization of the whole bean throw
     * NotSerializableException.
     */
    public Object dialogueMemberBo;
    private String id;
    private String uid;
    private String chatFlag;
    /**
     * Kept as an unparsed String; comparing it against a time requires the caller to parse it.
     */
    private String expireTime;
    private String patientAvatar;
    private String serviceObjectId;
    private String serviceObjectName;
    /**
     * Both lists hold DialogueDoctorListBean; either stays null until set, and the getter returns
     * null in that case.
     */
    private List<DialogueDoctorListBean> dialogueDoctorList;
    private List<DialogueDoctorListBean> doctorTeamList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getChatFlag() {
        return chatFlag;
    }

    public void setChatFlag(String chatFlag) {
        this.chatFlag = chatFlag;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getPatientAvatar() {
        return patientAvatar;
    }

    public void setPatientAvatar(String patientAvatar) {
        this.patientAvatar = patientAvatar;
    }

    public String getServiceObjectId() {
        return serviceObjectId;
    }

    public void setServiceObjectId(String serviceObjectId) {
        this.serviceObjectId = serviceObjectId;
    }

    public String getServiceObjectName() {
        return serviceObjectName;
    }

    public void setServiceObjectName(String serviceObjectName) {
        this.serviceObjectName = serviceObjectName;
    }

    public List<DialogueDoctorListBean> getDialogueDoctorList() {
        return dialogueDoctorList;
    }

    public void setDialogueDoctorList(List<DialogueDoctorListBean> dialogueDoctorList) {
        this.dialogueDoctorList = dialogueDoctorList;
    }

    public List<DialogueDoctorListBean> getDoctorTeamList() {
        return doctorTeamList;
    }

    public void setDoctorTeamList(List<DialogueDoctorListBean> doctorTeamList) {
        this.doctorTeamList = doctorTeamList;
    }

    /**
     * Static nested and Serializable, so its entries can be serialized inside the outer lists
     * without an outer instance. Neither class declares a serialVersionUID, so Java derives one
     * from the class shape, and adding or removing fields changes it.
     */
    public static class DialogueDoctorListBean implements Serializable {
        private String doctorId;
        private String doctorName;
        private String avatar;
        private String label;
        private String value;
        /**
         * Kept as a String flag; the bean does not interpret it.
         */
        private String realVerified;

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

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getRealVerified() {
            return realVerified;
        }

        public void setRealVerified(String realVerified) {
            this.realVerified = realVerified;
        }
    }
}
