// Stand-in for AndroidUtilCode (com.blankj.utilcode.util), written from this app's callers.
package com.blankj.utilcode.util;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

/** Size of the app's usable screen area, in pixels. */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    private static Point appSize() {
        WindowManager wm = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        return point;
    }

    public static int getAppScreenWidth() {
        return appSize().x;
    }

    public static int getAppScreenHeight() {
        return appSize().y;
    }
}
