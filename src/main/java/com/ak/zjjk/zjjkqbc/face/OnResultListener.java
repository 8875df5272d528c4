/*
 * Callback pair for face-service requests: onResult receives the parsed value, and onError
 * receives a FaceException.
 */
package com.ak.zjjk.zjjkqbc.face;

import com.ak.zjjk.zjjkqbc.face.exception.FaceException;

/**
 * 人脸在线服务请求结果回调
 *
 * @param <T> 结果类型
 */
public interface OnResultListener<T> {

    void onResult(T result);

    void onError(FaceException error);
}
