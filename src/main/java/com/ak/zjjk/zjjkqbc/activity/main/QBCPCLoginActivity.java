/*
 * Confirms or cancels a PC login for the ticket passed in the launching Intent. init copies the
 * ticket extra. The OK button sends grant(ticket) with a progress dialog: on success it toasts and
 * finishes, and on error it toasts and stays open so the doctor can try again. The cancel text and
 * the title's back view both call cancel(), which sends cancelGrant and finishes whether that
 * request succeeds or fails.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;

import org.json.JSONException;

/**
 * 电脑端登录确认: after the PC login code is scanned (ticket from uaa/auth/scan/bind), the doctor
 * grants or cancels the PC login.
 */
public class QBCPCLoginActivity extends QBCCommonAppCompatActivity {

    QBCTitleView title_view;
    TextView tv_ok;
    TextView tv_cancel;
    QBCMain_Presenter qbcMain_presenter;
    /**
     * Starts as "" so grant and cancelGrant get a non-null string even when the Intent has no
     * ticket extra.
     */
    String ticket = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views and presenter are assigned before initCreate() so they already exist for
        // anything it runs.
        setContentView(R.layout.qbc_activity_pc_login);
        title_view = findViewById(R.id.title_view);
        tv_ok = findViewById(R.id.tv_ok);
        tv_cancel = findViewById(R.id.tv_cancel);
        qbcMain_presenter = new QBCMain_Presenter(this);
        initCreate();
    }

    @Override
    protected void init() {
        // A null extra leaves ticket at "".
        if (getIntent().getStringExtra("ticket") != null) {
            ticket = getIntent().getStringExtra("ticket");
        }
    }

    @Override
    protected void initView() {
        title_view.getTvTitle().setText("电脑端登录");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDialog();
                qbcMain_presenter.grant(ticket, new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String errorInfo) {
                        // The dialog is closed before the toast so the screen is usable again for
                        // a retry.
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow(errorInfo);
                    }

                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow("登录成功");
                        // Only a successful grant closes the screen.
                        finish();
                    }
                });
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        title_view.getBackTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }

    /**
     * Shows no dialog and ignores the error text, so the screen closes even if the cancel request
     * fails.
     */
    private void cancel() {
        qbcMain_presenter.cancelGrant(ticket, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                finish();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                finish();
            }
        });
    }

    /**
     * The caller supplies the class to start. The ticket goes under the "ticket" key that init
     * reads.
     */
    public static void toActivityQBCPCLoginActivity(@NonNull Context context, @NonNull Class<?> cls, String ticket) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("ticket", ticket);
        context.startActivity(intent);
    }
}
