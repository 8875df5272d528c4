/*
 * Writes and reads values in a named private SharedPreferences file, choosing the typed accessor
 * from the runtime class of the stored value or of the default. Put and get must agree on the
 * type: a key written with one type and read with a default of another type makes the typed getter
 * throw ClassCastException.
 */
package com.ak.commonlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 类描述: SharedPreferences 存取工具，按文件名和 key 存取，值的类型由默认值/存入值决定
 */
public class SPUtils {

    /**
     * 保存数据，根据 object 的类型选择对应的保存方法
     */
    public static void put(Context context, String fileName, String key, Object object) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Passing null stores a null string, which SharedPreferences treats as removing the key.
        if (object == null || object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Other types, such as Double, are saved through toString, so 3.5 is stored as the
            // string "3.5".
            editor.putString(key, object.toString());
        }
        // apply updates the in-memory map at once and writes to disk asynchronously, without
        // reporting failure.
        editor.apply();
    }

    /**
     * 读取数据，根据默认值的类型选择对应的读取方法
     */
    public static Object get(Context context, String fileName, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null default or an unlisted type falls back to a string read with a null default;
        // reading a Double saved above this way returns the string "3.5", not a Double.
        return sp.getString(key, null);
    }
}
