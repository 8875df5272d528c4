/*
 * Plain holder for the call card, filled from the message JSON by field name; it has no logic.
 * totalTime is kept as received, with no unit conversion here.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

/**
 * Card of a finished audio/video call (IM type 41).
 */
public class QBCCallVideoBean {
    /**
     * type and text are public and have no accessors, unlike the private fields below.
     */
    public String type;
    public String text;
    private String uid;
    private String totalTime;
    private String videoCode;
    private String videoName;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getVideoCode() {
        return videoCode;
    }

    public void setVideoCode(String videoCode) {
        this.videoCode = videoCode;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }
}
