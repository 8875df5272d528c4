/*
 * Turns a response string into a typed object, or throws FaceException.
 */
package com.ak.zjjk.zjjkqbc.face.utils;

import com.ak.zjjk.zjjkqbc.face.exception.FaceException;

/**
 * 
 * 字符串解析接口
 */
public interface Parser<T> {

    T parse(String strData) throws FaceException;
}
