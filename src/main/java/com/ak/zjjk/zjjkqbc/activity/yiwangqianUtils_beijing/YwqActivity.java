/*
 * Shows whether the BJCA signing certificate is on this device and lets the doctor download or
 * remove it. showState asks the SDK's existsCert directly. It runs on load, on every onResume and
 * after clearing. Downloading goes through YwqUtils.existsCertWithDown, which reports the outcome
 * only as a toast, so the label catches up at the next showState.
 */
package com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils_beijing;

import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.YwqUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;

import cn.org.bjca.sdk.core.kit.BJCASDK;

/**
 * 处方签名设置 (BJCA 医网签): shows whether the signing certificate is on this device, downloads it
 * (YwqUtils.existsCertWithDown) or removes it (YwqUtils.clearCert).
 */
public class YwqActivity extends QBCCommonAppCompatActivity {

    QBCTitleView title_view;
    TextView tv_state;
    TextView tv_down;
    TextView tv_clear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_ywq);
        title_view = findViewById(R.id.title_view);
        tv_state = findViewById(R.id.tv_state);
        tv_down = findViewById(R.id.tv_down);
        tv_clear = findViewById(R.id.tv_clear);
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        title_view.getTvTitle().setText("处方签名设置");
    }

    @Override
    protected void initData() {
        showState();
    }

    private void showState() {
        tv_state.setText(BJCASDK.getInstance().existsCert(this) ? "证书状态：已下载" : "证书状态：未下载");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here picks up a download that finished while this screen was in the
        // background or covered, because the download callback does not touch the label.
        showState();
    }

    @Override
    protected void initListener() {
        tv_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // false means a download was just started; only true, meaning the certificate was
                // already there, gets this toast.
                if (YwqUtils.existsCertWithDown(YwqActivity.this)) {
                    ToastCenterUtils.toastCentershow("证书已下载");
                }
            }
        });
        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YwqUtils.clearCert(YwqActivity.this);
                // Re-read at once so the label switches to 未下载 without waiting for onResume.
                showState();
            }
        });
    }

    public static void toActivity(@NonNull Context context, @NonNull Class<?> cls) {
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }
}
