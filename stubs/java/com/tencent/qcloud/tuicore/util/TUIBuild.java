// Stand-in for Tencent TUICore TUIBuild (com.tencent.qcloud.tuicore.util), written from this app's callers.
package com.tencent.qcloud.tuicore.util;

import android.os.Build;

/**
 * Device build information.
 */
public class TUIBuild {

    public static String getBrand() {
        return Build.BRAND;
    }
}
