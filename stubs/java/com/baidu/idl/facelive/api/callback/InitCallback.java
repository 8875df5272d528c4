// Stand-in for the Baidu FaceLive SDK (com.baidu.idl.facelive.api, camera + native liveness), written from this app's callers.
package com.baidu.idl.facelive.api.callback;

/**
 * Result of FaceLiveManager.init.
 */
public interface InitCallback {

    void onSuccess(int code, String message);

    void onError(int code, String message);
}
