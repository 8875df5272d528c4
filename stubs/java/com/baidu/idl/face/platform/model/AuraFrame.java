// Stand-in for the Baidu face platform SDK (com.baidu.idl.face.platform, native face engine), written from this app's callers.
package com.baidu.idl.face.platform.model;

import android.graphics.Bitmap;

import com.baidu.idl.main.facesdk.model.BDFaceSDKCommon;

/**
 * One frame taken under a colour light during colour liveness.
 */
public class AuraFrame {

    private int color;
    private float[] landmarks;
    private Bitmap bitmap;

    public void setColor(int color) {
        this.color = color;
    }

    public void setLandmarks(float[] landmarks) {
        this.landmarks = landmarks;
    }

    public float[] getLandmarks() {
        return landmarks;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * The light colour as the engine names it; color is the ordinal of the colour list
     * WHITE, RED, GREEN, BLUE, YELLOW, FUCHSIA, AQUA.
     */
    public BDFaceSDKCommon.BDFaceFaceColorLiveType getColorType() {
        BDFaceSDKCommon.BDFaceFaceColorLiveType[] types = BDFaceSDKCommon.BDFaceFaceColorLiveType.values();
        if (color >= 0 && color < types.length) {
            return types[color];
        }
        return BDFaceSDKCommon.BDFaceFaceColorLiveType.BDFACE_COLOR_LIVE_WHITE;
    }
}
