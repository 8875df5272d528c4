// Stand-in for the Baidu face engine SDK (com.baidu.idl.main.facesdk, native code), written from this app's callers.
package com.baidu.idl.main.facesdk.model;

/**
 * Result of colour liveness: result is 1 for a live face.
 */
public class BDFaceColorLiveInfo {

    public int result;
    public float score;
}
