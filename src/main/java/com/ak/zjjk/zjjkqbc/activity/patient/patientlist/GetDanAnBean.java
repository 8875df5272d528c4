/*
 * Serializable holder of a single private id, with a getter and a setter.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientlist;

import java.io.Serializable;

public class GetDanAnBean implements Serializable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
