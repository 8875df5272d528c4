/*
 * Page of entries: list holds the rows and count is a separate int. Each row has a patient's name,
 * gender, age and id, all stored as strings, so the age is not parsed as a number here.
 */
package com.ak.zjjk.zjjkqbc.activity.main.daigou;

import java.util.List;

public class QBCDaiGouBean {
    /**
     * The list is returned as stored, so it is null when it was never set.
     */
    private List<ListBean> list;
    /**
     * count is set on its own and is not derived from the size of list.
     */
    private int count;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * A single row; its id is the only identifying field.
     */
    public static class ListBean {
        private String patientName;
        private String patientGender;
        private String patientAge;
        private String id;

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getPatientGender() {
            return patientGender;
        }

        public void setPatientGender(String patientGender) {
            this.patientGender = patientGender;
        }

        public String getPatientAge() {
            return patientAge;
        }

        public void setPatientAge(String patientAge) {
            this.patientAge = patientAge;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
