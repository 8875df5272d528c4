/*
 * Focuses an input field and then opens the soft keyboard for it.
 */
package com.ak.zjjk.zjjkqbc.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 类描述: 输入框工具
 */
public class QBCEditTextUtil {

    /**
     * 输入框获取焦点并弹出软键盘（等布局完成后弹出）
     */
    public static void showKeyBord(final EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The keyboard request waits 200 ms after requestFocus so the field holds focus when
        // showSoftInput runs.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }, 200);
    }
}
