// Stand-in for the Baidu FaceLive SDK (com.baidu.idl.facelive.api, camera + native liveness), written from this app's callers.
package com.baidu.idl.facelive.api.entity;

import com.baidu.idl.face.platform.FaceStatusNewEnum;

import org.json.JSONObject;

/**
 * Result of a liveness run: the status and, on success, the images as
 * {"imageData": ["&lt;Base64 of the image file&gt;", ...]}.
 */
public class LivenessResult {

    private FaceStatusNewEnum status;
    private JSONObject imageData;

    public LivenessResult(FaceStatusNewEnum status, JSONObject imageData) {
        this.status = status;
        this.imageData = imageData;
    }

    public FaceStatusNewEnum getStatus() {
        return status;
    }

    public JSONObject getImageData() {
        return imageData;
    }
}
