/*
 * Settings screen for a doctor's auto-check switch. Each onResume fetches the current setting
 * through getData, which stores the signature URL and sets the switch icon and both flag fields.
 * Tapping the switch needs a stored signature. Without one, a popup opens the H5 signature page.
 * On return, onResume fetches again and picks up the new URL. With a signature, Set sends the next
 * value in AutoCheckFlag and then calls getData, so the icon follows the server's state.
 */
package com.ak.zjjk.zjjkqbc.activity.main.daigou;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class QBCDaiGouPeiZhiActivity extends QBCCommonAppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcdai_gou_pei_zhi);
        initCreate();
    }

    // Value sent on the next toggle, i.e. the opposite of the current setting
    public String AutoCheckFlag = "1";
    ImageView imageView_pz;
    QBCDaiGoui_Presenter qbcDaiGoui_presenter;
    /**
     * Static copy of the server's current flag, readable without an instance. It keeps its last
     * value after this screen closes.
     */
    public static String autoCheckflag = "0";
    /**
     * Stays empty until the first successful fetch, so a tap on the switch before that shows the
     * signature prompt.
     */
    private String doctorSignUrl = "";
    TextView textView_qm;

    @Override
    protected void init() {
        qbcDaiGoui_presenter = new QBCDaiGoui_Presenter(this);
        imageView_pz = findViewById(R.id.iv_pz);
        textView_qm = findViewById(R.id.tv_qm);

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        imageView_pz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty URL counts as no signature. In that case the toggle request is
                // not sent and the method returns after showing the popup.
                if (TextUtils.isEmpty(doctorSignUrl)) {
                    QBCBasePop basePop = new QBCBasePop(QBCDaiGouPeiZhiActivity.this);
                    basePop.neirong.setText("您未配置签名，请先配置签名");
                    basePop.queding.setText("去签名");
                    basePop.queding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            Map<String, Object> map = new HashMap<>();

                            // The signature page gets no parameters. When it closes, this activity
                            // resumes and getData reloads doctorSignUrl.
                            QBCUrlH5Config.toBrowser(QBCDaiGouPeiZhiActivity.this, "/qbc/signature", map);
                        }
                    });
                    basePop.showPopupWindow();
                    return;
                }
                Set();
            }
        });
        textView_qm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Map<String, Object> map = new HashMap<>();
                QBCUrlH5Config.toBrowser(QBCDaiGouPeiZhiActivity.this, "/qbc/signature", map);

            }
        });
    }

    private void getData() {
        showProgressDialog();
        qbcDaiGoui_presenter.getPeiZhi(new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                QBCPeiZhiBean zhiBean = GsonUtils.getGson().fromJson(o.toString(), QBCPeiZhiBean.class);
                doctorSignUrl = zhiBean.getDoctorSignUrl();
                // Only the exact string "0" counts as off. Any other value, including null, falls
                // to the else branch and shows the switch as on.
                if ("0".equals(zhiBean.getAutoCheckFlag())) {
                    imageView_pz.setImageDrawable(getResources().getDrawable(R.mipmap.qbc_ffgl_icon_switch_off));
                    AutoCheckFlag = "1";
                    autoCheckflag = "0";

                } else {
                    imageView_pz.setImageDrawable(getResources().getDrawable(R.mipmap.qbc_ffgl_icon_switch_on));
                    AutoCheckFlag = "0";
                    autoCheckflag = "1";
                }
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                // On a failed fetch, doctorSignUrl, the icon and both flags keep their previous
                // values.
                dismissProgressDialog();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void Set() {
        showProgressDialog();
        qbcDaiGoui_presenter.AddPeiZhi(AutoCheckFlag, doctorSignUrl, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                // After a successful save, the setting is fetched again instead of being flipped
                // locally, so the icon and flags match what the server stored.
                getData();

            }

            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                // On a failed save the state is left unchanged and the server's message is shown,
                // so the user can tap again.
                ToastCenterUtils.toastCentershow(errorInfo);
            }
        });
    }
}
