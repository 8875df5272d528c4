/*
 * Shows a remote file in a WebView. init reads the URL and title from intent extras, initView
 * binds and configures the views, and initData loads the page, following the base class's
 * initCreate order.
 */
package com.ak.zjjk.zjjkqbc.utils;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ak.zjjk.zjjkqbc.R;

/**
 * 类描述: 文件查看页面：在 WebView 中打开 Key_downloadUrl 指定的文件地址，标题为 Key_FileName
 */
public class QBCAIPDFActivity extends QBCCommonAppCompatActivity {

    public static final String Key_downloadUrl = "Key_downloadUrl";
    public static final String Key_FileName = "Key_FileName";

    QBCTitleView title_view;
    WebView webView;
    /**
     * Defaults to empty so that loadUrl and setText get a value when the extra is missing.
     */
    String downloadUrl = "";
    String fileName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_pdf);
        // Must follow setContentView because initView looks up views in the inflated layout.
        initCreate();
    }

    @Override
    protected void init() {
        if (getIntent().hasExtra(Key_downloadUrl)) {
            downloadUrl = getIntent().getStringExtra(Key_downloadUrl);
        }
        if (getIntent().hasExtra(Key_FileName)) {
            fileName = getIntent().getStringExtra(Key_FileName);
        }
    }

    @Override
    protected void initView() {
        title_view = (QBCTitleView) findViewById(R.id.title_view);
        webView = (WebView) findViewById(R.id.pdf_webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Pinch zoom works while the on-screen zoom buttons stay hidden. Wide viewport plus
        // overview mode scale the page to the screen width.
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
        title_view.getTvTitle().setText(fileName);
        webView.loadUrl(downloadUrl);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Releases the WebView's native resources before the activity is torn down.
            webView.destroy();
        }
        super.onDestroy();
    }
}
