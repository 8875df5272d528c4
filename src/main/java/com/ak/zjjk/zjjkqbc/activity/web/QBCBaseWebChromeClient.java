package com.ak.zjjk.zjjkqbc.activity.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The browser's WebChromeClient. A file input in the page opens the system picker: request 101
 * for the old single-Uri callback and 102 for the Lollipop callback. The host activity passes
 * the result back through filechooserResult / filechooserResult5, or quxiao when cancelled.
 */
public class QBCBaseWebChromeClient extends WebChromeClient {

    public static final int FILECHOOSER_RESULTCODE = 101;
    public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 102;

    protected Activity mActivity;
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadMessageForAndroid5;

    public QBCBaseWebChromeClient(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

    // Called by the WebView of Android 4.1 - 4.4 (hidden API, no @Override).
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        mUploadMessage = uploadMsg;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        mActivity.startActivityForResult(Intent.createChooser(intent, "选择文件"), FILECHOOSER_RESULTCODE);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (mUploadMessageForAndroid5 != null) {
            mUploadMessageForAndroid5.onReceiveValue(null);
        }
        mUploadMessageForAndroid5 = filePathCallback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        mActivity.startActivityForResult(Intent.createChooser(intent, "选择文件"), FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
        return true;
    }

    /**
     * Result of request 101 (single Uri callback).
     */
    public void filechooserResult(int requestCode, int resultCode, Intent data) {
        if (mUploadMessage == null) {
            return;
        }
        Uri result = data == null ? null : data.getData();
        mUploadMessage.onReceiveValue(result);
        mUploadMessage = null;
    }

    /**
     * Result of request 102 (Uri[] callback).
     */
    public void filechooserResult5(int requestCode, int resultCode, Intent data) {
        if (mUploadMessageForAndroid5 == null) {
            return;
        }
        Uri result = (data == null || resultCode != Activity.RESULT_OK) ? null : data.getData();
        if (result != null) {
            mUploadMessageForAndroid5.onReceiveValue(new Uri[]{result});
        } else {
            mUploadMessageForAndroid5.onReceiveValue(new Uri[]{});
        }
        mUploadMessageForAndroid5 = null;
    }

    /**
     * The picker was cancelled: the page's pending file input gets no file, so it can be used
     * again.
     */
    public void quxiao(int requestCode, int resultCode, Intent data) {
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
        if (mUploadMessageForAndroid5 != null) {
            mUploadMessageForAndroid5.onReceiveValue(null);
            mUploadMessageForAndroid5 = null;
        }
    }
}
