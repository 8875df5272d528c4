/*
 * Holds a view supplied by the caller in a titleless dialog that a touch outside does not close.
 */
package com.lib.lock.fingerprint.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

/**
 * 指纹验证对话框：内容视图由调用方通过 setCustom 传入
 */
public class FingerDialog extends Dialog {

    public FingerDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
    }

    /**
     * 设置对话框内容
     */
    public void setCustom(View view) {
        setContentView(view);
        if (getWindow() != null) {
            // A transparent window background lets the supplied view's own shape and corners show.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
