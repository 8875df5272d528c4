/*
 * Sets up one activity's status bar with ImmersionBar: transparent, with dark text and icons, and
 * with no system-window padding, so the page must offset its own content.
 */
package com.ak.zjjk.zjjkqbc.utils;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * 类描述: 沉浸式状态栏
 */
public class QBCImmersionBarUtil {

    /**
     * 内容延伸到状态栏下（状态栏透明、深色文字），页面自己用 statusBarHeight 占位
     */
    public static void WhitestatusBarfitsSystemWindows_full(Activity activity) {
        ImmersionBar.with(activity)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .fitsSystemWindows(false)
                .init();
    }
}
