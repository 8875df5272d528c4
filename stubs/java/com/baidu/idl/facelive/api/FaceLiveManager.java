// Stand-in for the Baidu FaceLive SDK (com.baidu.idl.facelive.api, camera + native liveness), written from this app's callers.
// The camera and the liveness engine are not here: a "collection" takes the face image from the
// file named by the system property "face.capture.file" and returns it as Base64 of that file.
package com.baidu.idl.facelive.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.facelive.api.callback.InitCallback;
import com.baidu.idl.facelive.api.callback.LivenessCallback;
import com.baidu.idl.facelive.api.entity.FaceLiveConfig;
import com.baidu.idl.facelive.api.entity.InitOption;
import com.baidu.idl.facelive.api.entity.LivenessResult;
import com.baidu.idl.facelive.api.entity.LivenessStatus;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Entry to face liveness.
 */
public class FaceLiveManager {

    /** System property naming the image file a collection returns. */
    public static final String CAPTURE_FILE_PROPERTY = "face.capture.file";

    private static final FaceLiveManager INSTANCE = new FaceLiveManager();

    private FaceLiveConfig faceConfig = new FaceLiveConfig();
    private boolean initialized;

    private FaceLiveManager() {
    }

    public static FaceLiveManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, InitOption initOption, InitCallback callback) {
        initialized = true;
        if (callback != null) {
            callback.onSuccess(0, "init success");
        }
    }

    public FaceLiveConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceLiveConfig faceConfig) {
        if (faceConfig != null) {
            this.faceConfig = faceConfig;
            FaceSDKManager.getInstance().setFaceConfig(faceConfig);
        }
    }

    /**
     * Runs one collection and reports it on the main thread: OK with the image of the capture file,
     * or DetectRemindCodeNoFaceDetected when the file is missing or unreadable.
     */
    public void startFaceLiveness(Activity activity, Bundle extras, final LivenessCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String base64 = readCaptureFile();
                if (base64 == null) {
                    callback.onLivenessStatus(new LivenessStatus(FaceStatusNewEnum.DetectRemindCodeNoFaceDetected,
                            "no face image"));
                    callback.onLivenessResult(new LivenessResult(FaceStatusNewEnum.DetectRemindCodeNoFaceDetected, null));
                    return;
                }
                JSONObject imageData = new JSONObject();
                try {
                    JSONArray images = new JSONArray();
                    images.put(base64);
                    imageData.put("imageData", images);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                callback.onLivenessStatus(new LivenessStatus(FaceStatusNewEnum.OK, "success"));
                callback.onLivenessResult(new LivenessResult(FaceStatusNewEnum.OK, imageData));
            }
        });
    }

    public void release() {
        initialized = false;
    }

    private static String readCaptureFile() {
        String path = System.getProperty(CAPTURE_FILE_PROPERTY);
        if (path == null || path.length() == 0) {
            return null;
        }
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
