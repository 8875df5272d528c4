/*
 * Base class for request bodies; every subclass instance starts with its own empty, mutable
 * context map.
 */
package com.ak.commonlibrary.rxandroid;

import java.util.HashMap;
import java.util.Map;

/**
 * 类描述: 请求体基类，context 会被加入到每个请求参数中
 */
public class IMBaseBody {
    public Map<String, Object> context = new HashMap<>();
}
