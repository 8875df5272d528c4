/*
 * Reads an image file into a Bitmap, draws white shadowed text lines at the bottom left and an
 * optional logo at the bottom right onto a copy, and saves bitmaps as JPEG in the app cache.
 * addWaterMark sizes its text from the image, so the mark scales with resolution.
 */
package com.ak.commonlibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.ak.zjjk.zjjkqbc.QBCApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * 类描述: 图片加水印
 */
public class ShuiyinUtils {

    /**
     * 读取图片文件为 Bitmap
     */
    public static Bitmap saveFileBitmap(File file) {
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    /**
     * 在图片左下角逐行绘制文字水印，logo 不为空时绘制在右下角
     *
     * @param recycle 是否回收原图
     */
    public static Bitmap addWaterMark(Context context, Bitmap src, List<String> textList, Bitmap logo, boolean recycle) {
        if (src == null) {
            return null;
        }
        int width = src.getWidth();
        int height = src.getHeight();
        // Drawing goes onto a new ARGB_8888 copy, so src itself is never changed and can be
        // recycled below.
        Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawBitmap(src, 0, 0, null);

        // For a 3000x4000 image the text size is 4000/30 ≈ 133.3px, the margin is half of that ≈
        // 66.7px, and lines are spaced 1.3 × 133.3 ≈ 173.3px apart.
        float textSize = Math.max(width, height) / 30f;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(textSize);
        paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
        float margin = textSize / 2;
        if (textList != null) {
            // The first baseline is placed so the last line lands one margin above the bottom:
            // with three lines on the image above, y starts at 4000 − 66.7 − 2 × 173.3 ≈ 3586.7
            // and ends at ≈ 3933.3.
            float y = height - margin - (textList.size() - 1) * textSize * 1.3f;
            for (String text : textList) {
                canvas.drawText(text == null ? "" : text, margin, y, paint);
                y += textSize * 1.3f;
            }
        }
        if (logo != null) {
            // The logo is drawn at its own pixel size and is not scaled to the image.
            canvas.drawBitmap(logo, width - logo.getWidth() - margin, height - logo.getHeight() - margin, null);
        }
        if (recycle && !src.isRecycled()) {
            // Recycling happens only after every draw from src is finished; the caller must not
            // use src afterwards when recycle is true.
            src.recycle();
        }
        return newBitmap;
    }

    /**
     * Bitmap 保存为 jpg 文件（应用缓存目录）
     */
    public static File saveBitmapFile(Bitmap bitmap) {
        // Requires QBCApplication.onCreate to have run so getContext is set; the name uses the
        // current millisecond, so two calls within the same millisecond write the same file.
        File file = new File(QBCApplication.getContext().getCacheDir(), "shuiyin_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
        } catch (Exception e) {
            // A failed write is only printed, and the File is returned either way.
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                }
            }
        }
        return file;
    }
}
