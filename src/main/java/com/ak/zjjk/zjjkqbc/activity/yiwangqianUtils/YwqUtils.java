package com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils;

import android.app.Activity;
import android.content.Context;

import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import cn.org.bjca.sdk.core.inner.listener.YWXListener;
import cn.org.bjca.sdk.core.kit.BJCASDK;

/**
 * Helpers over the BJCA (医网签) CA signing SDK: the local certificate check with download, the
 * signing of business ids (prescriptions, records, audits) and clearing the certificate when the
 * account changes. The SDK answers with a JSON message whose "status" is "0" on success.
 */
public class YwqUtils {

    /**
     * Result of a signing: code 0 = signed, otherwise msg tells why.
     */
    public interface QBCCaCallBack {
        void CallBack(int code, String msg);
    }

    /**
     * True when the certificate is on the device. Otherwise the certificate download is started
     * (the doctor's phone is the account) and false is returned; the caller signs on a later try.
     */
    public static Boolean existsCertWithDown(final Activity activity) {
        if (BJCASDK.getInstance().existsCert(activity)) {
            return true;
        }
        String phone = QBCUserInfoBean.getQBCUserInfoBean(activity).getPhone();
        BJCASDK.getInstance().certDown(activity, QBCAppConfig.CLIENTID, phone, new YWXListener() {
            @Override
            public void callback(String msg) {
                if (isSuccess(msg)) {
                    ToastCenterUtils.toastCentershow("证书下载成功");
                } else {
                    ToastCenterUtils.toastCentershow(getMessage(msg));
                }
            }
        });
        return false;
    }

    /**
     * Signs the business ids (prescriptions, records) with the local certificate.
     */
    public static void certsigns(Activity activity, List<String> uniqueIds, final QBCCaCallBack callBack) {
        sign(activity, uniqueIds, callBack);
    }

    /**
     * Signs the prescription audit ids of the pharmacist (审方) with the local certificate.
     */
    public static void certsigns_shenfang(Activity activity, List<String> uniqueIds, final QBCCaCallBack callBack) {
        sign(activity, uniqueIds, callBack);
    }

    /**
     * Removes the local certificate, e.g. when another account logs in.
     */
    public static void clearCert(Context context) {
        BJCASDK.getInstance().clearCert(context);
    }

    private static void sign(Activity activity, List<String> uniqueIds, final QBCCaCallBack callBack) {
        BJCASDK.getInstance().sign(activity, QBCAppConfig.CLIENTID, uniqueIds, new YWXListener() {
            @Override
            public void callback(String msg) {
                if (callBack == null) {
                    return;
                }
                if (isSuccess(msg)) {
                    callBack.CallBack(0, getMessage(msg));
                } else {
                    callBack.CallBack(1, getMessage(msg));
                }
            }
        });
    }

    static boolean isSuccess(String msg) {
        try {
            JSONObject jsonObject = new JSONObject(msg);
            return "0".equals(jsonObject.optString("status"));
        } catch (JSONException e) {
            return false;
        }
    }

    static String getMessage(String msg) {
        try {
            JSONObject jsonObject = new JSONObject(msg);
            return jsonObject.optString("message");
        } catch (JSONException e) {
            return "" + msg;
        }
    }
}
