package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

import java.io.Serializable;
import java.util.List;

public class QBCPatientappointBean implements Serializable {
    private List<ListBean> list;

    public static class ListBean implements Serializable {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }
}
