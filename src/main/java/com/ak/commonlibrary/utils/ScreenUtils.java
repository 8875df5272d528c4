package com.ak.commonlibrary.utils;

import android.content.res.Resources;

/**
 * 类描述: 屏幕尺寸换算
 */
public class ScreenUtils {

    /**
     * dp 转 px
     */
    public static int dip2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results: at density 2.75, 10dp gives 27.5
        // + 0.5 = 28px.
        return (int) (dpValue * scale + 0.5f);
    }
}
