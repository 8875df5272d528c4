// Stand-in for the Baidu face tracker SDK (com.baidu.idl.facesdk, native code), written from this app's callers.
package com.baidu.idl.facesdk;

import android.content.Context;

/**
 * Settings of the face tracker. The tracker is native code of the vendor; this stand-in keeps the
 * settings only.
 */
public class FaceTracker {

    private float blurThr;
    private float illumThr;
    private int cropFaceSize;
    private int pitchThr;
    private int yawThr;
    private int rollThr;
    private int minFaceSize;
    private float notFaceThr;
    private float occluThr;
    private boolean checkQuality;
    private boolean verifyLive;

    public FaceTracker(Context context) {
    }

    public void set_blur_thr(float thr) {
        this.blurThr = thr;
    }

    public void set_illum_thr(float thr) {
        this.illumThr = thr;
    }

    public void set_cropFaceSize(int size) {
        this.cropFaceSize = size;
    }

    public void set_eulur_angle_thr(int pitch, int yaw, int roll) {
        this.pitchThr = pitch;
        this.yawThr = yaw;
        this.rollThr = roll;
    }

    public void set_min_face_size(int size) {
        this.minFaceSize = size;
    }

    public void set_notFace_thr(float thr) {
        this.notFaceThr = thr;
    }

    public void set_occlu_thr(float thr) {
        this.occluThr = thr;
    }

    public void set_isCheckQuality(boolean check) {
        this.checkQuality = check;
    }

    public void set_isVerifyLive(boolean verify) {
        this.verifyLive = verify;
    }
}
