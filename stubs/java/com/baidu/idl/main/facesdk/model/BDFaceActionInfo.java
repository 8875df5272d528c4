// Stand-in for the Baidu face engine SDK (com.baidu.idl.main.facesdk, native code), written from this app's callers.
package com.baidu.idl.main.facesdk.model;

/**
 * Result of action liveness on one frame: isExist is 1 when the action was seen.
 */
public class BDFaceActionInfo {

    public int isExist;
    public float originYaw;
    public float currentYaw;
    public float originPitch;
    public float currentPitch;
}
