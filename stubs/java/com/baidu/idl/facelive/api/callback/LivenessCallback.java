// Stand-in for the Baidu FaceLive SDK (com.baidu.idl.facelive.api, camera + native liveness), written from this app's callers.
package com.baidu.idl.facelive.api.callback;

import com.baidu.idl.facelive.api.entity.LivenessResult;
import com.baidu.idl.facelive.api.entity.LivenessStatus;

/**
 * Progress and result of one face liveness run.
 */
public interface LivenessCallback {

    void onLivenessStatus(LivenessStatus status);

    void onLivenessResult(LivenessResult result);

    void onLivenessCancel();
}
