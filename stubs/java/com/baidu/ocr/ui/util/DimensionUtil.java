// Stand-in for the Baidu OCR UI helpers (com.baidu.ocr.ui.util), written from this app's callers.
package com.baidu.ocr.ui.util;

import android.content.res.Resources;

/**
 * dp to pixel conversion with the system display metrics.
 */
public class DimensionUtil {

    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
