/*
 * Main tablet screen after login. onCreate starts the face SDKs, then fills the static tenant
 * flags in QBCAppConfig by comparing the stored terminal identifier with fixed strings, and
 * installs the static hook that uploads and checks a captured face image. The overridden init,
 * initView, initData and initListener hooks start the SDKs and EventBus, build a three-tab bar of
 * fragments that are shown and hidden, send an analytics batch, and install the room and call
 * callbacks on shared singletons. EventBus handlers react to scanned QR codes, tenant switches,
 * forced logout and incoming message lists. mHandler drives a heartbeat loop that the room
 * callback starts and stops. onDestroy clears every static hook this class sets.
 */
package com.ak.zjjk.zjjkqbc.activity.ipad;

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
import com.ak.zjjk.zjjkqbc.activity.main.QBCBindBean;
import com.ak.zjjk.zjjkqbc.activity.main.QBCCheckfaceBody;
import com.ak.zjjk.zjjkqbc.activity.main.QBCHomeFragment;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMain_Presenter;
import com.ak.zjjk.zjjkqbc.activity.main.QBCPCLoginActivity;
import com.ak.zjjk.zjjkqbc.activity.main.QBCPatientFragment;
import com.ak.zjjk.zjjkqbc.activity.main.QBCUserFragment;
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

public class PADMainActivity extends QBCCommonAppCompatActivity {


    /**
     * Each tab carries a custom view inflated from qbc_tab_item, with an img icon and a tv_name
     * label. Only the view of tab 0 is used for the iv_red_hint badge.
     */
    TabLayout mTabLayout;

    FrameLayout mainContainer;
    QBCMain_Presenter qbcMain_presenter;
    QBCXieZhuo_Presenter mQBCXieZhuo_Presenter;
    /**
     * The "_sel" icons go on tabs that are not selected, and mTabResPressed holds the icons for
     * the selected tab. initView replaces both arrays with three entries each.
     */
    int[] mTabRes = new int[]{R.mipmap.qbc_icon_foot_1_sel, R.mipmap.qbc_icon_foot_2_sel, R.mipmap.qbc_icon_foot_3_sel, R.mipmap.qbc_icon_foot_4_sel};
    int[] mTabResPressed = new int[]{R.mipmap.qbc_icon_foot_1, R.mipmap.qbc_icon_foot_2, R.mipmap.qbc_icon_foot_3, R.mipmap.qbc_icon_foot_4};
    /**
     * Holds four titles at construction. initView sizes mFragments from this length before it
     * replaces the array with three titles, so mFragments gets four slots and slot 3 is never
     * filled.
     */
    String[] mTabTitle = {"医信", "工作室", "患者", "我的"};
    /**
     * Copies the four titles that exist at construction. Replacing mTabTitle in initView does not
     * change this array.
     */
    String[] mTabTopTitle = {mTabTitle[0], mTabTitle[1], mTabTitle[2], mTabTitle[3]};

    /**
     * Indexed by tab position: slot 0 is the home fragment, slot 1 the patient fragment and slot 2
     * the user fragment. The same instances are hidden, shown, removed and added again.
     */
    private Fragment[] mFragments;
    private FragmentManager fragmentManager;
    /**
     * Position of the fragment currently shown. -1 means nothing is shown yet, so there is nothing
     * to hide. UpdateZuhu_Info sets it back to -1 after it removes all fragments.
     */
    private int previousFragmentPosition = -1;

    /**
     * Returns the last value stored by setWeiduNum, or 0 if setWeiduNum was never called.
     */
    public int getWeiduNum() {
        return weiduNum;
    }

    /**
     * The field is assigned before the try, so the stored count is updated even if the badge
     * cannot be drawn, for example when tab 0 does not exist yet and getTabAt(0) returns null. The
     * exception is then swallowed.
     */
    public void setWeiduNum(int weiduNum) {
        this.weiduNum = weiduNum;
        try {
            View view = mTabLayout.getTabAt(0).getCustomView();
            ((TextView) (view.findViewById(R.id.iv_red_hint))).setText("" + weiduNum);
            if (weiduNum > 99) {
                ((TextView) (view.findViewById(R.id.iv_red_hint))).setText("99+");
            }
            // Only exactly 0 hides the badge. Any other value, negative ones included, leaves it
            // visible.
            if (weiduNum == 0) {
                view.findViewById(R.id.iv_red_hint).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.iv_red_hint).setVisibility(View.VISIBLE);
            }
            // The launcher shortcut gets the raw count, not the "99+" text that is capped for
            // display.
            QBCAppShortCutUtil.setCount(weiduNum, PADMainActivity.this);
        } catch (Exception e) {

        }
    }

    public int weiduNum = 0;

    /**
     * Every message the handler receives calls startHandler, which sends a heartbeat and queues
     * the next message. This callback and startHandler together form the 10-second loop. Returning
     * false lets the Handler go on to its own handleMessage.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            startHandler();
            return false;
        }
    });


    /**
     * Filled in setFaceConfig from ConsoleConfigManager after the token request has been started.
     */
    private ConsoleConfig consoleConfig;

    /**
     * Initialises the face.manager APIService and asks it for an access token using the key pair
     * in Config. Neither callback acts on the result.
     */
    private void getAccessToken() {
        APIService.getInstance().init();
        APIService.getInstance().initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                if (null != result && null != result.getAccessToken()) {
                }
            }

            @Override
            public void onError(FaceException error) {
            }
        }, Config.apiKey, Config.secretKey);
    }


    /**
     * 设置活体检测阈值
     */
    private void setFaceConfig() {

        // The tracker comes from FaceSDKManager, so initLib must initialise that manager before it
        // calls this method.
        FaceTracker tracker = FaceSDKManager.getInstance().getFaceTracker(this);

        // Quality thresholds for the tracker: blur, illumination, crop size, head angles, minimum
        // face size, non-face score and occlusion.
        tracker.set_blur_thr(0.5f);
        tracker.set_illum_thr(40f);

        tracker.set_cropFaceSize(100);
        tracker.set_eulur_angle_thr(45, 45, 45);
        tracker.set_min_face_size(200);
        tracker.set_notFace_thr(0.6f);
        tracker.set_occlu_thr(0.3f);
        // Quality checking is turned on and liveness verification is turned off for this tracker.
        tracker.set_isCheckQuality(true);
        tracker.set_isVerifyLive(false);
        getAccessToken();
        consoleConfig = ConsoleConfigManager.getInstance(getApplicationContext()).getConfig();
        try {
            // Initialises the face service with the license ID and two license asset names. The
            // status passed to the callback is ignored, and an exception is only printed, so
            // onCreate goes on.
            FaceServiceManager.getInstance().init(this, Config.licenseID, "idl-license.face-android", "idl-key.face-android", new FaceInitCallback() {
                @Override
                public void onCallback(int status, String msg) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Stops the heartbeat first, then nulls the static hooks this activity installed. Each hook is
     * an anonymous class that holds this activity, so the singletons drop their references to it
     * here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeHandler();
        FaceDetectActivity.mFacetoNative = null;
        RoomCallBackBean.getInstance().mSendOkInterface = null;
        TRTCCalling.sharedInstance(this).mVideoStatesCallBackInterface = null;
        try {
            // Release is wrapped because a failure during teardown would otherwise be thrown out
            // of onDestroy.
            FaceServiceManager.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * FaceSDKManager is initialised first because setFaceConfig then asks the same manager for its
     * tracker.
     */
    private void initLib() {

        FaceSDKManager.getInstance().init(this, Config.licenseID, Config.licenseFileName);
        setFaceConfig();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_main);


        // All face setup sits in one try, so an SDK failure skips the rest of that setup but not
        // the tenant flags or initCreate below.
        try {
            initLib();
            // A different APIService from the face.manager one used in getAccessToken. The group
            // ID is set before the token request that this service makes.
            com.baidu.aip.fl.APIService.getInstance().init(this);
            com.baidu.aip.fl.APIService.getInstance().setGroupId(Config.groupID);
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

        //秘钥设置
        TencentLocationManagerOptions.setKey("YOUR_TENCENT_LOCATION_KEY");
        // The key is set on the options before the location manager is first obtained.
        TencentLocationManager.getInstance(this.getApplicationContext());


        try {
            // SPUtils reads with the same name for the store and the key, and falls back to
            // QBCAppConfig.terminal when nothing is stored. The result is copied into CommonConfig
            // and QBCAppConfig so both libraries see one terminal value.
            CommonConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp,
                    QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            CommonConfig.tenantId = QBCUserInfoBean.getQBCUserInfoBean(this).getTenantId();
            // Each flag is reset to false before the comparison. These are static fields, so a
            // read or comparison that throws leaves false behind rather than the value from an
            // earlier screen.
            QBCAppConfig.is_chufangliuzhuan_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp,
                    QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            // A null terminal_zh would make equals throw. The empty catch then leaves the flag
            // false.
            if (QBCAppConfig.terminal_zh.equals("0b41d0a82fb0b1f066c07837daecaecd")) {
                QBCAppConfig.is_chufangliuzhuan_zuhu = true;
            } else {
                QBCAppConfig.is_chufangliuzhuan_zuhu = false;
            }
        } catch (Exception e) {


        }




        // The blocks from here on repeat one pattern per flag: reset to false, read terminal_zh
        // again, then set true only on an exact match with that block's fixed string. The strings
        // differ from block to block, so one stored value turns on only the flag whose string it
        // equals. Each block has its own try, so a failure in one does not skip the rest.
        try {
            QBCAppConfig.is_shirenmin_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp,
                    QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("14e7c54bf8937918238c97a06d1d2d82")) {
                QBCAppConfig.is_shirenmin_zuhu = true;
            } else {
                QBCAppConfig.is_shirenmin_zuhu = false;
            }
        } catch (Exception e) {


        }
        // Same pattern as the blocks above, for is_shengeryuan_zuhu.
        try {
            QBCAppConfig.is_shengeryuan_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp,
                    QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("8bddf8fe3412c7bed530254ab6b09fdb")) {
                QBCAppConfig.is_shengeryuan_zuhu = true;
            } else {
                QBCAppConfig.is_shengeryuan_zuhu = false;
            }
        } catch (Exception e) {


        }
        try {
            QBCAppConfig.is_xianghe_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp,
                    QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("250e0f5b264435b88a1da297ab5c9173")) {
                QBCAppConfig.is_xianghe_zuhu = true;
            } else {
                QBCAppConfig.is_xianghe_zuhu = false;
            }
        } catch (Exception e) {


        }
        try {
            QBCAppConfig.is_pingxiangrenmin_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp,
                    QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("429f6a3cf554199be138b451c74db86a")) {
                QBCAppConfig.is_pingxiangrenmin_zuhu = true;
            } else {
                QBCAppConfig.is_pingxiangrenmin_zuhu = false;
            }
        } catch (Exception e) {


        }
        try {
            QBCAppConfig.is_pingxiangzhongxi_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp,
                    QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("c47dd82f65e71f7941527e2d85f9c02b")) {
                QBCAppConfig.is_pingxiangzhongxi_zuhu = true;
            } else {
                QBCAppConfig.is_pingxiangzhongxi_zuhu = false;
            }
        } catch (Exception e) {


        }
        // Same pattern for is_hengshui_zuhu. It is a different flag from is_hengshuirenmin_zuhu
        // and is_hengshuisiyuan_zuhu below, each matched against its own string.
        try {
            QBCAppConfig.is_hengshui_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp,
                    QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("0f4876386c2d7e739ef378a0afebbbdd")) {
                QBCAppConfig.is_hengshui_zuhu = true;
            } else {
                QBCAppConfig.is_hengshui_zuhu = false;
            }
        } catch (Exception e) {


        }
        try {
            QBCAppConfig.is_nanpi_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp,
                    QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("574bca58adf2bf18cae636f26e0e863e")) {
                QBCAppConfig.is_nanpi_zuhu = true;
            } else {
                QBCAppConfig.is_nanpi_zuhu = false;
            }
        } catch (Exception e) {


        }
        try {
            QBCAppConfig.is_shengertong_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp,
                    QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("44266816f2bcbc6ee2037bcef9c81b8b")) {
                QBCAppConfig.is_shengertong_zuhu = true;
            } else {
                QBCAppConfig.is_shengertong_zuhu = false;
            }
        } catch (Exception e) {


        }
        try {
            QBCAppConfig.is_zhendin_zhuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp,
                    QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("54f39685786203d30c57020a5a49c184")) {
                QBCAppConfig.is_zhendin_zhuhu = true;
            } else {
                QBCAppConfig.is_zhendin_zhuhu = false;
            }
        } catch (Exception e) {


        }
        try {
            QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp,
                    QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("2c38cd5e2021d0baf5ad8450817aa63c")) {
                QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu = true;
            } else {
                QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu = false;
            }
        } catch (Exception e) {


        }
        // Same pattern for is_252_zuhu.
        try {
            QBCAppConfig.is_252_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp,
                    QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("aec8f4d4cd4d1973ff5b87255fd0ecaa")) {
                QBCAppConfig.is_252_zuhu = true;
            } else {
                QBCAppConfig.is_252_zuhu = false;
            }
        } catch (Exception e) {


        }
        try {
            QBCAppConfig.is_hengshuirenmin_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp,
                    QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("60b6faca8a476ac3162b8e798d68c536")) {
                QBCAppConfig.is_hengshuirenmin_zuhu = true;
            } else {
                QBCAppConfig.is_hengshuirenmin_zuhu = false;
            }
        } catch (Exception e) {


        }
        try {
            QBCAppConfig.is_hengshuisiyuan_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp,
                    QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("9bc0c2480f2df20879359643753e4fd0")) {
                QBCAppConfig.is_hengshuisiyuan_zuhu = true;
            } else {
                QBCAppConfig.is_hengshuisiyuan_zuhu = false;
            }
        } catch (Exception e) {


        }
        try {
            QBCAppConfig.is_shengzhongyi_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp,
                    QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("9f9d2ca57a05a22e835a034fe1535682")) {
                QBCAppConfig.is_shengzhongyi_zuhu = true;
            } else {
                QBCAppConfig.is_shengzhongyi_zuhu = false;
            }
        } catch (Exception e) {


        }
        try {
            QBCAppConfig.is_tangshanshirenmin_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp,
                    QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("fb249735933024261aa7bbc73aa7b435")) {
                QBCAppConfig.is_tangshanshirenmin_zuhu = true;
            } else {
                QBCAppConfig.is_tangshanshirenmin_zuhu = false;
            }
        } catch (Exception e) {


        }
        try {
            QBCAppConfig.is_qinghezhongxin_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp,
                    QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("f6e42141543c3ab85f21408eff476bb8")) {
                QBCAppConfig.is_qinghezhongxin_zuhu = true;
            } else {
                QBCAppConfig.is_qinghezhongxin_zuhu = false;
            }
        } catch (Exception e) {


        }
        try {
            QBCAppConfig.is_huayou_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp,
                    QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("c033e044b6a8b4e34edd4203bcc0f403")) {
                QBCAppConfig.is_huayou_zuhu = true;
            } else {
                QBCAppConfig.is_huayou_zuhu = false;
            }
        } catch (Exception e) {


        }
        try {
            QBCAppConfig.is_weichang_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp,
                    QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("ebab1a4ca41625fcfd2300b7061bc2c4")) {
                QBCAppConfig.is_weichang_zuhu = true;
            } else {
                QBCAppConfig.is_weichang_zuhu = false;
            }
        } catch (Exception e) {


        }
        try {
            QBCAppConfig.is_aiwanhongfeng_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp,
                    QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("aa65cf7ff927a563ba26f0aa77fa6c36")) {
                QBCAppConfig.is_aiwanhongfeng_zuhu = true;
            } else {
                QBCAppConfig.is_aiwanhongfeng_zuhu = false;
            }
        } catch (Exception e) {


        }
        try {
            QBCAppConfig.is_shisan_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp,
                    QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("58830e0f4c62789215c5ea153dabeb12")) {
                QBCAppConfig.is_shisan_zuhu = true;
            } else {
                QBCAppConfig.is_shisan_zuhu = false;
            }
        } catch (Exception e) {


        }
        try {
            QBCAppConfig.is_yanke_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp,
                    QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("f45a35f0dc0a6559f5ab093980188031")) {
                QBCAppConfig.is_yanke_zuhu = true;
            } else {
                QBCAppConfig.is_yanke_zuhu = false;
            }
        } catch (Exception e) {


        }
        try {
            QBCAppConfig.is_huanghua_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp,
                    QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("261967085487b127a0c02a1c63c9bd53")) {
                QBCAppConfig.is_huanghua_zuhu = true;
            } else {
                QBCAppConfig.is_huanghua_zuhu = false;
            }
        } catch (Exception e) {


        }
        // Same pattern for is_xiongke_zuhu, which showNotification_Jiwangyongyao also reads.
        try {
            QBCAppConfig.is_xiongke_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp,
                    QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("334ec1caa5d923c0838cb77cc118a11b")) {
                QBCAppConfig.is_xiongke_zuhu = true;
            } else {
                QBCAppConfig.is_xiongke_zuhu = false;
            }
        } catch (Exception e) {


        }
        try {
            QBCAppConfig.is_fengning_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp,
                    QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("9943dbda95b9a9fdef9ca256fb7f2b9a")) {
                QBCAppConfig.is_fengning_zuhu = true;
            } else {
                QBCAppConfig.is_fengning_zuhu = false;
            }
        } catch (Exception e) {


        }
        try {
            QBCAppConfig.is_nantong_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp,
                    QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("0f5077ce389a60c7a7d63c7069c51954")) {
                QBCAppConfig.is_nantong_zuhu = true;
            } else {
                QBCAppConfig.is_nantong_zuhu = false;
            }
        } catch (Exception e) {


        }
        try {
            QBCAppConfig.is_raoyang_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp,
                    QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("c53436911737635987e930d8ec882863")) {
                QBCAppConfig.is_raoyang_zuhu = true;
            } else {
                QBCAppConfig.is_raoyang_zuhu = false;
            }
        } catch (Exception e) {


        }
        try {
            QBCAppConfig.is_xinji_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp,
                    QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("f7c1a6451058adf13398533d608437bc")) {
                QBCAppConfig.is_xinji_zuhu = true;
            } else {
                QBCAppConfig.is_xinji_zuhu = false;
            }
        } catch (Exception e) {

        }
        try {
            QBCAppConfig.is_huaao_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp,
                    QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("5b07436f7b3b6270210282c682e9cc97")) {
                QBCAppConfig.is_huaao_zuhu = true;
            } else {
                QBCAppConfig.is_huaao_zuhu = false;
            }
        } catch (Exception e) {

        }
        // This flag is set from the app type, not from the terminal value. The terminal_zh read in
        // this block only refreshes that static field.
        try {
            QBCAppConfig.is_pingxiang_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp,
                    QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.getappType().equals(QBCAppConfig.QBC_PX)) {
                QBCAppConfig.is_pingxiang_zuhu = true;
            } else {
                QBCAppConfig.is_pingxiang_zuhu = false;
            }
        } catch (Exception e) {

        }

        // This flag compares the logged-in user's tenant ID with a fixed ID. A null tenant ID
        // throws inside equals and leaves the flag false.
        try {
            QBCAppConfig.is_pingxiangzhihuiyiliao_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp,
                    QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCUserInfoBean.getQBCUserInfoBean(PADMainActivity.this).getTenantId().equals("6381273869014844365")) {
                QBCAppConfig.is_pingxiangzhihuiyiliao_zuhu = true;
            } else {
                QBCAppConfig.is_pingxiangzhihuiyiliao_zuhu = false;
            }
        } catch (Exception e) {


        }
        // Same terminal pattern as above, for is_shengzhifuchan_zuhu.
        try {
            QBCAppConfig.is_shengzhifuchan_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp,
                    QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("9466272721f25fd80925e2ed6cb8d9e7")) {
                QBCAppConfig.is_shengzhifuchan_zuhu = true;
            } else {
                QBCAppConfig.is_shengzhifuchan_zuhu = false;
            }
        } catch (Exception e) {

        }
        // The last terminal comparison. Every flag is settled before the presenter is created and
        // initCreate runs.
        try {
            QBCAppConfig.is_shiwu_zuhu = false;
            QBCAppConfig.terminal_zh = (String) SPUtils.get(this, QBCAppConfig.terminal_zh_sp,
                    QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal);
            if (QBCAppConfig.terminal_zh.equals("dfa8fe9d59d11c3643fa474f9e2ba23a")) {
                QBCAppConfig.is_shiwu_zuhu = true;
            } else {
                QBCAppConfig.is_shiwu_zuhu = false;
            }
        } catch (Exception e) {


        }


        // Created before initCreate, so it is already set if that call reaches initData or
        // qrResult, which both use it.
        qbcMain_presenter = new QBCMain_Presenter(this);
        initCreate();

        // Hook the face-capture screen calls with the file path of a captured image. Work starts
        // only when the return channel mNativetoFace is set. Either a URL or a message comes back
        // through that same channel, so the caller must tell them apart.
        FaceDetectActivity.mFacetoNative = new FaceDetectActivity.FacetoNative() {
            @Override
            public void FacetoNative(String data) {
                if (null != FaceDetectActivity.mNativetoFace) {
                    File faceImage = new File(
                            data);
                    // Uploads the image file. On success, the URL the upload returns is what the
                    // server's face check compares.
                    QBCCosServiceCfg.instance(PADMainActivity.this).
                            sendfilenew("SIGN", faceImage, 4, "1", PADMainActivity.this,
                                    new QBCCosServiceCfg.ZJJK_UPLoad() {
                                        @Override
                                        public void onSuccess(String outputPath, String type, String accessUrl) {
                                            // 上传成功后用图片地址做人脸校验
                                            QBCCheckfaceBody mQBCCheckfaceBody = new QBCCheckfaceBody();
                                            // The archive checked is the patient ID stored in
                                            // QBCAppConfig.QBC_renlian_patientId before the
                                            // capture started.
                                            mQBCCheckfaceBody.archiveId = QBCAppConfig.QBC_renlian_patientId;
                                            mQBCCheckfaceBody.newFaceImgUrl = accessUrl;
                                            qbcMain_presenter.checkFace(mQBCCheckfaceBody, new SubscriberNetWork<Object>() {
                                                @Override
                                                public void showNetResult(Object o) throws JSONException {
                                                    String s = o.toString();
                                                    // The response is compared without regard to case,
                                                    // so "true" or "TRUE" passes. Any other text,
                                                    // "false" included, sends the failure message back
                                                    // instead of the URL.
                                                    if (s.toLowerCase().equals("true")) {
                                                        FaceDetectActivity.mNativetoFace.NativetoFace(accessUrl);
                                                    } else {
                                                        FaceDetectActivity.mNativetoFace.NativetoFace("人脸校验失败,请重试");
                                                    }
                                                }

                                                @Override
                                                public void showErrorInfo(String errorInfo) {
                                                    // Network errors and upload failures, handled below,
                                                    // also go back as plain text through the same
                                                    // channel.
                                                    FaceDetectActivity.mNativetoFace.NativetoFace(errorInfo);
                                                }
                                            });
                                        }

                                        @Override
                                        public void onFail(String outputPath, String type, String mString) {
                                            FaceDetectActivity.mNativetoFace.NativetoFace(mString.toString());
                                        }
                                    }
                            );
                }
            }
        };
    }

    @Override
    protected void onResume() {
        // Each return to this screen resets these shared static fields to their defaults. Whatever
        // a screen opened from here left in them is cleared before the next flow starts.
        super.onResume();

        QBCAppConfig.QBC_dialoguleId = "";
        QBCAppConfig.QBC_Consult_Type = "";
        QBCAppConfig.QBC_Xufang_preTenantId = "";
        QBCAppConfig.QBC_Kaifang_Type = "";
        // Unlike most of these fields, this one and writeFlag default to "0", not an empty string.
        QBCAppConfig.QBC_Shuangtongdao_Type = "0";
        QBCAppConfig.QBC_Yaopin_Xianghe_Type = "";
        QBCAppConfig.QBC_Yaopin_Xianghe_Name = "";
        QBCAppConfig.QBC_Kaifang_sourceType = "";
        QBCAppConfig.appQBCGYSQBean = null;
        QBCAppConfig.writeFlag = "0";
        // Resetting Sence to "0" means SendOkInterface in initListener acts on room events again.
        // It does nothing while Sence is "1".
        RoomMainActivity.Sence = "0";
    }

    @Override
    protected void init() {

        try {
            // Analytics SDK setup is wrapped, so a failure there does not stop the event
            // registration and update check that follow.
            UMConfigure.init(this, "YOUR_UMENG_APP_KEY", QBCAppConfig.getappType(), UMConfigure.DEVICE_TYPE_PHONE, null);
        } catch (Exception e) {

        }
        // The @Subscribe methods in this class only receive events while it is registered with
        // EventBus.
        eventBusRegister();

        //获取蒲公英 检测软件是否需要更新
        PGYUtils.getInstance();
        // Runs the software update check with this activity as its context.
        PGYUtils.checkSoftwareUpdate(PADMainActivity.this);

        // Sets up the root directory path of the app's file manager.
        QBCFileManager.getInstance().initRootDirectoryPath();
    }

    @Override
    protected void initView() {
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mainContainer = (FrameLayout) findViewById(R.id.main_container);


        // Sized while mTabTitle still has four entries, giving four slots. Only slots 0 to 2 get
        // fragments below.
        mFragments = new Fragment[mTabTitle.length];

        // The tab arrays are rebuilt with three entries each. mTabRes, mTabResPressed, mTabTitle
        // and mFragments are all indexed by tab position, so they must stay in step. The
        // qbc_icon_foot_3 pair is left out.
        mTabRes = new int[]{R.mipmap.qbc_icon_foot_1_sel, R.mipmap.qbc_icon_foot_2_sel,
                R.mipmap.qbc_icon_foot_4_sel};
        mTabResPressed = new int[]{R.mipmap.qbc_icon_foot_1, R.mipmap.qbc_icon_foot_2,
                R.mipmap.qbc_icon_foot_4};

        mTabTitle = new String[]{"医信", "患者", "我的"};

        mFragments[0] = new QBCHomeFragment();
        mFragments[1] = new QBCPatientFragment();
        mFragments[2] = new QBCUserFragment();
        // 添加底部栏
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The listener is attached before any tab exists. Adding the first tab to an empty
        // TabLayout selects it, which reaches this listener while only one tab exists. The
        // explicit call after the loop then paints all the tabs.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                onTabItemFragmentSelected(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // One tab per title. getTabView uses the same index into mTabRes and mTabTitle.
        for (int i = 0; i < mTabTitle.length; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setCustomView(getTabView(this, i)));
        }

        // 默认显示第一页页卡
        onTabItemFragmentSelected(0);
    }

    /**
     * Repaints every tab, then swaps fragments in one transaction. For example, going from
     * position 0 to 1 gives tab 1 its selected icon and colour, adds fragment 1 on its first
     * visit, hides fragment 0 and shows fragment 1.
     */
    protected void onTabItemFragmentSelected(int position) {
        // 设置底部导航栏按钮选择状态
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            View view = mTabLayout.getTabAt(i).getCustomView();
            ImageView icon = (ImageView) view.findViewById(R.id.img);
            TextView text = (TextView) view.findViewById(R.id.tv_name);
            if (i == position) {
                // The selected tab gets the icon from mTabResPressed and the primary colour. The
                // others get mTabRes and gray.
                icon.setImageResource(mTabResPressed[i]);
                text.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            } else {
                icon.setImageResource(mTabRes[i]);
                text.setTextColor(ContextCompat.getColor(this, R.color.text_gray));
            }
        }
        // Fetched lazily because UpdateZuhu_Info uses the same manager and may run first.
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        // 切换页面
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Runs commits that are still pending before isAdded is checked. Without this, a fragment
        // committed a moment earlier would still report false, and adding it again would fail.
        // After a removal, the pending removal runs first, so the fragment is added again.
        fragmentManager.executePendingTransactions();
        // 尚未添加的页卡先添加
        if (!mFragments[position].isAdded()) {
            fragmentTransaction
                    .add(R.id.main_container, mFragments[position]);
        }
        // On the first call nothing is shown yet, so nothing is hidden. If the new position equals
        // the old one, the same fragment is hidden and then shown again in this transaction.
        if (previousFragmentPosition != -1) {

            fragmentTransaction.hide(mFragments[previousFragmentPosition]);
        }
        // Recorded before the commit, so the next call hides this fragment even if the commit
        // below throws.
        previousFragmentPosition = position;
        // 显示目标tab
        fragmentTransaction.show(mFragments[position]);

        try {
            // Allowing state loss lets a switch after the state has been saved go through. That
            // change is then not restored if the activity is recreated.
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {

        }
    }

    /**
     * Inflated with no parent, so the layout attributes on the root of qbc_tab_item are not
     * applied from a parent. The tab then sets the view's size.
     */
    View getTabView(Context context, int position) {
        View v = LayoutInflater.from(context).inflate(R.layout.qbc_tab_item, null);
        ImageView tabIcon = (ImageView) v.findViewById(R.id.img);
        tabIcon.setImageResource(mTabRes[position]);
        TextView tabText = (TextView) v.findViewById(R.id.tv_name);
        tabText.setText(mTabTitle[position]);
        return v;
    }

    /**
     * Builds one "OPEN" analytics action for this screen and fills the shared ReportRequest
     * singleton with device, app and user fields. It then sends the batch through the presenter.
     */
    @Override
    protected void initData() {

        //埋点上报
        ReportRequest.ReportRequestAction curReportRequestAction = new ReportRequest.ReportRequestAction();
        curReportRequestAction.actionCode = "020010001003001";
        curReportRequestAction.actionName = "医信界面加载成功";
        curReportRequestAction.actionType = "OPEN";
        // The trigger time is the current time formatted by QBCDateUtils.
        curReportRequestAction.triggerTime = QBCDateUtils.formatCurTime_ymdhmssss();

        // The action is queued on ReportRequest and goes out with the reportbatch call at the end
        // of this method.
        ReportRequest.addactions(curReportRequestAction);


        try {
            // Sent as width x height, for example 1600 and 2560 give "1600x2560". A failure here
            // is printed and leaves the earlier values.
            ReportRequest.getInstance().screenSize = ScreenUtils.getAppScreenWidth()
                    + "x" + ScreenUtils.getAppScreenHeight();
            ReportRequest.getInstance().os = TUIBuild.getBrand();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ReportRequest.getInstance().app = "COD-D";
        ReportRequest.getInstance().platform = "AN";
        // Uses the terminal_zh read in onCreate, which happens before initCreate.
        ReportRequest.getInstance().terminal = QBCAppConfig.terminal_zh;//终端标识
        ReportRequest.getInstance().osVersion = "" + Build.VERSION.SDK_INT;
        ReportRequest.getInstance().softwareVersion = "2.0.3";//软件版本


        // User fields are only filled when a login exists. Otherwise the singleton keeps whatever
        // user values it already has.
        if (QBCLoginStates.haslogin(PADMainActivity.this)) {
            ReportRequest.getInstance().tenantId = QBCUserInfoBean.getQBCUserInfoBean(PADMainActivity.this).getTenantId();
            ReportRequest.getInstance().orgCode = QBCUserInfoBean.getQBCUserInfoBean(PADMainActivity.this).getOrgCode();
            ReportRequest.getInstance().userId = QBCUserInfoBean.getQBCUserInfoBean(PADMainActivity.this).getUid();
            ReportRequest.getInstance().userPhone = QBCUserInfoBean.getQBCUserInfoBean(PADMainActivity.this).getPhone();
            ReportRequest.getInstance().userGender = QBCUserInfoBean.getQBCUserInfoBean(PADMainActivity.this).getGender();

            String getQBCUserInfoBean_titles = QBCUserInfoBean.getQBCUserInfoBean(PADMainActivity.this).getTitleCode();
            String userType = "9";
            // Title codes are matched as whole entries of comma lists, and later lists override
            // earlier ones. For example, "2001" gives "0" and "2006" gives "2". A code in no list,
            // empty or null, keeps "9".
            if (",2001,2002,2003,2004,2005,2013,2014,2015,2018,2020,2021,2024,2025,2026,2027,".contains("," + getQBCUserInfoBean_titles + ",")) {
                userType = "0";
            }
            if (",2011,2012,2016,2035,2017,2037,2038,2039,".contains("," + getQBCUserInfoBean_titles + ",")) {
                userType = "1";
            }
            if (",2006,2007,2008,2009,2010,".contains("," + getQBCUserInfoBean_titles + ",")) {
                userType = "2";
            }

            ReportRequest.getInstance().userType = userType;
        }
        ReportRequest.getInstance().flowCode = "030010001";
        ReportRequest.getInstance().flowName = "登录";//流程编码名称
        // Both callbacks are empty, so the report succeeds or fails without any effect on this
        // screen.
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
     * Sends the outcome of a one-to-one call as IM message type "41" in the given dialogue. The
     * caller fills uid, total time and the outcome code and name. This method adds the type and
     * the display text.
     */
    protected void sendIM_Video(QBCCallVideoBean mQBCCallVideoBean, String newDialoguleId) {


        // A videoType_chat of "1" marks the call as voice, with type "1". Anything else is treated
        // as video, with an empty type.
        if (QBCAppConfig.videoType_chat.equals("1")) {
            mQBCCallVideoBean.type = "1";
            mQBCCallVideoBean.text = "[语音通话]";
        } else {
            mQBCCallVideoBean.type = "";
            mQBCCallVideoBean.text = "[视频通话]";
        }

        // The whole bean is serialised with Gson and sent as the message content.
        String content = GsonUtils.getGson().toJson(mQBCCallVideoBean);
        QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, newDialoguleId, "41", content,
                "", "", "", new ImSingleBean.ImDataCallbackInterface() {
                    @Override
                    public void success(String data) {
                        try {
                            // After a successful send, listeners are told to refresh the dialogue.
                            // Concatenating with "" turns a null id into the text "null" instead
                            // of throwing.
                            EventBus.getDefault().post(new QBCEvent.UpdateMsg("" + newDialoguleId));

                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void fail(String errorMsg) {

                    }
                });
    }

    @Override
    protected void initListener() {

        // Must exist before the room callback below fires, because that callback sends every
        // participant update through it.
        mQBCXieZhuo_Presenter = new QBCXieZhuo_Presenter(this);
        //业务回调
        RoomCallBackBean.getInstance().mSendOkInterface = new RoomCallBackBean.SendOkInterface() {

            @Override
            public void SendOkInterface(String data) {
                // While Sence is "1", room events are ignored entirely: no server update and no IM
                // notice.
                if (RoomMainActivity.Sence.equals("1")) {

                } else {
                    QBCcoopVideoClinicParticipantBody mQBCcoopVideoClinicParticipantBody =
                            new QBCcoopVideoClinicParticipantBody();
                    // The participant record is identified by the doctor ID held in
                    // RoomCallBackBean.
                    mQBCcoopVideoClinicParticipantBody.id = RoomCallBackBean.getInstance().curdoctorId;
                    Log.e("SendOkInterface: ", data + "XXXXX" + "0,-1=心跳||1=房主进入"
                            + "||2=房主退出||3=成员进入||4=成员退出");
                    // Heartbeats "0" and "-1" only refresh lastActiveTime. Enter and exit codes
                    // set status instead.
                    if (data.equals("0") || data.equals("-1")) {
                        mQBCcoopVideoClinicParticipantBody.lastActiveTime = QBCDateUtils.formatCurTime_ymdhms();
                    } else if (data.equals("1") || data.equals("3")) {
                        // startHandler calls this method again with "0" before it returns. So an
                        // enter event first sends a heartbeat update, then the update with status
                        // "1". It also starts the 10-second loop.
                        startHandler();
                        mQBCcoopVideoClinicParticipantBody.status = "1";
                    } else if (data.equals("2") || data.equals("4")) {
                        // An exit stops the heartbeat loop before the status "0" update is sent.
                        removeHandler();
                        mQBCcoopVideoClinicParticipantBody.status = "0";

                    }
                    // The IM notices below are sent only after the server accepts the participant
                    // update. A heartbeat or any other code sends none.
                    mQBCXieZhuo_Presenter.coopVideoClinicParticipantmodify(mQBCcoopVideoClinicParticipantBody,
                            new SubscriberNetWork<Object>() {
                                @Override
                                public void showNetResult(Object o) throws JSONException {
                                    if (data.equals("1") || data.equals("3")) {
                                        SendContentBody mSendContentBody = new SendContentBody();
                                        mSendContentBody.text = "视频通话已开始,请进入诊室";
                                        mSendContentBody.appSence = "goRoom";
                                        String content = GsonUtils.getGson().toJson(mSendContentBody);
                                        String type = "";
                                        // An owner entering uses type "7" and a member entering
                                        // uses "301". The content is the same for both.
                                        if (data.equals("1")) {
                                            type = "7";
                                        }
                                        if (data.equals("3")) {
                                            type = "301";
                                        }
                                        // The notice goes to the dialogue stored in
                                        // RoomCallBackBean, not to QBCAppConfig.QBC_dialoguleId.
                                        QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType,
                                                RoomCallBackBean.getInstance().dialogueId, type, content,
                                                "", "", "", new ImSingleBean.ImDataCallbackInterface() {
                                                    @Override
                                                    public void success(String data) {

                                                    }

                                                    @Override
                                                    public void fail(String errorMsg) {

                                                    }
                                                });
                                    }
                                    if (data.equals("2") || data.equals("4")) {
                                        SendContentBody mSendContentBody = new SendContentBody();
                                        mSendContentBody.text = "视频通话已结束";
                                        mSendContentBody.appSence = "leaveRoom";
                                        String type = "";
                                        // An owner leaving reuses type "7" and a member leaving
                                        // uses "302". The appSence value "leaveRoom" tells it
                                        // apart from the enter notice.
                                        if (data.equals("2")) {
                                            type = "7";
                                        }
                                        if (data.equals("4")) {
                                            type = "302";
                                        }
                                        String content = GsonUtils.getGson().toJson(mSendContentBody);
                                        QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType,
                                                RoomCallBackBean.getInstance().dialogueId,
                                                type, content, "", "", "",
                                                new ImSingleBean.ImDataCallbackInterface() {
                                                    @Override
                                                    public void success(String data) {

                                                    }

                                                    @Override
                                                    public void fail(String errorMsg) {

                                                    }
                                                });
                                    }
                                }

                                @Override
                                public void showErrorInfo(String errorInfo) {

                                }
                            });
                }
            }
        };
        // Called with the call outcome and its duration text. The pending dialogue ID is read and
        // cleared at once, so each ID yields at most one message. An outcome not listed below
        // clears it without sending anything.
        TRTCCalling.sharedInstance(this).mVideoStatesCallBackInterface =
                new TRTCCalling.VideoStatesCallBackInterface() {
                    @Override
                    public void zjjkVideoStatesCallBackInterface(String data, String times) {
                        String newDialoguleId = QBCTXYHelper.getInstance().dialoguleId;
                        QBCTXYHelper.getInstance().dialoguleId = "";
                        if (!StringUtils.isBlank(newDialoguleId)) {
                            QBCCallVideoBean mQBCCallVideoBean = new QBCCallVideoBean();
                            mQBCCallVideoBean.setUid(QBCUserInfoBean.getQBCUserInfoBean(PADMainActivity.this).getUid());
                            mQBCCallVideoBean.setTotalTime(times);
                            // Outcomes map to codes: Cancel gives "3", onReject "2", NoResp "4"
                            // and onOk "1". onOk is labelled with the duration name, and the
                            // duration is carried in totalTime.
                            if (data.equals("Cancel")) {
                                mQBCCallVideoBean.setVideoCode("3");
                                mQBCCallVideoBean.setVideoName("已取消");
                                sendIM_Video(mQBCCallVideoBean, newDialoguleId);
                            } else if (data.equals("onReject")) {
                                mQBCCallVideoBean.setVideoCode("2");
                                mQBCCallVideoBean.setVideoName("已拒绝");
                                sendIM_Video(mQBCCallVideoBean, newDialoguleId);
                            } else if (data.equals("NoResp")) {
                                mQBCCallVideoBean.setVideoCode("4");
                                mQBCCallVideoBean.setVideoName("未应答");
                                sendIM_Video(mQBCCallVideoBean, newDialoguleId);
                            } else if (data.equals("onOk")) {
                                mQBCCallVideoBean.setVideoCode("1");
                                mQBCCallVideoBean.setVideoName("通话时长");
                                sendIM_Video(mQBCCallVideoBean, newDialoguleId);
                            }
                        }
                    }
                };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back moves the app to the home screen instead of closing this activity. Returning true
        // consumes the key, so the default back handling never finishes this activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 按返回键时回到桌面
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finshChatandGoback(QBCEvent.finshChatandGoback event) {
        try {
            // Selecting tab 0 goes through the tab listener when it was not already selected,
            // which swaps the fragment. A failure is only logged.
            mTabLayout.getTabAt(0).select();
        } catch (Exception e) {
            Log.e("finshChatandGoback: ", e.toString());
        }
    }

    //修改租户切换绑定状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateZuhu_Info(QBCEvent.UpdateZuhu_Info event) {
        // The dialog is shown and dismissed within this one call on the main thread.
        showProgressDialog();
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Runs any pending transaction before this removal is built.
        fragmentManager.executePendingTransactions();

        // The same fragment instances are removed, so onTabItemFragmentSelected below adds them
        // back fresh and they start their views again.
        fragmentTransaction.remove(mFragments[0]);
        fragmentTransaction.remove(mFragments[1]);
        fragmentTransaction.remove(mFragments[2]);
        // Slot 3 is only filled if something else assigns it, because initView leaves it null.
        if (mFragments[3] != null) {
            fragmentTransaction.remove(mFragments[3]);
        }
        fragmentTransaction.commit();
        // Set to -1 so the reselect below does not try to hide a fragment that was just removed.
        previousFragmentPosition = -1;
        // Reselects the current tab. Its executePendingTransactions runs the removal first, so
        // isAdded is false and the fragment is added again.
        onTabItemFragmentSelected(mTabLayout.getSelectedTabPosition());

        dismissProgressDialog();
    }

    /**
     * Removing the queued heartbeat message is what ends the heartbeat loop. A later call to
     * startHandler starts it again.
     */
    public void removeHandler() {
        if (mHandler != null) {
            // Removes every queued message with what equal to 1. This is the only message
            // startHandler posts.
            mHandler.removeMessages(1);
        }
    }

    /**
     * Each call reports a heartbeat ("0") through mSendOkInterface and posts a message 10 seconds
     * later. The handler callback calls startHandler again, so the heartbeat repeats every 10
     * seconds until removeHandler removes the queued message.
     */
    public void startHandler() {
        if (mHandler != null) {
            if (null != RoomCallBackBean.getInstance().mSendOkInterface) {
                RoomCallBackBean.getInstance().mSendOkInterface.SendOkInterface("0");
            }
            // The 10000 ms delay sets the heartbeat period. The what value 1 must match the one
            // removeHandler removes.
            mHandler.sendEmptyMessageDelayed(1, 10000L);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventCommonBizForceLogoutEvent(EventCommonBiz.ForceLogoutEvent event) {
        // Opens login and finishes every other activity except the login one, this screen
        // included.
        QBCLoginActivity.toActivity(PADMainActivity.this, QBCLoginActivity.class);
        QBCApplicationHelper.getInstance().finishAllActivityButMain(QBCLoginActivity.class);
    }

    /**
     * Chooses a branch by substring, not by prefix, and the first match wins. For example, a code
     * containing both "002-" and "001-" goes to the "002-" branch. A null content does nothing and
     * an empty one shows the invalid-code toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void qrResult(@NonNull QRResultEventBusBean<Bundle> event) {

        if (event.getContent() != null) {
            String qrCode = event.getContent();
            if (!TextUtils.isEmpty(qrCode)) {
                Log.e("qrCode", qrCode);
                // Expected as "BUY_DRUG:order,store[,sourceType]". For "BUY_DRUG:123,ABC,2", the
                // order is "123", the store "ABC" and sourceType "2". The order opens only if the
                // store equals the user's org code or drugStoreCodes contains it.
                if (qrCode.contains("BUY_DRUG:")) {
                    // replace removes every occurrence of the marker, not only a leading one.
                    String dingdan_No = qrCode.replace("BUY_DRUG:", "");

                    String mdingdan_No = "";
                    String sourceType = "";
                    boolean isok = false;
                    // Without a comma, isok stays false and the no-permission popup is shown.
                    if (dingdan_No.contains(",")) {
                        String[] str = dingdan_No.split(",");
                        if (str.length >= 2) {
                            mdingdan_No = str[0];
                            if (TextUtils.equals(str[1],
                                    QBCUserInfoBean.getQBCUserInfoBean(PADMainActivity.this).getOrgCode()) ||
                                    QBCAppConfig.drugStoreCodes.contains(str[1])) {
                                isok = true;
                            }
                        }
                        try {
                            // Without a third part, indexing throws, the catch runs and sourceType
                            // stays empty.
                            sourceType = str[2];
                        } catch (Exception e) {

                        }
                    }
                    if (isok) {
                        QBCYaoDianOrderZiQvDataActivity.toActivityQBCYaoDianOrderZiQvDataActivity(PADMainActivity.this,
                                QBCYaoDianOrderZiQvDataActivity.class, mdingdan_No, sourceType);
                    } else {
                        QBCBasePop_biaoti_onebt qbcBasePop_one_bt = new QBCBasePop_biaoti_onebt(PADMainActivity.this);
                        qbcBasePop_one_bt.biaoti_tv.setText("您暂无发药权限");
                        qbcBasePop_one_bt.neirong.setText("请在业务管理后台\"院内药房配置\"中添加");
                        qbcBasePop_one_bt.queding.setText("返回");
                        qbcBasePop_one_bt.showPopupWindow();
                    }
                } else if (qrCode.contains("002-")) {
                    // Whatever follows the marker is passed as-is to the order screen. A blank
                    // remainder does nothing.
                    String qrCode_Str = qrCode.replace("002-", "");
                    if (!StringUtils.isBlank(qrCode_Str)) {
                        QBCYaoDianOrderZiQvActivity.toActivitywithdata(PADMainActivity.this, qrCode_Str);
                    }
                } else if (qrCode.contains("001-")) {
                    String qrCode_Str = qrCode.replace("001-", "");
                    if (!StringUtils.isBlank(qrCode_Str)) {
                        showProgressDialog();
                        // Looks the order up on the server. The response must be a JSON object,
                        // and its id and drugStoreCode go through the same store rule as BUY_DRUG.
                        qbcMain_presenter.geDinDanData_bycode(qrCode_Str, new SubscriberNetWork<Object>() {
                            @Override
                            public void showNetResult(Object o) throws JSONException {
                                dismissProgressDialog();
                                String toString = o.toString();
                                String mdingdan_No = "";
                                String sourceType = "";
                                JSONObject mtoString = JSON.parseObject(toString);
                                String orgcode_no = "";
                                boolean isok = false;
                                if (mtoString.containsKey("id")) {
                                    mdingdan_No = mtoString.getString("id");
                                }
                                if (mtoString.containsKey("drugStoreCode")) {
                                    orgcode_no = mtoString.getString("drugStoreCode");
                                }
                                if (TextUtils.equals(orgcode_no, QBCUserInfoBean.getQBCUserInfoBean(PADMainActivity.this).getOrgCode()) ||
                                        QBCAppConfig.drugStoreCodes.contains(orgcode_no)) {
                                    isok = true;
                                }
                                if (isok) {
                                    // sourceType is always empty on this path because the response
                                    // gives no source.
                                    QBCYaoDianOrderZiQvDataActivity.toActivityQBCYaoDianOrderZiQvDataActivity(PADMainActivity.this,
                                            QBCYaoDianOrderZiQvDataActivity.class, mdingdan_No, sourceType);
                                } else {
                                    QBCBasePop_biaoti_onebt qbcBasePop_one_bt = new QBCBasePop_biaoti_onebt(PADMainActivity.this);
                                    qbcBasePop_one_bt.biaoti_tv.setText("您暂无发药权限");
                                    qbcBasePop_one_bt.neirong.setText("请在业务管理后台\"院内药房配置\"中添加");
                                    qbcBasePop_one_bt.queding.setText("返回");
                                    qbcBasePop_one_bt.showPopupWindow();
                                }
                            }

                            @Override
                            public void showErrorInfo(String errorInfo) {
                                dismissProgressDialog();
                                ToastCenterUtils.toastCentershow("" + errorInfo.toString());

                            }
                        });
                    }

                } else if (qrCode.contains("LOGIN_PC:") && QBCAppConfig.Scan_Type.equals("0")) {
                    String dingdan_No = qrCode.replace("LOGIN_PC:", "");
                    qbcMain_presenter.PCbind(dingdan_No, new SubscriberNetWork<Object>() {
                        @Override
                        public void showErrorInfo(String errorInfo) {
                            ToastCenterUtils.toastCentershow(errorInfo);
                        }

                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            String s = o.toString();
                            // The response is parsed into a bind bean, and its ticket is handed to
                            // the PC login screen.
                            QBCBindBean mQBCBindBean = GsonUtils.getGson().fromJson(s, QBCBindBean.class);
                            QBCPCLoginActivity.toActivityQBCPCLoginActivity(PADMainActivity.this,
                                    QBCPCLoginActivity.class, mQBCBindBean.getTicket());
                        }
                    });
                } else if (qrCode.contains("CONSUME_PC:")) {//消耗品消费列表

                    String haocaiId = qrCode.replace("CONSUME_PC:", "");

                    Map<String, Object> map = new HashMap<>();
                    map.put("id", haocaiId);
                    // The rest of the code is passed as the id parameter of the H5 consumables
                    // list page.
                    QBCUrlH5Config.toBrowser(this, "/qbc/instrument-list-data", map);
                } else if (qrCode.contains("writeoff:")) {
                    try {
                        // Expected as "writeoff:serviceRecId,id". For "writeoff:7,9", serviceRecId
                        // is "7" and id is "9". With fewer than two parts, indexing throws and the
                        // catch shows the invalid-code toast.
                        String Ids = qrCode.replace("writeoff:", "");
                        String str[] = Ids.split(",");
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", str[1]);
                        map.put("serviceRecId", str[0]);
                        QBCUrlH5Config.toBrowser(this, "/qbc/writeoff-info", map);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastCenterUtils.toastCentershow("无效二维码");
                    }
                } else if (qrCode.contains("REPICE_PC:") || qrCode.contains("BINGLI_PC:") ||
                        qrCode.contains("CHECKREPICE_PC:")) {
                    Log.e("NO_REPICE_PC", qrCode);
                    String qrfinsh = "";
                    // "CHECKREPICE_PC:" also contains "REPICE_PC:", so the checks run in order and
                    // the later one overrides. The full marker is then stripped before parsing.
                    if (qrCode.contains("REPICE_PC:")) {
                        qrfinsh = "REPICE_PC:";
                    }
                    if (qrCode.contains("BINGLI_PC:")) {
                        qrfinsh = "BINGLI_PC:";
                    }
                    if (qrCode.contains("CHECKREPICE_PC:")) {
                        qrfinsh = "CHECKREPICE_PC:";
                    }
                    // The text after the marker must be JSON for QBCBeanKAIFan. Malformed text
                    // makes Gson throw, and nothing here catches it.
                    QBCBeanKAIFan mQBCBeanKAIFan = GsonUtils.getGson().fromJson(qrCode.replace(qrfinsh, ""), QBCBeanKAIFan.class);

                    // Acts only when the scanned doctor UID is the logged-in user's. For any other
                    // doctor nothing happens, with no toast.
                    if (QBCUserInfoBean.getQBCUserInfoBean(PADMainActivity.this).getUid().equals(mQBCBeanKAIFan.getDoctorUid())) {

                        // A uniqueIds list or a non-empty uniqueId is enough to open the screen.
                        // Both branches pass the raw JSON and the marker.
                        if (mQBCBeanKAIFan.getUniqueIds() != null) {
                            QBCPCKaiFanActivity.toActivityQBCPCKaiFanActivity(PADMainActivity.this,
                                    QBCPCKaiFanActivity.class, qrCode.replace(qrfinsh, ""), qrfinsh);
                        } else if (!TextUtils.isEmpty(mQBCBeanKAIFan.getUniqueId())) {
                            QBCPCKaiFanActivity.toActivityQBCPCKaiFanActivity(PADMainActivity.this,
                                    QBCPCKaiFanActivity.class, qrCode.replace(qrfinsh, ""), qrfinsh);
                        } else {
                            ToastCenterUtils.toastCentershow("无效二维码");
                        }
                    }

                } else if (qrCode.contains("SETSEAL_PC:")) {
                    String uid = qrCode.replace("SETSEAL_PC:", "");
                    // The seal setup opens only for the logged-in user's own UID, and only after
                    // the certificate check reports success.
                    if (TextUtils.equals(uid, QBCUserInfoBean.getQBCUserInfoBean(PADMainActivity.this).getUid())) {
                        showProgressDialog();
                        QBCNewYwqUtils.onlyexistsCertSeal(this, new QBCNewYwqUtils.QBCCaCallBack() {
                            @Override
                            public void CallBack(int isSuccess, String message) {
                                dismissProgressDialog();
                                if (isSuccess == QBCNewYwqUtils.fail) {
                                    ToastCenterUtils.toastCentershow(message);
                                } else {
                                    QBCAutographActivity.toActivity(PADMainActivity.this, QBCAutographActivity.class);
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateXiezuoMsg(QBCEvent.UpdateXiezuoMsg event) {
        // Parses the JSON list of dialogues. Dialogues whose ID equals QBC_dialoguleId are
        // skipped, then the first type 62 message in the rest raises one notification and the
        // search stops. Parse errors are swallowed.
        if (!StringUtils.isBlank(event.getMsg())) {
            try {
                List<QBCDialogueMsgBean> mDialogueMsgBeans = GsonUtils.getGson().fromJson(event.getMsg(),
                        new TypeToken<List<QBCDialogueMsgBean>>() {
                        }.getType());

                List<QBCDialogueMsgBean> newDialogueMsgBeans = new ArrayList<>();

                String dialoguleId = QBCAppConfig.QBC_dialoguleId;

                for (int i = 0; i < mDialogueMsgBeans.size(); i++) {
                    // getDialogueId is called on each item, so an item with a null ID throws. The
                    // catch then drops the whole batch.
                    if (!mDialogueMsgBeans.get(i).getDialogueId().equals(dialoguleId)) {
                        newDialogueMsgBeans.add(mDialogueMsgBeans.get(i));
                    }
                }
                for (int i = 0; i < newDialogueMsgBeans.size(); i++) {
                    QBCDialogueMsgBean mjingyongyaoBean = newDialogueMsgBeans.get(i);
                    if (null != mjingyongyaoBean.getMessageList() &&
                            mjingyongyaoBean.getMessageList().size() > 0) {
                        for (int j = 0; j < mjingyongyaoBean.getMessageList().size(); j++) {
                            QBCMessageListBean qbcMessageListBean =
                                    mjingyongyaoBean.getMessageList().get(j);
                            if (qbcMessageListBean.getType() == 62) {

                                showNotification_Jiwangyongyao(PADMainActivity.this,
                                        mjingyongyaoBean, qbcMessageListBean);
                                // Returning after the first match means one batch yields at most
                                // one notification.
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
     * Posts a high-priority notification for one message, only while the app is in the foreground.
     * Only patientName from the parsed name reaches the notification.
     */
    private static void showNotification_Jiwangyongyao(Context mcontext, QBCDialogueMsgBean mjingyongyaoBean,
                                                       QBCMessageListBean qbcMessageListBean) {
        if (QBCApplicationHelper.isAppOnForeground_new(mcontext)) {
            QBCAppConfig.is_xiongke_zuhu.booleanValue();
            try {
                String applyDoctorName = "";
                String acceptDoctorName = "";
                String label = "";
                String patientName = "";
                if (!StringUtils.isBlank(mjingyongyaoBean.getName())) {

                    mjingyongyaoBean.getName();

                    // A comma-separated name gives its first part. If the name parses as JSON,
                    // those fields replace it, and if it does not, the comma result stays.
                    if (mjingyongyaoBean.getName().contains(",")) {
                        String[] namestr = mjingyongyaoBean.getName().split(",");
                        acceptDoctorName = namestr[0];

                    }

                    try {
                        QBCChatNameBean mQBCChatNameBean = GsonUtils.getGson().fromJson(mjingyongyaoBean.getName(),
                                QBCChatNameBean.class);
                        acceptDoctorName = mQBCChatNameBean.patient + mQBCChatNameBean.label;
                        label = mQBCChatNameBean.label;
                        patientName = mQBCChatNameBean.patient;
                        applyDoctorName = mQBCChatNameBean.applyDoctorName;
                        acceptDoctorName = mQBCChatNameBean.acceptDoctorName;
                    } catch (Exception e) {

                    }
                }
                // Vibration pattern in milliseconds: no delay, 800 on, 500 off, 800 on.
                long[] vibrate = new long[]{0, 800, 500, 800};
                PendingIntent contentIntent = setPendingIntent(mcontext, mjingyongyaoBean, qbcMessageListBean);
                NotificationManager mNotificationManager = (NotificationManager)
                        mcontext.getSystemService(Context.NOTIFICATION_SERVICE);
                String order_id = "order_id";
                NotificationCompat.Builder builder;
                // From Android O a channel is required. Creating the same channel ID again on
                // later calls keeps the existing channel.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel mChannel = new NotificationChannel(order_id, "应用内消息",
                            NotificationManager.IMPORTANCE_HIGH);
                    mNotificationManager.createNotificationChannel(mChannel);
                    builder = new NotificationCompat.Builder(mcontext, order_id);
                } else {
                    builder = new NotificationCompat.Builder(mcontext, "default");
                }
                String rizhi_msg = "";
                try {
                    // The body text is the "text" field of the message content JSON. If the
                    // content is not JSON, it stays empty and the body is just the patient name
                    // followed by ":".
                    org.json.JSONObject jsonObject = new org.json.JSONObject(qbcMessageListBean.getContent());
                    if (jsonObject.has("text")) {
                        rizhi_msg = jsonObject.getString("text");
                    }
                } catch (JSONException e) {

                    e.printStackTrace();
                }
                // Auto-cancel removes the notification when it is tapped. The lights stay on 3000
                // ms and off 3000 ms.
                Notification notification = builder
                        .setContentText(patientName + ":" + rizhi_msg)
                        .setContentTitle(patientName)
                        .setSmallIcon(R.mipmap.ic_launcher_round)
                        .setDefaults(Notification.DEFAULT_ALL).setVibrate(vibrate)
                        .setContentIntent(contentIntent)
                        .setAutoCancel(true)
                        .setOngoing(false)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .setPriority(Notification.PRIORITY_HIGH)
                        .setDefaults(NotificationCompat.DEFAULT_ALL)
                        .setLights(0x4785ff, 3000, 3000)
                        .build();
                // The notification ID is fixed at 2, so each new notification replaces the one
                // still showing.
                mNotificationManager.notify(2, notification);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the chat screen for the dialogue. Request code 0 with FLAG_UPDATE_CURRENT means every
     * notification shares one PendingIntent, and its extra is overwritten with the latest dialogue
     * ID. FLAG_IMMUTABLE stops the receiver from changing the intent.
     */
    private static PendingIntent setPendingIntent(Context context, QBCDialogueMsgBean mjingyongyaoBean,
                                                  QBCMessageListBean qbcMessageListBean) {
        Intent intent = new Intent(context, QBCChatActivity.class);
        intent.putExtra("INTENT_DIALOGULEID", mjingyongyaoBean.getDialogueId());
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return pendingIntent;
    }


}
