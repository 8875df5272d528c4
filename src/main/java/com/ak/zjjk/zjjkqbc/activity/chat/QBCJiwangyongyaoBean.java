/*
 * Carries a prescription payload: a text, a nested DataBean with recipe and continuation fields, a
 * drug list, and diagnosis and organisation fields. Most string fields default to empty strings,
 * so they read as "" rather than null until they are set. The top level and DataBean each hold
 * their own drugList and recipeClass, and the two are kept apart.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

import java.util.List;

public class QBCJiwangyongyaoBean {

    /**
     * text and data are private and reached only through the getters and setters below, unlike the
     * public fields that follow.
     */
    private String text;
    private DataBean data;
    /**
     * The drug items share their type with QBCGYSQBean, so lists of that bean's drugs can be
     * assigned here directly.
     */
    public List<QBCGYSQBean.DataBean.DrugListBean> drugList;
    public String icdCode = "";
    public String icdName = "";
    public String consultId = "";
    public String hisOrgCode = "";
    public String orgCode = "";
    public String orgName = "";
    public String sourceOrgCode = "";
    public String sourceOrgName = "";
    public String recipeClass = "";


    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Nested record with private fields behind accessors, then public fields at the end; adviceId,
     * continueApplyRecId, id, recipeId, icdName and recipeTime have no default and stay null until
     * set.
     */
    public static class DataBean {
        private String adviceId;
        private String continueType = "";
        private String sourceDetail = "";
        private String applicationIdCardNo = "";
        private String continueApplyRecId;
        private String id;
        private String recipeId;
        private String icdName;
        private String recipeTime;
        private List<QBCGYSQBean.DataBean.DrugListBean> drugList;

        public String getAdviceId() {
            return adviceId;
        }

        public void setAdviceId(String adviceId) {
            this.adviceId = adviceId;
        }

        public String getContinueType() {
            return continueType;
        }

        public void setContinueType(String continueType) {
            this.continueType = continueType;
        }

        /**
         * The sourceDetail accessors are spelled getsourceDetail and setsourceDetail, with a
         * lowercase s, and callers must use that exact spelling.
         */
        public String getsourceDetail() {
            return sourceDetail;
        }

        public void setsourceDetail(String sourceDetail) {
            this.sourceDetail = sourceDetail;
        }

        public String getApplicationIdCardNo() {
            return applicationIdCardNo;
        }

        public void setApplicationIdCardNo(String applicationIdCardNo) {
            this.applicationIdCardNo = applicationIdCardNo;
        }

        public String getContinueApplyRecId() {
            return continueApplyRecId;
        }

        public void setContinueApplyRecId(String continueApplyRecId) {
            this.continueApplyRecId = continueApplyRecId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRecipeId() {
            return recipeId;
        }

        public void setRecipeId(String recipeId) {
            this.recipeId = recipeId;
        }

        public String getIcdName() {
            return icdName;
        }

        public void setIcdName(String icdName) {
            this.icdName = icdName;
        }

        public String getRecipeTime() {
            return recipeTime;
        }

        public void setRecipeTime(String recipeTime) {
            this.recipeTime = recipeTime;
        }
        /**
         * The public prescribe, channel and recipe fields default to empty strings and are read
         * and written directly, with no accessors.
         */
        public String prescribeGroupNo = "";
        public String prescribeNo = "";
        public String miChannelFlag = "";
        public String recipeType = "";
        public String recipeClass = "";
        /**
         * recipeDetail is typed Object, so it keeps whatever structure it is given and readers
         * must cast or convert it.
         */
        public Object recipeDetail;//处方明细
    }
}
