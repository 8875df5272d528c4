/*
 * Holds one page of patients whose labels changed: a total count, and for each patient a name,
 * age, sex, address and a list of short label names. The change-reminder activity parses it with
 * Gson from the response text.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.biangengtixing;

import java.io.Serializable;
import java.util.List;

/**
 * 患者标签变更记录（分页）：每条是一个患者及其当前标签。
 */
public class BiangengtixingBean implements Serializable {
    /**
     * The activity shows this number in the list header and divides it by the page size to decide
     * whether more pages remain. It stays 0 if it is never set.
     */
    private int count;
    /**
     * Rows of the current page only; null if never set.
     */
    private List<ListBean> list;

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

    public static class ListBean implements Serializable {
        private String patientName;
        private String age;
        private String sex;
        private String address;
        /**
         * May be null or empty for a patient. Each element carries only a short label name.
         */
        private List<LabelListBean> labelList;

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public List<LabelListBean> getLabelList() {
            return labelList;
        }

        public void setLabelList(List<LabelListBean> labelList) {
            this.labelList = labelList;
        }

        public static class LabelListBean implements Serializable {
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
