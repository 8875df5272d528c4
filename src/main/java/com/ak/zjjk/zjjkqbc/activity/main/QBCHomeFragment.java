/*
 * Builds the home tab for the signed-in clinician: a header with the user's name, avatar and
 * tenant, a to-do badge, and one sorted list that merges IM dialogues, stored message boxes and
 * two service rows. onCreateView wires the views, checks the password state and schedules
 * initData, which loads many server parameters into the static QBCAppConfig fields that other
 * screens read. EventBus events drive refreshes: UpdateMenu reloads the menu and badge, and
 * UpdateMsg rebuilds the list through a chain of network calls that ends in listasc. The fragment
 * also answers a web page's JavaScript bridge for audio recording, device data and GPS trip
 * tracking, through '#'-placeholder callbacks that it runs in that page's WebView. The static
 * recorder, location listener and notification service it starts are released in onDestroy.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.EventCommonBiz;
import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.DateUtils;
import com.ak.commonlibrary.utils.InputMethodUtil;
import com.ak.commonlibrary.utils.RxPermissionsUtil;
import com.ak.commonlibrary.utils.SPUtils;
import com.ak.commonlibrary.utils.ScreenUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.commonlibrary.utils.abnormal.IM_SharedPreferencesUtils;
import com.ak.commonlibrary.widget.LinearLayoutManagerWrapper;
import com.ak.zjjk.zjjkqbc.QBCThridInitBean;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.caozuosp.QBCcaoZuoShiPinActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatPresenter;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCMarketconfiggetBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCorgmanagegetBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCprescriptionconfiggetBean;
import com.ak.zjjk.zjjkqbc.activity.ipad.PADMainActivity;
import com.ak.zjjk.zjjkqbc.activity.login.MIMQJYBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCLoginStates;
import com.ak.zjjk.zjjkqbc.activity.login.QBCLogin_Presenter;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfo_PingtaiBean;
import com.ak.zjjk.zjjkqbc.activity.main.jiance.QBCJianCeZhongXingActivity;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.QBCJiaQian_Presenter;
import com.ak.zjjk.zjjkqbc.activity.main.message.QBCMessageinfoActivity;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCMYSetMiMaActivity;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCMiMaupdateBody;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCMySetRwmActivity;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCMySet_Presenter;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCResetBySmsBody;
import com.ak.zjjk.zjjkqbc.activity.main.task.QBCDaiBanTaskActivity;
import com.ak.zjjk.zjjkqbc.activity.main.task.QBCQianYueBean;
import com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.QBCYunZhenShiActivity;
import com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.QBCYunZhenShiu_Presenter;
import com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.body.AbnormallastBean;
import com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.body.QBCYunSLBean;
import com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.body.QBCroomConfigGetBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCPatient_SearchActivity_New;
import com.ak.zjjk.zjjkqbc.activity.shiping.QBCShiPingActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.activity.web.QBCBroserActivity;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.activity.web.QBCWebViewManager;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXiezuo_workplat_Presenter;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXiezuo_workplat_detialActivity;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXiezuo_workplat_xiaojieActivity;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCcoopDiagnosisReclistBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.config.QBCH5Bean;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop_xiugaimima;
import com.ak.zjjk.zjjkqbc.third.cos.COSDeptBean;
import com.ak.zjjk.zjjkqbc.third.cos.QBCCosServiceCfg;
import com.ak.zjjk.zjjkqbc.third.cos.QBCDateUtils;
import com.ak.zjjk.zjjkqbc.utils.QBCApplicationHelper;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.ak.zjjk.zjjkqbc.utils.QBCStrUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.ak.zjjk.zjjkqbc.utils.RemovableView_time;
import com.ak.zjjk.zjjkqbc.wxapi.WinXinPay;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.myim.IMEvent;
import com.example.myim.QBCImSingleBean;
import com.example.myim.bean.MSGpullPushListBean;
import com.example.myim.bean.QBCDialogueListBean;
import com.example.myim.bean.QBCMSGgetBoxListBean;
import com.github.lazylibrary.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.hbzjjkinfo.unifiedplatform.config.CommonMethod;
import com.hbzjjkinfo.unifiedplatform.constant.SConstant;
import com.hbzjjkinfo.unifiedplatform.event.SendHomeEndRecEvent;
import com.hbzjjkinfo.unifiedplatform.greendaomanage.RecorderDaoUtils;
import com.hbzjjkinfo.unifiedplatform.model.LocationMsgModel;
import com.hbzjjkinfo.unifiedplatform.model.OperateLogModel;
import com.hbzjjkinfo.unifiedplatform.model.web.GetSystemDataModel;
import com.hbzjjkinfo.unifiedplatform.model.web.SoundRecorderModel;
import com.hbzjjkinfo.unifiedplatform.utils.AppSPUtils;
import com.hbzjjkinfo.unifiedplatform.utils.DeviceUtils;
import com.hbzjjkinfo.unifiedplatform.utils.FastJsonUtil;
import com.hbzjjkinfo.unifiedplatform.utils.LogUtil;
import com.hbzjjkinfo.unifiedplatform.utils.MySpManger;
import com.hbzjjkinfo.unifiedplatform.utils.NotificationUtil;
import com.hbzjjkinfo.unifiedplatform.utils.PermissionUtil;
import com.hbzjjkinfo.unifiedplatform.utils.ToastUtil;
import com.hbzjjkinfo.unifiedplatform.utils.baidumap.Const;
import com.hbzjjkinfo.unifiedplatform.widget.AudioRecord.AudioRecorderHideView;
import com.hbzjjkinfo.unifiedplatform.widget.AudioRecord.MediaManager;
import com.hbzjjkinfo.unifiedplatform.widget.CustomDialog;
import com.hbzjjkinfo.unifiedplatform.widget.NotificationGPSService;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.liteav.base.ContextUtils;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import razerdp.basepopup.BasePopupWindow;

/**
 * Registered with the Tencent location SDK by getLocation, so onLocationChanged receives fixes
 * while a trip order is saved.
 */
public class QBCHomeFragment extends QBCCommonFragment implements TencentLocationListener {
    /**
     * Null until getLocation first runs; every removeUpdates call on it is wrapped in try/catch,
     * which also covers the case where tracking never started.
     */
    TencentLocationManager mLocationManager;
    QBCLogin_Presenter mQBCLogin_Presenter;
    QBCMain_Presenter mQBCMain_Presenter;
    /**
     * Draggable recording bar holding the elapsed-time text and the close button; it is visible
     * only while a recording runs.
     */
    RemovableView_time mRemovableView;
    QBCYunZhenShiu_Presenter qbcYunZhenShiu_presenter;
    SoundRecorderModel soundRecorderModel;
    /**
     * Taken from the QBCBroserActivity that last called the JavaScript bridge;
     * doHadParamsCallMethod sends every callback into it and only logs while it is null.
     */
    public QBCWebViewManager webViewManager;
    /**
     * Confirmation dialog for the swipe-delete actions; each delete tap replaces it with a new
     * one.
     */
    QBCBasePop zjjkPop;
    //本页面录音使用的随机标识
    final String mRandomFlagId = AppSPUtils.getRandomString(18);
    View topView1;
    View topView1_serachView;
    GetSystemDataModel getSystemDataModel;
    AutoLinearLayout caozhushiping;
    TextView daiban_iv_red_hint;
    LinearLayout kefuly;
    AutoLinearLayout qbc_czsp;
    ImageView saomaiv;
    AutoRelativeLayout rl_search;
    EditText serach_et;
    QBCUserHeadView yisheng_icon;
    TextView yisheng_name;
    TextView yisheng_keshi;

    QBCMySet_Presenter qbcMySet_presenter;
    /**
     * The password dialog currently shown; JiaoYan dismisses it after a successful save, and that
     * dismissal runs its logout listener.
     */
    QBCBasePop_xiugaimima mQBCBasePop_xiugaimima;

    SmartRefreshLayout mSmartRefreshLayout;
    RecyclerView rvContent;
    QBCHomeMsgAdapter bigadapter;

    /**
     * Rows given to bigadapter. The refresh handlers replace it with a new list, fill it
     * synchronously from the local database, and the network chain started by listsqldataf3
     * appends service rows before listasc sorts and publishes it.
     */
    List<QBCBeanChatandMsg> biglist = new ArrayList<>();

    /**
     * True until setMenu first runs; that first call starts the IM SDK and the audio bridge, later
     * calls only reload messages.
     */
    boolean isfirst = true;
    /**
     * Runs initData when its message arrives; onCreateView posts it with a 6000 ms delay once the
     * password check lets the session continue.
     */
    Handler mHandlerdata = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            initData();
            return false;
        }
    });
    /**
     * Debounces the IM login: UpdateloginWyy removes any pending message before posting a new one
     * 10000 ms out, so a burst of events gives one loginWyy call 10 s after the last event. After
     * detachment getActivity() is null, and the exception that causes is caught and printed.
     */
    Handler loginWyyHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        QBCThridInitBean.getInstance().loginWyy();
                        Log.e("UpdateloginWyy: ", "UpdateloginWyy");
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    });
    /**
     * Retries getcos on the UI thread; getcos posts here 5000 ms after each failed fetch, so a
     * failing fetch repeats every 5 s until one succeeds.
     */
    Handler cosHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getcos();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    });

    /**
     * Shows the sound notification with a fixed message text on the UI thread when a message
     * arrives; exceptions are printed, as in the other handlers.
     */
    Handler soundHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        QBCThridInitBean.setShowNotificationView_sound(getActivity(), "您有一条快速问诊消息,请及时处理");
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    });
    /**
     * The first make_userget call paints the header from the cached user info; later calls fetch
     * fresh info from the server.
     */
    boolean first_userget = true;
    /**
     * Working flag for the 500 ms debounce in getMenu; lastClickTime keeps the time of the last
     * accepted call, not of every call.
     */
    boolean flag = false;
    long lastClickTime = 0;
    /**
     * Waiting-patient count from the last successful YungSL response, starting at "0"; it survives
     * between rebuilds, so a failed request reuses the previous value.
     */
    String waitingForTreatmentCount = "0";
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }
    /**
     * Prompts only when system notifications are off for the app. The dialog cannot be cancelled
     * by back press; confirm closes it and opens the notification settings through
     * NotificationUtil, cancel just closes it.
     */
    private void showOpenNotification() {
        if (!NotificationUtil.checkIsOpenSysNotification()) {
            CustomDialog customDialog = new CustomDialog(getActivity(),
                    "", "您还未开启推送通知，推荐您使用推送通知，重要消息不遗漏", "去开启", "取消", false, false);
            customDialog.show();
            customDialog.setCancelable(false);
            customDialog.setClicklistener(new CustomDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    if (customDialog != null) {
                        customDialog.dismiss();
                        NotificationUtil.toSetting(getActivity());
                    }
                }

                @Override
                public void doCancel() {
                    if (customDialog != null) {
                        customDialog.dismiss();
                    }
                }
            });
        }
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The sound notification view is set up before any view lookups so later handlers can show
        // it.
        View view = inflater.inflate(R.layout.qbc_fragment_home, container, false);
        QBCThridInitBean.setNotificationView_sound(getActivity());
        mSmartRefreshLayout = view.findViewById(R.id.easy_refresh_layout);
        rvContent = view.findViewById(R.id.rv_content);
        mRemovableView = view.findViewById(R.id.mRemovableView);
        kefuly = view.findViewById(R.id.kefuly);
        // The dial entry starts hidden; initaudio shows it only when hashulimenu allows.
        kefuly.setVisibility(View.GONE);
        kefuly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call, so no call permission is involved.
                    Uri data = Uri.parse("tel:" + "110");
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(data);
                    getActivity().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        topView1 = view.findViewById(R.id.qbc_fragment_home_top1);
        caozhushiping = view.findViewById(R.id.caozhushiping);
        qbc_czsp = view.findViewById(R.id.qbc_czsp);
        qbc_czsp.setVisibility(View.GONE);
        // Kept across view re-creation of the same fragment instance; the other two presenters are
        // rebuilt on every onCreateView.
        if (mQBCMain_Presenter == null) {
            mQBCMain_Presenter = new QBCMain_Presenter(getActivity());
        }
        qbcMySet_presenter = new QBCMySet_Presenter(getActivity());
        qbcYunZhenShiu_presenter = new QBCYunZhenShiu_Presenter(getActivity());
        // The following calls depend on their order: init needs rvContent, initView needs
        // topView1, make_userget needs the header views bound by initView, and initListener below
        // needs bigadapter from init and the search views from initView.
        setCW();
        init();
        initView();
        make_userget();
        // Accounts whose phone contains either listed number skip the password check and go
        // straight to the delayed initData; every other account must pass passwordcheck first.
        if (!(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getPhone().contains("19900000001") || QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getPhone().contains("19900000002"))) {
            mQBCMain_Presenter.passwordcheck(new SubscriberNetWork<Object>() {
                @Override
                public void showNetResult(Object o) throws JSONException {
                    String datajson = o.toString();
                    com.alibaba.fastjson.JSONObject mJSONObject = com.alibaba.fastjson.JSONObject.parseObject(datajson);

                    // Missing keys fall back to these defaults, so a response without
                    // resetPasswordFlag is treated as "0" and forces the first-time password
                    // dialog.
                    String resetPasswordFlag = "0";
                    String recentResetPasswordFlag = "";

                    if (mJSONObject.containsKey("resetPasswordFlag")) {
                        resetPasswordFlag = mJSONObject.getString("resetPasswordFlag");
                    }
                    if (mJSONObject.containsKey("recentResetPasswordFlag")) {
                        recentResetPasswordFlag = mJSONObject.getString("recentResetPasswordFlag");
                    }
                    // "0" and "9" open a mandatory dialog and do not schedule initData, and
                    // closing that dialog logs the user out. Any other value lets the session
                    // continue, with an optional change reminder when recentResetPasswordFlag is
                    // "0".
                    if (resetPasswordFlag.equals("0")) {
                        setMimapop();
                    } else if (resetPasswordFlag.equals("9")) {
                        setMimapop2();
                    } else {
                        if (recentResetPasswordFlag.equals("0")) {
                            QBCBasePop zjjkPop = new QBCBasePop(getActivity());
                            zjjkPop.neirong.setText("登录密码建议每3个月更换一次");
                            zjjkPop.showPopupWindow();
                            zjjkPop.close.setText("取消");
                            zjjkPop.queding.setText("更换密码");
                            zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    zjjkPop.dismiss();
                                    QBCMYSetMiMaActivity.toActivityQBCMYSetMiMaActivity(getActivity(), QBCMYSetMiMaActivity.class);
                                }
                            });
                            zjjkPop.showPopupWindow();
                        }
                        // Reached only for flag values other than "0" and "9"; configuration loads
                        // 6 s later.
                        mHandlerdata.sendEmptyMessageDelayed(0, 6000);
                    }
                }

                @Override
                public void showErrorInfo(String errorInfo) {
                    // A failed check still lets the session continue, loading configuration after
                    // 6 s.
                    mHandlerdata.sendEmptyMessageDelayed(0, 6000);
                }
            });
        } else {
            mHandlerdata.sendEmptyMessageDelayed(0, 6000);
        }
        initListener();
        // The notification prompt runs once per install: the stored flag starts at "1", the prompt
        // is scheduled 2000 ms out, and the flag is set to "2" right away.
        if (((String) SPUtils.get(getActivity(), "tongzhi", "tongzhi", "1")).equals("1")) {
            new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    try {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showOpenNotification();
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return false;
                }
            }).sendEmptyMessageDelayed(0, 2000);
            SPUtils.put(getActivity(), "tongzhi", "tongzhi", "2");
        }
        return view;
    }
    /**
     * Checks the new password's strength with MIMA_jy, then saves it. Level "1" is rejected as too
     * weak and nothing is sent. A blank yuanpwd means a first-time set through passwordset;
     * otherwise MiMaupdate sends old and new passwords. On success the dialog is dismissed, which
     * fires its dismiss listener and logs the user out.
     */
    private void JiaoYan(String pwd,String yuanpwd) {
        showProgressDialog();
        qbcMySet_presenter.MIMA_jy(pwd, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                InputMethodUtil.closeSoftKeyboard(getActivity());
                ToastCenterUtils.toastCentershow(errorInfo);
            }
            @Override
            public void showNetResult(Object o) throws JSONException {
                // On this path the progress dialog stays up until the save call answers, and each
                // save callback closes it.
                MIMQJYBean mMIMQJYBean = GsonUtils.getGson().fromJson(o.toString(), MIMQJYBean.class);
                if ("1".equals(mMIMQJYBean.getLevel())) {
                    dismissProgressDialog();
                    InputMethodUtil.closeSoftKeyboard(getActivity());
                    ToastCenterUtils.toastCentershow("密码过弱，应至少包含汉字、大小写字母、数字和特殊字符");
                } else {
                    if (StringUtils.isBlank(yuanpwd)) {//头次修改
                        QBCResetBySmsBody qbcResetBySmsBody = new QBCResetBySmsBody();
                        qbcResetBySmsBody.password = pwd;
                        qbcMySet_presenter.passwordset(qbcResetBySmsBody, new SubscriberNetWork<Object>() {
                            @Override
                            public void showErrorInfo(String s) {
                                dismissProgressDialog();
                                ToastCenterUtils.toastCentershow(s);
                            }
                            @Override
                            public void showNetResult(Object o) throws JSONException {
                                dismissProgressDialog();
                                ToastCenterUtils.toastCentershow("修改完成");
                                mQBCBasePop_xiugaimima.dismiss();
                            }
                        });
                    }else {//再次修改
                        QBCMiMaupdateBody qbcMiMaupdateBody = new QBCMiMaupdateBody();
                        qbcMiMaupdateBody.oldPassword = yuanpwd;
                        qbcMiMaupdateBody.newPassword = pwd;
                        qbcMySet_presenter.MiMaupdate(qbcMiMaupdateBody, new SubscriberNetWork<Object>() {
                            @Override
                            public void showErrorInfo(String s) {
                                dismissProgressDialog();
                                ToastCenterUtils.toastCentershow(s);
                            }
                            @Override
                            public void showNetResult(Object o) throws JSONException {
                                dismissProgressDialog();
                                ToastCenterUtils.toastCentershow("修改完成");
                                mQBCBasePop_xiugaimima.dismiss();
                            }
                        });
                    }
                }
            }
        });
    }
    /**
     * First-time password dialog: the old-password row stays hidden, so confirm only checks that
     * both new fields are filled and equal before calling JiaoYan with an empty old password. Any
     * dismissal, by close, by back or after a successful save, logs out and posts
     * ForceLogoutEvent.
     */
    public void setMimapop() {
        mQBCBasePop_xiugaimima = new QBCBasePop_xiugaimima(getActivity());
        mQBCBasePop_xiugaimima.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mQBCBasePop_xiugaimima.dismiss();
            }
        });
        mQBCBasePop_xiugaimima.queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(mQBCBasePop_xiugaimima.shurumimaet.getText().toString()) &&
                        !TextUtils.isEmpty(mQBCBasePop_xiugaimima.querenmimaet.getText().toString())) {
                    if (mQBCBasePop_xiugaimima.shurumimaet.getText().toString().equals(mQBCBasePop_xiugaimima.querenmimaet.getText().toString())) {
                        JiaoYan(mQBCBasePop_xiugaimima.shurumimaet.getText().toString(),"");
                    } else {
                        InputMethodUtil.closeSoftKeyboard(getActivity());
                        ToastCenterUtils.toastCentershow("密码不一致");
                    }
                } else {
                    InputMethodUtil.closeSoftKeyboard(getActivity());
                    ToastCenterUtils.toastCentershow("请输入密码");
                }
            }
        });
        // Masks the middle four of eleven digits: 12345678901 becomes 123****8901. Text with no
        // run of eleven digits is shown unchanged.
        String maskNumber = QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        mQBCBasePop_xiugaimima.shoujiet.setText(maskNumber);
        mQBCBasePop_xiugaimima.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The logout result is ignored; ForceLogoutEvent is posted at once without waiting
                // for the server.
                QBCLogin_Presenter mQBCLogin_Presenter = new QBCLogin_Presenter(getActivity());
                mQBCLogin_Presenter.logout(new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object o) throws JSONException {
                    }
                    @Override
                    public void showErrorInfo(String errorInfo) {
                    }
                });
                //登出
                EventBus.getDefault().post(new EventCommonBiz.ForceLogoutEvent());
            }
        });
        mQBCBasePop_xiugaimima.showPopupWindow();
    }
    /**
     * Variant for accounts that must change an existing password: shows the old-password row and
     * its tip, requires the old password before the match check, and passes it to JiaoYan so
     * MiMaupdate is used. Its dismiss listener logs out the same way.
     */
    public void setMimapop2() {
        mQBCBasePop_xiugaimima = new QBCBasePop_xiugaimima(getActivity());
        mQBCBasePop_xiugaimima.yuanmimaly.setVisibility(View.VISIBLE);
        mQBCBasePop_xiugaimima.yuanmimatipsly.setVisibility(View.VISIBLE);

        mQBCBasePop_xiugaimima.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mQBCBasePop_xiugaimima.dismiss();
            }
        });
        mQBCBasePop_xiugaimima.queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isBlank(mQBCBasePop_xiugaimima.yuanshurumimaet.getText().toString())) {
                    ToastCenterUtils.toastCentershow("请输入原密码");
                } else if (!TextUtils.isEmpty(mQBCBasePop_xiugaimima.shurumimaet.getText().toString()) &&
                        !TextUtils.isEmpty(mQBCBasePop_xiugaimima.querenmimaet.getText().toString())) {
                    if (mQBCBasePop_xiugaimima.shurumimaet.getText().toString().equals(mQBCBasePop_xiugaimima.querenmimaet.getText().toString())) {
                        JiaoYan(mQBCBasePop_xiugaimima.shurumimaet.getText().toString(),mQBCBasePop_xiugaimima.yuanshurumimaet.getText().toString());
                    } else {
                        InputMethodUtil.closeSoftKeyboard(getActivity());
                        ToastCenterUtils.toastCentershow("密码不一致");
                    }
                } else {
                    InputMethodUtil.closeSoftKeyboard(getActivity());
                    ToastCenterUtils.toastCentershow("请输入密码");
                }
            }
        });
        String maskNumber = QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        mQBCBasePop_xiugaimima.shoujiet.setText(maskNumber);
        mQBCBasePop_xiugaimima.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                QBCLogin_Presenter mQBCLogin_Presenter = new QBCLogin_Presenter(getActivity());
                mQBCLogin_Presenter.logout(new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object o) throws JSONException {
                    }
                    @Override
                    public void showErrorInfo(String errorInfo) {
                    }
                });
                //登出
                EventBus.getDefault().post(new EventCommonBiz.ForceLogoutEvent());
            }
        });
        mQBCBasePop_xiugaimima.showPopupWindow();
    }
    /**
     * Copies the prescription configuration into static QBCAppConfig fields. The
     * auxiliary-diagnosis name, the pharmacist cancel flag and the cancel hour are overwritten
     * only when the server sends a non-blank value, so earlier values survive otherwise, and an
     * hour that does not parse as a float is ignored. On error only the four validity fields are
     * cleared to empty strings.
     */
    public void prescriptionconfigget() {
        QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(getActivity());
        mQBCKaichufang_Presenter.prescriptionconfigget(new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                String datajson = o.toString();
                QBCprescriptionconfiggetBean mQBCprescriptionconfiggetBean = GsonUtils.getGson().fromJson(datajson, QBCprescriptionconfiggetBean.class);
                QBCAppConfig.kaifang_orderValidityFlag = mQBCprescriptionconfiggetBean.getOrderValidityFlag();
                QBCAppConfig.kaifang_orderOtherValidity = mQBCprescriptionconfiggetBean.getOrderOtherValidity();
                QBCAppConfig.kaifang_checkValidityFlag = mQBCprescriptionconfiggetBean.getCheckValidityFlag();
                QBCAppConfig.kaifang_checkOtherValidity = mQBCprescriptionconfiggetBean.getCheckOtherValidity();
                // Unlike the three fields below, the diagnosis type is overwritten on every
                // successful response.
                QBCAppConfig.QBC_fuzhuzhenduan_Type = QBCBeanUtil.getString(mQBCprescriptionconfiggetBean.auxiliaryDiagnosisFlag);
                if (!StringUtils.isBlank(mQBCprescriptionconfiggetBean.auxiliaryDiagnosisName)) {
                    QBCAppConfig.QBC_fuzhuzhenduan_Name = QBCBeanUtil.getString(mQBCprescriptionconfiggetBean.auxiliaryDiagnosisName);
                }
                if (!StringUtils.isBlank(mQBCprescriptionconfiggetBean.pharmacistCancelFlag)) {
                    QBCAppConfig.pharmacistCancelFlag = QBCBeanUtil.getString(mQBCprescriptionconfiggetBean.pharmacistCancelFlag);
                }
                if (!StringUtils.isBlank(mQBCprescriptionconfiggetBean.pharmacistCancelHour)) {
                    try {
                        QBCAppConfig.pharmacistCancelHour = Float.parseFloat(mQBCprescriptionconfiggetBean.pharmacistCancelHour);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                QBCAppConfig.kaifang_orderValidityFlag = "";
                QBCAppConfig.kaifang_orderOtherValidity = "";
                QBCAppConfig.kaifang_checkValidityFlag = "";
                QBCAppConfig.kaifang_checkOtherValidity = "";
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // This fragment subscribes to UpdateMenu itself, so each resume runs getMenu, which
        // reloads the menu, the to-do badge and, after the first time, the messages, subject to
        // getMenu's 500 ms debounce.
        EventBus.getDefault().post(new QBCEvent.UpdateMenu(""));
    }
    /**
     * Each event pushes the pending IM login back to 10 s from now; see loginWyyHandler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateloginWyy(IMEvent.UpdateloginWyy event) {
        if (loginWyyHandler != null) {
            loginWyyHandler.removeMessages(0);
            loginWyyHandler.sendEmptyMessageDelayed(0, 10000);
        }
    }
    @Override
    protected void init() {
        eventBusRegister();
        LinearLayoutManagerWrapper manager = new LinearLayoutManagerWrapper(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(manager);
        bigadapter = new QBCHomeMsgAdapter(null);
        // Lets header views and the empty view show at the same time in BaseQuickAdapter.
        bigadapter.setHeaderAndEmpty(true);
        noDataView = View.inflate(getContext(), R.layout.qbc_common_nodata_im, null);
        AutoRelativeLayout.LayoutParams params = new AutoRelativeLayout.LayoutParams(AutoRelativeLayout.LayoutParams.MATCH_PARENT, AutoRelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        noDataView.setLayoutParams(params);
        bigadapter.setEmptyView(noDataView);
        rvContent.setAdapter(bigadapter);
    }
    /**
     * Binds the header views inside the included top layout. For the tenant flagged
     * is_xiongke_zuhu the assistant entry is made INVISIBLE, which keeps its space in the layout.
     * The department label gets a click handler that receives this fragment.
     */
    @Override
    protected void initView() {
        topView1_serachView = topView1.findViewById(R.id.search_view);
        daiban_iv_red_hint = topView1.findViewById(R.id.iv_red_hint);
        saomaiv = topView1.findViewById(R.id.saomaiv);
        rl_search = topView1.findViewById(R.id.showrl_search);
        yisheng_icon = topView1.findViewById(R.id.yisheng_icon);
        yisheng_name = topView1.findViewById(R.id.yisheng_name);
        yisheng_keshi = topView1.findViewById(R.id.yisheng_keshi);
        setSearchView(topView1_serachView);
        topView1.findViewById(R.id.qbc_home_daibanly).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QBCDaiBanTaskActivity.toActivitywithdata(getActivity());
            }
        });
        if (QBCAppConfig.is_xiongke_zuhu) {
            topView1.findViewById(R.id.qbc_yishengzhushouly).setVisibility(View.INVISIBLE);
        }
        topView1.findViewById(R.id.qbc_yishengzhushouly).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QBCYizhuActivity.toActivity(getActivity(), QBCYizhuActivity.class);
            }
        });
        yisheng_keshi.setOnClickListener(new QBCHomeFragmentKeshiClickListener(this));
    }
    /**
     * The clear icon is visible only while the field holds non-blank text. The search key or Enter
     * only drops focus, hides the keyboard and returns true to consume the action; the patient
     * search screen is opened by the rl_search click in initListener.
     */
    public void setSearchView(View mSearchView) {
        serach_et = mSearchView.findViewById(R.id.et_search);
        ImageView ivClear = mSearchView.findViewById(R.id.iv_clear);
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serach_et.setText("");
            }
        });
        serach_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isBlank(String.valueOf(serach_et.getText()))) {
                    ivClear.setVisibility(View.INVISIBLE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
            }
        });
        serach_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null &&
                                event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    serach_et.clearFocus();
                    hideKeyboard();
                    return true;
                } else {
                    return false;
                }
            }
        });
    }
    /**
     * The first call paints name, avatar and tenant project from the cached QBCUserInfoBean. Later
     * calls, such as pull-to-refresh, fetch the user with the stored token, save the answer both
     * as QBCUserInfo_PingtaiBean and as QBCUserInfoBean with the token put back, then repaint.
     * QBC_Jigoujuese becomes 1 when the staff orgType is "9999" and 0 otherwise.
     */
    public void make_userget() {
        if (first_userget) {
            first_userget = false;
            yisheng_icon.setheadview(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getRealName(), QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getAvatar(), 11);
            yisheng_name.setText(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getRealName());
            if (QBCUserInfoBean.getQBCUserInfoBean(getActivity()).tenantInfo != null) {
                yisheng_keshi.setText(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).tenantInfo.getProjectName());
            }
            // Reset before the check so a missing staff info or orgType, which throws inside the
            // try, leaves 0 rather than an earlier 1.
            QBCAppConfig.QBC_Jigoujuese = 0;
            try {
                if (QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getStaffInfo().getOrgType().equals("9999")) {
                    QBCAppConfig.QBC_Jigoujuese = 1;
                }
            } catch (Exception e) {

            }
        } else {
            QBCLogin_Presenter mQBCLogin_Presenter = new QBCLogin_Presenter(getActivity());
            String token = QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getToken();
            mQBCLogin_Presenter.userget(token, new SubscriberNetWork<Object>() {
                @Override
                public void showNetResult(Object o) throws JSONException {
                    String datajson = o.toString();
                    QBCUserInfo_PingtaiBean mQBCUserInfo_PingtaiBean = GsonUtils.getGson().fromJson(datajson, QBCUserInfo_PingtaiBean.class);
                    QBCUserInfo_PingtaiBean.setQBCUserInfo_PingtaiBean(getActivity(), mQBCUserInfo_PingtaiBean);
                    // Serialising one bean and parsing the JSON as the other copies the fields
                    // whose JSON names match; the token is set again afterwards because it is kept
                    // from the cache.
                    QBCUserInfoBean mQBCUserInfoBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mQBCUserInfo_PingtaiBean), QBCUserInfoBean.class);
                    mQBCUserInfoBean.setToken(token);
                    QBCUserInfoBean.setQBCUserInfoBean(getActivity(), mQBCUserInfoBean);
                    yisheng_icon.setheadview(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getRealName(), QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getAvatar(), 11);
                    yisheng_name.setText(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getRealName());
                    if (QBCUserInfoBean.getQBCUserInfoBean(getActivity()).tenantInfo != null) {
                        yisheng_keshi.setText(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).tenantInfo.getProjectName());
                    }
                    QBCAppConfig.QBC_Jigoujuese = 0;
                    try {
                        if (QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getStaffInfo().getOrgType().equals("9999")) {
                            QBCAppConfig.QBC_Jigoujuese = 1;
                        }
                    } catch (Exception e) {

                    }
                }

                // On failure the header is repainted from the cached info, and QBC_Jigoujuese
                // keeps its previous value.
                @Override
                public void showErrorInfo(String errorInfo) {
                    yisheng_icon.setheadview(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getRealName(), QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getAvatar(), 11);
                    yisheng_name.setText(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getRealName());
                    if (QBCUserInfoBean.getQBCUserInfoBean(getActivity()).tenantInfo != null) {
                        yisheng_keshi.setText(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).tenantInfo.getProjectName());
                    }
                }
            });
        }
    }
    /**
     * Reads the two stock-check switches from the organisation extension; each is true only when
     * its value is "1". Both are stored in QBCAppConfig, a null bean or section leaves both false,
     * and only the first is returned. Example: Kfkcpd "1" and Zy "0" give kaifang_needkucun true,
     * kaifang_needkucun_zy false, and return true.
     */
    public boolean needkucun(QBCorgmanagegetBean curQBCorgmanagegetBean) {
        boolean need = false;
        boolean needzy = false;
        if (curQBCorgmanagegetBean != null && curQBCorgmanagegetBean.getSysStdOrgExtendDictResp() != null) {
            if (!StringUtils.isBlank(curQBCorgmanagegetBean.getSysStdOrgExtendDictResp().getStockManageKfkcpd())) {
                if (curQBCorgmanagegetBean.getSysStdOrgExtendDictResp().getStockManageKfkcpd().equals("1")) {
                    need = true;
                }
            }
            if (!StringUtils.isBlank(curQBCorgmanagegetBean.getSysStdOrgExtendDictResp().getZyStockManageKfkcpd())) {
                if (curQBCorgmanagegetBean.getSysStdOrgExtendDictResp().getZyStockManageKfkcpd().equals("1")) {
                    needzy = true;
                }
            }
        }
        QBCAppConfig.kaifang_needkucun = need;
        QBCAppConfig.kaifang_needkucun_zy = needzy;
        return need;
    }
    /**
     * Runs only for a logged-in user. Each parameter is reset to its default right before its
     * asynchronous fetch, so a failed or value-less response leaves the default in place. The
     * requests run in parallel, their callbacks may land in any order, and nothing here waits for
     * them.
     */
    @Override
    protected void initData() {
        if (QBCLoginStates.haslogin(getActivity())) {
            try {
                // Any exception thrown while starting this request is swallowed so the fetches
                // below still start.
                prescriptionconfigget();
            } catch (Exception e) {

            }
            if (QBCAppConfig.is_pingxiangzhihuiyiliao_zuhu) {
                QBCJiaQian_Presenter qbcJiaQian_presenter = new QBCJiaQian_Presenter(getContext());
                // Both callbacks are empty; this fragment uses no result from IS_GongWei.
                qbcJiaQian_presenter.IS_GongWei(new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object o) throws JSONException {
                    }
                    @Override
                    public void showErrorInfo(String errorInfo) {
                    }
                });
            }
            QBCAppConfig.getzhongyaoyaofang();
            QBCAppConfig.CANSHUFENFA_IsUseMedicalInsurance = "";
            // Pattern used by every externalparmget below: it takes a parameter code and
            // QBCAppConfig.XMJ, and a JSON answer whose parameterValue key is present replaces the
            // default set just before the call.
            mQBCMain_Presenter.externalparmget(QBCAppConfig.CANSHUFENFA_IsUseMedicalInsuranceCode, QBCAppConfig.XMJ, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String s) {
                    //默认不医保
                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    JSONObject mJSONObject = new JSONObject(o.toString());
                    if (mJSONObject.has("parameterValue")) {
                        QBCAppConfig.CANSHUFENFA_IsUseMedicalInsurance = mJSONObject.getString("parameterValue");
                    }
                }
            });
            QBCAppConfig.CANSHUFENFA_Referral = "0";
            mQBCMain_Presenter.externalparmget(QBCAppConfig.CANSHUFENFA_ReferralCode, QBCAppConfig.XMJ, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String s) {

                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    JSONObject mJSONObject = new JSONObject(o.toString());
                    if (mJSONObject.has("parameterValue")) {
                        QBCAppConfig.CANSHUFENFA_Referral = mJSONObject.getString("parameterValue");
                    }
                }
            });
            QBCAppConfig.CANSHUFENFA_TUIFEI = "";
            mQBCMain_Presenter.externalparmget(QBCAppConfig.CANSHUFENFA_TUIFEICode, QBCAppConfig.XMJ, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String s) {

                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    JSONObject mJSONObject = new JSONObject(o.toString());
                    if (mJSONObject.has("parameterValue")) {
                        QBCAppConfig.CANSHUFENFA_TUIFEI = mJSONObject.getString("parameterValue");
                    }
                }
            });

            QBCAppConfig.CANSHUFENFA_FamilySignProControl = "";
            mQBCMain_Presenter.externalparmget(QBCAppConfig.CANSHUFENFA_FamilySignProControlCode, QBCAppConfig.XMJ, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String s) {

                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    JSONObject mJSONObject = new JSONObject(o.toString());
                    if (mJSONObject.has("parameterValue")) {
                        QBCAppConfig.CANSHUFENFA_FamilySignProControl = mJSONObject.getString("parameterValue");
                    }
                }
            });

            //获取cos信息
            getcos();
            //患者档案照片合规配置
            QBCAppConfig.CANSHUFENFA_PIC = "";
            // The compliance flag comes from the first department returned; an empty list or a
            // parse error keeps "0".
            QBCAppConfig.CANSHUFENFA_PIC_HEGUI = "0";
            mQBCMain_Presenter.deptslist(new SubscriberNetWork<Object>() {
                @Override
                public void showNetResult(Object o) throws JSONException {
                    String datajson = o.toString();
                    try {
                        List<COSDeptBean> list = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<COSDeptBean>>() {
                        }.getType());
                        // Only index 0 is read, so later departments in the list do not affect the
                        // flag.
                        if (list != null && list.size() > 0) {
                            QBCAppConfig.CANSHUFENFA_PIC_HEGUI = list.get(0).getComplianceFlag();
                        }
                    } catch (Exception ex) {
                    }
                }

                @Override
                public void showErrorInfo(String errorInfo) {

                }
            });

            // Loaded separately from the department-based compliance flag; both were reset before
            // their requests.
            mQBCMain_Presenter.externalparmget(QBCAppConfig.CANSHUFENFA_PICCode, QBCAppConfig.XMJ, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String s) {

                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    JSONObject mJSONObject = new JSONObject(o.toString());
                    if (mJSONObject.has("parameterValue")) {
                        QBCAppConfig.CANSHUFENFA_PIC = mJSONObject.getString("parameterValue");
                    }
                }
            });
            // Defaults for the organisation request: CA is "0" here, and IS_XuNiYaoFang is set to
            // "0" inside the callback before parsing.
            QBCAppConfig.CANSHUFENFA_CA = "0";
            QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(getActivity());
            mQBCKaichufang_Presenter.orgmanageget(new SubscriberNetWork<Object>() {
                @Override
                public void showNetResult(Object o) throws JSONException {
                    dismissProgressDialog();
                    QBCAppConfig.IS_XuNiYaoFang = "0";
                    String datajson = o.toString();
                    QBCAppConfig.IS_XuNiYaoFang = "0";
                    try {
                        QBCorgmanagegetBean mQBCorgmanagegetBean = GsonUtils.getGson().fromJson(datajson, QBCorgmanagegetBean.class);
                        try {
                            // Its own try lets the CA, virtual-pharmacy and area-code steps run
                            // even when the stock flags cannot be read.
                            needkucun(mQBCorgmanagegetBean);
                        } catch (Exception e) {

                        }
                        // caType "2" sets CANSHUFENFA_CA to "1", any other value "0". A missing
                        // extension section throws here and the outer catch skips the rest,
                        // keeping the defaults.
                        if (mQBCorgmanagegetBean.getSysStdOrgExtendDictResp().getCaType().equals("2")) {
                            QBCAppConfig.CANSHUFENFA_CA = "1";
                        } else {
                            QBCAppConfig.CANSHUFENFA_CA = "0";
                        }
                        if (!TextUtils.isEmpty(mQBCorgmanagegetBean.getSysStdOrgExtendDictResp().getVirtualFlag()) && "1".equals(mQBCorgmanagegetBean.getSysStdOrgExtendDictResp().getVirtualFlag())) {
                            QBCAppConfig.IS_XuNiYaoFang = "1";
                        }
                        // A new QBCH5Bean is created on each load and carries only the area code
                        // set here.
                        QBCAppConfig.qbch5Bean = new QBCH5Bean();
                        QBCAppConfig.qbch5Bean.areaCode = mQBCorgmanagegetBean.sysStdOrgDictResp.areaCode;
                        QBCAppConfig.QBC_Xufang_preTenantId = mQBCorgmanagegetBean.sysStdOrgDictResp.getPreTenantId();
                    } catch (Exception e) {

                    }
                }

                @Override
                public void showErrorInfo(String errorInfo) {
                    dismissProgressDialog();
                }
            });
            QBCAppConfig.HELIYONGYAO_Type = "1";
            mQBCMain_Presenter.externalparmget(QBCAppConfig.HELIYONGYAO_Code, QBCAppConfig.XMJ, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String s) {

                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    JSONObject mJSONObject = new JSONObject(o.toString());
                    if (mJSONObject.has("parameterValue")) {
                        QBCAppConfig.HELIYONGYAO_Type = mJSONObject.getString("parameterValue");
                    }
                }
            });
            QBCAppConfig.CANSHUFENFA_YIBAO = "0";
            mQBCMain_Presenter.externalparmget(QBCAppConfig.CANSHUFENFA_YIBAOCode, QBCAppConfig.XMJ, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String s) {

                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    JSONObject mJSONObject = new JSONObject(o.toString());
                    if (mJSONObject.has("parameterValue")) {
                        QBCAppConfig.CANSHUFENFA_YIBAO = mJSONObject.getString("parameterValue");
                    }
                }
            });
            QBCAppConfig.CANSHUFENFA_QRCODE = "1";
            mQBCMain_Presenter.externalparmget(QBCAppConfig.CANSHUFENFA_QRCODECode, QBCAppConfig.XMJ, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String s) {

                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    JSONObject mJSONObject = new JSONObject(o.toString());
                    if (mJSONObject.has("parameterValue")) {
                        QBCAppConfig.CANSHUFENFA_QRCODE = mJSONObject.getString("parameterValue");
                    }
                }
            });
            QBCAppConfig.CANSHUFENFA_PINGJIAUI = "0";
            mQBCMain_Presenter.externalparmget(QBCAppConfig.CANSHUFENFA_PINGJIAUICode, QBCAppConfig.XMJ, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String s) {

                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    JSONObject mJSONObject = new JSONObject(o.toString());
                    if (mJSONObject.has("parameterValue")) {
                        QBCAppConfig.CANSHUFENFA_PINGJIAUI = mJSONObject.getString("parameterValue");
                    }
                }
            });
            QBCAppConfig.CANSHUFENFA_SHUANGTONGDAOSHENFANG = "0";
            mQBCMain_Presenter.externalparmget(QBCAppConfig.CANSHUFENFA_SHUANGTONGDAOSHENFANGCode, QBCAppConfig.XMJ, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String s) {

                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    JSONObject mJSONObject = new JSONObject(o.toString());
                    if (mJSONObject.has("parameterValue")) {
                        QBCAppConfig.CANSHUFENFA_SHUANGTONGDAOSHENFANG = mJSONObject.getString("parameterValue");
                    }
                }
            });

            QBCAppConfig.CANSHUFENFA_SHUANGQIAN = "0";
            QBCAppConfig.is_shuangqian = false;
            mQBCMain_Presenter.externalparmget(QBCAppConfig.CANSHUFENFA_SHUANGQIANCode, QBCAppConfig.XMJ, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String s) {

                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    JSONObject mJSONObject = new JSONObject(o.toString());
                    if (mJSONObject.has("parameterValue")) {
                        QBCAppConfig.CANSHUFENFA_SHUANGQIAN = mJSONObject.getString("parameterValue");
                    }
                    // is_shuangqian mirrors the parameter and is true only when it is exactly "1";
                    // is_xianzhichat below follows the same rule for the chat parameter.
                    if (QBCAppConfig.CANSHUFENFA_SHUANGQIAN.equals("1")) {
                        QBCAppConfig.is_shuangqian = true;
                    } else {
                        QBCAppConfig.is_shuangqian = false;
                    }
                }
            });
            QBCAppConfig.CANSHUFENFA_Chat = "0";
            QBCAppConfig.is_xianzhichat = false;
            mQBCMain_Presenter.externalparmget(QBCAppConfig.CANSHUFENFA_ChatCode, QBCAppConfig.XMJ, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String s) {

                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    JSONObject mJSONObject = new JSONObject(o.toString());
                    if (mJSONObject.has("parameterValue")) {
                        QBCAppConfig.CANSHUFENFA_Chat = mJSONObject.getString("parameterValue");
                    }
                    if (QBCAppConfig.CANSHUFENFA_Chat.equals("1")) {
                        QBCAppConfig.is_xianzhichat = true;
                    } else {
                        QBCAppConfig.is_xianzhichat = false;
                    }
                }
            });
            // The staff-type dictionary is cached in SharedPreferences: on success the response is
            // stored and then read back and parsed; on error the copy stored by an earlier success
            // is parsed instead. Parse failures are ignored and leave STAFF_TYPE_listBeans
            // unchanged.
            QBCStudio_Presenter mQBCStudio_Presenter = new QBCStudio_Presenter(getActivity());
            mQBCStudio_Presenter.cancel_list("STAFF_TYPE", new SubscriberNetWork<Object>() {
                @Override
                public void showNetResult(Object o) throws JSONException {
                    String json = o.toString();
                    SPUtils.put(getActivity(), "STAFF_TYPE", "STAFF_TYPE", json);
                    try {
                        String staffTypeJson = (String) SPUtils.get(getActivity(), "STAFF_TYPE", "STAFF_TYPE", "");
                        QBCAppConfig.STAFF_TYPE_listBeans = GsonUtils.getGson().fromJson(staffTypeJson, new TypeToken<List<QBCCancel_listBean>>() {
                        }.getType());
                    } catch (Exception e) {

                    }
                }

                @Override
                public void showErrorInfo(String errorInfo) {
                    try {
                        String staffTypeJson = (String) SPUtils.get(getActivity(), "STAFF_TYPE", "STAFF_TYPE", "");
                        QBCAppConfig.STAFF_TYPE_listBeans = GsonUtils.getGson().fromJson(staffTypeJson, new TypeToken<List<QBCCancel_listBean>>() {
                        }.getType());
                    } catch (Exception e) {

                    }
                }
            });
            QBCChatPresenter mQBCChatPresenter = new QBCChatPresenter(getActivity());
            mQBCChatPresenter.marketconfigget(new SubscriberNetWork<Object>() {
                @Override
                public void showNetResult(Object o) throws JSONException {
                    // A failed request sets the bean to null, so readers of
                    // singleQBCMarketconfiggetBean must handle its absence.
                    QBCAppConfig.singleQBCMarketconfiggetBean = GsonUtils.getGson().fromJson(o.toString(), QBCMarketconfiggetBean.class);
                }

                @Override
                public void showErrorInfo(String errorInfo) {
                    QBCAppConfig.singleQBCMarketconfiggetBean = null;
                }
            });
            // app_allow becomes true only when the response text is exactly "true"; it stays false
            // otherwise and on error.
            QBCAppConfig.app_allow = false;
            mQBCMain_Presenter.allowcfgcheck(new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String errorInfo) {
                    QBCAppConfig.app_allow = false;
                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    if (QBCBeanUtil.getString(o.toString()).equals("true")) {
                        QBCAppConfig.app_allow = true;
                    }
                }
            });
            // The list is replaced before the request, so codes from earlier loads are dropped;
            // each organisation returned adds its orgCode in response order.
            QBCAppConfig.drugStoreCodes = new ArrayList<>();
            //获取签约机构编码
            mQBCMain_Presenter.extendorglist(new SubscriberNetWork<Object>() {
                @Override
                public void showNetResult(Object o) throws JSONException {
                    String datajson = o.toString();
                    List<QBCQianYueBean> listBeans = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCQianYueBean>>() {
                    }.getType());
                    for (int i = 0; i < listBeans.size(); i++) {
                        QBCAppConfig.drugStoreCodes.add(listBeans.get(i).getOrgCode());
                    }
                }

                @Override
                public void showErrorInfo(String errorInfo) {

                }
            });
        }

    }
    /**
     * Loads the storage parameter into CANSHUFENFA_COS and passes transformUrl to
     * QBCCosServiceCfg; useOss is set false first. On failure a built-in parameter JSON chosen by
     * tenant flag is parsed instead and getcos is scheduled again through cosHandler 5000 ms
     * later, so failures keep retrying every 5 s.
     */
    public void getcos() {
            QBCAppConfig.useOss = false;
            final QBCMain_Presenter curQBCMain_Presenter = new QBCMain_Presenter(getActivity());
            curQBCMain_Presenter.externalparmget(QBCAppConfig.CANSHUFENFA_COSCode, QBCAppConfig.XMJ, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String s) {
                    try {
                        String o;
                        // The fallback strings have the same shape as a server answer, so their
                        // parameterValue becomes CANSHUFENFA_COS through the same parsing as the
                        // success path.
                        if (QBCAppConfig.is_shengertong_zuhu) {
                            o = "{\"parameterCode\":\"NewStorageBucket\",\"parameterValue\":\"{\\\"AppId\\\":\\\"YOUR_COS_APP_ID_2\\\",\\\"Bucket\\\":\\\"bucket-two\\\",\\\"Region\\\":\\\"ap-beijing\\\",\\\"SecretId\\\":\\\"YOUR_COS_SECRET_ID_2\\\",\\\"SecretKey\\\":\\\"YOUR_COS_SECRET_KEY_2\\\",\\\"NormalUrl\\\":\\\"/zjjk-normal/disease/prod/\\\",\\\"SecretUrl\\\":\\\"/zjjk-secret/disease/prod/\\\",\\\"RemotePath\\\":\\\"https://bucket-two.example\\\"}\",\"parameterExtend\":\"\"}";
                        } else if (QBCAppConfig.is_shengeryuan_zuhu) {
                            o = "{\"parameterCode\":\"NewStorageBucket\",\"parameterValue\":\"{\\\"Appld\\\":\\\"YOUR_COS_APP_ID_1\\\",\\\"Bucket\\\":\\\"bucket-three\\\",\\\"Region\\\":\\\"ap-beijing\\\",\\\"SecretId\\\":\\\"YOUR_COS_SECRET_ID_1\\\",\\\"SecretKey\\\":\\\"YOUR_COS_SECRET_KEY_1\\\",\\\"NormalUrl\\\":\\\"/zjjk-normal/disease/prod/\\\",\\\"SecretUrl\\\":\\\"/zjjk-secret/disease/prod/\\\",\\\"RemotePath\\\":\\\"https://bucket-three.example\\\"}\",\"parameterExtend\":\"\"}";
                        } else {
                            o = "{\"parameterCode\":\"NewStorageBucket\",\"parameterValue\":\"{\\\"AppId\\\":\\\"YOUR_COS_APP_ID_1\\\",\\\"Bucket\\\":\\\"bucket-one\\\",\\\"Region\\\":\\\"ap-beijing\\\",\\\"SecretId\\\":\\\"YOUR_COS_SECRET_ID_1\\\",\\\"SecretKey\\\":\\\"YOUR_COS_SECRET_KEY_1\\\",\\\"NormalUrl\\\":\\\"/zjjk-normal/disease/prod/\\\",\\\"SecretUrl\\\":\\\"/zjjk-secret/disease/prod/\\\",\\\"RemotePath\\\":\\\"https://bucket-one.example\\\"}\",\"parameterExtend\":\"\"}";
                        }
                        JSONObject mJSONObject = new JSONObject(o.toString());
                        if (mJSONObject.has("parameterValue")) {
                            QBCAppConfig.CANSHUFENFA_COS = mJSONObject.getString("parameterValue");
                        }
                    } catch (Exception e) {

                    }
                    // transformUrl is passed on both paths, so QBCCosServiceCfg receives it even
                    // when the fetch fails.
                    QBCCosServiceCfg.instance(getActivity()).setTransformUrl(QBCAppConfig.transformUrl);
                    if (cosHandler != null) {
                        cosHandler.sendEmptyMessageDelayed(0, 5000);
                    }
                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    JSONObject mJSONObject = new JSONObject(o.toString());
                    if (mJSONObject.has("parameterValue")) {
                        QBCAppConfig.CANSHUFENFA_COS = mJSONObject.getString("parameterValue");
                    }
                    QBCCosServiceCfg.instance(getActivity()).setTransformUrl(QBCAppConfig.transformUrl);
                }
            });
    }
    /**
     * Debounced: a call within 500 ms of the last accepted call is dropped. Example: accepted at
     * 1000 ms, a call at 1300 ms sees a 300 ms gap and is skipped, one at 1600 ms passes. On
     * success the menu JSON is cached and setMenu and getDaiban run; on error they run from the
     * cached menu, but only while logged in.
     */
    public void getMenu() {
        flag = true;
        long curClickTime = System.currentTimeMillis();
        if (curClickTime - lastClickTime >= 500) {
            flag = false;
            lastClickTime = curClickTime;
        }
        if (!flag) {
            QBCStudio_Presenter mQBCStudio_Presenter = new QBCStudio_Presenter(getActivity());
            mQBCStudio_Presenter.appget(new SubscriberNetWork<Object>() {
                @Override
                public void showNetResult(Object o) throws JSONException {
                    String json = o.toString();
                    // The cache lets setMenu, here and on the error path, read the menu from the
                    // last successful load.
                    SPUtils.put(getActivity(), "QBCAPPMenuBeans", "QBCAPPMenuBeans", json);
                    setMenu();
                    getDaiban();
                }

                @Override
                public void showErrorInfo(String errorInfo) {
                    ToastCenterUtils.toastCentershow(errorInfo);
                    if (QBCLoginStates.haslogin(getActivity())) {
                        setMenu();
                        getDaiban();
                    }
                }
            });
        }
    }
    /**
     * Parses the cached menu and sorts top-level entries and each entry's children ascending by
     * numeric sortNo. Example: sortNo "10", "2", "7" order as 2, 7, 10, unlike a string sort. A
     * sortNo that is not a number throws, and the catch skips the rest of the sorting.
     */
    public void setMenu() {
        try {
            String menuJson = (String) SPUtils.get(getActivity(), "QBCAPPMenuBeans", "QBCAPPMenuBeans", "");
            QBCAppConfig.QBCAPPMenuBeans = GsonUtils.getGson().fromJson(menuJson, new TypeToken<List<QBCAPPMenuBean>>() {
            }.getType());
            Collections.sort(QBCAppConfig.QBCAPPMenuBeans, new Comparator<QBCAPPMenuBean>() {
                @Override
                public int compare(QBCAPPMenuBean o1, QBCAPPMenuBean o2) {
                    return Long.parseLong(o1.getSortNo()) > Long.parseLong(o2.getSortNo()) ? 1
                            : (Long.parseLong(o1.getSortNo()) < Long.parseLong(o2.getSortNo()) ? -1 : 0);
                }
            });
            for (int i = 0; i < QBCAppConfig.QBCAPPMenuBeans.size(); i++) {
                if (QBCAppConfig.QBCAPPMenuBeans.get(i).getChildren() != null &&
                        QBCAppConfig.QBCAPPMenuBeans.get(i).getChildren().size() > 0) {
                    Collections.sort(QBCAppConfig.QBCAPPMenuBeans.get(i).getChildren(), new Comparator<QBCAPPMenuBean.ChildrenBean>() {
                        @Override
                        public int compare(QBCAPPMenuBean.ChildrenBean o1, QBCAPPMenuBean.ChildrenBean o2) {
                            return Long.parseLong(o1.getSortNo()) > Long.parseLong(o2.getSortNo()) ? 1
                                    : (Long.parseLong(o1.getSortNo()) < Long.parseLong(o2.getSortNo()) ? -1 : 0);
                        }
                    });
                }
            }
        } catch (Exception e) {

        }
        // has_Zhongyao_permission alone gives "2", has_Xiyao_permission alone gives "1", and both
        // or neither give an empty type.
        QBCAppConfig.QBC_binglizhenduan_Type = "";
        if (QBCAppConfig.has_Zhongyao_permission()) {
            QBCAppConfig.QBC_binglizhenduan_Type = "2";//西药1
        }
        if (QBCAppConfig.has_Xiyao_permission()) {
            QBCAppConfig.QBC_binglizhenduan_Type = "1";
        }
        if (QBCAppConfig.has_Xiyao_permission() && QBCAppConfig.has_Zhongyao_permission()) {
            QBCAppConfig.QBC_binglizhenduan_Type = "";
        }
        // The first call starts the IM SDK and the recording bridge once; every later call only
        // reloads all messages.
        if (isfirst) {
            isfirst = false;
            QBCThridInitBean.getInstance().initimsdk();
            initaudio();
        } else {
            QBCThridInitBean.getInstance().getallMSG();
        }
    }
    @Override
    protected void initListener() {
        // The header search area opens the patient search screen; the inline field only hides the
        // keyboard.
        rl_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QBCPatient_SearchActivity_New.toActivity(getActivity(), QBCPatient_SearchActivity_New.class);
            }
        });
        saomaiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built anew on each tap; the popup takes focus and closes on outside touches. It
                // sits 10 dp left of the scan icon and dims the window to 0.7 alpha until it is
                // dismissed.
                View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.qbc_pop_shouyesaoyisao, null, false);
                PopupWindow window = new PopupWindow(contentView, AutoLinearLayout.LayoutParams.WRAP_CONTENT, AutoLinearLayout.LayoutParams.WRAP_CONTENT, true);
                window.setBackgroundDrawable(new ColorDrawable(0x00000000));
                window.setOutsideTouchable(true);    // 点击空白处可以关闭popup
                window.setTouchable(true);
                window.showAsDropDown(saomaiv, -ScreenUtils.dip2px(10), 0);
                backgroundAlpha(0.7f);
                window.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                    }
                });
                contentView.findViewById(R.id.wodeerweima).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window.dismiss();
                        QBCMySetRwmActivity.toActivityQBCMySetRwmActivity(getActivity(), QBCMySetRwmActivity.class);
                    }
                });
                contentView.findViewById(R.id.wodeerweima).setVisibility(View.VISIBLE);
                contentView.findViewById(R.id.shaichadengji).setVisibility(View.GONE);
                // The screening entry is hidden unless has_Shaichadengji_permission; the QR-code
                // entry is shown every time.
                if (QBCAppConfig.has_Shaichadengji_permission()) {
                    contentView.findViewById(R.id.shaichadengji).setVisibility(View.VISIBLE);
                }
                contentView.findViewById(R.id.shaichadengji).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        // The screening page is the H5 base URL plus a fixed path, opened with an
                        // empty parameter map.
                        String url = QBCAppConfig.ApiUrls.h5Url();
                        url += "/chronic/screening-register";
                        QBCUrlH5Config.toBrowser(getActivity(), url, map);
                    }
                });
                contentView.findViewById(R.id.saoyisao).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window.dismiss();
                        // The popup is closed first, and the scanner opens only after camera
                        // permission is granted.
                        RxPermissionsUtil.requestCamera(getActivity(), new RxPermissionsUtil.CameraObserver(getActivity()) {
                            @Override
                            public void granted() {
                                super.granted();
                                QBCAppConfig.Scan_Type = "0";
                                ZJJKQBCScanQrcodeActivity.toActivity(getActivity());
                            }
                        });
                    }
                });
            }
        });
        // Pull-to-refresh only; it reloads the header, the menu and badge (subject to getMenu's
        // debounce) and all messages. finishRefresh is called in UpdateMsg, so the spinner stops
        // when that event arrives.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                make_userget();
                getMenu();
                QBCThridInitBean.getInstance().getallMSG();
            }
        });
        bigadapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                // Swipe delete button: types 1 and 2 delete locally through QBCImSingleBean and
                // then post UpdateMsg; type 3 closes the room configuration on the server and
                // posts UpdateMsg only after it confirms. Type 4 has no delete action.
                if (view.getId() == R.id.right) {
                    if (((QBCBeanChatandMsg) adapter.getData().get(position)).getType() == 1) {
                        zjjkPop = new QBCBasePop(getActivity());
                        zjjkPop.neirong.setText("确认删除消息记录吗?");
                        zjjkPop.showPopupWindow();
                        zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    String dialogueId = ((QBCBeanChatandMsg) adapter.getData().get(position)).imbean.getDialogueId();
                                    // The local dialogue is deleted and a rebuild requested;
                                    // SQLException is caught and printed, and the dialog closes
                                    // either way.
                                    QBCImSingleBean.getInstance().deleteOneDialogue(dialogueId);
                                    EventBus.getDefault().post(new QBCEvent.UpdateMsg(""));
                                } catch (SQLException e) {
                                    e.printStackTrace();
                                }
                                zjjkPop.dismiss();
                            }
                        });
                    } else if (((QBCBeanChatandMsg) adapter.getData().get(position)).getType() == 2) {
                        zjjkPop = new QBCBasePop(getActivity());
                        zjjkPop.neirong.setText("确认删除消息记录吗?");
                        zjjkPop.showPopupWindow();
                        zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    ((QBCBeanChatandMsg) adapter.getData().get(position)).msgbean.getBoxCode();
                                    // Passes the row's box bean to deletedbnewMSG, then requests a
                                    // rebuild.
                                    QBCImSingleBean.getInstance().deletedbnewMSG(((QBCBeanChatandMsg) adapter.getData().get(position)).msgbean);
                                    EventBus.getDefault().post(new QBCEvent.UpdateMsg(""));
                                } catch (SQLException e) {
                                    e.printStackTrace();
                                }
                                zjjkPop.dismiss();
                            }
                        });
                    }else if (((QBCBeanChatandMsg) adapter.getData().get(position)).getType() == 3) {//云诊室
                        zjjkPop = new QBCBasePop(getActivity());
                        zjjkPop.neirong.setText("确认删除消息记录吗?");
                        zjjkPop.showPopupWindow();
                        zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    // After the close, the room row comes back on a later rebuild
                                    // only when roomconfigget reports showFlag "1" again.
                                    qbcYunZhenShiu_presenter.roomconfigclose(new SubscriberNetWork<Object>() {
                                        @Override
                                        public void showErrorInfo(String s) {
                                            ToastCenterUtils.toastCentershow(s);
                                        }

                                        @Override
                                        public void showNetResult(Object o) throws JSONException {
                                            EventBus.getDefault().post(new QBCEvent.UpdateMsg(""));
                                        }
                                    });
                                } catch (SQLException e) {
                                    e.printStackTrace();
                                }
                                // The dialog closes at once, before the server answers.
                                zjjkPop.dismiss();
                            }
                        });
                    }
                } else if (view.getId() == R.id.content) {
                    // Row tap: type 1 opens the chat, or for a COOP_CONSULT dialogue the
                    // consultation record; type 2 opens the message box; types 3 and 4 open their
                    // service screens when the box code matches.
                    if (((QBCBeanChatandMsg) adapter.getData().get(position)).getType() == 1) {
                        QBCDialogueListBean oneDialogue = QBCImSingleBean.getInstance().getOneDialogue(((QBCBeanChatandMsg) adapter.getData().get(position)).imbean.getDialogueId());
                        if (oneDialogue != null && oneDialogue.getScene().equals("COOP_CONSULT")) {//会诊
                            QBCXiezuo_workplat_Presenter mQBCXiezuo_workplat_Presenter = new QBCXiezuo_workplat_Presenter(getActivity());
                            showProgressDialog();
                            // Looks up the consultation record bound to this dialogue and uses
                            // only the first item returned. Status "1" opens the detail screen;
                            // any other status opens the summary screen with its recipe id. An
                            // empty list or parse error shows a toast.
                            mQBCXiezuo_workplat_Presenter.coopDiagnosisReclistone(1, 1, "", oneDialogue.getDialogueId(), new SubscriberNetWork<Object>() {
                                @Override
                                public void showErrorInfo(String s) {
                                    ToastCenterUtils.toastCentershow(s);
                                    dismissProgressDialog();
                                }
                                @Override
                                public void showNetResult(Object o) throws JSONException {
                                    dismissProgressDialog();
                                    String datajson = o.toString();
                                    try {
                                        QBCcoopDiagnosisReclistBean mQBCcoopDiagnosisReclistBeans = GsonUtils.getGson().fromJson(datajson, QBCcoopDiagnosisReclistBean.class);
                                        List<QBCcoopDiagnosisReclistBean.ListBean> list = mQBCcoopDiagnosisReclistBeans.getList();
                                        if (list != null && list.size() > 0) {
                                            QBCcoopDiagnosisReclistBean.ListBean listBean = list.get(0);
                                            if (listBean.getStatus().equals("1")) {//详情
                                                QBCXiezuo_workplat_detialActivity.toActivityQBCXiezuo_workplat_detialActivity(getActivity(), QBCXiezuo_workplat_detialActivity.class, listBean.getId());
                                            } else {//小结
                                                QBCXiezuo_workplat_xiaojieActivity.QBCXiezuo_workplat_xiaojieActivitytoActivity(listBean.getId(),
                                                        listBean.getRecipeMasterId(),
                                                        getActivity(), QBCXiezuo_workplat_xiaojieActivity.class);
                                            }
                                        } else {
                                            ToastCenterUtils.toastCentershow("未获取到信息");
                                        }
                                    } catch (Exception e) {
                                        ToastCenterUtils.toastCentershow("未获取到信息");
                                    }
                                }
                            });
                        } else {
                            // Any other scene, including a dialogue not found in the local store,
                            // opens the chat by dialogue id.
                            QBCChatActivity.toChatActivityWithDialoguleId(((QBCBeanChatandMsg) adapter.getData().get(position)).imbean.getDialogueId(), getActivity(), QBCChatActivity.class);
                        }
                    } else if (((QBCBeanChatandMsg) adapter.getData().get(position)).getType() == 2) {
                        // The message screen receives the box code and name as the boxcode and
                        // boxname extras.
                        Intent mintent = new Intent(getActivity(), QBCMessageinfoActivity.class);
                        mintent.putExtra("boxcode", ((QBCBeanChatandMsg) adapter.getData().get(position)).msgbean.getBoxCode());
                        mintent.putExtra("boxname", ((QBCBeanChatandMsg) adapter.getData().get(position)).msgbean.getBoxName());
                        startActivity(mintent);
                    } else if(((QBCBeanChatandMsg) adapter.getData().get(position)).getType() == 3){//云诊室
                        if(((QBCBeanChatandMsg) adapter.getData().get(position)).ywbean.getBoxCode().equals("YZS")){//云诊室
                            QBCYunZhenShiActivity.toActivity(getActivity(), QBCYunZhenShiActivity.class);
                        }
                    }else if (((QBCBeanChatandMsg) adapter.getData().get(position)).getType() == 4) {//监测中心
                        if(((QBCBeanChatandMsg) adapter.getData().get(position)).ywbean.getBoxCode().equals("JCZX")){//监测中心
                            QBCJianCeZhongXingActivity.toActivity(getActivity(), QBCJianCeZhongXingActivity.class);
                        }
                    }
                }
            }
        });
        caozhushiping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (QBCAppConfig.is_shirenmin_zuhu || QBCAppConfig.is_xiongke_zuhu) {
                    QBCShiPingActivity.toActivity(getContext(),QBCShiPingActivity.class);
                }else {
                    QBCcaoZuoShiPinActivity.toActivity(getActivity(), QBCcaoZuoShiPinActivity.class);
                }
            }
        });
    }
    /**
     * Adds one type-2 row per message box read from the local database. Each box gets its newest
     * stored message and its unread count. Only boxes with at least one message are added; an
     * empty box gets timestamp 0 and placeholder text but no row. The last message's timestamp
     * string is parsed with Long.parseLong for sorting.
     */
    private void listsqldataf() {
        List<QBCMSGgetBoxListBean> msGgetBoxListBeans = QBCImSingleBean.getInstance().getdballBoxList();
        for (int i = 0; i < msGgetBoxListBeans.size(); i++) {
            List<MSGpullPushListBean> msGpullPushListBeans = QBCImSingleBean.getInstance().getdbnewMSGList(msGgetBoxListBeans.get(i));
            long msgweidunum = QBCImSingleBean.getInstance().getdbnewMSGNum(msGgetBoxListBeans.get(i));
            if (msGpullPushListBeans != null && msGpullPushListBeans.size() > 0) {
                // Index 0 is taken as the newest message in the order getdbnewMSGList returns.
                msGgetBoxListBeans.get(i).setLastMSGpullPushListBean(msGpullPushListBeans.get(0));
            }
            msGgetBoxListBeans.get(i).setWeidunum((int) msgweidunum);
            if (msgweidunum <= 0) {
                msGgetBoxListBeans.get(i).setHasweidu(false);
            } else {
                msGgetBoxListBeans.get(i).setHasweidu(true);
            }
        }
        for (int i = 0; i < msGgetBoxListBeans.size(); i++) {
            QBCBeanChatandMsg newschat = new QBCBeanChatandMsg();
            newschat.msgbean = msGgetBoxListBeans.get(i);
            newschat.setType(2);
            if (msGgetBoxListBeans.get(i).getLastMSGpullPushListBean() == null) {
                newschat.timestamp = 0;
                newschat.lastReplyTime = "暂无消息";
            } else {
                newschat.timestamp = Long.parseLong(msGgetBoxListBeans.get(i).getLastMSGpullPushListBean().getTimestamp());
                newschat.lastReplyTime = msGgetBoxListBeans.get(i).getLastMSGpullPushListBean().getContent();
                biglist.add(newschat);
            }
        }
    }
    /**
     * Adds one type-1 row per stored IM dialogue, passing an empty scene list to getAllDialogue. A
     * row takes the dialogue timestamp and last content, with a placeholder text when the content
     * is null or empty. Null entries are added too, with timestamp 0 and a null imbean.
     */
    private void listsqldataf2() {
        List<String> mSences = new ArrayList<>();
        List<QBCDialogueListBean> allDialogue = QBCImSingleBean.getInstance().getAllDialogue(mSences);
        for (int i = 0; i < allDialogue.size(); i++) {
            QBCBeanChatandMsg newschat = new QBCBeanChatandMsg();
            newschat.setType(1);
            if (allDialogue.get(i) == null) {
                newschat.timestamp = 0;
                newschat.lastReplyTime = "无消息";
            } else {
                newschat.timestamp = allDialogue.get(i).getTimestamp();
                try {
                    // A zero timestamp falls back to the parsed updateTime so the row still sorts
                    // by time; a parse failure keeps 0 and the row sinks to the bottom.
                    if (allDialogue.get(i).getTimestamp() == 0) {
                        newschat.timestamp = DateUtils.stringToDate(allDialogue.get(i).getUpdateTime()).getTime();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                newschat.lastReplyTime = allDialogue.get(i).getLastcontent();
                try {
                    if (newschat.lastReplyTime == null || newschat.lastReplyTime.equals("")) {
                        newschat.lastReplyTime = "无消息";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            newschat.imbean = allDialogue.get(i);
            biglist.add(newschat);
        }
    }
    /**
     * Replaces the monitoring-centre row (type 4, box code JCZX). An existing such row is removed
     * first, then a new one is built from the latest abnormal reading: timestamp from monitorTime,
     * unread count from totalCount, and text from patient name, kind and value. Example:
     * sourceType "pressure" with content "150/95" yields the name, the blood-pressure wording,
     * 150/95 and mmHg. listasc runs in finally on every path.
     */
    private void jiancezhongxin_data(String s) {
        try {
            if (biglist != null && biglist.size() > 0) {
                boolean hasYun = false;
                int pYun = -1;
                for (int i = 0; i < biglist.size(); i++) {
                    // When several rows match, the loop keeps the last index, so one row is
                    // removed per rebuild.
                    if (biglist.get(i).getType() == 4 && biglist.get(i).ywbean.getBoxCode().equals("JCZX")) {
                        hasYun = true;
                        pYun = i;
                    }
                }
                if (hasYun && pYun != -1) {
                    biglist.remove(pYun);
                }
            }
            AbnormallastBean mAbnormallastBean = GsonUtils.getGson().fromJson(s, AbnormallastBean.class);
            QBCBeanChatandMsg ywchat = new QBCBeanChatandMsg();
            ywchat.setType(4);
            ywchat.isTop = false;
            ywchat.topnum = 0;
            ywchat.ywbean = new QBCBeanYw();
            ywchat.ywbean.setBoxName("监测中心");
            ywchat.ywbean.setBoxCode("JCZX");
            ywchat.ywbean.setBoxIcon("https://bucket-one.example/apk/pic/icon_news_jiance.png");
            // A null bean adds no row. The row is not pinned, so it sorts by time with the others.
            if (mAbnormallastBean != null) {
                String weidu = mAbnormallastBean.getTotalCount();
                // monitorTime is parsed by QBCDateUtils; a parse failure throws, the catch drops
                // the row, and listasc still runs.
                ywchat.timestamp = QBCDateUtils.stringToDate(mAbnormallastBean.getMonitorTime()).getTime();
                String content = "";
                content += mAbnormallastBean.getPatientName() + "测量的";
                if (mAbnormallastBean.getSourceType().equals("pressure")) {
                    content += "血压";
                    content += mAbnormallastBean.getContent() + "mmHg异常,请及时干预!";
                }
                if (mAbnormallastBean.getSourceType().equals("sugar")) {
                    content += "血糖";
                    content += mAbnormallastBean.getContent() + "mmol/L异常,请及时干预!";
                }
                ywchat.lastReplyTime = content;
                int msgweidunum = Integer.parseInt(weidu);
                if (msgweidunum <= 0) {
                    ywchat.ywbean.setHasweidu(false);
                } else {
                    ywchat.ywbean.setHasweidu(true);
                }
                // The type-4 count is shown on the row, but listasc leaves type 4 out of the total
                // unread badge.
                ywchat.ywbean.setWeidunum(msgweidunum);
                biglist.add(ywchat);
            }
        } catch (Exception e) {
        } finally {
            listasc();
        }
    }
    /**
     * Last network step of the rebuild chain: with has_Jiancezhongxin_permission it fetches the
     * latest abnormal reading and lets jiancezhongxin_data finish; without it, or on error, it
     * goes straight to listasc. Each path ends in listasc.
     */
    private void jiancezhongxin() {
        if (QBCAppConfig.has_Jiancezhongxin_permission()) {
            qbcYunZhenShiu_presenter.abnormallast(new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String s) {
                    listasc();
                }
                @Override
                public void showNetResult(Object o) throws JSONException {
                    String s = o.toString();
                    jiancezhongxin_data(s);
                }
            });
        } else {
            listasc();
        }
    }
    /**
     * Middle step of the chain: fetches the room configuration and, after removing any existing
     * one, adds a pinned type-3 row (box code YZS) only when showFlag is "1". Its unread count is
     * the waiting count passed in, forced to 0 otherwise. Example: count "3" with showFlag "1"
     * gives a pinned row with 3 unread. Its timestamp is lastApplyTime plus 3000 ms. Both
     * callbacks continue with jiancezhongxin.
     */
    private void youhuayunzhenshi(String waitingForTreatmentCount) {
        qbcYunZhenShiu_presenter.roomconfigget(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                jiancezhongxin();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                try {
                    if (biglist != null && biglist.size() > 0) {
                        boolean hasYun = false;
                        int pYun = -1;
                        for (int i = 0; i < biglist.size(); i++) {
                            if (biglist.get(i).getType() == 3 && biglist.get(i).ywbean.getBoxCode().equals("YZS")) {
                                hasYun = true;
                                pYun = i;
                            }
                        }
                        if (hasYun && pYun != -1) {
                            biglist.remove(pYun);
                        }
                    }
                    String s = o.toString();
                    QBCroomConfigGetBean mQBCroomConfigGetBean = GsonUtils.getGson().fromJson(s, QBCroomConfigGetBean.class);
                    QBCBeanChatandMsg ywchat = new QBCBeanChatandMsg();
                    ywchat.setType(3);
                    ywchat.isTop = true;
                    ywchat.topnum = 0;
                    ywchat.ywbean = new QBCBeanYw();
                    ywchat.ywbean.setBoxName("云诊室");
                    ywchat.ywbean.setBoxCode("YZS");
                    ywchat.ywbean.setBoxIcon("https://bucket-one.example/apk/pic/qbc_yzs.png");
                    // A non-numeric count throws; the catch drops the row and finally still
                    // continues the chain.
                    int msgweidunum = Integer.parseInt(waitingForTreatmentCount);
                    if (!mQBCroomConfigGetBean.showFlag.equals("1")) {
                        msgweidunum = 0;
                    }
                    if (msgweidunum <= 0) {
                        ywchat.ywbean.setHasweidu(false);
                    } else {
                        ywchat.ywbean.setHasweidu(true);
                    }
                    ywchat.ywbean.setWeidunum(msgweidunum);
                    ywchat.timestamp = QBCDateUtils.stringToDate(mQBCroomConfigGetBean.lastApplyTime).getTime() + 3000;
                    ywchat.lastReplyTime = "您的专属移动诊室";
                    if (mQBCroomConfigGetBean.showFlag.equals("1")) {
                        biglist.add(ywchat);
                    }
                } catch (Exception e) {
                } finally {
                    jiancezhongxin();
                }
            }
        });
    }
    /**
     * Starts the asynchronous part of a rebuild: YungSL gives the waiting-patient count, then
     * youhuayunzhenshi and jiancezhongxin follow, and listasc publishes the list. On error the
     * stored count from an earlier call is used.
     */
    private void listsqldataf3() {
        qbcYunZhenShiu_presenter.YungSL(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                youhuayunzhenshi(waitingForTreatmentCount);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                String s = o.toString();
                QBCYunSLBean qbcYunSLBean = GsonUtils.getGson().fromJson(s, QBCYunSLBean.class);
                try {
                    waitingForTreatmentCount = qbcYunSLBean.getWaitingForTreatmentCount();
                } catch (Exception e) {
                } finally {
                    youhuayunzhenshi(waitingForTreatmentCount);
                }
            }
        });
    }
    /**
     * Stable partition: pinned rows first, then the rest, each group keeping the time order from
     * listasc's sort. Example: A(top, t=5), B(t=9), C(top, t=3) sorted by time is B, A, C and
     * becomes A, C, B. Returns a new list and leaves the input unchanged.
     */
    public List<QBCBeanChatandMsg> SortByTop(List<QBCBeanChatandMsg> list) {
        List<QBCBeanChatandMsg> curlist = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isTop) {
                curlist.add(list.get(i));
            }
        }
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).isTop) {
                curlist.add(list.get(i));
            }
        }
        return curlist;
    }
    /**
     * Orders rows newest first by timestamp; Long.compare gives the sign without subtracting the
     * two longs.
     */
    class SortByTime implements Comparator {
        public int compare(Object o1, Object o2) {
            QBCBeanChatandMsg s1 = (QBCBeanChatandMsg) o1;
            QBCBeanChatandMsg s2 = (QBCBeanChatandMsg) o2;
            return Long.compare(s2.timestamp, s1.timestamp);
        }
    }
    /**
     * Publishes biglist: sorts newest first, swaps in the generic empty view when nothing is left,
     * puts pinned rows first, hands the list to the adapter and totals the unread badge. Only
     * types 1, 2 and 3 count toward the badge. The total goes to PADMainActivity when hosted
     * there, otherwise to QBCMainActivity while attached.
     */
    private void listasc() {
        Collections.sort(biglist, new SortByTime());
        if (biglist == null || biglist.size() == 0) {
            noDataView = View.inflate(getContext(), R.layout.qbc_common_nodata, null);
            AutoRelativeLayout.LayoutParams params = new AutoRelativeLayout.LayoutParams(AutoRelativeLayout.LayoutParams.MATCH_PARENT, AutoRelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            noDataView.setLayoutParams(params);
            bigadapter.setEmptyView(noDataView);
        }
        // biglist now refers to a new list object, the same one handed to the adapter.
        biglist=SortByTop(biglist);
        bigadapter.setNewData(biglist);
        int hongdian = 0;
        for (int i = 0; i < biglist.size(); i++) {
            if (biglist.get(i).getType() == 1) {
                try {
                    // Dialogue unread counts are strings; a null bean or a non-numeric value is
                    // skipped.
                    hongdian += Integer.parseInt(biglist.get(i).imbean.getUnreadCount());
                } catch (Exception ex) {
                }
            }
            if (biglist.get(i).getType() == 2) {
                try {
                    hongdian += biglist.get(i).msgbean.getWeidunum();
                } catch (Exception ex) {
                }
            }
            if (biglist.get(i).getType() == 3) {
                try {
                    hongdian += biglist.get(i).ywbean.getWeidunum();
                } catch (Exception ex) {
                }
            }
        }
        // Precondition: the host is PADMainActivity or QBCMainActivity; when getActivity() is null
        // after detachment the badge update is skipped.
        if (getActivity() instanceof PADMainActivity) ((PADMainActivity) getActivity()).setWeiduNum(hongdian); else if (getActivity() != null) ((QBCMainActivity) getActivity()).setWeiduNum(hongdian);
    }
    /**
     * Stops the refresh and load-more animations, then rebuilds the list from scratch only when
     * logged in and QBCStrUtil.isFastClick() returns true. The two database reads fill biglist
     * synchronously; listsqldataf3 then finishes it asynchronously.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateMsg(QBCEvent.UpdateMsg event) {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        if (QBCLoginStates.haslogin(getActivity()) && QBCStrUtil.isFastClick()) {
            biglist = new ArrayList<>();
            biglist.clear();
            listsqldataf();
            listsqldataf2();
            listsqldataf3();
        }
    }
    /**
     * Same rebuild as UpdateMsg, without the refresh-layout calls and without the isFastClick
     * check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateJiaobiao(QBCEvent.UpdateJiaobiao event) {
        if (QBCLoginStates.haslogin(getActivity())) {
            biglist = new ArrayList<>();
            biglist.clear();
            listsqldataf();
            listsqldataf2();
            listsqldataf3();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateMenu(QBCEvent.UpdateMenu event) {
        getMenu();
    }
    /**
     * Repaints name and avatar from the cached user info; any exception is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateYS_UserInfo(QBCEvent.UpdateYS_UserInfo event) {
        try {
            yisheng_icon.setheadview(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getRealName(), QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getAvatar(), 11);
            yisheng_name.setText(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getRealName());
        } catch (Exception e) {

        }
    }
    /**
     * Sets the video entry's visibility by has_HomeVideo_permission, then builds the scene list
     * for the to-do count: distinct non-blank scenes of the children of the menu entry with
     * resource code AN-D-P1, MEDICAL when hashulimenu allows, and five fixed scenes. MFConsult is
     * dropped for the is_shirenmin_zuhu tenant. The badge shows the returned count and hides for
     * "0", blank, or on error.
     */
    public void getDaiban() {
        if (QBCAppConfig.has_HomeVideo_permission()) {
            qbc_czsp.setVisibility(View.VISIBLE);
        } else {
            qbc_czsp.setVisibility(View.GONE);
        }
        List<String> sences = new ArrayList<>();
        List<QBCAPPMenuBean.ChildrenBean> daibanQBCAPPMenuBeans = null;
        if (QBCAppConfig.QBCAPPMenuBeans != null &&
                QBCAppConfig.QBCAPPMenuBeans.size() > 0) {
            for (int i = 0; i < QBCAppConfig.QBCAPPMenuBeans.size(); i++) {
                // If several menu entries carry this code, the last one's children are used.
                if (QBCAppConfig.QBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-P1")) {
                    daibanQBCAPPMenuBeans = QBCAppConfig.QBCAPPMenuBeans.get(i).getChildren();
                }
            }
        }
        if (daibanQBCAPPMenuBeans != null) {
            for (int i = 0; i < daibanQBCAPPMenuBeans.size(); i++) {
                String curSence = QBCBeanUtil.getMenuSence(daibanQBCAPPMenuBeans.get(i));
                // Blank scenes and repeats are dropped, e.g. children with scenes A, A, blank, B
                // give A, B.
                if (!StringUtils.isBlank(curSence) && !sences.contains(curSence)) {
                    sences.add(curSence);
                }
            }
        }
        if (QBCAppConfig.hashulimenu(getActivity())) {
            sences.add("MEDICAL");
        }
        sences.add("ChronicFollowUp");//随访
        sences.add("ChronicGrade");//总体评估
        sences.add("ChronicRiskAssess");//风险评估
        sences.add("ChronicScheme");//管理计划
        sences.add("ChronicManageAssess");//管理评估
        // remove(Object) drops only the first occurrence; the dedupe above leaves at most one
        // MFConsult from the menu.
        if (sences.contains("MFConsult") && QBCAppConfig.is_shirenmin_zuhu) {
            sences.remove("MFConsult");
        }
        // The badge text is the count string itself, so any non-"0" value, numeric or not, makes
        // it visible.
        mQBCMain_Presenter.tddowcount(sences, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                String json = o.toString();
                QBCTodocountBean mQBCTodocountBean = GsonUtils.getGson().fromJson(json, QBCTodocountBean.class);
                String count = "0";
                if (mQBCTodocountBean != null && !StringUtils.isBlank(mQBCTodocountBean.count)) {
                    count = mQBCTodocountBean.count;
                }
                daiban_iv_red_hint.setText(count);
                if (count.equals("0")) {
                    daiban_iv_red_hint.setVisibility(View.GONE);
                } else {
                    daiban_iv_red_hint.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                daiban_iv_red_hint.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Logs the crash text saved under ZJJKCrashHandler, prefixed with the saved versionName, when
     * any is present; nothing is cleared afterwards.
     */
    public void setCW() {
        if (!TextUtils.isEmpty(IM_SharedPreferencesUtils.getString(getContext(), "ZJJKCrashHandler", ""))) {
            Log.e("ZJJKCrashHandler", IM_SharedPreferencesUtils.getString(getContext(), "versionName", "") + "\n" + IM_SharedPreferencesUtils.getString(getContext(), "ZJJKCrashHandler", ""));
        }
    }
    /**
     * Installs the web-page bridge for soundRecorder and getSystemData calls, prepares the shared
     * recorder, wires the recording bar's close button to stop, and, when hashulimenu allows,
     * shows the dial entry and resumes any order still in progress for this user.
     */
    public void initaudio() {
        QBCImSingleBean.getInstance().setMainJsInterface(new QBCImSingleBean.MainJsInterface() {
            @Override
            public void MainJsInterface(String type, String param, Activity curActivity) {
                // The bridge acts only when called from a QBCBroserActivity with a WebView
                // manager; that manager becomes the target of every later callback from this
                // fragment.
                if (((QBCBroserActivity) curActivity) != null && ((QBCBroserActivity) curActivity).webViewManager != null) {
                    webViewManager = ((QBCBroserActivity) curActivity).webViewManager;
                    if (type.equals("soundRecorder")) {
                        soundRecorderModel = GsonUtils.getGson().fromJson(param, SoundRecorderModel.class);
                        getSoundRecorder(soundRecorderModel);
                    }
                    if (type.equals("getSystemData")) {
                        getSystemDataModel = GsonUtils.getGson().fromJson(param, GetSystemDataModel.class);
                        getSystemData(getSystemDataModel);
                    }
                }
            }
        });
        // mAudioRecorder is static; it is created here when absent and released in onDestroy.
        // Each instance stamps it with its own id and listener below.
        if (mAudioRecorder == null) {
            // Built with this fragment's activity only when no recorder exists; an existing one
            // from another instance is reused and re-stamped below.
            mAudioRecorder = new AudioRecorderHideView(getActivity());
        }
        //设置本页面的随机标识
        mAudioRecorder.setCustomId(mRandomFlagId);
        LogUtil.e("mRandomFlagId:" + mRandomFlagId);
        // onFinish checks the random id because the recorder is shared between instances; the
        // other three callbacks only log.
        mAudioRecorder.setAudioFinishRecorderListener(new AudioRecorderHideView.AudioFinishRecorderListener() {
            @Override
            public void onFinish(String orderId, String randomFlagId) {
                LogUtil.e("--- WebOutShowBarActivity 录音真正结束，最后一段上传完毕");
                //只处理本页面发起的录音
                if (mRandomFlagId.equals(randomFlagId)) {
                    EventBus.getDefault().postSticky(new SendHomeEndRecEvent(orderId, false, 0, 0));
                }
            }
            @Override
            public void record10(String fileName, String orderId) {
                LogUtil.e("分段的名称：" + fileName);
                LogUtil.e("--- WebOutShowBarActivity record10 录音自动结束,orderId = " + orderId
                        + ",audioFileName = " + audioFileName);
            }
            @Override
            public void recording(String fileName, String orderId) {
                LogUtil.e("--- WebOutShowBarActivity recording 录音进行中,orderId = " + orderId
                        + ",audioFileName = " + audioFileName);
            }
            @Override
            public void stopRecord(String fileName, String orderId) {
                LogUtil.e("--- WebOutShowBarActivity stopRecord 主动结束,orderId = " + orderId
                        + ",audioFileName = " + audioFileName);
            }
        });
        TextView contentText_close = (TextView) mRemovableView.findViewById(R.id.contentText_close);
        contentText_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through the event bus so the close button stops recording through
                // StartLuyin, the same path as the page's stop action.
                EventBus.getDefault().post(new QBCEvent.StartLuyin("", "0"));
            }
        });
        // The same hashulimenu check also adds MEDICAL to the to-do scenes in getDaiban.
        if (QBCAppConfig.hashulimenu(getActivity())) {
            kefuly.setVisibility(View.VISIBLE);
            final QBCsaveTravelBody mQBCsaveTravelmBody = new QBCsaveTravelBody();
            mQBCsaveTravelmBody.uid = QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getUid();
            mQBCMain_Presenter.getUserProgressOrder(mQBCsaveTravelmBody, new SubscriberNetWork<Object>() {
                @Override
                public void showNetResult(Object o) throws JSONException {
                    String json = o.toString();
                    QBCuserProgressBean mQBCuserProgressBean = GsonUtils.getGson().fromJson(json, QBCuserProgressBean.class);
                    if (mQBCuserProgressBean != null) {
                        // Resumes whatever the server reports as unfinished: audioFlag "1"
                        // restarts recording, travelFlag "1" resumes the outbound trip and "2" the
                        // return trip, all for the same orderId.
                        if (mQBCuserProgressBean.audioFlag.equals("1")) {
                            home_startluyin(mQBCuserProgressBean.orderId);
                        }
                        if (mQBCuserProgressBean.travelFlag.equals("1")) {
                            gowithLocation(mQBCuserProgressBean.orderId);
                        }
                        if (mQBCuserProgressBean.travelFlag.equals("2")) {
                            backwithLocation(mQBCuserProgressBean.orderId);
                        }
                    }
                }
                @Override
                public void showErrorInfo(String errorInfo) {

                }
            });
        }
    }
    /**
     * Marks an outbound trip: stores module "4", operation "1" and the order number as the
     * GPS-going info that onLocationChanged reads. With the GPS provider off it opens location
     * settings with request code 719 so onActivityResult can continue; otherwise it asks for
     * location permissions now, and permissionsGpsListener starts tracking when both are granted.
     */
    public void gowithLocation(String orderId) {
        OperateLogModel logModel = new OperateLogModel();
        logModel.setModule("4");
        logModel.setOperationDesc("1");
        logModel.setOrderNo(orderId);
        // Saved before the permission step so tracking started later reads the right order and
        // direction.
        MySpManger.saveGPSGoingInfo(getActivity(), FastJsonUtil.toJsonObject(logModel));
        //GPS开启
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // Settings are opened from the current foreground activity, so the result reaches that
        // activity; Quanxian lets it forward the code here.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            ToastUtil.showMessage("请开启定位服务");
            // 转到手机设置界面，用户设置GPS
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            QBCApplicationHelper.getInstance().currentActivity().startActivityForResult(intent, 719);
        } else {
            mPermissionDescribe = "开启Gps定位";
            String content = "请打开手机的gps的开关，具体操作步骤如下：" + "\n" + "第一步：拉下任务栏" +
                    "，手指在手机桌面往下滑动，拉下任务栏。" + "\n" +
                    "第二步：找到定位服务" + "，找到任务栏中的定位服务。" +
                    "\n" + "第三步：打开定位服务" + "，右滑小图标，打开定位服务。";
            PermissionUtil.dexterMultipleCheckByCustom(QBCApplicationHelper.getInstance().currentActivity(), permissionsGpsListener,
                    mPermissionDescribe, content, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }
    /**
     * Return-trip twin of gowithLocation: operation "2", request code 720 and
     * permissionsGpsListenerback. The operation value later becomes travelFlag in each uploaded
     * batch.
     */
    public void backwithLocation(String orderId) {
        OperateLogModel logModel = new OperateLogModel();
        logModel.setModule("4");
        logModel.setOperationDesc("2");
        logModel.setOrderNo(orderId);
        MySpManger.saveGPSGoingInfo(getActivity(), FastJsonUtil.toJsonObject(logModel));
        //GPS开启
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            ToastUtil.showMessage("请开启定位服务");
            // 转到手机设置界面，用户设置GPS
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            QBCApplicationHelper.getInstance().currentActivity().startActivityForResult(intent, 720);
        } else {
            mPermissionDescribe = "开启Gps定位";
            String content = "请打开手机的gps的开关，具体操作步骤如下：" + "\n" + "第一步：拉下任务栏" +
                    "，手指在手机桌面往下滑动，拉下任务栏。" + "\n" +
                    "第二步：找到定位服务" + "，找到任务栏中的定位服务。" +
                    "\n" + "第三步：打开定位服务" + "，右滑小图标，打开定位服务。";
            PermissionUtil.dexterMultipleCheckByCustom(QBCApplicationHelper.getInstance().currentActivity(), permissionsGpsListenerback,
                    mPermissionDescribe, content, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }
    /**
     * Handles the page's getSystemData request by valueKey, answering through the page callback
     * where one is given. In a callback such as fn(#) the '#' is replaced by the value, usually as
     * a quoted JavaScript string, and the result is run in the WebView. A blank key returns at
     * once and unknown keys are ignored.
     */
    public void getSystemData(GetSystemDataModel getSystemDataModel) {
        String valueKey = getSystemDataModel.getValueKey();
        String callback = getSystemDataModel.getCallback();
        if (com.hbzjjkinfo.unifiedplatform.utils.StringUtils.isEmptyWithNullStr(valueKey)) {
            return;
        }
        if ("deviceUDID".equals(valueKey)) {
            mGetSystemDataCallbacks = com.hbzjjkinfo.unifiedplatform.utils.StringUtils.processNullStr(callback);
            // The MAC address without colons serves as the device id; toJsStringLiteral quotes it,
            // so fn(#) becomes fn('001122aabbcc').
            String deviceId = DeviceUtils.getMacWithNoColon(getActivity());// 设备的唯一id
            if (!com.hbzjjkinfo.unifiedplatform.utils.StringUtils.isEmptyWithNullStr(mGetSystemDataCallbacks)) {
                // 用参数替换回调中的#
                String replaceCallBacks = mGetSystemDataCallbacks;
                if (mGetSystemDataCallbacks.contains("#")) {
                    replaceCallBacks = mGetSystemDataCallbacks.replace("#", toJsStringLiteral(deviceId));
                }
                doHadParamsCallMethod(replaceCallBacks);
            }
        } else if ("LocationCordinate".equals(valueKey)
                || "LocationCoordinate".equals(valueKey)) {
            //开始持续定位
            mStartLocationCallbacks = com.hbzjjkinfo.unifiedplatform.utils.StringUtils.processNullStr(callback);
            // Both spellings of the key are accepted; fileName carries the order number for the
            // trip.
            gowithLocation(com.hbzjjkinfo.unifiedplatform.utils.StringUtils.processNullStr(getSystemDataModel.getFileName()));
        } else if ("LocationEndGoCoordinate".equals(valueKey)) {
            mStartLocationCallbacks = com.hbzjjkinfo.unifiedplatform.utils.StringUtils.processNullStr(callback);
            backwithLocation(com.hbzjjkinfo.unifiedplatform.utils.StringUtils.processNullStr(getSystemDataModel.getFileName()));
        } else if ("StopUserContinuousLocation".equals(valueKey) || "LocationEndGoBackCoordinate".equals(valueKey)) {
            // The stop callback gets a bare 1 instead of a quoted string; then the GPS-going info
            // is cleared and location updates stop, with any exception from removeUpdates ignored.
            mStopLocationCallbacks = com.hbzjjkinfo.unifiedplatform.utils.StringUtils.processNullStr(callback);
            if (!com.hbzjjkinfo.unifiedplatform.utils.StringUtils.isEmptyWithNullStr(mStopLocationCallbacks)) {
                // 用参数替换回调中的#
                String replaceCallBacks = mStopLocationCallbacks;
                if (mStopLocationCallbacks.contains("#")) {
                    replaceCallBacks = mStopLocationCallbacks.replace("#", "1");
                }
                String finalReplaceCallBacks = replaceCallBacks;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        doHadParamsCallMethod(finalReplaceCallBacks);
                    }
                });
            }
            MySpManger.saveGPSGoingInfo(getActivity(), "");
            try {
                mLocationManager.removeUpdates(this);
            } catch (Exception e) {

            }
        } else if (valueKey.contains("UserDefault_")) {
            // UserDefault_ keys read values the page saved in the H5 SharedPreferences file,
            // defaulting to an empty string.
            String getVaule = (String) com.hbzjjkinfo.unifiedplatform.utils.SPUtils.get(getActivity(), SConstant.File_H5SaveInfo, valueKey, "");
            if (!com.hbzjjkinfo.unifiedplatform.utils.StringUtils.isEmptyWithNullStr(callback)) {
                String replaceCallBacks = callback;
                if (callback.contains("#")) {
                    replaceCallBacks = callback.replace("#", toJsStringLiteral(getVaule));
                }
                doHadParamsCallMethod(replaceCallBacks);
            }
        } else if ("WXUserInfo".equals(valueKey)) { //调用微信登录授权
            // The callback is kept until StartWx delivers the openid; the installed-app check uses
            // the package named in the call and shows a toast when it is absent.
            mWxCallbacks = com.hbzjjkinfo.unifiedplatform.utils.StringUtils.processNullStr(callback);
            if (CommonMethod.isInstallApp(getActivity(), "com.tencent.mm")) {
                WinXinPay winXinPay = new WinXinPay(getActivity());
                winXinPay.loginByWeiXin();
            } else {
                ToastUtil.showMessage("请先安装微信");
            }
        }
    }
    /**
     * 回调返回 requestCode
     * &&
     * 回调参数resultCode
     * &&
     * 回调参数 data
     **/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.e("----WebOutShowBarActivity--onActivityResult 回调方法 ----");
        // Codes 719 and 720 come back from the settings screen opened by gowithLocation and
        // backwithLocation, or arrive through the Quanxian event. If GPS is now on, the matching
        // permission listener is used; otherwise a toast says location cannot be used.
        switch (requestCode) {
            case 719:
            case 720:
                LogUtil.e("HomeActivity 开启gps操作 返回");
                //GPS开启
                LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    mPermissionDescribe = "开启Gps定位";
                    String content = "请打开手机的gps的开关，具体操作步骤如下：" + "\n" + "第一步：拉下任务栏" +
                            "，手指在手机桌面往下滑动，拉下任务栏。" + "\n" +
                            "第二步：找到定位服务" + "，找到任务栏中的定位服务。" +
                            "\n" + "第三步：打开定位服务" + "，右滑小图标，打开定位服务。";
                    if (requestCode == 719) {
                        PermissionUtil.dexterMultipleCheckByCustom(QBCApplicationHelper.getInstance().currentActivity(), permissionsGpsListener,
                                mPermissionDescribe, content, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
                    }
                    if (requestCode == 720) {
                        PermissionUtil.dexterMultipleCheckByCustom(QBCApplicationHelper.getInstance().currentActivity(), permissionsGpsListenerback,
                                mPermissionDescribe, content, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
                    }
                } else {
                    ToastUtil.showMessage("未开启定位服务，应用无法使用相关位置信息");
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Quanxian(QBCEvent.Quanxian event) {
        // The event message must be a number; it is passed as both request and result code, so 719
        // or 720 re-runs the GPS continuation, and a non-numeric message throws
        // NumberFormatException.
        int code=Integer.parseInt(event.msg);
        onActivityResult(code,code,null);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StartWx(QBCEvent.StartWx event) {
        // Answers the callback stored by the WXUserInfo request with the openid as a quoted
        // string; a blank stored callback does nothing.
        String openid = event.msg;
        /**
         * 微信登录成功后执行回调
         */
        if (!com.hbzjjkinfo.unifiedplatform.utils.StringUtils.isEmptyWithNullStr(mWxCallbacks)) {
            String replaceCallBacks = mWxCallbacks;
            if (mWxCallbacks.contains("#")) {
                replaceCallBacks = mWxCallbacks.replace("#", toJsStringLiteral(openid));
            }
            doHadParamsCallMethod(replaceCallBacks);
        }
    }
    /**
     * Page callbacks for the end and start of recording; set by the soundRecorder stop and start
     * actions and kept for later events.
     */
    String mAudioRecordOverCallbacks = "";
    String mAudioRecordStartCallbacks = "";//开始录音回调
    /**
     * Static, so it is shared by every instance of this fragment; onDestroy releases it.
     */
    private static AudioRecorderHideView mAudioRecorder;
    /**
     * Order number used as the recording file name; set by home_startluyin and by the upload path.
     */
    String audioFileName = "";
    String mPlayRemotePath = "";
    String mUploadAudioCallbacks = "";
    String mPermissionDescribe = "";
    /**
     * Elapsed recording time in ms, advanced 1000 per StartLuyin tick and reset on stop and in
     * onDestroy.
     */
    long diff=0;
    /**
     * True while recording; blocks a second start.
     */
    boolean isluyin=false;
    /**
     * Recording state driven by type: "0" stops, "1" starts, "2" is a one-second tick. Start shows
     * the bar, starts NotificationGPSService and records into audioFileName; stop hides the bar
     * and stops the service and the recorder. Both answer their page callback with '1'. Example:
     * three ticks after a start give diff 3000. Requires initaudio to have created the shared
     * recorder.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StartLuyin(QBCEvent.StartLuyin event) {
        if (mRemovableView != null) {
            String type = event.getType();
            String msg = event.getMsg();
            if (type.equals("0")) {
                diff=0;
                mRemovableView.setVisibility(View.GONE);
                Intent stopService = new Intent(getActivity(), NotificationGPSService.class);
                getActivity().stopService(stopService);
                mAudioRecorder.setStopAudio(false);
                isluyin=false;
                if (!com.hbzjjkinfo.unifiedplatform.utils.StringUtils.isEmptyWithNullStr(mAudioRecordOverCallbacks)) {
                    String replaceCallBacks = mAudioRecordOverCallbacks;
                    if (mAudioRecordOverCallbacks.contains("#")) {
                        replaceCallBacks = mAudioRecordOverCallbacks.replace("#", "'1'");
                    }
                    doHadParamsCallMethod(replaceCallBacks);
                }
            }
            if (type.equals("1")) {
                // A second start while recording returns before any service, recorder or callback
                // call.
                if (isluyin){
                    return;
                }
                mRemovableView.setVisibility(View.VISIBLE);
                Intent startService = new Intent(getActivity(), NotificationGPSService.class);
                getActivity().startService(startService);
                mAudioRecorder.setStartAudio(audioFileName, false);
                isluyin=true;
                if (!com.hbzjjkinfo.unifiedplatform.utils.StringUtils.isEmptyWithNullStr(mAudioRecordStartCallbacks)) {
                    String replaceCallBacks = mAudioRecordStartCallbacks;
                    if (mAudioRecordStartCallbacks.contains("#")) {
                        replaceCallBacks = mAudioRecordStartCallbacks.replace("#", "'1'");
                    }
                    doHadParamsCallMethod(replaceCallBacks);
                }
            }
            if (type.equals("2")) {
                // Each tick adds 1000 ms; the display is updated only once diff is positive.
                diff += 1000;
                TextView contentText_time = (TextView) mRemovableView.findViewById(R.id.contentText_time);
                if (diff > 0) {
                    contentText_time.setText(DateUtils.formatLongToTimeStr_new(diff));
                }
            }
        }
    }
    /**
     * Runs a JavaScript snippet in the captured page by loading it as a javascript: URL; without a
     * captured webViewManager it only logs. Example: done('1') becomes javascript:done('1').
     */
    public void doHadParamsCallMethod(String replaceCallBacks) {
        LogUtil.e("---  - WebInnerFragment --doHadParamsCallMethod");
        String doMethodName = "javascript:" + replaceCallBacks;
        if (webViewManager != null) {
            webViewManager.loadUrl(doMethodName);
        }
        LogUtil.e("---WebInnerFragment 片段触发--replaceCallBacks的回调函数：" + doMethodName);
    }
    private static String toJsStringLiteral(String value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length() + 2);
        sb.append('\'');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '<': sb.append("\\x3c"); break;
                case '\u2028': sb.append("\\x20\\x28".length() > 0 ? "\\u2028" : ""); break;
                case '\u2029': sb.append("\\u2029"); break;
                default:
                    // Covers the remaining control characters, e.g. 0x1f becomes \x1f with two
                    // lowercase hex digits.
                    if (c < 0x20) {
                        sb.append(String.format("\\x%02x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        sb.append('\'');
        return sb.toString();
    }
    /**
     * Substitutes the quoted replaceStr for '#' and runs the callback on the UI thread after
     * closing any progress dialog; a blank callback does nothing.
     */
    public void setHKRecorderCallBack(String callbackStr, final String replaceStr) {
        if (com.hbzjjkinfo.unifiedplatform.utils.StringUtils.isEmptyWithNullStr(callbackStr)) {
            return;
        }
        // 用参数替换回调中的#
        String replaceCallBacks = callbackStr;
        if (callbackStr.contains("#")) {
            replaceCallBacks = callbackStr.replace("#", toJsStringLiteral(replaceStr));
        }
        final String finalReplaceCallBacks = replaceCallBacks;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
                doHadParamsCallMethod(finalReplaceCallBacks);
            }
        });
    }
    //校验存储权限后，具体的文件上传方法
    private void gotoDealWithUploadFile() {
        // Needs a stored upload request with a callback and a file name, otherwise it returns
        // silently. Both are copied into fields so onEventMainThread can answer after the uploads
        // finish.
        if (mUploadAudioItem == null ||//对象空
                com.hbzjjkinfo.unifiedplatform.utils.StringUtils.isEmptyWithNullStr(mUploadAudioItem.getCallbacks()) //回调为空
        ) return;
        mUploadAudioCallbacks = mUploadAudioItem.getCallbacks();
        audioFileName = mUploadAudioItem.getFileName();
        if (com.hbzjjkinfo.unifiedplatform.utils.StringUtils.isEmptyWithNullStr(audioFileName)) return;
        // uploadAudioBatch reports the number of files to send through onPassTotalCount or onPass,
        // and finished files through sticky fill events that onEventMainThread counts against
        // mNeedFillCount.
        mAudioRecorder.uploadAudioBatch(audioFileName, new AudioRecorderHideView.AudioUploadFinishListener() {
            @Override
            public void onFinish(String orderId, String recId, String randomFlagId, int doNum) {
                EventBus.getDefault().postSticky(new SendHomeEndRecEvent(orderId, true, mNeedFillCount, doNum));
            }
            @Override
            public void onPass(int needFillCount, String randomFlagId, final String orderId, final int doFileNum) {
                // onPass stores the expected count and reports one finished file as a sticky
                // event.
                mNeedFillCount = needFillCount;
                EventBus.getDefault().postSticky(new SendHomeEndRecEvent(orderId, true, mNeedFillCount, doFileNum));
            }
            @Override
            public void onPassTotalCount(int needFillCount, String randomFlagId, final String orderId) {
                mNeedFillCount = needFillCount;
            }
        });
    }
    /**
     * 统计已完成补传的文件个数
     */
    private int mTotalDoFillNum = 0;
    /**
     * Expected number of re-uploaded files for the current batch; set by the upload listener and
     * reset together with mTotalDoFillNum once the batch callback fires.
     */
    private int mNeedFillCount;
    //--------发送到首页的事件总线---------
    @Subscribe(sticky = true)
    public void onEventMainThread(SendHomeEndRecEvent event) {
        // Sticky with the default posting thread, so it runs on the poster's thread;
        // setAudioCallbacks therefore switches to the UI thread. Fill events raise the done count
        // and answer the upload callback only when it equals the expected count, e.g. expected 3
        // answers on the third event. Other events answer the recording-over callback. Both
        // answers carry every file stored for the order.
        if (event != null) {
            String jsonStr = RecorderDaoUtils.getAllFileByOrderId(event.orderId);
            if (event.fillFileFlag) {//补传文件的回调
                mTotalDoFillNum++;
                if (mNeedFillCount == mTotalDoFillNum) {
                    setAudioCallbacks(jsonStr, mUploadAudioCallbacks, event.orderId);
                    mNeedFillCount = 0;
                    mTotalDoFillNum = 0;
                }
            } else {//结束录音的回调
                setAudioCallbacks(jsonStr, mAudioRecordOverCallbacks, event.orderId);
            }
        }
        // Removing the sticky event keeps it from being delivered again when a subscriber
        // registers later.
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * 设置声音返回时数据
     *
     * @param jsonStr      json 字符串
     * @param callbackStr  回调
     * @param orderId      订单唯一号
     */
    private void setAudioCallbacks(String jsonStr, String callbackStr, String orderId) {
        // '#' is replaced only when jsonStr is non-empty; otherwise the callback runs with '#'
        // left in place.
        String replaceCallBacks = callbackStr;
        LogUtil.e("WebOutShowBarActivity setAudioCallbacks 查询订单号orderId = " + orderId
                + " 对应的所有数据库数据 jsonStr = " + jsonStr);
        // 用参数替换回调中的#
        if (callbackStr.contains("#")
                && !com.hbzjjkinfo.unifiedplatform.utils.StringUtils.isEmptyWithNullStr(jsonStr)
        ) {
            replaceCallBacks = callbackStr.replace("#", toJsStringLiteral(jsonStr));
        }
        final String finalReplaceCallBacks = replaceCallBacks;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                doHadParamsCallMethod(finalReplaceCallBacks);
            }
        });
    }
    /**
     * Keeps orderId as the file name and asks for storage and microphone access;
     * permissionsAudioRecordListener starts recording only when all three are granted and the
     * order id is not blank.
     */
    public void home_startluyin(String orderId) {
        audioFileName = orderId;
        mPermissionDescribe = "存储、麦克风";
        String content = "请授权手机的录音权限给本应用“全病程服务”" +
                "，具体操作步骤如下：" +
                "\n第一步：点击应用设置" +
                "，点击打开设置菜单的应用设置。" +
                "\n第二步：点击授权管理" +
                "，点击选择应用设置菜单的授权管理。" +
                "\n第三步：点击应用权限管理" +
                "，点击打开界面内的应用权限管理。" +
                "\n第四步：点击权限管理" +
                "，点击打开界面上方的权限管理。" +
                "\n第五步：找到录音权限" +
                "，找到安卓系统手机的录音权限。";
        PermissionUtil.dexterMultipleCheckByCustom(QBCApplicationHelper.getInstance().currentActivity(), permissionsAudioRecordListener, mPermissionDescribe, content,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
    }
    /**
     * The start goes through a StartLuyin event, so it passes the isluyin guard there like every
     * other start.
     */
    private MultiplePermissionsListener permissionsAudioRecordListener = new MultiplePermissionsListener() {
        @Override
        public void onPermissionsChecked(MultiplePermissionsReport report) {
            if (report.areAllPermissionsGranted()) {
                if (StringUtils.isBlank(audioFileName)) {
                    ToastUtil.showMessage("订单编号不能为空");
                } else {
                    //开始录音
                    EventBus.getDefault().post(new QBCEvent.StartLuyin("", "1"));
                }
            }
        }
        @Override
        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
            LogUtil.e("onPermissionRationale", "无授权&&非第一次授权&&非勾选“不再提醒” 时会打开。");
            LogUtil.e("WebOutShowBarActivity 录制音频权限申请的监听 permissionsAudioRecordListener  onPermissionRationaleShouldBeShown");
            PermissionUtil.onPermissionRationaleShouldBeShown(QBCApplicationHelper.getInstance().currentActivity(), token,
                    "应用需要" + mPermissionDescribe + "权限,请开启");
        }
    };
    /**
     * Outbound and return listeners have the same body: answer the start-location callback with
     * '1' and call getLocation. Which trip is tracked depends on the GPS-going info saved before
     * the request.
     */
    private MultiplePermissionsListener permissionsGpsListener = new MultiplePermissionsListener() {
        @Override
        public void onPermissionsChecked(MultiplePermissionsReport report) {
            if (report.areAllPermissionsGranted()) {
                //在成功的时候执行回调
                if (!com.hbzjjkinfo.unifiedplatform.utils.StringUtils.isEmptyWithNullStr(mStartLocationCallbacks)) {
                    String replaceCallBacks = mStartLocationCallbacks;
                    if (mStartLocationCallbacks.contains("#")) {
                        replaceCallBacks = mStartLocationCallbacks.replace("#", "'1'");
                    }
                    String finalReplaceCallBacks = replaceCallBacks;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            doHadParamsCallMethod(finalReplaceCallBacks);
                        }
                    });
                }
                //开启定位
                getLocation();
                LogUtil.e("WebOutShowBarActivity gps权限申请的监听 permissionsGpsListener  onPermissionsChecked, true = report.areAllPermissionsGranted()");
            }

        }

        @Override
        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
            LogUtil.e("onPermissionRationale", "无授权&&非第一次授权&&非勾选“不再提醒” 时会打开。");
            PermissionUtil.onPermissionRationaleShouldBeShown(QBCApplicationHelper.getInstance().currentActivity(), token,
                    "应用需要" + mPermissionDescribe + "权限,请开启");
        }
    };
    /**
     * Used on the request-code 720 paths; its body matches permissionsGpsListener.
     */
    private MultiplePermissionsListener permissionsGpsListenerback = new MultiplePermissionsListener() {
        @Override
        public void onPermissionsChecked(MultiplePermissionsReport report) {
            if (report.areAllPermissionsGranted()) {
                //在成功的时候执行回调
                if (!com.hbzjjkinfo.unifiedplatform.utils.StringUtils.isEmptyWithNullStr(mStartLocationCallbacks)) {
                    String replaceCallBacks = mStartLocationCallbacks;
                    if (mStartLocationCallbacks.contains("#")) {
                        replaceCallBacks = mStartLocationCallbacks.replace("#", "'1'");
                    }
                    String finalReplaceCallBacks = replaceCallBacks;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            doHadParamsCallMethod(finalReplaceCallBacks);
                        }
                    });
                }
                //开启定位
                getLocation();
                LogUtil.e("WebOutShowBarActivity gps权限申请的监听 permissionsGpsListener  onPermissionsChecked, true = report.areAllPermissionsGranted()");
            }

        }

        @Override
        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
            LogUtil.e("onPermissionRationale", "无授权&&非第一次授权&&非勾选“不再提醒” 时会打开。");
            PermissionUtil.onPermissionRationaleShouldBeShown(QBCApplicationHelper.getInstance().currentActivity(), token,
                    "应用需要" + mPermissionDescribe + "权限,请开启");
        }
    };
    /**
     * Storage check before an upload; only the granted case reaches gotoDealWithUploadFile, a
     * denial is logged.
     */
    private MultiplePermissionsListener upLoadFileListener = new MultiplePermissionsListener() {
        @Override
        public void onPermissionsChecked(MultiplePermissionsReport report) {
            if (report.areAllPermissionsGranted()) {
                gotoDealWithUploadFile();
            } else {
                LogUtil.e("--- WebOutShowBarActivity upLoadFileListener 权限拒绝状态");
            }
        }
        @Override
        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
                                                       PermissionToken token) {
            LogUtil.e("onPermissionRationale", "无授权&&非第一次授权&&非勾选“不再提醒” 时会打开。");
            PermissionUtil.onPermissionRationaleShouldBeShown(QBCApplicationHelper.getInstance().currentActivity(), token,
                    "应用需要" + mPermissionDescribe + "权限,请开启");
        }
    };
    /**
     * Last uploadAudio request, read by gotoDealWithUploadFile after the storage permission
     * result.
     */
    private SoundRecorderModel mUploadAudioItem;//上传文件对象
    /**
     * Dispatches the page's soundRecorder actions. start and stop keep non-blank callbacks for
     * later, and stop goes through StartLuyin type "0". playAudio plays a remote path through
     * MediaManager, stopAudio only logs, cacheExistsAtFileName and getSoundRecList answer from
     * RecorderDaoUtils, and uploadAudio asks for storage access before gotoDealWithUploadFile. A
     * blank action returns at once.
     */
    public void getSoundRecorder(SoundRecorderModel soundRecorderModel) {
        String action = soundRecorderModel.getAction();
        if (com.hbzjjkinfo.unifiedplatform.utils.StringUtils.isEmptyWithNullStr(action)) {
            return;
        }
        switch (action) {
            case "start":
                if (!com.hbzjjkinfo.unifiedplatform.utils.StringUtils.isEmptyWithNullStr(soundRecorderModel.getCallbacks())) {
                    mAudioRecordStartCallbacks = soundRecorderModel.getCallbacks();
                }
                home_startluyin(soundRecorderModel.getFileName());
                break;
            case "stop":
                if (!com.hbzjjkinfo.unifiedplatform.utils.StringUtils.isEmptyWithNullStr(soundRecorderModel.getCallbacks())) {
                    mAudioRecordOverCallbacks = soundRecorderModel.getCallbacks();
                }
                EventBus.getDefault().post(new QBCEvent.StartLuyin("", "0"));
                LogUtil.e("WebOutShowBarActivity 结束录音 stop");
                break;
            case "playAudio":
                // An empty path shows a toast and returns; playback failure is only logged.
                mPlayRemotePath = soundRecorderModel.getRemotePath();
                if (com.hbzjjkinfo.unifiedplatform.utils.StringUtils.isEmptyWithNullStr(mPlayRemotePath)) {
                    ToastUtil.showMessage("播放音源地址不能为空");
                    return;
                }
                LogUtil.e("WebOutShowBarActivity 播放音频path = " + mPlayRemotePath);
                boolean playSoundSuccess = MediaManager.playSound(mPlayRemotePath, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        LogUtil.e("--TestAudioMainListActivity  音乐播放完毕 --");
                    }
                });
                if (!playSoundSuccess) {
                    LogUtil.e("-- TestAudioMainListActivity 音乐播放错误，完毕 --");
                }
                break;
            case "stopAudio":
                LogUtil.e("WebOutShowBarActivity 结束录音播放 stopAudio");
                break;
            case "cacheExistsAtFileName":
                if (!com.hbzjjkinfo.unifiedplatform.utils.StringUtils.isEmptyWithNullStr(soundRecorderModel.getCallbacks())) {
                    String mIsExistRecordFileCallbacks = soundRecorderModel.getCallbacks();
                    if (!com.hbzjjkinfo.unifiedplatform.utils.StringUtils.isEmptyWithNullStr(soundRecorderModel.getFileName())) {
                        // Answers with what RecorderDaoUtils reports for the order's stored files,
                        // through setHKRecorderCallBack.
                        String allDataJsonStr = RecorderDaoUtils.checkExistRecordFileByOrderId(soundRecorderModel.getFileName());
                        LogUtil.e("---cacheExistsAtFileName allDataJsonStr = " + allDataJsonStr);
                        setHKRecorderCallBack(mIsExistRecordFileCallbacks, allDataJsonStr);
                    }
                }
                break;
            case "uploadAudio":
                // Stored even when fileName is blank, but the permission request and upload run
                // only with a file name.
                mUploadAudioItem = soundRecorderModel;
                if (!com.hbzjjkinfo.unifiedplatform.utils.StringUtils.isEmptyWithNullStr(soundRecorderModel.getFileName())) {
                    mPermissionDescribe = "存储";
                    PermissionUtil.dexterMultipleCheck(QBCApplicationHelper.getInstance().currentActivity(), upLoadFileListener, mPermissionDescribe,
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
            case "getSoundRecList":
                if (!com.hbzjjkinfo.unifiedplatform.utils.StringUtils.isEmptyWithNullStr(soundRecorderModel.getCallbacks())) {
                    final String getSoundRecListCallbacks = soundRecorderModel.getCallbacks();
                    // From API 23 storage access is a runtime permission, so the list is read
                    // after the grant; earlier versions read it at once. A blank fileName lists
                    // every stored audio file, otherwise only the given order's.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0以上动态
                        mPermissionDescribe = "存储";
                        PermissionUtil.dexterMultipleCheck(QBCApplicationHelper.getInstance().currentActivity(), new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                if (report.areAllPermissionsGranted()) {
                                    String jsonStr;
                                    if (com.hbzjjkinfo.unifiedplatform.utils.StringUtils.isEmptyWithNullStr(soundRecorderModel.getFileName())) {
                                        jsonStr = RecorderDaoUtils.getAllAudioFile();
                                    } else {
                                        jsonStr = RecorderDaoUtils.checkExistRecordFileByOrderId(soundRecorderModel.getFileName());
                                    }
                                    setHKRecorderCallBack(getSoundRecListCallbacks, jsonStr);
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {

                            }
                        }, mPermissionDescribe, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    } else {
                        String jsonStr;
                        if (com.hbzjjkinfo.unifiedplatform.utils.StringUtils.isEmptyWithNullStr(soundRecorderModel.getFileName())) {
                            jsonStr = RecorderDaoUtils.getAllAudioFile();
                        } else {
                            jsonStr = RecorderDaoUtils.checkExistRecordFileByOrderId(soundRecorderModel.getFileName());
                        }
                        setHKRecorderCallBack(getSoundRecListCallbacks, jsonStr);
                    }
                }
                break;
            default:
                break;
        }
    }
    /**
     * Releases what this fragment started: location updates, the recording bar and timer, an
     * active recording, the static recorder reference, and NotificationGPSService. Exceptions are
     * swallowed, e.g. when tracking never started and mLocationManager is null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy: ","onDestroy: ");
        try {
            mLocationManager.removeUpdates(this);
        } catch (Exception e) {

        }
        try {
            if (mAudioRecorder != null) {
                mRemovableView.setVisibility(View.GONE);
                diff=0;
                if (isluyin) {
                    mAudioRecorder.setStopAudio(false);
                }
                // Clearing the static field means the next initaudio, from any instance, builds a
                // new recorder.
                mAudioRecorder = null;
            }
            Intent stopService = new Intent(getActivity(), NotificationGPSService.class);
            getActivity().stopService(stopService);
        }catch (Exception e){

        }
    }
    /**
     * Page callbacks kept between a request and its asynchronous answer: device data, start and
     * stop of location tracking, and the login openid.
     */
    private String mGetSystemDataCallbacks = "";
    private String mStartLocationCallbacks = "";
    private String mStopLocationCallbacks = "";
    private String mWxCallbacks = "";
    /**
     * Starts continuous location updates: haszhongduan is reset so the next fix registers the trip
     * first, the request asks for a fix every 5000 ms with GPS and direction, and any earlier
     * registration is removed first.
     */
    public void getLocation() {
        haszhongduan = false;
        TencentLocationRequest request = TencentLocationRequest.create();
        request.setInterval(5000);//位置变化监听间隔
        request.setRequestLevel(3);
        request.setAllowGPS(true);
        request.setAllowDirection(true);
        request.setIndoorLocationMode(true);
        mLocationManager = TencentLocationManager.getInstance(ContextUtils.getApplicationContext());
        if (mLocationManager != null) {
            try {
                // Removing before requesting keeps a single registration when getLocation runs
                // again for a new trip.
                mLocationManager.removeUpdates(this);
            } catch (Exception e) {
            }
        }
        mLocationManager.requestLocationUpdates(request, this);
    }

    /**
     * Copies each fix into the static Const fields and, while a trip order is saved, reports it.
     * The first fixes after getLocation call getTravelEntity until one succeeds and sets
     * haszhongduan. After that, fixes are buffered as JSON in guijis and sent by saveTravel when
     * the buffer reaches 20, tagged with the order and its operation value. With 5000 ms updates a
     * batch spans about 100 s; the buffer is cleared on success and on failure.
     */
    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        // 位置发生变化
        TencentLocation location = tencentLocation;
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        float radius = location.getAccuracy();
        double altitude = location.getAltitude();
        //获取GPS方向
        float direction = (float) location.getDirection();
        //获取GPS速度
        float speed = location.getSpeed();
        //坐标类型
        String location_str = location.getCoordinateType() + "";

        //存入全局常量
        Const.LONGITUDE = longitude;
        Const.LATITUDE = latitude;
        Const.speed = speed;
        Const.direction = direction;
        Const.altitude = altitude;
        Const.accuracy = radius;
        LocationMsgModel locationMsgModel = new LocationMsgModel();
        String saveLatitudeStr = String.valueOf(Const.LATITUDE);
        String longitudeStr = String.valueOf(Const.LONGITUDE);
        locationMsgModel.setLatitude(saveLatitudeStr);
        locationMsgModel.setLongitude(longitudeStr);

        locationMsgModel.speed = String.valueOf(Const.speed);
        locationMsgModel.direction = String.valueOf(Const.direction);
        locationMsgModel.altitude = String.valueOf(Const.altitude);
        locationMsgModel.accuracy = String.valueOf(Const.accuracy);

        String locationStr = com.hbzjjkinfo.unifiedplatform.utils.GsonUtils.toJsonString(locationMsgModel);
        Log.e("onLocationChanged: ", locationStr);
        String gpsGoingInfostr = MySpManger.getGPSGoingInfo(getActivity());
        // After a stop request the saved info is an empty string, which Gson turns into null, so
        // fixes are no longer reported.
        OperateLogModel gpsGoingInfo = GsonUtils.getGson().fromJson(gpsGoingInfostr, OperateLogModel.class);
        if (gpsGoingInfo != null && !StringUtils.isBlank(gpsGoingInfo.getOrderNo())) {
            if (!haszhongduan) {
                final QBCsaveTravelBody mQBCsaveTravelmBody = new QBCsaveTravelBody();
                mQBCsaveTravelmBody.uid = QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getUid();
                mQBCsaveTravelmBody.latitude = String.valueOf(Const.LATITUDE);
                mQBCsaveTravelmBody.longitude = String.valueOf(Const.LONGITUDE);
                mQBCsaveTravelmBody.orderId = gpsGoingInfo.getOrderNo();
                mQBCMain_Presenter.getTravelEntity(mQBCsaveTravelmBody, new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        haszhongduan = true;
                    }

                    @Override
                    public void showErrorInfo(String errorInfo) {

                    }
                });
            } else {
                guijis.add(locationStr);
                if (guijis.size() == 20) {
                    QBCsaveTravelBody curQBCsaveTravelBody = new QBCsaveTravelBody();
                    curQBCsaveTravelBody.travel = GsonUtils.getGson().toJson(guijis);
                    curQBCsaveTravelBody.orderId = gpsGoingInfo.getOrderNo();
                    // travelFlag carries the stored operation value, "1" for the outbound trip and
                    // "2" for the return trip.
                    curQBCsaveTravelBody.travelFlag = gpsGoingInfo.getOperationDesc();
                    mQBCMain_Presenter.saveTravel(curQBCsaveTravelBody, new SubscriberNetWork<Object>() {
                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            guijis.clear();
                        }

                        @Override
                        public void showErrorInfo(String errorInfo) {
                            ToastUtil.showMessage("轨迹上传失败");
                            guijis.clear();
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }
    /**
     * Buffered location JSON strings for the current trip, uploaded and cleared in batches of 20.
     */
    List<String> guijis = new ArrayList<>();
    /**
     * Set when getTravelEntity succeeds for the current trip; reset by getLocation.
     */
    boolean haszhongduan = false;

}
