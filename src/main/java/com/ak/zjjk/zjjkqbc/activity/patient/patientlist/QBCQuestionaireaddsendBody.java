/*
 * Holder for sending a questionnaire. It carries identifiers for the receiver, the task and the
 * executor, plus a list of per-module answers stored as moduleId/value pairs. Every field is
 * public, and some also have accessors.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientlist;

import java.util.List;

/**
 * Not Serializable, unlike the beans in this package, so it cannot be put into an Intent as a
 * Serializable extra.
 */
public class QBCQuestionaireaddsendBody {
    /**
     * Only some fields have accessors: execContentId, execIdentity, executorUserId, name and
     * planUserTaskDetailId are reached only directly.
     */
    public String eduMessagesReceiverId;
    public String execContentId;
    public String execIdentity;
    public String executorUserId;
    public String name;
    public String planUserTaskDetailId;
    /**
     * Null until set; each entry pairs a module id with its value, both as Strings.
     */
    public List<QuestionnaireInfoDetailRecsBean> questionnaireInfoDetailRecs;
    public String questionnaireId;
    public String questionnaireType;
    public String uid;
    public String userType;

    /**
     * Static, so entries need no enclosing body instance; its fields are public and also have
     * accessors.
     */
    public static class QuestionnaireInfoDetailRecsBean {
        public String moduleId;
        public String value;

        public String getModuleId() {
            return moduleId;
        }

        public void setModuleId(String moduleId) {
            this.moduleId = moduleId;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public String getEduMessagesReceiverId() {
        return eduMessagesReceiverId;
    }

    public void setEduMessagesReceiverId(String eduMessagesReceiverId) {
        this.eduMessagesReceiverId = eduMessagesReceiverId;
    }

    public List<QuestionnaireInfoDetailRecsBean> getQuestionnaireInfoDetailRecs() {
        return questionnaireInfoDetailRecs;
    }

    public void setQuestionnaireInfoDetailRecs(List<QuestionnaireInfoDetailRecsBean> questionnaireInfoDetailRecs) {
        this.questionnaireInfoDetailRecs = questionnaireInfoDetailRecs;
    }

    public String getQuestionnaireId() {
        return questionnaireId;
    }

    public void setQuestionnaireId(String questionnaireId) {
        this.questionnaireId = questionnaireId;
    }

    public String getQuestionnaireType() {
        return questionnaireType;
    }

    public void setQuestionnaireType(String questionnaireType) {
        this.questionnaireType = questionnaireType;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
