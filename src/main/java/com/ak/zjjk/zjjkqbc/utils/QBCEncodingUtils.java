/*
 * Renders text as QR or Code 128 images. Both public methods delegate to encode, which asks ZXing
 * for a bit matrix and copies it into an ARGB bitmap pixel by pixel.
 */
package com.ak.zjjk.zjjkqbc.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.HashMap;
import java.util.Map;

/**
 * 类描述: 生成二维码、条形码图片
 */
public class QBCEncodingUtils {

    /**
     * 生成二维码
     */
    public static Bitmap Create2DCodeNew(String content, int width, int height) {
        // Margin 1 keeps a one-module quiet zone around the QR symbol.
        return encode(content, BarcodeFormat.QR_CODE, width, height, 1);
    }

    /**
     * 生成条形码（Code128）
     */
    public static Bitmap createBarcode(String content, int width, int height) {
        // Margin 0 drops the padding around the bars.
        return encode(content, BarcodeFormat.CODE_128, width, height, 0);
    }

    private static Bitmap encode(String content, BarcodeFormat format, int width, int height, int margin) {
        // Null or empty content returns null without calling the encoder, as does a
        // WriterException, so callers must handle a null bitmap.
        if (content == null || content.length() == 0) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, margin);
            BitMatrix matrix = new MultiFormatWriter().encode(content, format, width, height, hints);
            // The matrix size can differ from the requested width and height, so the bitmap uses
            // the matrix's own size.
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    // Row-major indexing puts pixel (x, y) at y * w + x; in a 100-wide matrix, (3,
                    // 2) lands at 203.
                    pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
