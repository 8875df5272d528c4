/*
 * Decodes a base64 string with default flags into bytes and then into a Bitmap; a malformed string
 * makes decode throw, and bytes that are not an image give null.
 */
package com.ak.commonlibrary.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * 类描述: 图片工具
 */
public class BitmapUtil {

    /**
     * base64 字符串转 Bitmap
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
