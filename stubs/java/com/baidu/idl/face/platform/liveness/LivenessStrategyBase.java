// Stand-in for the Baidu face platform SDK (com.baidu.idl.face.platform, native face engine), written from this app's callers.
package com.baidu.idl.face.platform.liveness;

import android.content.Context;
import android.graphics.Rect;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.ILivenessViewCallback;
import com.baidu.idl.face.platform.model.AuraFrame;
import com.baidu.idl.face.platform.model.FaceExtInfo;
import com.baidu.idl.face.platform.model.ImageInfo;

import java.util.HashMap;

/**
 * State shared by the liveness strategies (FaceLivenessStrategy, AuraLivenessStrategy): the stage,
 * the captured images and the frame counting of colour liveness, where frameCount counts the
 * frames since startAuraCapture().
 */
public class LivenessStrategyBase {

    /** Stages of a liveness run. */
    public enum LivenessStage {
        LivenessCrop,
        LivenessReady,
        LivenessTips,
        LivenessChange,
        LivenessOK,
        AuraLiveStartTimer,
        AuraLiveCrop,
        AuraLiveQualityError,
        AuraLiveReady
    }

    /** Outcome of taking one colour-liveness frame. */
    public enum ImageStatus {
        GetImageSuccess,
        GetImageError,
        GetImageTimeout
    }

    // 静默活体（FaceLivenessStrategy）
    protected ILivenessViewCallback livenessViewCallback;
    protected volatile LivenessStage livenessStage = LivenessStage.LivenessCrop;
    protected int cacheImageCount;
    protected HashMap<String, ImageInfo> cropImageMap = new HashMap<>();
    protected HashMap<String, ImageInfo> srcImageMap = new HashMap<>();
    protected int previewFrameCount;

    // 动作/炫彩活体（AuraLivenessStrategy）
    protected ILivenessViewCallback viewCallback;
    protected volatile LivenessStage stage = LivenessStage.LivenessCrop;
    protected LivenessActionTracker actionTracker;
    protected int cachedImageCount;
    protected HashMap<String, ImageInfo> cropImages = new HashMap<>();
    protected HashMap<String, ImageInfo> srcImages = new HashMap<>();
    protected int frameCounter;
    protected volatile long frameCount;
    protected int auraStep;
    protected ImageStatus startStatus;
    protected ImageStatus status1;
    protected ImageStatus status2;
    protected ImageStatus status3;
    protected HashMap<Integer, AuraFrame> auraFrames = new HashMap<>();
    protected boolean frameExtraction;
    protected boolean restartRequested;
    protected int qualityErrorFrames;
    private volatile boolean auraCapturing;

    /**
     * A face passed detection: it is shown on the view.
     */
    protected void onFaceDetected(FaceExtInfo faceExtInfo, Context context) {
        if (livenessViewCallback != null) {
            livenessViewCallback.setFaceInfo(faceExtInfo);
        }
    }

    /**
     * A face is followed during action/colour liveness: it is shown on the view.
     */
    protected void drawFaceRect(FaceExtInfo faceExtInfo, Context context) {
        if (viewCallback != null) {
            viewCallback.setFaceInfo(faceExtInfo);
        }
    }

    /**
     * Called for each preview frame before detection: counts the frames of a running colour capture,
     * and with frame extraction on, counts the frames since a requested restart.
     */
    protected void prepareFrame(byte[] data, FaceConfig config, Rect previewRect, int previewDegree,
                                Context context) {
        if (auraCapturing) {
            frameCount++;
        }
        if (frameExtraction && restartRequested) {
            qualityErrorFrames++;
        }
    }

    protected void startAuraCapture() {
        frameCount = 0;
        auraCapturing = true;
    }

    protected void resetAuraCapture() {
        auraCapturing = false;
        frameCount = 0;
        auraStep = 0;
        startStatus = null;
        status1 = null;
        status2 = null;
        status3 = null;
        auraFrames.clear();
    }

    protected void enableFrameExtraction(boolean enable) {
        frameExtraction = enable;
        restartRequested = false;
        qualityErrorFrames = 0;
    }

    protected void stopFrameExtraction() {
        restartRequested = false;
        qualityErrorFrames = 0;
    }
}
