/*
 * Carries one status string through a plain getter and setter, with no validation.
 */
package com.ak.zjjk.zjjkqbc.activity.main.task;

public class QBCFinPne_JieYueBean {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
