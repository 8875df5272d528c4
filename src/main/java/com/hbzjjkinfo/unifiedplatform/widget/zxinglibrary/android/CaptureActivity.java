/*
 * Runs a camera preview that scans for QR codes only and returns the first decoded text to the
 * caller. The camera runs between onStart and onStop, and decode results come back to this
 * activity as the view's delegate. On a success it beeps and vibrates if the passed ZxingConfig
 * says to, sets RESULT_OK with the text under "codedContent", and finishes. A missing config falls
 * back to the defaults, which turn both beep and vibration on.
 */
package com.hbzjjkinfo.unifiedplatform.widget.zxinglibrary.android;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.hbzjjkinfo.unifiedplatform.widget.zxinglibrary.bean.ZxingConfig;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

/**
 * 类描述: 扫码页面。识别到二维码后按配置响铃/震动，以 RESULT_OK 返回，结果在 "codedContent"
 */
public class CaptureActivity extends AppCompatActivity implements QRCodeView.Delegate {

    public static final String KEY_CONFIG = "zxingConfig";
    public static final String CODED_CONTENT = "codedContent";

    private ZXingView mZXingView;
    private ZxingConfig config;
    private ToneGenerator toneGenerator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen awake while the camera searches for a code.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.unified_activity_capture);
        config = (ZxingConfig) getIntent().getSerializableExtra(KEY_CONFIG);
        if (config == null) {
            config = new ZxingConfig();
        }
        TextView backTv = (TextView) findViewById(R.id.capture_back);
        backTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mZXingView = (ZXingView) findViewById(R.id.capture_zxingview);
        // Only QR codes are decoded; null passes no extra decode hints.
        mZXingView.setType(BarcodeType.ONLY_QR_CODE, null);
        mZXingView.changeToScanQRCodeStyle();
        mZXingView.setDelegate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        // Stopping the camera when the page is hidden frees it for other apps and for the next
        // onStart.
        mZXingView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy();
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        if (config.isPlayBeep()) {
            if (toneGenerator == null) {
                // Created on the first success and kept until onDestroy releases it; volume 80 is
                // on ToneGenerator's 0 to 100 scale.
                toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80);
            }
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        }
        if (config.isShake()) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(200);
            }
        }
        Intent intent = new Intent();
        intent.putExtra(CODED_CONTENT, result);
        // The result must be set before finish so that it reaches the caller's onActivityResult.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
    }
}
