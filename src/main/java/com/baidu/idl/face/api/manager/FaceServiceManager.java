/*
 * Singleton that drives the face liveness SDK (FaceLiveManager): init passes the license in, then
 * a caller runs either a plain capture or a verification flow. startFaceCollect reports the
 * captured image data straight back through a callback. startFaceVerify validates the caller's
 * map, runs liveness, and on success opens CollectVerifyActivity with the token, recogType and the
 * parsed frame strings. The current callback lives in the shared faceServiceCallbck field and is
 * set to null once a failure or capture result has been delivered; a successful verification
 * leaves it set at this stage. Every start method casts its Context to Activity, so callers must
 * pass one.
 */
package com.baidu.idl.face.api.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.idl.face.api.CollectVerifyActivity;
import com.baidu.idl.face.api.utils.IntentUtil;
import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.facelive.api.FaceLiveManager;
import com.baidu.idl.facelive.api.callback.InitCallback;
import com.baidu.idl.facelive.api.callback.LivenessCallback;
import com.baidu.idl.facelive.api.entity.InitOption;
import com.baidu.idl.facelive.api.entity.LivenessResult;
import com.baidu.idl.facelive.api.entity.LivenessStatus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 人脸服务API管理
 */
public class FaceServiceManager {

    private static final String TAG = FaceServiceManager.class.getSimpleName();

    /**
     * Holder idiom: the instance is built when getInstance first touches Holder, and class
     * initialisation makes that thread-safe without locking.
     */
    private static final class Holder {
        private static final FaceServiceManager INSTANSE = new FaceServiceManager();
    }

    private FaceServiceManager() {
    }

    public static FaceServiceManager getInstance() {
        return Holder.INSTANSE;
    }

    /**
     * Set by the three start methods that take a map; the last call replaces it, and the same map
     * object is what the flow later reads.
     */
    public Map paramsMap;
    /**
     * The callback for the flow in progress; a new start call replaces it, so only one flow can be
     * reported at a time.
     */
    public FaceServiceCallbck faceServiceCallbck;

    /**
     * 初始化
     */
    public void init(Context context, String licenseKey, String licenseName, String keyName,
                     final FaceInitCallback faceInitCallback) {
        // Only the license key and license file name are passed into InitOption.
        InitOption initOption = new InitOption();
        initOption.licenseKey = licenseKey;
        initOption.licenseFileName = licenseName;

        FaceLiveManager.getInstance().init(context, initOption, new InitCallback() {
            @Override
            public void onSuccess(int code, String message) {
                // The SDK's code is forwarded as is; on success the message is replaced by fixed
                // text, on error the SDK message is appended.
                if (faceInitCallback != null) {
                    faceInitCallback.onCallback(code, "face init success!");
                }
            }

            @Override
            public void onError(int code, String message) {
                if (faceInitCallback != null) {
                    faceInitCallback.onCallback(code, "face init failed:" + message);
                }
            }
        });
    }

    /**
     * 人脸采集
     */
    public void startFaceCollect(Context context, final FaceServiceCallbck faceServiceCallbck) {
        // With a null callback nothing is started at all.
        if (faceServiceCallbck != null) {
            this.faceServiceCallbck = faceServiceCallbck;

            FaceLiveManager.getInstance().startFaceLiveness((Activity) context, null, new LivenessCallback() {
                @Override
                public void onLivenessStatus(LivenessStatus status) {
                }

                @Override
                public void onLivenessResult(LivenessResult result) {
                    // Results are reported only when the SDK's own result view is off; with it on,
                    // this callback does nothing.
                    if (result != null && !FaceLiveManager.getInstance().getFaceConfig().isShowResultView()) {
                        // This refers to the final parameter, not the field, so it still fires
                        // even if the field has been replaced meanwhile.
                        if (faceServiceCallbck != null) {
                            Map<String, Object> resultParams = new HashMap<>();
                            // Status OK gives code 0 with the image JSON under "data"; any other
                            // status gives -1 with only a message.
                            if (result.getStatus() == FaceStatusNewEnum.OK) {
                                resultParams.put("resultMsg", "FaceCollect Success!");
                                resultParams.put("data", result.getImageData());
                                faceServiceCallbck.onCallback(0, resultParams);
                                // Clears the singleton's field after delivery so a later flow does
                                // not see this callback.
                                FaceServiceManager.getInstance().faceServiceCallbck = null;
                                return;
                            }

                            resultParams.put("resultMsg", "FaceCollect Failed!");
                            faceServiceCallbck.onCallback(-1, resultParams);
                            FaceServiceManager.getInstance().faceServiceCallbck = null;
                        }
                    }
                }

                @Override
                public void onLivenessCancel() {
                }
            });
        }
    }

    /**
     * 人脸识别
     *
     * @deprecated
     */
    @Deprecated
    public void startFaceRecognize(Context context, Map<String, Object> params,
                                   FaceServiceCallbck faceServiceCallbck) {
        // A null map is ignored silently and the callback is never called.
        if (params != null) {
            paramsMap = params;

            if (paramsMap != null) {
                // The tag is written into the caller's own map and later forwarded as the
                // recogType extra; startFaceVerify sets none, so there the extra is whatever the
                // caller supplied.
                paramsMap.put("recogType", "FaceRecognize");
            }

            accessFaceService(context, params, faceServiceCallbck);
        }
    }

    /**
     * 活体检测
     *
     * @deprecated
     */
    @Deprecated
    public void startFaceLiveness(Context context, Map<String, Object> params,
                                  FaceServiceCallbck faceServiceCallbck) {
        if (params != null) {
            paramsMap = params;

            if (paramsMap != null) {
                paramsMap.put("recogType", "FaceLiveness");
            }

            accessFaceService(context, params, faceServiceCallbck);
        }
    }

    /**
     * 人脸验证
     */
    public void startFaceVerify(Context context, Map<String, Object> params,
                                FaceServiceCallbck faceServiceCallbck) {
        if (params != null) {
            paramsMap = params;

            accessFaceService(context, params, faceServiceCallbck);
        }
    }

    /**
     * 接入人脸服务
     * 检测回调 与 服务参数合法性
     */
    private void accessFaceService(Context context, Map<String, Object> params,
                                   FaceServiceCallbck faceServiceCallbck) {
        // Both the callback and the map are required; if either is null nothing happens and
        // nothing is reported.
        if (faceServiceCallbck != null && params != null) {
    
            // Stored before validation because checkStringField reports failures through this
            // field.
            this.faceServiceCallbck = faceServiceCallbck;
            // 检测人脸识别令牌参数
            if (checkStringField(params, "verify_token", -1002, "verifyToken参数不合法")) {
                // 检测综合算法的姓名与身份证是否通过合法性
                if ("0".equals(params.get("match_source"))
                        && !(checkStringField(params, "id_name", -1003,
                        "姓名参数不合法") && checkStringField(params,
                        "id_no", -1004, "证件号参数不合法"))) {
                    // When match_source is the String "0", id_name and id_no must both pass; &&
                    // stops at the first failure, so only one error is reported, e.g. an empty
                    // id_name gives -1003 and id_no is not checked. Any other match_source value,
                    // including Integer 0, skips both checks.
                    return;
                }
    
                // Calls the private two-argument overload that runs liveness, not the public
                // method of the same name.
                startFaceVerify(context, params);
            }
        }
    }

    /**
     * 接入服务参数合法性检测
     */
    private boolean checkStringField(Map<String, Object> params, String key, int resultCode,
                                     String resultMsg) {
        // Missing key, non-String value and empty string all fail the same way: the given code and
        // message go to the callback once and the field is cleared. For example verify_token = 123
        // (an Integer) yields -1002.
        if (params.containsKey(key) == false) {
            if (faceServiceCallbck != null) {
                Map<String, Object> resultParams = new HashMap<>();
                resultParams.put("resultMsg", resultMsg);
                faceServiceCallbck.onCallback(resultCode, resultParams);
                faceServiceCallbck = null;
            }
            return false;
        }

        Object field = params.get(key);
        if ((field instanceof String) == false) {
            if (faceServiceCallbck != null) {
                Map<String, Object> resultParams = new HashMap<>();
                resultParams.put("resultMsg", resultMsg);
                faceServiceCallbck.onCallback(resultCode, resultParams);
                faceServiceCallbck = null;
            }
            return false;
        }

        if (TextUtils.isEmpty((String) params.get(key))) {
            if (faceServiceCallbck != null) {
                Map<String, Object> resultParams = new HashMap<>();
                resultParams.put("resultMsg", resultMsg);
                faceServiceCallbck.onCallback(resultCode, resultParams);
                faceServiceCallbck = null;
            }
            return false;
        }

        return true;
    }

    private void startFaceVerify(Context context, Map<String, Object> params) {
        // Result handling follows the same rule as the capture flow: nothing is reported while the
        // SDK result view is enabled.
        FaceLiveManager.getInstance().startFaceLiveness((Activity) context, null, new LivenessCallback() {
            @Override
            public void onLivenessStatus(LivenessStatus status) {
            }

            @Override
            public void onLivenessResult(LivenessResult result) {
                if (result != null && !FaceLiveManager.getInstance().getFaceConfig().isShowResultView()) {
                    // OK with image data opens the verify page; OK without data returns without
                    // calling or clearing the callback.
                    if (result.getStatus() == FaceStatusNewEnum.OK) {
                        if (result.getImageData() != null) {
                            startVerifyPage(context, params, result);
                        }
                        return;
                    }

                    // Reads the field at result time, so it reports to whichever callback the
                    // latest start call stored.
                    if (FaceServiceManager.this.faceServiceCallbck != null) {
                        Map<String, Object> resultParams = new HashMap<>();
                        resultParams.put("resultMsg", "FaceVerify Failed!");
                        FaceServiceManager.this.faceServiceCallbck.onCallback(-1, resultParams);
                        FaceServiceManager.getInstance().faceServiceCallbck = null;
                    }
                }
            }

            @Override
            public void onLivenessCancel() {
            }
        });
    }

    /**
     * 跳转到比对页面
     */
    private void startVerifyPage(Context context, Map<String, Object> params,
                                 LivenessResult result) {
        if (params != null) {
            // The intent is built before parsing so the activity still starts if parsing throws;
            // the exception is only printed.
            Intent intent = new Intent(context, CollectVerifyActivity.class);
            try {
                // 获取截图数据
                JSONObject dataObj = result.getImageData();
                // A null image object returns before startActivity, so no page opens.
                if (dataObj == null) {
                    return;
                }
                // The "imageData" entry is a JSON array held as a string, e.g. "[\"a\",\"b\"]"
                // becomes {"a", "b"}; a missing entry yields "", which makes the JSONArray
                // constructor throw and lands in the catch.
                String dataJson = dataObj.optString("imageData");
                JSONArray dataArr = new JSONArray(dataJson);
                String[] imageData = new String[dataArr.length()];
                for (int i = 0; i < dataArr.length(); i++) {
                    imageData[i] = dataArr.optString(i);
                }
                // The frames are handed over through the IntentUtil singleton rather than as
                // intent extras.
                IntentUtil.getInstance().setImageArray(imageData);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // verify_token has already been checked to be a non-empty String; recogType must be a
            // String or null, or the cast throws.
            intent.putExtra("verifyToken", (String) params.get("verify_token"));
            intent.putExtra("recogType", (String) params.get("recogType"));
            context.startActivity(intent);
        }
    }

    /**
     * Static, so it can be called without the instance; it only forwards to the SDK's release.
     */
    public static void release() {
        FaceLiveManager.getInstance().release();
    }
}
