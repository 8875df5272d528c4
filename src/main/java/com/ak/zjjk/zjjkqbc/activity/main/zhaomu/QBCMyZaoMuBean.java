/*
 * Describes one recruit program through its nested ListBean: program name, department, indication,
 * the doctors attached, hit count and number of applications. The outer class has no fields of its
 * own, and DoctorListBean holds only a doctor's name.
 */
package com.ak.zjjk.zjjkqbc.activity.main.zhaomu;

import java.util.List;

public class QBCMyZaoMuBean {

    public static class ListBean {
        private String programName;
        private String deptName;
        private String indication;
        /**
         * May be null when the reply has no doctorList, so callers must check before iterating.
         */
        private List<DoctorListBean> doctorList;
        /**
         * hits and applyNum are Strings, so counts must be parsed before any arithmetic.
         */
        private String hits;
        private String applyNum;

        public String getProgramName() {
            return programName;
        }

        public void setProgramName(String programName) {
            this.programName = programName;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getIndication() {
            return indication;
        }

        public void setIndication(String indication) {
            this.indication = indication;
        }

        public List<DoctorListBean> getDoctorList() {
            return doctorList;
        }

        public void setDoctorList(List<DoctorListBean> doctorList) {
            this.doctorList = doctorList;
        }

        public String getHits() {
            return hits;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }

        public String getApplyNum() {
            return applyNum;
        }

        public void setApplyNum(String applyNum) {
            this.applyNum = applyNum;
        }

        public static class DoctorListBean {
            private String doctorName;

            public String getDoctorName() {
                return doctorName;
            }

            public void setDoctorName(String doctorName) {
                this.doctorName = doctorName;
            }
        }
    }
}
