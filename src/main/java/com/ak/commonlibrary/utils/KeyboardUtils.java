/*
 * Gives focus to the view and then asks the input method to show the keyboard for it.
 */
package com.ak.commonlibrary.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 类描述: 软键盘工具
 */
public class KeyboardUtils {

    /**
     * 弹出软键盘
     */
    public static void ShowKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Focus is requested first because the input method only shows the keyboard for the
            // view that has focus; SHOW_IMPLICIT is a soft request the system may ignore.
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
