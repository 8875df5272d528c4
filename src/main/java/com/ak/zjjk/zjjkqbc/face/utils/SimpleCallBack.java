package com.ak.zjjk.zjjkqbc.face.utils;

/**
 * 简单返回值处理对象
 * 
 * 
 * @param <T> 返回值类型
 * 
 */
public interface SimpleCallBack<T> {

    /**
     * 处理返回结果
     * @param t 返回值
     * 
     */
    void onResult(T t);
}
