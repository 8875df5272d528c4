/*
 * Shrinks an image file into a JPEG saved in a cache subdirectory, first by power-of-two
 * downsampling until the long side is at most MAX_SIDE, then by lowering JPEG quality in steps of
 * 10 while the output is over MAX_SIZE. compression runs this on a new thread and reports the
 * start on the calling thread and the result or error on the main thread. getzjPath also serves as
 * the output directory for MultiImageSelectorActivity.
 */
package com.ak.commonlibrary.widget.multiImageselector;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.ak.zjjk.zjjkqbc.QBCApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * 类描述: 图片压缩，长边不超过 MAX_SIDE 像素、大小尽量不超过 MAX_SIZE，结果保存在 getzjPath() 目录
 */
public class ImageCompressUtil {

    private static final int MAX_SIDE = 1920;
    private static final int MAX_SIZE = 500 * 1024;

    /**
     * 图片目录（应用外部缓存下的 zjimage），不存在时创建
     */
    public static String getzjPath() {
        Context context = QBCApplication.getContext();
        File root = context.getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is unavailable, so the internal
        // cache is used then.
        if (root == null) {
            root = context.getCacheDir();
        }
        File dir = new File(root, "zjimage");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 后台压缩，回调在主线程
     */
    public static void compression(Context context, final File file, final ImageZipListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        // onStart runs synchronously on the calling thread before the worker starts; onSuccess or
        // onError follows later on the main looper, exactly one of them per call.
        listener.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File result = compress(file);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(result);
                        }
                    });
                } catch (final Throwable e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e);
                        }
                    });
                }
            }
        }).start();
    }

    private static File compress(File file) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode reads the width and height without allocating pixels; for an
        // unreadable file they stay -1, the loop below never runs, and the full decode returns
        // null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int side = Math.max(options.outWidth, options.outHeight);
        int inSampleSize = 1;
        // For a 4000x3000 image, side is 4000: at 1 it is 4000 > 1920, at 2 it is 2000 > 1920, at
        // 4 it is 1000, so the sample size is 4 and the image decodes at about 1000x750.
        while (side / inSampleSize > MAX_SIDE) {
            inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IllegalArgumentException("无法读取图片: " + file.getAbsolutePath());
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Quality drops from 90 through 80, 70 and so on, and the loop stops once it reaches 30
        // even if the output is still larger than MAX_SIZE, so the final file can exceed it.
        while (baos.size() > MAX_SIZE && quality > 30) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        // The bitmap can be recycled here because the encoded bytes are already held in baos.
        bitmap.recycle();
        // A new file named with the current millisecond is written on each call; the source file
        // is left untouched.
        File out = new File(getzjPath(), "ZIP_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = new FileOutputStream(out);
        try {
            fos.write(baos.toByteArray());
            fos.flush();
        } finally {
            fos.close();
        }
        return out;
    }

    public interface ImageZipListener {
        void onStart();

        void onSuccess(File file);

        void onError(Throwable e);
    }
}
