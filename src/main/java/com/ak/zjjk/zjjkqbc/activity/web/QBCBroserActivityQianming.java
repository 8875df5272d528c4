/*
 * Hosts an H5 page in a WebView and connects it to native screens, the camera, photo pickers, face
 * collection, file upload and chat messaging. The launching intent supplies the URL, an optional
 * access token, a page type and a parameter map; init loads the page with header values and
 * exposes a bridge object, and setpageui turns the page type and map into bottom buttons. initData
 * installs one callback that dispatches every bridge call by its type string: some open native
 * screens directly, others start activities whose results come back through onActivityResult,
 * which uploads files and answers the page by running JavaScript functions. Fields such as
 * shenfen, facetype, pictype and the right-button values are written when a bridge call arrives
 * and read later when its result returns, so they carry state from one call to the next. EventBus
 * subscribers push data from other screens into the page the same way.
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
 * Many fields are declared below the methods that use them; all are instance state shared between
 * the bridge callback, the result handler and the web clients, so a value set by one bridge call
 * stays in place until a later call overwrites it.
 */
public class QBCBroserActivityQianming extends QBCCommonAppCompatActivity {
    /**
     * Name under which the page's scripts see the bridge object; onDestroy removes the interface
     * under this same constant, so both sides stay in step only if the constant is used for both.
     */
    public static final String JS_OBJECT = "ZJJSBridge";
    public static final String JS_Type = "JS_Type";
    /**
     * Intent extra keys; toActivity writes the URL, type and params keys, while the token key is
     * only read in init, so a caller that needs the token header must add that extra itself.
     */
    public static final String BROWSER_URL_TOKEN = "accesstoken";
    public static final String BROWSER_URL_TYPE = "type";
    public static final String BROWSER_URL_KEY = "BrowserUrl";
    public static final String BROWSER_URL_PARAMS = "PARAMS";
    /**
     * Request code for the single-photo flow started by the selectNativePhoto bridge call;
     * onActivityResult matches it together with MultiImageSelector.RESULT_CODE, not RESULT_OK.
     */
    public static final int H5REQUEST_IMAGE = 52;
    ImageView common_back;   //关闭键
    TextView titleView;
    WebView webView;         //展示网页的webview (原生的)
    RelativeLayout mRelativeLayoutl;
    protected QBCJavaScriptObject mJavaScriptObject;
    public QBCWebViewManager webViewManager;

    /**
     * Sent as the second argument of the page's getImg after an upload; scanIdCard sets it to 1 or
     * 2, nativeAutograph to 3 or 4, and result codes 244 and 233 reset it to 1 and 2 before
     * reopening the camera.
     */
    public  int shenfen = 1;

    /**
     * Besides being loaded in init, its host decides in shouldOverrideUrlLoading which links stay
     * inside this WebView; it is never null because init replaces an empty extra with "".
     */
    protected String loadUrl = "";  //加载的html路径
    private boolean manbingnotallListening = true;
    /**
     * Lets onResume skip webViewDidAppear for the first resume, which follows the initial load,
     * and call it on every later return to this screen.
     */
    private boolean isfirstloadweb = true;
    /**
     * Filled from the type extra in initView; setpageui only checks whether it contains
     * "/render-form" or "/render-article", so any other value leaves all bottom buttons hidden.
     */
    String pageUrl = "";
    /**
     * Headers sent with the first load: the access token when the launcher passed one, plus the
     * app code in every case.
     */
    Map<String, String> headMap = new HashMap<>();
    /**
     * Either 1001 or 1002, chosen by the facebook or facedetect bridge call; it picks which upload
     * path the face-collection callback takes and is passed to FaceDetectActivity when results 30
     * or 31 relaunch it.
     */
    int facetype = 1001;
    ShowMenuView showMenuData;
    /**
     * Set by selectNativePhoto only when its JSON has the matching key, so a call that omits a key
     * reuses the value from the previous call; pictype "0" opens the camera only, "1" the gallery,
     * and watertype "1" makes upWaterPhoto stamp watercontent onto the image.
     */
    String pictype = "0";
    String watertype = "0";
    String watercontent = "";
    /**
     * True until the first onPageFinished; that first finish writes local storage and usually
     * reloads, and every later finish only reveals the view.
     */
    boolean fload = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter and the right button are set up before initCreate, because initListener
        // and the bridge handlers it leads to use them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_web_view_webview);
        mRelativeLayoutl=findViewById(R.id.titlebgly);
        AutoUtils.auto(mRelativeLayoutl);
        // The title bar layout stays hidden in both launch modes; the title text view inside it
        // still receives page titles and is read by goBackBiz.
        mRelativeLayoutl.setVisibility(View.GONE);
        tvRightBtn = findViewById(R.id.tv_right_btn);
        qbCfuwuzhongxin_presenter=new QBCfuwuzhongxin_Presenter(this);
        eventBusRegister();
        initCreate();
        // Dark status-bar icons on a white bar, content fitted inside system windows, and the soft
        // keyboard starting hidden with the window resized when it opens; the keyboard listener
        // does nothing.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .transparentStatusBar()
                .statusBarColor(R.color.white)
                .navigationBarEnable(false)
                .fitsSystemWindows(true)
                .keyboardEnable(false)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {

                    }
                })
                .init();
        // When launched with isFragment set to "1", the bar is configured a second time with light
        // icons and without fitting system windows, so the content extends under the status bar;
        // hasExtra is checked first so a missing extra does not reach equals.
        if(getIntent().hasExtra("isFragment")&&getIntent().getStringExtra("isFragment").equals("1")){
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .transparentStatusBar()
                    .statusBarColor(R.color.white)
                    .navigationBarEnable(false)
                    .fitsSystemWindows(false)
                    .keyboardEnable(false)
                    .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                    .setOnKeyboardListener(new OnKeyboardListener() {
                        @Override
                        public void onKeyboardChange(boolean isPopup, int keyboardHeight) {

                        }
                    })
                    .init();
            mRelativeLayoutl.setVisibility(View.GONE);
        }
        AndroidBug5497Workaround.assistActivity(this);
    }

    @Override
    protected void init() {
        mQBCYuanfanghuodongPresenter=new QBCYuanfanghuodongPresenter(this);
        common_back = (ImageView) findViewById(R.id.common_back);
        titleView = (TextView) findViewById(R.id.common_title);
        webView = (WebView) findViewById(R.id.webview);
        // The page stays invisible, with the progress bar showing, until baseWebViewClient decides
        // in onPageFinished that it may be revealed.
        webView.setVisibility(View.INVISIBLE);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        mProgressBar = (ProgressBar) findViewById(R.id.reg_req_code_gif_view);
        // Without the params extra an empty map is used, so later containsKey lookups work on any
        // launch that does not pass params.
        if (getIntent().hasExtra(BROWSER_URL_PARAMS)) {
            map = (Map<String, Object>) getIntent().getSerializableExtra(BROWSER_URL_PARAMS);
        }else{
            map = new HashMap<>();
        }
        // An empty or missing URL leaves loadUrl as "", which also means shouldOverrideUrlLoading
        // finds no base host and keeps every link inside this view.
        if (getIntent().hasExtra(BROWSER_URL_KEY)) {
            loadUrl = getIntent().getStringExtra(BROWSER_URL_KEY);
            loadUrl = TextUtils.isEmpty(loadUrl) ? "" : loadUrl;
        }

        if (getIntent().hasExtra(BROWSER_URL_TOKEN)) {
            //token由启动方传入
            headMap.put(BROWSER_URL_TOKEN, getIntent().getStringExtra(BROWSER_URL_TOKEN));
        }
        headMap.put("appcode", QBCAppConfig.appCode);
        // The clients and header map are attached before the bridge object is created from the
        // manager's web view, so the object and the clients share that same view.
        webViewManager = new QBCWebViewManager(this, webView, QBCAppConfig.appCode).setBaseWebViewClient(baseWebViewClient).setBaseWebChromeClient(baseWebChromeClient).setHeaderMap(headMap);
        mJavaScriptObject = new QBCJavaScriptObject(this, webViewManager.getWebView());
        // The interface is registered before loadUrlWithHeader so scripts running during the first
        // load can already reach the bridge.
        webViewManager.addJavascriptInterface(mJavaScriptObject, JS_OBJECT);
        webViewManager.loadUrlWithHeader(loadUrl, headMap);
        Log.e("getBrowserUrl: ", loadUrl);
        // Script and DOM storage are enabled so setLocalStorage can write keys the page reads; the
        // application cache is capped at 8 * 1024 * 1024 = 8388608 bytes in the app's cache
        // directory, and file access is turned off.
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setJavaScriptEnabled(true);
        //开启 DOM storage API 功能
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);//缓存最多可以有8M
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(appCachePath);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAppCacheEnabled(true);

        // Pinch zoom is enabled only for pages under one fixed host prefix; the built-in controls
        // are needed for zoom gestures, while setDisplayZoomControls(false) keeps the on-screen
        // buttons hidden.
        if(loadUrl.contains("https://ih.hospital.example:9002")) {
            // 设置可以支持缩放
            webView.getSettings().setSupportZoom(true);
            // 设置出现缩放工具
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDisplayZoomControls(false);
        }
    }

    @Override
    protected void initView() {
        bottom_ly = (LinearLayout) findViewById(R.id.bottom_ly);
        xiugai_tv = (TextView) findViewById(R.id.xiugai_tv);
        fasong_tv=(TextView) findViewById(R.id.fasong_tv);
        fanhui_tv=(TextView) findViewById(R.id.fanhui_tv);
        xuanzefasong_tv=(TextView) findViewById(R.id.xuanzefasong_tv);
        bottom_ly.setVisibility(View.GONE);
        xiugai_tv.setVisibility(View.GONE);
        fasong_tv.setVisibility(View.GONE);
        fanhui_tv.setVisibility(View.GONE);
        xuanzefasong_tv.setVisibility(View.GONE);

        if (getIntent().hasExtra(BROWSER_URL_TYPE)) {
            pageUrl = getIntent().getStringExtra(BROWSER_URL_TYPE);
        }
    }
    /**
     * Builds the bottom bar from pageUrl and the params map: "/render-form" pages choose buttons
     * by pageType, "/render-article" pages use activity_data when present and pageType otherwise.
     * For example, pageType 2 with editType 1 shows xiugai_tv, whose click runs the page's
     * submitForm.
     */
    public void setpageui(){
        if (  pageUrl.contains("/render-form")){
            bottom_ly.setVisibility(View.VISIBLE);
            String pageType="0";
            // Concatenating with "" turns any stored value into text, so an Integer 3 and a String
            // "3" both match the comparisons that follow.
            if(map.containsKey("pageType")){
                pageType=""+map.get("pageType");
            }
            // pageType "0" opens the patient list with the raw Data string; the last argument is
            // "2" here and "1" in the article branch, which tells that screen which kind of
            // content is being sent.
            if (pageType.equals("0")) {
                xuanzefasong_tv.setVisibility(View.VISIBLE);
                xuanzefasong_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String s="";
                        // Data is cast to String, so a caller must store it as a JSON string
                        // rather than as a bean.
                        if(map.containsKey("Data")){
                           s=(String)map.get("Data");
                        }
                        QBCFuwuzhongxinListallActivity.toActivitywithType(QBCBroserActivityQianming.this,"1",s,"2");
                    }
                });
            }
            // pageType "1" sends this questionnaire into an existing chat and needs the dialogue
            // bean in the map; without it the user only sees a toast.
            if (pageType.equals("1")) {
                fasong_tv.setVisibility(View.VISIBLE);
                fasong_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(map.containsKey("qbcGetdialogueBean")){
                            QBCGetdialogueBean qbcGetdialogueBean=(QBCGetdialogueBean)map.get("qbcGetdialogueBean");
                            // Data is parsed back from its JSON text into a questionnaire item,
                            // whose id becomes the chat body's eduId.
                            QBCWJDataBean.ListBean qbcwjDataBean= GsonUtils.getGson().fromJson(map.get("Data")+"",QBCWJDataBean.ListBean.class);
                            QBCAddChatBody qbcAddChatBody=new QBCAddChatBody();
                            qbcAddChatBody.eduId = qbcwjDataBean.getId();
                            qbcAddChatBody.receiverName = qbcGetdialogueBean.getPatientName();
                            qbcAddChatBody.receiverUid = qbcGetdialogueBean.getApplyUid();
                            // Message type "2" marks a questionnaire; the article branch sends "1"
                            // for an education article.
                            qbcAddChatBody.messageType = "2";
                            qbcAddChatBody.sendUid = QBCUserInfoBean.getQBCUserInfoBean(QBCBroserActivityQianming.this).getUid();
                            qbcAddChatBody.archiveId = qbcGetdialogueBean.getServiceObjectId();
                            // The progress dialog is dismissed in both callbacks, so it never
                            // stays up after the request ends.
                            showProgressDialog();
                            qbCfuwuzhongxin_presenter.addchat(qbcAddChatBody, new SubscriberNetWork<Object>() {
                                @Override
                                public void showNetResult(Object model) throws JSONException {
                                    dismissProgressDialog();
                                    String datajson=model.toString();
                                    // The id returned by addchat becomes the card's
                                    // EduMessagesReceiverId; the submitForm handler later reads
                                    // that id back from a QBCJKWJBean entry in the map to link the
                                    // answers to this message.
                                    QBCAddChatBean qbcAddChatBean=GsonUtils.getGson().fromJson(datajson, QBCAddChatBean.class);
                                    // The list refresh is posted first, then the card JSON tagged
                                    // "jiankangwenjuan" for the chat screen, and only then does
                                    // this screen close.
                                    EventBus.getDefault().post(new QBCEvent.UpdateWenJuan("","2"));
                                    QBCJKWJBean qbcjkwjBean= new QBCJKWJBean();
                                    qbcjkwjBean.setText("[健康问卷]");
                                    qbcjkwjBean.setDetial("问卷可帮助医生了解您近期的情况，请如实填写。");
                                    qbcjkwjBean.setId(qbcwjDataBean.getId());
                                    qbcjkwjBean.setEduMessagesReceiverId(qbcAddChatBean.getId());
                                    qbcjkwjBean.setTitle(qbcwjDataBean.getQuestionnaireTitle());
                                    EventBus.getDefault().post(new QBCEvent.SendIMMSG(GsonUtils.getGson().toJson(qbcjkwjBean),"jiankangwenjuan"));
                                    finish();
                                }
                                @Override
                                public void showErrorInfo(String message) {
                                    dismissProgressDialog();
                                    ToastCenterUtils.toastCentershow(message);
                                }
                            });

                        }else{
                            ToastCenterUtils.toastCentershow("发送聊天患者不能为空");
                        }
                    }
                });
            }
            // pageType "2" allows editing only when editType is "1"; any other editType keeps the
            // button hidden.
            if (pageType.equals("2")) {
                String editType="0";
                if(map.containsKey("editType")){
                    editType=""+map.get("editType");
                }
                if (editType.equals("1")) {
                    xiugai_tv.setVisibility(View.VISIBLE);
                    xiugai_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (webViewManager != null) {
                                // Asks the page to run its own submitForm; if the page sends its
                                // answers back, the bridge callback's submitForm case handles
                                // them.
                                webViewManager.loadUrl("javascript:" +"submitForm()");
                            }
                        }
                    });
                }else {
                    xiugai_tv.setVisibility(View.GONE);
                }
            }
            // pageType "3" is always editable, and the submitForm handler sends it through
            // planutdexec instead of questionaireaddsend.
            if (pageType.equals("3")) {
                xiugai_tv.setVisibility(View.VISIBLE);
                xiugai_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (webViewManager != null) {
                            webViewManager.loadUrl("javascript:" +"submitForm()");
                        }
                    }
                });
            }
            if (pageType.equals("4")) {
                xiugai_tv.setVisibility(View.GONE);
            }
            // pageType "5" relabels the edit button for signing up and adds a close button; after
            // a successful submit, the submitForm handler skips the chat message and keeps this
            // screen open for this type.
            if (pageType.equals("5")) {
                xiugai_tv.setVisibility(View.VISIBLE);
                xiugai_tv.setText("确定报名");
                xiugai_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (webViewManager != null) {
                            webViewManager.loadUrl("javascript:" +"submitForm()");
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
        }else if (  pageUrl.contains("/render-article")){
                // With activity_data in the map, the single button reflects the sign-up status.
                // For example, applyStatus "1" shows the history label and opens the history
                // screen, while "3" shows the sign-up label and asks for confirmation first.
                if(map!=null&& map.containsKey("activity_data")){
                    bottom_ly.setVisibility(View.VISIBLE);
                    xuanzefasong_tv.setVisibility(View.VISIBLE);
                    QBCActivitylistByIdBean activity_data=( QBCActivitylistByIdBean )map.get("activity_data");
                    String applyStatus = activity_data.getApplyStatus();
                    // Each status is passed through QBCBeanUtil.getString before comparison, and
                    // any value other than "0", "1" or "2" falls through to the sign-up branch.
                    if (QBCBeanUtil.getString(applyStatus).equals("0") || QBCBeanUtil.getString(applyStatus).equals("1") || QBCBeanUtil.getString(applyStatus).equals("2")) {
                        xuanzefasong_tv.setText("查看报名记录");
                        xuanzefasong_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                QBCYuanfanghuodongHistoryActivity.toActivity(QBCBroserActivityQianming.this, QBCYuanfanghuodongHistoryActivity.class);
                            }
                        });
                    } else {
                        xuanzefasong_tv.setText("点击报名");
                        xuanzefasong_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The popup is built fresh for each click; cancel only closes it,
                                // and confirm closes it before the request so it cannot be tapped
                                // twice.
                                QBCBasePop qbcBasePop = new QBCBasePop(QBCBroserActivityQianming.this);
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
                                        // On success the confirmation screen opens and this one
                                        // closes; on failure the message is shown and the user
                                        // stays here to try again.
                                        mQBCYuanfanghuodongPresenter.activityapplyadd(activity_data.id,new SubscriberNetWork<Object>() {
                                            @Override
                                            public void showNetResult(Object model) throws JSONException {
                                                dismissProgressDialog();
                                                QBCYuanfanghuodongOkActivity.toActivity(  QBCBroserActivityQianming.this, QBCYuanfanghuodongOkActivity.class);
                                                finish();
                                            }

                                            @Override
                                            public void showErrorInfo(String message) {
                                                dismissProgressDialog();
                                                ToastCenterUtils.toastCentershow(message);
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                }else{
                    // Article pages without activity_data follow the same pageType rules as forms,
                    // but only types "0" and "1" add buttons; the bar is made visible even when no
                    // button is.
                    bottom_ly.setVisibility(View.VISIBLE);
                    String pageType="0";
                    if(map.containsKey("pageType")){
                        pageType=""+map.get("pageType");
                    }
                    if (pageType.equals("0")) {
                        xuanzefasong_tv.setVisibility(View.VISIBLE);
                        xuanzefasong_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String s="";
                                if(map.containsKey("Data")){
                                    s=(String)map.get("Data");
                                }
                                QBCFuwuzhongxinListallActivity.toActivitywithType(QBCBroserActivityQianming.this,"1",s,"1");
                            }
                        });
                    }
                    if (pageType.equals("1")) {
                        fasong_tv.setVisibility(View.VISIBLE);
                        fasong_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(map.containsKey("qbcGetdialogueBean")){
                                    QBCGetdialogueBean qbcGetdialogueBean=(QBCGetdialogueBean)map.get("qbcGetdialogueBean");
                                    QBCXJListDataBean.ListBean qbcXJListDataBean= GsonUtils.getGson().fromJson(map.get("Data")+"",QBCXJListDataBean.ListBean.class);
                                    // A dialogue bean with a non-blank appPage (the right-button
                                    // click in initListener builds one) hands the article card to
                                    // whatever listens for getHealthArticle, including this
                                    // class's own subscriber, instead of creating a chat message
                                    // on the server.
                                    if (!StringUtils.isBlank(qbcGetdialogueBean.appPage)){ //选教发送给IM聊天界面使用
                                        QBCJKXJBean qbcjkxjBean= new QBCJKXJBean();
                                        qbcjkxjBean.setId(qbcXJListDataBean.getId());
                                        qbcjkxjBean.setText("[健康宣教]");
                                        qbcjkxjBean.setUiType(qbcXJListDataBean.getContentType());
                                        qbcjkxjBean.setTitle(qbcXJListDataBean.getTitle());
                                        qbcjkxjBean.setTitleIcon(qbcXJListDataBean.getTitleIcon());
                                        qbcjkxjBean.setSummary(qbcXJListDataBean.getSummary());
                                        EventBus.getDefault().post(new QBCEvent.getHealthArticle(GsonUtils.getGson().toJson(qbcjkxjBean)));
                                        EventBus.getDefault().post(new QBCEvent.UpdateXuanJiao("","1"));
                                        finish();
                                    }else{
                                        QBCAddChatBody qbcAddChatBody=new QBCAddChatBody();
                                        qbcAddChatBody.eduId = qbcXJListDataBean.getId();
                                        qbcAddChatBody.receiverName = qbcGetdialogueBean.getPatientName();
                                        qbcAddChatBody.receiverUid = qbcGetdialogueBean.getApplyUid();
                                        // Message type "1" marks an education article, and the
                                        // card is posted tagged "jiankangxuanjiao" once the server
                                        // has stored the message.
                                        qbcAddChatBody.messageType = "1";
                                        qbcAddChatBody.sendUid = QBCUserInfoBean.getQBCUserInfoBean(QBCBroserActivityQianming.this).getUid();
                                        qbcAddChatBody.archiveId = qbcGetdialogueBean.getServiceObjectId();
                                        showProgressDialog();
                                        qbCfuwuzhongxin_presenter.addchat(qbcAddChatBody, new SubscriberNetWork<Object>() {
                                            @Override
                                            public void showErrorInfo(String message) {
                                                dismissProgressDialog();
                                                ToastCenterUtils.toastCentershow(message);
                                            }
                                            @Override
                                            public void showNetResult(Object model) throws JSONException {
                                                dismissProgressDialog();
                                                String datajson=model.toString();
                                                QBCAddChatBean bean=GsonUtils.getGson().fromJson(datajson, QBCAddChatBean.class);
                                                QBCJKXJBean qbcjkxjBean= new QBCJKXJBean();
                                                qbcjkxjBean.setId(qbcXJListDataBean.getId());
                                                qbcjkxjBean.setText("[健康宣教]");
                                                qbcjkxjBean.setUiType(qbcXJListDataBean.getContentType());
                                                qbcjkxjBean.setTitle(qbcXJListDataBean.getTitle());
                                                qbcjkxjBean.setTitleIcon(qbcXJListDataBean.getTitleIcon());
                                                qbcjkxjBean.setSummary(qbcXJListDataBean.getSummary());
                                                EventBus.getDefault().post(new QBCEvent.SendIMMSG(GsonUtils.getGson().toJson(qbcjkxjBean),"jiankangxuanjiao"));
                                                EventBus.getDefault().post(new QBCEvent.UpdateXuanJiao("","1"));
                                                finish();
                                            }
                                        });
                                    }
                                }else{
                                    ToastCenterUtils.toastCentershow("发送聊天患者不能为空");
                                }
                            }
                        });
                    }
                    if (pageType.equals("2")) {

                    }
                }
        }
    }
    @Override
    protected void initData() {
        try{
            setpageui();
        }catch (Exception e){
            e.printStackTrace();
        }
        // Each bridge type has its own independent if test; since the type strings all differ, at
        // most one branch runs per call. Branches that touch views or the web view post their work
        // through runOnUiThread, which keeps them correct whichever thread delivers the call.
        mJavaScriptObject.setmZjjkJavascriptInterface(new QBCJavaScriptObject.ZjjkJavascriptInterface() {
            @Override
            public void callBack(String type, String param) {
                if(type.equals("behalfUrl")) {
                    // behalfUrl saves the url from the param JSON through the daigou presenter
                    // together with QBCDaiGouPeiZhiActivity.autoCheckflag, and closes this screen
                    // once the save succeeds.
                    JSONObject jsonObj = com.alibaba.fastjson.JSON.parseObject(param);
                    if (jsonObj.containsKey("url")) {
                        String doctorSignUrl = jsonObj.getString("url");
                        QBCDaiGoui_Presenter qbcDaiGoui_presenter = new QBCDaiGoui_Presenter(QBCBroserActivityQianming.this);
                        qbcDaiGoui_presenter.AddPeiZhi(QBCDaiGouPeiZhiActivity.autoCheckflag, doctorSignUrl, new SubscriberNetWork<Object>() {
                            @Override
                            public void showErrorInfo(String msg) {

                                dismissProgressDialog();
                                ToastCenterUtils.toastCentershow(msg);
                            }

                            @Override
                            public void showNetResult(Object model) throws JSONException {
                                dismissProgressDialog();
                                finish();
                            }
                        });
                    }
                }
                if(type.equals("selectNativePhoto")) {
                    try{
                        // Parse failures are swallowed, so a malformed param keeps the previous
                        // pictype, watertype and watercontent instead of resetting them.
                        JSONObject jsonObj = com.alibaba.fastjson.JSON.parseObject(param);
                        if (jsonObj.containsKey("type")) {
                            pictype=jsonObj.getString("type");
                        }
                        if (jsonObj.containsKey("showWaterColor")) {
                            watertype=jsonObj.getString("showWaterColor");
                        }
                        if (jsonObj.containsKey("photoTitle")) {
                            watercontent=jsonObj.getString("photoTitle");
                        }
                    }catch (Exception e){

                    }


                    // Both modes ask for camera permission first; "0" opens the camera alone and
                    // "1" picks a single gallery image without a camera tile, and any other
                    // pictype does nothing. The chosen file returns under H5REQUEST_IMAGE.
                    if(pictype.equals("0")){
                        RxPermissionsUtil.requestCamera(QBCBroserActivityQianming.this, new RxPermissionsUtil.CameraObserver(QBCBroserActivityQianming.this) {
                            @Override
                            public void granted() {
                                ImageCompressUtil.getzjPath();
                                MultiImageSelector.create()
                                        .onlyOpenCamera(true)
                                        .crop(false)
                                        .start(QBCBroserActivityQianming.this, H5REQUEST_IMAGE);
                            }
                        });
                    }else if(pictype.equals("1")){
                        RxPermissionsUtil.requestCamera(QBCBroserActivityQianming.this, new RxPermissionsUtil.CameraObserver(QBCBroserActivityQianming.this) {
                            @Override
                            public void granted() {
                                ImageCompressUtil.getzjPath();
                                MultiImageSelector.create()
                                        .showCamera(false)
                                        .crop(false)
                                        .single()
                                        .start(QBCBroserActivityQianming.this, H5REQUEST_IMAGE);
                            }
                        });
                    }
                }
                if(type.equals("closeSelfAndPushNewPage")){
                    // Opens the new page with an empty parameter map and then closes this one; the
                    // local map shadows the field only inside this branch.
                    JSONObject jsonObjectcloseSelfAndPushNewPage = com.alibaba.fastjson.JSON.parseObject(param);
                    String newparamjsonObjectcloseSelfAndPushNewPage = jsonObjectcloseSelfAndPushNewPage.getString("url");  //关闭后跳转新页面URL
                    Map<String, Object> map = new HashMap<>();
                    QBCUrlH5Config.toBrowser(QBCBroserActivityQianming.this, QBCFileUrlUtil.getH5Url(newparamjsonObjectcloseSelfAndPushNewPage),map);
                    finish();
                }
                if(type.equals("gotoPatientInfo")){  //跳转到患者详情页面
                    JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(param);
                    // A missing or blank archiveId opens nothing; the FromOrgPerform variant below
                    // differs only in passing "2" to the patient screen.
                    String archiveId="";
                    if(jsonObject.containsKey("archiveId")){
                        archiveId = jsonObject.getString("archiveId");
                    }
                    if(!StringUtils.isBlank(archiveId)){
                        QBCPatientInfoActivity.toActivitywithid(QBCBroserActivityQianming.this,archiveId);
                    }
                }
                if(type.equals("gotoPatientInfoFromOrgPerform")){    //跳转到患者详情页面
                    JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(param);
                    String archiveId="";
                    if(jsonObject.containsKey("archiveId")){
                        archiveId = jsonObject.getString("archiveId");
                    }
                    if(!StringUtils.isBlank(archiveId)){
                        QBCPatientInfoActivity.toActivitywithidtype(QBCBroserActivityQianming.this,archiveId,"2");
                    }
                }
                if(type.equals("gotoPerformEvaluation")){   //进入评价单
                    // Missing keys are passed on as empty strings, so the evaluation screen always
                    // receives three non-null ids.
                    JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(param);
                    String bizId="";
                    String archiveId="";
                    String servicePackItemId="";
                    if(jsonObject.containsKey("archiveId")){
                        archiveId = jsonObject.getString("archiveId");
                    }
                    if(jsonObject.containsKey("bizId")){
                        bizId = jsonObject.getString("bizId");
                    }
                    if(jsonObject.containsKey("servicePackItemId")){
                        servicePackItemId = jsonObject.getString("servicePackItemId");
                    }
                    QBCMyPinJiaDataActivity.toActivityQBCPinJiaDataActivity(QBCBroserActivityQianming.this,QBCMyPinJiaDataActivity.class,bizId,archiveId,servicePackItemId);
                }
                if(type.equals("getPatientInfo")){  //发送聊天选择患者获取该患者信息
                    JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(param);
                    // The whole param is mapped onto QBCPatientInfo, and patientIdCard is copied
                    // by hand into idCardNo. The resulting event also reaches UpdateMsg in this
                    // class, which hands it back to the page's selPaitentInfo.
                    QBCPatientInfo qbcPatientInfo=GsonUtils.getGson().fromJson(param,QBCPatientInfo.class);
                    if(jsonObject.containsKey("patientIdCard")){
                        qbcPatientInfo.setIdCardNo(jsonObject.getString("patientIdCard"));
                    }
                    EventBus.getDefault().post(new QBCEvent.Sel_Huanzhe(GsonUtils.getGson().toJson(qbcPatientInfo)));
                }
                if(type.equals("toChatActivity")){   //跳转到聊天详情界面
                    String dialogueId = "";
                    JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(param);
                    if (jsonObject.containsKey("dialogueId")) {
                        dialogueId = jsonObject.getString("dialogueId");
                    }
                    showProgressDialog();
                    // An effectively final copy is needed because the anonymous callback captures
                    // it; the chat opens on both success and failure, so addDialogue only delays
                    // the jump.
                    String finalDialogueId = dialogueId;
                    QBCImSingleBean.getInstance().addDialogue(QBCUserInfoBean.getQBCUserInfoBean(QBCBroserActivityQianming.this).getUid(), finalDialogueId, new ImSingleBean.ImDataCallbackInterface() {
                        @Override
                        public void success(String params) {
                            dismissProgressDialog();
                            QBCChatActivity.toChatActivityWithDialoguleId(finalDialogueId,QBCBroserActivityQianming.this,QBCChatActivity.class);
                        }

                        @Override
                        public void fail(String params) {
                            dismissProgressDialog();
                            QBCChatActivity.toChatActivityWithDialoguleId(finalDialogueId,QBCBroserActivityQianming.this,QBCChatActivity.class);
                        }
                    });
                }

                if (type.equals("facebook")) //获取人脸识别
                {
                    // facetype is set before the permission check so that the flow resumed from
                    // onRequestPermissionsResult with request code 100 still knows which face mode
                    // was asked for.
                    facetype=1001;
                    if (ActivityCompat.checkSelfPermission(QBCBroserActivityQianming.this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(QBCBroserActivityQianming.this, new String[]{Manifest.permission.CAMERA}, 100);
                        // Without camera permission the request is sent and this call stops;
                        // getVerifyToken then runs only if the user grants it.
                        return;
                    }
                    getVerifyToken();
                }
                if (type.equals("facedetect")) //患者比对的时候认证
                {
                    facetype=1002;
                    JSONObject jsonObjectfacedetect = com.alibaba.fastjson.JSON.parseObject(param);
                    // The patient id is cleared before being read, so a call without archiveId
                    // cannot reuse the id from an earlier comparison; checkFace reads this static
                    // value after the upload.
                    QBCAppConfig.QBC_renlian_patientId="";
                    if(jsonObjectfacedetect.containsKey("archiveId")){
                        QBCAppConfig.QBC_renlian_patientId=jsonObjectfacedetect.getString("archiveId");
                    }
                    if (ActivityCompat.checkSelfPermission(QBCBroserActivityQianming.this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(QBCBroserActivityQianming.this, new String[]{Manifest.permission.CAMERA}, 100);
                        return;
                    }
                    getVerifyToken();
                }
                if (type.equals("scanIdCard")) {
                    JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(param);
                    // "1" opens the camera in ID-front mode with the on-device model and "2" in
                    // bank-card mode; any other value is shown in a toast. Both modes write to
                    // FileUtil.getSaveFile, which is the file the REQUEST_CODE_CAMERA result
                    // uploads.
                    String newparam = jsonObject.getString("type");  //1-签约身份证扫描；2-签约银行卡
                    if ("1".equals(newparam)) {
                        shenfen=1;
                        // 申请相机权限
                        RxPermissions.getInstance(QBCBroserActivityQianming.this).request(Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {
                                if (granted) {
                                    Intent intent = new Intent(QBCBroserActivityQianming.this, CameraActivity.class);
                                    intent.putExtra("outputFilePath",
                                            FileUtil.getSaveFile(QBCBroserActivityQianming.this.getApplication()).getAbsolutePath());
                                    intent.putExtra("nativeEnable", true);
                                    // KEY_NATIVE_MANUAL设置了之后CameraActivity中不再自动初始化和释放模型
                                    // 请手动使用CameraNativeHelper初始化和释放模型
                                    // 避免因为未初始化模型，导致视频模式启动大量初始化失败的log
                                    intent.putExtra("nativeEnableManual", true);
                                    intent.putExtra("contentType", "IDCardFront");
                                    startActivityForResult(intent, REQUEST_CODE_CAMERA);
                                } else {
                                    ToastCenterUtils.toastCentershow(QBCBroserActivityQianming.this,"获取相机权限错误");
                                }

                            }
                        });
                    }else if ("2".equals(newparam)) {
                        shenfen=2;
                        // 申请相机权限
                        RxPermissions.getInstance(QBCBroserActivityQianming.this).request(Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {
                                if (granted) {
                                    Intent intent = new Intent(QBCBroserActivityQianming.this, CameraActivity.class);
                                    intent.putExtra("outputFilePath",
                                            FileUtil.getSaveFile(QBCBroserActivityQianming.this.getApplication()).getAbsolutePath());
                                    intent.putExtra("contentType", "bankCard");
                                    startActivityForResult(intent, REQUEST_CODE_CAMERA);
                                } else {
                                    ToastCenterUtils.toastCentershow(QBCBroserActivityQianming.this ,"获取相机权限错误");
                                }

                            }
                        });
                    } else {
                        ToastCenterUtils.toastCentershow(QBCBroserActivityQianming.this,"扫描类型无法识别\"" + newparam+"\"");
                    }
                }
                if(type.equals("submitForm")) {  //表单提交
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                           showProgressDialog();
                            // The param carries an id and a data object mapping module ids to
                            // answers. For example, {"id":"q9","data":{"m1":"A","m2":3}} yields
                            // records m1 = "A" and m2 = "3.0", because Gson reads untyped JSON
                            // numbers as Double.
                            JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(param);
                            QBCQuestionaireaddsendBody qbcQuestionaireaddsendBody = new QBCQuestionaireaddsendBody();
                            try {
                            if (jsonObject.containsKey("data")) {
                                String jsonObjectString = jsonObject.getString("data");
                                Map<String, Object> map=new HashMap<>();
                                Map<String, Object> map1=null;
                                map1 = GsonUtils.getGson().fromJson(jsonObjectString ,map.getClass());
                                List<QBCQuestionaireaddsendBody.QuestionnaireInfoDetailRecsBean> mlist=new ArrayList<>();
                                for(String key : map1.keySet()) {
                                    QBCQuestionaireaddsendBody.QuestionnaireInfoDetailRecsBean mdata=new QBCQuestionaireaddsendBody.QuestionnaireInfoDetailRecsBean();
                                    mdata.setModuleId(""+key);
                                    mdata.setValue(""+ map1.get(key));
                                    mlist.add(mdata);
                                }
                                qbcQuestionaireaddsendBody.setQuestionnaireInfoDetailRecs(mlist);
                            }
                            }catch (Exception e){

                            }

                            if (jsonObject.containsKey("id")) {
                                qbcQuestionaireaddsendBody.setQuestionnaireId(jsonObject.getString("id"));
                            }
                                // The QBCJKWJBean entry, stored as JSON text, supplies the chat
                                // message id created when the questionnaire was sent, linking
                                // these answers to that message.
                                if(map.containsKey("QBCJKWJBean")){
                                    QBCJKWJBean qbcjkwjBean=GsonUtils.getGson().fromJson(""+map.get("QBCJKWJBean"),QBCJKWJBean.class);
                                qbcQuestionaireaddsendBody.setEduMessagesReceiverId(qbcjkwjBean.getEduMessagesReceiverId());
                            }
                            qbcQuestionaireaddsendBody.setQuestionnaireType("1");
                            qbcQuestionaireaddsendBody.setUid(QBCUserInfoBean.getQBCUserInfoBean(QBCBroserActivityQianming.this).getUid());
                            qbcQuestionaireaddsendBody.setUserType("2");
                            // pageType is recomputed from the map here, with the same default "0"
                            // that setpageui uses.
                            String  pageType="0";
                            if(map.containsKey("pageType")){
                                pageType=""+map.get("pageType");
                            }
                            // pageType "3" records the answers as execution of a plan task, with
                            // the current user as executor and the form id as the executed
                            // content; success refreshes the plan screens and closes this page.
                            if (pageType.equals("3")) {
                                qbcQuestionaireaddsendBody.execIdentity = QBCUserInfoBean.getQBCUserInfoBean(QBCBroserActivityQianming.this).getStaffType();
                                qbcQuestionaireaddsendBody.executorUserId = QBCUserInfoBean.getQBCUserInfoBean(QBCBroserActivityQianming.this).getUid();
                                if (map.containsKey("planUserTaskDetailId")) {
                                    qbcQuestionaireaddsendBody.planUserTaskDetailId = ""+map.get("planUserTaskDetailId");
                                }
                                if (jsonObject.containsKey("id")) {
                                    qbcQuestionaireaddsendBody.execContentId = ""+jsonObject.getString("id");
                                }
                                qbCfuwuzhongxin_presenter.planutdexec(qbcQuestionaireaddsendBody, new SubscriberNetWork<Object>() {
                                    @Override
                                    public void showErrorInfo(String message) {
                                        ToastCenterUtils.toastCentershow(message);
                                        dismissProgressDialog();
                                    }
                                    @Override
                                    public void showNetResult(Object model) throws JSONException {
                                        dismissProgressDialog();
                                        EventBus.getDefault().post(new QBCEvent.UpdateFangan(""));
                                        finish();
                                    }
                                });

                            } else {
                                // Effectively final copy for the callback; after
                                // questionaireaddsend succeeds, every type except "5" posts a
                                // completion card tagged "jiankangwenjuanok" carrying the returned
                                // id and then closes.
                                String finalPageType = pageType;
                                qbCfuwuzhongxin_presenter.questionaireaddsend(qbcQuestionaireaddsendBody, new SubscriberNetWork<Object>() {
                                    @Override
                                    public void showErrorInfo(String message) {
                                        ToastCenterUtils.toastCentershow(message);
                                        dismissProgressDialog();
                                    }
                                    @Override
                                    public void showNetResult(Object model) throws JSONException {
                                        dismissProgressDialog();
                                       QBCJKWJOKBean mQBCJKWJOKBean=new QBCJKWJOKBean();
                                        mQBCJKWJOKBean.setId(model.toString());
                                            if(!finalPageType.equals("5")){
                                                if(map.containsKey("QBCJKWJBean")){
                                                    QBCJKWJBean qbcjkwjBean=GsonUtils.getGson().fromJson(""+map.get("QBCJKWJBean"),QBCJKWJBean.class);
                                                   mQBCJKWJOKBean.setTitile(qbcjkwjBean.getTitle());
                                                }
                                                mQBCJKWJOKBean.setUserName(QBCUserInfoBean.getQBCUserInfoBean(QBCBroserActivityQianming.this).getRealName());
                                                EventBus.getDefault().post(new QBCEvent.SendIMMSG(GsonUtils.getGson().toJson(mQBCJKWJOKBean),"jiankangwenjuanok"));
                                                finish();
                                            }
                                    }
                                });
                            }

                        }
                    });
                }
                if (type.equals("nativeAutograph")) { //签约签名
                    JSONObject jsonObjectNATIVE_AUTOGRAPH = com.alibaba.fastjson.JSON.parseObject(param);
                    // An empty type or "4" sets shenfen to 4 and any other value sets it to 3; for
                    // example "3" gives 3, "" gives 4 and "7" gives 3. Because it shares
                    // REQUEST_CODE_CAMERA, its result goes through the same upload of
                    // FileUtil.getSaveFile as the camera scan.
                    String newparamNATIVE_AUTOGRAPH = jsonObjectNATIVE_AUTOGRAPH.getString("type");  //签名类型：3或4
                    shenfen=!TextUtils.isEmpty(newparamNATIVE_AUTOGRAPH) && !"4".equals(newparamNATIVE_AUTOGRAPH) ? 3 : 4;
                    Intent intentAutograph = new Intent(QBCBroserActivityQianming.this, QBCAutograph_JiaqianActivity.class);
                    startActivityForResult(intentAutograph, REQUEST_CODE_CAMERA);
                }
                if (type.equals("pushNewPage")) {  //跳转到新的页面
                   runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(param);
                            // The new page opens on top and this page stays underneath, unlike
                            // closeSelfAndPushNewPage.
                            String newparam = jsonObject.getString("url");
                            QBCUrlH5Config.toBrowser(  QBCBroserActivityQianming.this, QBCFileUrlUtil.getH5Url(newparam));
                        }
                    });

                }
                if (type.equals("pushPatientList")) {  //跳转到新的页面
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                                // The QBCAppConfig.is_xiongke_zuhu flag decides between an H5
                                // patient manager page and the native patient picker.
                                if (QBCAppConfig.is_xiongke_zuhu) {
                                     QBCUrlH5Config.toBrowser(  QBCBroserActivityQianming.this, QBCFileUrlUtil.getH5Url( "/qbc/patient-manager?type=2"));
                                } else {
                                    QBCXiezuoSendPatientActivity.toActivity(  QBCBroserActivityQianming.this, QBCXiezuoSendPatientActivity.class);
                                }
                        }
                    });

                }
                if (type.equals("addRightFunction")) { //显示右上角按钮，有按钮文字和按钮事件
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // All four values are cleared first, so keys missing from this call do
                            // not keep values from an earlier call. org.json getString throws on a
                            // missing key, which is why each key has its own try.
                            if (!StringUtils.isBlank(param)) {
                                strRighturl = "";
                                strRightname = "";
                                strRightparams = "";
                                action = "";
                                try {
                                    org.json.JSONObject json = new org.json.JSONObject(param);
                                    try {
                                        if (json.getString("url") != null) {
                                            strRighturl = json.getString("url");
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        // A url without "?" gets one appended so the click handler
                                        // can concatenate params directly. For example, url "/a/b"
                                        // with params "x=1" makes the click open getH5Url("/a/b?")
                                        // followed by "x=1".
                                        if (json.getString("url") != null && !strRighturl.contains("?")) {
                                            strRighturl = json.getString("url")+"?";
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        if (json.getString("name") != null) {
                                            strRightname = json.getString("name");
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        if (json.getString("params") != null) {
                                            strRightparams = json.getString("params");
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        if (json.getString("action") != null) {
                                            action = json.getString("action");
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }


                                    // The button only becomes visible once the JSON parsed; note
                                    // that onReceivedTitle hides it again on every new title, so a
                                    // page must call this after its title has arrived.
                                    tvRightBtn.setVisibility(View.VISIBLE);
                                    tvRightBtn.setText(strRightname);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    });
                }
                if (type.equals("goRecpieDetail")) { //跳转到处方详情
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            JSONObject jsonObjectNATIVE_openHealthRecord = com.alibaba.fastjson.JSON.parseObject(param);
                            String prescribeGroupNo = "";
                            if (jsonObjectNATIVE_openHealthRecord.containsKey("prescribeGroupNo")) {
                                prescribeGroupNo = jsonObjectNATIVE_openHealthRecord.getString("prescribeGroupNo");  //处方编号
                            }
                            // Only the prescription group number comes from the page; the other
                            // three arguments are fixed at "0", "" and "".
                            QBCPrescriptionDetailsActivity.toActivityQBCPrescriptionDetailsActivity(QBCBroserActivityQianming.this, QBCPrescriptionDetailsActivity.class, "0", "", "", prescribeGroupNo);

                        }
                    });

                }
                if (type.equals("changeFenZhenListStatus")) { //修改分诊列表状态
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new QBCEvent.changeFenZhenListStatus(""));
                        }
                    });
                }
                if (type.equals("hideRightFunction")) { //不显示右上角按钮
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // INVISIBLE keeps the button's layout space, so the title does not
                            // shift when it is hidden.
                            tvRightBtn.setVisibility(View.INVISIBLE);
                        }
                    });
                }
                if (type.equals("openHealthRecord")) {  //打开健康档案
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            JSONObject jsonObjectNATIVE_openHealthRecord = com.alibaba.fastjson.JSON.parseObject(param);
                            String data = "";
                            if (jsonObjectNATIVE_openHealthRecord.containsKey("data")) {
                                data = jsonObjectNATIVE_openHealthRecord.getString("data");
                            }
                            // A blank data string opens nothing; otherwise it is parsed into the
                            // patient bean that the health-record screen expects.
                            if (!StringUtils.isBlank(data)) {
                                String datajson=data.toString();
                                QBCPatientsimplegetBean  mQBCPatientsimplegetBean= GsonUtils.getGson().fromJson(datajson, QBCPatientsimplegetBean.class);
                                QBCPatientJiankangdanganActivity.toActivitywithinfo(  QBCBroserActivityQianming.this,mQBCPatientsimplegetBean);
                            }

                        }
                    });
                }
                if (type.equals("addplan")) {  //添加慢病计划
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            JSONObject jsonObjectNATIVE_addplan = com.alibaba.fastjson.JSON.parseObject(param);
                            String archiveId = "";
                            // This local type hides the callback parameter of the same name inside
                            // run, so from here on type means the plan type from the JSON.
                            String type = "";
                            if (jsonObjectNATIVE_addplan.containsKey("type")) {
                                type = jsonObjectNATIVE_addplan.getString("type");
                            }
                            if (jsonObjectNATIVE_addplan.containsKey("archiveId")) {
                                archiveId = jsonObjectNATIVE_addplan.getString("archiveId");
                            }
                            // id and item are kept in static QBCAppConfig fields rather than
                            // passed as extras to the plan screen.
                            if (jsonObjectNATIVE_addplan.containsKey("id")) {
                                QBCAppConfig.QBC_Shuangxiangzhuanzhen_Id = jsonObjectNATIVE_addplan.getString("id");
                            }
                            if (jsonObjectNATIVE_addplan.containsKey("item")) {
                                QBCAppConfig.QBC_Shuangxiangzhuanzhen_item = GsonUtils.getGson().fromJson(jsonObjectNATIVE_addplan.getString("item"), QBCZhuanZenBean.class);

                            }
                            QBCTianjiaFuwufanganActivity.toActivitywithinfotype(  QBCBroserActivityQianming.this, null, type,archiveId);

                        }
                    });
                }
                if (type.equals("chronic_submitForm")) {  //慢病表单提交
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            // Only broadcasts the plan refresh; this screen stays open, unlike the
                            // plan branch of submitForm.
                            EventBus.getDefault().post(new QBCEvent.UpdateFangan(""));
                        }
                    });

                }

                if (type.equals("soundRecorder")) {  //录音
                    // Recording and getSystemData are delegated to the handler held by
                    // QBCImSingleBean; when none is set, these calls are dropped without any reply
                    // to the page.
                    if (QBCImSingleBean.getInstance().mMainJsInterface != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                QBCImSingleBean.getInstance().mMainJsInterface.MainJsInterface(type, param,   QBCBroserActivityQianming.this);
                            }
                        });

                    }
                }
                if (type.equals("showMenuView")) {  //显示原生菜单
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The menu JSON is kept in showMenuData and acted on immediately by
                            // setShowMenuView.
                            showMenuData = GsonUtils.getGson().fromJson(param, ShowMenuView.class);
                            setShowMenuView(showMenuData);
                        }
                    });
                }
                if (type.equals("getSystemData")) {  //获取用户信息
                    if (QBCImSingleBean.getInstance().mMainJsInterface != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                QBCImSingleBean.getInstance().mMainJsInterface.MainJsInterface(type, param,   QBCBroserActivityQianming.this);
                            }
                        });

                    }
                }
                if (type.equals("gotoMap")) {  //选择地图导航
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            GpsName gpsData = FastJsonUtil.getObject(param, GpsName.class);
                            gotoMap(gpsData);
                        }
                    });

                }
                if (type.equals("gotoHealthRecordVC")) {    //获取健康档案信息
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Intent it = new Intent(QBCBroserActivityQianming.this, QBCReadHealthyCardNewActivity.class);
                            // Request code 814 is shared with the variant below, so both return
                            // their DATA string to the page's getJson in the same way.
                            startActivityForResult(it, 814);
                        }
                    });

                }

                if (type.equals("gotoGaoyangRecordVC")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Intent it = new Intent(QBCBroserActivityQianming.this, QBCReadHealthyCardNewActivity.class);
                            it.putExtra("isGaoyang", "1");
                            startActivityForResult(it, 814);
                        }
                    });

                }
                if (type.equals("gotoJiuzhenhuanzheVC")) {    //获取就诊患者信息
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Intent it = new Intent(QBCBroserActivityQianming.this, QBCJiuzhenjuanzheActivity.class);
                            it.putExtra("TYPE", "0");
                            // Request code 1012 is also answered through the page's getJson.
                            startActivityForResult(it, 1012);
                        }
                    });

                }
                if (type.equals("pushHealthArticleList")) {
                }

                if (type.equals("selectMutNativePhotos")) {
                    RxPermissionsUtil.requestCamera(  QBCBroserActivityQianming.this, new RxPermissionsUtil.CameraObserver(  QBCBroserActivityQianming.this) {
                        @Override
                        public void granted() {
                            // Defaults to 1; fastjson returns null for a missing maxLength,
                            // unboxing it throws, and the catch keeps the default.
                            int num = 1;
                            try {
                                JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(param);
                                num = jsonObject.getInteger("maxLength");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Images and videos can both be shown but not mixed in one selection;
                            // the chosen paths return under request code 183 for upload.
                            ImagePicker.getInstance()
                                    .setTitle("相册") //设置标题
                                    .showCamera(false)  //设置是否显示拍照按钮
                                    .showImage(true)    //设置是否展示图片
                                    .showVideo(true)    //设置是否展示视频
                                    .setSingleType(true)   //设置图片视频不能同时选择
                                    .setMaxCount(num)    //设置最大选择图片数目
                                    .setImageLoader(new GlideLoader())   //设置自定义图片加载器
                                    .start(QBCBroserActivityQianming.this, 183); // 启动进入相册界面
                        }

                    });

                }

            }
        });
    }

    public void setShowMenuView(ShowMenuView showMenuData) {
        // Only the "ScanCodeViewController" menu type is handled and any other type is ignored;
        // the scan starts only when parameters is non-empty, after camera and storage permissions
        // are granted.
        String parameters = showMenuData.getParameters();
        switch (showMenuData.getMenuType()) {

            case "ScanCodeViewController"://点击了"扫一扫"

                // The callback string may contain "#", which onActivityResult replaces with the
                // quoted scan result before running it in the page.
                mScanViewCallBacks = showMenuData.getCallbacks();//h5回调函数
                if (!com.hbzjjkinfo.unifiedplatform.utils.StringUtils.isEmptyWithNullStr(parameters)) {//有值
                    mConfigNavigationByScan = FastJsonUtil.getObject(parameters, ConfigNavigation.class);//传递进来的动态导航栏参数
                    String title = "左返";
                    if (mConfigNavigationByScan != null && !com.hbzjjkinfo.unifiedplatform.utils.StringUtils.isEmptyWithNullStr(mConfigNavigationByScan.getTitle())) {
                        title = mConfigNavigationByScan.getTitle();
                    }
                    mPermissionDescribe = ("使用相机和读取数据");
                    // The listener below opens the scanner only when every requested permission is
                    // granted, and shows a rationale built from mPermissionDescribe when the
                    // system asks for one.
                    PermissionUtil.dexterMultipleCheck(QBCApplicationHelper.getInstance().currentActivity(), permissionsScanListener,
                            mPermissionDescribe, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);

                }

                break;
        }
    }
    private String mScanViewCallBacks;
    public static final int REQUEST_CODE_SCAN = 1111;
    private ConfigNavigation mConfigNavigationByScan;
    String mPermissionDescribe = "";
    MultiplePermissionsListener permissionsScanListener = new MultiplePermissionsListener() {
        @Override
        public void onPermissionsChecked(MultiplePermissionsReport report) {
            // A partial grant does nothing, so the page's callback never runs in that case.
            if (report.areAllPermissionsGranted()) {
                toScanPage(mConfigNavigationByScan);
            }

        }

        @Override
        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
            LogUtil.e("onPermissionRationale", "无授权&&非第一次授权&&非勾选“不再提醒” 时会打开。");
            PermissionUtil.onPermissionRationaleShouldBeShown(QBCApplicationHelper.getInstance().currentActivity(),
                    permissionToken, new StringBuilder("应用需要").append(mPermissionDescribe).append("权限,请开启").toString());
        }
    };
    //跳转到扫码页面
    private void toScanPage(ConfigNavigation configNavigation) {
        // The scanner is configured with a beep and vibration, without album import or flashlight
        // buttons; its result returns under REQUEST_CODE_SCAN.
        Intent intent = new Intent(this, CaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        config.setShowbottomLayout(false);
        config.setPlayBeep(true);//是否播放扫描声音
        config.setShake(true);//是否震动
        config.setShowAlbum(false);//是否显示相册
        config.setShowFlashLight(false);//是否显示闪光灯
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    @Override
    protected void onResume() {
        // On every resume after the first, the page's webViewDidAppear is called so it can refresh
        // after a native screen closes.
        if (webView != null && webViewManager != null) {
            if (!isfirstloadweb) {
                webViewManager.loadUrl("javascript:webViewDidAppear()");
            }

        }
        isfirstloadweb = false;
        try {
            // The web view is resumed before super.onResume, and onPause calls super first, so the
            // web view is active only while the activity is.
            if( webView!=null){
                webView.onResume();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            if( webView!=null){
                webView.onPause();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void upWaterPhoto(File waterFile){
        // With watertype "1" the image is decoded, stamped with watercontent and saved to a new
        // file that replaces the one to upload; otherwise the file is uploaded as is.
        if(watertype.equals("1")) {
            Bitmap bitmap = ShuiyinUtils.saveFileBitmap(waterFile);
            List<String> textList = new ArrayList<>();
            textList.add("" + watercontent);
            Bitmap bitmap1 = ShuiyinUtils.addWaterMark(this, bitmap, textList, null, false);
            waterFile = ShuiyinUtils.saveBitmapFile(bitmap1);
        }
        // The upload arguments match every other upload in this class; the URL returned on success
        // goes to the page's nativePhotoUrl on the UI thread. Both outcomes dismiss the dialog
        // shown when the photo came back.
        QBCCosServiceCfg.instance(QBCBroserActivityQianming.this).sendfilenew("SIGN",waterFile,4,"1", QBCBroserActivityQianming.this,new QBCCosServiceCfg.ZJJK_UPLoad() {
            @Override
            public void onSuccess(String code, String fileType, String mString) {
                String accessUrl = mString;  //返回的url地址
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try{
                            webView.loadUrl("javascript:nativePhotoUrl(\"" +accessUrl+ "\")");
                        }catch (Exception e){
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
    protected void initListener() {
        // The back icon uses the same goBackBiz rules as the hardware back key.
        common_back.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               goBackBiz();
                                           }
                                       }
        );
        tvRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty action takes priority over strRighturl. An action starting with
                // "getHealthArticle" opens the native article picker with appPage set, and any
                // other action runs in the page as JavaScript.
                if (!TextUtils.isEmpty(action)) {
                    if (action.startsWith("getHealthArticle")) {
                        QBCGetdialogueBean qbcGetdialogueBean=new QBCGetdialogueBean();
                        qbcGetdialogueBean.appPage = "QBCBroserActivity";
                        QBCXuanJiaoActivity.toActivityQBCXuanJiaoActivity_QBCChatActivity(qbcGetdialogueBean,"1",QBCBroserActivityQianming.this, QBCXuanJiaoActivity.class);
                    }else
                        webViewManager.loadUrl("javascript:" + action);
                } else if (!TextUtils.isEmpty(strRighturl)) {
                    // When only a url was given, the new page opens with strRightparams appended
                    // as returned by tihuanuserid.
                    QBCUrlH5Config.toBrowser(  QBCBroserActivityQianming.this, QBCFileUrlUtil.getH5Url(strRighturl) + tihuanuserid(strRightparams));
                }
            }
        });
    }

    public static void toActivity(@NonNull Context context, @NonNull String url,@NonNull String type, Map<String, Object> map) {
        // The map is cast to Serializable to travel as an extra, so its implementation and every
        // value in it must be serializable; HashMap with string values meets this.
        Intent intent = new Intent(context, QBCBroserActivityQianming.class);
        intent.putExtra(BROWSER_URL_KEY, url);  //传进来的页面的访问url
        intent.putExtra(BROWSER_URL_TYPE, type);  //传进来的页面的类型
        intent.putExtra(BROWSER_URL_PARAMS, (Serializable) map);  //传进来的参数
        context.startActivity(intent);
    }

    //向webview的localStorage和sessionStorage写入信息
    public void setLocalStorage() {
        // Writes each key into both localStorage and sessionStorage; the token keys hold the same
        // serialized user object as userInfo, and extendJson is written only when
        // QBCAppConfig.qbch5Bean is set. It runs on every progress update and on the first
        // onPageFinished, and any exception is swallowed.
        try{
            webView.loadUrl("javascript:localStorage.setItem('appCode', '" + QBCAppConfig.appCode + "')");
            webView.loadUrl("javascript:sessionStorage.setItem('appCode', '" + QBCAppConfig.appCode + "')");
            webView.loadUrl("javascript:localStorage.setItem('userInfo', '" + GsonUtils.getGson().toJson(QBCUserInfoBean.getQBCUserInfoBean(this)) + "')");
            webView.loadUrl("javascript:sessionStorage.setItem('userInfo', '" + GsonUtils.getGson().toJson(QBCUserInfoBean.getQBCUserInfoBean(this)) + "')");
            webView.loadUrl("javascript:localStorage.setItem('token', '" + GsonUtils.getGson().toJson(QBCUserInfoBean.getQBCUserInfoBean(this)) + "')");
            webView.loadUrl("javascript:sessionStorage.setItem('token', '" + GsonUtils.getGson().toJson(QBCUserInfoBean.getQBCUserInfoBean(this)) + "')");
            //储存桶地址
            webView.loadUrl("javascript:localStorage.setItem('storageBucket', '" + QBCAppConfig.CANSHUFENFA_COS + "')");
            webView.loadUrl("javascript:sessionStorage.setItem('storageBucket', '" + QBCAppConfig.CANSHUFENFA_COS + "')");
            webView.loadUrl("javascript:localStorage.setItem('terminal', '" + QBCAppConfig.terminal_zh + "')");
            webView.loadUrl("javascript:sessionStorage.setItem('terminal', '" + QBCAppConfig.terminal_zh + "')");
            if (QBCAppConfig.qbch5Bean != null) {
                webView.loadUrl("javascript:sessionStorage.setItem('extendJson', '" + GsonUtils.getGson().toJson(QBCAppConfig.qbch5Bean) + "')");
                webView.loadUrl("javascript:localStorage.setItem('extendJson', '" + GsonUtils.getGson().toJson(QBCAppConfig.qbch5Bean) + "')");
            }
        }catch (Exception e){

        }
    }
    public void clearwebviewdata() {
        // Wipes web storage, the web view databases, history, cookies, cache and form data; the
        // newer cookie calls run on API levels that have them and removeAllCookie covers older
        // ones. goBackBiz calls this just before finishing.
        WebStorage.getInstance().deleteAllData();
        this.deleteDatabase("webview.db");
        this.deleteDatabase("webviewCache.db");
        webView.clearHistory();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            android.webkit.CookieManager.getInstance().removeAllCookies(null);
            android.webkit.CookieManager.getInstance().flush();
        }
        //把cookie全部清空
        CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeAllCookies(null);
        }
        //把cookie全部清空
        CookieSyncManager cookieSyncManager2 = CookieSyncManager.createInstance(this);
        CookieManager cookieManager2 = CookieManager.getInstance();
        cookieManager2.removeAllCookie();
        //把cookie全部清空
        CookieSyncManager cookieSyncManager3 = CookieSyncManager.createInstance(this);
        CookieManager cookieManager3 = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager3.removeSessionCookies(null);
            cookieManager3.removeAllCookie();
            android.webkit.CookieManager.getInstance().flush();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager3.removeSessionCookies(null);
            }
            cookieManager3.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
        // The clients are detached and scripting is disabled before the final clears, so no page
        // callback reaches this activity while it closes.
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearCache(true);
        webView.clearHistory();
        webView.clearFormData();
        webView.loadUrl("javascript:localStorage.clear()");
        webView.loadUrl("javascript:sessionStorage.clear()");
    }
    /**
     * On every path that completes it returns true, so onKeyDown always consumes the back key. The
     * checks run in order: service-list title or a fixed host clears data and closes; a recorded
     * load error closes; a URL with takeOverFlag=1 lets the page's goback() decide; otherwise web
     * history goes back or the screen closes.
     */
    protected boolean goBackBiz() {
        try{
            if(titleView.getText().toString().equals("服务列表")){
                clearwebviewdata();
                finish();
                return true;
            }
        }catch (Exception e){

        }

        if( webView!=null&&  webView.getUrl()!=null&&webView.getUrl().contains("203.0.113.20:32564")){
            clearwebviewdata();
            finish();
        }else if (WebViewisError){
            finish();
        }else  {
            backuseWeb = false;
            // For example, a URL ending "?takeOverFlag=1" runs goback() in the page; if the page
            // lacks it, the console error handled in onConsoleMessage sets the error flag and
            // closes this screen.
            if(webView!=null&&webView.getUrl()!=null&& webView.getUrl().contains("takeOverFlag=1")){
                backuseWeb = true;
            }
            if (backuseWeb) {
                if(webView!=null&& webViewManager!=null){
                    webViewManager.loadUrl("javascript:" + "goback()");
                }
            } else {
                if (webViewManager.getWebView().canGoBack()) {
                    webViewManager.getWebView().goBack();
                } else {
                    finish();
                }
            }
        }

        return true;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return goBackBiz();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 也就是给页面H5带参数的函数
     *
     * @param replaceCallBacks h5该带的参数
     */
    private static String toJsStringLiteral(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length() + 2);
        sb.append('\'');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                // A char is at most 0xFFFF, so %04x always yields exactly four hex digits;
                // characters outside that range arrive as two surrogate chars and are escaped one
                // after the other, which JavaScript joins back.
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        sb.append('\'');
        return sb.toString();
    }

    public void doHadParamsCallMethod(String replaceCallBacks) {
        LogUtil.e("---  - WebInnerFragment --doHadParamsCallMethod");
        // Runs a ready-made call in the page; the scan result handler passes the callback with its
        // placeholder already filled, and nothing happens when the manager is null.
        final String doMethodName = "javascript:" + replaceCallBacks;

        if (webViewManager != null)
            webViewManager.loadUrl(doMethodName);
        LogUtil.e("---WebInnerFragment 片段触发--replaceCallBacks的回调函数：" + doMethodName);
    }
    /**
     * 选择图片等页面返回回来
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also broadcast with its request code in both fields; the blocks below
        // are independent ifs, so one result can match more than one of them.
        EventBus.getDefault().post(new QBCEvent.Quanxian(requestCode+"", requestCode+""));
        if (requestCode == 814 && data != null) {
            // The DATA string is placed inside single quotes in the getJson call for both 814 and
            // 1012.
            String Json = data.getStringExtra("DATA");
            webViewManager.loadUrl("javascript:getJson('" + Json + "')");

        }
        if (requestCode == 1012 && data != null) {
            String Json = data.getStringExtra("DATA");
            webViewManager.loadUrl("javascript:getJson('" + Json + "')");

        }
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK && data != null) { //扫描二维码得到的值
            String qrCode = data.getStringExtra("codedContent");  //扫码结果
            LogUtil.e("WebOutShowBarActivity --- 扫描结果为：" + qrCode);
            String replaceCallBacks = mScanViewCallBacks;//h5回调函数
            // For example, a callback "onScan(#)" and the code "A1" become "onScan('A1')"; a
            // callback without "#" runs unchanged and the scan text is not passed.
            if (mScanViewCallBacks.contains("#")) {
                replaceCallBacks = mScanViewCallBacks.replace("#", toJsStringLiteral(qrCode));
            }
            doHadParamsCallMethod(replaceCallBacks);
        }
        if (requestCode == 1001 && resultCode == RESULT_OK) {  //人脸识别返回
            // Uploads the head_tmp.jpg face image and passes its URL to the page's bookface with
            // "1" as the second argument.
            String facePath = ImageSaveUtil.loadCameraBitmapPath( QBCBroserActivityQianming.this, "head_tmp.jpg");
            File file = new File(facePath);
            QBCCosServiceCfg.instance( QBCBroserActivityQianming.this).sendfilenew("SIGN",file,4,"1", QBCBroserActivityQianming.this,new QBCCosServiceCfg.ZJJK_UPLoad() {
                @Override
                public void onSuccess(String code, String fileType, String mString) {
                     dismissProgressDialog();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String accessUrl = mString;
                            String callBack="javascript:bookface(\"" + accessUrl + "\", \"1\")";
                            webViewManager.loadUrl(callBack);
                        }
                    });
                }
                @Override
                public void onFail(String code, String fileType, String mString) {
                     dismissProgressDialog();
                }
            });
        } else if (requestCode == 1002 && resultCode == RESULT_OK && data!=null &&data.hasExtra("params") ) {
            // For 1002 the returned params string is already a URL, so it goes straight to the
            // page's detectface without another upload.
            String renlianurl =data.getStringExtra("params");
            String callBack="javascript:detectface(\"1\", \"" + renlianurl + "\")";
            webViewManager.loadUrl(callBack);
        }
        // Results 30 and 31 reopen the face detector with the same request code and the current
        // facetype, differing only in the inttype extra they pass.
        if(resultCode==30){
            // 跳转到百度人脸识别采集页面
            Intent it = new Intent( QBCBroserActivityQianming.this, FaceDetectActivity.class);
            it.putExtra("type",facetype);
            it.putExtra("inttype",1);
            startActivityForResult(it, requestCode);
        }
        if(resultCode==31){
            // 跳转到百度人脸识别采集页面
            Intent it = new Intent( QBCBroserActivityQianming.this, FaceDetectActivity.class);
            it.putExtra("type",facetype);
            it.putExtra("inttype",0);
            startActivityForResult(it, requestCode);
        }
        switch (requestCode) {
            case REQUEST_CODE_CAMERA: {
                if (resultCode == 1002) {
                    String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                } else if (resultCode == RESULT_OK) {
                    String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                    File file = new File(filePath);
                    QBCCosServiceCfg.instance(QBCBroserActivityQianming.this).sendfilenew("SIGN", file, 4, "1", QBCBroserActivityQianming.this, new QBCCosServiceCfg.ZJJK_UPLoad() {
                        @Override
                        public void onSuccess(String code, String fileType, String mString) {
                            dismissProgressDialog();
                            QBCBroserActivityQianming.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    String accessUrl=QBCCosServiceCfg.getPicUrl(mString).toString();
                                    String callBack="javascript:getImg(\"" + accessUrl + "\", \"" +shenfen+ "\")";
                                    webViewManager.loadUrl(callBack);
                                    try{
                                        webView.loadUrl("javascript:scanIdCard(\"" +accessUrl+ "\")");
                                    }catch (Exception e){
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
                }
                break;
            }
        }
        switch (requestCode) {
            // File chooser results are handed back to the chrome client that opened the chooser;
            // on the Android 5 path a cancel goes to quxiao and other results to
            // filechooserResult5.
            case QBCBaseWebChromeClient.FILECHOOSER_RESULTCODE:
                if(baseWebChromeClient!=null) {
                    baseWebChromeClient.filechooserResult(requestCode,resultCode, data);
                }
                break;
            case QBCBaseWebChromeClient.FILECHOOSER_RESULTCODE_FOR_ANDROID_5:
                if(resultCode==RESULT_CANCELED) {
                    baseWebChromeClient.quxiao(requestCode,resultCode, data);
                }else{
                    if(baseWebChromeClient!=null) {
                        baseWebChromeClient.filechooserResult5(requestCode,resultCode, data);
                    }
                }
                break;
        }
        if( requestCode == 183 &&  resultCode== RESULT_OK  && data != null){
            // The counter is reset for this batch and the list is guarded, because upload
            // callbacks for several files may finish in any order.
            picnum=0;
            List<String> list=new ArrayList<>();
            list.clear();
            showProgressDialog();
            List< String > imagePaths = data.getStringArrayListExtra("selectItems");
            for(int i=0;i< imagePaths.size();i++){
                File mfile=new File(imagePaths.get(i));
                QBCCosServiceCfg.instance(QBCBroserActivityQianming.this).sendfilenew("SIGN",mfile,4,"1", QBCBroserActivityQianming.this,new QBCCosServiceCfg.ZJJK_UPLoad() {
                    @Override
                    public void onSuccess(String code, String fileType, String mString) {
                        String accessUrl = mString;
                        boolean done;
                        synchronized (list) {
                            list.add(accessUrl);
                            picnum++;
                            // The batch completes when the counter, which counts failures too,
                            // reaches the number of paths. For example, with 3 images where the
                            // second fails, the page gets the two successful URLs joined by a
                            // comma once the last callback arrives, in completion order rather
                            // than selection order.
                            done = picnum==imagePaths.size();
                        }
                        if(done){
                            dismissProgressDialog();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    String str="";
                                        for (int i=0;i<list.size();i++){
                                            str=str+list.get(i)+",";
                                        }
                                        if (str.endsWith(",")){
                                            str=str.substring(0,str.length()-1);
                                        }
                                        webViewManager.loadUrl("javascript:nativePhotoUrl('"+str+"')");
                                }
                            });
                        }
                    }

                    @Override
                    public void onFail(String code, String fileType, String mString) {
                        // Every failure closes the dialog and shows a toast; if all uploads fail
                        // the list stays empty and the page receives no call.
                        dismissProgressDialog();
                        boolean done;
                        synchronized (list) {
                            picnum++;
                            done = picnum==imagePaths.size() && !list.isEmpty();
                        }
                        if(done){
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    webViewManager.loadUrl("javascript:nativePhotoUrl('"+TextUtils.join(",", list)+"')");
                                }
                            });
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(QBCBroserActivityQianming.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
            }
        }
        // Result codes 233 and 244 reopen the camera directly, whatever the request code, in
        // bank-card mode with shenfen 2 or ID-front mode with shenfen 1; the zero transitions hide
        // the switch between camera screens.
        if (resultCode == 233){
            shenfen=2;
                Intent intent = new Intent(QBCBroserActivityQianming.this, CameraActivity.class);
                intent.putExtra("outputFilePath",
                        FileUtil.getSaveFile(QBCBroserActivityQianming.this.getApplication()).getAbsolutePath());
                intent.putExtra("contentType", "bankCard");
                QBCBroserActivityQianming.this.startActivityForResult(intent, REQUEST_CODE_CAMERA);
                QBCBroserActivityQianming.this.overridePendingTransition(0, 0);

        }
        if (resultCode== 244){
            shenfen=1;
                Intent intent = new Intent(QBCBroserActivityQianming.this, CameraActivity.class);
                intent.putExtra("outputFilePath",
                        FileUtil.getSaveFile(QBCBroserActivityQianming.this.getApplication()).getAbsolutePath());
                intent.putExtra("nativeEnable", true);
                // KEY_NATIVE_MANUAL设置了之后CameraActivity中不再自动初始化和释放模型
                // 请手动使用CameraNativeHelper初始化和释放模型
                // 避免因为未初始化模型，导致视频模式启动大量初始化失败的log
                intent.putExtra("nativeEnableManual", true);
                intent.putExtra("contentType", "IDCardFront");
               QBCBroserActivityQianming.this.startActivityForResult(intent, REQUEST_CODE_CAMERA);
                QBCBroserActivityQianming.this.overridePendingTransition(0, 0);

        }

        if (requestCode == H5REQUEST_IMAGE && resultCode == MultiImageSelector.RESULT_CODE && data != null) {
            showProgressDialog();
            ArrayList<String> mSelectPath = ImageResultAdapter.map(data, resultCode);
            // Only the first selected path is used; the compressed file replaces it on success,
            // while a compression error uploads the original.
            curwaterfile=new File(mSelectPath.get(0));
            ImageCompressUtil.compression(   QBCBroserActivityQianming.this, curwaterfile , new ImageCompressUtil.ImageZipListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(File file) {
                    curwaterfile=file;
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
     * Holds the photo between the selection result and the compression callbacks.
     */
    File curwaterfile;
    @Override
    protected void onDestroy() {
        // The page is stopped and the bridge detached before destroy, and all of it happens before
        // super.onDestroy.
        if(  webView!=null){
            webView.stopLoading();
            webView.removeJavascriptInterface(JS_OBJECT);
            webView.destroy();
        }

        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 100 comes from the face bridge calls; a denial does nothing, and a grant
        // resumes with the facetype saved before the request.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getVerifyToken();
        }
    }
    /**
     * The package constants are checked by gotoMap to list installed map apps, and the head,
     * destination and mode parts build the route URI for the app named by BAIDU_PKG.
     */
    private static final String BAIDU_HEAD = "baidumap://map/direction?region=0";
    private static final String BAIDU_DESTINATION = "&destination=";
    private static final String BAIDU_ORIGIN = "&origin=";
    private static final String BAIDU_MODE = "&mode=driving";
    private static final String BAIDU_PKG = "com.baidu.BaiduMap";

    private static final String GAODE_PKG = "com.autonavi.minimap";
    private static final String GAODE_HEAD = "androidamap://route?sourceApplication=BaiduNavi";
    private static final String GAODE_SLAT = "&slat=";
    private static final String GAODE_SLON = "&slon=";
    private static final String GAODE_SNAME = "&sname=";
    private static final String GAODE_DLAT = "&dlat=";
    private static final String GAODE_DLON = "&dlon=";
    private static final String GAODE_DNAME = "&dname=";
    private static final String GAODE_MODE = "&dev=0&t=4";
    /**
     * Counts finished uploads, successes and failures alike, in the current multi-photo batch; it
     * is reset at the start of each batch.
     */
    public  int picnum=0;

    //设置web webviewclient和chromeclient监听, 重写shouldOverrideUrlLoading减少使用自带浏览器
    protected QBCBaseWebViewClient<ProgressDialog> baseWebViewClient = new QBCBaseWebViewClient<ProgressDialog>() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // On the first finished page the storage values are written; for two URL patterns the
            // view is shown at once, and any other page is reloaded so its scripts start with
            // those values present, the reload's own finish then revealing the view.
            if(fload) {
                setLocalStorage();
                fload = false;
                if (url.contains("203.0.113.10:13028")) {
                    webView.setVisibility(View.VISIBLE);
                    mProgressBar.setVisibility(View.GONE);
                } else if (url.contains("doctor/contractDetail")) {
                    webView.setVisibility(View.VISIBLE);
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    webView.reload();
                }

            }else{
                webView.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The flag is never cleared, so once any load error is seen, back closes the screen
            // instead of navigating.
            WebViewisError=true;
        }

        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                // tel: links go to the system handler; a failure to start it is logged, and the
                // link then falls through to the host check below.
                if (url.contains("tel:")) { //判断是否为tel协议
                    Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
            }
            catch (Exception e){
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
    ProgressBar mProgressBar;
    protected QBCBaseWebChromeClient baseWebChromeClient = new QBCBaseWebChromeClient(QBCBroserActivityQianming.this) {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Titles containing a dot, such as a file name or bare URL, are not shown, and every
            // new title hides the right button until the page adds it again.
            if(!TextUtils.isEmpty(title)&& !title.contains(".")){
                titleView.setText(""+title);
            }
            tvRightBtn.setVisibility(View.INVISIBLE);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            try{
                // A page that lacks goback() when goBackBiz asks for it reports this error; the
                // screen then closes and is flagged so later back presses also close.
                if( consoleMessage.message().contains("goback is not defined")){
                    WebViewisError=true;
                    finish();
                }
            }catch (Exception  e){

            }
           return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
           // Called on each progress step, so storage keys are written many times during a single
           // load.
           setLocalStorage();
        }
    };

    private boolean backuseWeb = false;
    private boolean WebViewisError=false;
    /**
     * Written by addRightFunction and read when the right button is tapped.
     */
    public String strRighturl = "";
    public String strRightname = "";
    public String strRightparams = "";
    public String action = "";
    LinearLayout bottom_ly;
    TextView  xiugai_tv;
    TextView  fasong_tv;
    TextView  fanhui_tv;
    TextView  xuanzefasong_tv;
    protected TextView tvRightBtn;
    QBCfuwuzhongxin_Presenter  qbCfuwuzhongxin_presenter;
    /**
     * The launch parameter map, read by setpageui, the submitForm handler and mUpdateHuodong; init
     * replaces it on h5refh5.
     */
    Map<String, Object> map;
    QBCYuanfanghuodongPresenter mQBCYuanfanghuodongPresenter;

    public String tihuanuserid(String h5str) {
        // Returns the given string unchanged; the right-button click appends its result to the
        // page URL.
        return  h5str;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mUpdateHuodong(QBCEvent.UpdateHuodong mUpdateHuodong) {
                // Refetches the activity by id and rebuilds the sign-up button with the same
                // status rule as setpageui, so a status changed elsewhere is shown without
                // reloading the page; a fetch error leaves the button as it was.
                if(map!=null&& map.containsKey("activity_data")){
                    bottom_ly.setVisibility(View.VISIBLE);
                    xuanzefasong_tv.setVisibility(View.VISIBLE);
                    QBCActivitylistByIdBean activity_data=( QBCActivitylistByIdBean )map.get("activity_data");
                    mQBCYuanfanghuodongPresenter.activityget(activity_data.id,new SubscriberNetWork<Object>() {
                        @Override
                        public void showNetResult(Object model) throws JSONException {
                            dismissProgressDialog();
                            String datajson=model.toString();
                            QBCActivitylistByIdBean mQBCActivitylistByIdBean= GsonUtils.getGson().fromJson(datajson, QBCActivitylistByIdBean.class);
                            String applyStatus = mQBCActivitylistByIdBean.getApplyStatus();
                            if (QBCBeanUtil.getString(applyStatus).equals("0") || QBCBeanUtil.getString(applyStatus).equals("1") || QBCBeanUtil.getString(applyStatus).equals("2")) {
                                xuanzefasong_tv.setText("查看报名记录");
                                xuanzefasong_tv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        QBCYuanfanghuodongHistoryActivity.toActivity(QBCBroserActivityQianming.this, QBCYuanfanghuodongHistoryActivity.class);
                                    }
                                });
                            } else {
                                xuanzefasong_tv.setText("点击报名");
                                xuanzefasong_tv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        QBCBasePop qbcBasePop = new QBCBasePop(QBCBroserActivityQianming.this);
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
                                                mQBCYuanfanghuodongPresenter.activityapplyadd(activity_data.id,new SubscriberNetWork<Object>() {
                                                    @Override
                                                    public void showNetResult(Object model) throws JSONException {
                                                        dismissProgressDialog();
                                                        QBCYuanfanghuodongOkActivity.toActivity(  QBCBroserActivityQianming.this, QBCYuanfanghuodongOkActivity.class);
                                                        finish();
                                                    }

                                                    @Override
                                                    public void showErrorInfo(String message) {
                                                        dismissProgressDialog();
                                                        ToastCenterUtils.toastCentershow(message);
                                                    }
                                                });
                                            }
                                        });
                                    }
                                });
                            }
                        }

                        @Override
                        public void showErrorInfo(String message) {

                        }
                    });
                }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHealthArticle(QBCEvent.getHealthArticle getHealthArticle1) {
        final String Json = getHealthArticle1.msg;
        try{
            // The article JSON is placed inside single quotes in the page's getHealthArticle call,
            // and a failure is only logged.
            webViewManager.loadUrl("javascript:getHealthArticle('" + Json + "')");
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * h5refh5
     *
     * @param h5refh5 h5refh5
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void h5refh5(QBCEvent.h5refh5 h5refh5) {
        // Reruns the setup in the order the data needs: init rebuilds the manager and reloads,
        // initView reads the type, initData rebuilds the bar and bridge callback. fload is already
        // false, so the next finish reveals the view without another reload.
        init();
        initView();
        initData();
    }

    /**
     * ImUrl
     *
     * @param imurl imurl
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ImUrl(QBCEvent.ImUrl imurl) {
        // Delivers an image URL from elsewhere the same way as a camera upload, through getImg
        // with the current shenfen and through scanIdCard.
        String callBack="javascript:getImg(\"" + imurl.getMsg() + "\", \"" +shenfen+ "\")";
        webViewManager.loadUrl(callBack);
        try{
            webView.loadUrl("javascript:scanIdCard(\""+imurl.getMsg()+"\")");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
    * UpdateMsg
    */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateMsg(final QBCEvent.Sel_Huanzhe  event ) {
        // The subscriber already runs on the main thread, so runOnUiThread executes the call at
        // once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webViewManager.loadUrl("javascript:selPaitentInfo('" +event.msg+"')");
            }
        });
    }


    /**
     * 百度地图
     * @param gpsData 经纬度路名
     */
    private void openBaiDuMap(final GpsName gpsData) {
        Intent intent = new Intent();
        // Builds a driving route by destination name, with the address URI-encoded so spaces and
        // symbols survive in the query.
        intent.setData(Uri.parse(BAIDU_HEAD+BAIDU_DESTINATION+"name:"+Uri.encode(gpsData.getAddress()) + BAIDU_MODE));
        startActivity(intent);


    }
    /**
     * 高德地图
     * @param gpsData 经纬度路名
     */
    private void openGaoDeMap(final GpsName gpsData) {
        String paramsString = "did=BGVIS2&dname=";
        String dev = "&dev=0&t=0";
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        // Opens a route plan in the app named by GAODE_PKG with the encoded address as destination
        // name.
        Uri uri = Uri.parse("amapuri://route/plan/?"+paramsString+Uri.encode(gpsData.getAddress())+dev);
        intent.setData(uri);
        startActivity(intent);
    }
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        dialog.show();
        return dialog;
    }
    /**
     * 跳转地图
     */

    public void gotoMap(final GpsName  gpsData) {
        // The list holds only installed apps, so position 0 is the BAIDU_PKG app when present and
        // otherwise the GAODE_PKG one. For example, with only the second app installed the dialog
        // shows one entry and tapping it opens that app; with neither, a toast is shown.
        List<String> map_list = new ArrayList<>();
        boolean hasBaiduMap = false;
        if (AppUtils.checkPackage(QBCBroserActivityQianming.this, BAIDU_PKG)) { //百度地图
            map_list.add("百度地图");
            hasBaiduMap = true;
        }
        if (AppUtils.checkPackage(QBCBroserActivityQianming.this, GAODE_PKG)) { //高德地图
            map_list.add("高德地图");
        }

        if (map_list == null || map_list.size() <= 0) {
            ToastUtil.showMessage("本地未安装百度地图和高德地图");
        } else {
            final boolean finalHasBaiduMap = hasBaiduMap;
            showDialog(new SelectDialog.SelectDialogListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    switch (position) {
                        case 0:

                            if (finalHasBaiduMap) {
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

            }, map_list);
        }
    }



    /**
     * Shared by the ID or bank-card camera and the signature screen, so both results end in the
     * same upload and getImg call.
     */
    public static final int REQUEST_CODE_CAMERA = 5;
    private ConsoleConfig consoleConfig;

    private void getVerifyToken() {
        // Without an access token face collection cannot start and only a toast is shown;
        // otherwise a verify token is requested first.
        if (TextUtils.isEmpty(APIService.getInstance().getAccessToken())) {
            ToastUtils.showToast(this, "人脸功能不可用,请检验网络环境");
        } else {
            APIService.getInstance().initVerifyToken(this, new OnResultListener<VerifyToken>() {
                @Override
                public void onResult(VerifyToken result) {
                    if (result != null && result.getVerifyToken() != null) {
                        // The liveness settings come from the console config; any exception while
                        // applying them is only logged, and collection still starts with whatever
                        // was applied.
                        consoleConfig = ConsoleConfigManager.getInstance(QBCBroserActivityQianming.this).getConfig();
                        try{
                            FaceLiveConfig faceLiveConfig = new FaceLiveConfig();
                            faceLiveConfig.setShowResultView(false);
                            faceLiveConfig.setBlurnessValue(consoleConfig.getBlur());
                            faceLiveConfig.setBrightnessValue(consoleConfig.getIllumination());
                            faceLiveConfig.setBrightnessMaxValue(consoleConfig.getMaxIllumination());
                            faceLiveConfig.setOcclusionLeftEyeValue(consoleConfig.getLeftEyeOcclu());
                            faceLiveConfig.setOcclusionRightEyeValue(consoleConfig.getRightEyeOcclu());
                            faceLiveConfig.setOcclusionNoseValue(consoleConfig.getNoseOcclu());
                            faceLiveConfig.setOcclusionMouthValue(consoleConfig.getMouthOcclu());
                            faceLiveConfig.setOcclusionLeftContourValue(consoleConfig.getLeftCheekOcclu());
                            faceLiveConfig.setOcclusionRightContourValue(consoleConfig.getRightCheekOcclu());
                            faceLiveConfig.setOcclusionChinValue(consoleConfig.getChinOcclu());
                            faceLiveConfig.setHeadPitchValue(consoleConfig.getPitch());
                            faceLiveConfig.setHeadYawValue(consoleConfig.getYaw());
                            faceLiveConfig.setHeadRollValue(consoleConfig.getRoll());
                            faceLiveConfig.setOpenRecord((Boolean) SharedPreferencesUtil.getData(QBCBroserActivityQianming.this,
                                    "record_enable", false));
                            faceLiveConfig.setIsShowTimeoutDialog((Boolean) SharedPreferencesUtil.getData(QBCBroserActivityQianming.this,
                                    "timeout_enable", false));
                            faceLiveConfig.setOutputImageType(0);
                            faceLiveConfig.setIgnoreRecordError(true);
                            faceLiveConfig.setActiveStrict(false);
                            faceLiveConfig.setShowLanguageSwitch(false);
                            try {
                                LivenessValueModel livenessValueModel = null;
                                // Types 0 and 1 copy the action list, the random action count and
                                // the score, type 2 only the score, and type 3 none; color and
                                // action liveness are switched off in every case.
                                if (consoleConfig.getFaceLiveType() == 0) { //颜色
                                    FaceLivenessType type = FaceLivenessType.COLORLIVENESS;
                                    faceLiveConfig.setIsOpenColorLive(false);
                                    faceLiveConfig.setIsOpenActionLive(false);
                                    livenessValueModel = faceLiveConfig.getLivenessValueModel();
                                    livenessValueModel.actionList.addAll(consoleConfig.getActions());
                                    livenessValueModel.actionRandomNumber = consoleConfig.getFaceActionNum();
                                    livenessValueModel.livenessScore = consoleConfig.getLiveScore();
                                } else if (consoleConfig.getFaceLiveType() == 1) { //动作
                                    FaceLivenessType type = FaceLivenessType.ACTIONLIVENESS;
                                    faceLiveConfig.setIsOpenColorLive(false);
                                    faceLiveConfig.setIsOpenActionLive(false);
                                    livenessValueModel = faceLiveConfig.getLivenessValueModel();
                                    livenessValueModel.actionList.addAll(consoleConfig.getActions());
                                    livenessValueModel.actionRandomNumber = consoleConfig.getFaceActionNum();
                                    livenessValueModel.livenessScore = consoleConfig.getLiveScore();
                                } else if (consoleConfig.getFaceLiveType() == 2) { //静默
                                    FaceLivenessType type = FaceLivenessType.SILENTLIVENESS;
                                    faceLiveConfig.setIsOpenColorLive(false);
                                    faceLiveConfig.setIsOpenActionLive(false);
                                    livenessValueModel = faceLiveConfig.getLivenessValueModel();
                                    livenessValueModel.livenessScore = consoleConfig.getLiveScore();
                                } else if (consoleConfig.getFaceLiveType() == 3) { //无
                                    faceLiveConfig.setIsOpenColorLive(false);
                                    faceLiveConfig.setIsOpenActionLive(false);
                                    livenessValueModel = faceLiveConfig.getLivenessValueModel();
                                }
                                faceLiveConfig.setOpenBankCamera(QBCAppConfig.OpenBankCamera());
                                faceLiveConfig.setLivenessValueModel(livenessValueModel);
                                FaceLiveManager.getInstance().setFaceConfig(faceLiveConfig);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }catch (Exception e){
                          e.printStackTrace();
                        }
                        Map<String, Object> params = new HashMap<>();
                        params.put("verify_token", APIService.getInstance().getVerifyToken());
                        params.put("plan_id", consoleConfig.getPlanId());
                        params.put("quality_control", "NORMAL");
                        params.put("liveness_control", "NORMAL");
                        params.put("spoofing_control", "NORMAL");
                        params.put("match_source", 2);
                        FaceServiceManager.getInstance().startFaceCollect( QBCBroserActivityQianming.this , new FaceServiceCallbck() {
                            @Override
                            public void onCallback(int resultCode, Map<String, Object> resultMap) {
                                // The first base64 image is decoded and saved as head_tmp.jpg; any
                                // error in this chain, including missing data, is caught, and the
                                // page then gets no callback.
                                org.json.JSONObject object = (org.json.JSONObject) resultMap.get("data");
                                try {
                                    Object o = object.getJSONArray("imageData").get(0);
                                    Bitmap base64ToBitmap = BitmapUtil.base64ToBitmap(o.toString());
                                    if (saveFaceBmp(base64ToBitmap)) {
                                        // facetype 1001 uploads the face and answers bookface;
                                        // 1002 uploads it and then checks it against the stored
                                        // patient id.
                                        if(facetype==1001){
                                            String facePath = ImageSaveUtil.loadCameraBitmapPath( QBCBroserActivityQianming.this, "head_tmp.jpg");
                                            File file = new File(facePath);
                                            QBCCosServiceCfg.instance(QBCBroserActivityQianming.this).sendfilenew("SIGN",file,4,"1", QBCBroserActivityQianming.this,new QBCCosServiceCfg.ZJJK_UPLoad() {
                                                @Override
                                                public void onSuccess(String code, String fileType, String mString) {
                                                    dismissProgressDialog();
                                                    QBCBroserActivityQianming.this.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            String accessUrl = mString;
                                                            Log.e("bookface: ",accessUrl );
                                                            String callBack="javascript:bookface(\"" + accessUrl + "\", \"1\")";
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
                                        if(facetype==1002){
                                            String facePath = ImageSaveUtil.loadCameraBitmapPath( QBCBroserActivityQianming.this, "head_tmp.jpg");
                                            File mfile = new File(facePath);
                                            showProgressDialog();
                                            QBCCosServiceCfg.instance(QBCBroserActivityQianming.this).sendfilenew("SIGN",mfile,4,"1", QBCBroserActivityQianming.this,new QBCCosServiceCfg.ZJJK_UPLoad() {
                                                @Override
                                                public void onSuccess(String code, String fileType, String mString) {
                                                    dismissProgressDialog();
                                                    String accessUrl=mString;
                                                    QBCCheckfaceBody mQBCCheckfaceBody= new QBCCheckfaceBody();
                                                    mQBCCheckfaceBody.archiveId = QBCAppConfig.QBC_renlian_patientId;
                                                    mQBCCheckfaceBody.newFaceImgUrl = accessUrl;
                                                    QBCMain_Presenter qbcMain_presenter= new QBCMain_Presenter(QBCBroserActivityQianming.this);
                                                    qbcMain_presenter.checkFace(mQBCCheckfaceBody,new SubscriberNetWork<Object>() {
                                                        @Override
                                                        public void showNetResult(Object model) throws JSONException {
                                                            String s=model.toString();
                                                            // Only a result whose text is "true", ignoring case,
                                                            // counts as a match and reaches the page's
                                                            // detectface; anything else shows a retry toast.
                                                            if(s.toLowerCase().equals("true")){
                                                                String callBack = "javascript:detectface(\"1\", \"" + accessUrl + "\")";
                                                                webViewManager.loadUrl(callBack);
                                                            }else{
                                                                ToastCenterUtils.toastCentershow("人脸校验失败,请重试");
                                                            }

                                                        }

                                                        @Override
                                                        public void showErrorInfo(String message) {
                                                            ToastCenterUtils.toastCentershow(message);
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
                        ToastUtils.showToast( QBCBroserActivityQianming.this, error.getErrorCode() + ":" + error.getErrorMessage());
                    }
                }
            }, "1");
        }
    }
    boolean mSavedBmp;
    boolean mUploading;
    /**
     * Returns true only when head_tmp.jpg exists and can be read with at least one byte. A null
     * bitmap writes nothing, so a file left by an earlier capture is the one checked.
     */
    private boolean saveFaceBmp(Bitmap model) {
        mUploading = true;
        Bitmap face = model;
        if (face != null) {
            Log.d("save", "save bmp");
            ImageSaveUtil.saveCameraBitmap( QBCBroserActivityQianming.this , face, "head_tmp.jpg");
        }
        String filePath = ImageSaveUtil.loadCameraBitmapPath( QBCBroserActivityQianming.this, "head_tmp.jpg");
        File file = new File(filePath);
        if (!file.exists()) {
            return false;
        }
        long size = 0;
        try {
            byte[] buf = Base64RequestBody.readFile(file);
            size = buf.length;
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (size <= 0) {
            Log.d("fileSize", "file size >=-99");
            return false;
        }
        mSavedBmp = true;
        return true;
    }
}
