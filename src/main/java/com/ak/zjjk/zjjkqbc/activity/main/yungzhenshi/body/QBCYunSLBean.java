/*
 * Carries the waiting-for-treatment count as a String, so a caller must parse it and expect null
 * when the field is absent.
 */
package com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.body;

public class QBCYunSLBean {
    private String waitingForTreatmentCount;

    public String getWaitingForTreatmentCount() {
        return waitingForTreatmentCount;
    }

    public void setWaitingForTreatmentCount(String waitingForTreatmentCount) {
        this.waitingForTreatmentCount = waitingForTreatmentCount;
    }
}
