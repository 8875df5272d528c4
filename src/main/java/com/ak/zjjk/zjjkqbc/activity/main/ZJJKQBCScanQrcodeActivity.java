/*
 * A full-screen scanner screen that reads QR codes only. The camera opens in onStart, stops in
 * onStop and is released in onDestroy. The first successful scan vibrates, posts the text on the
 * default EventBus as a QRResultEventBusBean and closes the screen, so callers get the result
 * through a subscriber rather than an activity result. An optional "param" extra sets the title,
 * and one exact value also shows a link to a web page.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.ak.commonlibrary.thirdparty.zxing.QRResultEventBusBean;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.utils.QBCImmersionBarUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ZJJKQBCScanQrcodeActivity extends AppCompatActivity implements QRCodeView.Delegate {
    private static final String TAG = ZJJKQBCScanQrcodeActivity.class.getSimpleName();
    private static final int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 666;    //从相册中选择二维码图片
    private ZXingView mZXingView;
    private TextView common_back;
    private TextView title;
    private AutoLinearLayout hexiaoly;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // 常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // On API 19 and 20 the status bar stays translucent. From API 21 that flag is cleared and
        // replaced by transparent bars drawn by the window, with the layout extending under both
        // bars.
        if (Build.VERSION.SDK_INT >= 19) {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);//状态栏颜色
            window.setNavigationBarColor(Color.TRANSPARENT);//底部导航栏颜色
        }


        setContentView(R.layout.zjjk_activity_zxing_qbc);

        QBCImmersionBarUtil.WhitestatusBarfitsSystemWindows_full(this);

        mZXingView = (ZXingView) findViewById(R.id.zxingview);
        mZXingView.setType(BarcodeType.ONLY_QR_CODE, null);//设置二位码识别类型
        mZXingView.changeToScanQRCodeStyle();//设置为二维码扫描
        // This activity receives the success and camera-error callbacks below.
        mZXingView.setDelegate(this);

        common_back = (TextView) findViewById(R.id.common_back);
        common_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        title = (TextView) findViewById(R.id.title);

        hexiaoly = (AutoLinearLayout) findViewById(R.id.hexiaoly);
        hexiaoly.setVisibility(View.GONE);

        // Without the extra, the layout's own title stays and the link stays hidden.
        if (getIntent().getStringExtra("param") != null){
            title.setText(""+getIntent().getStringExtra("param"));

            // The match is an exact string comparison, so only this value shows the write-off
            // link.
            if (getIntent().getStringExtra("param").equals("服务权益核销")){
                hexiaoly.setVisibility(View.VISIBLE);
                hexiaoly.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The map is empty, so the page opens with no extra parameters.
                        Map<String, Object> map = new HashMap<>();
                        QBCUrlH5Config.toBrowser(ZJJKQBCScanQrcodeActivity.this, "/qbc/writeoff-record", map);

                    }
                });
            }
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Opening the camera on every start, paired with stopCamera in onStop, frees the camera
        // while the screen is in the background.
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    @Override
    protected void onStop() {
        mZXingView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy();
        super.onDestroy();
    }


    /**
     * 震动
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 ms. Vibrator.vibrate requires the VIBRATE permission.
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();


        EventBus.getDefault().post(new QRResultEventBusBean<String>(result, new Bundle()));
        finish();

    }

    /**
     * Changes in brightness are ignored.
     */
    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    /**
     * A failure to open the camera is ignored and the screen stays open.
     */
    @Override
    public void onScanQRCodeOpenCameraError() {
    }

    /**
     * Starts the scanner without a title parameter. No result is requested, because the scan
     * arrives through EventBus.
     */
    public static void toActivity(Activity activity){
        activity.startActivity(new Intent(activity, ZJJKQBCScanQrcodeActivity.class));
    }

    /**
     * The param value becomes the title and decides whether the write-off link appears.
     */
    public static void toActivity(Activity activity, String param){
        activity.startActivity(new Intent(activity, ZJJKQBCScanQrcodeActivity.class).putExtra("param", param));
    }

}
