package com.ak.zjjk.zjjkqbc.activity.web;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

/**
 * The browser's WebViewClient. Pages opened from inside the page stay in the WebView and carry
 * the manager's headers. T is the type of an optional loading dialog held by the subclass.
 */
public class QBCBaseWebViewClient<T> extends WebViewClient {

    protected T loadingDialog;
    protected Map<String, String> headerMap = new HashMap<>();

    public QBCBaseWebViewClient() {
    }

    public void setHeaderMap(Map<String, String> headerMap) {
        if (headerMap != null) {
            this.headerMap = headerMap;
        }
    }

    public void setLoadingDialog(T loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url, headerMap);
        return true;
    }
}
