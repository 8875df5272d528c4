// Stand-in for the Baidu face-liveness online sample (com.baidu.aip), written from this app's callers.
package com.baidu.aip.fl.utils;

import com.baidu.aip.fl.exception.FaceError;

/**
 * Result of a face online request.
 */
public interface OnResultListener<T> {

    void onResult(T result);

    void onError(FaceError error);
}
