// Stand-in for the Baidu face platform SDK (com.baidu.idl.face.platform, native face engine), written from this app's callers.
package com.baidu.idl.face.platform;

import com.baidu.idl.face.platform.model.ActionLiveInfo;
import com.baidu.idl.face.platform.model.FaceExtInfo;

/**
 * The view side of a liveness strategy.
 */
public interface ILivenessViewCallback {

    void setCurrentLiveType(LivenessTypeEnum liveType);

    void setBackgroundColor(int currentColor, int lastColor);

    void setFaceInfo(FaceExtInfo faceExtInfo);

    void setTimeDistance(long timeDistance);

    void setActionInfo(ActionLiveInfo actionLiveInfo);

    void setQualityInfo(String tips, float value, float threshold);
}
