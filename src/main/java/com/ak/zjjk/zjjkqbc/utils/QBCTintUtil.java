/*
 * Loads a drawable resource and tints it with a colour resource. It mutates the drawable first so
 * the tint stays on this copy only, and a missing drawable gives null.
 */
package com.ak.zjjk.zjjkqbc.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;

/**
 * 类描述: 图标着色
 */
public class QBCTintUtil {

    /**
     * 取图片资源并用颜色资源着色（不影响同一资源的其他使用处）
     */
    public static Drawable tintDrawable(Context context, int drawableRes, int colorRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable == null) {
            return null;
        }
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, ContextCompat.getColor(context, colorRes));
        return wrapped;
    }
}
