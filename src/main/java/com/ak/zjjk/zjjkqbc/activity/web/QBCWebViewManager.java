package com.ak.zjjk.zjjkqbc.activity.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

/**
 * Sets up the browser's WebView (settings, clients, JS bridge) and loads pages into it, sending
 * the header map with every page load.
 */
public class QBCWebViewManager {

    private Activity mActivity;
    private WebView mWebView;
    private String appCode;
    private Map<String, String> headerMap = new HashMap<>();

    @SuppressLint("SetJavaScriptEnabled")
    public QBCWebViewManager(Activity activity, WebView webView, String appCode) {
        this.mActivity = activity;
        this.mWebView = webView;
        this.appCode = appCode;
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        headerMap.put("appcode", appCode == null ? "" : appCode);
    }

    public QBCWebViewManager setBaseWebViewClient(QBCBaseWebViewClient<?> client) {
        if (client != null) {
            client.setHeaderMap(headerMap);
        }
        mWebView.setWebViewClient(client);
        return this;
    }

    public QBCWebViewManager setBaseWebChromeClient(QBCBaseWebChromeClient client) {
        mWebView.setWebChromeClient(client);
        return this;
    }

    /**
     * The given entries are added to the headers sent with each page load.
     */
    public QBCWebViewManager setHeaderMap(Map<String, String> map) {
        if (map != null) {
            headerMap.putAll(map);
        }
        return this;
    }

    public WebView getWebView() {
        return mWebView;
    }

    @SuppressLint("JavascriptInterface")
    public void addJavascriptInterface(Object object, String name) {
        mWebView.addJavascriptInterface(object, name);
    }

    /**
     * "javascript:" calls run in the page; any other url is loaded with the header map.
     */
    public void loadUrl(String url) {
        if (url == null) {
            return;
        }
        if (url.startsWith("javascript:")) {
            mWebView.loadUrl(url);
        } else {
            mWebView.loadUrl(url, headerMap);
        }
    }

    public void loadUrlWithHeader(String url, Map<String, String> map) {
        setHeaderMap(map);
        mWebView.loadUrl(url, headerMap);
    }
}
