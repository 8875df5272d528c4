/*
 * Runs an SMS-code password reset in three network steps: send a code to the phone, check the new
 * password's strength, then submit phone, code and password. Each step starts only from the
 * previous step's success or the button click before it. The type extra, "0" by default, chooses
 * the code-sending endpoint and whether the phone field is pre-filled and locked. The 60-second
 * button countdown is kept in a field so onDestroy can cancel it.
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

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.InputMethodUtil;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCLogin_Presenter;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;

import org.json.JSONException;

/**
 * Sets a new password with an SMS code. Type "0": the logged-in user changes the password (the
 * phone is the user's own); type "1": forgotten or weak password from the login screen (the phone
 * is typed in).
 */
public class QBCMYSetMiMaYZmActivity extends com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity {

    EditText et_phone, et_code, mima_et_new_1, mima_et_new_2;
    TextView tv_getcode, tv_xgmima;
    /**
     * Defaults to "0", so an intent without the extra behaves as the logged-in change: the phone
     * is pre-filled and locked, and the code is sent through Getsend.
     */
    String type = "0";
    QBCMySet_Presenter qbcMySet_presenter;
    QBCLogin_Presenter qbcLogin_presenter;
    /**
     * Null until a code has been sent successfully. Each send makes a new timer, and onDestroy
     * cancels only the latest one.
     */
    CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_qbcmyset_mi_ma_yzm);
        // Both presenters are created before initCreate, so no handler set up afterwards can reach
        // a null presenter.
        qbcMySet_presenter = new QBCMySet_Presenter(this);
        qbcLogin_presenter = new QBCLogin_Presenter(this);
        initCreate();
    }

    @Override
    protected void init() {
        // A missing extra keeps "0". Any other string, "1" included, takes the login-screen path
        // wherever type is compared with "0".
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }
    }

    @Override
    protected void initView() {
        et_phone = findViewById(R.id.et_phone);
        et_code = findViewById(R.id.et_code);
        mima_et_new_1 = findViewById(R.id.mima_et_new_1);
        mima_et_new_2 = findViewById(R.id.mima_et_new_2);
        tv_getcode = findViewById(R.id.tv_getcode);
        tv_xgmima = findViewById(R.id.tv_xgmima);
    }

    @Override
    protected void initData() {
        if ("0".equals(type)) {
            // The phone comes from the stored user and the field is disabled, so both the code and
            // the reset go to the account's own number.
            et_phone.setText(QBCUserInfoBean.getQBCUserInfoBean(this).getPhone());
            et_phone.setEnabled(false);
        }
    }

    @Override
    protected void initListener() {
        tv_getcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendCode();
            }
        });
        tv_xgmima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodUtil.closeSoftKeyboard(QBCMYSetMiMaYZmActivity.this);
                // The checks run in order and stop at the first failure. Phone and code are
                // trimmed but the passwords are not, so a password of spaces counts as entered and
                // must match exactly, spaces included.
                if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                    ToastCenterUtils.toastCentershow("请输入手机号");
                } else if (TextUtils.isEmpty(et_code.getText().toString().trim())) {
                    ToastCenterUtils.toastCentershow("请输入验证码");
                } else if (TextUtils.isEmpty(mima_et_new_1.getText().toString()) || TextUtils.isEmpty(mima_et_new_2.getText().toString())) {
                    ToastCenterUtils.toastCentershow("请输入密码");
                } else if (!mima_et_new_1.getText().toString().equals(mima_et_new_2.getText().toString())) {
                    ToastCenterUtils.toastCentershow("密码不一致");
                } else {
                    // The strength check starts only when all four checks pass, and the reset
                    // itself waits for its reply.
                    JiaoYan();
                }
            }
        });
    }

    /**
     * 发送验证码: logged in (type "0") through Getsend, otherwise through the login captchasend.
     */
    private void sendCode() {
        // An empty phone returns before the progress dialog opens, so no dialog is left showing.
        String phone = et_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastCenterUtils.toastCentershow("请输入手机号");
            return;
        }
        showProgressDialog();
        // One subscriber serves both endpoints. Either outcome closes the dialog, and only success
        // starts the countdown, so a failed send leaves the button usable.
        SubscriberNetWork<Object> subscriber = new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(s);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow("验证码已发送");
                startCountDown();
            }
        };
        if ("0".equals(type)) {
            qbcLogin_presenter.Getsend(phone, "", subscriber);
        } else {
            qbcLogin_presenter.captchasend(phone, "", subscriber);
        }
    }

    private void startCountDown() {
        // The button stays disabled until onFinish, which blocks another send during the
        // countdown.
        tv_getcode.setEnabled(false);
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division of the remaining milliseconds: 59400 ms shows "59s".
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

    /**
     * 密码校验, then the reset.
     */
    private void JiaoYan() {
        // The first password is sent trimmed for the strength check, while resetBySms later sends
        // the second one as typed. No progress dialog is shown for this step, and an error only
        // shows a toast.
        qbcMySet_presenter.MIMA_jy(mima_et_new_1.getText().toString().trim(), new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                ToastCenterUtils.toastCentershow(s);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                // The reply is turned back into text and parsed as MIMQJYBean. Level "1" stops
                // with a toast, and any other level, null included, goes on to resetBySms.
                MIMQJYBean mIMQJYBean = GsonUtils.getGson().fromJson(o.toString(), MIMQJYBean.class);
                if ("1".equals(mIMQJYBean.getLevel())) {
                    ToastCenterUtils.toastCentershow("密码过弱，应至少包含汉字、大小写字母、数字和特殊字符");
                } else {
                    resetBySms();
                }
            }
        });
    }

    /**
     * 验证码修改密码
     */
    private void resetBySms() {
        showProgressDialog();
        // The body takes the phone and code trimmed, and the password from the second field
        // untrimmed.
        QBCResetBySmsBody qbcResetBySmsBody = new QBCResetBySmsBody();
        qbcResetBySmsBody.phone = et_phone.getText().toString().trim();
        qbcResetBySmsBody.captcha = et_code.getText().toString().trim();
        qbcResetBySmsBody.password = mima_et_new_2.getText().toString();
        qbcMySet_presenter.resetBySms(qbcResetBySmsBody, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(s);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow("修改完成");
                // The screen closes only on success; after an error it stays open with its input
                // so the user can try again.
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a running countdown so its callbacks stop updating the destroyed screen's
        // button. The field is null when no code was ever sent.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * type "0": change the password of the logged-in user; "1": reset from the login screen.
     */
    public static void toActivityQBCMYSetMiMaActivity(@NonNull Context context, @NonNull Class<?> cls, String type) {
        // cls is the activity class to open, and type travels in the "type" extra that init reads.
        Intent intent = new Intent(context, cls);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
