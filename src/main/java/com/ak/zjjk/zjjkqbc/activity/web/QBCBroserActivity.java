/*
 * Hosts one H5 page in a WebView and answers the native calls that page makes through the
 * ZJJSBridge JavaScript object. init builds the WebView with an appcode and token header map and
 * loads the URL from the launching Intent. The page clients write app code, user token and
 * terminal into web storage, and on the first finished load they reload so the page starts with
 * those values. initData installs one callback that dispatches on a type string to photo,
 * signature, card scan, face check, QR scan, map, navigation and form-submit handlers; many start
 * another activity whose result comes back through onActivityResult, is uploaded, and is handed to
 * the page by calling a named JavaScript function. Fields such as shenfen, facetype, pictype and
 * the right-button strings carry state from a bridge call to its later result, while setpageui and
 * the EventBus subscribers build a native bottom bar from the pageType and activity data in the
 * Intent map.
 */
package com.ak.zjjk.zjjkqbc.activity.web;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.BitmapUtil;
import com.ak.commonlibrary.utils.RxPermissionsUtil;
import com.ak.commonlibrary.utils.ShuiyinUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.commonlibrary.widget.multiImageselector.ImageCompressUtil;
import com.ak.commonlibrary.widget.multiImageselector.ImageResultAdapter;
import com.ak.commonlibrary.widget.multiImageselector.MultiImageSelector;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCGetdialogueBean;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCJKWJBean;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCJKWJOKBean;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCJKXJBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.QBCCheckfaceBody;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMain_Presenter;
import com.ak.zjjk.zjjkqbc.activity.main.daigou.QBCDaiGouPeiZhiActivity;
import com.ak.zjjk.zjjkqbc.activity.main.daigou.QBCDaiGoui_Presenter;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.jiankandanan.QBCReadHealthyCardNewActivity;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.jiuzhenhuanzhe.QBCJiuzhenjuanzheActivity;
import com.ak.zjjk.zjjkqbc.activity.main.task.QBCZhuanZenBean;
import com.ak.zjjk.zjjkqbc.activity.mypinjia.QBCMyPinJiaDataActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCTianjiaFuwufanganActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.QBCPatientJiankangdanganActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfoActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientsimplegetBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCQuestionaireaddsendBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCfuwuzhongxin_Presenter;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx.QBCAddChatBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx.QBCAddChatBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx.QBCFuwuzhongxinListallActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx.QBCPatientInfo;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCPrescriptionDetailsActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.send.QBCXiezuoSendPatientActivity;
import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCWJDataBean;
import com.ak.zjjk.zjjkqbc.activity.xuanjiao.QBCXJListDataBean;
import com.ak.zjjk.zjjkqbc.activity.xuanjiao.QBCXuanJiaoActivity;
import com.ak.zjjk.zjjkqbc.activity.yuanfanghuodong.QBCActivitylistByIdBean;
import com.ak.zjjk.zjjkqbc.activity.yuanfanghuodong.QBCYuanfanghuodongHistoryActivity;
import com.ak.zjjk.zjjkqbc.activity.yuanfanghuodong.QBCYuanfanghuodongOkActivity;
import com.ak.zjjk.zjjkqbc.activity.yuanfanghuodong.QBCYuanfanghuodongPresenter;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.face.OnResultListener;
import com.ak.zjjk.zjjkqbc.face.exception.FaceException;
import com.ak.zjjk.zjjkqbc.face.manager.APIService;
import com.ak.zjjk.zjjkqbc.face.manager.ConsoleConfigManager;
import com.ak.zjjk.zjjkqbc.face.model.ConsoleConfig;
import com.ak.zjjk.zjjkqbc.face.model.VerifyToken;
import com.ak.zjjk.zjjkqbc.face.utils.SharedPreferencesUtil;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.third.autograph.QBCAutograph_JiaqianActivity;
import com.ak.zjjk.zjjkqbc.third.cos.QBCCosServiceCfg;
import com.ak.zjjk.zjjkqbc.utils.GlideLoader;
import com.ak.zjjk.zjjkqbc.utils.QBCApplicationHelper;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCFileUrlUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.aip.fl.FaceDetectActivity;
import com.baidu.aip.fl.utils.Base64RequestBody;
import com.baidu.aip.fl.utils.FileUtil;
import com.baidu.aip.fl.utils.ImageSaveUtil;
import com.baidu.idl.face.api.manager.FaceServiceCallbck;
import com.baidu.idl.face.api.manager.FaceServiceManager;
import com.baidu.idl.facelive.api.FaceLiveManager;
import com.baidu.idl.facelive.api.entity.FaceLiveConfig;
import com.baidu.idl.facelive.api.entity.FaceLivenessType;
import com.baidu.idl.facelive.api.entity.LivenessValueModel;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.example.myim.ImSingleBean;
import com.example.myim.QBCImSingleBean;
import com.github.lazylibrary.util.StringUtils;
import com.github.lazylibrary.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.hbzjjkinfo.unifiedplatform.model.GpsName;
import com.hbzjjkinfo.unifiedplatform.model.web.ConfigNavigation;
import com.hbzjjkinfo.unifiedplatform.model.web.ShowMenuView;
import com.hbzjjkinfo.unifiedplatform.utils.AppUtils;
import com.hbzjjkinfo.unifiedplatform.utils.FastJsonUtil;
import com.hbzjjkinfo.unifiedplatform.utils.LogUtil;
import com.hbzjjkinfo.unifiedplatform.utils.PermissionUtil;
import com.hbzjjkinfo.unifiedplatform.utils.ToastUtil;
import com.hbzjjkinfo.unifiedplatform.widget.SelectDialog;
import com.hbzjjkinfo.unifiedplatform.widget.zxinglibrary.android.CaptureActivity;
import com.hbzjjkinfo.unifiedplatform.widget.zxinglibrary.bean.ZxingConfig;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.lcw.library.imagepicker.ImagePicker;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import rx.functions.Action1;

/**
 * 单独打开一个动态页面，并处理页面通过 ZJJSBridge 发起的原生调用
 */

public class QBCBroserActivity extends QBCCommonAppCompatActivity {
    /**
     * Title bar container; onCreate hides it when the Intent carries isFragment "1", so the page
     * fills the screen.
     */
    RelativeLayout mRelativeLayoutl;
    /**
     * Shown by the addRightFunction bridge call. onReceivedTitle hides it again on every new
     * title, so a page has to add it after its title has arrived.
     */
    protected TextView tvRightBtn;

    QBCYuanfanghuodongPresenter mQBCYuanfanghuodongPresenter;
    QBCfuwuzhongxin_Presenter qbCfuwuzhongxin_presenter;
    /**
     * Last menu description sent by the showMenuView bridge call; setShowMenuView reads its menu
     * type, parameters and callbacks.
     */
    ShowMenuView showMenuData;
    /**
     * Registered in init through addJavascriptInterface, so this is the global name the page's
     * scripts see.
     */
    public static final String JS_OBJECT = "ZJJSBridge"; // 这个名字不能更改
    public static final String JS_Type = "JS_Type";
    /**
     * Sent back as the second argument of the page's getImg function. scanIdCard and result codes
     * 244/233 set it to 1 or 2, nativeAutograph sets it to 3 or 4; it is read only when the upload
     * finishes, so a newer bridge call before then changes what the earlier result reports.
     */
    public int shenfen = 1;
    ImageView common_back;
    /**
     * 标题内容
     */
    TextView titleView;
    /**
     * 打开的URL
     */
    protected String loadUrl = "";

    /**
     * Kept invisible from init until onPageFinished decides the page is ready to show.
     */
    WebView webView;


    /**
     * Bridge object the page calls; initData installs the callback that receives its type and
     * param strings.
     */
    protected QBCJavaScriptObject mJavaScriptObject;

    boolean mSavedBmp;


    /**
     * Shared by the ID card and bank card camera and the signature screen; the REQUEST_CODE_CAMERA
     * case in onActivityResult uploads the saved file for all of them.
     */
    public static final int REQUEST_CODE_CAMERA = 5;//图片
    /**
     * Request code for the QR scanner opened by toScanPage; its result carries the decoded text
     * under "codedContent".
     */
    public static final int REQUEST_CODE_SCAN = 1111;

    public static final String BROWSER_URL_KEY = "BrowserUrl";//单项点击String url值
    public static final String BROWSER_URL_PARAMS = "PARAMS";//单项点击Map<String, Object> map值
    public static final String BROWSER_URL_TYPE = "type";//单项点击传过来的值，用于判断是否显示下方按钮栏
    public static final String BROWSER_URL_TOKEN = "accesstoken";//请求头中的token
    private boolean manbingnotallListening = true;

    /**
     * True only until the first onResume, which therefore skips the webViewDidAppear notice; every
     * later resume sends it.
     */
    private boolean isfirstloadweb = true;
    /**
     * Holds the BROWSER_URL_TYPE extra, not the loaded address; setpageui only checks it for the
     * "/render-form" and "/render-article" fragments.
     */
    String pageUrl = "";

    /**
     * Headers for the first load: accesstoken only when the Intent has it, appcode every time.
     */
    Map<String, String> headMap = new HashMap<>();

    public QBCWebViewManager webViewManager;
    ProgressBar mProgressBar;
    /**
     * Set to true by saveFaceBmp when a face image is saved.
     */
    boolean mUploading;
    TextView xiugai_tv;
    TextView fasong_tv;
    TextView fanhui_tv;
    TextView xuanzefasong_tv;
    LinearLayout bottom_ly;
    /**
     * Parameters from the launching Intent, or an empty map when the extra is absent, so init
     * leaves it non-null. setpageui, submitForm and mUpdateHuodong read keys such as pageType,
     * editType, Data, qbcGetdialogueBean, activity_data, QBCJKWJBean and planUserTaskDetailId.
     */
    Map<String, Object> map;

    /**
     * 1001 after a facebook bridge call, 1002 after facedetect. It picks the upload and callback
     * branch in getVerifyToken and is passed to FaceDetectActivity when result codes 30 or 31
     * relaunch it.
     */
    int facetype = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);


        // The layout must be in place before the title bar and right button are looked up below;
        // the other views are found in init and initView.
        setContentView(R.layout.qbc_activity_web_view_webview);

        mRelativeLayoutl = (RelativeLayout) findViewById(R.id.titlebgly);
        AutoUtils.auto(mRelativeLayoutl);
        tvRightBtn = (TextView) findViewById(R.id.tv_right_btn);

        qbCfuwuzhongxin_presenter = new QBCfuwuzhongxin_Presenter(this);
        // Registers this activity for the @Subscribe handlers at the end of the class (h5refh5,
        // ImUrl, getHealthArticle, UpdateMsg, mUpdateHuodong).
        eventBusRegister();

        initCreate();
        // Dark status bar icons on a white bar, with fitsSystemWindows so content starts below the
        // bar; the soft keyboard starts hidden and the window resizes for it, and the keyboard
        // listener does nothing.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .transparentStatusBar()

                .statusBarColor(R.color.white)
                .navigationBarEnable(false)
                .fitsSystemWindows(true)
                .keyboardEnable(false)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {

                    }
                })
                .init();
        // For embedded use (isFragment "1") the bar is set up again with light icons and without
        // fitsSystemWindows, and the native title bar is removed; hasExtra is checked first so a
        // missing extra skips this block.
        if (getIntent().hasExtra("isFragment") && getIntent().getStringExtra("isFragment").equals("1")) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .transparentStatusBar()

                    .statusBarColor(R.color.white)
                    .navigationBarEnable(false)
                    .fitsSystemWindows(false)
                    .keyboardEnable(false)
                    .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                    .setOnKeyboardListener(new OnKeyboardListener() {
                        @Override
                        public void onKeyboardChange(boolean isPopup, int keyboardHeight) {

                        }
                    })
                    .init();
            mRelativeLayoutl.setVisibility(View.GONE);
        }

        AndroidBug5497Workaround.assistActivity(QBCBroserActivity.this);


    }

    @Override
    protected void init() {
        mQBCYuanfanghuodongPresenter = new QBCYuanfanghuodongPresenter(this);

        common_back = (ImageView) findViewById(R.id.common_back);

        titleView = (TextView) findViewById(R.id.common_title);

        webView = (WebView) findViewById(R.id.webview);
        // Hidden, with the progress bar left showing, until onPageFinished makes it visible; this
        // covers the first load that is usually reloaded.
        webView.setVisibility(View.INVISIBLE);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        mProgressBar = (ProgressBar) findViewById(R.id.reg_req_code_gif_view);


        // Unchecked cast of the Serializable extra; toActivity puts the caller's map here. When
        // the extra is absent an empty map is used, so later containsKey calls never see null.
        if (getIntent().hasExtra(QBCBroserActivity.BROWSER_URL_PARAMS))
            map = (Map<String, Object>) getIntent().getSerializableExtra(QBCBroserActivity.BROWSER_URL_PARAMS);
        else
            map = new HashMap<String, Object>();

        if (getIntent().hasExtra(QBCBroserActivity.BROWSER_URL_KEY)) {
            loadUrl = getIntent().getStringExtra(QBCBroserActivity.BROWSER_URL_KEY);
            // A null extra becomes "", so the contains check below and Uri.parse in
            // shouldOverrideUrlLoading get a string.
            loadUrl = TextUtils.isEmpty(loadUrl) ? "" : loadUrl;
        }

        if (getIntent().hasExtra(BROWSER_URL_TOKEN)) {
            headMap.put(BROWSER_URL_TOKEN, getIntent().getStringExtra(BROWSER_URL_TOKEN));
        }


        headMap.put("appcode", QBCAppConfig.appCode);

        // The manager receives the client objects defined further down: the chrome client rewrites
        // web storage on each progress step, and the view client handles load completion and link
        // routing.
        webViewManager = new QBCWebViewManager(this, webView, QBCAppConfig.appCode)
                .setBaseWebViewClient(baseWebViewClient)
                .setBaseWebChromeClient(baseWebChromeClient)
                .setHeaderMap(headMap);

        //给WevView设置可调用JS方法的类
        mJavaScriptObject = new QBCJavaScriptObject(this, webViewManager.getWebView());

        // Added before the load below, since WebView exposes an added interface to pages loaded
        // after the call.
        webViewManager.addJavascriptInterface(mJavaScriptObject, JS_OBJECT);
        webViewManager.loadUrlWithHeader(loadUrl, headMap);
        Log.e("getBrowserUrl: ", loadUrl);

        webView.getSettings().setDefaultTextEncodingName("utf-8");
        // 设置是否启动JavaScript交互
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // App cache capped at 8 * 1024 * 1024 = 8,388,608 bytes and kept in the app's cache
        // directory; file access from the page is turned off.
        webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(appCachePath);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAppCacheEnabled(true);
        // Pinch zoom is enabled only for pages whose URL contains one fixed host; the on-screen
        // zoom buttons stay hidden.
        if (loadUrl.contains("https://ih.hospital.example:9002")) {
            webView.getSettings().setSupportZoom(true);       // 支持缩放
            webView.getSettings().setBuiltInZoomControls(true); // 启用内置缩放装置
            webView.getSettings().setDisplayZoomControls(false); // 禁用放大缩小按钮
        }

    }

    @Override
    protected void initView() {

        bottom_ly = (LinearLayout) findViewById(R.id.bottom_ly);
        xiugai_tv = (TextView) findViewById(R.id.xiugai_tv);
        fasong_tv = (TextView) findViewById(R.id.fasong_tv);
        fanhui_tv = (TextView) findViewById(R.id.fanhui_tv);
        xuanzefasong_tv = (TextView) findViewById(R.id.xuanzefasong_tv);
        // Every bottom button starts hidden; setpageui then shows only those that belong to the
        // current pageType.
        bottom_ly.setVisibility(View.GONE);
        xiugai_tv.setVisibility(View.GONE);
        fasong_tv.setVisibility(View.GONE);
        fanhui_tv.setVisibility(View.GONE);
        xuanzefasong_tv.setVisibility(View.GONE);
        //获得当前显示的界面
        if (getIntent().hasExtra(QBCBroserActivity.BROWSER_URL_TYPE)) {
            pageUrl = getIntent().getStringExtra(QBCBroserActivity.BROWSER_URL_TYPE);

        }
    }

    /**
     * Builds the native bottom bar. A "/render-form" type shows form buttons chosen by pageType;
     * "/render-article" shows signup buttons when the map has activity_data and article send
     * buttons otherwise; any other type leaves the bar hidden.
     */
    public void setpageui() {
        if (pageUrl.contains("/render-form")) {
            //设置显示下置按钮
            bottom_ly.setVisibility(View.VISIBLE);

            {
                // pageType is read as "" + value, so a String "1" and an Integer 1 both give "1",
                // while a Double 1.0 gives "1.0" and matches no branch. A missing key means "0".
                String pageType = "0";
                if (map.containsKey("pageType"))
                    pageType = "" + map.get("pageType");
                if (pageType.equals("0")) {
                    // pageType 0: opens the patient list with the Data string to choose a
                    // receiver; the form branch passes "2" as the last argument, the article
                    // branch further down passes "1".
                    xuanzefasong_tv.setVisibility(View.VISIBLE);
                    xuanzefasong_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String s = "";
                            if (map.containsKey("Data")) {
                                s = (String) map.get("Data");
                            }
                            //选择发送
                            QBCFuwuzhongxinListallActivity.toActivitywithType(QBCBroserActivity.this, "1", s, "2");
                        }
                    });
                } else if (pageType.equals("1")) {

                    fasong_tv.setVisibility(View.VISIBLE);
                    fasong_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            // pageType 1 needs the dialogue bean of the chat that opened this
                            // page; without it a toast is shown and nothing is sent. Data is
                            // parsed as a questionnaire list item and sent with messageType "2".
                            if (map.containsKey("qbcGetdialogueBean")) {
                                final QBCGetdialogueBean qbcGetdialogueBean = (QBCGetdialogueBean) map.get("qbcGetdialogueBean");
                                final QBCWJDataBean.ListBean qbcwjDataBean = GsonUtils.getGson().fromJson("" + map.get("Data"), QBCWJDataBean.ListBean.class);


                                QBCAddChatBody qbcAddChatBody = new QBCAddChatBody();
                                qbcAddChatBody.eduId = qbcwjDataBean.getId();
                                qbcAddChatBody.receiverName = qbcGetdialogueBean.getPatientName();
                                qbcAddChatBody.receiverUid = qbcGetdialogueBean.getApplyUid();
                                qbcAddChatBody.messageType = "2";
                                qbcAddChatBody.sendUid = QBCUserInfoBean.getQBCUserInfoBean(QBCBroserActivity.this).getUid();
                                qbcAddChatBody.archiveId = qbcGetdialogueBean.getServiceObjectId();


                                showProgressDialog();
                                // On success the new record id from the response goes into the
                                // questionnaire card as its receiver id, the list is told to
                                // refresh, the card is posted as an IM message, and the page
                                // closes; on error only the dialog is dismissed and the page
                                // stays.
                                qbCfuwuzhongxin_presenter.addchat(qbcAddChatBody, new SubscriberNetWork<Object>() {
                                    @Override
                                    public void showErrorInfo(String s) {
                                        dismissProgressDialog();
                                        ToastCenterUtils.toastCentershow(s);
                                    }

                                    @Override
                                    public void showNetResult(Object o) throws JSONException {
                                        dismissProgressDialog();

                                        String datajson = o.toString();

                                        QBCAddChatBean qbcAddChatBean = GsonUtils.getGson().fromJson(datajson, QBCAddChatBean.class);


                                        EventBus.getDefault().post(new QBCEvent.UpdateWenJuan("", "2"));


                                        QBCJKWJBean qbcjkwjBean = new QBCJKWJBean();
                                        qbcjkwjBean.setText("[健康问卷]");
                                        qbcjkwjBean.setDetial("问卷可帮助医生了解您近期的情况，请如实填写。");
                                        qbcjkwjBean.setId(qbcwjDataBean.getId());
                                        qbcjkwjBean.setEduMessagesReceiverId(qbcAddChatBean.getId());
                                        qbcjkwjBean.setTitle(qbcwjDataBean.getQuestionnaireTitle());


                                        EventBus.getDefault().post(new QBCEvent.SendIMMSG(GsonUtils.getGson().toJson(qbcjkwjBean), "jiankangwenjuan"));

                                        finish();

                                    }


                                });


                            } else {
                                ToastCenterUtils.toastCentershow("发送聊天患者不能为空");
                            }


                        }
                    });
                } else if (pageType.equals("2")) {
                    // pageType 2 shows the edit button only when editType is "1"; a click runs the
                    // page's own submitForm() JavaScript function.
                    String editType = "0";
                    if (map.containsKey("editType"))
                        editType = "" + map.get("editType");
                    //编辑
                    if (editType.equals("1")) {
                        xiugai_tv.setVisibility(View.VISIBLE);
                        xiugai_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (webViewManager != null) {
                                    webViewManager.loadUrl("javascript:submitForm()");
                                }
                            }
                        });
                    } else {
                        xiugai_tv.setVisibility(View.GONE);
                    }

                } else if (pageType.equals("3")) {


                    // pageType 3 always shows the edit button; when the submitForm bridge call
                    // arrives for pageType 3 it goes to planutdexec instead of
                    // questionaireaddsend.
                    xiugai_tv.setVisibility(View.VISIBLE);
                    xiugai_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (webViewManager != null) {
                                webViewManager.loadUrl("javascript:submitForm()");
                            }
                        }
                    });

                } else if (pageType.equals("4")) {
                    //详情页展示，隐藏按钮
                    xiugai_tv.setVisibility(View.GONE);
                } else if (pageType.equals("5")) {
                    // pageType 5 relabels the edit button for signup and adds a back button that
                    // only finishes; after a successful submitForm this pageType keeps the page
                    // open.
                    xiugai_tv.setVisibility(View.VISIBLE);
                    xiugai_tv.setText("确定报名");
                    xiugai_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (webViewManager != null) {
                                webViewManager.loadUrl("javascript:submitForm()");
                            }
                        }
                    });
                    fanhui_tv.setVisibility(View.VISIBLE);
                    fanhui_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            finish();
                        }
                    });
                }
            }
        } else if (pageUrl.contains("/render-article")) {

            // Signup page for an activity: applyStatus "0", "1" or "2" turns the button into a
            // link to the signup history; any other value offers signup. mUpdateHuodong applies
            // the same rule to freshly fetched data.
            if (map != null && map.containsKey("activity_data")) {
                bottom_ly.setVisibility(View.VISIBLE);

                xuanzefasong_tv.setVisibility(View.VISIBLE);
                final QBCActivitylistByIdBean activity_data = (QBCActivitylistByIdBean) map.get("activity_data");
                String applyStatus = activity_data.getApplyStatus();
                if (QBCBeanUtil.getString(applyStatus).equals("0") || QBCBeanUtil.getString(applyStatus).equals("1") || QBCBeanUtil.getString(applyStatus).equals("2")) {

                    //我报名的
                    xuanzefasong_tv.setText("查看报名记录");
                    xuanzefasong_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            QBCYuanfanghuodongHistoryActivity.toActivity(QBCBroserActivity.this, QBCYuanfanghuodongHistoryActivity.class);
                        }
                    });
                } else {
                    xuanzefasong_tv.setText("点击报名");
                    xuanzefasong_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            // Signup asks for confirmation first; only the confirm button sends
                            // activityapplyadd, and success opens the result screen and closes
                            // this page.
                            final QBCBasePop qbcBasePop = new QBCBasePop(QBCBroserActivity.this);

                            qbcBasePop.neirong.setText("确定提交报名?");
                            qbcBasePop.close.setText("取消");
                            qbcBasePop.queding.setText("确定");
                            qbcBasePop.showPopupWindow();
                            qbcBasePop.close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    qbcBasePop.dismiss();


                                }
                            });
                            qbcBasePop.queding.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {


                                    qbcBasePop.dismiss();
                                    showProgressDialog();
                                    mQBCYuanfanghuodongPresenter.activityapplyadd(activity_data.id, new SubscriberNetWork<Object>() {
                                        @Override
                                        public void showNetResult(Object o) throws JSONException {
                                            dismissProgressDialog();

                                            QBCYuanfanghuodongOkActivity.toActivity(QBCBroserActivity.this, QBCYuanfanghuodongOkActivity.class);


                                            //返回上一页
                                            finish();
                                        }

                                        @Override
                                        public void showErrorInfo(String s) {
                                            dismissProgressDialog();
                                            ToastCenterUtils.toastCentershow(s);
                                        }
                                    });

                                }
                            });


                        }
                    });
                }


            } else {
                //设置显示下置按钮
                bottom_ly.setVisibility(View.VISIBLE);

                {
                    // Article page without activity data: pageType 0 picks a receiver from the
                    // patient list, pageType 1 sends the article to the current chat, and pageType
                    // 2 adds nothing.
                    String pageType = "0";
                    if (map.containsKey("pageType"))
                        pageType = "" + map.get("pageType");
                    if (pageType.equals("0")) {
                        xuanzefasong_tv.setVisibility(View.VISIBLE);
                        xuanzefasong_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String s = "";
                                if (map.containsKey("Data")) {
                                    s = (String) map.get("Data");
                                }
                                //选择发送
                                QBCFuwuzhongxinListallActivity.toActivitywithType(QBCBroserActivity.this, "1", s, "1");
                            }
                        });
                    } else if (pageType.equals("1")) {

                        fasong_tv.setVisibility(View.VISIBLE);
                        fasong_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                                if (map.containsKey("qbcGetdialogueBean")) {
                                    final QBCGetdialogueBean qbcGetdialogueBean = (QBCGetdialogueBean) map.get("qbcGetdialogueBean");


                                    final QBCXJListDataBean.ListBean qbcXJListDataBean = GsonUtils.getGson().fromJson("" + map.get("Data"), QBCXJListDataBean.ListBean.class);
                                    // With a blank appPage the article is sent through addchat
                                    // with messageType "1". With appPage set, as the right button
                                    // does when it opens the article list, no request is made and
                                    // the card JSON is posted as a getHealthArticle event, which
                                    // the subscriber below passes to the page's getHealthArticle
                                    // function.
                                    if (StringUtils.isBlank(qbcGetdialogueBean.appPage)) {
                                        QBCAddChatBody qbcAddChatBody = new QBCAddChatBody();
                                        qbcAddChatBody.eduId = qbcXJListDataBean.getId();
                                        qbcAddChatBody.receiverName = qbcGetdialogueBean.getPatientName();
                                        qbcAddChatBody.receiverUid = qbcGetdialogueBean.getApplyUid();
                                        qbcAddChatBody.messageType = "1";
                                        qbcAddChatBody.sendUid = QBCUserInfoBean.getQBCUserInfoBean(QBCBroserActivity.this).getUid();
                                        qbcAddChatBody.archiveId = qbcGetdialogueBean.getServiceObjectId();


                                        showProgressDialog();
                                        qbCfuwuzhongxin_presenter.addchat(qbcAddChatBody, new SubscriberNetWork<Object>() {
                                            @Override
                                            public void showErrorInfo(String s) {
                                                dismissProgressDialog();
                                                ToastCenterUtils.toastCentershow(s);
                                            }

                                            @Override
                                            public void showNetResult(Object o) throws JSONException {
                                                dismissProgressDialog();

                                                String datajson = o.toString();

                                                QBCAddChatBean bean = GsonUtils.getGson().fromJson(datajson, QBCAddChatBean.class);



                                                QBCJKXJBean qbcjkxjBean = new QBCJKXJBean();
                                                qbcjkxjBean.setId(qbcXJListDataBean.getId());
                                                qbcjkxjBean.setText("[健康宣教]");
                                                qbcjkxjBean.setUiType(qbcXJListDataBean.getContentType());
                                                qbcjkxjBean.setTitle(qbcXJListDataBean.getTitle());
                                                qbcjkxjBean.setTitleIcon(qbcXJListDataBean.getTitleIcon());
                                                qbcjkxjBean.setSummary(qbcXJListDataBean.getSummary());
                                                EventBus.getDefault().post(new QBCEvent.SendIMMSG(GsonUtils.getGson().toJson(qbcjkxjBean), "jiankangxuanjiao"));


                                                EventBus.getDefault().post(new QBCEvent.UpdateXuanJiao("", "1"));


                                                finish();

                                            }


                                        });
                                    } else {
                                        QBCJKXJBean qbcjkxjBean = new QBCJKXJBean();
                                        qbcjkxjBean.setId(qbcXJListDataBean.getId());
                                        qbcjkxjBean.setText("[健康宣教]");
                                        qbcjkxjBean.setUiType(qbcXJListDataBean.getContentType());
                                        qbcjkxjBean.setTitle(qbcXJListDataBean.getTitle());
                                        qbcjkxjBean.setTitleIcon(qbcXJListDataBean.getTitleIcon());
                                        qbcjkxjBean.setSummary(qbcXJListDataBean.getSummary());
                                        EventBus.getDefault().post(new QBCEvent.getHealthArticle(GsonUtils.getGson().toJson(qbcjkxjBean)));


                                        EventBus.getDefault().post(new QBCEvent.UpdateXuanJiao("", "1"));


                                        finish();
                                    }


                                } else {
                                    ToastCenterUtils.toastCentershow("发送聊天患者不能为空");
                                }


                            }
                        });
                    } else if (pageType.equals("2")) {

                    }
                }
            }

        }


    }


    @Override
    protected void initData() {
        // setpageui runs inside try, so a wrong value type in the Intent map (for example a failed
        // cast) is only logged and the bridge callback below is still installed.
        try {
            //点击单项 设置页面
            setpageui();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Receives every bridge call as a type and a param string, which is usually JSON. Only
        // behalfUrl and selectNativePhoto form an else-if pair; the other types are separate ifs
        // with distinct strings, so one call runs one branch. Branches that touch views or start
        // screens are mostly wrapped in runOnUiThread, so they run on the main thread whatever
        // thread delivers the call.
        mJavaScriptObject.setmZjjkJavascriptInterface(new QBCJavaScriptObject.ZjjkJavascriptInterface() {
            @Override
            public void callBack(String type, String param) {


                // behalfUrl saves the signing URL together with
                // QBCDaiGouPeiZhiActivity.autoCheckflag and closes the page on success; a param
                // without "url" does nothing.
                if (type.equals("behalfUrl")) {
                    JSONObject jsonObj = JSON.parseObject(param);
                    if (jsonObj.containsKey("url")) {
                        String doctorSignUrl = jsonObj.getString("url");
                        //表示代购配置

                        QBCDaiGoui_Presenter qbcDaiGoui_presenter = new QBCDaiGoui_Presenter(QBCBroserActivity.this);
                        qbcDaiGoui_presenter.AddPeiZhi(QBCDaiGouPeiZhiActivity.autoCheckflag, doctorSignUrl, new SubscriberNetWork<Object>() {


                            @Override
                            public void showErrorInfo(String errorInfo) {
                                dismissProgressDialog();
                                ToastCenterUtils.toastCentershow(errorInfo);

                            }

                            @Override
                            public void showNetResult(Object o) throws JSONException {
                                dismissProgressDialog();


                                finish();
                            }
                        });
                    }
                }
                //选择图片--------------------------------------------------------------------------------------------------------
                else if (type.equals("selectNativePhoto")) {
                    // Each of the three fields changes only when its key is present, and parse
                    // errors are ignored, so earlier values stay. Example: a call with type "1"
                    // and then one without type still opens the gallery.
                    try {
                        JSONObject jsonObj = JSON.parseObject(param);
                        if (jsonObj.containsKey("type"))
                            pictype = jsonObj.getString("type");
                        if (jsonObj.containsKey("showWaterColor"))
                            watertype = jsonObj.getString("showWaterColor");
                        if (jsonObj.containsKey("photoTitle"))
                            watercontent = jsonObj.getString("photoTitle");
                    } catch (Exception e) {

                    }


                    // "0" opens only the camera and "1" a single-pick gallery, both after the
                    // camera permission; any other value does nothing. Both return under
                    // H5REQUEST_IMAGE.
                    if (pictype.equals("0")) {
                        RxPermissionsUtil.requestCamera(QBCBroserActivity.this, new RxPermissionsUtil.CameraObserver(QBCBroserActivity.this) {
                            @Override
                            public void granted() {
                                ImageCompressUtil.getzjPath();
                                MultiImageSelector.create()
                                        .onlyOpenCamera(true)
                                        .crop(false)
                                        .start(QBCBroserActivity.this, H5REQUEST_IMAGE);
                            }
                        });
                    } else if (pictype.equals("1")) {
                        RxPermissionsUtil.requestCamera(QBCBroserActivity.this, new RxPermissionsUtil.CameraObserver(QBCBroserActivity.this) {
                            @Override
                            public void granted() {
                                ImageCompressUtil.getzjPath();
                                MultiImageSelector.create()
                                        .showCamera(false)
                                        .crop(false)
                                        .single()
                                        .start(QBCBroserActivity.this, H5REQUEST_IMAGE);
                            }
                        });
                    }


                }
                //页面跳转-----------------------------------------------------------------------------------------------------------
                if (type.equals("closeSelfAndPushNewPage")) {
                    // Opens the new page in a fresh browser with an empty parameter map, then
                    // closes this one; pushNewPage further down keeps this page open.
                    JSONObject jsonObjectcloseSelfAndPushNewPage = JSON.parseObject(param);
                    String newparamjsonObjectcloseSelfAndPushNewPage = jsonObjectcloseSelfAndPushNewPage.getString("url");
                    Map<String, Object> map = new HashMap<>();
                    QBCUrlH5Config.toBrowser(QBCBroserActivity.this, QBCFileUrlUtil.getH5Url(newparamjsonObjectcloseSelfAndPushNewPage), map);
                    finish();
                }
                //页面跳转-----------------------------------------------------------------------------------------------------------
                //跳转患者信息
                if (type.equals("gotoPatientInfo")) {
                    // A blank or missing archiveId opens nothing.
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(param);
                    String archiveId = "";
                    if (jsonObject.containsKey("archiveId"))
                        archiveId = jsonObject.getString("archiveId");
                    if (!StringUtils.isBlank(archiveId)) {
                        QBCPatientInfoActivity.toActivitywithid(QBCBroserActivity.this, archiveId);
                    }
                }
                //跳转患者信息
                if (type.equals("gotoPatientInfoFromOrgPerform")) {
                    // Same as gotoPatientInfo, but opens the patient screen with the extra type
                    // "2".
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(param);
                    String archiveId = "";
                    if (jsonObject.containsKey("archiveId"))
                        archiveId = jsonObject.getString("archiveId");
                    if (!StringUtils.isBlank(archiveId)) {
                        QBCPatientInfoActivity.toActivitywithidtype(QBCBroserActivity.this, archiveId, "2");
                    }
                }

                //跳转评价---------
                if (type.equals("gotoPerformEvaluation")) {
                    // bizId from the page is passed as the order id; missing keys are sent as "".
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(param);
                    String orderId = "";
                    String servicePackItemId = "";
                    String archiveId = "";
                    if (jsonObject.containsKey("archiveId"))
                        archiveId = jsonObject.getString("archiveId");

                    if (jsonObject.containsKey("bizId"))
                        orderId = jsonObject.getString("bizId");
                    if (jsonObject.containsKey("servicePackItemId"))
                        servicePackItemId = jsonObject.getString("servicePackItemId");


                    QBCMyPinJiaDataActivity.toActivityQBCPinJiaDataActivity(QBCBroserActivity.this, QBCMyPinJiaDataActivity.class, orderId, archiveId, servicePackItemId);
                }


                //返回qbcPatientInfo---------
                if (type.equals("getPatientInfo")) {
                    // param is parsed twice: Gson fills the patient bean and fastjson copies
                    // patientIdCard into its idCardNo. The result is posted as Sel_Huanzhe, which
                    // UpdateMsg in every registered browser passes to selPaitentInfo.
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(param);

                    QBCPatientInfo qbcPatientInfo = GsonUtils.getGson().fromJson(param, QBCPatientInfo.class);
                    if (jsonObject.containsKey("patientIdCard"))
                        qbcPatientInfo.setIdCardNo(jsonObject.getString("patientIdCard"));
                    EventBus.getDefault().post(new QBCEvent.Sel_Huanzhe(GsonUtils.getGson().toJson(qbcPatientInfo)));
                }

                if (type.equals("toChatActivity")) {

                    String dialogueId = "";
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(param);

                    if (jsonObject.containsKey("dialogueId"))
                        dialogueId = jsonObject.getString("dialogueId");


                    showProgressDialog();

                    final String finalDialogueId = dialogueId;
                    // Both callbacks open the chat with the same dialogue id, so a failed
                    // addDialogue still leads to the chat screen.
                    QBCImSingleBean.getInstance().addDialogue(QBCUserInfoBean.getQBCUserInfoBean(QBCBroserActivity.this).getUid(), finalDialogueId, new ImSingleBean.ImDataCallbackInterface() {
                        @Override
                        public void success(String params) {

                            dismissProgressDialog();
                            QBCChatActivity.toChatActivityWithDialoguleId(finalDialogueId, QBCBroserActivity.this, QBCChatActivity.class);
                        }

                        @Override
                        public void fail(String params) {
                            dismissProgressDialog();

                            QBCChatActivity.toChatActivityWithDialoguleId(finalDialogueId, QBCBroserActivity.this, QBCChatActivity.class);
                        }
                    });


                }


                if (type.equals("facebook")) {
                    // facetype is set before the permission check because a granted request
                    // reaches getVerifyToken later through onRequestPermissionsResult (request
                    // code 100), which reads it then.
                    facetype = 1001;
                    if (ActivityCompat.checkSelfPermission(QBCBroserActivity.this, Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(QBCBroserActivity.this, new String[]{Manifest.permission.CAMERA}, 100);

                    } else {
                        getVerifyToken();
                    }
                }

                if (type.equals("facedetect")) {
                    facetype = 1002;

                    com.alibaba.fastjson.JSONObject jsonObjectfacedetect = JSON.parseObject(param);
                    // The patient id is cleared first so a call without archiveId does not reuse
                    // the previous patient; checkFace reads this value after the face upload.
                    QBCAppConfig.QBC_renlian_patientId = "";
                    if (jsonObjectfacedetect.containsKey("archiveId")) {
                        QBCAppConfig.QBC_renlian_patientId = jsonObjectfacedetect.getString("archiveId");
                    }

                    if (ActivityCompat.checkSelfPermission(QBCBroserActivity.this, Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(QBCBroserActivity.this, new String[]{Manifest.permission.CAMERA}, 100);

                    } else {
                        getVerifyToken();
                    }

                }



                //证件扫描模块
                if (type.equals("scanIdCard")) {


                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(param);
                    // "1" scans the front of an ID card with native scanning on, "2" uses the bank
                    // card content type. A missing type makes getString return null, so the toast
                    // shows "null". The photo is saved to FileUtil's save file and uploaded in the
                    // REQUEST_CODE_CAMERA case.
                    String newparam = jsonObject.getString("type");
                    if ("1".equals(newparam)) {
                        shenfen = 1;
                        RxPermissions.getInstance(QBCBroserActivity.this).request(Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {
                                if (granted) {
                                    Intent intent = new Intent(QBCBroserActivity.this, CameraActivity.class);

                                    intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                                            FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                                    intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE,
                                            true);

                                    intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL,
                                            true);
                                    intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                                            CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                                    startActivityForResult(intent, REQUEST_CODE_CAMERA);
                                } else {
                                    ToastCenterUtils.toastCentershow(QBCBroserActivity.this, "获取相机权限错误");
                                }
                            }
                        });

                    } else if ("2".equals(newparam)) {
                        shenfen = 2;
                        RxPermissions.getInstance(QBCBroserActivity.this).request(Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {
                                if (granted) {
                                    Intent intent = new Intent(QBCBroserActivity.this, CameraActivity.class);
                                    intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                                            FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                                    intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                                            CameraActivity.CONTENT_TYPE_BANK_CARD);
                                    startActivityForResult(intent, REQUEST_CODE_CAMERA);
                                } else {
                                    ToastCenterUtils.toastCentershow(QBCBroserActivity.this, "获取相机权限错误");
                                }
                            }
                        });
                    } else {
                        ToastCenterUtils.toastCentershow(QBCBroserActivity.this, "扫描类型无法识别\"" + newparam + "\"");
                    }


                }


                //提交--------------------------------------------------------------------------------------------------------
                if (type.equals("submitForm")) {
                    // Runs on the main thread because it shows the progress dialog; param is
                    // parsed here rather than on the calling thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showProgressDialog();
                            com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(param);
                            QBCQuestionaireaddsendBody qbcQuestionaireaddsendBody = new QBCQuestionaireaddsendBody();


                            try {
                                // data is a JSON object string. Each top-level key becomes a
                                // module id and its value is turned into text; Gson reads numbers
                                // into a raw Map as Double, so {"q1": 2, "q2": "a"} gives ("q1",
                                // "2.0") and ("q2", "a"), in HashMap order. A parse failure is
                                // ignored and the body is sent without details.
                                if (jsonObject.containsKey("data")) {
                                    String jsonObjectString = jsonObject.getString("data");
                                    // This local map hides the field only inside the try block;
                                    // from the QBCJKWJBean check on, map is the Intent parameter
                                    // map again.
                                    Map<String, Object> map = new HashMap<>();
                                    map = GsonUtils.getGson().fromJson(jsonObjectString, map.getClass());

                                    List<QBCQuestionaireaddsendBody.QuestionnaireInfoDetailRecsBean> mlist = new ArrayList<>();

                                    for (String key : map.keySet()) {
                                        QBCQuestionaireaddsendBody.QuestionnaireInfoDetailRecsBean mdata = new QBCQuestionaireaddsendBody.QuestionnaireInfoDetailRecsBean();
                                        mdata.setModuleId("" + key);
                                        mdata.setValue("" + map.get(key));
                                        mlist.add(mdata);
                                    }
                                    qbcQuestionaireaddsendBody.setQuestionnaireInfoDetailRecs(mlist);
                                }
                            } catch (Exception e) {
                            }
                            if (jsonObject.containsKey("id"))
                                qbcQuestionaireaddsendBody.setQuestionnaireId(jsonObject.getString("id"));


                            // A QBCJKWJBean entry (a JSON string) carries the receiver id set when
                            // the questionnaire was sent, linking this answer to that message.
                            if (map.containsKey("QBCJKWJBean")) {
                                final QBCJKWJBean qbcjkwjBean = GsonUtils.getGson().fromJson("" + map.get("QBCJKWJBean"), QBCJKWJBean.class);
                                qbcQuestionaireaddsendBody.setEduMessagesReceiverId(qbcjkwjBean.getEduMessagesReceiverId());

                            }


                            qbcQuestionaireaddsendBody.setQuestionnaireType("1");
                            qbcQuestionaireaddsendBody.setUid(QBCUserInfoBean.getQBCUserInfoBean(QBCBroserActivity.this).getUid());
                            qbcQuestionaireaddsendBody.setUserType("2");


                            String pageType = "0";
                            if (map.containsKey("pageType"))
                                pageType = "" + map.get("pageType");
                            // pageType 3 submits a plan task: executor type and id come from the
                            // logged-in user, the task detail id from the map and the content id
                            // from the page's id. Success refreshes plans and closes the page.
                            if (pageType.equals("3")) {

                                qbcQuestionaireaddsendBody.execIdentity = QBCUserInfoBean.getQBCUserInfoBean(QBCBroserActivity.this).getStaffType();
                                qbcQuestionaireaddsendBody.executorUserId = QBCUserInfoBean.getQBCUserInfoBean(QBCBroserActivity.this).getUid();
                                if (map.containsKey("planUserTaskDetailId"))
                                    qbcQuestionaireaddsendBody.planUserTaskDetailId = "" + map.get("planUserTaskDetailId");

                                if (jsonObject.containsKey("id"))
                                    qbcQuestionaireaddsendBody.execContentId = "" + jsonObject.getString("id");

                                qbCfuwuzhongxin_presenter.planutdexec(qbcQuestionaireaddsendBody, new SubscriberNetWork<Object>() {

                                    @Override
                                    public void showErrorInfo(String s) {
                                        ToastCenterUtils.toastCentershow(s);
                                        dismissProgressDialog();
                                    }

                                    @Override
                                    public void showNetResult(Object o) throws JSONException {
                                        dismissProgressDialog();
                                        EventBus.getDefault().post(new QBCEvent.UpdateFangan(""));

                                        finish();

                                    }
                                });
                            } else {
                                // Other pageTypes save a questionnaire answer. On success the
                                // response text becomes the id of a completion card; unless
                                // pageType is "5" the card is posted as an IM message and the page
                                // closes, while pageType 5 only dismisses the dialog.
                                final String finalPageType = pageType;
                                qbCfuwuzhongxin_presenter.questionaireaddsend(qbcQuestionaireaddsendBody, new SubscriberNetWork<Object>() {

                                    @Override
                                    public void showErrorInfo(String s) {
                                        ToastCenterUtils.toastCentershow(s);
                                        dismissProgressDialog();
                                    }

                                    @Override
                                    public void showNetResult(Object o) throws JSONException {

                                        dismissProgressDialog();
                                        QBCJKWJOKBean mQBCJKWJOKBean = new QBCJKWJOKBean();
                                        mQBCJKWJOKBean.setId(o.toString());


                                        if (!finalPageType.equals("5")) {
                                            if (map.containsKey("QBCJKWJBean")) {
                                                final QBCJKWJBean qbcjkwjBean = GsonUtils.getGson().fromJson("" + map.get("QBCJKWJBean"), QBCJKWJBean.class);
                                                mQBCJKWJOKBean.setTitile(qbcjkwjBean.getTitle());

                                            }
                                            mQBCJKWJOKBean.setUserName(QBCUserInfoBean.getQBCUserInfoBean(QBCBroserActivity.this).getRealName());
                                            EventBus.getDefault().post(new QBCEvent.SendIMMSG(GsonUtils.getGson().toJson(mQBCJKWJOKBean), "jiankangwenjuanok"));

                                            finish();
                                        }

                                    }
                                });

                            }


                        }
                    });


                }

                //提交--------------------------------------------------------------------------------------------------------
                //跳转签字--------------------------------------------------------------------------------------------------------
                if (type.equals("nativeAutograph")) {
                    JSONObject jsonObjectNATIVE_AUTOGRAPH = JSON.parseObject(param);
                    String newparamNATIVE_AUTOGRAPH = jsonObjectNATIVE_AUTOGRAPH.getString("type");
                    // A missing, empty or "4" type gives shenfen 4 and any other value gives 3
                    // (for example "3" or "x"). The signature result comes back under
                    // REQUEST_CODE_CAMERA like the card photos.
                    shenfen = (TextUtils.isEmpty(newparamNATIVE_AUTOGRAPH) || "4".equals(newparamNATIVE_AUTOGRAPH)) ? 4 : 3;
                    Intent intentAutograph = new Intent(QBCBroserActivity.this, QBCAutograph_JiaqianActivity.class);
                    startActivityForResult(intentAutograph, REQUEST_CODE_CAMERA);


                }

                //跳转签字--------------------------------------------------------------------------------------------------------
                //跳转新的h5
                if (type.equals("pushNewPage")) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // Opens the page in a new browser and keeps this one, unlike
                            // closeSelfAndPushNewPage.
                            JSONObject jsonObjectpushNewPage = JSON.parseObject(param);

                            String newparampushNewPage = jsonObjectpushNewPage.getString("url");
                            QBCUrlH5Config.toBrowser(QBCBroserActivity.this, QBCFileUrlUtil.getH5Url(newparampushNewPage));
                        }
                    });
                }
                //跳转新的h5
                //患者列表
                if (type.equals("pushPatientList")) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // The QBCAppConfig.is_xiongke_zuhu flag chooses between an H5 patient
                            // list and the native patient screen.
                            if (QBCAppConfig.is_xiongke_zuhu)
                                QBCUrlH5Config.toBrowser(QBCBroserActivity.this, QBCFileUrlUtil.getH5Url("/qbc/patient-manager?type=2"));
                            else
                                QBCXiezuoSendPatientActivity.toActivity(QBCBroserActivity.this, QBCXiezuoSendPatientActivity.class);
                        }
                    });

                }

                //患者列表

                //添加右方按钮
                if (type.equals("addRightFunction")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // The four right-button fields are reset first so values from an
                            // earlier call never carry over. Each key has its own try because
                            // org.json's getString throws for a missing key instead of returning
                            // null; a missing key leaves "".
                            if (!StringUtils.isBlank(param)) {

                                strRighturl = "";
                                strRightname = "";
                                strRightparams = "";
                                action = "";


                                try {

                                    org.json.JSONObject json = new org.json.JSONObject(param);

                                    try {
                                        if (json.getString("url") != null)
                                            strRighturl = json.getString("url");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    // A URL without "?" gets one appended, so the click handler
                                    // can add params straight after it: "/p/list" becomes
                                    // "/p/list?", while "/p/list?a=1" stays as it is.
                                    try {
                                        if (json.getString("url") != null) {
                                            if (!strRighturl.contains("?"))
                                                strRighturl = json.getString("url") + "?";
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    try {
                                        if (json.getString("name") != null)
                                            strRightname = json.getString("name");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    try {
                                        if (json.getString("params") != null)
                                            strRightparams = json.getString("params");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    try {
                                        if (json.getString("action") != null)
                                            action = json.getString("action");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    // Shown even when name is missing (empty text), but only if
                                    // param parsed as a JSON object.
                                    tvRightBtn.setVisibility(View.VISIBLE);
                                    tvRightBtn.setText(strRightname);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }


                            }

                        }
                    });

                }
                //添加右方按钮

                //查看配药记录
                if (type.equals("goRecpieDetail")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A missing prescribeGroupNo opens the details screen with "".
                            JSONObject jsonObjectNATIVE_openHealthRecord = JSON.parseObject(param);
                            String prescribeGroupNo = "";
                            if (jsonObjectNATIVE_openHealthRecord.containsKey("prescribeGroupNo")) {
                                prescribeGroupNo = jsonObjectNATIVE_openHealthRecord.getString("prescribeGroupNo");
                            }
                            QBCPrescriptionDetailsActivity.toActivityQBCPrescriptionDetailsActivity(QBCBroserActivity.this, QBCPrescriptionDetailsActivity.class, "0", "", "", prescribeGroupNo);
                        }
                    });
                }

                //查看配药记录
                //刷新分诊列表
                if (type.equals("changeFenZhenListStatus")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only broadcasts the refresh event; this page stays as it is.
                            EventBus.getDefault().post(new QBCEvent.changeFenZhenListStatus(""));
                        }
                    });
                }
                //刷新分诊列表


                //隐藏右方按钮
                if (type.equals("hideRightFunction")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // INVISIBLE keeps the button's space in the title bar.
                            tvRightBtn.setVisibility(View.INVISIBLE);
                        }
                    });

                }
                //隐藏右方按钮
                //跳转健康档案
                if (type.equals("openHealthRecord")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // data is a JSON string of the patient record and is converted to the
                            // bean the health record screen takes; blank data opens nothing.
                            JSONObject jsonObjectNATIVE_openHealthRecord = JSON.parseObject(param);
                            String data = "";
                            if (jsonObjectNATIVE_openHealthRecord.containsKey("data")) {
                                data = jsonObjectNATIVE_openHealthRecord.getString("data");
                            }
                            if (!StringUtils.isBlank(data)) {
                                String datajson = data.toString();
                                QBCPatientsimplegetBean mQBCPatientsimplegetBean = GsonUtils.getGson().fromJson(datajson, QBCPatientsimplegetBean.class);
                                QBCPatientJiankangdanganActivity.toActivitywithinfo(QBCBroserActivity.this, mQBCPatientsimplegetBean);
                            }
                        }
                    });

                }
                //跳转计划

                if (type.equals("addplan")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // id and item go into static QBCAppConfig fields before the plan
                            // screen opens; a missing key leaves whatever value was there before.
                            // The local type shadows the callback's type parameter.
                            JSONObject jsonObjectNATIVE_addplan = JSON.parseObject(param);
                            String archiveId = "";
                            String type = "";
                            if (jsonObjectNATIVE_addplan.containsKey("type")) {
                                type = jsonObjectNATIVE_addplan.getString("type");
                            }
                            if (jsonObjectNATIVE_addplan.containsKey("archiveId")) {
                                archiveId = jsonObjectNATIVE_addplan.getString("archiveId");
                            }
                            if (jsonObjectNATIVE_addplan.containsKey("id")) {
                                QBCAppConfig.QBC_Shuangxiangzhuanzhen_Id = jsonObjectNATIVE_addplan.getString("id");
                            }
                            if (jsonObjectNATIVE_addplan.containsKey("item")) {

                                QBCAppConfig.QBC_Shuangxiangzhuanzhen_item = GsonUtils.getGson().fromJson(jsonObjectNATIVE_addplan.getString("item"), QBCZhuanZenBean.class);
                            }

                            QBCTianjiaFuwufanganActivity.toActivitywithinfotype(QBCBroserActivity.this, null, type, archiveId);
                        }
                    });
                }
                //跳转计划

                //填完LargeForm后刷新随访计划
                if (type.equals("chronic_submitForm")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Refreshes the plan list through the event without closing this page.
                            EventBus.getDefault().post(new QBCEvent.UpdateFangan(""));
                        }
                    });
                }

                //开启录音
                if (type.equals("soundRecorder")) {
                    // Forwarded to the shared JS interface held by QBCImSingleBean with this
                    // activity as context; when none is set the call is ignored. getSystemData
                    // below works the same way.
                    if (QBCImSingleBean.getInstance().mMainJsInterface != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                QBCImSingleBean.getInstance().mMainJsInterface.MainJsInterface(type, param, QBCBroserActivity.this);
                            }
                        });
                    }
                }
                //显示扫一扫等菜单界面
                if (type.equals("showMenuView")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The whole param is the menu description; setShowMenuView acts on its
                            // menu type.
                            showMenuData = GsonUtils.getGson().fromJson(param, ShowMenuView.class);
                            setShowMenuView(showMenuData);

                        }
                    });
                }
                //获取系统数据机制
                if (type.equals("getSystemData")) {
                    if (QBCImSingleBean.getInstance().mMainJsInterface != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                QBCImSingleBean.getInstance().mMainJsInterface.MainJsInterface(type, param, QBCBroserActivity.this);
                            }
                        });
                    }
                }

                if (type.equals("gotoMap")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Coordinates and address are read with fastjson; gotoMap uses only
                            // the address when it builds the map app links.
                            GpsName gpsData = FastJsonUtil.getObject(param, GpsName.class);
                            QBCBroserActivity.this.gotoMap(gpsData);
                        }
                    });
                }


                if (type.equals("gotoHealthRecordVC")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // Result comes back under 814 and its DATA extra is passed to the
                            // page's getJson; the branch below uses the same code with isGaoyang
                            // "1".
                            Intent it = new Intent(QBCBroserActivity.this, QBCReadHealthyCardNewActivity.class);

                            startActivityForResult(it, 814);

                        }
                    });
                }

                if (type.equals("gotoGaoyangRecordVC")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            Intent it = new Intent(QBCBroserActivity.this, QBCReadHealthyCardNewActivity.class);
                            it.putExtra("isGaoyang", "1");
                            startActivityForResult(it, 814);

                        }
                    });
                }

                if (type.equals("gotoJiuzhenhuanzheVC")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // Result comes back under 1012 and goes to getJson like 814.
                            Intent it = new Intent(QBCBroserActivity.this, QBCJiuzhenjuanzheActivity.class);
                            it.putExtra("TYPE", "0");
                            startActivityForResult(it, 1012);
                        }
                    });
                }

                if (type.equals("pushHealthArticleList")) {
                }

                // Multi-photo pick after the camera permission. maxLength falls back to 1: when
                // the key is missing getInteger returns null, unboxing it into num throws, and the
                // catch keeps the default. Results come back under request code 183.
                if (type.equals("selectMutNativePhotos")) {


                    RxPermissionsUtil.requestCamera(QBCBroserActivity.this, new RxPermissionsUtil.CameraObserver(QBCBroserActivity.this) {
                        @Override
                        public void granted() {
                            int num = 1;
                            try {
                                num = JSON.parseObject(param).getInteger("maxLength");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ImagePicker.getInstance().setTitle("相册").showCamera(false).showImage(true).showVideo(true).setSingleType(true)
                                    .setMaxCount(num)
                                    .setImageLoader(new GlideLoader()).start(QBCBroserActivity.this, 183);
                        }
                    });

                }


            }
        });


    }

    /**
     * 显示H5要求的菜单界面
     */
    public void setShowMenuView(ShowMenuView showMenuData) {
        // Only the "ScanCodeViewController" menu type does anything; other types are ignored. The
        // callbacks are stored even when parameters are empty, but the scanner starts only when
        // parameters are present.
        String parameters = showMenuData.getParameters();
        switch (showMenuData.getMenuType()) {

            case "ScanCodeViewController"://扫描
                mScanViewCallBacks = showMenuData.getCallbacks();
                if (!com.hbzjjkinfo.unifiedplatform.utils.StringUtils.isEmptyWithNullStr(parameters)) {
                    mConfigNavigationByScan = FastJsonUtil.getObject(parameters, ConfigNavigation.class);
                    if (mConfigNavigationByScan != null && !com.hbzjjkinfo.unifiedplatform.utils.StringUtils.isEmptyWithNullStr(mConfigNavigationByScan.getTitle())) {
                        mConfigNavigationByScan.getTitle();
                    }

                    // Also used in the rationale message, so the description stays the same in
                    // both places.
                    mPermissionDescribe = "使用相机和读取数据";
                    PermissionUtil.dexterMultipleCheck(QBCApplicationHelper.getInstance().currentActivity(),
                            permissionsScanListener,
                            mPermissionDescribe,
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE);

                }
                //扫描

                break;

        }

    }

    //h5相关
    private ConfigNavigation mConfigNavigationByScan;
    private String mScanViewCallBacks;
    String mPermissionDescribe = "";

    /**
     * Starts the scanner only when every requested permission is granted; a partial grant does
     * nothing.
     */
    MultiplePermissionsListener permissionsScanListener = new MultiplePermissionsListener() {


        @Override
        public void onPermissionsChecked(MultiplePermissionsReport report) {

            if (report.areAllPermissionsGranted()) {
                toScanPage(mConfigNavigationByScan);
            }

        }

        @Override
        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
            //无授权&&非第一次授权&&非勾选“不再提醒” 时会打开。
            LogUtil.e("onPermissionRationale", "无授权&&非第一次授权&&非勾选“不再提醒” 时会打开。");
            PermissionUtil.onPermissionRationaleShouldBeShown(QBCApplicationHelper.getInstance().currentActivity(), token, "应用需要" + mPermissionDescribe + "权限,请开启");
        }
    };


    /**
     * The scan screen gets a config without the bottom bar, album and flashlight, with beep and
     * vibration; its result comes back under REQUEST_CODE_SCAN.
     */
    private void toScanPage(ConfigNavigation configNavigation) {
        Intent intent = new Intent(this, CaptureActivity.class);

        ZxingConfig config = new ZxingConfig();
        config.setShowbottomLayout(false);//控制是否显示底部布局，包括闪光灯和相册按钮
        config.setPlayBeep(true);
        config.setShake(true);
        config.setShowAlbum(false);
        config.setShowFlashLight(false);
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }


    //水印
    File curwaterfile;
    /**
     * Set by selectNativePhoto and kept between calls; "0" means camera only and "1" gallery.
     */
    String pictype = "0";
    /**
     * "1" stamps watercontent onto the photo before upload; other values upload it as it is.
     */
    String watertype = "0";
    String watercontent = "";

    /**
     * Adds the optional text watermark and saves it to a new file, then uploads. Success calls the
     * page's nativePhotoUrl with the access URL on the main thread; on success or failure it
     * dismisses the dialog shown in onActivityResult.
     */
    public void upWaterPhoto(File waterFile) {


        if (watertype.equals("1")) {
            Bitmap bitmap = ShuiyinUtils.saveFileBitmap(waterFile);
            List<String> textList = new ArrayList<>();
            textList.add("" + watercontent);
            bitmap = ShuiyinUtils.addWaterMark(this, bitmap, textList, null, false);
            waterFile = ShuiyinUtils.saveBitmapFile(bitmap);
        }
        QBCCosServiceCfg.instance(this).sendfilenew("SIGN", waterFile,
                4, "1", this, new QBCCosServiceCfg.ZJJK_UPLoad() {
                    @Override
                    public void onSuccess(String code, String fileType, final String mString) {
                        final String accessUrl = mString;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                try {
                                    webView.loadUrl("javascript:nativePhotoUrl(\"" + accessUrl + "\")");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                dismissProgressDialog();
                            }
                        });
                    }

                    @Override
                    public void onFail(String code, String fileType, String mString) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                dismissProgressDialog();


                            }
                        });
                    }
                });


    }

    @Override
    protected void onResume() {
        // The first resume after creation skips the notice, so webViewDidAppear only reaches a
        // page that was already on screen, for example when returning from another screen.
        if (webView != null && webViewManager != null && !isfirstloadweb)
            webViewManager.loadUrl("javascript:webViewDidAppear()");
        isfirstloadweb = false;
        try {
            if (webView != null)

                webView.onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {

            // Pauses and resumes the WebView with the activity; errors are only logged.
            if (webView != null)
                webView.onPause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {
        // The title bar back button takes the same path as the hardware back key.
        common_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBackBiz();
            }
        });
        tvRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty action wins over the URL. An action starting with getHealthArticle
                // opens the article list with appPage set, so the chosen article comes back
                // through the getHealthArticle event; any other action runs as JavaScript. With no
                // action, the URL plus params opens in a new browser.
                if (!TextUtils.isEmpty(action)) {
                    if (action.startsWith("getHealthArticle")) {
                        QBCGetdialogueBean qbcGetdialogueBean = new QBCGetdialogueBean();
                        qbcGetdialogueBean.appPage = "QBCBroserActivity";
                        QBCXuanJiaoActivity.toActivityQBCXuanJiaoActivity_QBCChatActivity(qbcGetdialogueBean, "1", QBCBroserActivity.this, QBCXuanJiaoActivity.class);
                    } else {
                        webViewManager.loadUrl("javascript:" +action);
                    }
                } else {
                    if (!TextUtils.isEmpty(strRighturl)) {
                        QBCUrlH5Config.toBrowser(QBCBroserActivity.this, QBCFileUrlUtil.getH5Url(strRighturl) + tihuanuserid(strRightparams));

                    }

                }
            }
        });
    }

    /**
     * Extras match what init and initView read: url to BROWSER_URL_KEY, type to BROWSER_URL_TYPE
     * (read into pageUrl), map to BROWSER_URL_PARAMS. The map must be Serializable or the cast
     * throws here.
     */
    public static void toActivity(@NonNull Context context, @NonNull String url, @NonNull String type, Map<String, Object> map) {
        Intent intent = new Intent(context, QBCBroserActivity.class);
        intent.putExtra(QBCBroserActivity.BROWSER_URL_KEY, url);
        intent.putExtra(QBCBroserActivity.BROWSER_URL_TYPE, type);
        intent.putExtra(QBCBroserActivity.BROWSER_URL_PARAMS, (Serializable) map);
        context.startActivity(intent);
    }


    /**
     * 给webview赋值数据
     */


    public void setLocalStorage() {
        // Puts appCode, the logged-in user bean as JSON under token, and terminal into both
        // localStorage and sessionStorage, plus extendJson when QBCAppConfig.qbch5Bean is set.
        // Called on every progress update and on the first finished load; errors are dropped.
        try {
            webView.loadUrl("javascript:localStorage.setItem('appCode', '" + QBCAppConfig.appCode + "')");
            webView.loadUrl("javascript:localStorage.setItem('token', '" + GsonUtils.getGson().toJson(QBCUserInfoBean.getQBCUserInfoBean(this)) + "')");
            webView.loadUrl("javascript:localStorage.setItem('terminal', '" + QBCAppConfig.terminal_zh + "')");
            webView.loadUrl("javascript:sessionStorage.setItem('appCode', '" + QBCAppConfig.appCode + "')");
            webView.loadUrl("javascript:sessionStorage.setItem('token', '" + GsonUtils.getGson().toJson(QBCUserInfoBean.getQBCUserInfoBean(this)) + "')");
            webView.loadUrl("javascript:sessionStorage.setItem('terminal', '" + QBCAppConfig.terminal_zh + "')");

            if (QBCAppConfig.qbch5Bean != null) {
                webView.loadUrl("javascript:sessionStorage.setItem('extendJson', '" + GsonUtils.getGson().toJson(QBCAppConfig.qbch5Bean) + "')");
                webView.loadUrl("javascript:localStorage.setItem('extendJson', '" + GsonUtils.getGson().toJson(QBCAppConfig.qbch5Bean) + "')");
            }
        } catch (Exception e) {

        }
    }


    /**
     * Set by onReceivedError or by the console error for a missing goback; makes goBackBiz finish
     * instead of walking history.
     */
    private boolean WebViewisError = false;


    /**
     * 进行清除操作
     */
    //清除缓存包括图片
    public void clearwebviewdata() {

        // Removes web storage and the WebView database files, then cookies. removeAllCookies needs
        // LOLLIPOP or later; older builds use removeAllCookie with CookieSyncManager.sync. The
        // clients are then detached, JavaScript turned off, and cache, history and form data
        // cleared. goBackBiz calls this before it finishes.
        WebStorage.getInstance().deleteAllData();
        deleteDatabase("webview.db");
        deleteDatabase("webviewCache.db");

        webView.clearHistory();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        }
        CookieSyncManager.createInstance(QBCBroserActivity.this);
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) cookieManager.removeAllCookies(null);
        CookieSyncManager.createInstance(QBCBroserActivity.this);
        //清除 cookie
        CookieManager cookieManagercookie = CookieManager.getInstance();
        cookieManagercookie.removeAllCookie();

        CookieSyncManager.createInstance(QBCBroserActivity.this);
        final CookieManager cookieManagerlast = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManagerlast.removeSessionCookies(null);
            cookieManagerlast.removeAllCookie();
            cookieManagerlast.flush();
        } else {
            // 清除所有cookie
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                cookieManagerlast.removeSessionCookies(null);
            cookieManagerlast.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);

        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearCache(true);
        //这个api只能清除自己的 访问历史记录，并不能清除cookie，localstroage等其它缓存数据。
        webView.clearHistory();
        webView.clearFormData();

        webView.loadUrl("javascript:" + "localStorage.clear()");
        webView.loadUrl("javascript:" + "sessionStorage.clear()");

    }

    protected QBCBaseWebChromeClient baseWebChromeClient = new QBCBaseWebChromeClient(this) {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // A title is shown only if non-empty and without a dot, so a file name like
            // "index.html" or a bare URL keeps the previous title. The right button is hidden on
            // every title, including ignored ones.
            if (!TextUtils.isEmpty(title) && !title.contains(".")) {
                titleView.setText("" + title);
            }
            tvRightBtn.setVisibility(View.INVISIBLE);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            try {

                // This error appears when goBackBiz calls goback() on a page that lacks it; the
                // flag is set and the screen closes instead of leaving the back key with no
                // effect.
                if (consoleMessage.message().contains("goback is not defined")) {
                    WebViewisError = true;
                    finish();
                }
            } catch (Exception e) {

            }
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            // Storage values are rewritten on every progress step, not once per load.
            setLocalStorage();

        }

    };
    /**
     * True until the first onPageFinished; it is not reset when h5refh5 reloads, so later loads
     * are shown without the extra reload.
     */
    boolean fload = true;
    /**
     * WebView视图的监听类
     */
    protected QBCBaseWebViewClient<ProgressDialog> baseWebViewClient = new QBCBaseWebViewClient<ProgressDialog>() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The first finish writes storage, then shows the page at once for two fixed URL
            // patterns and otherwise reloads; the next finish (fload false) shows the WebView and
            // hides the progress bar. Usual order: load, finish (hidden, reload), finish
            // (visible).
            super.onPageFinished(view, url);
            //首次加载完成后写入本地数据并重新加载
            if (QBCBroserActivity.this.fload) {
                setLocalStorage();
                QBCBroserActivity.this.fload = false;
                if (url.contains("203.0.113.10:13028")) {
                    webView.setVisibility(View.VISIBLE);
                    mProgressBar.setVisibility(View.GONE);
                } else if (url.contains("doctor/contractDetail")) {
                    webView.setVisibility(View.VISIBLE);
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    webView.reload();
                }

            } else {

                webView.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            // Only sets the error flag; the view stays as it is, and a later back press closes the
            // screen.
            WebViewisError = true;

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any URL containing "tel:" opens the dialer. A host different from loadUrl's host
            // opens in an outside app, and the same host loads here. Example: loadUrl on host
            // a.example and a link to b.example goes outside; a.example/page stays. When loadUrl
            // has no host every link stays here.
            try {
                if (url.contains("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String baseHost = Uri.parse(loadUrl).getHost();
            if (baseHost != null && !baseHost.equalsIgnoreCase(Uri.parse(url).getHost())) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
            view.loadUrl(url);
            return true;
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // goBackBiz returns true on every path, so the back key is always consumed here.
        return keyCode == KeyEvent.KEYCODE_BACK ? goBackBiz() : super.onKeyDown(keyCode, event);
    }


    private boolean backuseWeb = false;


    /**
     * 处理返回按钮业务
     */
    protected boolean goBackBiz() {

        // Fixed order: a page with one list title, then one fixed host, clears web data and
        // closes; after an earlier load error the screen just closes; otherwise back goes to the
        // page or to WebView history.
        try {
            if (titleView.getText().toString().equals("服务列表")) {
                clearwebviewdata();
                finish();
                return true;
            }
        } catch (Exception e) {

        }


        if (webView != null && webView.getUrl() != null && webView.getUrl().contains("203.0.113.20:32564")) {
            clearwebviewdata();

            finish();

        } else {
            if (WebViewisError) {
                finish();
            } else {
                backuseWeb = false;
                // A current URL containing "takeOverFlag=1" hands back to the page's goback(); a
                // page without that function produces the console error that closes the screen.
                if (webView != null && webView.getUrl() != null && webView.getUrl().contains("takeOverFlag=1")) {
                    backuseWeb = true;

                }
                //返回交给h5页面处理
                if (backuseWeb) {
                    if (webView != null && webViewManager != null) {
                        webViewManager.loadUrl("javascript:" + "goback()");
                    }
                } else {

                    // With no history left the screen closes.
                    if (webViewManager.getWebView().canGoBack()) {
                        webViewManager.getWebView().goBack();
                    } else {
                        finish();
                    }
                }

            }

        }


        return true;
    }


    /**
     * Request code for the single-photo picker opened by selectNativePhoto; handled at the end of
     * onActivityResult.
     */
    public final static int H5REQUEST_IMAGE = 52;

    private static String toJsStringLiteral(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder("'");
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.append('\'').toString();
    }

    /**
     * Runs the given text as JavaScript through a javascript: URL; does nothing before init has
     * created the manager.
     */
    public void doHadParamsCallMethod(String replaceCallBacks) {
        LogUtil.e("---  - WebInnerFragment --doHadParamsCallMethod");
        String doMethodName = "javascript:" + replaceCallBacks;
        if (webViewManager != null) {
            webViewManager.loadUrl(doMethodName);
        }
        LogUtil.e("---WebInnerFragment 片段触发--replaceCallBacks的回调函数：" + doMethodName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is first posted as a Quanxian event with the request code in both fields.
        // The checks below are independent, so one result can match more than one of them.
        EventBus.getDefault().post(new QBCEvent.Quanxian("" + requestCode, "" + requestCode));

        if (requestCode == 814) {

            if (data != null) {
                String Json = data.getStringExtra("DATA");


                // DATA is placed inside single quotes in the getJson call; a missing DATA gives
                // getJson('null').
                webViewManager.loadUrl("javascript:getJson('" + Json + "')");
            }
        }

        if (requestCode == 1012) {

            if (data != null) {
                String Json = data.getStringExtra("DATA");


                webViewManager.loadUrl("javascript:getJson('" + Json + "')");
            }
        }


        if (requestCode==REQUEST_CODE_SCAN&&resultCode==RESULT_OK
                   && data != null){
            String qrCode = data.getStringExtra("codedContent");
            LogUtil.e("WebOutShowBarActivity --- 扫描结果为："+qrCode);
            String replaceCallBacks = mScanViewCallBacks;
            if (mScanViewCallBacks.contains("#"))
            {
                replaceCallBacks = mScanViewCallBacks.replace("#", toJsStringLiteral(qrCode));
                //这边要拼接上code
            }
            doHadParamsCallMethod(replaceCallBacks);
        }
        // Result of the FaceDetectActivity started for facetype 1001: head_tmp.jpg is uploaded and
        // its URL goes to bookface with "1".
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            final String facePath = ImageSaveUtil.loadCameraBitmapPath(this, "head_tmp.jpg");
            File file = new File(facePath);
            QBCCosServiceCfg.instance(this).sendfilenew("SIGN", file,
                    4, "1", this, new QBCCosServiceCfg.ZJJK_UPLoad() {
                        @Override
                        public void onSuccess(String code, String fileType, final String mString) {
                            dismissProgressDialog();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    String accessUrl = mString;
                                    String callBack = "javascript:bookface(\"" + accessUrl + "\", \"1\")";
                                    webViewManager.loadUrl(callBack);
                                }
                            });
                        }

                        @Override
                        public void onFail(String code, String fileType, String mString) {
                            dismissProgressDialog();
                        }
                    });

        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            // For facetype 1002 the face screen returns the URL itself in "params", which goes
            // straight to detectface.
            if (data!=null&&data.hasExtra("params")) {
                String renlianurl = data.getStringExtra("params");
                String callBack = "javascript:detectface(\"1\", \"" + renlianurl + "\")";
                webViewManager.loadUrl(callBack);
            }
        }

        // Result codes 30 and 31 relaunch the face screen with the current facetype and inttype 1
        // or 0 under the same request code, so its next result reaches the 1001 or 1002 branch
        // above.
        if (resultCode == 30) {

            Intent it = new Intent(QBCBroserActivity.this, FaceDetectActivity.class);
            it.putExtra("type", facetype);
            it.putExtra("inttype", 1);
            startActivityForResult(it, requestCode);
        }
        if (resultCode == 31) {

            Intent it = new Intent(QBCBroserActivity.this, FaceDetectActivity.class);
            it.putExtra("type", facetype);
            it.putExtra("inttype", 0);
            startActivityForResult(it, requestCode);
        }
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                // Result code 1002 from the camera or signature screen ends here without an
                // upload.
                if (resultCode == 1002) {
                    FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                    break;
                }
                if (resultCode == RESULT_OK) {
                    // The camera and signature screens write to FileUtil's save file. After upload
                    // the URL is turned into a picture URL and sent both to getImg with the
                    // current shenfen and to scanIdCard.
                    String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();


                    File file = new File(filePath);
                    QBCCosServiceCfg.instance(this).sendfilenew("SIGN", file,
                            4, "1", this, new QBCCosServiceCfg.ZJJK_UPLoad() {
                                @Override
                                public void onSuccess(String code, String fileType, final String mString) {
                                    dismissProgressDialog();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            String accessUrl = QBCCosServiceCfg.getPicUrl(mString).toString();
                                            String callBack = "javascript:getImg(\"" + accessUrl + "\", \"" + shenfen + "\")";
                                            webViewManager.loadUrl(callBack);
                                            try {
                                                webView.loadUrl("javascript:scanIdCard(\"" + accessUrl + "\")");
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    });
                                }

                                @Override
                                public void onFail(String code, String fileType, String mString) {
                                    dismissProgressDialog();

                                }
                            });
                    break;
                }
                break;
            // File chooser results go back to the chrome client that opened the chooser.
            case QBCBaseWebChromeClient.FILECHOOSER_RESULTCODE:

                if (baseWebChromeClient != null) {
                    baseWebChromeClient.filechooserResult(requestCode, resultCode, data);
                }

                break;
            case QBCBaseWebChromeClient.FILECHOOSER_RESULTCODE_FOR_ANDROID_5:

                // A cancelled chooser is passed to quxiao so the page's pending file request is
                // answered.
                if (resultCode == RESULT_CANCELED) {

                        baseWebChromeClient.quxiao(requestCode, resultCode, data);

                    break;
                }
                if (baseWebChromeClient != null) {
                    baseWebChromeClient.filechooserResult5(requestCode, resultCode, data);
                }

                break;
            default:
                break;
        }

        // Uploads every selected file at once. The counter and list are updated under a lock on
        // path because upload callbacks may come on other threads. Example: 3 files, 2 succeed and
        // 1 fails; whichever callback comes last sends the 2 URLs.
        if (requestCode == 183 && resultCode == RESULT_OK && data != null) {
            picnum = 0;
            final List<String> path = new ArrayList<>();
            path.clear();

            showProgressDialog();

            final List<String> imagePaths = data.getStringArrayListExtra("selectItems");
            for (int i = 0; i < imagePaths.size(); i++) {

                File mfile = new File(imagePaths.get(i));

                QBCCosServiceCfg.instance(this).sendfilenew("SIGN", mfile,
                        4, "1", this, new QBCCosServiceCfg.ZJJK_UPLoad() {
                            @Override
                            public void onSuccess(String code, String fileType, final String mString) {
                                String accessUrl = mString;
                                final boolean done;
                                synchronized (path) {
                                    path.add(accessUrl);
                                    picnum++;
                                    done = picnum == imagePaths.size();
                                }
                                if (done) {
                                    dismissProgressDialog();

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            String str = "";
                                            // URLs are joined in completion order, not selection
                                            // order, and the trailing comma is removed: "u1,u2,"
                                            // becomes "u1,u2".
                                            for (int i = 0; i < path.size(); i++) {
                                                str = str + path.get(i) + ",";
                                            }

                                            if (str.endsWith(",")) {
                                                str = str.substring(0, str.length() - 1);
                                            }
                                            webViewManager.loadUrl("javascript:nativePhotoUrl('" + str + "')");

                                        }
                                    });

                                }

                            }

                            @Override
                            public void onFail(String code, String fileType, String mString) {
                                // Each failure dismisses the dialog and shows a toast even while
                                // other uploads are still running. When the last callback is a
                                // failure the URLs collected so far are sent; if all fail nothing
                                // is sent.
                                dismissProgressDialog();
                                final boolean done;
                                synchronized (path) {
                                    picnum++;
                                    done = picnum == imagePaths.size();
                                }
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(QBCBroserActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                                        if (done && !path.isEmpty()) {
                                            webViewManager.loadUrl("javascript:nativePhotoUrl('" + TextUtils.join(",", path) + "')");
                                        }

                                    }
                                });

                            }
                        });

            }
        }


        // Result code 233 from the camera screen reopens it for a bank card with shenfen 2, and
        // 244 reopens it for the ID card front with shenfen 1; no transition animation is used.
        if (resultCode == 233) {
            shenfen = 2;
            Intent intent = new Intent(QBCBroserActivity.this, CameraActivity.class);

            intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                    FileUtil.getSaveFile(getApplication()).getAbsolutePath());
            intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                    CameraActivity.CONTENT_TYPE_BANK_CARD);

            startActivityForResult(intent, REQUEST_CODE_CAMERA);
            overridePendingTransition(0, 0);


        }
        if (resultCode == 244) {
            shenfen = 1;
            Intent intent = new Intent(QBCBroserActivity.this, CameraActivity.class);

            intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                    FileUtil.getSaveFile(getApplication()).getAbsolutePath());
            intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE,
                    true);

            intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL,
                    true);
            intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                    CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
            overridePendingTransition(0, 0);
        }


        // Only the first selected path is used. It is compressed first; on a compression error the
        // original file is uploaded.
        if (requestCode == H5REQUEST_IMAGE && resultCode == MultiImageSelector.RESULT_CODE && data != null) {
            showProgressDialog();
            ArrayList<String> mSelectPath = ImageResultAdapter.map(data, resultCode);//直接获得图片地址数组
            curwaterfile = new File(mSelectPath.get(0));
            ImageCompressUtil.compression(this, curwaterfile, new ImageCompressUtil.ImageZipListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(File fileCompression) {
                    curwaterfile = fileCompression;
                    upWaterPhoto(curwaterfile);
                }

                @Override
                public void onError(Throwable e) {

                    upWaterPhoto(curwaterfile);

                }
            });

        }


    }


    /**
     * Completed-upload counter for the 183 batch, reset when a batch starts.
     */
    public int picnum = 0;


    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 100 comes from the facebook and facedetect bridge calls; a granted camera
        // permission continues with getVerifyToken, using the facetype set when the request was
        // made.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getVerifyToken();
        }
    }


    /**
     * Right-button target set by addRightFunction: URL, label and the parameter string appended on
     * click.
     */
    public String strRighturl = "";
    public String strRightname = "";
    public String strRightparams = "";


    /**
     * Right-button script set by addRightFunction; when non-empty it is used instead of the URL.
     */
    public String action = "";

    /**
     * Returns h5str unchanged, so the right-button URL is getH5Url(strRighturl) plus
     * strRightparams as given, for example "/p/list?" plus "a=1".
     */
    public String tihuanuserid(String h5str) {
        return h5str;
    }


    /**
     * Reruns init, initView and initData in that order: a new manager and bridge object, a fresh
     * load of the URL with headers, a reset bottom bar and a reinstalled callback. fload and
     * isfirstloadweb are not reset.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void h5refh5(QBCEvent.h5refh5 h5refh5) {
        init();
        initView();
        initData();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ImUrl(QBCEvent.ImUrl imurl) {

        // Sends an image URL from the event the same way the camera upload does: to getImg with
        // the current shenfen and to scanIdCard.
        String callBack = "javascript:getImg(\"" + imurl.getMsg() + "\", \"" + shenfen + "\")";
        webViewManager.loadUrl(callBack);
        try {
            webView.loadUrl("javascript:scanIdCard(\"" + imurl.getMsg() + "\")");
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHealthArticle(QBCEvent.getHealthArticle getHealthArticle1) {

        final String Json = getHealthArticle1.msg;
        try {

            // Card JSON from setpageui's article branch is put inside single quotes and passed to
            // the page's getHealthArticle.
            webViewManager.loadUrl("javascript:getHealthArticle('" + Json + "')");
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateMsg(final QBCEvent.Sel_Huanzhe event) {


        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Every registered browser receives this and passes the patient JSON from
                // getPatientInfo to selPaitentInfo.
                webViewManager.loadUrl("javascript:selPaitentInfo('" + event.msg + "')");
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mUpdateHuodong(QBCEvent.UpdateHuodong mUpdateHuodong) {
        // Fetches the activity again and rebinds the button from the fresh applyStatus with the
        // same rule as setpageui; signup still uses the id from the Intent map. An error is
        // ignored and the dialog is not touched.
        if (map != null && map.containsKey("activity_data")) {
            bottom_ly.setVisibility(View.VISIBLE);

            xuanzefasong_tv.setVisibility(View.VISIBLE);
            final QBCActivitylistByIdBean activity_data = (QBCActivitylistByIdBean) map.get("activity_data");
            mQBCYuanfanghuodongPresenter.activityget(activity_data.id, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String s) {


                }


                @Override
                public void showNetResult(Object o) throws JSONException {
                    dismissProgressDialog();

                    String datajson = o.toString();

                    QBCActivitylistByIdBean mQBCActivitylistByIdBean = GsonUtils.getGson().fromJson(datajson, QBCActivitylistByIdBean.class);
                    String applyStatus = mQBCActivitylistByIdBean.getApplyStatus();
                    if (QBCBeanUtil.getString(applyStatus).equals("0") || QBCBeanUtil.getString(applyStatus).equals("1") || QBCBeanUtil.getString(applyStatus).equals("2")) {

                        //我报名的
                        xuanzefasong_tv.setText("查看报名记录");
                        xuanzefasong_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                QBCYuanfanghuodongHistoryActivity.toActivity(QBCBroserActivity.this, QBCYuanfanghuodongHistoryActivity.class);
                            }
                        });
                    } else {
                        xuanzefasong_tv.setText("点击报名");
                        xuanzefasong_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                                final QBCBasePop qbcBasePop = new QBCBasePop(QBCBroserActivity.this);

                                qbcBasePop.neirong.setText("确定提交报名?");
                                qbcBasePop.close.setText("取消");
                                qbcBasePop.queding.setText("确定");
                                qbcBasePop.showPopupWindow();
                                qbcBasePop.close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        qbcBasePop.dismiss();


                                    }
                                });
                                qbcBasePop.queding.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {


                                        qbcBasePop.dismiss();
                                        showProgressDialog();
                                        mQBCYuanfanghuodongPresenter.activityapplyadd(activity_data.id, new SubscriberNetWork<Object>() {
                                            @Override
                                            public void showNetResult(Object o) throws JSONException {
                                                dismissProgressDialog();

                                                QBCYuanfanghuodongOkActivity.toActivity(QBCBroserActivity.this, QBCYuanfanghuodongOkActivity.class);


                                                //返回上一页
                                                finish();
                                            }

                                            @Override
                                            public void showErrorInfo(String s) {
                                                dismissProgressDialog();
                                                ToastCenterUtils.toastCentershow(s);
                                            }
                                        });

                                    }
                                });


                            }
                        });
                    }


                }


            });


        }
    }


    /**
     * Driving route request with only the destination name (the address, URI-encoded); coordinates
     * are not used.
     */
    private void openBaiDuMap(@NonNull GpsName gpsData) {

        Intent intent = new Intent();

        intent.setData(Uri.parse("baidumap://map/direction?region=0" +
                "&destination=" + "name:" + Uri.encode(gpsData.getAddress()) +
                "&mode=driving"));

        startActivity(intent); //启动调用
    }


    private static final String BAIDU_HEAD = "baidumap://map/direction?region=0";
    private static final String BAIDU_MODE = "&mode=driving";
    private static final String BAIDU_ORIGIN = "&origin=";
    private static final String BAIDU_DESTINATION = "&destination=";
    private static final String GAODE_HEAD = "androidamap://route?sourceApplication=BaiduNavi";
    private static final String GAODE_SLAT = "&slat=";
    private static final String GAODE_SLON = "&slon=";
    private static final String GAODE_SNAME = "&sname=";
    private static final String GAODE_DLAT = "&dlat=";
    private static final String GAODE_DLON = "&dlon=";
    private static final String GAODE_DNAME = "&dname=";
    private static final String GAODE_MODE = "&dev=0&t=4";
    private static final String GAODE_PKG = "com.autonavi.minimap";
    private static final String BAIDU_PKG = "com.baidu.BaiduMap";


    /**
     * Route request with the URI-encoded address as destination name; coordinates are not used.
     */
    private void openGaoDeMap(@NonNull GpsName gpsData) {


        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");

        Uri uri = Uri.parse(
                "amapuri://route/plan/?did=BGVIS2&dname=" + Uri.encode(gpsData.getAddress()) +
                        "&dev=0&t=0");


        intent.setData(uri);

        startActivity(intent); //启动调用
    }

    /**
     * Shows a list dialog of the given names and returns it already showing.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(QBCBroserActivity.this, R.style.transparentFrameWindowStyle,
                listener, names);
        dialog.show();
        return dialog;
    }

    /**
     * The list shows the apps whose packages are installed. With BAIDU_PKG present, position 0
     * opens it and 1 opens GAODE_PKG; with only GAODE_PKG its single entry at 0 goes to
     * openGaoDeMap because finalIsBaiDu is false. With neither a toast is shown.
     */
    public void gotoMap(final GpsName gpsData) {
        List<String> mapList = new ArrayList<>();
        boolean isBaiDu = false;
        if (AppUtils.checkPackage(QBCBroserActivity.this, BAIDU_PKG)) {
            mapList.add("百度地图");
            isBaiDu = true;
        }
        if (AppUtils.checkPackage(QBCBroserActivity.this, GAODE_PKG)) {
            mapList.add("高德地图");
        }


        if (mapList != null && mapList.size() > 0) {
            final boolean finalIsBaiDu = isBaiDu;
            showDialog(new SelectDialog.SelectDialogListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    switch (position) {
                        case 0:
                            if (finalIsBaiDu) {
                                openBaiDuMap(gpsData);
                            } else {
                                openGaoDeMap(gpsData);
                            }
                            break;
                        case 1:
                            openGaoDeMap(gpsData);
                            break;
                    }
                }
            }, mapList);
        } else {
            ToastUtil.showMessage("本地未安装百度地图和高德地图");
        }
    }

    //人脸相关------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
    /**
     * 人脸控制台配置
     */
    private ConsoleConfig consoleConfig;
    /**
     * Needs a non-empty access token from APIService, otherwise a toast and return. The verify
     * token request runs async; when it returns, the console settings are copied into a
     * FaceLiveConfig, set on FaceLiveManager, and face collection starts.
     */
    private void getVerifyToken() {
        if (TextUtils.isEmpty(APIService.getInstance().getAccessToken())) {
            ToastUtils.showToast(this, "人脸功能不可用,请检验网络环境");
            return;
        }
        APIService.getInstance().initVerifyToken(this, new OnResultListener<VerifyToken>() {
            @Override
            public void onResult(VerifyToken result) {

                if (result != null && result.getVerifyToken() != null) {
                    consoleConfig = ConsoleConfigManager.getInstance(QBCBroserActivity.this).getConfig();
                    try {
                        // 增加活体人脸识别配置项，屏蔽结果页面
                        FaceLiveConfig faceLiveConfig = new FaceLiveConfig();
                        // 是否开启结果页面
                        faceLiveConfig.setShowResultView(false);
                        // 模糊度
                        faceLiveConfig.setBlurnessValue(consoleConfig.getBlur());
                        // 光照度
                        faceLiveConfig.setBrightnessValue(consoleConfig.getIllumination());
                        // 光照度最大阈值
                        faceLiveConfig.setBrightnessMaxValue(consoleConfig.getMaxIllumination());
                        // 左眼遮挡
                        faceLiveConfig.setOcclusionLeftEyeValue(consoleConfig.getLeftEyeOcclu());
                        // 右眼遮挡
                        faceLiveConfig.setOcclusionRightEyeValue(consoleConfig.getRightEyeOcclu());
                        // 鼻子遮挡
                        faceLiveConfig.setOcclusionNoseValue(consoleConfig.getNoseOcclu());
                        // 嘴巴遮挡
                        faceLiveConfig.setOcclusionMouthValue(consoleConfig.getMouthOcclu());
                        // 左脸颊遮挡
                        faceLiveConfig.setOcclusionLeftContourValue(consoleConfig.getLeftCheekOcclu());
                        // 右脸颊遮挡
                        faceLiveConfig.setOcclusionRightContourValue(consoleConfig.getRightCheekOcclu());
                        // 下颚遮挡
                        faceLiveConfig.setOcclusionChinValue(consoleConfig.getChinOcclu());
                        // 人脸俯仰角度
                        faceLiveConfig.setHeadPitchValue(consoleConfig.getPitch());
                        // 偏航角度
                        faceLiveConfig.setHeadYawValue(consoleConfig.getYaw());
                        // 翻滚角度
                        faceLiveConfig.setHeadRollValue(consoleConfig.getRoll());
                        // 是否开启打印日志功能
                        faceLiveConfig.setOpenRecord((boolean) SharedPreferencesUtil.getData(QBCBroserActivity.this, "record_enable", false));
                        // 是否显示超时弹窗
                        faceLiveConfig.setIsShowTimeoutDialog((boolean) SharedPreferencesUtil.getData(QBCBroserActivity.this, "timeout_enable", false));
                        // 输出图片类型
                        faceLiveConfig.setOutputImageType(0);
                        faceLiveConfig.setIgnoreRecordError(true);
                        faceLiveConfig.setActiveStrict(false);

                        faceLiveConfig.setShowLanguageSwitch(false);

                        try {
                            LivenessValueModel livenessValueModel = null;
                            // Live type 0 and 1 both load the action list, random action count and
                            // liveness score; 2 loads only the score; 3 keeps the default model.
                            // Any other type leaves the model null. Color and action liveness are
                            // switched off in every case.
                            if (consoleConfig.getFaceLiveType() == 0) {
                                FaceLivenessType faceLivenessType = FaceLivenessType.COLORLIVENESS;
                                faceLiveConfig.setIsOpenColorLive(false);
                                faceLiveConfig.setIsOpenActionLive(false);
                                livenessValueModel = faceLiveConfig.getLivenessValueModel();
                                livenessValueModel.actionList.addAll(consoleConfig.getActions());
                                livenessValueModel.actionRandomNumber = consoleConfig.getFaceActionNum();
                                livenessValueModel.livenessScore = consoleConfig.getLiveScore();
                            } else if (consoleConfig.getFaceLiveType() == 1) {
                                FaceLivenessType faceLivenessType = FaceLivenessType.ACTIONLIVENESS;
                                faceLiveConfig.setIsOpenColorLive(false);
                                faceLiveConfig.setIsOpenActionLive(false);
                                livenessValueModel = faceLiveConfig.getLivenessValueModel();
                                livenessValueModel.actionList.addAll(consoleConfig.getActions());
                                livenessValueModel.actionRandomNumber = consoleConfig.getFaceActionNum();
                                livenessValueModel.livenessScore = consoleConfig.getLiveScore();
                            } else if (consoleConfig.getFaceLiveType() == 2) {
                                FaceLivenessType faceLivenessType = FaceLivenessType.SILENTLIVENESS;
                                faceLiveConfig.setIsOpenColorLive(false);
                                faceLiveConfig.setIsOpenActionLive(false);
                                livenessValueModel = faceLiveConfig.getLivenessValueModel();
                                livenessValueModel.livenessScore = consoleConfig.getLiveScore();
                            } else if (consoleConfig.getFaceLiveType() == 3) {
                                faceLiveConfig.setIsOpenColorLive(false);
                                faceLiveConfig.setIsOpenActionLive(false);
                                livenessValueModel = faceLiveConfig.getLivenessValueModel();
                            }
                            faceLiveConfig.setOpenBankCamera(QBCAppConfig.OpenBankCamera());

                            faceLiveConfig.setLivenessValueModel(livenessValueModel);

                            // 请调用如下初始化方法，否则配置文件设置无效
                            FaceLiveManager.getInstance().setFaceConfig(faceLiveConfig);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Map<String, Object> params = new HashMap<String, Object>();
                    params.put("verify_token", APIService.getInstance().getVerifyToken());
                    params.put("plan_id", consoleConfig.getPlanId());
                    params.put("quality_control", "NORMAL");
                    params.put("liveness_control", "NORMAL");
                    params.put("spoofing_control", "NORMAL");
                    params.put("match_source", 2);
                    FaceServiceManager.getInstance().startFaceCollect(QBCBroserActivity.this, new FaceServiceCallbck() {
                        @Override
                        public void onCallback(int resultCode, Map<String, Object> resultMap) {
                            // The result map's data is an org.json object whose imageData array
                            // holds base64 images; only the first is used. A missing key or an
                            // empty array is caught and logged, and nothing is sent to the page.
                            org.json.JSONObject object = (org.json.JSONObject) resultMap.get("data");
                            try {
                                Object o = object.getJSONArray("imageData").get(0);
                                Bitmap bitmap = BitmapUtil.base64ToBitmap(o.toString());
                                if (saveFaceBmp(bitmap)) {

                                    // facetype 1001 uploads head_tmp.jpg and passes its URL to
                                    // bookface with "1".
                                    if (facetype == 1001) {
                                        String facePath = ImageSaveUtil.loadCameraBitmapPath(QBCBroserActivity.this, "head_tmp.jpg");
                                        File file = new File(facePath);
                                        QBCCosServiceCfg.instance(QBCBroserActivity.this).sendfilenew("SIGN", file,
                                                4, "1", QBCBroserActivity.this, new QBCCosServiceCfg.ZJJK_UPLoad() {
                                                    @Override
                                                    public void onSuccess(String code, String fileType, final String mString) {
                                                        dismissProgressDialog();
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                String accessUrl = mString;
                                                                Log.e("bookface: ", accessUrl);
                                                                String callBack = "javascript:bookface(\"" + accessUrl + "\", \"1\")";
                                                                webViewManager.loadUrl(callBack);
                                                            }
                                                        });
                                                    }

                                                    @Override
                                                    public void onFail(String code, String fileType, String mString) {
                                                        dismissProgressDialog();
                                                    }
                                                });
                                    }

                                    // facetype 1002 uploads the face, then asks the server whether
                                    // it matches the patient id stored by facedetect. Only a
                                    // response reading "true" in any case (for example "TRUE")
                                    // sends detectface; anything else shows a failure toast.
                                    if (facetype == 1002) {
                                        String facePath = ImageSaveUtil.loadCameraBitmapPath(QBCBroserActivity.this, "head_tmp.jpg");
                                        File file = new File(facePath);
                                        showProgressDialog();
                                        QBCCosServiceCfg.instance(QBCBroserActivity.this).sendfilenew("SIGN", file,
                                                4, "1", QBCBroserActivity.this, new QBCCosServiceCfg.ZJJK_UPLoad() {
                                                    @Override
                                                    public void onSuccess(String code, String fileType, String mString) {
                                                        dismissProgressDialog();
                                                        final String accessUrl = mString;
                                                        //调用接口，判断是不是当前的患者
                                                        QBCCheckfaceBody mQBCCheckfaceBody = new QBCCheckfaceBody();


                                                        mQBCCheckfaceBody.archiveId = QBCAppConfig.QBC_renlian_patientId;
                                                        mQBCCheckfaceBody.newFaceImgUrl = accessUrl;

                                                        QBCMain_Presenter qbcMain_presenter = new QBCMain_Presenter(QBCBroserActivity.this);
                                                        qbcMain_presenter.checkFace(mQBCCheckfaceBody, new SubscriberNetWork<Object>() {
                                                            @Override
                                                            public void showNetResult(Object o) throws JSONException {

                                                                String s = o.toString();

                                                                if (s.toLowerCase().equals("true")) {
                                                                    String callBack = "javascript:detectface(\"1\", \"" + accessUrl + "\")";
                                                                    webViewManager.loadUrl(callBack);
                                                                } else {
                                                                    ToastCenterUtils.toastCentershow("人脸校验失败,请重试");
                                                                }


                                                            }

                                                            @Override
                                                            public void showErrorInfo(String errorInfo) {

                                                                ToastCenterUtils.toastCentershow(errorInfo);
                                                            }
                                                        });


                                                    }

                                                    @Override
                                                    public void onFail(String code, String fileType, String mString) {
                                                        dismissProgressDialog();
                                                        ToastCenterUtils.toastCentershow(mString.toString());
                                                    }
                                                });
                                    }

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }

            }

            @Override
            public void onError(FaceException error) {
                if (error != null) {
                    ToastUtils.showToast(QBCBroserActivity.this, error.getErrorCode() + ":" + error.getErrorMessage());
                }
            }
        }, "1");
    }

    //人脸结束------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------

    private boolean saveFaceBmp(Bitmap model) {
        // Writes the bitmap to head_tmp.jpg, then returns true only if that file exists and
        // reading it yields at least one byte. A null bitmap skips the write, so the check looks
        // at whatever head_tmp.jpg already held.
        mUploading = true;
        Bitmap face = model;
        if (face != null) {
            Log.d("save", "save bmp");
            ImageSaveUtil.saveCameraBitmap(QBCBroserActivity.this, face, "head_tmp.jpg");
        }
        String filePath = ImageSaveUtil.loadCameraBitmapPath(QBCBroserActivity.this, "head_tmp.jpg");
        File file = new File(filePath);
        boolean isExist = false;
        if (file.exists()) {
            byte[] buf = null;
            try {
                buf = Base64RequestBody.readFile(file);
                if (buf.length > 0) {
                    isExist = true;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (!isExist) {
                Log.d("fileSize", "file size >=-99");
            } else {
                mSavedBmp = true;
            }
        }
        return isExist;
    }


}
