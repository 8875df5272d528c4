/*
 * Reads string values from one fixed private SharedPreferences file, returning defValue when the
 * key is absent; a non-string value stored under the key makes getString throw ClassCastException.
 */
package com.ak.commonlibrary.utils.abnormal;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 类描述: 异常信息存储（崩溃日志等）
 */
public class IM_SharedPreferencesUtils {

    public static final String FILE_NAME = "IM_SharedPreferences";

    public static String getString(Context context, String key, String defValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getString(key, defValue);
    }
}
