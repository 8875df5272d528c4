/*
 * Rejects an edit whose resulting text would break the decimal format, and turns a leading "."
 * into "0.". filter() returns "" to drop the input, null to accept it unchanged, or "0." as a
 * replacement.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_yaopinxiangqing;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入框的小数位数限制：小数点后最多 decimalDigits 位，且不允许以小数点开头
 * （输入 "." 时补成 "0."）。
 */
public class DecimalDigitsInputFilter implements InputFilter {
    private final int decimalDigits;

    public DecimalDigitsInputFilter(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The check works on the text as it would look after the edit: the part of dest before the
        // edit, then the new input, then the rest of dest.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        CharSequence replacement = null;
        if (result.startsWith(".")) {
            // A leading dot is accepted only when exactly "." is typed at position 0. For example,
            // typing "." before "5" becomes "0.5". Pasting ".5" at the start is rejected.
            if (dstart == 0 && ".".equals(source.subSequence(start, end).toString())) {
                // The "0" is prepended so the dot-count and digit-count checks below see the final
                // text.
                result = "0" + result;
                replacement = "0.";
            } else {
                return "";
            }
        }
        int dot = result.indexOf('.');
        if (dot >= 0) {
            if (result.indexOf('.', dot + 1) >= 0) {
                return "";
            }
            // This counts the characters after the dot. For example, with decimalDigits 2, typing
            // "4" after "1.23" gives "1.234", which has 3 digits and is dropped.
            if (result.length() - dot - 1 > decimalDigits) {
                return "";
            }
        }
        return replacement;
    }
}
