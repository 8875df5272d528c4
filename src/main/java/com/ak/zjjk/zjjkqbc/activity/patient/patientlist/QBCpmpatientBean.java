package com.ak.zjjk.zjjkqbc.activity.patient.patientlist;

import java.io.Serializable;
import java.util.List;

public class QBCpmpatientBean implements Serializable {
    private int count;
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
