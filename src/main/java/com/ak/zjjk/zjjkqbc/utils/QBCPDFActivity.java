/*
 * Shows a titled page that loads one address in a WebView, taking the title and address from
 * intent extras written by toActivity. An empty title falls back to a fixed label, and an empty
 * address falls back to QBCAppConfig.PDF_URL. So callers either pass an address or set that field
 * before starting the page. initData uses values read in init and views found in initView, so that
 * order must hold, and the WebView is destroyed along with the activity.
 */
package com.ak.zjjk.zjjkqbc.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;

/**
 * 类描述: 报告查看页面：在 WebView 中打开 QBCAppConfig.PDF_URL（打开前由调用方设置）
 */
public class QBCPDFActivity extends QBCCommonAppCompatActivity {

    public static final String KEY_TITLE = "title";
    public static final String KEY_URL = "url";

    QBCTitleView title_view;
    WebView webView;
    String title = "";
    String url = "";

    /**
     * @param title 标题，空时显示"报告"
     * @param url   文件地址，空时使用 QBCAppConfig.PDF_URL
     */
    public static void toActivity(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, QBCPDFActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_URL, url);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_pdf);
        initCreate();
    }

    @Override
    protected void init() {
        title = getIntent().getStringExtra(KEY_TITLE);
        url = getIntent().getStringExtra(KEY_URL);
        if (TextUtils.isEmpty(title)) {
            title = "报告";
        }
        // TextUtils.isEmpty covers both a missing extra (null) and an empty string, so either one
        // falls back to the configured address.
        if (TextUtils.isEmpty(url)) {
            url = QBCAppConfig.PDF_URL;
        }
    }

    @Override
    protected void initView() {
        title_view = (QBCTitleView) findViewById(R.id.title_view);
        webView = (WebView) findViewById(R.id.pdf_webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        title_view.getTvTitle().setText(title);
        webView.loadUrl(url);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onDestroy() {
        // The null check covers an activity destroyed before initView ran. The WebView is released
        // before super.onDestroy.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
