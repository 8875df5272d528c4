/*
 * Serializable wrapper around a list of entries, each giving a record id and the patient's id and
 * name.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

import java.io.Serializable;
import java.util.List;

public class QBCPatientappointBean implements Serializable {
    /**
     * Null until set; nothing here creates an empty list in its place.
     */
    private List<ListBean> list;

    /**
     * Static and Serializable so it can sit in the outer bean's list and be serialized with it.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String patientId;
        private String patientName;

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
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }
}
