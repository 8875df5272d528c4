package com.hbzjjkinfo.unifiedplatform.utils;

import com.google.gson.Gson;

/**
 * 类描述: Gson 工具
 */
public class GsonUtils {

    private static final Gson gson = new Gson();

    public static String toJsonString(Object object) {
        return gson.toJson(object);
    }
}
