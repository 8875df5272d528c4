/*
 * Holds an apply time, a release reason and an id, all as unparsed strings with plain getters and
 * setters.
 */
package com.ak.zjjk.zjjkqbc.activity.main.task;

public class QBCJieYueBean {
    /**
     * Stored as text; no date parsing happens here.
     */
    private String applyTime;
    private String releaseReason;
    private String id;

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getReleaseReason() {
        return releaseReason;
    }

    public void setReleaseReason(String releaseReason) {
        this.releaseReason = releaseReason;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
