// Stand-in for the Baidu face platform SDK (com.baidu.idl.face.platform, native face engine), written from this app's callers.
package com.baidu.idl.face.platform;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.baidu.idl.face.platform.model.FaceExtInfo;
import com.baidu.idl.face.platform.utils.BitmapUtils;
import com.baidu.idl.main.facesdk.FaceInfo;
import com.baidu.idl.main.facesdk.model.BDFaceActionInfo;
import com.baidu.idl.main.facesdk.model.BDFaceColorLiveInfo;
import com.baidu.idl.main.facesdk.model.BDFaceImageInstance;
import com.baidu.idl.main.facesdk.model.BDFaceSDKCommon;

/**
 * Entry to the face engine. The engine is native code of the vendor and is not part of this build:
 * detection finds no face, action liveness sees no action and colour liveness gives no result.
 * Cropping works on the image in Java.
 */
public class FaceSDKManager {

    private static final FaceSDKManager INSTANCE = new FaceSDKManager();

    private FaceConfig faceConfig = new FaceConfig();

    private FaceSDKManager() {
    }

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig faceConfig) {
        if (faceConfig != null) {
            this.faceConfig = faceConfig;
        }
    }

    /**
     * No face engine here: no face is ever found.
     */
    public FaceInfo[] detect(BDFaceImageInstance image) {
        return new FaceInfo[0];
    }

    /**
     * Cuts the box around the landmarks (x, y pairs) out of the image and scales it to width x height.
     */
    public BDFaceImageInstance cropFace(BDFaceImageInstance image, float[] landmarks, int height, int width) {
        if (image == null || landmarks == null || landmarks.length < 2) {
            return null;
        }
        Bitmap source = BitmapUtils.toBitmap(image.getImage());
        if (source == null) {
            return null;
        }
        float minX = Float.MAX_VALUE;
        float minY = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        float maxY = -Float.MAX_VALUE;
        for (int i = 0; i + 1 < landmarks.length; i += 2) {
            minX = Math.min(minX, landmarks[i]);
            maxX = Math.max(maxX, landmarks[i]);
            minY = Math.min(minY, landmarks[i + 1]);
            maxY = Math.max(maxY, landmarks[i + 1]);
        }
        Rect box = new Rect((int) Math.max(0, minX), (int) Math.max(0, minY),
                (int) Math.min(source.getWidth(), maxX), (int) Math.min(source.getHeight(), maxY));
        if (box.width() <= 0 || box.height() <= 0) {
            return null;
        }
        Bitmap cropped = Bitmap.createBitmap(source, box.left, box.top, box.width(), box.height());
        return new BDFaceImageInstance(Bitmap.createScaledBitmap(cropped, width, height, true));
    }

    /**
     * No face engine here: the action is never seen.
     */
    public BDFaceActionInfo detectActionLive(BDFaceSDKCommon.BDFaceActionLiveType type, BDFaceImageInstance image,
                                             FaceExtInfo faceExtInfo, boolean isStrict) {
        BDFaceActionInfo info = new BDFaceActionInfo();
        info.isExist = 0;
        if (faceExtInfo != null) {
            info.originYaw = faceExtInfo.getYaw();
            info.currentYaw = faceExtInfo.getYaw();
            info.originPitch = faceExtInfo.getPitch();
            info.currentPitch = faceExtInfo.getPitch();
        }
        return info;
    }

    /**
     * No face engine here: colour liveness gives no result.
     */
    public BDFaceColorLiveInfo getAuraColor(BDFaceImageInstance[] images, float[] landmarks,
                                            BDFaceSDKCommon.BDFaceFaceColorLiveType[] colorTypes) {
        return null;
    }

    public void resetDetection() {
    }
}
