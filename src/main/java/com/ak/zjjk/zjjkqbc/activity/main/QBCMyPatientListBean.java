/*
 * Holds one page of patients plus a total. The patient fragment divides count by its page size to
 * decide whether more pages exist. It replaces the adapter data with list on page 1 and appends
 * list on later pages. The class does nothing beyond plain getters and setters.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import java.util.List;

/**
 * Page of the doctor's managed patients (urm-special/doctor/pm/manage/list, .../pm/scan/list).
 */
public class QBCMyPatientListBean {
    /**
     * Total across all pages, not the size of list. For example, count 25 with 10 per page means 3
     * pages.
     */
    private int count;
    /**
     * May be null if the response has no list. Later pages skip a null list, but page 1 passes it
     * straight to setNewData.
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

    public static class ListBean {
        private String id;
        /**
         * The patient fragment opens the record with patientId, falling back to id when patientId
         * is blank.
         */
        private String patientId;
        private String patientName;
        private String patientGender;
        private String patientAge;
        private String avatar;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPatientId() {
            return patientId;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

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

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
