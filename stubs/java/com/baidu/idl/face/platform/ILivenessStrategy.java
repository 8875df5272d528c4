// Stand-in for the Baidu face platform SDK (com.baidu.idl.face.platform, native face engine), written from this app's callers.
package com.baidu.idl.face.platform;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.baidu.idl.face.platform.listener.ISecurityCallback;

import java.util.List;

/**
 * A liveness strategy fed with camera frames.
 */
public interface ILivenessStrategy {

    void livenessStrategy(Bitmap bitmap);

    void livenessStrategy(byte[] data);

    void reset();

    void setISecurityCallback(ISecurityCallback securityCallback);

    void setIsFrameExtraction(boolean isFrameExtraction);

    void setLiveScoreThreshold(float liveScoreThreshold);

    void setLivenessStrategyConfig(List<LivenessTypeEnum> livenessList, Rect previewRect, Rect detectRect,
                                   ILivenessStrategyCallback callback);

    void setLivenessStrategySoundEnable(boolean isEnable);

    void setPreviewDegree(int previewDegree);
}
