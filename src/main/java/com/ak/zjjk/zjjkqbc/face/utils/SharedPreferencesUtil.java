/*
 * Reads one value from the private "face_settings" preferences file, choosing the typed getter by
 * the runtime class of the default. The value comes back boxed as Object for the caller to cast. A
 * value stored under a different type than the default's makes the typed getter throw
 * ClassCastException.
 */
package com.ak.zjjk.zjjkqbc.face.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 人脸功能设置（SharedPreferences "face_settings"），按默认值的类型读取
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "face_settings";

    public static Object getData(Context context, String key, Object defValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, (Float) defValue);
        } else if (defValue instanceof String) {
            return sp.getString(key, (String) defValue);
        }
        // A null default, or one of any other type, skips the file and is returned as is.
        return defValue;
    }
}
