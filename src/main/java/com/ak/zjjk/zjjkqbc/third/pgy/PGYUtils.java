/*
 * Checks the terminal version through QBCIndex_Presenter and, when the reply reports an update,
 * opens QBCUpdateManager's dialog on the given activity. checkSoftwareUpdate is static and works
 * on its own. getInstance only lazily creates a shared instance that the check does not use.
 */
package com.ak.zjjk.zjjkqbc.third.pgy;

import android.app.Activity;
import android.content.Context;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.Index.QBCCheckUpdateBean;
import com.ak.zjjk.zjjkqbc.activity.Index.QBCIndex_Presenter;
import com.ak.zjjk.zjjkqbc.utils.QBCUpdateManager;
import com.github.lazylibrary.util.StringUtils;

import org.json.JSONException;

/**
 * 软件更新检查：查询终端版本（uaa/terminal/version/check），有新版本（status 非空且不为 "3"）时打开更新对话框
 */
public class PGYUtils {

    private static PGYUtils instance;

    /**
     * Synchronized, so concurrent first calls still create just one instance.
     */
    public static synchronized PGYUtils getInstance() {
        if (instance == null) {
            instance = new PGYUtils();
        }
        return instance;
    }

    public static void checkSoftwareUpdate(final Activity activity) {
        new QBCIndex_Presenter(activity).getVersionInfo(new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                String datajson = o.toString();
                // The check stops on an empty reply or a finishing activity, so no dialog is
                // opened on a screen that is going away.
                if (StringUtils.isBlank(datajson) || activity.isFinishing()) {
                    return;
                }
                QBCCheckUpdateBean checkUpdateBean = GsonUtils.getGson().fromJson(datajson, QBCCheckUpdateBean.class);
                if (checkUpdateBean != null && !StringUtils.isBlank(checkUpdateBean.getStatus()) && !checkUpdateBean.getStatus().equals("3")) {
                    // The download callback is left empty, so nothing happens here when the
                    // manager reports back.
                    QBCUpdateManager mQBCUpdateManager = new QBCUpdateManager(activity, new QBCUpdateManager.DownCallBackInterface() {
                        @Override
                        public void DownCallBackInterface(String params, Context mContext) {

                        }
                    });
                    mQBCUpdateManager.openUpdateDialog(checkUpdateBean);
                }
            }

            @Override
            public void showErrorInfo(String errorInfo) {
            }
        });
    }
}
