// Stand-in for Tencent TUICore ScreenUtil (com.tencent.qcloud.tuicore.util), written from this app's callers.
package com.tencent.qcloud.tuicore.util;

import android.content.res.Resources;

/**
 * dp to pixel conversion with the system display metrics.
 */
public class ScreenUtil {

    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
