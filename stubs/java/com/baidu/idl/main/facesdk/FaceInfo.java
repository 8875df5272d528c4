// Stand-in for the Baidu face engine SDK (com.baidu.idl.main.facesdk, native code), written from this app's callers.
package com.baidu.idl.main.facesdk;

import com.baidu.idl.main.facesdk.model.BDFaceOcclusion;

/**
 * One face as the engine reports it.
 */
public class FaceInfo {

    public int faceID;
    public float centerX;
    public float centerY;
    public float width;
    public float height;
    public float score;
    public float[] landmarks;
    public float yaw;
    public float pitch;
    public float roll;
    public float bluriness;
    public float illum;
    public BDFaceOcclusion occlusion;
    public float leftEyeclose;
    public float rightEyeclose;
}
