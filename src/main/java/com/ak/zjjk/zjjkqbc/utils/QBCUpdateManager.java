/*
 * Shows a new-version dialog built from a QBCCheckUpdateBean, with the version in the title and
 * the remark as the message. Choosing update opens the download address with ACTION_VIEW. It then
 * passes that address and the stored context to the optional DownCallBackInterface. Choosing later
 * only closes the dialog.
 */
package com.ak.zjjk.zjjkqbc.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.activity.Index.QBCCheckUpdateBean;

/**
 * 类描述: 版本更新提示。确认更新后用系统浏览器打开下载地址，并回调 DownCallBackInterface
 */
public class QBCUpdateManager {

    private Context mContext;
    private DownCallBackInterface mDownCallBackInterface;

    public QBCUpdateManager(Context context, DownCallBackInterface downCallBackInterface) {
        this.mContext = context;
        this.mDownCallBackInterface = downCallBackInterface;
    }

    /**
     * 显示更新对话框：标题为新版本号，内容为更新说明
     */
    public void openUpdateDialog(final QBCCheckUpdateBean checkUpdateBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("发现新版本" + QBCBeanUtil.getString(checkUpdateBean.getVersionCode()));
        builder.setMessage(QBCBeanUtil.getString(checkUpdateBean.getRemark()));
        builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                String downloadUrl = checkUpdateBean.getDownloadUrl();
                // An empty address shows a toast and returns, so neither the view intent nor the
                // callback runs.
                if (TextUtils.isEmpty(downloadUrl)) {
                    ToastCenterUtils.toastCentershow("下载地址为空");
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                // The callback runs after the view intent has been started, and a null callback is
                // allowed.
                if (mDownCallBackInterface != null) {
                    mDownCallBackInterface.DownCallBackInterface(downloadUrl, mContext);
                }
            }
        });
        builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    public interface DownCallBackInterface {
        void DownCallBackInterface(String params, Context mContext);
    }
}
