/*
 * Test screen for the web pages and a broadcast-based barcode scanner. It shows the device id,
 * lets the user edit a URL and open it through either toBrowserPad or toBrowser, and sends
 * settings broadcasts that switch a scanner service to broadcast output and start a scan. Scan
 * results come back through an iPadRecevier that is registered in onResume, unregistered in
 * onPause, and writes the message into saomaet.
 */
package com.ak.zjjk.zjjkqbc.activity.web;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.config.QBCHostConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.hbzjjkinfo.unifiedplatform.utils.DeviceUtils;

import java.util.HashMap;
import java.util.Map;

public class WebTestActivity extends QBCCommonAppCompatActivity {
     EditText weburlet;
     EditText saomaet;
     iPadRecevier iPadRecevier;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_test);
        initCreate();
    }

    @Override
    protected void init() {
        weburlet = findViewById(R.id.weburlet);
        saomaet = findViewById(R.id.saomaet);
        // Uses the MAC address without colons as the displayed device id.
        String deviceId = DeviceUtils.getMacWithNoColon(this);
        saomaet.setText("设备id："+deviceId);

        //扫码
        iPadRecevier = new iPadRecevier();
        // Each scan result replaces the device-id text in saomaet.
        iPadRecevier.setmQBCCaCallBack(new iPadRecevier.QBCCaCallBack() {
            @Override
            public void CallBack(String code, String msg) {
                saomaet.setText(msg);
                Log.e("WebTestActivity: ", code + msg);
            }
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        QBCAppConfig.ApiUrls.h5Url();
        weburlet.setText(QBCHostConfig.getHost());
        // This second setText replaces the host set just above, so the field starts with the fixed
        // tablet URL.
        weburlet.setText("https://h5.example:12122?source=tablet");
    }

    @Override
    protected void initListener() {

    }

    public void GoWeb(View view) {
        Map<String, Object> map = new HashMap<>();
        // Opens the typed URL with an empty map, so no extra parameters are added.
        QBCUrlH5Config.toBrowserPad(this,weburlet.getText().toString(),map);
    }
    public void GoWebyuansheng(View view) {
        Map<String, Object> map = new HashMap<>();
        QBCUrlH5Config.toBrowser(this,weburlet.getText().toString(),map);
    }

    public void shezhiguangbo(View view) {

        Intent intent = new Intent("com.android.scanner.service_settings");
        // Asks the scanner service to deliver barcodes as broadcasts.
        intent.putExtra("barcode_send_mode", "BROADCAST");
        sendBroadcast(intent);
    }

    public void shezhiguangbomingcheng(View view) {

        Intent intent = new Intent("com.android.scanner.service_settings");
        // The action name set here must match the IntentFilter in onResume, or iPadRecevier never
        // receives results.
        intent.putExtra("action_barcode_broadcast", "com.seuic.scan");
        sendBroadcast(intent);
    }

    /**
     * Sends both settings broadcasts and then the start-scan action.
     */
    public void chuguangsaoma(View view) {
        Intent intent = new Intent("com.android.scanner.service_settings");
        intent.putExtra("barcode_send_mode", "BROADCAST");
        sendBroadcast(intent);

        Intent intents = new Intent("com.android.scanner.service_settings");
        intents.putExtra("action_barcode_broadcast", "com.seuic.scan");
        sendBroadcast(intents);

        Intent intentsx = new Intent("com.scan.onStartScan");
        sendBroadcast(intentsx);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter("com.seuic.scan");
        // Registered on every resume and unregistered in onPause, so results are received only
        // while the screen is in the foreground.
        registerReceiver(iPadRecevier,filter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(iPadRecevier);
    }
}
