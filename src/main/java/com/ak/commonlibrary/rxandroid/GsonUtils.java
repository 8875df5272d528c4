/*
 * Lazily builds one shared Gson on the first call; the method is synchronized so concurrent first
 * calls cannot create two instances.
 */
package com.ak.commonlibrary.rxandroid;

import com.google.gson.Gson;

/**
 * 类描述: 全局共用的 Gson 实例
 */
public class GsonUtils {

    private static Gson gson;

    public static synchronized Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }
}
