/*
 * Carries audioFlag, orderId and travelFlag as strings. Each field is public and also has a getter
 * and setter, so it can be read either way.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

public class QBCuserProgressBean {
    public String audioFlag;
    public String orderId;
    public String travelFlag;

    public String getAudioFlag() {
        return audioFlag;
    }

    public void setAudioFlag(String audioFlag) {
        this.audioFlag = audioFlag;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTravelFlag() {
        return travelFlag;
    }

    public void setTravelFlag(String travelFlag) {
        this.travelFlag = travelFlag;
    }
}
