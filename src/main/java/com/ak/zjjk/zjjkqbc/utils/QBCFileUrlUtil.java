/*
 * Builds page and file addresses, renders views into bitmaps, and writes a bitmap as a JPEG to the
 * app's picture directory before asking the media scanner to index it. All methods are static and
 * keep no state. A typical screenshot flow draws a view with one of the loadBitmapFromViewBySystem
 * overloads and passes the result to saveImageToGallery, which reports whether the file was
 * written.
 */
package com.ak.zjjk.zjjkqbc.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ScrollView;

import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.third.cos.QBCCosServiceCfg;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 类描述: 文件/页面地址处理、截图保存
 */
public class QBCFileUrlUtil {

    /**
     * H5 页面地址：完整地址原样返回，相对路径拼接 h5 域名
     */
    public static String getH5Url(String url) {
        if (url == null) {
            return QBCAppConfig.ApiUrls.h5Url();
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return QBCAppConfig.ApiUrls.h5Url() + url;
    }

    /**
     * 文件访问地址：OSS: 开头的私有文件转成带签名的访问地址，其他原样返回
     */
    public static String getUrl(Object url) {
        if (url == null) {
            return "";
        }
        // Both a null input and a null result from getPicUrl become an empty string, so callers
        // can pass the return value to text or an image loader without a null check.
        Object picUrl = QBCCosServiceCfg.getPicUrl(url);
        return picUrl == null ? "" : picUrl.toString();
    }

    /**
     * ScrollView 截图（包含滚动区域的全部内容）
     */
    public static Bitmap loadBitmapFromViewBySystem(ScrollView scrollView) {
        // The bitmap height is the sum of all child heights, so it covers content scrolled out of
        // view and not just the visible window. Math.max keeps the height at least 1 because
        // createBitmap rejects a zero size. A zero width still throws, so the view must already be
        // laid out.
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill is drawn first so transparent areas come out white in the saved JPEG
        // instead of transparent.
        canvas.drawColor(Color.WHITE);
        scrollView.draw(canvas);
        return bitmap;
    }

    /**
     * View 截图
     */
    public static Bitmap loadBitmapFromViewBySystem(View view) {
        return setViewgetBitmap(view);
    }

    /**
     * 把 View 当前显示内容绘制成 Bitmap
     */
    public static Bitmap setViewgetBitmap(View view) {
        // Each side is clamped to at least 1 pixel, so a view that has not been measured still
        // produces a 1x1 bitmap instead of an exception. Only what the view draws at its current
        // size is captured.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 图片保存到本地图片目录并通知图库；写入失败时返回 false，不通知图库
     */
    public static boolean saveImageToGallery(Context context, Bitmap bmp) {
        // The root path is initialised first because rootDirectoryPath_zanjia_Pic is read right
        // after it.
        QBCFileManager.getInstance().initRootDirectoryPath();
        File appDir = new File(QBCFileManager.rootDirectoryPath_zanjia_Pic);
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // The millisecond timestamp in the name keeps successive saves from overwriting each
        // other.
        String fileName = "zjjk_" + System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // A false return from compress is turned into an exception so it takes the same path
            // as a write error: the stream is closed and false is returned without a broadcast.
            if (!bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                throw new IOException("compress failed");
            }
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
            return false;
        }
        // The scan broadcast is sent only after a successful write, so the gallery picks up the
        // new file.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
        return true;
    }
}
