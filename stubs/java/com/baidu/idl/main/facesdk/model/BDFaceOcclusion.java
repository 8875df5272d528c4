// Stand-in for the Baidu face engine SDK (com.baidu.idl.main.facesdk, native code), written from this app's callers.
package com.baidu.idl.main.facesdk.model;

/**
 * Occlusion of the face parts, 0 (free) to 1 (covered).
 */
public class BDFaceOcclusion {

    public float leftEye;
    public float rightEye;
    public float nose;
    public float mouth;
    public float leftCheek;
    public float rightCheek;
    public float chin;
}
