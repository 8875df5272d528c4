// Stand-in for the Baidu FaceLive SDK (com.baidu.idl.facelive.api, camera + native liveness), written from this app's callers.
package com.baidu.idl.facelive.api.entity;

import com.baidu.idl.face.platform.FaceStatusNewEnum;

/**
 * A status reported during a liveness run.
 */
public class LivenessStatus {

    private FaceStatusNewEnum status;
    private String message;

    public LivenessStatus(FaceStatusNewEnum status, String message) {
        this.status = status;
        this.message = message;
    }

    public FaceStatusNewEnum getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
