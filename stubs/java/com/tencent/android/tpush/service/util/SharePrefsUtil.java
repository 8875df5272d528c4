// Stand-in for Tencent push (TPNS) SharePrefsUtil (com.tencent.android.tpush.service.util), written from this app's callers.
package com.tencent.android.tpush.service.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String settings kept in SharedPreferences.
 */
public class SharePrefsUtil {

    private static final String FILE_NAME = "tpush_shared_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
