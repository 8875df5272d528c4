/*
 * A password-change screen that shows the user's phone number and three masked password fields,
 * each with an eye icon that toggles visibility. A tap on the change button checks locally that
 * the two new entries are filled in and match. It then asks the server to rate the new password's
 * strength (JiaoYan), and only if that passes does it send the update (setMiMa), closing the
 * screen on success. A separate link leaves for the verification-code route.
 */
package com.ak.zjjk.zjjkqbc.activity.main.myset;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.InputMethodUtil;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTintUtil;

import org.json.JSONException;

public class QBCMYSetMiMaActivity extends QBCCommonAppCompatActivity {

    /**
     * gzltips is shown only for the QBC_GZL app type.
     */
    TextView textView_zh,gzltips;
    TextView tv_xgmima;
    EditText editText_old, editText_mima1, editText_mima2;
    QBCMySet_Presenter qbcMySet_presenter;

    ImageView imageView_old,imageView_mm1,imageView_mm2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_qbcmyset_mi_ma);
        qbcMySet_presenter = new QBCMySet_Presenter(this);
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        gzltips = findViewById(R.id.gzltips);
        // Hidden by default, then made visible only when the app type equals QBC_GZL.
        gzltips.setVisibility(View.GONE);
        if(QBCAppConfig.getappType().equals(QBCAppConfig.QBC_GZL)){
            gzltips.setVisibility(View.VISIBLE);
        }
        textView_zh = findViewById(R.id.mima_tv_1);


        editText_old = findViewById(R.id.mima_et_old);
        editText_mima1 = findViewById(R.id.mima_et_new_1);
        editText_mima2 = findViewById(R.id.mima_et_new_2);

        // All three fields get the same input type and are then masked, so every field starts with
        // hidden text.
        editText_old.setInputType(160);
        editText_mima1.setInputType(160);
        editText_mima2.setInputType(160);
        editText_old.setTransformationMethod(PasswordTransformationMethod.getInstance());
        editText_mima1.setTransformationMethod(PasswordTransformationMethod.getInstance());
        editText_mima2.setTransformationMethod(PasswordTransformationMethod.getInstance());



        tv_xgmima = findViewById(R.id.tv_xgmima);

        imageView_old = findViewById(R.id.MiMa_old);
        imageView_mm1 = findViewById(R.id.MiMa_1);
        imageView_mm2 = findViewById(R.id.MiMa_2);



        // Each field starts with the "off" eye image, matching its masked text. setmima also needs
        // each icon to carry a tag that parses as an integer, and this method sets none.
        imageView_old.setImageDrawable(QBCTintUtil.tintDrawable(this,R.mipmap.qbc_dl_yan_off ,R.color.qbc_main));
        imageView_mm1.setImageDrawable(QBCTintUtil.tintDrawable(this,R.mipmap.qbc_dl_yan_off ,R.color.qbc_main));
        imageView_mm2.setImageDrawable(QBCTintUtil.tintDrawable(this,R.mipmap.qbc_dl_yan_off ,R.color.qbc_main));

    }

    @Override
    protected void initData() {
        // The phone number from the stored user info is shown as the account.
        textView_zh.setText(QBCUserInfoBean.getQBCUserInfoBean(this).getPhone());

    }

    @Override
    protected void initListener() {
        findViewById(R.id.yzmxg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the verification-code route with "0" and closes this screen, so back
                // navigation skips it.
                QBCMYSetMiMaYZmActivity.toActivityQBCMYSetMiMaActivity(QBCMYSetMiMaActivity.this,QBCMYSetMiMaYZmActivity.class,"0");
                finish();
            }
        });

        tv_xgmima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the two new-password fields are checked here; the old password goes to the
                // server as typed, even if empty.
                if (TextUtils.isEmpty(editText_mima1.getText().toString()) || TextUtils.isEmpty(editText_mima2.getText().toString())) {
                    InputMethodUtil.closeSoftKeyboard(QBCMYSetMiMaActivity.this);
                    ToastCenterUtils.toastCentershow("请输入密码");
                } else {
                    // The comparison uses untrimmed text. JiaoYan later sends the trimmed first
                    // entry for the strength check, while setMiMa sends the untrimmed second one.
                    if (editText_mima1.getText().toString().equals(editText_mima2.getText().toString())) {
                        JiaoYan();
                    } else {
                        InputMethodUtil.closeSoftKeyboard(QBCMYSetMiMaActivity.this);
                        ToastCenterUtils.toastCentershow("密码不一致");
                    }
                }
            }
        });

        // Each eye icon toggles only its own field.
        imageView_old.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setmima(editText_old,imageView_old);
            }
        });


        imageView_mm2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setmima(editText_mima2,imageView_mm2);
            }
        });


        imageView_mm1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setmima(editText_mima1,imageView_mm1);
            }
        });
    }

    /**
     * A plain launch with no extras.
     */
    public static void toActivityQBCMYSetMiMaActivity(@NonNull Context context, @NonNull Class<?> cls) {
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }


    /**
     * 修改密码
     */
    private void setMiMa() {
        // Both callbacks close the progress dialog opened here, on success and on failure.
        showProgressDialog();

        QBCMiMaupdateBody qbcMiMaupdateBody = new QBCMiMaupdateBody();
        qbcMiMaupdateBody.oldPassword = editText_old.getText().toString();
        // newPassword comes from the second field, which matched the first when the click check
        // passed.
        qbcMiMaupdateBody.newPassword = editText_mima2.getText().toString();
        qbcMySet_presenter.MiMaupdate(qbcMiMaupdateBody, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                InputMethodUtil.closeSoftKeyboard(QBCMYSetMiMaActivity.this);
                ToastCenterUtils.toastCentershow(s);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                InputMethodUtil.closeSoftKeyboard(QBCMYSetMiMaActivity.this);
                ToastCenterUtils.toastCentershow("修改完成");
                finish();
            }
        });
    }

    /***
     * 设置查看密码
     */
    private void setmima(EditText editText, ImageView imageView) {
        // Tag 1 means masked: one tap sets tag 2 and shows the text, and the next tap sets tag 1
        // and masks it again. Any value other than 1 is treated as visible and switches back to
        // masked.
        int isSee = Integer.parseInt(imageView.getTag().toString());
        if (isSee == 1) {
            imageView.setTag(2);
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            imageView.setImageDrawable(QBCTintUtil.tintDrawable(this,R.mipmap.qbc_dl_yan_ok ,R.color.qbc_main));
        } else {
            imageView.setTag(1);
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            imageView.setImageDrawable(QBCTintUtil.tintDrawable(this,R.mipmap.qbc_dl_yan_off ,R.color.qbc_main));
        }
    }

    /**
     * 密码校验
     */
    private void JiaoYan() {
        // A strength check on the trimmed first entry. On error only a toast appears and no update
        // is sent.
        qbcMySet_presenter.MIMA_jy(editText_mima1.getText().toString().trim(), new SubscriberNetWork<Object>() {

            @Override
            public void showErrorInfo(String s) {
                InputMethodUtil.closeSoftKeyboard(QBCMYSetMiMaActivity.this);
                ToastCenterUtils.toastCentershow(s);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                MIMQJYBean mIMQJYBean = GsonUtils.getGson().fromJson(o.toString(), MIMQJYBean.class);
                // Only level "1" stops the change with the weak-password toast. Any other level,
                // including a null one, goes on to setMiMa.
                if ("1".equals(mIMQJYBean.getLevel())) {
                    InputMethodUtil.closeSoftKeyboard(QBCMYSetMiMaActivity.this);
                    ToastCenterUtils.toastCentershow("密码过弱，应至少包含汉字、大小写字母、数字和特殊字符");
                } else {
                    // The update runs only after the strength check passes, so the order is local
                    // checks, then strength check, then update.
                    setMiMa();
                }
            }
        });
    }
}
