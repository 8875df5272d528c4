// Stand-in for the Baidu face service SDK (com.baidu.idl.face.api), written from this app's callers.
package com.baidu.idl.face.api;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.baidu.idl.face.api.manager.FaceServiceCallbck;
import com.baidu.idl.face.api.manager.FaceServiceManager;
import com.baidu.idl.face.api.manager.HttpService;
import com.baidu.idl.face.api.model.DynamicParams;
import com.baidu.idl.face.api.utils.IntentUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the collected face (extras verifyToken, recogType; images from IntentUtil) to the face
 * verification service and reports the answer through FaceServiceManager's callback, then closes.
 * It has no screen of its own.
 */
public class CollectVerifyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DynamicParams params = new DynamicParams();
        params.put("verify_token", getIntent().getStringExtra("verifyToken"));
        params.put("recogType", getIntent().getStringExtra("recogType"));
        String[] images = IntentUtil.getInstance().getImageArray();
        if (images != null && images.length > 0) {
            params.put("image", images[0]);
        }
        HttpService.getInstance().policeVerify(HttpService.getInstance().getVerifyUrl(), params,
                new OnResultListener<String>() {
                    @Override
                    public void onResult(String result) {
                        report(0, "Verify Success!", result);
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        report(errorCode, errorMessage, null);
                    }
                });
    }

    private void report(final int code, final String message, final String data) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                FaceServiceCallbck callback = FaceServiceManager.getInstance().faceServiceCallbck;
                if (callback != null) {
                    Map<String, Object> resultMap = new HashMap<>();
                    resultMap.put("resultMsg", message);
                    if (data != null) {
                        resultMap.put("data", data);
                    }
                    callback.onCallback(code, resultMap);
                    FaceServiceManager.getInstance().faceServiceCallbck = null;
                }
                finish();
            }
        });
    }
}
