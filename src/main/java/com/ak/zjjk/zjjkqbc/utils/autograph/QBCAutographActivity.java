/*
 * Lets a doctor draw a signature and register it as their electronic seal. Saving writes the
 * drawing to a JPEG in the app's files directory and reads it back as Base64. It then asks the
 * presenter for the doctor's CA record. If the record has a certificate subject id, the picture is
 * sent as a new seal or as an update of the existing one, depending on whether the record already
 * holds seal information. A progress dialog stays up from the CA query until a request answers,
 * and the page closes only on success.
 */
package com.ak.zjjk.zjjkqbc.utils.autograph;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCagetByUserBean;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCasealaddBody;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCNewYwq_Presenter;
import com.ak.zjjk.zjjkqbc.third.autograph.QBCGestureSignatureView;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;

import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 功能描述：设置签章。手写签名后，查询当前医生的 CA 信息（证书 id、已有签章），
 * 没有签章时制章（sealadd），已有签章时更新签章（sealupdate），成功后关闭页面
 */
public class QBCAutographActivity extends QBCCommonAppCompatActivity {

    QBCTitleView title_view;
    QBCGestureSignatureView viewSignature;
    QBCNewYwq_Presenter mQBCNewYwq_Presenter;

    /**
     * Opens cls without extras, so the target page receives no data from the caller.
     */
    public static void toActivity(Activity activity, Class<?> cls) {
        Intent intent = new Intent(activity, cls);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_autograph_seal);
        initCreate();
    }

    @Override
    protected void init() {
        mQBCNewYwq_Presenter = new QBCNewYwq_Presenter(this);
    }

    @Override
    protected void initView() {
        title_view = (QBCTitleView) findViewById(R.id.title_view);
        viewSignature = (QBCGestureSignatureView) findViewById(R.id.view_signature);
    }

    @Override
    protected void initData() {
        title_view.getTvTitle().setText("设置签章");
    }

    @Override
    protected void initListener() {
        findViewById(R.id.btn_reset_signature).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewSignature.clear();
            }
        });
        findViewById(R.id.btn_save_signature).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops here when the signature view reports no drawing, so no blank picture is
                // uploaded.
                if (!viewSignature.getTouched()) {
                    ToastCenterUtils.toastCentershow("您没有签名~");
                    return;
                }
                String sealPicB64;
                try {
                    // The file name is fixed, so every save overwrites the previous picture.
                    File file = new File(getFilesDir(), "seal.jpg");
                    viewSignature.save(file.getAbsolutePath());
                    sealPicB64 = fileToBase64(file);
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastCenterUtils.toastCentershow("签名保存失败");
                    return;
                }
                // Reached only when writing and encoding both succeeded; an IOException ends in a
                // toast instead.
                saveSeal(sealPicB64);
            }
        });
    }

    /**
     * 先查询 CA 信息，再制章或更新签章
     */
    private void saveSeal(final String sealPicB64) {
        // The dialog stays up across both network requests, and every exit below dismisses it.
        showProgressDialog();
        mQBCNewYwq_Presenter.cadoctorgetByUser(new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                QBCCagetByUserBean mQBCCagetByUserBean = GsonUtils.getGson().fromJson(o.toString(), QBCCagetByUserBean.class);
                // Neither seal request can be built without a certificate subject id, so the flow
                // stops here.
                if (mQBCCagetByUserBean == null || TextUtils.isEmpty(mQBCCagetByUserBean.getCertSubjectId())) {
                    dismissProgressDialog();
                    ToastCenterUtils.toastCentershow("证书id为空");
                    return;
                }
                QBCCasealaddBody mQBCCasealaddBody = new QBCCasealaddBody();
                mQBCCasealaddBody.certSubjectId = mQBCCagetByUserBean.getCertSubjectId();
                mQBCCasealaddBody.userType = "1";
                // Appending an empty string turns the card number into the text field the body
                // needs.
                mQBCCasealaddBody.userCode = QBCUserInfoBean.getQBCUserInfoBean(QBCAutographActivity.this).getCardNo() + "";
                mQBCCasealaddBody.sealName = QBCUserInfoBean.getQBCUserInfoBean(QBCAutographActivity.this).getRealName();
                mQBCCasealaddBody.sealPicType = "jpg";
                mQBCCasealaddBody.sealPicB64 = sealPicB64;
                String sealInfo = mQBCCagetByUserBean.getSealInfo();
                // One subscriber serves both add and update, so success and error handling are the
                // same for the two.
                SubscriberNetWork<Object> resultSubscriber = new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow("签章设置成功");
                        finish();
                    }

                    @Override
                    public void showErrorInfo(String mErrorInfo) {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow(mErrorInfo);
                    }
                };
                // A seal counts as absent when sealInfo is empty or is the two-character JSON text
                // of an empty string; then it is added, otherwise updated.
                if (TextUtils.isEmpty(sealInfo) || sealInfo.equals("\"\"")) {
                    mQBCNewYwq_Presenter.sealadd(mQBCCasealaddBody, resultSubscriber);
                } else {
                    mQBCNewYwq_Presenter.sealupdate(mQBCCasealaddBody, resultSubscriber);
                }
            }

            @Override
            public void showErrorInfo(String mErrorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(mErrorInfo);
            }
        });
    }

    /**
     * Reads the whole file into memory in 8 KB chunks; the input stream is closed in finally even
     * when a read fails.
     */
    private String fileToBase64(File file) throws IOException {
        FileInputStream in = new FileInputStream(file);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            in.close();
        }
        // NO_WRAP keeps the Base64 text on one line, without the line breaks the default flags
        // insert every 76 characters.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
