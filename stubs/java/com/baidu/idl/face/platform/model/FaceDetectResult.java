// Stand-in for the Baidu face platform SDK (com.baidu.idl.face.platform, native face engine), written from this app's callers.
package com.baidu.idl.face.platform.model;

import com.baidu.idl.face.platform.FaceStatusNewEnum;

/**
 * The faces found in one frame and the status given to them.
 */
public class FaceDetectResult {

    private FaceStatusNewEnum faceStatus;
    private FaceExtInfo[] faceExtInfos;
    private long timestamp;

    public FaceStatusNewEnum getFaceStatus() {
        return faceStatus;
    }

    public void setFaceStatus(FaceStatusNewEnum faceStatus) {
        this.faceStatus = faceStatus;
    }

    public FaceExtInfo[] getFaceExtInfos() {
        return faceExtInfos;
    }

    public void setFaceExtInfos(FaceExtInfo[] faceExtInfos) {
        this.faceExtInfos = faceExtInfos;
    }

    public void setDetectTime(long time) {
        this.timestamp = time;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
