// Stand-in for the Baidu face-liveness sample's FaceDetectActivity (com.baidu.aip.fl, camera + native detector), written from this app's callers.
// There is no camera here: the "captured" face is the image file named by the system property
// "face.capture.file".
package com.baidu.aip.fl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Toast;

import com.baidu.aip.fl.utils.ImageSaveUtil;

/**
 * Face capture screen. Extras: "type" (1001 capture only, 1002 capture and check) and "inttype"
 * (camera choice, kept). The face is saved as head_tmp.jpg (ImageSaveUtil). For type 1002 with a
 * registered mFacetoNative, the file path is handed to it and the screen waits for the answer on
 * mNativetoFace: an address (http…, file:…, OSS:…) closes the screen with RESULT_OK and the extra
 * "params" = that address; any other text is shown as the failure and the screen closes with
 * RESULT_CANCELED. Otherwise the screen closes with RESULT_OK at once.
 */
public class FaceDetectActivity extends Activity {

    /** Receives the path of the captured face image. */
    public interface FacetoNative {
        void FacetoNative(String params);
    }

    /** Receives the outcome of the check: the image address or a failure text. */
    public interface NativetoFace {
        void NativetoFace(String params);
    }

    public static FacetoNative mFacetoNative;
    public static NativetoFace mNativetoFace;

    private int type;
    private int inttype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type", 1001);
        inttype = getIntent().getIntExtra("inttype", 0);

        String source = System.getProperty("face.capture.file");
        Bitmap face = source != null ? BitmapFactory.decodeFile(source) : null;
        if (face == null) {
            Toast.makeText(this, "未检测到人脸", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ImageSaveUtil.saveCameraBitmap(this, face, "head_tmp.jpg");
        String path = ImageSaveUtil.loadCameraBitmapPath(this, "head_tmp.jpg");

        if (type == 1002 && mFacetoNative != null) {
            mNativetoFace = new NativetoFace() {
                @Override
                public void NativetoFace(final String params) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isAddress(params)) {
                                Intent data = new Intent();
                                data.putExtra("params", params);
                                setResult(RESULT_OK, data);
                            } else {
                                Toast.makeText(FaceDetectActivity.this, params, Toast.LENGTH_SHORT).show();
                                setResult(RESULT_CANCELED);
                            }
                            finish();
                        }
                    });
                }
            };
            mFacetoNative.FacetoNative(path);
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    private static boolean isAddress(String text) {
        return text != null && (text.startsWith("http") || text.startsWith("file:") || text.startsWith("OSS:"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mNativetoFace = null;
    }
}
