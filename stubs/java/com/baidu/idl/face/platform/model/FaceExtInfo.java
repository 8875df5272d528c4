// Stand-in for the Baidu face platform SDK (com.baidu.idl.face.platform, native face engine), written from this app's callers.
package com.baidu.idl.face.platform.model;

import android.graphics.Rect;

import com.baidu.idl.main.facesdk.FaceInfo;
import com.baidu.idl.main.facesdk.model.BDFaceOcclusion;

/**
 * One detected face, read from the engine's FaceInfo.
 */
public class FaceExtInfo {

    private final FaceInfo faceInfo;

    public FaceExtInfo(FaceInfo faceInfo) {
        this.faceInfo = faceInfo;
    }

    public long getFaceId() {
        return faceInfo.faceID;
    }

    public float getFaceWidth() {
        return faceInfo.width;
    }

    public float[] getmLandmarks() {
        return faceInfo.landmarks;
    }

    /**
     * How many landmarks (x, y pairs) lie outside rect.
     */
    public int getLandmarksOutOfDetectCount(Rect rect) {
        int count = 0;
        float[] landmarks = faceInfo.landmarks;
        if (landmarks == null || rect == null) {
            return 0;
        }
        for (int i = 0; i + 1 < landmarks.length; i += 2) {
            if (!rect.contains((int) landmarks[i], (int) landmarks[i + 1])) {
                count++;
            }
        }
        return count;
    }

    public BDFaceOcclusion getOcclusion() {
        return faceInfo.occlusion != null ? faceInfo.occlusion : new BDFaceOcclusion();
    }

    public float getPitch() {
        return faceInfo.pitch;
    }

    public float getYaw() {
        return faceInfo.yaw;
    }

    public float getRoll() {
        return faceInfo.roll;
    }

    public float getBluriness() {
        return faceInfo.bluriness;
    }

    public float getIllum() {
        return faceInfo.illum;
    }

    public float getLeftEyeClose() {
        return faceInfo.leftEyeclose;
    }

    public float getRightEyeClose() {
        return faceInfo.rightEyeclose;
    }
}
