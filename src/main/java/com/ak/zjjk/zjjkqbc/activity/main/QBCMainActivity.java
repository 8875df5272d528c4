/*
 * Acts as the app's main screen: it prepares the face SDKs, map location and analytics, sets one
 * global flag per tenant from the stored terminal id, and then builds a bottom tab bar whose tabs
 * show and hide fragments inside one container. It also registers process-wide callbacks for face
 * capture, video rooms and call states. Those callbacks turn events into server updates and chat
 * messages. It subscribes to event-bus events for scan results, tenant switches, forced logout and
 * pushed messages, and only a foreground medication reminder raises a system notification.
 * Heartbeats during a video room come from a self-rescheduling Handler that reports every 10
 * seconds until it is removed.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.config.CommonConfig;
import com.ak.commonlibrary.rxandroid.EventCommonBiz;
import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.thirdparty.zxing.QRResultEventBusBean;
import com.ak.commonlibrary.utils.SPUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.QBCAppShortCutUtil;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCCallVideoBean;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatNameBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCLoginActivity;
import com.ak.zjjk.zjjkqbc.activity.login.QBCLoginStates;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.kaifan_pc.QBCBeanKAIFan;
import com.ak.zjjk.zjjkqbc.activity.main.kaifan_pc.QBCPCKaiFanActivity;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.QBCXieZhuo_Presenter;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCcoopVideoClinicParticipantBody;
import com.ak.zjjk.zjjkqbc.activity.yddy.QBCYaoDianOrderZiQvActivity;
import com.ak.zjjk.zjjkqbc.activity.yddy.QBCYaoDianOrderZiQvDataActivity;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCNewYwqUtils;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.config.ReportRequest;
import com.ak.zjjk.zjjkqbc.face.OnResultListener;
import com.ak.zjjk.zjjkqbc.face.exception.FaceException;
import com.ak.zjjk.zjjkqbc.face.manager.APIService;
import com.ak.zjjk.zjjkqbc.face.manager.ConsoleConfigManager;
import com.ak.zjjk.zjjkqbc.face.model.AccessToken;
import com.ak.zjjk.zjjkqbc.face.model.ConsoleConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop_biaoti_onebt;
import com.ak.zjjk.zjjkqbc.third.cos.QBCCosServiceCfg;
import com.ak.zjjk.zjjkqbc.third.cos.QBCDateUtils;
import com.ak.zjjk.zjjkqbc.third.pgy.PGYUtils;
import com.ak.zjjk.zjjkqbc.utils.QBCApplicationHelper;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCFileManager;
import com.ak.zjjk.zjjkqbc.utils.autograph.QBCAutographActivity;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.aip.FaceSDKManager;
import com.baidu.aip.fl.Config;
import com.baidu.aip.fl.FaceDetectActivity;
import com.baidu.aip.fl.exception.FaceError;
import com.baidu.idl.face.api.manager.FaceInitCallback;
import com.baidu.idl.face.api.manager.FaceServiceManager;
import com.baidu.idl.facesdk.FaceTracker;
import com.blankj.utilcode.util.ScreenUtils;
import com.example.myim.ImSingleBean;
import com.example.myim.QBCImSingleBean;
import com.example.myim.QBCTXYHelper;
import com.example.myim.bean.QBCDialogueMsgBean;
import com.example.myim.bean.QBCMessageListBean;
import com.example.myim.http.httpBean.SendContentBody;
import com.github.lazylibrary.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.liteav.trtccalling.model.TRTCCalling;
import com.tencent.liteav.tuiroom.RoomCallBackBean;
import com.tencent.liteav.tuiroom.ui.RoomMainActivity;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationManagerOptions;
import com.tencent.qcloud.tuicore.util.TUIBuild;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * The main activity stays alive for the whole session: the back key sends the user to the home
 * screen instead of finishing it, so its static callback registrations and event-bus subscriptions
 * stay in force.
 */
public class QBCMainActivity extends QBCCommonAppCompatActivity {
    /**
     * Filled once in setFaceConfig() from the console configuration manager; nothing else in this
     * class reads it.
     */
    private ConsoleConfig consoleConfig;
    TabLayout mTabLayout;
    FrameLayout mainContainer;
    private FragmentManager fragmentManager;
    /**
     * Sized from the four default titles before initView() may shorten mTabTitle, so it always has
     * four slots and the last stays null in the three-tab layout.
     */
    private Fragment[] mFragments;
    /**
     * Icons for tabs that are not selected: onTabItemFragmentSelected() draws these for every
     * other tab and getTabView() uses them for the first drawing, whatever their resource names
     * suggest.
     */
    int[] mTabRes = {
            R.mipmap.qbc_icon_foot_1_sel, R.mipmap.qbc_icon_foot_2_sel, R.mipmap.qbc_icon_foot_3_sel, R.mipmap.qbc_icon_foot_4_sel};
    /**
     * Icons for the selected tab, chosen by the same index as mTabRes, so both arrays must keep
     * the same length and order as mTabTitle.
     */
    int[] mTabResPressed = {
            R.mipmap.qbc_icon_foot_1, R.mipmap.qbc_icon_foot_2, R.mipmap.qbc_icon_foot_3, R.mipmap.qbc_icon_foot_4};
    /**
     * The length of this array sets how many tabs initView() creates, and the text at each index
     * labels the tab at that position.
     */
    String[] mTabTitle = {"医信", "工作室", "患者", "我的"};
    /**
     * Copied from the default titles when the object is built, so it keeps four entries even when
     * initView() replaces mTabTitle with three.
     */
    String[] mTabTopTitle = {mTabTitle[0], mTabTitle[1], mTabTitle[2], mTabTitle[3]};
    /**
     * Index of the fragment now shown, or -1 when none is shown yet, so that the first selection
     * hides nothing.
     */
    private int previousFragmentPosition = -1;
    QBCXieZhuo_Presenter mQBCXieZhuo_Presenter;
    /**
     * Unread count shown on the first tab's badge; setter calls keep it and the badge in step.
     */
    public int weiduNum = 0;

    QBCMain_Presenter qbcMain_presenter;
    /**
     * Each of the next three fields holds this instance's own callback, so onDestroy() can clear a
     * shared static slot only if it still points here and leaves a newer registration alone.
     */
    private RoomCallBackBean.SendOkInterface sendOkInterface;
    private TRTCCalling.VideoStatesCallBackInterface videoStatesCallBack;
    private FaceDetectActivity.FacetoNative facetoNative;

    /**
     * Initializes the face API singleton and asks for an access token from the configured key
     * pair; the token result is handled inside the listener and is not returned.
     */
    private void getAccessToken() {
        APIService.getInstance().init();
        APIService.getInstance().initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                if (result != null && result.getAccessToken() != null) {
                }
            }

            @Override
            public void onError(FaceException error) {
            }
        }, Config.apiKey, Config.secretKey);
    }

    /**
     * Sets the tracker's quality limits (blur, light, crop size, head angles, minimum face size,
     * non-face and occlusion limits), turns quality checking on and liveness checking off, and
     * then starts the token request and loads the console configuration.
     */
    private void setFaceConfig() {
        // Needs FaceSDKManager to be initialized first, which is why initLib() calls init() before
        // this method.
        FaceTracker tracker = FaceSDKManager.getInstance().getFaceTracker(this);
        tracker.set_blur_thr(0.5f);
        tracker.set_illum_thr(40.0f);
        tracker.set_cropFaceSize(100);
        tracker.set_eulur_angle_thr(45, 45, 45);
        tracker.set_min_face_size(200);
        tracker.set_notFace_thr(0.6f);
        tracker.set_occlu_thr(0.3f);
        tracker.set_isCheckQuality(true);
        tracker.set_isVerifyLive(false);
        getAccessToken();
        consoleConfig = ConsoleConfigManager.getInstance(getApplicationContext()).getConfig();
        try {
            // The license init is wrapped so that a failure only prints a stack trace and onCreate
            // goes on building the screen.
            FaceServiceManager.getInstance().init(this, Config.licenseID, "idl-license.face-android", "idl-key.face-android", new FaceInitCallback() {
                @Override
                public void onCallback(int resultCode, String resultMsg) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // The heartbeat is stopped right after the parent teardown so that no queued message calls
        // startHandler() on a destroyed activity.
        super.onDestroy();
        removeHandler();
        // Compares references, not contents: if a newer main activity has already put its own
        // callback in the shared slot, that registration stays in place.
        if (RoomCallBackBean.getInstance().mSendOkInterface == sendOkInterface) {
            RoomCallBackBean.getInstance().mSendOkInterface = null;
        }
        if (TRTCCalling.sharedInstance(QBCMainActivity.this).mVideoStatesCallBackInterface == videoStatesCallBack) {
            TRTCCalling.sharedInstance(QBCMainActivity.this).mVideoStatesCallBackInterface = null;
        }
        // Same rule for the static face-capture bridge, which would otherwise keep a reference to
        // this destroyed activity.
        if (FaceDetectActivity.mFacetoNative == facetoNative) {
            FaceDetectActivity.mFacetoNative = null;
        }
        try {
            // Release can throw, so it is caught and printed so the destroy path still completes.
            FaceServiceManager.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters: the SDK manager must be initialized with the license before setFaceConfig()
     * asks it for a tracker.
     */
    private void initLib() {
        FaceSDKManager.getInstance().init(this, Config.licenseID, Config.licenseFileName);
        setFaceConfig();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_main);
        // All face setup shares one try block, so any exception skips the rest of it but still
        // lets the tenant flags and the screen setup run.
        try {
            initLib();
            com.baidu.aip.fl.APIService.getInstance().init(this);
            com.baidu.aip.fl.APIService.getInstance().setGroupId(Config.groupID);
            // The access token request on this second face API is asynchronous; only errors
            // produce output here, as a printed stack trace.
            com.baidu.aip.fl.APIService.getInstance().initAccessTokenWithAkSk(new com.baidu.aip.fl.utils.OnResultListener<com.baidu.aip.fl.model.AccessToken>() {
                @Override
                public void onResult(com.baidu.aip.fl.model.AccessToken result) {
                }

                @Override
                public void onError(FaceError error) {
                    error.printStackTrace();
                }
            }, this, Config.apiKey, Config.secretKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The key is set before the location manager singleton is first created with the
        // application context.
        TencentLocationManagerOptions.setKey("YOUR_TENCENT_MAP_KEY");
        TencentLocationManager.getInstance(getApplicationContext());

        //按租户终端号设置租户标记
        try {
            // Falls back to QBCAppConfig.terminal when nothing is stored under the key, so both
            // configs get a terminal id even on first launch.
            CommonConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            CommonConfig.tenantId = QBCUserInfoBean.getQBCUserInfoBean(this).getTenantId();
            // Each tenant block below follows one pattern: clear the flag, read the stored
            // terminal id again, and set the flag only on an exact match with one fixed id. An
            // exception in a block, such as a null stored value, leaves that flag false and moves
            // on to the next block.
            QBCAppConfig.is_chufangliuzhuan_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            // equals() is called on the stored value, so a null stored id throws here, which the
            // surrounding catch turns into "flag stays false".
            if (QBCAppConfig.terminal_zh.equals("0b41d0a82fb0b1f066c07837daecaecd")) {
                QBCAppConfig.is_chufangliuzhuan_zuhu = true;
            } else {
                QBCAppConfig.is_chufangliuzhuan_zuhu = false;
            }
        } catch (Exception e) {
        }
        try {
            QBCAppConfig.is_shirenmin_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("14e7c54bf8937918238c97a06d1d2d82")) {
                QBCAppConfig.is_shirenmin_zuhu = true;
            } else {
                QBCAppConfig.is_shirenmin_zuhu = false;
            }
        } catch (Exception e) {
        }
        try {
            QBCAppConfig.is_shengeryuan_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("8bddf8fe3412c7bed530254ab6b09fdb")) {
                QBCAppConfig.is_shengeryuan_zuhu = true;
            } else {
                QBCAppConfig.is_shengeryuan_zuhu = false;
            }
        } catch (Exception e) {
        }
        try {
            QBCAppConfig.is_xianghe_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("250e0f5b264435b88a1da297ab5c9173")) {
                QBCAppConfig.is_xianghe_zuhu = true;
            } else {
                QBCAppConfig.is_xianghe_zuhu = false;
            }
        } catch (Exception e) {
        }
        try {
            QBCAppConfig.is_pingxiangrenmin_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("429f6a3cf554199be138b451c74db86a")) {
                QBCAppConfig.is_pingxiangrenmin_zuhu = true;
            } else {
                QBCAppConfig.is_pingxiangrenmin_zuhu = false;
            }
        } catch (Exception e) {
        }
        try {
            QBCAppConfig.is_pingxiangzhongxi_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("c47dd82f65e71f7941527e2d85f9c02b")) {
                QBCAppConfig.is_pingxiangzhongxi_zuhu = true;
            } else {
                QBCAppConfig.is_pingxiangzhongxi_zuhu = false;
            }
        } catch (Exception e) {
        }
        try {
            QBCAppConfig.is_hengshui_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("0f4876386c2d7e739ef378a0afebbbdd")) {
                QBCAppConfig.is_hengshui_zuhu = true;
            } else {
                QBCAppConfig.is_hengshui_zuhu = false;
            }
        } catch (Exception e) {
        }
        try {
            QBCAppConfig.is_nanpi_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("574bca58adf2bf18cae636f26e0e863e")) {
                QBCAppConfig.is_nanpi_zuhu = true;
            } else {
                QBCAppConfig.is_nanpi_zuhu = false;
            }
        } catch (Exception e) {
        }
        try {
            QBCAppConfig.is_shengertong_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("44266816f2bcbc6ee2037bcef9c81b8b")) {
                QBCAppConfig.is_shengertong_zuhu = true;
            } else {
                QBCAppConfig.is_shengertong_zuhu = false;
            }
        } catch (Exception e) {
        }
        try {
            QBCAppConfig.is_zhendin_zhuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("54f39685786203d30c57020a5a49c184")) {
                QBCAppConfig.is_zhendin_zhuhu = true;
            } else {
                QBCAppConfig.is_zhendin_zhuhu = false;
            }
        } catch (Exception e) {
        }
        try {
            QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("2c38cd5e2021d0baf5ad8450817aa63c")) {
                QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu = true;
            } else {
                QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu = false;
            }
        } catch (Exception e) {
        }
        try {
            QBCAppConfig.is_252_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("aec8f4d4cd4d1973ff5b87255fd0ecaa")) {
                QBCAppConfig.is_252_zuhu = true;
            } else {
                QBCAppConfig.is_252_zuhu = false;
            }
        } catch (Exception e) {
        }
        try {
            QBCAppConfig.is_hengshuirenmin_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("60b6faca8a476ac3162b8e798d68c536")) {
                QBCAppConfig.is_hengshuirenmin_zuhu = true;
            } else {
                QBCAppConfig.is_hengshuirenmin_zuhu = false;
            }
        } catch (Exception e) {
        }
        try {
            QBCAppConfig.is_hengshuisiyuan_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("9bc0c2480f2df20879359643753e4fd0")) {
                QBCAppConfig.is_hengshuisiyuan_zuhu = true;
            } else {
                QBCAppConfig.is_hengshuisiyuan_zuhu = false;
            }
        } catch (Exception e) {
        }
        try {
            QBCAppConfig.is_shengzhongyi_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("9f9d2ca57a05a22e835a034fe1535682")) {
                QBCAppConfig.is_shengzhongyi_zuhu = true;
            } else {
                QBCAppConfig.is_shengzhongyi_zuhu = false;
            }
        } catch (Exception e) {
        }
        try {
            QBCAppConfig.is_tangshanshirenmin_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("fb249735933024261aa7bbc73aa7b435")) {
                QBCAppConfig.is_tangshanshirenmin_zuhu = true;
            } else {
                QBCAppConfig.is_tangshanshirenmin_zuhu = false;
            }
        } catch (Exception e) {
        }
        try {
            QBCAppConfig.is_qinghezhongxin_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("f6e42141543c3ab85f21408eff476bb8")) {
                QBCAppConfig.is_qinghezhongxin_zuhu = true;
            } else {
                QBCAppConfig.is_qinghezhongxin_zuhu = false;
            }
        } catch (Exception e) {
        }
        try {
            QBCAppConfig.is_huayou_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("c033e044b6a8b4e34edd4203bcc0f403")) {
                QBCAppConfig.is_huayou_zuhu = true;
            } else {
                QBCAppConfig.is_huayou_zuhu = false;
            }
        } catch (Exception e) {
        }
        try {
            QBCAppConfig.is_weichang_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("ebab1a4ca41625fcfd2300b7061bc2c4")) {
                QBCAppConfig.is_weichang_zuhu = true;
            } else {
                QBCAppConfig.is_weichang_zuhu = false;
            }
        } catch (Exception e) {
        }
        try {
            QBCAppConfig.is_aiwanhongfeng_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("aa65cf7ff927a563ba26f0aa77fa6c36")) {
                QBCAppConfig.is_aiwanhongfeng_zuhu = true;
            } else {
                QBCAppConfig.is_aiwanhongfeng_zuhu = false;
            }
        } catch (Exception e) {
        }
        try {
            QBCAppConfig.is_shisan_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("58830e0f4c62789215c5ea153dabeb12")) {
                QBCAppConfig.is_shisan_zuhu = true;
            } else {
                QBCAppConfig.is_shisan_zuhu = false;
            }
        } catch (Exception e) {
        }
        try {
            QBCAppConfig.is_yanke_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("f45a35f0dc0a6559f5ab093980188031")) {
                QBCAppConfig.is_yanke_zuhu = true;
            } else {
                QBCAppConfig.is_yanke_zuhu = false;
            }
        } catch (Exception e) {
        }
        try {
            QBCAppConfig.is_huanghua_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("261967085487b127a0c02a1c63c9bd53")) {
                QBCAppConfig.is_huanghua_zuhu = true;
            } else {
                QBCAppConfig.is_huanghua_zuhu = false;
            }
        } catch (Exception e) {
        }
        try {
            QBCAppConfig.is_xiongke_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            // The flag set in this block is also read by showNotification_Jiwangyongyao() later in
            // this class.
            if (QBCAppConfig.terminal_zh.equals("334ec1caa5d923c0838cb77cc118a11b")) {
                QBCAppConfig.is_xiongke_zuhu = true;
            } else {
                QBCAppConfig.is_xiongke_zuhu = false;
            }
        } catch (Exception e) {
        }
        try {
            QBCAppConfig.is_fengning_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("9943dbda95b9a9fdef9ca256fb7f2b9a")) {
                QBCAppConfig.is_fengning_zuhu = true;
            } else {
                QBCAppConfig.is_fengning_zuhu = false;
            }
        } catch (Exception e) {
        }
        try {
            QBCAppConfig.is_nantong_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("0f5077ce389a60c7a7d63c7069c51954")) {
                QBCAppConfig.is_nantong_zuhu = true;
            } else {
                QBCAppConfig.is_nantong_zuhu = false;
            }
        } catch (Exception e) {
        }
        try {
            QBCAppConfig.is_raoyang_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("c53436911737635987e930d8ec882863")) {
                QBCAppConfig.is_raoyang_zuhu = true;
            } else {
                QBCAppConfig.is_raoyang_zuhu = false;
            }
        } catch (Exception e) {
        }
        try {
            QBCAppConfig.is_xinji_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("f7c1a6451058adf13398533d608437bc")) {
                QBCAppConfig.is_xinji_zuhu = true;
            } else {
                QBCAppConfig.is_xinji_zuhu = false;
            }
        } catch (Exception e) {
        }
        try {
            QBCAppConfig.is_huaao_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("5b07436f7b3b6270210282c682e9cc97")) {
                QBCAppConfig.is_huaao_zuhu = true;
            } else {
                QBCAppConfig.is_huaao_zuhu = false;
            }
        } catch (Exception e) {
        }
        try {
            QBCAppConfig.is_pingxiang_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            // Unlike the other blocks, this flag depends on the app build type and not on the
            // terminal id; the terminal id read above it is kept only for the shared QBCAppConfig
            // field.
            if (QBCAppConfig.getappType().equals(QBCAppConfig.QBC_PX)) {
                QBCAppConfig.is_pingxiang_zuhu = true;
            } else {
                QBCAppConfig.is_pingxiang_zuhu = false;
            }
        } catch (Exception e) {
        }
        try {
            QBCAppConfig.is_pingxiangzhihuiyiliao_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            // This flag is chosen by the logged-in user's tenant id; when no tenant id is stored,
            // equals() on null throws and the catch leaves the flag false.
            if (QBCUserInfoBean.getQBCUserInfoBean(this).getTenantId().equals("6381273869014844365")) {
                QBCAppConfig.is_pingxiangzhihuiyiliao_zuhu = true;
            } else {
                QBCAppConfig.is_pingxiangzhihuiyiliao_zuhu = false;
            }
        } catch (Exception e) {
        }
        try {
            QBCAppConfig.is_shengzhifuchan_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("9466272721f25fd80925e2ed6cb8d9e7")) {
                QBCAppConfig.is_shengzhifuchan_zuhu = true;
            } else {
                QBCAppConfig.is_shengzhifuchan_zuhu = false;
            }
        } catch (Exception e) {
        }
        try {
            QBCAppConfig.is_shiwu_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            // initView() reads this flag to choose the three-tab layout without the patient tab.
            if (QBCAppConfig.terminal_zh.equals("dfa8fe9d59d11c3643fa474f9e2ba23a")) {
                QBCAppConfig.is_shiwu_zuhu = true;
            } else {
                QBCAppConfig.is_shiwu_zuhu = false;
            }
        } catch (Exception e) {
        }
        try {
            QBCAppConfig.is_tangshangongren_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("07b70988e2331d256d8e1614af2f0bc0")) {
                QBCAppConfig.is_tangshangongren_zuhu = true;
            } else {
                QBCAppConfig.is_tangshangongren_zuhu = false;
            }
        } catch (Exception e) {
        }
        // The presenter must exist before initCreate() and before the face callback below, since
        // both the report upload in initData() and the face check call it.
        qbcMain_presenter = new QBCMain_Presenter(this);
        // All tenant flags above are set before this call.
        initCreate();

        //人脸采集后上传图片并校验
        FaceDetectActivity.mFacetoNative = facetoNative = new FaceDetectActivity.FacetoNative() {
            @Override
            public void FacetoNative(String params) {
                // Skips all work when the capture screen has no reply callback, since every result
                // below is sent back through it.
                if (FaceDetectActivity.mNativetoFace != null) {
                    // params is taken as the path of the captured face image on local storage.
                    File mfile = new File(params);
                    QBCCosServiceCfg.instance(QBCMainActivity.this).sendfilenew("SIGN", mfile, 4, "1", QBCMainActivity.this, new QBCCosServiceCfg.ZJJK_UPLoad() {
                        @Override
                        public void onSuccess(String code, String fileType, String mString) {
                            // The upload callback's last argument is used as the image's access
                            // URL, which the face check then compares against the patient record.
                            String accessUrl = mString;
                            QBCCheckfaceBody mQBCCheckfaceBody = new QBCCheckfaceBody();
                            // The patient comes from a global that the caller sets before starting
                            // face capture; this code only reads it.
                            mQBCCheckfaceBody.archiveId = QBCAppConfig.QBC_renlian_patientId;
                            mQBCCheckfaceBody.newFaceImgUrl = accessUrl;
                            qbcMain_presenter.checkFace(mQBCCheckfaceBody, new SubscriberNetWork<Object>() {
                                @Override
                                public void showNetResult(Object o) throws JSONException {
                                    String s = o.toString();
                                    // The check result's text is compared case-insensitively, so
                                    // Boolean true or the strings "true" and "TRUE" all pass and
                                    // send back the image URL.
                                    if (s.toLowerCase().equals("true")) {
                                        FaceDetectActivity.mNativetoFace.NativetoFace(accessUrl);
                                    } else {
                                        // Any other result, false included, sends a fixed failure
                                        // message in place of a URL, so the capture screen has to
                                        // tell a URL from a message.
                                        FaceDetectActivity.mNativetoFace.NativetoFace("人脸校验失败,请重试");
                                    }
                                }

                                @Override
                                public void showErrorInfo(String errorInfo) {
                                    FaceDetectActivity.mNativetoFace.NativetoFace(errorInfo);
                                }
                            });
                        }

                        @Override
                        public void onFail(String code, String fileType, String mString) {
                            // Upload failures are forwarded the same way, using the failure text
                            // from the upload service.
                            FaceDetectActivity.mNativetoFace.NativetoFace(mString.toString());
                        }
                    });
                }
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Going back to the main screen ends any chat or prescription flow, so these shared
        // globals return to their defaults before the next flow sets them again.
        QBCAppConfig.QBC_dialoguleId = "";
        QBCAppConfig.QBC_Consult_Type = "";
        QBCAppConfig.QBC_Xufang_preTenantId = "";
        QBCAppConfig.QBC_Kaifang_Type = "";
        // This one resets to "0", not to an empty string, unlike the globals around it.
        QBCAppConfig.QBC_Shuangtongdao_Type = "0";
        QBCAppConfig.QBC_Yaopin_Xianghe_Type = "";
        QBCAppConfig.QBC_Yaopin_Xianghe_Name = "";

        QBCAppConfig.QBC_Kaifang_sourceType = "";

        QBCAppConfig.appQBCGYSQBean = null;
        // Setting the room scene back to "0" lets the room callback in initListener() report
        // participant changes again, since it skips all work while the scene is "1".
        QBCAppConfig.writeFlag = "0";
        RoomMainActivity.Sence = "0";
    }

    /**
     * Analytics setup is wrapped so that a failure does not stop event-bus registration or the
     * update check.
     */
    @Override
    protected void init() {
        try {
            UMConfigure.init(this, "YOUR_UMENG_APPKEY"
                    , QBCAppConfig.getappType(), UMConfigure.DEVICE_TYPE_PHONE, null);
        } catch (Exception e) {
        }
        // The @Subscribe methods in this class receive events only after this registration.
        eventBusRegister();

        PGYUtils.getInstance();
        // Runs the update check against this activity each time init() runs.
        PGYUtils.checkSoftwareUpdate(QBCMainActivity.this);
        QBCFileManager.getInstance().initRootDirectoryPath();
    }

    public int getWeiduNum() {
        return weiduNum;
    }

    /**
     * Stores the count and redraws the first tab's badge. For example, 5 shows "5" and makes the
     * badge visible, 120 shows "99+", and 0 hides it. The same count is passed to the launcher
     * shortcut badge.
     */
    public void setWeiduNum(int weiduNum) {
        this.weiduNum = weiduNum;

        try {
            // Throws if the tab bar or its first tab does not exist yet; the catch makes an early
            // call only store the number.
            View view = mTabLayout.getTabAt(0).getCustomView();
            TextView text = (TextView) view.findViewById(R.id.iv_red_hint);
            text.setText(weiduNum + "");
            // The exact text is set first and then replaced when it is over 99, so the badge never
            // shows more than three characters.
            if (weiduNum > 99) {
                text.setText("99+");
            }

            if (weiduNum == 0) {
                view.findViewById(R.id.iv_red_hint).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.iv_red_hint).setVisibility(View.VISIBLE);
            }
            QBCAppShortCutUtil.setCount(weiduNum, QBCMainActivity.this);
        } catch (Exception e) {
        }
    }

    /**
     * Builds the fragments and the tab bar and then shows the first tab; the tenant flags must
     * already be set, because the tab layout depends on one of them.
     */
    @Override
    protected void initView() {
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mainContainer = (FrameLayout) findViewById(R.id.main_container);
        // mTabTitle still has its four default entries at this point, so the array always has four
        // slots, including in the three-tab branch.
        mFragments = new Fragment[mTabTitle.length];
        // For this tenant the patient tab is dropped: the icons and titles are replaced by
        // three-entry arrays and the user fragment moves to index 2, so index 3 stays null.
        if (QBCAppConfig.is_shiwu_zuhu) {
            mTabRes = new int[]{R.mipmap.qbc_icon_foot_1_sel, R.mipmap.qbc_icon_foot_2_sel, R.mipmap.qbc_icon_foot_4_sel};
            mTabResPressed = new int[]{R.mipmap.qbc_icon_foot_1, R.mipmap.qbc_icon_foot_2, R.mipmap.qbc_icon_foot_4};
            mTabTitle = new String[]{"医信", "工作室", "我的"};

            QBCHomeFragment qbcHomeFragment = new QBCHomeFragment();
            mFragments[0] = qbcHomeFragment;

            QBCWorkFragment workFragment = new QBCWorkFragment();
            mFragments[1] = workFragment;

            QBCUserFragment userFragment = new QBCUserFragment();
            mFragments[2] = userFragment;
        } else {
            QBCHomeFragment qbcHomeFragment = new QBCHomeFragment();
            mFragments[0] = qbcHomeFragment;

            QBCWorkFragment workFragment = new QBCWorkFragment();
            mFragments[1] = workFragment;

            QBCPatientFragment user = new QBCPatientFragment();
            mFragments[2] = user;

            QBCUserFragment qbcUserFragment = new QBCUserFragment();
            mFragments[3] = qbcUserFragment;
        }
        // Fixed mode spreads all tabs across the bar's width, with no scrolling.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The listener is added before the tabs are added, so the first addTab() call may already
        // fire a selection.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reselecting the current tab does nothing, because only the selected event is
                // handled.
                onTabItemFragmentSelected(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // One custom view per title, so the tab count follows the layout chosen above.
        for (int i = 0; i < mTabTitle.length; i++) {
            final TabLayout.Tab tab = mTabLayout.newTab().setCustomView(
                    getTabView(this, i));
            mTabLayout.addTab(tab);
        }
        // Called directly so the first fragment is shown and the icons are drawn even if no
        // selection event fired.
        onTabItemFragmentSelected(0);
    }

    /**
     * Redraws every tab so that only the chosen one uses the selected icon and the primary color,
     * then adds the chosen fragment on first use, hides the previous one and shows the new one in
     * one transaction. Fragments are hidden and not removed, so each keeps its state between tab
     * switches.
     */
    protected void onTabItemFragmentSelected(int position) {
        // Indexes mTabResPressed and mTabRes with the tab index, so those arrays must cover every
        // tab.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            View view = mTabLayout.getTabAt(i).getCustomView();
            ImageView icon = (ImageView) view.findViewById(R.id.img);
            TextView text = (TextView) view.findViewById(R.id.tv_name);
            if (i == position) {
                icon.setImageResource(mTabResPressed[i]);
                text.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            } else {
                icon.setImageResource(mTabRes[i]);
                text.setTextColor(ContextCompat.getColor(this, R.color.text_gray));
            }

        }
        // Created lazily because the event handler for tenant changes also needs it.
        if (fragmentManager == null) {
            fragmentManager = this.getSupportFragmentManager();
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Runs any queued transactions first, so isAdded() below sees fragments from earlier
        // commits and a fragment is not added twice.
        fragmentManager.executePendingTransactions();
        if (!mFragments[position].isAdded()) {
            fragmentTransaction.add(R.id.main_container, mFragments[position]);
        }
        // With -1 nothing is hidden. Example: going from tab 0 to tab 2 adds fragment 2 if needed,
        // hides fragment 0 and shows fragment 2.
        if (previousFragmentPosition != -1) {
            fragmentTransaction.hide(mFragments[previousFragmentPosition]);
        }
        // Updated before the commit, so a failed commit still leaves this index pointing at the
        // new tab.
        previousFragmentPosition = position;
        fragmentTransaction.show(mFragments[position]);
        try {
            // State-loss commits let a tab switch run after the state has been saved, for example
            // when an event arrives in the background; errors are ignored.
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }

    /**
     * Inflated with no parent, and then TabLayout takes the view through setCustomView(), so the
     * icon and text ids must exist in the tab item layout.
     */
    View getTabView(Context mContext, int position) {
        View tabLayout = LayoutInflater.from(mContext).inflate(R.layout.qbc_tab_item, null);
        ImageView tabIcon = (ImageView) tabLayout.findViewById(R.id.img);
        tabIcon.setImageResource(mTabRes[position]);
        TextView tabText = (TextView) tabLayout.findViewById(R.id.tv_name);
        tabText.setText(mTabTitle[position]);
        return tabLayout;
    }

    /**
     * Queues one "screen loaded" analytics action, fills the shared report header with device, app
     * and (when logged in) user fields, and then sends the batch through the presenter.
     */
    @Override
    protected void initData() {
        //埋点上报
        ReportRequest.ReportRequestAction curReportRequestAction = new ReportRequest.ReportRequestAction();
        curReportRequestAction.actionCode = "020010001003001";
        curReportRequestAction.actionName = "医信界面加载成功";
        curReportRequestAction.actionType = "OPEN";
        // The trigger time is taken when the action is created here, not when the batch is sent.
        curReportRequestAction.triggerTime = QBCDateUtils.formatCurTime_ymdhmssss();
        ReportRequest.addactions(curReportRequestAction);
        try {
            // Screen size is written as width "x" height, for example "1080x2340".
            ReportRequest.getInstance().screenSize = ScreenUtils.getAppScreenWidth() + "x" + ScreenUtils.getAppScreenHeight();
            ReportRequest.getInstance().os = TUIBuild.getBrand();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ReportRequest.getInstance().app = "COD-D";
        ReportRequest.getInstance().platform = "AN";
        // Uses the terminal id stored by the tenant blocks in onCreate, so those blocks must run
        // before this method.
        ReportRequest.getInstance().terminal = QBCAppConfig.terminal_zh;
        ReportRequest.getInstance().osVersion = "" + Build.VERSION.SDK_INT;
        ReportRequest.getInstance().softwareVersion = "2.0.3";
        // User fields are filled only for a logged-in user; otherwise they keep whatever the
        // shared report object already holds.
        if (QBCLoginStates.haslogin(this)) {
            ReportRequest.getInstance().tenantId = QBCUserInfoBean.getQBCUserInfoBean(this).getTenantId();
            ReportRequest.getInstance().orgCode = QBCUserInfoBean.getQBCUserInfoBean(this).getOrgCode();
            ReportRequest.getInstance().userId = QBCUserInfoBean.getQBCUserInfoBean(this).getUid();
            ReportRequest.getInstance().userPhone = QBCUserInfoBean.getQBCUserInfoBean(this).getPhone();
            ReportRequest.getInstance().userGender = QBCUserInfoBean.getQBCUserInfoBean(this).getGender();
            String userType = "9"; //用户角色（0 医生、1 药剂、2 护理，其余为 9）
            // Title codes are matched as whole entries of comma lists, and each later list
            // overrides an earlier one. A code in none of the lists, empty or null, keeps "9".
            if ((",2001,2002,2003,2004,2005,2013,2014,2015,2018,2020,2021,2024,2025,2026,2027,").contains("," + QBCUserInfoBean.getQBCUserInfoBean(this).getTitleCode() + ",")) {
                userType = "0";
            }
            // Example: title code "2011" matches ",2011," in this list and gives "1", while "201"
            // does not match, because ",201," is not in the string.
            if ((",2011,2012,2016,2035,2017,2037,2038,2039,").contains("," + QBCUserInfoBean.getQBCUserInfoBean(this).getTitleCode() + ",")) {
                userType = "1";
            }

            if ((",2006,2007,2008,2009,2010,").contains("," + QBCUserInfoBean.getQBCUserInfoBean(this).getTitleCode() + ",")) {
                userType = "2";
            }
            // Because the lists are checked in order, a code in the last list always ends as "2".
            ReportRequest.getInstance().userType = userType;
        }
        ReportRequest.getInstance().flowCode = "030010001";
        ReportRequest.getInstance().flowName = "登录";
        // The result of the batch report is ignored in both the success and error cases.
        qbcMain_presenter.reportbatch(new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {
            }

            @Override
            public void showErrorInfo(String errorInfo) {

            }
        });
    }

    /**
     * Sends one chat message that records how a call ended; the message's type and text depend on
     * whether the global call mode is voice or video. On success it posts an update event so that
     * the chat screen for that dialogue refreshes.
     */
    protected void sendIM_Video(QBCCallVideoBean mQBCCallVideoBean, String newDialoguleId) {
        // "1" marks a voice call; any other value is treated as video and gives the bean an empty
        // type.
        if (QBCAppConfig.videoType_chat.equals("1")) {
            mQBCCallVideoBean.type = "1";
            mQBCCallVideoBean.text = "[语音通话]";
        } else {
            mQBCCallVideoBean.type = "";
            mQBCCallVideoBean.text = "[视频通话]";
        }
        String content = GsonUtils.getGson().toJson(mQBCCallVideoBean);
        // The bean goes as JSON under message type "41", and the three trailing arguments are left
        // empty.
        QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, newDialoguleId, "41", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {
                try {
                    // The dialogue id is posted as a string so subscribers can match the chat that
                    // needs refreshing.
                    EventBus.getDefault().post(new QBCEvent.UpdateMsg("" + newDialoguleId));
                } catch (Exception e) {
                }
            }

            @Override
            public void fail(String params) {
            }
        });
    }

    /**
     * Registers the room participant callback and the call state callback on shared singletons;
     * each one is also kept in a field so onDestroy() can clear only its own registration.
     */
    @Override
    protected void initListener() {
        mQBCXieZhuo_Presenter = new QBCXieZhuo_Presenter(QBCMainActivity.this);
        // Codes passed in: "0" or "-1" heartbeat, "1" host joins, "2" host leaves, "3" member
        // joins, "4" member leaves.
        RoomCallBackBean.getInstance().mSendOkInterface = sendOkInterface = new RoomCallBackBean.SendOkInterface() {
            @Override
            public void SendOkInterface(String params) {
                // While the room scene is "1" every event is ignored; onResume() resets the scene
                // to "0".
                if (!RoomMainActivity.Sence.equals("1")) {
                    QBCcoopVideoClinicParticipantBody mQBCcoopVideoClinicParticipantBody = new QBCcoopVideoClinicParticipantBody();
                    // Each event updates the same participant record, chosen by the current doctor
                    // id held in the room singleton.
                    mQBCcoopVideoClinicParticipantBody.id = RoomCallBackBean.getInstance().curdoctorId;
                    Log.e("SendOkInterface: ", params + "XXXXX0,-1=心跳||1=房主进入||2=房主退出||3=成员进入||4=成员退出");
                    // Heartbeats only refresh the last active time and leave the status unset, so
                    // they send no chat message.
                    if (params.equals("0") || params.equals("-1")) {
                        mQBCcoopVideoClinicParticipantBody.lastActiveTime = QBCDateUtils.formatCurTime_ymdhms();
                    }
                    // A join starts the 10-second heartbeat loop, which calls this same callback
                    // back with "0".
                    if (params.equals("1") || params.equals("3")) {
                        startHandler();
                        mQBCcoopVideoClinicParticipantBody.status = "1";
                    }
                    // A leave stops the loop by removing the queued heartbeat message.
                    if (params.equals("2") || params.equals("4")) {
                        removeHandler();
                        mQBCcoopVideoClinicParticipantBody.status = "0";
                    }
                    // The chat messages below are sent only after the server accepts the
                    // participant update, and a failed update sends nothing.
                    mQBCXieZhuo_Presenter.coopVideoClinicParticipantmodify(mQBCcoopVideoClinicParticipantBody, new SubscriberNetWork<Object>() {
                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            // Join notices use type "7" for the host and "301" for a member, both
                            // sent to the room's dialogue.
                            if (params.equals("1") || params.equals("3")) {
                                SendContentBody mSendContentBody = new SendContentBody();
                                mSendContentBody.text = "视频通话已开始,请进入诊室";
                                mSendContentBody.appSence = "goRoom";
                                String type = "";
                                if (params.equals("1")) {
                                    type = "7";
                                }
                                if (params.equals("3")) {
                                    type = "301";
                                }
                                String content = GsonUtils.getGson().toJson(mSendContentBody);
                                QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, RoomCallBackBean.getInstance().dialogueId, type, content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
                                    @Override
                                    public void success(String params) {

                                    }

                                    @Override
                                    public void fail(String params) {
                                    }
                                });
                            }
                            // Leave notices use type "7" for the host and "302" for a member, and
                            // they carry the leave scene.
                            if (params.equals("2") || params.equals("4")) {
                                SendContentBody mSendContentBody = new SendContentBody();
                                mSendContentBody.text = "视频通话已结束";
                                mSendContentBody.appSence = "leaveRoom";
                                String type = "";
                                if (params.equals("2")) {
                                    type = "7";
                                }
                                if (params.equals("4")) {
                                    type = "302";
                                }
                                String content = GsonUtils.getGson().toJson(mSendContentBody);
                                QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, RoomCallBackBean.getInstance().dialogueId, type, content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
                                    @Override
                                    public void success(String params) {
                                    }

                                    @Override
                                    public void fail(String params) {
                                    }
                                });
                            }
                        }

                        @Override
                        public void showErrorInfo(String s) {
                        }
                    });
                }
            }
        };

        //监听通话信息
        TRTCCalling.sharedInstance(QBCMainActivity.this).mVideoStatesCallBackInterface = videoStatesCallBack = new TRTCCalling.VideoStatesCallBackInterface() {
            @Override
            public void zjjkVideoStatesCallBackInterface(String params, String times) {
                // The dialogue id is read and then cleared before anything else, so one call's end
                // is reported at most once, even if the library calls back again.
                String newDialoguleId = QBCTXYHelper.getInstance().dialoguleId;
                QBCTXYHelper.getInstance().dialoguleId = "";
                // A blank id, for example after an earlier callback already cleared it, means
                // nothing is sent.
                if (!StringUtils.isBlank(newDialoguleId)) {
                    QBCCallVideoBean mQBCCallVideoBean = new QBCCallVideoBean();
                    mQBCCallVideoBean.setUid(QBCUserInfoBean.getQBCUserInfoBean(QBCMainActivity.this).getUid());
                    mQBCCallVideoBean.setTotalTime(times);
                    // Only four states map to video codes: Cancel→3, onReject→2, NoResp→4, onOk→1,
                    // which also carries the total time. Any other value sends nothing.
                    if (params.equals("Cancel")) {
                        mQBCCallVideoBean.setVideoCode("3");
                        mQBCCallVideoBean.setVideoName("已取消");
                        sendIM_Video(mQBCCallVideoBean, newDialoguleId);
                    } else if (params.equals("onReject")) {
                        mQBCCallVideoBean.setVideoCode("2");
                        mQBCCallVideoBean.setVideoName("已拒绝");
                        sendIM_Video(mQBCCallVideoBean, newDialoguleId);
                    } else if (params.equals("NoResp")) {
                        mQBCCallVideoBean.setVideoCode("4");
                        mQBCCallVideoBean.setVideoName("未应答");
                        sendIM_Video(mQBCCallVideoBean, newDialoguleId);
                    } else if (params.equals("onOk")) {
                        mQBCCallVideoBean.setVideoCode("1");
                        mQBCCallVideoBean.setVideoName("通话时长");
                        sendIM_Video(mQBCCallVideoBean, newDialoguleId);
                    }
                }
            }
        };
    }

    /**
     * A back press sends the user to the launcher with a home intent and returns true, so the
     * activity is not finished and stays in the task.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // NEW_TASK is set alongside the HOME category, as starting the launcher from a running
            // activity needs.
            Intent backHome = new Intent(Intent.ACTION_MAIN);
            backHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            backHome.addCategory(Intent.CATEGORY_HOME);
            startActivity(backHome);
            return true;
        } else {
            // 如果不处理你监听的按键动作，应该调用父类的方法，这样其他没有被处理的按键动作才会得到处理
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Handles the event by selecting the first tab, which fires the tab listener and shows the
     * home fragment; a missing tab is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finshChatandGoback(QBCEvent.finshChatandGoback event) {
        try {
            mTabLayout.getTabAt(0).select();
        } catch (Exception e) {
            Log.e("finshChatandGoback: ", e.toString());
        }
    }

    /**
     * Throws away all tab fragments after a tenant change and shows the currently selected tab
     * again. The fragment objects in the array are kept, so the same instances are added back and
     * go through their lifecycle again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateZuhu_Info(QBCEvent.UpdateZuhu_Info event) {
        showProgressDialog();
        if (fragmentManager == null) {
            fragmentManager = this.getSupportFragmentManager();
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Pending transactions run first so that the removes below apply to fragments that are
        // really added.
        fragmentManager.executePendingTransactions();
        fragmentTransaction.remove(mFragments[0]);
        fragmentTransaction.remove(mFragments[1]);
        fragmentTransaction.remove(mFragments[2]);
        // Index 3 is null in the three-tab layout, hence the check before it is removed.
        if (mFragments[3] != null) fragmentTransaction.remove(mFragments[3]);
        fragmentTransaction.commit();
        // After the remove there is nothing to hide, so the position is reset; otherwise the next
        // selection would hide a removed fragment.
        previousFragmentPosition = -1;
        // Re-adds the selected fragment, since onTabItemFragmentSelected() sees it as not added
        // after the commit above.
        onTabItemFragmentSelected(mTabLayout.getSelectedTabPosition());
        dismissProgressDialog();
    }

    /**
     * Stops the heartbeat loop without sending a final heartbeat.
     */
    public void removeHandler() {
        if (mHandler != null) {
            // removeMessages(1) drops every queued message with what 1, so one call stops the loop
            // even if startHandler() ran more than once.
            mHandler.removeMessages(1);
        }
    }

    /**
     * Each delivered message calls startHandler() again, which reports a heartbeat and queues the
     * next one. This gives a heartbeat every 10000 ms (10 s) until removeHandler() drops the queued message.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            startHandler();
            return false;
        }
    });

    /**
     * Reports one heartbeat ("0") immediately, then schedules the next. removeHandler() removes
     * the queued message, which stops the loop; a later call here starts it again.
     */
    public void startHandler() {
        if (mHandler != null) {
            // When no room callback is registered, no heartbeat is reported, but the next message
            // is still scheduled.
            if (RoomCallBackBean.getInstance().mSendOkInterface != null) {
                RoomCallBackBean.getInstance().mSendOkInterface.SendOkInterface("0");
            }
            mHandler.sendEmptyMessageDelayed(1, 10000);
        }
    }

    /**
     * Runs on the main thread when another part of the app forces a logout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventCommonBizForceLogoutEvent(EventCommonBiz.ForceLogoutEvent event) {
        // The login screen is started first, and then every other activity is finished except the
        // one named, which leaves the login screen open.
        QBCLoginActivity.toActivity(this, QBCLoginActivity.class);
        QBCApplicationHelper.getInstance().finishAllActivityButMain(QBCLoginActivity.class);
    }

    //扫描结果回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void qrResult(@NonNull QRResultEventBusBean<Bundle> qrResultEventBusBean) {
        // Each prefix is found with contains() and the first matching branch in this order wins; a
        // code with no known prefix, or an empty one, shows the invalid-code toast.
        if (qrResultEventBusBean.getContent() != null) {
            String qrCode = qrResultEventBusBean.getContent();
            if (!TextUtils.isEmpty(qrCode)) {
                Log.e("qrCode", qrCode);
                // Expected payload after the prefix: order id, store code, and an optional source
                // type, separated by commas.
                if (qrCode.contains("BUY_DRUG:")) {
                    String mdingdan_No = "", sourceType = "";
                    String dingdan_No = qrCode.replace("BUY_DRUG:", "");
                    //发药二维码：无权限时底部弹框提示
                    boolean isok = false;
                    // Without a comma, or with fewer than two parts, isok stays false and the
                    // no-permission popup is shown.
                    if (dingdan_No.contains(",")) {
                        String[] split = dingdan_No.split(",");
                        // Example: "BUY_DRUG:A1,S9" gives order A1 and store S9, which passes if
                        // S9 equals the user's org code or is in the drug store code list.
                        if (split.length >= 2) {
                            mdingdan_No = split[0];

                            //判断药房code是否自己药房
                            if (TextUtils.equals(split[1], QBCUserInfoBean.getQBCUserInfoBean(QBCMainActivity.this).getOrgCode())
                                    || QBCAppConfig.drugStoreCodes.contains(split[1])
                            ) {
                                isok = true;
                            } else {
                                isok = false;
                            }

                            // The third part is optional; when it is missing the index error is
                            // caught and sourceType stays "".
                            try {
                                sourceType = split[2];
                            } catch (Exception e) {
                            }
                        }
                    }
                    // Permission is decided only from the store code in the QR, with no server
                    // call.
                    if (isok) {
                        //前往处方详情页
                        QBCYaoDianOrderZiQvDataActivity.toActivityQBCYaoDianOrderZiQvDataActivity(QBCMainActivity.this, QBCYaoDianOrderZiQvDataActivity.class, mdingdan_No, sourceType);
                    } else {
                        QBCBasePop_biaoti_onebt qbcBasePop_one_bt = new QBCBasePop_biaoti_onebt(QBCMainActivity.this);
                        qbcBasePop_one_bt.biaoti_tv.setText("您暂无发药权限");
                        qbcBasePop_one_bt.neirong.setText("请在业务管理后台\"院内药房配置\"中添加");
                        qbcBasePop_one_bt.queding.setText("返回");
                        qbcBasePop_one_bt.showPopupWindow();
                    }
                } else if (qrCode.contains("002-")) {
                    //药店订单二维码
                    String qrCode_Str = qrCode.replace("002-", "");
                    // replace() removes every "002-" in the code, not only the leading one, and a
                    // blank remainder is ignored with no message.
                    if (!StringUtils.isBlank(qrCode_Str)) {
                        QBCYaoDianOrderZiQvActivity.toActivitywithdata(QBCMainActivity.this, qrCode_Str);
                    }

                } else if (qrCode.contains("001-")) {
                    //按订单码查询订单
                    String qrCode_Str = qrCode.replace("001-", "");
                    if (!StringUtils.isBlank(qrCode_Str)) {
                        showProgressDialog();
                        // The order is looked up on the server by code, and the permission check
                        // then uses the store code the server returns.
                        qbcMain_presenter.geDinDanData_bycode(qrCode_Str, new SubscriberNetWork<Object>() {
                            @Override
                            public void showNetResult(Object o) throws JSONException {
                                dismissProgressDialog();
                                String toString = o.toString();
                                String mdingdan_No = "", sourceType = "";
                                String orgcode_no = "";
                                boolean isok = false;
                                // Missing id or store code keys leave the values empty; an empty
                                // store code passes only if the user's org code is also empty or
                                // the list holds "".
                                JSONObject mtoString = JSON.parseObject(toString);
                                if (mtoString.containsKey("id")) {
                                    mdingdan_No = mtoString.getString("id");
                                }
                                if (mtoString.containsKey("drugStoreCode")) {
                                    orgcode_no = mtoString.getString("drugStoreCode");
                                }
                                if (TextUtils.equals(orgcode_no, QBCUserInfoBean.getQBCUserInfoBean(QBCMainActivity.this).getOrgCode())
                                        || QBCAppConfig.drugStoreCodes.contains(orgcode_no)
                                ) {
                                    isok = true;
                                } else {
                                    isok = false;
                                }

                                // sourceType is never filled in this path, so the detail page
                                // always gets "".
                                if (isok) {
                                    //前往处方详情页
                                    QBCYaoDianOrderZiQvDataActivity.toActivityQBCYaoDianOrderZiQvDataActivity(QBCMainActivity.this, QBCYaoDianOrderZiQvDataActivity.class, mdingdan_No, sourceType);
                                } else {
                                    QBCBasePop_biaoti_onebt qbcBasePop_one_bt = new QBCBasePop_biaoti_onebt(QBCMainActivity.this);
                                    qbcBasePop_one_bt.biaoti_tv.setText("您暂无发药权限");
                                    qbcBasePop_one_bt.neirong.setText("请在业务管理后台\"院内药房配置\"中添加");
                                    qbcBasePop_one_bt.queding.setText("返回");
                                    qbcBasePop_one_bt.showPopupWindow();
                                }
                            }

                            @Override
                            public void showErrorInfo(String s) {
                                dismissProgressDialog();
                                ToastCenterUtils.toastCentershow("" + s.toString());
                            }
                        });
                    }
                } else if (qrCode.contains("LOGIN_PC:") && QBCAppConfig.Scan_Type.equals("0")) {
                    //扫码登录电脑端
                    String dingdan_No = qrCode.replace("LOGIN_PC:", "");
                    // This branch is reached only when the scan type is "0"; otherwise a login
                    // code falls through to the later checks and usually ends in the invalid-code
                    // toast.
                    qbcMain_presenter.PCbind(dingdan_No, new SubscriberNetWork<Object>() {
                        @Override
                        public void showErrorInfo(String s) {
                            ToastCenterUtils.toastCentershow(s);
                        }

                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            String s = o.toString();
                            // The ticket from the bind response is handed to the PC login
                            // confirmation screen.
                            QBCBindBean qbcBindBean = GsonUtils.getGson().fromJson(s, QBCBindBean.class);
                            QBCPCLoginActivity.toActivityQBCPCLoginActivity(QBCMainActivity.this, QBCPCLoginActivity.class, qbcBindBean.getTicket());
                        }
                    });
                } else if (qrCode.contains("CONSUME_PC:")) {
                    //耗材出库
                    String haocaiId = qrCode.replace("CONSUME_PC:", "");
                    // The text after the prefix goes unchanged as the id parameter of the web
                    // page.
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", haocaiId);
                    QBCUrlH5Config.toBrowser(QBCMainActivity.this, "/qbc/instrument-list-data", map);

                } else if (qrCode.contains("writeoff:")) {
                    //核销
                    try {
                        // Expected payload "serviceRecId,id"; for example "writeoff:R1,I2" opens
                        // the page with serviceRecId R1 and id I2.
                        String Ids = qrCode.replace("writeoff:", "");
                        String[] strings = Ids.split(",");
                        Map<String, Object> map = new HashMap<>();
                        // A payload without a comma makes index 1 throw, which the catch turns
                        // into the invalid-code toast.
                        map.put("id", strings[1]);
                        map.put("serviceRecId", strings[0]);
                        QBCUrlH5Config.toBrowser(QBCMainActivity.this, "/qbc/writeoff-info", map);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastCenterUtils.toastCentershow("无效二维码");
                    }
                } else if (qrCode.contains("REPICE_PC:") || qrCode.contains("BINGLI_PC:") || qrCode.contains("CHECKREPICE_PC:")) {
                    //电脑端开方、病历、审方二维码
                    Log.e("NO_REPICE_PC", qrCode);
                    // The checks must keep this order: "CHECKREPICE_PC:" also contains
                    // "REPICE_PC:", so the last match has to win, or replace() would leave "CHECK"
                    // in front of the JSON.
                    String type = "";
                    if (qrCode.contains("REPICE_PC:")) {
                        type = "REPICE_PC:";
                    }
                    if (qrCode.contains("BINGLI_PC:")) {
                        type = "BINGLI_PC:";
                    }
                    if (qrCode.contains("CHECKREPICE_PC:")) {
                        type = "CHECKREPICE_PC:";
                    }
                    // The rest of the code is parsed as JSON into the bean; malformed JSON throws
                    // out of this handler.
                    QBCBeanKAIFan qbcBeanKAIFan = GsonUtils.getGson().fromJson(qrCode.replace(type, ""), QBCBeanKAIFan.class);
                    // A code for another doctor is ignored with no message, while a matching
                    // doctor needs either an id list or a non-empty single id.
                    if (QBCUserInfoBean.getQBCUserInfoBean(QBCMainActivity.this).getUid().equals(qbcBeanKAIFan.getDoctorUid())) {
                        if (qbcBeanKAIFan.getUniqueIds() != null) {
                            QBCPCKaiFanActivity.toActivityQBCPCKaiFanActivity(QBCMainActivity.this, QBCPCKaiFanActivity.class, qrCode.replace(type, ""), type);
                        } else if (!TextUtils.isEmpty(qbcBeanKAIFan.getUniqueId())) {
                            QBCPCKaiFanActivity.toActivityQBCPCKaiFanActivity(QBCMainActivity.this, QBCPCKaiFanActivity.class, qrCode.replace(type, ""), type);
                        } else {
                            ToastCenterUtils.toastCentershow("无效二维码");
                        }

                    }
                } else if (qrCode.contains("SETSEAL_PC:")) {
                    //签章二维码
                    String uid = qrCode.replace("SETSEAL_PC:", "");
                    // The seal code carries a user id and is accepted only when it equals the
                    // logged-in user's id.
                    if (TextUtils.equals(uid, QBCUserInfoBean.getQBCUserInfoBean(QBCMainActivity.this).getUid())) {
                        showProgressDialog();
                        // The signing screen opens only after the certificate check succeeds; a
                        // failure shows the returned message.
                        QBCNewYwqUtils.onlyexistsCertSeal(QBCMainActivity.this, new QBCNewYwqUtils.QBCCaCallBack() {
                            @Override
                            public void CallBack(int code, String msg) {
                                dismissProgressDialog();
                                if (code == QBCNewYwqUtils.fail) {
                                    ToastCenterUtils.toastCentershow(msg);
                                } else {
                                    QBCAutographActivity.toActivity(QBCMainActivity.this, QBCAutographActivity.class);
                                }
                            }
                        });
                    } else {
                        ToastCenterUtils.toastCentershow("无效二维码");
                    }
                } else {
                    ToastCenterUtils.toastCentershow("无效二维码");
                }
            } else {
                ToastCenterUtils.toastCentershow("无效二维码");
            }
        }
    }

    /**
     * Shows at most one system notification per pushed batch: it skips the dialogue now open in
     * chat and stops at the first medication reminder, which is message type 62.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateXiezuoMsg(QBCEvent.UpdateXiezuoMsg event) {

        //用来判断是否是会话内的推送
        if (!StringUtils.isBlank(event.getMsg())) {
            // Parse errors and missing fields anywhere in the batch are swallowed, so a malformed
            // push raises no notification.
            try {
                List<QBCDialogueMsgBean> mDialogueMsgBeans = GsonUtils.getGson().fromJson(event.getMsg(),
                        new TypeToken<List<QBCDialogueMsgBean>>() {
                        }.getType());

                //取出正确的dialogue
                List<QBCDialogueMsgBean> newDialogueMsgBeans = new ArrayList<>();
                // onResume() clears this id, so while the main screen is in front no dialogue is
                // filtered out.
                String dialoguleId = QBCAppConfig.QBC_dialoguleId;
                for (int i = 0; i < mDialogueMsgBeans.size(); i++) {
                    //判断是否是此dialogulid，如果不是。才显示推送
                    if (!mDialogueMsgBeans.get(i).getDialogueId().equals(dialoguleId)) {
                        newDialogueMsgBeans.add(mDialogueMsgBeans.get(i));
                    }
                }
                // Dialogues are scanned in the order they arrive, and within each one its messages
                // in order.
                for (int i = 0; i < newDialogueMsgBeans.size(); i++) {
                    QBCDialogueMsgBean qbcDialogueMsgBean = newDialogueMsgBeans.get(i);
                    if (qbcDialogueMsgBean.getMessageList() != null) {
                        for (int j = 0; j < qbcDialogueMsgBean.getMessageList().size(); j++) {
                            QBCMessageListBean qbcQBCMessageListBean = qbcDialogueMsgBean.getMessageList().get(j);
                            if (qbcQBCMessageListBean.getType() == 62) {//用药提醒消息
                                showNotification_Jiwangyongyao(this, qbcDialogueMsgBean, qbcQBCMessageListBean);
                                // Returns after the first reminder, so later reminders in the same
                                // batch do not notify.
                                return;
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * 用药提醒消息
     */
    private static void showNotification_Jiwangyongyao(Context mcontext, QBCDialogueMsgBean qbcDialogueMsgBean, QBCMessageListBean qbcQBCMessageListBean) {
        // Notifies only while the app is in the foreground and does nothing otherwise.
        if (QBCApplicationHelper.isAppOnForeground_new(mcontext)) {
            if (QBCAppConfig.is_xiongke_zuhu) {

            } else {

            }

            try {
                String content = "";

                String label = "";
                String patient = "";
                String applyDoctorName = "";
                String acceptDoctorName = "";
                // The dialogue name can be JSON; when it parses, the patient name, label and
                // doctor names come from it. When it does not, patient stays "" and the
                // notification title is empty.
                if (!StringUtils.isBlank(qbcDialogueMsgBean.getName())) {
                    String[] split = null;
                    if (qbcDialogueMsgBean.getName().contains(",")) {
                        split = qbcDialogueMsgBean.getName().split(",");
                    } else {
                        split = new String[]{qbcDialogueMsgBean.getName()};
                    }
                    String name = split[0];
                    try {
                        QBCChatNameBean mQBCChatNameBean = GsonUtils.getGson().fromJson(qbcDialogueMsgBean.getName(), QBCChatNameBean.class);
                        name = mQBCChatNameBean.patient + mQBCChatNameBean.label;
                        label = mQBCChatNameBean.label;
                        patient = mQBCChatNameBean.patient;
                        applyDoctorName = mQBCChatNameBean.applyDoctorName;
                        acceptDoctorName = mQBCChatNameBean.acceptDoctorName;
                    } catch (Exception e) {

                    }
                }


                //自定义震动
                long[] vibrate = new long[4];
                vibrate[0] = 0;//前0毫秒不震动
                vibrate[1] = 800;//第一次震动800毫秒
                vibrate[2] = 500;//暂停500毫秒
                vibrate[3] = 800;

                // Tapping the notification opens the chat for this dialogue.
                PendingIntent pendingIntent = setPendingIntent(mcontext, qbcDialogueMsgBean, qbcQBCMessageListBean);

                NotificationManager mNotificationManager = (NotificationManager) mcontext.getSystemService(NOTIFICATION_SERVICE);
                String order_id = "order_id";
                NotificationCompat.Builder builder;
                // From Android O on, a notification needs a channel, so a high-importance channel
                // is created each time (creating an existing id again is allowed); older versions
                // ignore the channel id.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel mChannel = new NotificationChannel(order_id, "应用内消息", NotificationManager.IMPORTANCE_HIGH);
                    mNotificationManager.createNotificationChannel(mChannel);
                    builder = new NotificationCompat.Builder(mcontext, order_id);
                } else {
                    builder = new NotificationCompat.Builder(mcontext, "default");
                }


                try {
                    // The message content is read as JSON, and its "text" field becomes the body;
                    // if parsing fails, the body is only the patient and a colon.
                    org.json.JSONObject mJSONObject = new org.json.JSONObject(qbcQBCMessageListBean.getContent());
                    if (mJSONObject.has("text")) {
                        content = mJSONObject.getString("text");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Example: patient "Li" with text "take medicine" gives the title "Li" and the
                // body "Li:take medicine".
                builder.setContentText(patient + ":" + content)
                        .setContentTitle(patient)
                        .setSmallIcon(R.mipmap.ic_launcher_round)
                        .setDefaults(Notification.DEFAULT_ALL) //声音、振动、呼吸灯
                        .setVibrate(vibrate)  //自定义震动
                        .setContentIntent(pendingIntent)  // 要跳转的页面
                        .setAutoCancel(true)  // 点击之后取消
                        .setOngoing(false)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .setPriority(Notification.PRIORITY_HIGH)
                        //设置声音、震动、呼吸灯
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setLights(0x4785FF, 3000, 3000);

                // The fixed notification id 2 means each reminder replaces the one still shown, so
                // only one is visible at a time.
                Notification notification = builder.build();
                // 第一个参数为当前notification的唯一标识
                mNotificationManager.notify(2, notification);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the tap action that opens the chat screen with the dialogue id as an extra.
     */
    private static PendingIntent setPendingIntent(Context context, QBCDialogueMsgBean qbcDialogueMsgBean, QBCMessageListBean qbcQBCMessageListBean) {
        // 获取启动intent
        Intent intent = new Intent(context, QBCChatActivity.class);
        intent.putExtra("INTENT_DIALOGULEID", qbcDialogueMsgBean.getDialogueId());
        // Request code 0 with UPDATE_CURRENT reuses one PendingIntent and overwrites its extras,
        // so the chat it opens is the latest notified dialogue; IMMUTABLE is required on newer
        // Android versions.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
