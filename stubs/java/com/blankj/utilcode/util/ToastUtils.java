// Stand-in for AndroidUtilCode (com.blankj.utilcode.util), written from this app's callers.
package com.blankj.utilcode.util;

import android.widget.Toast;

public final class ToastUtils {

    private ToastUtils() {
    }

    /** Short toast on the main thread, from any thread. */
    public static void showShort(final CharSequence text) {
        ViewUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
