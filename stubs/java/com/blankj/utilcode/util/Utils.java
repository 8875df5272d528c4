// Stand-in for AndroidUtilCode (com.blankj.utilcode.util), written from this app's callers.
package com.blankj.utilcode.util;

import android.app.Application;

/** The running Application, for the helpers that take no Context. */
final class Utils {

    private static Application app;

    private Utils() {
    }

    static Application getApp() {
        if (app == null) {
            try {
                app = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("no Application", e);
            }
        }
        return app;
    }
}
