/*
 * Confirms closing the account. Cancel only finishes the screen, while confirm calls the
 * presenter's logoff with a progress dialog up. On success it shows a toast, posts
 * ForceLogoutEvent on the default EventBus and finishes. On failure it shows the returned message
 * and stays open. Views and the presenter are set in onCreate before initCreate runs.
 */
package com.ak.zjjk.zjjkqbc.activity.main.myset;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.EventCommonBiz;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * 注销账号: after confirmation the account is closed (uaa/auth/logoff) and the app goes back to
 * the login screen (ForceLogoutEvent).
 */
public class QBCMySetOffActivity extends QBCCommonAppCompatActivity {

    QBCTitleView title_view;
    TextView tv_ok;
    TextView tv_cancel;
    QBCMySet_Presenter qbcMySet_presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_qbcmy_set_off);
        title_view = findViewById(R.id.title_view);
        tv_ok = findViewById(R.id.tv_ok);
        tv_cancel = findViewById(R.id.tv_cancel);
        // Created before initCreate, so the confirm handler has a presenter when it is clicked.
        qbcMySet_presenter = new QBCMySet_Presenter(this);
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        title_view.getTvTitle().setText("注销账号");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens before the call and each callback closes it.
                showProgressDialog();
                qbcMySet_presenter.logoff(new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String errorInfo) {
                        dismissProgressDialog();
                        // The screen stays open after an error, so the user can confirm again or
                        // cancel.
                        ToastCenterUtils.toastCentershow(errorInfo);
                    }

                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow("账号已注销");
                        // Posting the event hands the rest of the logout to its subscribers; this
                        // screen only closes itself afterwards.
                        EventBus.getDefault().post(new EventCommonBiz.ForceLogoutEvent());
                        finish();
                    }
                });
            }
        });
    }

    public static void toActivityQBCMySetOffActivity(@NonNull Context context, @NonNull Class<?> cls) {
        // cls is the class to open; no extras are passed.
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }
}
