/*
 * Hides the soft keyboard and guesses whether it is open by comparing the window's visible frame
 * with the decor view's height.
 */
package com.ak.commonlibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 类描述: 软键盘工具
 */
public class InputMethodUtil {

    /**
     * 关闭软键盘
     */
    public static void closeSoftKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With no focused view, the decor view's window token is used so the hide request
            // still targets this window.
            view = activity.getWindow().getDecorView();
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 软键盘是否显示：可见区域底部比屏幕底部高出一截即认为软键盘弹出
     */
    public static boolean isSoftInputShowing(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        int screenHeight = decorView.getHeight();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        // The keyboard is counted as open when more than a quarter of the height is covered: with
        // height 2000 and visible bottom 1200, 800 > 500 gives true.
        return screenHeight - rect.bottom > screenHeight / 4;
    }
}
