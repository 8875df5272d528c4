/*
 * Describes one contract list row through the nested ListBean, which holds a patient name, create
 * time, age, address, sex and a list of labels. Each label carries only a short name. The outer
 * class has no fields of its own, so callers work with ListBean directly, for example as a
 * List<ListBean>.
 */
package com.ak.zjjk.zjjkqbc.activity.main.xvyue;

import java.util.List;

public class QBCGetContractListBean {

    public static class ListBean {
        private String patientName;
        private String createTime;
        /**
         * May be null when never set, so a caller that joins the label short names should check it
         * before iterating.
         */
        private List<LabelListBean> labelList;
        private String age;
        private String address;
        private String sex;

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public List<LabelListBean> getLabelList() {
            return labelList;
        }

        public void setLabelList(List<LabelListBean> labelList) {
            this.labelList = labelList;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        /**
         * One label of a row; only its short name is kept.
         */
        public static class LabelListBean {
            private String labelShortName;

            public String getLabelShortName() {
                return labelShortName;
            }

            public void setLabelShortName(String labelShortName) {
                this.labelShortName = labelShortName;
            }
        }
    }
}
