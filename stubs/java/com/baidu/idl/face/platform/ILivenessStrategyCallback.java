// Stand-in for the Baidu face platform SDK (com.baidu.idl.face.platform, native face engine), written from this app's callers.
package com.baidu.idl.face.platform;

import com.baidu.idl.face.platform.model.ImageInfo;

import java.util.HashMap;

/**
 * Receives the progress and the result of a liveness strategy.
 */
public interface ILivenessStrategyCallback {

    void onCollectCompletion(FaceStatusNewEnum status, String message, HashMap<String, ImageInfo> cropImages,
                             HashMap<String, ImageInfo> srcImages, int currentLivenessCount);
}
