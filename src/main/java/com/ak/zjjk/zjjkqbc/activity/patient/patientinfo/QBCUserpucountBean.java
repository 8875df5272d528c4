/*
 * Serializable holder of a count kept as a String and of an untyped object.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

import java.io.Serializable;

public class QBCUserpucountBean implements Serializable {
    /**
     * A String, not a number; nothing here parses it.
     */
    private String count;
    /**
     * Typed Object, so its runtime value must be Serializable for the bean to serialize.
     */
    public Object planUserArchiveShowResp;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public Object getPlanUserArchiveShowResp() {
        return planUserArchiveShowResp;
    }

    public void setPlanUserArchiveShowResp(Object planUserArchiveShowResp) {
        this.planUserArchiveShowResp = planUserArchiveShowResp;
    }
}
