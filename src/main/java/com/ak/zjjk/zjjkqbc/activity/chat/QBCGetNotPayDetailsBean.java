package com.ak.zjjk.zjjkqbc.activity.chat;

import java.util.List;

/**
 * Unpaid orders of the patient; a non-empty list means something is unpaid.
 */
public class QBCGetNotPayDetailsBean {
    private List<Object> list;

    public List<Object> getList() {
        return list;
    }

    public void setList(List<Object> list) {
        this.list = list;
    }
}
