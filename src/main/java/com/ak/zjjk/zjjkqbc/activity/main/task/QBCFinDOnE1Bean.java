/*
 * Holds an apply status and an id, both as plain strings, with a getter and setter for each and no
 * checks on either value.
 */
package com.ak.zjjk.zjjkqbc.activity.main.task;

public class QBCFinDOnE1Bean {
    private String applyStatus;
    private String id;

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
