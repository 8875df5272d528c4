// Stand-in for the Baidu face platform SDK (com.baidu.idl.face.platform, native face engine), written from this app's callers.
package com.baidu.idl.face.platform.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.util.Base64;

import com.baidu.idl.main.facesdk.model.BDFaceImageInstance;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap helpers of the face SDK.
 */
public class BitmapUtils {

    /**
     * The image as a Bitmap: the Bitmap it was made from, or its NV21 frame decoded.
     */
    public static Bitmap toBitmap(BDFaceImageInstance image) {
        if (image == null) {
            return null;
        }
        if (image.getBitmap() != null) {
            return image.getBitmap();
        }
        byte[] data = image.getData();
        if (data == null || image.getWidth() <= 0 || image.getHeight() <= 0) {
            return null;
        }
        YuvImage yuv = new YuvImage(data, ImageFormat.NV21, image.getWidth(), image.getHeight(), null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        yuv.compressToJpeg(new Rect(0, 0, image.getWidth(), image.getHeight()), 90, out);
        byte[] jpeg = out.toByteArray();
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }

    /**
     * The bitmap as JPEG, Base64 encoded without line breaks.
     */
    public static String bitmapToJpegBase64(Bitmap bitmap, int quality) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
