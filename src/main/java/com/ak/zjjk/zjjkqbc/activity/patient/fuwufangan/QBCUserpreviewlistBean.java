package com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan;

import java.io.Serializable;
import java.util.List;

public class QBCUserpreviewlistBean implements Serializable {
    private String dateDetailDescription;
    private List<DetailListBean> detailList;
    private String startDate;
    private String status;

    public static class DetailListBean implements Serializable {
        private List<ExecSetListBean> execSetList;
        public String execContent;
        public String execContentName;
        public String execContentSummary;
        public String execContentTitleIcon;
        public String execContentType;
        private String execContentId;
        private String execServiceCode;
        private String execServiceType;
        public String imageUrl;
        public String labelCode;
        public String sceneName;
        public String visitNextDate;
        private String id;
        private String questionnaireRlatId;
        private String status;
        private String statusDesc;

        public static class ExecSetListBean implements Serializable {
            private String id;
            private String doctorId;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getDoctorId() {
                return doctorId;
            }

            public void setDoctorId(String doctorId) {
                this.doctorId = doctorId;
            }
        }

        public List<ExecSetListBean> getExecSetList() {
            return execSetList;
        }

        public void setExecSetList(List<ExecSetListBean> execSetList) {
            this.execSetList = execSetList;
        }

        public String getExecContent() {
            return execContent;
        }

        public void setExecContent(String execContent) {
            this.execContent = execContent;
        }

        public String getExecContentName() {
            return execContentName;
        }

        public void setExecContentName(String execContentName) {
            this.execContentName = execContentName;
        }

        public String getExecContentSummary() {
            return execContentSummary;
        }

        public void setExecContentSummary(String execContentSummary) {
            this.execContentSummary = execContentSummary;
        }

        public String getExecContentTitleIcon() {
            return execContentTitleIcon;
        }

        public void setExecContentTitleIcon(String execContentTitleIcon) {
            this.execContentTitleIcon = execContentTitleIcon;
        }

        public String getExecContentType() {
            return execContentType;
        }

        public void setExecContentType(String execContentType) {
            this.execContentType = execContentType;
        }

        public String getExecContentId() {
            return execContentId;
        }

        public void setExecContentId(String execContentId) {
            this.execContentId = execContentId;
        }

        public String getExecServiceCode() {
            return execServiceCode;
        }

        public void setExecServiceCode(String execServiceCode) {
            this.execServiceCode = execServiceCode;
        }

        public String getExecServiceType() {
            return execServiceType;
        }

        public void setExecServiceType(String execServiceType) {
            this.execServiceType = execServiceType;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getLabelCode() {
            return labelCode;
        }

        public void setLabelCode(String labelCode) {
            this.labelCode = labelCode;
        }

        public String getSceneName() {
            return sceneName;
        }

        public void setSceneName(String sceneName) {
            this.sceneName = sceneName;
        }

        public String getVisitNextDate() {
            return visitNextDate;
        }

        public void setVisitNextDate(String visitNextDate) {
            this.visitNextDate = visitNextDate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getQuestionnaireRlatId() {
            return questionnaireRlatId;
        }

        public void setQuestionnaireRlatId(String questionnaireRlatId) {
            this.questionnaireRlatId = questionnaireRlatId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public void setStatusDesc(String statusDesc) {
            this.statusDesc = statusDesc;
        }
    }

    public String getDateDetailDescription() {
        return dateDetailDescription;
    }

    public void setDateDetailDescription(String dateDetailDescription) {
        this.dateDetailDescription = dateDetailDescription;
    }

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<DetailListBean> detailList) {
        this.detailList = detailList;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
