/*
 * Response of planusersimplelist. count is the total number of plans across all pages, and list
 * holds the current page, one ListBean per plan row. Besides the server's values, each row holds
 * two that the list screen sets: jihuaList, the cached tasks, and iszhankai, the expanded flag.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan;

import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatient_FanganBean;
import java.io.Serializable;
import java.util.List;

public class QBCPlanusersimplelistBean implements Serializable {
    /**
     * Total across pages. The list screen divides it by its page size, rounding up, to decide
     * whether load-more stays enabled.
     */
    private int count;
    /**
     * A null list makes the list screen ignore the response.
     */
    private List<ListBean> list;

    public static class ListBean implements Serializable {
        /**
         * Plan id, matched against the fanganid extra and sent to planuserget to load the plan's
         * tasks.
         */
        private String id;
        /**
         * Passed with uid to the IM layer when this plan's chat is opened.
         */
        private String dialogueId;
        private List<QBCPatient_FanganBean.DoctorTeamListBean> doctorTeamList;
        /**
         * Filled from planuserget's planUserTaskList. Once it is non-empty, later toggles of the
         * row do not fetch again.
         */
        private List<QBCUserpreviewlistBean> jihuaList;
        private String sceneName;
        private String schemeStatus;
        private String schemeStatusDesc;
        private String startDate;
        private String taskProgress;
        /**
         * Sent with dialogueId to addDialogue when the chat button is tapped.
         */
        private String uid;
        /**
         * Expanded state, flipped on each tap of the fold control and set true for the plan named
         * by fanganid. It starts false and is lost when page 1 reloads.
         */
        private boolean iszhankai;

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

        public List<QBCPatient_FanganBean.DoctorTeamListBean> getDoctorTeamList() {
            return doctorTeamList;
        }

        public void setDoctorTeamList(List<QBCPatient_FanganBean.DoctorTeamListBean> doctorTeamList) {
            this.doctorTeamList = doctorTeamList;
        }

        public List<QBCUserpreviewlistBean> getJihuaList() {
            return jihuaList;
        }

        public void setJihuaList(List<QBCUserpreviewlistBean> jihuaList) {
            this.jihuaList = jihuaList;
        }

        public String getSceneName() {
            return sceneName;
        }

        public void setSceneName(String sceneName) {
            this.sceneName = sceneName;
        }

        public String getSchemeStatus() {
            return schemeStatus;
        }

        public void setSchemeStatus(String schemeStatus) {
            this.schemeStatus = schemeStatus;
        }

        public String getSchemeStatusDesc() {
            return schemeStatusDesc;
        }

        public void setSchemeStatusDesc(String schemeStatusDesc) {
            this.schemeStatusDesc = schemeStatusDesc;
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

        public boolean isIszhankai() {
            return iszhankai;
        }

        public void setIszhankai(boolean iszhankai) {
            this.iszhankai = iszhankai;
        }
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }
}
