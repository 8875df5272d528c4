package com.hbzjjkinfo.unifiedplatform.utils;

import com.alibaba.fastjson.JSON;

/**
 * 类描述: fastjson 工具
 */
public class FastJsonUtil {

    /**
     * json 转对象，解析失败返回 null
     */
    public static <T> T getObject(String json, Class<T> cls) {
        try {
            return JSON.parseObject(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 对象转 json 字符串
     */
    public static String toJsonObject(Object object) {
        return JSON.toJSONString(object);
    }
}
