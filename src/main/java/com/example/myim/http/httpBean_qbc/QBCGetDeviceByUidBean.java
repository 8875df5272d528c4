package com.example.myim.http.httpBean_qbc;

/**
 * Answer of im/device/get: the audio/video device (call account) of a user. meta is a JSON text
 * that may hold "userSig".
 */
public class QBCGetDeviceByUidBean {
    private String uid;
    private String deviceId;
    private String meta;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getMeta() {
        return meta;
    }

    public void setMeta(String meta) {
        this.meta = meta;
    }
}
