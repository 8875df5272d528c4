/*
 * Serializable holder of one private id, with a getter and a setter.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx;

import java.io.Serializable;

public class QBCAddChatBean implements Serializable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
