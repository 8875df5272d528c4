// Stand-in for the Baidu face service SDK (com.baidu.idl.face.api), written from this app's callers.
package com.baidu.idl.face.api;

/**
 * Result of a request to the face service.
 */
public interface OnResultListener<T> {

    void onResult(T result);

    void onError(int errorCode, String errorMessage);
}
