// Stand-in for the Baidu face service SDK (com.baidu.idl.face.api), written from this app's callers.
package com.baidu.idl.face.api.manager;

/**
 * Result of FaceServiceManager.init.
 */
public interface FaceInitCallback {

    void onCallback(int resultCode, String resultMsg);
}
