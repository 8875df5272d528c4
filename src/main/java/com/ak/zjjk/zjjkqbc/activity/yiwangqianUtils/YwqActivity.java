/*
 * Shows the doctor's CA certificate state and switches no-password signing on or off. initData
 * asks the presenter for the CA record, keeps it in caBean and copies its signNoSecret into the
 * static QBCAppConfig.QBCCaNoSecret flag. The two buttons call setNoSecret with "1" or "0".
 * setNoSecret needs a caBean from a successful lookup, posts the switch and then calls initData
 * again, so the label and the shared flag show the server's answer rather than the requested
 * value.
 */
package com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.github.lazylibrary.util.StringUtils;

import org.json.JSONException;

/**
 * 处方签名 / 签章设置 (Hebei CA): the doctor's CA record (cadoctorgetByUser) with the certificate
 * state and the no-password signing switch (setNoSecret).
 */
public class YwqActivity extends QBCCommonAppCompatActivity {

    QBCTitleView title_view;
    TextView tv_state;
    TextView tv_down;
    TextView tv_clear;
    QBCNewYwq_Presenter presenter;
    /**
     * Holds the last record returned by cadoctorgetByUser. It is null before the first successful
     * reply, and setNoSecret refuses to act while it is null or has a blank certSubjectId.
     */
    QBCCagetByUserBean caBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_ywq);
        title_view = findViewById(R.id.title_view);
        tv_state = findViewById(R.id.tv_state);
        tv_down = findViewById(R.id.tv_down);
        tv_clear = findViewById(R.id.tv_clear);
        presenter = new QBCNewYwq_Presenter(this);
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        title_view.getTvTitle().setText("处方签名设置");
        tv_down.setText("开启免密签名");
        tv_clear.setText("关闭免密签名");
    }

    @Override
    protected void initData() {
        showProgressDialog();
        presenter.cadoctorgetByUser(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                caBean = GsonUtils.getGson().fromJson(o.toString(), QBCCagetByUserBean.class);
                // A missing record or a blank subject id means no certificate: the label reads
                // 未开通, and both buttons will only show a toast.
                if (caBean == null || StringUtils.isBlank(caBean.getCertSubjectId())) {
                    tv_state.setText("证书状态：未开通");
                    return;
                }
                // Any value other than "1", null included, counts as off. The flag is a static
                // field, so its value outlives this screen.
                QBCAppConfig.QBCCaNoSecret = "1".equals(caBean.getSignNoSecret());
                // Example: signNoSecret "1" gives "证书状态：已开通（免密签名）", while "0" gives "证书状态：已开通".
                tv_state.setText("证书状态：已开通" + (QBCAppConfig.QBCCaNoSecret ? "（免密签名）" : ""));
            }
        });
    }

    @Override
    protected void initListener() {
        tv_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNoSecret("1");
            }
        });
        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNoSecret("0");
            }
        });
    }

    private void setNoSecret(String signNoSecret) {
        // Same test as in initData, so no request goes out without a subject id to name the
        // certificate.
        if (caBean == null || StringUtils.isBlank(caBean.getCertSubjectId())) {
            ToastCenterUtils.toastCentershow("未开通河北CA权限");
            return;
        }
        QBCCasetNoSecretBody body = new QBCCasetNoSecretBody();
        body.certSubjectId = caBean.getCertSubjectId();
        body.signNoSecret = signNoSecret;
        showProgressDialog();
        presenter.setNoSecret(body, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                // Reload instead of assuming the switch took effect, so the label and
                // QBCCaNoSecret follow the server.
                initData();
            }
        });
    }

    /**
     * Starts the given class with no extras.
     */
    public static void toActivity(@NonNull Context context, @NonNull Class<?> cls) {
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }
}
