/*
 * Adds no behaviour of its own: each constructor hands straight to RemovableView, so dragging,
 * clamping and tap-to-click all come from there.
 */
package com.ak.zjjk.zjjkqbc.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 类描述: 可拖动的录音计时悬浮窗（子 View 由布局提供：计时文字、结束按钮）
 */
public class RemovableView_time extends RemovableView {

    public RemovableView_time(Context context) {
        super(context);
    }

    public RemovableView_time(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RemovableView_time(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
