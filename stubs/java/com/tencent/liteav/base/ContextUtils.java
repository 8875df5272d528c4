// Stand-in for Tencent LiteAV ContextUtils (com.tencent.liteav.base, part of the native TRTC SDK), written from this app's callers.
package com.tencent.liteav.base;

import android.content.Context;

/**
 * Gives the application Context anywhere: the running Application, as Android's ActivityThread
 * knows it.
 */
public class ContextUtils {

    public static Context getApplicationContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return (Context) app;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
