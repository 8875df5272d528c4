/*
 * Changes the account phone in two steps. The code button sends an SMS code to the typed number
 * and locks itself for 60 seconds. The confirm button then submits phone and code through
 * setupdate. Only after that succeeds is the new phone written into the stored QBCUserInfoBean and
 * the screen closed, so a failure leaves the stored profile as it was. onDestroy cancels the
 * countdown held in the timer field.
 */
package com.ak.zjjk.zjjkqbc.activity.main.myset;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCLogin_Presenter;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;

import org.json.JSONException;

/**
 * 修改手机号: a code is sent to the new number (Getsend) and the number is changed with it
 * (uaa/auth/phone/update); the stored user gets the new phone.
 */
public class QBCXiuGaiActivity extends QBCCommonAppCompatActivity {

    QBCTitleView title_view;
    EditText et_phone, et_code;
    TextView tv_getcode, tv_ok;
    QBCMySet_Presenter qbcMySet_presenter;
    QBCLogin_Presenter qbcLogin_presenter;
    /**
     * Null until the first successful send, and replaced on each later one.
     */
    CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_xiugai);
        title_view = findViewById(R.id.title_view);
        et_phone = findViewById(R.id.et_phone);
        et_code = findViewById(R.id.et_code);
        tv_getcode = findViewById(R.id.tv_getcode);
        tv_ok = findViewById(R.id.tv_ok);
        qbcMySet_presenter = new QBCMySet_Presenter(this);
        qbcLogin_presenter = new QBCLogin_Presenter(this);
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        title_view.getTvTitle().setText("修改手机号");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        tv_getcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty number stops before the dialog opens. No format check is done here.
                String phone = et_phone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastCenterUtils.toastCentershow("请输入新手机号");
                    return;
                }
                showProgressDialog();
                // Both callbacks close the dialog, and only success starts the countdown, so a
                // failed send leaves the button usable.
                qbcLogin_presenter.Getsend(phone, "", new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String errorInfo) {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow(errorInfo);
                    }

                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow("验证码已发送");
                        startCountDown();
                    }
                });
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declared final so the success callback stores exactly the number that was
                // submitted, even if the field is edited while the request runs.
                final String phone = et_phone.getText().toString().trim();
                String code = et_code.getText().toString().trim();
                // If either value is empty after trimming, the submit stops with one shared
                // message and no request is made.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                    ToastCenterUtils.toastCentershow("请输入手机号和验证码");
                    return;
                }
                hideKeyboard();
                showProgressDialog();
                QBCSetUpdateBody body = new QBCSetUpdateBody();
                body.phone = phone;
                body.captcha = code;
                qbcMySet_presenter.setupdate(body, new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String errorInfo) {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow(errorInfo);
                    }

                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        dismissProgressDialog();
                        // The stored bean is loaded fresh, only its phone is replaced, and it is
                        // saved again. Screens that read the stored user, such as the profile
                        // page, then see the new number.
                        QBCUserInfoBean bean = QBCUserInfoBean.getQBCUserInfoBean(QBCXiuGaiActivity.this);
                        bean.setPhone(phone);
                        QBCUserInfoBean.setQBCUserInfoBean(QBCXiuGaiActivity.this, bean);
                        ToastCenterUtils.toastCentershow("修改成功");
                        // The screen closes only after the stored phone is updated; an error
                        // leaves it open for another try.
                        finish();
                    }
                });
            }
        });
    }

    private void startCountDown() {
        tv_getcode.setEnabled(false);
        // Runs 60000 ms in 1000 ms steps, and the label shows whole seconds left, so 45200 ms
        // gives "45s". onFinish restores the text and re-enables the button.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_getcode.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                tv_getcode.setEnabled(true);
                tv_getcode.setText("获取验证码");
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so it no longer updates this screen's button once the screen
        // is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public static void toActivity(@NonNull Context context, @NonNull Class<?> cls) {
        // cls is the class to open; no extras are passed.
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }
}
