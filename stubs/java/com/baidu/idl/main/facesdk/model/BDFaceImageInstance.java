// Stand-in for the Baidu face engine SDK (com.baidu.idl.main.facesdk, native code), written from this app's callers.
package com.baidu.idl.main.facesdk.model;

import android.graphics.Bitmap;

/**
 * An image handed to the engine: a Bitmap, or a camera frame with its size, format, rotation and
 * mirroring.
 */
public class BDFaceImageInstance {

    private Bitmap bitmap;
    private byte[] data;
    private int width;
    private int height;
    private BDFaceSDKCommon.BDFaceImageType imageType;
    private int rotation;
    private int mirror;

    public BDFaceImageInstance(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.imageType = BDFaceSDKCommon.BDFaceImageType.BDFACE_IMAGE_TYPE_RGBA;
        if (bitmap != null) {
            this.width = bitmap.getWidth();
            this.height = bitmap.getHeight();
        }
    }

    public BDFaceImageInstance(byte[] data, int width, int height, BDFaceSDKCommon.BDFaceImageType imageType,
                               int rotation, int mirror) {
        this.data = data;
        this.width = width;
        this.height = height;
        this.imageType = imageType;
        this.rotation = rotation;
        this.mirror = mirror;
    }

    /**
     * The image itself, as the engine hands it back.
     */
    public BDFaceImageInstance getImage() {
        return this;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public byte[] getData() {
        return data;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Frees the image (the engine keeps native memory; here only the references go).
     */
    public void destory() {
        bitmap = null;
        data = null;
    }
}
