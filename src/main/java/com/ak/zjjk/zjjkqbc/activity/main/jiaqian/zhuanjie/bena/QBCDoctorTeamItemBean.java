/*
 * Holds one doctor's row of a team listing in the nested ListBean as plain string properties with
 * getters and setters and no logic. The outer class has no fields or methods of its own, so all
 * data sits in ListBean. Values are stored and returned unchanged, and any property left unset
 * reads as null.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena;

public class QBCDoctorTeamItemBean {

    public static class ListBean {
        private String doctorUid;
        private String name;
        private String titleName;
        private String leadFlag;
        /**
         * signCount is held as text, so a caller that counts or sorts by it must parse it first.
         */
        private String signCount;
        private String orgName;

        public String getDoctorUid() {
            return doctorUid;
        }

        public void setDoctorUid(String doctorUid) {
            this.doctorUid = doctorUid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitleName() {
            return titleName;
        }

        public void setTitleName(String titleName) {
            this.titleName = titleName;
        }

        public String getLeadFlag() {
            return leadFlag;
        }

        public void setLeadFlag(String leadFlag) {
            this.leadFlag = leadFlag;
        }

        public String getSignCount() {
            return signCount;
        }

        public void setSignCount(String signCount) {
            this.signCount = signCount;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }
    }
}
