/*
 * Settings screen for the signed-in user: it shows the app version and cache size, and routes each
 * settings row to a page, popup or action. The fingerprint-login switch is stored locally as
 * greenDAO FingerBean rows tied to the phone number saved in SharedPreferences, and startFinger
 * reads those rows to decide whether the switch is on. Turning the switch on takes three steps: a
 * successful RxFingerPrinter scan, then the presenter's Sta_ZhiWen request, then a write of a
 * "true" row. Turning it off only writes a "false" row. updateAPP sends the current version to the
 * server and either opens the update dialog or shows an "already latest" toast.
 */
package com.ak.zjjk.zjjkqbc.activity.main.myset;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ak.commonlibrary.config.CommonConfig;
import com.ak.commonlibrary.rxandroid.EventCommonBiz;
import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.SPUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.Index.QBCAppVersionCfgBody;
import com.ak.zjjk.zjjkqbc.activity.Index.QBCCheckUpdateBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCLogin_Presenter;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.third.sqlite.FingerBean;
import com.ak.zjjk.zjjkqbc.third.sqlite.QBCSqliteConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCDataCleanManager;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.ak.zjjk.zjjkqbc.utils.QBCUpdateManager;
import com.github.lazylibrary.util.StringUtils;
import com.greendao.qbcdao.DaoSession;
import com.greendao.qbcdao.FingerBeanDao;
import com.lib.lock.fingerprint.dialog.FingerDialog;
import com.lib.lock.fingerprint.utils.FingerContext;
import com.lib.lock.fingerprint.utils.FingerprintUtil;
import com.zhy.autolayout.AutoRelativeLayout;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.materialdialog.MaterialDialog;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import zwh.com.lib.FPerException;
import zwh.com.lib.IdentificationInfo;
import zwh.com.lib.RxFingerPrinter;

/**
 * 我的设置
 */

public class QBCMySetActivity extends QBCCommonAppCompatActivity {

    TextView banbenhaotv;
    TextView huancuntv;
    AutoRelativeLayout myset_1;
    AutoRelativeLayout myset_2;
    AutoRelativeLayout myset_3;
    AutoRelativeLayout myset_4;
    AutoRelativeLayout myset_5;
    AutoRelativeLayout myset_gengxin;
    TextView xiayibu_tv;
    QBCTitleView title_view;
    AutoRelativeLayout myset_6;
    TextView zwdl_tv;
    /**
     * Session used by startFinger and by the fingerprint switch; it is assigned in initView, so
     * any call to startFinger before that would dereference null.
     */
    DaoSession mDaoSession;

    /**
     * Shows the update dialog when updateAPP finds a newer version; it is created in init.
     */
    private QBCUpdateManager mQBCUpdateManager;
    /**
     * Holds the last version-check response parsed in updateAPP.
     */
    private QBCCheckUpdateBean checkUpdateBean = null;
    QBCMySet_Presenter qbcMySet_presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_qbcmy_ste);
        banbenhaotv = (TextView) findViewById(R.id.banbenhaotv);
        huancuntv = (TextView) findViewById(R.id.huancuntv);
        myset_1 = (AutoRelativeLayout) findViewById(R.id.myset_1);
        myset_2 = (AutoRelativeLayout) findViewById(R.id.myset_2);
        myset_3 = (AutoRelativeLayout) findViewById(R.id.myset_3);
        myset_4 = (AutoRelativeLayout) findViewById(R.id.myset_4);
        myset_5 = (AutoRelativeLayout) findViewById(R.id.myset_5);
        myset_gengxin = (AutoRelativeLayout) findViewById(R.id.myset_gengxin);
        xiayibu_tv = (TextView) findViewById(R.id.xiayibu_tv);
        title_view = (QBCTitleView) findViewById(R.id.title_view);
        myset_6 = (AutoRelativeLayout) findViewById(R.id.myset_6);
        zwdl_tv = (TextView) findViewById(R.id.zwdl_tv);
        // The presenter is built before initCreate so that the listeners set up during
        // initialisation can use it for the fingerprint request.
        qbcMySet_presenter = new QBCMySet_Presenter(this);
        initCreate();

    }

    @Override
    protected void init() {
        // The download callback is empty, so this screen does nothing when the update manager
        // reports back.
        mQBCUpdateManager = new QBCUpdateManager(this, new QBCUpdateManager.DownCallBackInterface() {
            @Override
            public void DownCallBackInterface(String params, Context mContext) {

            }
        });
    }

    @Override
    protected void initView() {
        // The session must be fetched before IS_zhiWen, because startFinger queries it. Any
        // exception is only printed, so the screen still opens and the label keeps its layout
        // text.
        mDaoSession = QBCSqliteConfig.getDaoSession();
        try {
            IS_zhiWen();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // The label shows CommonConfig.versionName, the same value updateAPP() sends to the server.
        banbenhaotv.setText("V" + CommonConfig.versionName);
    }

    /**
     * Verification dialog, built once in initListener and shown from the observer's onStart.
     */
    public FingerDialog dialog = null;
    /**
     * Only created on Android 6.0 (API 23, M) and above; on older versions it stays null.
     */
    public RxFingerPrinter rxFingerPrinter;

    @Override
    protected void initListener() {

        dialog = new FingerDialog(this);
        // Custom dialog content inflated with FingerContext's context; the views taken from it
        // below are captured by the listeners and the observer.
        View rootContent[] = {LayoutInflater.from(FingerContext.getContext()).inflate(R.layout.finger_dialog_icon_info, null)};
        dialog.setCustom(rootContent[0]);
        TextView textCancle, textRetry, textContent;
        ImageView imgFingeer;
        textRetry = (TextView) rootContent[0].findViewById(R.id.text_retry);
        textContent = (TextView) rootContent[0].findViewById(R.id.text_title);
        imgFingeer = (ImageView) rootContent[0].findViewById(R.id.icon_finger);
        textCancle = (TextView) rootContent[0].findViewById(R.id.btn_cancle);
        textCancle.setText("取消");
        // The retry button is hidden, so the dialog offers cancel only; a failed scan keeps the
        // dialog open for another attempt.
        textRetry.setVisibility(View.GONE);
        textContent.setText("请验证指纹");

        textCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling dismisses the dialog and stops, pauses and cancels the printer, so
                // the scan ends along with the dialog.
                dialog.dismiss();
                rxFingerPrinter.stopListening();
                rxFingerPrinter.onPause();
                rxFingerPrinter.setcancle();
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // An existing printer is reused, so repeated initListener calls do not replace it.
            if (rxFingerPrinter == null) {
                rxFingerPrinter = new RxFingerPrinter(this);
            }
        }


        //切换指纹登陆
        myset_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three outcomes. With no hardware support, a toast. If the switch is already on,
                // it is turned off locally with no scan and no server call. If it is off, a scan
                // runs when the system has enrolled fingerprints; otherwise the user is offered
                // the system settings.
                if (FingerprintUtil.supportFingerPrint()) {
                    if (startFinger()) {
                        // SPUtils.get uses old_phone as both the preferences name and the key,
                        // with "" as the default. startFinger looks up the same value, so the
                        // "false" row is written for the phone that the query matches.
                        FingerBean mFingerBean = new FingerBean(null, "123456", "false", (String) SPUtils.get(QBCMySetActivity.this, QBCAppConfig.old_phone, QBCAppConfig.old_phone, ""));
                        mDaoSession.insertOrReplace(mFingerBean);
                        zwdl_tv.setText("关");
                    } else {
                        if (FingerprintUtil.supportAndSysOpenedFingerPrint()) {
                            DisposableObserver<IdentificationInfo> observer = new DisposableObserver<IdentificationInfo>() {
                                @Override
                                protected void onStart() {
                                    if (!dialog.isShowing()) {
                                        dialog.show();
                                        textContent.setText("请验证指纹");
                                    }
                                    rxFingerPrinter.onResume();
                                }

                                @Override
                                public void onComplete() {

                                }

                                @Override
                                public void onNext(IdentificationInfo identificationInfo) {
                                    // A successful scan does not enable the switch by itself. The
                                    // "true" row is written and the label set to "开" only after
                                    // Sta_ZhiWen succeeds. On a request error, only the error
                                    // message is shown and local state is unchanged.
                                    if (identificationInfo.isSuccessful()) {
                                        Toast.makeText(QBCMySetActivity.this, "识别成功", Toast.LENGTH_SHORT).show();
                                        dialog.dismiss();
                                        showProgressDialog();
                                        qbcMySet_presenter.Sta_ZhiWen("123456", new SubscriberNetWork<Object>() {
                                            @Override
                                            public void showErrorInfo(String errorInfo) {
                                                ToastCenterUtils.toastCentershow(errorInfo);
                                                dismissProgressDialog();
                                            }

                                            @Override
                                            public void showNetResult(Object o) throws JSONException {
                                                dismissProgressDialog();
                                                FingerBean mFingerBean = new FingerBean(null, "123456", "true", (String) SPUtils.get(QBCMySetActivity.this, QBCAppConfig.old_phone, QBCAppConfig.old_phone, ""));
                                                mDaoSession.insertOrReplace(mFingerBean);
                                                ToastCenterUtils.toastCentershow(QBCMySetActivity.this, "开启指纹功能");
                                                zwdl_tv.setText("开");
                                            }
                                        });
                                    } else {
                                        // Only exception code 6 gets the temporary-lockout
                                        // message; any other failed match gives no feedback, and
                                        // the dialog stays up.
                                        FPerException exception = identificationInfo.getException();
                                        if (exception != null) {
                                            if (exception.getCode() == 6) {
                                                Toast.makeText(QBCMySetActivity.this, "多次验证失败导致指纹验证短时间内验证失效，请稍后再试", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Toast.makeText(QBCMySetActivity.this, "指纹验证失败，请稍后再试", Toast.LENGTH_SHORT).show();
                                }
                            };
                            // Subscribing starts the scan and triggers onStart above. Each tap
                            // creates a new observer and subscription.
                            rxFingerPrinter.begin().subscribe(observer);
                        } else {
                            final MaterialDialog mMaterialDialog = new MaterialDialog(QBCMySetActivity.this);
                            // Reached when the device has the hardware but no fingerprints
                            // enrolled. The positive button opens the system fingerprint settings
                            // page.
                            mMaterialDialog.setMessage("检测到系统未录入指纹信息，是否手动录入?");
                            mMaterialDialog.setPositiveButton("去设置", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mMaterialDialog.dismiss();
                                    FingerprintUtil.openFingerPrintSettingPage(QBCMySetActivity.this);
                                }
                            });
                            mMaterialDialog.setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mMaterialDialog.dismiss();
                                }
                            });
                            mMaterialDialog.show();
                        }

                    }
                } else {
                    ToastCenterUtils.toastCentershow(QBCMySetActivity.this, "暂不支持该设备实现指纹功能");
                }
            }
        });
        //安全设置
        myset_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QBCMySetAnQuanActivity.toActivityQBCMyAnQuanActivity(QBCMySetActivity.this, QBCMySetAnQuanActivity.class);
            }
        });
        //协议页H5，类型1
        myset_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three protocol rows share the "/protocol" H5 page and differ only in
                // protocolType: myset_4 sends "1", myset_3 sends "3" and myset_5 sends "2".
                Map<String, Object> map = new HashMap<>();
                map.put("protocolType", "1");
                QBCUrlH5Config.toBrowser(QBCMySetActivity.this, "/protocol", map);
            }
        });
        //协议页H5，类型3
        myset_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("protocolType", "3");
                QBCUrlH5Config.toBrowser(QBCMySetActivity.this, "/protocol", map);
            }
        });
        //退出登陆
        xiayibu_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final QBCBasePop mQBCBasePop = new QBCBasePop(QBCMySetActivity.this);
                mQBCBasePop.neirong.setText("是否确定退出登录?");
                mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both logout callbacks are empty, so the server result is ignored.
                        // ForceLogoutEvent is posted right after the request is started, without
                        // waiting for a reply, so the local logout happens even if the request
                        // fails.
                        QBCLogin_Presenter mQBCLogin_Presenter = new QBCLogin_Presenter(QBCMySetActivity.this);
                        mQBCLogin_Presenter.logout(new SubscriberNetWork<Object>() {
                            @Override
                            public void showErrorInfo(String errorInfo) {

                            }

                            @Override
                            public void showNetResult(Object o) throws JSONException {

                            }
                        });
                        mQBCBasePop.dismiss();
                        EventBus.getDefault().post(new EventCommonBiz.ForceLogoutEvent());
                    }
                });
                mQBCBasePop.showPopupWindow();
            }
        });
        //协议页H5，类型2
        myset_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("protocolType", "2");
                QBCUrlH5Config.toBrowser(QBCMySetActivity.this, "/protocol", map);
            }
        });
        //清除缓存
        myset_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final QBCBasePop huancunZJJKPop = new QBCBasePop(QBCMySetActivity.this);
                huancunZJJKPop.neirong.setText("是否清除缓存？");
                huancunZJJKPop.queding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // After clearing, the size is measured again, so the label shows whatever
                        // cache remains rather than a fixed zero.
                        QBCDataCleanManager.clearIntExtCache(QBCMySetActivity.this);
                        huancuntv.setText(QBCDataCleanManager.getCacheSize(QBCMySetActivity.this));
                        huancunZJJKPop.dismiss();
                    }
                });
                huancunZJJKPop.showPopupWindow();
            }
        });
        // The current cache size is shown once, when the listeners are set up.
        huancuntv.setText(QBCDataCleanManager.getCacheSize(this));
        //检查更新
        myset_gengxin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAPP();
            }
        });

    }

    /**
     * Starts whatever class is passed in, with no extras.
     */
    public static void toActivityQBCMySteActivity(@NonNull final Context context,
                                                  @NonNull final Class<?> cls) {
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }

    /**
     * 检查更新
     */
    protected void updateAPP() {
        // The progress dialog is dismissed in both callbacks, so every response or error closes
        // it.
        showProgressDialog();
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap("");
        QBCAppVersionCfgBody mQBCAppVersionCfgBody = new QBCAppVersionCfgBody();
        // The versionCode field of the request is filled with the version name string, the same
        // value that initData shows.
        mQBCAppVersionCfgBody.versionCode = CommonConfig.versionName;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getVersionInfo(mQBCAppVersionCfgBody, headmap);
        // The request runs on the IO scheduler and its result is delivered on the main thread, so
        // the callbacks can touch views.
        httpResultObservable
                .map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(new SubscriberNetWork<Object>() {

                    // A request error is shown to the user with its error message.
                    @Override
                    public void showErrorInfo(String errorInfo) {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow(errorInfo);
                    }

                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        dismissProgressDialog();
                        String datajson = o.toString();
                        // "Already latest" is shown for a blank body, an unparseable or null bean,
                        // a blank status, or status "3". Any other non-blank status, for example
                        // "1", opens the update dialog with the parsed bean.
                        if (!StringUtils.isBlank(datajson)) {
                            checkUpdateBean = GsonUtils.getGson().fromJson(datajson, QBCCheckUpdateBean.class);
                            if (checkUpdateBean != null && !StringUtils.isBlank(checkUpdateBean.getStatus())) {
                                if (!checkUpdateBean.getStatus().equals("3")) {
                                    mQBCUpdateManager.openUpdateDialog(checkUpdateBean);
                                } else {
                                    ToastCenterUtils.toastCentershow("当前已是最新版本");
                                }
                            } else {
                                ToastCenterUtils.toastCentershow("当前已是最新版本");
                            }
                        } else {
                            ToastCenterUtils.toastCentershow("当前已是最新版本");
                        }
                    }
                });
    }

    /**
     * Sets the switch label from startFinger: "开" when on, "关" when off.
     */
    private void IS_zhiWen() {
        if (startFinger()) {
            zwdl_tv.setText("开");
        } else {
            zwdl_tv.setText("关");
        }
    }

    /**
     * 是否打开指纹登陆
     */
    public boolean startFinger() {
        // Selects rows whose Phone equals the saved phone (default "") and whose ShowFinger is the
        // string "true".
        List<FingerBean> fingerBeans = mDaoSession.getFingerBeanDao().queryBuilder().where(FingerBeanDao.Properties.Phone.eq((String) SPUtils.get(QBCMySetActivity.this, QBCAppConfig.old_phone, QBCAppConfig.old_phone, ""))).where(FingerBeanDao.Properties.ShowFinger.eq("true")).list();
        // True only if at least one matching row exists and the device supports fingerprints, so a
        // saved "true" row still reads as off on unsupported hardware.
        return fingerBeans != null && fingerBeans.size() >= 1 && FingerprintUtil.supportFingerPrint();
    }


}
