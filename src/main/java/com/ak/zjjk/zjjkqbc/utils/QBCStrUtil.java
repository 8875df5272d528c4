/*
 * Groups small static helpers: an MD5 hex digest, AMR voice-file duration, a shake animation and a
 * click throttle. The two public duration methods share getAmrDurationMillis, which counts frames
 * and multiplies by 20 ms. isFastClick keeps its last accepted time in a static field, so every
 * caller in the process shares one throttle window.
 */
package com.ak.zjjk.zjjkqbc.utils;

import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;

/**
 * 类描述: 字符串、语音文件时长、防重复点击等工具
 */
public class QBCStrUtil {

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Holds the time of the last call that returned true. It starts at 0, so the first call always
     * passes.
     */
    private static long lastClickTime;

    /**
     * AMR-NB 各帧类型的帧长（不含 1 字节帧头）
     */
    private static final int[] AMR_PACKED_SIZE = {12, 13, 15, 17, 19, 20, 26, 31, 5, 0, 0, 0, 0, 0, 0, 0};

    /**
     * md5，32 位小写
     */
    public static String md5(String string) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(string.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff avoids sign extension, and single-digit values get a leading
                // zero, so 0x0a becomes "0a". A successful result is therefore always 32
                // characters.
                String hex = Integer.toHexString(b & 0xff);
                if (hex.length() == 1) {
                    sb.append('0');
                }
                sb.append(hex);
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * AMR 语音时长（秒，保留小数）：按帧数 × 20 毫秒计算
     */
    public static double getAmrDuration(String path) throws IOException {
        return getAmrDurationMillis(path) / 1000d;
    }

    /**
     * AMR 语音时长（整秒）
     */
    public static long getAmrDurationLong(String path) throws IOException {
        // Integer division truncates, so 1980 ms gives 1 second.
        return getAmrDurationMillis(path) / 1000;
    }

    private static long getAmrDurationMillis(String path) throws IOException {
        File file = new File(path);
        long length = file.length();
        // pos starts after the 6-byte file header, which is read and discarded before the frame
        // loop.
        int pos = 6;
        int frameCount = 0;
        FileInputStream in = new FileInputStream(file);
        try {
            byte[] header = new byte[6];
            if (in.read(header) != 6) {
                return 0;
            }
            byte[] frameHeader = new byte[1];
            while (pos < length) {
                if (in.read(frameHeader) != 1) {
                    break;
                }
                // Bits 3 to 6 of the frame header give the index into AMR_PACKED_SIZE. pos then
                // advances by that size plus the one header byte.
                int frameType = (frameHeader[0] >> 3) & 0x0F;
                int frameSize = AMR_PACKED_SIZE[frameType];
                pos += frameSize + 1;
                frameCount++;
                // Table entries of 0 have no payload to skip. A short skip means the file ended
                // mid-frame, and that frame stays counted.
                if (frameSize > 0) {
                    long skipped = in.skip(frameSize);
                    if (skipped < frameSize) {
                        break;
                    }
                }
            }
        } finally {
            in.close();
        }
        // Each frame counts as 20 ms, so 250 frames give 5000 ms.
        return frameCount * 20L;
    }

    /**
     * 左右抖动提示
     */
    public static void Shakeview(View view) {
        TranslateAnimation animation = new TranslateAnimation(0, 10, 0, 0);
        // The interpolator swings the 10 px offset back and forth five times within the 500 ms
        // run.
        animation.setInterpolator(new CycleInterpolator(5));
        animation.setDuration(500);
        view.startAnimation(animation);
    }

    /**
     * 距上次返回 true 超过 1 秒才返回 true，用于防止重复触发
     */
    public static boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        // A call within 1000 ms of the last accepted one returns false and leaves lastClickTime
        // unchanged, so rapid taps cannot extend the window.
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
            lastClickTime = curClickTime;
        }
        return flag;
    }
}
