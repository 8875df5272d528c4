/*
 * Wraps one id string; the field is public and also has accessors.
 */
package com.ak.zjjk.zjjkqbc.activity.main.task;

public class QBCIdBean {
    public String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
