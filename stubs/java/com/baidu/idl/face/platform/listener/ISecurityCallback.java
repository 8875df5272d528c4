// Stand-in for the Baidu face platform SDK (com.baidu.idl.face.platform, native face engine), written from this app's callers.
package com.baidu.idl.face.platform.listener;

import com.baidu.idl.main.facesdk.FaceInfo;

/**
 * Receives the faces found in each frame.
 */
public interface ISecurityCallback {

    void getFaceInfoForSecurity(FaceInfo[] faceInfos);
}
