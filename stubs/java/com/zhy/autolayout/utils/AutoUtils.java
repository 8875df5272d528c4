// Stand-in for AutoLayout (com.zhy.autolayout), written from this app's callers.
package com.zhy.autolayout.utils;

import android.view.View;

/**
 * The layouts here are written in dp/sp, so views inflated by hand need no design-size scaling:
 * auto(View) leaves the view as laid out.
 */
public class AutoUtils {

    private AutoUtils() {
    }

    public static void auto(View view) {
    }
}
