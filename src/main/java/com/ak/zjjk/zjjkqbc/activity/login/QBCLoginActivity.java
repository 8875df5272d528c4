/*
 * Runs the login screen: a phone number plus either a password or an SMS code, an agreement
 * checkbox, an optional slide-puzzle captcha, and fingerprint login for numbers saved in the local
 * database. Every successful route ends in LoginSuccessTo. It stores the phone and stops on a weak
 * password; otherwise it saves the login bean, gets a token (through grantlogin when tenants can
 * be switched, or straight from the login bean), and loads the user with userget. goMain then
 * fetches the storage setting through getcos, whose success and error callbacks both end in
 * goMain_true, which opens the main activity and finishes this one. Fields shared across callbacks
 * carry the state: loginType, isagree, phone_num, the resend countdown and the fingerprint dialog.
 */
package com.ak.zjjk.zjjkqbc.activity.login;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ak.commonlibrary.config.CommonConfig;
import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.InputMethodUtil;
import com.ak.commonlibrary.utils.JudgeUtil;
import com.ak.commonlibrary.utils.SPUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.QBCAppShortCutUtil;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.QBCHome_Zuhu_Adapter;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMainActivity;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMain_Presenter;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCMYSetMiMaYZmActivity;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.YwqUtils;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;
import com.ak.zjjk.zjjkqbc.config.ReportRequest;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop_one_bt;
import com.ak.zjjk.zjjkqbc.third.cos.QBCCosServiceCfg;
import com.ak.zjjk.zjjkqbc.third.cos.QBCDateUtils;
import com.ak.zjjk.zjjkqbc.third.sqlite.FingerBean;
import com.ak.zjjk.zjjkqbc.third.sqlite.QBCSqliteConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCImmersionBarUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCStrUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCTintUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.myim.QBCImSingleBean;
import com.example.myim.QBCTXYHelper;
import com.github.lazylibrary.util.DataCleanManager;
import com.github.lazylibrary.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.greendao.qbcdao.DaoSession;
import com.greendao.qbcdao.FingerBeanDao;
import com.lib.lock.fingerprint.dialog.FingerDialog;
import com.lib.lock.fingerprint.utils.FingerContext;
import com.lib.lock.fingerprint.utils.FingerprintUtil;
import com.tencent.android.tpush.service.util.SharePrefsUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.drakeet.materialdialog.MaterialDialog;

import org.json.JSONException;
import org.json.JSONObject;

import razerdp.basepopup.BasePopupWindow;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import zwh.com.lib.FPerException;
import zwh.com.lib.IdentificationInfo;
import zwh.com.lib.RxFingerPrinter;

/**
 * 登陆
 * 登陆步骤：
 * 1：登陆，获取token
 * 2：获取cos配置
 */

public class QBCLoginActivity extends QBCCommonAppCompatActivity {

    /**
     * Version label; initView sets it once to "V" plus CommonConfig.versionName.
     */
    private TextView banbenhao;
    /**
     * qieku_tv and zuhuid_tv are bound in initView and configured only by debugSet. Tapping
     * tvSwitchPwd sets loginType 2, the password mode.
     */
    private TextView qieku_tv, zuhuid_tv, tvSwitchPwd;
    /**
     * Tapping this tab sets loginType 1, the SMS-code mode.
     */
    private TextView tvSwitchCode;
    /**
     * Login button. It is also the anchor view for the tenant list popup in LoginSuccessTo.
     */
    private AutoRelativeLayout llConfirm;
    private ImageView iv_phone_hint;
    /**
     * Send-code button. Its text also stores the countdown state, which the phone TextWatcher
     * reads so it does not re-enable the button during a countdown.
     */
    private TextView tvVerification;
    /**
     * Eye icon that toggles masking. showLoginView makes it visible only in password mode.
     */
    private ImageView ivPwdHint;
    /**
     * Shows "忘记密码?" in password mode. In code mode it is still visible but its text is empty.
     */
    private TextView tvForget;
    private EditText etTel;
    /**
     * One field serves for both the code and the password. On every mode switch showLoginView
     * clears it and changes its input type, its maximum length and its masking.
     */
    private EditText etVerification;
    private View viewPwd;
    private View viewCode;
    private TextView app_title;
    /**
     * Null until showFinger runs on API 23 or later, which creates it once and then reuses it.
     */
    public RxFingerPrinter rxFingerPrinter;

    private ImageView iv_agreement_icon;
    /**
     * Starts false on every new instance, so the checkbox must be ticked again before llConfirm
     * lets a login go ahead.
     */
    private boolean isagree = false;//是否同意用户协议
    /**
     * True while the password is shown as plain text. showLoginView resets it to false whenever it
     * enters password mode.
     */
    private boolean isShowpwd = false;
    /**
     * showLoginView treats any value other than 1 as password mode. The default of 2 means the
     * screen opens on the password form.
     */
    private int loginType = 2;// 登录类型 1：手机号验证码 2：手机号密码
    /**
     * Queried by startFinger to find FingerBean rows for the typed phone.
     */
    DaoSession mDaoSession;
    /**
     * Layout that shakes when login is pressed without accepting the agreement.
     */
    private AutoLinearLayout doudongly;
    /**
     * Puzzle shown before a password login when the server flag asks for a captcha.
     */
    BlockPuzzleDialog blockPuzzleDialog;
    /**
     * Puzzle shown before sending an SMS code when the server flag asks for a captcha.
     */
    BlockPuzzleDialog blockPuzzleDialog_yzm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_login);
        //获取DaoSession
        mDaoSession = QBCSqliteConfig.getDaoSession();
        // The host is set up before any request in this screen is built.
        QBCAppConfig.initHost(getApplicationContext());
        // The DaoSession is assigned before this call so that startFinger, reached from the phone
        // field's TextWatcher, has a session to query.
        initCreate();
        // The verification string the solved puzzle returns becomes pwdLogin's first argument.
        blockPuzzleDialog = new BlockPuzzleDialog(this);
        blockPuzzleDialog.setOnResultsListener(new BlockPuzzleDialog.OnResultsListener() {
            @Override
            public void onResultsClick(String captchaVerification) {
                pwdLogin(captchaVerification);
            }
        });
        // Same dialog type with a different callback: the puzzle result goes to sendyzm, which
        // passes it to captchasend.
        blockPuzzleDialog_yzm = new BlockPuzzleDialog(this);
        blockPuzzleDialog_yzm.setOnResultsListener(new BlockPuzzleDialog.OnResultsListener() {
            @Override
            public void onResultsClick(String captchaVerification) {
                sendyzm(captchaVerification);
            }
        });
        QBCImmersionBarUtil.WhitestatusBarfitsSystemWindows_full(this);
        // Any exception from setting the shortcut count to 0 is swallowed, so it cannot stop the
        // screen from opening.
        try {
            QBCAppShortCutUtil.setCount(0, this);
        } catch (Exception e) {

        }

        //清空H5主动开启的应用
        QBCAppConfig.MSG_H5OPENAPP = "";
        // Each visit to the login screen starts with an empty CommonConfig.tenantId.
        CommonConfig.tenantId = "";
    }


    /**
     * Created in init. Every code, login, tenant and user request in this screen goes through it,
     * so it must exist before any click handler fires.
     */
    QBCLogin_Presenter mQBCLogin_Presenter;

    @Override
    protected void init() {
        // Loads the last logged-in phone from prefs, default "". initListener writes this value
        // into etTel, and LoginSuccessTo compares it with the newly typed number.
        phone_num = (String) SPUtils.get(QBCLoginActivity.this, QBCAppConfig.old_phone, QBCAppConfig.old_phone, "");
        // Clears the stored login state and logs out of IM while the login screen is up.
        QBCLoginStates.cleardata(QBCLoginActivity.this);
        QBCTXYHelper.getInstance().doLoginout();
        mQBCLogin_Presenter = new QBCLogin_Presenter(this);
        // Gives the report a fresh action list. The tab switches and the login success callbacks
        // append OPEN actions to it through ReportRequest.addactions.
        ReportRequest.getInstance().actions = new ArrayList<>();
    }

    @Override
    protected void initView() {
        zhiwen_tab = (ImageView) findViewById(R.id.zhiwen_tab);
        app_title = (TextView) findViewById(R.id.app_title);
        // Default title. The app-type checks below may replace it.
        String titlestr = "智慧医疗健康服务平台";
        // QBC_SEY and QBC_SEYPT share one title.
        if (QBCAppConfig.getappType().equals(QBCAppConfig.QBC_SEY) || QBCAppConfig.getappType().equals(QBCAppConfig.QBC_SEYPT)) {
            titlestr = "河北医大二院";
        }
        // This test runs after the previous one, so QBC_XK gets its own fixed text. Every other
        // type keeps the default title.
        if (QBCAppConfig.getappType().equals(QBCAppConfig.QBC_XK)) {
            titlestr = "冀ICP备13015390号-10A";
        }
        app_title.setText(titlestr);
        banbenhao = (TextView) findViewById(R.id.banbenhao);
        banbenhao.setText("V" + CommonConfig.versionName);
        iv_phone_hint = (ImageView) findViewById(R.id.iv_phone_hint);
        // Clearing the text fires the phone TextWatcher, which hides this icon again and disables
        // the send-code button.
        iv_phone_hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清空手机号
                etTel.setText("");
            }
        });
        iv_agreement_icon = (ImageView) findViewById(R.id.iv_agreement_icon);
        doudongly = (AutoLinearLayout) findViewById(R.id.xieyily);
        llConfirm = findViewById(R.id.ll_confirm);
        ivPwdHint = findViewById(R.id.iv_pwd_hint);
        tvForget = findViewById(R.id.tv_forget);
        tvVerification = findViewById(R.id.tv_verification);
        etTel = findViewById(R.id.et_tel);
        etVerification = findViewById(R.id.et_verification);
        qieku_tv = (TextView) findViewById(R.id.tv_debug);
        zuhuid_tv = (TextView) findViewById(R.id.tv_zuhu);
        tvSwitchPwd = findViewById(R.id.tv_switch);
        tvSwitchCode = findViewById(R.id.tv_switch_pws);
        viewPwd = findViewById(R.id.view_pwd);
        viewCode = findViewById(R.id.view_code);
        // Starting sizes give the code tab 16sp. showLoginView overwrites both sizes on every mode
        // switch, so the active tab is always the larger one.
        tvSwitchCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvSwitchPwd.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    }

    @Override
    protected void initData() {
        // Blanks the "listBean_jb" entry kept through SharePrefsUtil.
        SharePrefsUtil.setString(QBCLoginActivity.this, "listBean_jb", "");
        // isagree is false on a fresh instance, so this normally shows the empty grey icon.
        if (isagree) {
            iv_agreement_icon.setImageDrawable(QBCTintUtil.tintDrawable(this, R.mipmap.qbc_login_yuedu, R.color.qbc_main));
        } else {
            iv_agreement_icon.setImageDrawable(QBCTintUtil.tintDrawable(this, R.mipmap.qbc_login_null, R.color.qbc_text_e5));
        }

        // loginType is still 2 here, so the form opens in password mode.
        showLoginView();

    }

    @Override
    protected void initListener() {

        // Opens the change-password screen with mode argument "1"; the same call is used in
        // showsetmima.
        tvForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //忘记密码 跳转到修改密码界面
                QBCMYSetMiMaYZmActivity.toActivityQBCMYSetMiMaActivity(QBCLoginActivity.this, QBCMYSetMiMaYZmActivity.class, "1");
            }
        });
        etTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is INVISIBLE rather than GONE when the trimmed text is empty, so
                // the layout does not shift. Every edit ends in IS_ZhiWen, which rebuilds the
                // fingerprint dialog and rechecks the typed number, except when the early return
                // below is taken.
                if (StringUtils.isEmpty(etTel.getText().toString().trim())) {
                    iv_phone_hint.setVisibility(View.INVISIBLE);
                } else {
                    iv_phone_hint.setVisibility(View.VISIBLE);
                }
                // Only a number that JudgeUtil.isMobile accepts enables the send-code button.
                if (JudgeUtil.isMobile(etTel.getText().toString().trim())) {
                    // While the countdown text "重新获取(n)" is showing, this returns early, leaving
                    // the button disabled; the fingerprint refresh is skipped for that edit too.
                    if (tvVerification.getText().toString().trim() != null && tvVerification.getText().toString().trim().contains("重新获取(")) {
                        return;
                    }
                    tvVerification.setTextColor(ContextCompat.getColor(QBCLoginActivity.this, R.color.qbc_main));
                    tvVerification.setClickable(true);
                } else {
                    tvVerification.setTextColor(ContextCompat.getColor(QBCLoginActivity.this, R.color.text_color_bbb));
                    // An invalid or partial number greys out and disables the send-code button.
                    tvVerification.setClickable(false);
                }
                //刷新指纹
                IS_ZhiWen();
            }
        });
        tvVerification.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Asks getOpenFlag, with captchaType blockPuzzle, whether a puzzle must be solved
                // before the code is sent.
                showProgressDialog();
                Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap("");
                headmap.put("captchaType", "blockPuzzle");
                QBCBaseBody mQBCBaseBody = new QBCBaseBody();
                Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getOpenFlag(mQBCBaseBody, headmap);
                httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onBackpressureDrop()
                        .subscribe(new SubscriberNetWork<Object>() {
                            @Override
                            public void showErrorInfo(String s) {
                                // If the flag request fails, the code is sent without a captcha.
                                // sendyzm shows its own progress dialog and dismisses it when its
                                // request finishes.
                                sendyzm("");
                            }

                            @Override
                            public void showNetResult(Object o) throws JSONException {
                                dismissProgressDialog();
                                String datajson = o.toString();
                                // Lower-casing makes "true", "True" and "TRUE" all open the
                                // puzzle. Any other text, for example "false", sends the code
                                // right away with an empty verification string.
                                if (datajson.trim().toLowerCase().equals("true") || datajson.trim().equals("True")) {
                                    blockPuzzleDialog_yzm.show();
                                } else {
                                    sendyzm("");
                                }

                            }

                        });
            }
        });
        tvSwitchCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The mode is set before showLoginView, which reads it to pick the code layout.
                loginType = 1;
                showLoginView();
                // Each tab switch appends an OPEN action with its own action code and a
                // millisecond timestamp to ReportRequest's list.
                ReportRequest.ReportRequestAction curReportRequestAction = new ReportRequest.ReportRequestAction();
                curReportRequestAction.actionCode = "020010001002001";
                curReportRequestAction.actionName = "验证码登录页面";
                curReportRequestAction.actionType = "OPEN";
                curReportRequestAction.triggerTime = QBCDateUtils.formatCurTime_ymdhmssss();
                ReportRequest.addactions(curReportRequestAction);
            }
        });
        tvSwitchPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switching back to password mode records the matching OPEN action with the
                // password-page code.
                loginType = 2;
                showLoginView();
                ReportRequest.ReportRequestAction curReportRequestAction = new ReportRequest.ReportRequestAction();
                curReportRequestAction.actionCode = "020010001001001";
                curReportRequestAction.actionName = "密码登录页面";
                curReportRequestAction.actionType = "OPEN";
                curReportRequestAction.triggerTime = QBCDateUtils.formatCurTime_ymdhmssss();
                ReportRequest.addactions(curReportRequestAction);
            }
        });
        ivPwdHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isShowpwd holds the state before this tap. False means the password is masked,
                // so this branch reveals it; the flag is flipped only after the change.
                if (!isShowpwd) {
                    //开启
                    ivPwdHint.setImageDrawable(QBCTintUtil.tintDrawable(QBCLoginActivity.this, R.mipmap.qbc_dl_yan_ok, R.color.qbc_main));

                    etVerification.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {

                    //隐藏
                    ivPwdHint.setImageDrawable(QBCTintUtil.tintDrawable(QBCLoginActivity.this, R.mipmap.qbc_dl_yan_off, R.color.qbc_main));
                    etVerification.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                isShowpwd = !isShowpwd;
            }
        });
        iv_agreement_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the agreement flag and redraws the checkbox icon to match.
                isagree = !isagree;
                if (isagree) {
                    iv_agreement_icon.setImageDrawable(QBCTintUtil.tintDrawable(QBCLoginActivity.this, R.mipmap.qbc_login_yuedu, R.color.qbc_main));

                } else {
                    iv_agreement_icon.setImageDrawable(QBCTintUtil.tintDrawable(QBCLoginActivity.this, R.mipmap.qbc_login_null, R.color.qbc_text_e5));
                }
            }
        });
        llConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A login needs the agreement ticked, a non-empty phone, and a code or password
                // that passes the length check for the current loginType.
                if (isagree) {
                    // Only an empty phone is stopped here. Any other text goes on to the server.
                    if (etTel.getText().length() <= 0) {
                        ToastCenterUtils.toastCentershow("手机号不允许为空");
                        // The button is kept clickable after each rejected attempt, so the user
                        // can correct the input and retry.
                        llConfirm.setClickable(true);
                        return;
                    }

                    if (loginType == 1) {
                        // The untrimmed length is checked: "123" is rejected and "1234" passes. In
                        // code mode the 6-character filter caps the upper end.
                        if (etVerification.getText().length() < 4) {
                            ToastCenterUtils.toastCentershow("请输入正确验证码");
                            llConfirm.setClickable(true);
                            return;
                        }
                        login();
                    } else if (loginType == 2) {

                        // The password is trimmed before the check, so "12345" is rejected and
                        // "123456" passes. The 16-character filter from showLoginView sets the
                        // upper limit shown in the message.
                        if (etVerification.getText().toString().trim().length() < 6) {
                            ToastCenterUtils.toastCentershow("请输入6到16位密码！");
                            llConfirm.setClickable(true);
                            return;
                        }
                        // Same captcha-flag check as for sending a code. Here it chooses between
                        // blockPuzzleDialog and a direct pwdLogin("").
                        showProgressDialog();
                        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap("");
                        headmap.put("captchaType", "blockPuzzle");
                        QBCBaseBody mQBCBaseBody = new QBCBaseBody();
                        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getOpenFlag(mQBCBaseBody, headmap);
                        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .onBackpressureDrop()
                                .subscribe(new SubscriberNetWork<Object>() {
                                    @Override
                                    public void showErrorInfo(String s) {
                                        // If the flag request fails, the login goes ahead without
                                        // a captcha. pwdLogin opens its own progress dialog.
                                        pwdLogin("");
                                    }

                                    @Override
                                    public void showNetResult(Object o) throws JSONException {
                                        dismissProgressDialog();
                                        String datajson = o.toString();
                                        if (datajson.trim().toLowerCase().equals("true") || datajson.trim().equals("True")) {
                                            // The puzzle's callback in onCreate calls pwdLogin
                                            // with the verification string once the puzzle is
                                            // solved.
                                            blockPuzzleDialog.show();
                                        } else {
                                            pwdLogin("");
                                        }
                                    }
                                });

                    }
                } else {
                    // Without agreement the button stays enabled, a toast is shown, the keyboard
                    // is hidden and the agreement row is shaken.
                    llConfirm.setClickable(true);
                    ToastCenterUtils.toastCentershow("请阅读并接受用户协议和隐私政策");
                    hideKeyboard();
                    if (doudongly != null) {
                        QBCStrUtil.Shakeview(doudongly);
                    }
                }
            }
        });

        // The send-code button starts disabled until the phone TextWatcher sees a valid mobile
        // number.
        tvVerification.setClickable(false);
        // The watcher is already attached, so filling in the saved number fires it. A valid stored
        // number therefore enables the send-code button and starts the fingerprint check as soon
        // as the screen opens.
        etTel.setText(phone_num);

        //用户协议
        findViewById(R.id.tv_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // protocolType "1" opens the user agreement page on the H5 "/protocol" route.
                Map<String, Object> map = new HashMap<>();
                map.put("protocolType", "1");
                QBCUrlH5Config.toBrowser(QBCLoginActivity.this, "/protocol", map);
            }
        });

        //隐私协议
        findViewById(R.id.tv_yinsiagreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // protocolType "2" opens the privacy policy page on the same route.
                Map<String, Object> map = new HashMap<>();
                map.put("protocolType", "2");
                QBCUrlH5Config.toBrowser(QBCLoginActivity.this, "/protocol", map);
            }
        });

    }

    /**
     * Sends an SMS code for the untrimmed phone text through captchasend. The argument is the
     * puzzle's verification string, or "" when no puzzle was shown. Success starts the resend
     * countdown.
     */
    public void sendyzm(String captchaVerification) {
        showProgressDialog();
        mQBCLogin_Presenter.captchasend(
                etTel.getText().toString(), captchaVerification,
                new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String errorInfo) {
                        // On failure the server's message is shown and the send-code button is
                        // left as it was.
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow(errorInfo);
                    }

                    @Override
                    public void showNetResult(Object s) {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow("验证码发送成功");
                        // appBuildType 1 clears the code field. Types 2, 3 and 4 fill it with the
                        // response's string form. Any other value leaves the field untouched.
                        if (QBCAppConfig.appBuildType == 1) {
                            etVerification.setText("");
                        } else if (QBCAppConfig.appBuildType == 2) {
                            etVerification.setText(s.toString());
                        } else if (QBCAppConfig.appBuildType == 3) {
                            etVerification.setText(s.toString());

                        } else if (QBCAppConfig.appBuildType == 4) {
                            etVerification.setText(s.toString());
                        }
                        // The button is disabled right away, before the first timer tick updates
                        // its text.
                        tvVerification.setTextColor(getResources().getColor(R.color.text_color_bbb));
                        tvVerification.setClickable(false);
                        // countI is reset to 60 and any running timer is cancelled first, so two
                        // timers never count down countI at the same time.
                        countI = 60;//重置可发送秒数
                        if (null != subscriptionInterval && !subscriptionInterval.isUnsubscribed()) {
                            subscriptionInterval.unsubscribe();
                        }
                        // The timer first fires after 1 s and then every second. Trace: tick 1
                        // turns 60 into 59 and shows "重新获取(59)", tick 60 shows "重新获取(0)", and tick
                        // 61 finds 0, restores "重新获取", re-enables the button and unsubscribes. The
                        // lock therefore lasts about 61 seconds.
                        subscriptionInterval = Observable.interval(1, 1, TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .onBackpressureDrop()
                                .subscribe(new Subscriber<Long>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable throwable) {
                                        Log.e("ERROR", "---->登陆页" + throwable.toString());
                                    }

                                    @Override
                                    public void onNext(Long aLong) {
                                        // Exceptions from the UI updates are caught inside onNext,
                                        // so they do not reach onError and do not end the timer.
                                        try {
                                            if (countI <= 0) {
                                                tvVerification.setText("重新获取");
                                                tvVerification.setTextColor(ContextCompat.getColor(QBCLoginActivity.this, R.color.qbc_main));
                                                tvVerification.setClickable(true);
                                                if (null != subscriptionInterval && !subscriptionInterval.isUnsubscribed()) {
                                                    subscriptionInterval.unsubscribe();
                                                }
                                            } else {
                                                countI--;
                                                tvVerification.setText("重新获取(" + countI + ")");
                                                tvVerification.setTextColor(ContextCompat.getColor(QBCLoginActivity.this, R.color.qbc_text_777));
                                                tvVerification.setClickable(false);
                                            }
                                        } catch (Exception mE) {

                                        }
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Passes the error on to SubscriberNetWork's own handling.
                        super.onError(e);
                    }
                });

    }

    /**
     * Kept so that a new successful send, or the final tick, can cancel the running countdown. It
     * stays null until the first code is sent.
     */
    private Subscription subscriptionInterval;//计时器
    /**
     * Seconds left before a code can be sent again. sendyzm resets it to 60 and the timer counts
     * it down.
     */
    private int countI = 60;//发生验证码后的重发控制


    /**
     * Sets up the shared input field and the two tabs for the current loginType. Both branches
     * clear the field, so switching modes discards whatever was typed.
     */
    public void showLoginView() {
        if (loginType == 1) {
            etVerification.setText("");
            tvVerification.setVisibility(View.VISIBLE);
            tvForget.setVisibility(View.INVISIBLE);
            etVerification.setHint("验证码");
            // Code mode accepts digits only, shown unmasked, at most 6 characters.
            etVerification.setInputType(InputType.TYPE_CLASS_NUMBER);
            etVerification.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            etVerification.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            ivPwdHint.setImageDrawable(QBCTintUtil.tintDrawable(QBCLoginActivity.this, R.mipmap.qbc_dl_yan_ok, R.color.qbc_main));
            tvSwitchPwd.setTextColor(getResources().getColor(R.color.text_color_999));
            tvSwitchCode.setTextColor(getResources().getColor(R.color.text_color_333));
            tvSwitchCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvSwitchPwd.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            viewCode.setVisibility(View.VISIBLE);
            viewPwd.setVisibility(View.GONE);
            // tvForget was made INVISIBLE above and is made VISIBLE here with empty text and its
            // paint flags cleared. The final state is a blank, unstyled label that keeps its space
            // in the layout.
            tvForget.setVisibility(View.VISIBLE);
            tvForget.setText("");
            tvForget.setTextColor(getResources().getColor(R.color.text_color_333));
            tvForget.getPaint().setFlags(0);
            // The eye icon is hidden because code text is never masked.
            ivPwdHint.setVisibility(View.GONE);
            tvVerification.setVisibility(View.VISIBLE);
        } else {
            // Any loginType other than 1 gets the password layout.
            etVerification.setText("");
            tvVerification.setVisibility(View.GONE);
            tvForget.setVisibility(View.VISIBLE);
            etVerification.setHint("请输入密码");
            // Password input with masking and a 16-character maximum.
            etVerification.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            etVerification.setTransformationMethod(PasswordTransformationMethod.getInstance());
            etVerification.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
            ivPwdHint.setImageDrawable(QBCTintUtil.tintDrawable(QBCLoginActivity.this, R.mipmap.qbc_dl_yan_off, R.color.qbc_main));
            // Reset so the next eye tap reveals the text, matching the masked field and the "off"
            // icon set just above.
            isShowpwd = false;
            tvSwitchPwd.setTextColor(getResources().getColor(R.color.text_color_333));
            tvSwitchCode.setTextColor(getResources().getColor(R.color.text_color_999));
            tvSwitchCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvSwitchPwd.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            viewCode.setVisibility(View.GONE);
            viewPwd.setVisibility(View.VISIBLE);
            tvForget.setVisibility(View.VISIBLE);
            tvForget.setTextColor(getResources().getColor(R.color.qbc_main));
            tvForget.setText("忘记密码?");
            tvForget.getPaint().setAntiAlias(true);
            ivPwdHint.setVisibility(View.VISIBLE);
            // The button was set GONE above and INVISIBLE here. The later call wins, so the button
            // is hidden but still takes up space.
            tvVerification.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Code login: sends the trimmed phone and code through captchalogin. On success it records the
     * success action and hands the raw JSON to LoginSuccessTo.
     */
    private void login() {
        hideKeyboard();
        showProgressDialog();
        mQBCLogin_Presenter.captchalogin(
                etTel.getText().toString().trim(), etVerification.getText().toString().trim(),
                new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String s) {
                        // The message is shown before the dialog is dismissed, and the user stays
                        // on the form.
                        ToastCenterUtils.toastCentershow(s);
                        dismissProgressDialog();
                    }

                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        ReportRequest.ReportRequestAction curReportRequestAction = new ReportRequest.ReportRequestAction();
                        curReportRequestAction.actionCode = "020010001002002";
                        curReportRequestAction.actionName = "验证码登录成功";
                        curReportRequestAction.actionType = "OPEN";
                        curReportRequestAction.triggerTime = QBCDateUtils.formatCurTime_ymdhmssss();
                        ReportRequest.addactions(curReportRequestAction);
                        String datajson = o.toString();
                        LoginSuccessTo(datajson);
                    }
                });
    }

    /**
     * Password login. jiami is the puzzle verification string, or "" when no puzzle was shown.
     * Phone and password are both trimmed before sending.
     */
    private void pwdLogin(String jiami) {
        hideKeyboard();
        showProgressDialog();
        mQBCLogin_Presenter.powlogin(
                jiami, etTel.getText().toString().trim(), etVerification.getText().toString().trim(),
                new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String s) {
                        ToastCenterUtils.toastCentershow(s);
                        dismissProgressDialog();
                    }

                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        ReportRequest.ReportRequestAction curReportRequestAction = new ReportRequest.ReportRequestAction();
                        curReportRequestAction.actionCode = "020010001001002";
                        curReportRequestAction.actionName = "密码登录成功";
                        curReportRequestAction.actionType = "OPEN";
                        curReportRequestAction.triggerTime = QBCDateUtils.formatCurTime_ymdhmssss();
                        ReportRequest.addactions(curReportRequestAction);
                        // The login bean is saved here, before LoginSuccessTo runs. It is
                        // therefore stored even when LoginSuccessTo stops on a weak password, a
                        // path where that method does not save it.
                        QBCLoginInfoBean mQBCLoginInfoBean = GsonUtils.getGson().fromJson(o.toString(), QBCLoginInfoBean.class);
                        QBCLoginInfoBean.setQBCLoginInfoBean(QBCLoginActivity.this, mQBCLoginInfoBean);
                        String datajson = o.toString();
                        LoginSuccessTo(datajson);
                    }
                });
    }

    /**
     * 设置新密码
     */
    private void showsetmima() {
        // Weak-password prompt with a single button. Tapping it closes the popup, stores a user
        // info bean holding only the typed phone, and opens the change-password screen. The user
        // is not taken to the main screen.
        final QBCBasePop_one_bt zjjkPop = new QBCBasePop_one_bt(QBCLoginActivity.this);
        zjjkPop.neirong.setText("检测到您的密码过弱，请修改后使用");
        zjjkPop.queding.setText("前往修改");
        zjjkPop.showPopupWindow();
        zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception while switching screens is caught and printed, so the popup tap
                // cannot crash the login screen.
                try {
                    zjjkPop.dismiss();
                    QBCUserInfoBean mQBCUserInfoBean = new QBCUserInfoBean();
                    mQBCUserInfoBean.setPhone(etTel.getText().toString().trim());
                    QBCUserInfoBean.setQBCUserInfoBean(QBCLoginActivity.this, mQBCUserInfoBean);
                    QBCMYSetMiMaYZmActivity.toActivityQBCMYSetMiMaActivity(QBCLoginActivity.this, QBCMYSetMiMaYZmActivity.class, "1");
                } catch (Exception mE) {
                    mE.printStackTrace();
                }
            }
        });
    }

    /**
     * Last logged-in phone, read from prefs by init and IS_ZhiWen and written by LoginSuccessTo.
     * It is also what fills etTel when the screen opens.
     */
    String phone_num = "";

    /**
     * Shared end point for the code, password and fingerprint logins. It takes the login response
     * JSON, detects a weak password, saves the login bean, then resolves a token and user profile
     * along one of the two tenant paths before calling goMain.
     */
    private void LoginSuccessTo(final String json) {
        // Snapshot of the previous number, taken before phone_num is overwritten. It decides below
        // whether the certificate is cleared.
        String lastPhone = phone_num;
        phone_num = etTel.getText().toString().trim();
        // The phone is saved before the weak-password check, so even a weak-password login
        // remembers the number.
        SPUtils.put(QBCLoginActivity.this, QBCAppConfig.old_phone, QBCAppConfig.old_phone, phone_num);
        boolean isruomima = false;
        // A password counts as weak only when loginResp.passwordLevel reads "1". A missing key or
        // a JSON error leaves isruomima false, and the login continues.
        try {
            JSONObject mJSONObject = new JSONObject(json);
            if (mJSONObject.has("loginResp")) {
                JSONObject mLoginResp = mJSONObject.getJSONObject("loginResp");
                if (mLoginResp.has("passwordLevel")) {
                    if (mLoginResp.getString("passwordLevel").equals("1")) {
                        isruomima = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A weak password stops the flow here: no bean is saved on this path, no tenant or user is
        // fetched, and there is no navigation.
        if (isruomima) {
            dismissProgressDialog();
            InputMethodUtil.closeSoftKeyboard(this);
            showsetmima();
        } else {
            QBCLoginInfoBean mQBCLoginInfoBean = GsonUtils.getGson().fromJson(json, QBCLoginInfoBean.class);
            QBCLoginInfoBean.setQBCLoginInfoBean(QBCLoginActivity.this, mQBCLoginInfoBean);
            // Example: the last saved number was "A" and the new one is "B", so clearCert runs; if
            // the same number logs in again, the certificate is kept. Exceptions from clearing are
            // ignored.
            if (!phone_num.equals(lastPhone)) {
                try {
                    YwqUtils.clearCert(QBCLoginActivity.this);
                } catch (Exception mE) {

                }

            }
            // When tenants can be switched, the user's tenant list decides which tenant the token
            // is granted for. Otherwise the token from the login response is used directly.
            if (QBCAppConfig.canChangeZuhu()) {
                //可以切换租户，获取租户并授权登陆
                showProgressDialog();
                mQBCLogin_Presenter.userlistTenantUser(new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String s) {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow(s);
                    }

                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        String datajson = o.toString();
                        final List<QBCListTenantBean> listBeans = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCListTenantBean>>() {
                        }.getType());
                        // A null or empty tenant list only dismisses the progress dialog. The user
                        // stays on the login screen with no message.
                        if (null != listBeans && listBeans.size() > 0) {
                            // With exactly one tenant, it is chosen without asking the user.
                            if (listBeans.size() == 1) {
                                // The tenant's terminal is kept both in QBCAppConfig and in prefs
                                // under terminal_zh_sp.
                                QBCAppConfig.terminal_zh = listBeans.get(0).tenantInfo.terminal;
                                SPUtils.put(QBCLoginActivity.this, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal_zh);
                                // grantlogin exchanges the tenant's uid for a token, and userget
                                // then loads the profile with that token.
                                mQBCLogin_Presenter.grantlogin(listBeans.get(0).getUid(), new SubscriberNetWork<Object>() {
                                    @Override
                                    public void showNetResult(Object o) throws JSONException {
                                        String datajson = o.toString();
                                        JSONObject mJSONObject = new JSONObject(datajson);
                                        // A response without "token" only dismisses the progress
                                        // dialog, silently.
                                        if (mJSONObject.has("token")) {
                                            String token = mJSONObject.getString("token");
                                            mQBCLogin_Presenter.userget(token, new SubscriberNetWork<Object>() {
                                                @Override
                                                public void showNetResult(Object o) throws JSONException {
                                                    String datajson = o.toString();
                                                    QBCUserInfo_PingtaiBean mQBCUserInfo_PingtaiBean = GsonUtils.getGson().fromJson(datajson, QBCUserInfo_PingtaiBean.class);
                                                    QBCUserInfo_PingtaiBean.setQBCUserInfo_PingtaiBean(QBCLoginActivity.this, mQBCUserInfo_PingtaiBean);
                                                    // A Gson round trip copies the fields whose names
                                                    // match from the platform bean into a
                                                    // QBCUserInfoBean. The token is then set on it
                                                    // separately.
                                                    QBCUserInfoBean mQBCUserInfoBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mQBCUserInfo_PingtaiBean), QBCUserInfoBean.class);
                                                    mQBCUserInfoBean.setToken(token);
                                                    QBCUserInfoBean.setQBCUserInfoBean(QBCLoginActivity.this, mQBCUserInfoBean);
                                                    // The progress dialog is still up at this point;
                                                    // getcos's callbacks dismiss it.
                                                    goMain();
                                                }

                                                @Override
                                                public void showErrorInfo(String s) {
                                                    ToastCenterUtils.toastCentershow(s);
                                                    dismissProgressDialog();
                                                }
                                            });
                                        } else {
                                            dismissProgressDialog();
                                        }
                                    }

                                    @Override
                                    public void showErrorInfo(String s) {
                                        ToastCenterUtils.toastCentershow(s);
                                        dismissProgressDialog();
                                    }
                                });
                            } else {
                                // With several tenants, the progress dialog is dismissed and a
                                // full-screen list popup lets the user pick one.
                                dismissProgressDialog();
                                if (null != listBeans && listBeans.size() > 0) {
                                    final View contentView = LayoutInflater.from(QBCLoginActivity.this).inflate(R.layout.qbc_pop_shouye_zuhulist, null, false);
                                    // The window is focusable, and outside touches do not dismiss
                                    // it, so it closes only through the back control or a
                                    // successful pick.
                                    final PopupWindow window = new PopupWindow(contentView,
                                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
                                    // A fully transparent background lets the inflated layout draw
                                    // its own backdrop.
                                    window.setBackgroundDrawable(new ColorDrawable(0x00000000));
                                    window.setOutsideTouchable(false);
                                    window.setTouchable(true);
                                    window.showAtLocation(llConfirm, Gravity.CENTER, 0, 0);
                                    window.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                                        @Override
                                        public void onDismiss() {
                                        }
                                    });
                                    contentView.findViewById(R.id.common_back).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Closing the list leaves the user logged in to no
                                            // tenant, still on the login screen.
                                            window.dismiss();
                                        }
                                    });
                                    RecyclerView mRecyclerView = (RecyclerView) contentView.findViewById(R.id.mRecyclerView);
                                    mRecyclerView.setLayoutManager(new LinearLayoutManager(QBCLoginActivity.this));

                                    QBCHome_Zuhu_Adapter mQBCHome_Zuhu_Adapter = new QBCHome_Zuhu_Adapter(listBeans);
                                    mRecyclerView.setAdapter(mQBCHome_Zuhu_Adapter);
                                    mQBCHome_Zuhu_Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                        @Override
                                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                            // The tapped row's terminal is stored the same way as
                                            // in the single-tenant case.
                                            QBCAppConfig.terminal_zh = listBeans.get(position).tenantInfo.terminal;
                                            SPUtils.put(QBCLoginActivity.this, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal_zh_sp, QBCAppConfig.terminal_zh);
                                            showProgressDialog();
                                            mQBCLogin_Presenter.grantlogin(listBeans.get(position).getUid(), new SubscriberNetWork<Object>() {
                                                @Override
                                                public void showNetResult(Object o) throws JSONException {
                                                    String datajson = o.toString();
                                                    JSONObject mJSONObject = new JSONObject(datajson);
                                                    if (mJSONObject.has("token")) {
                                                        String token = mJSONObject.getString("token");
                                                        mQBCLogin_Presenter.userget(token, new SubscriberNetWork<Object>() {
                                                            @Override
                                                            public void showNetResult(Object o) throws JSONException {
                                                                dismissProgressDialog();
                                                                String datajson = o.toString();
                                                                QBCUserInfo_PingtaiBean mQBCUserInfo_PingtaiBean = GsonUtils.getGson().fromJson(datajson, QBCUserInfo_PingtaiBean.class);
                                                                QBCUserInfo_PingtaiBean.setQBCUserInfo_PingtaiBean(QBCLoginActivity.this, mQBCUserInfo_PingtaiBean);
                                                                QBCUserInfoBean mQBCUserInfoBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mQBCUserInfo_PingtaiBean), QBCUserInfoBean.class);
                                                                mQBCUserInfoBean.setToken(token);
                                                                QBCUserInfoBean.setQBCUserInfoBean(QBCLoginActivity.this, mQBCUserInfoBean);
                                                                // goMain runs first and the popup is dismissed
                                                                // afterwards; goMain_true later finishes the
                                                                // activity.
                                                                goMain();
                                                                window.dismiss();
                                                            }

                                                            @Override
                                                            public void showErrorInfo(String s) {
                                                                ToastCenterUtils.toastCentershow(s);
                                                                dismissProgressDialog();
                                                            }
                                                        });
                                                    } else {
                                                        // No token in the grant response only dismisses the
                                                        // progress dialog, and the list stays open for
                                                        // another pick.
                                                        dismissProgressDialog();
                                                    }
                                                }

                                                @Override
                                                public void showErrorInfo(String s) {
                                                    ToastCenterUtils.toastCentershow(s);
                                                    dismissProgressDialog();
                                                }
                                            });

                                        }
                                    });
                                } else {
                                    dismissProgressDialog();
                                }
                            }
                        } else {
                            dismissProgressDialog();
                        }
                    }
                });
            } else {//不可以切换租户

                showProgressDialog();
                // Without tenant switching, the token comes from the login bean parsed above.
                final String token = mQBCLoginInfoBean.getToken();
                mQBCLogin_Presenter.userget(token, new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        dismissProgressDialog();
                        String datajson = o.toString();
                        QBCUserInfo_PingtaiBean mQBCUserInfo_PingtaiBean = GsonUtils.getGson().fromJson(datajson, QBCUserInfo_PingtaiBean.class);
                        QBCUserInfo_PingtaiBean.setQBCUserInfo_PingtaiBean(QBCLoginActivity.this, mQBCUserInfo_PingtaiBean);
                        QBCUserInfoBean mQBCUserInfoBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mQBCUserInfo_PingtaiBean), QBCUserInfoBean.class);
                        mQBCUserInfoBean.setToken(token);
                        QBCUserInfoBean.setQBCUserInfoBean(QBCLoginActivity.this, mQBCUserInfoBean);
                        // The platform bean is saved and converted the same way as in the tenant
                        // paths before moving on to goMain.
                        goMain();
                    }

                    @Override
                    public void showErrorInfo(String s) {
                        ToastCenterUtils.toastCentershow(s);
                        dismissProgressDialog();
                    }
                });
            }
        }
    }

    //查询腾讯cos配置
    public void getcos() {
        // Loads the COS storage configuration into QBCAppConfig.CANSHUFENFA_COS and then opens the
        // main screen, whether or not the request succeeded.
        showProgressDialog();
        // useOss is reset to false at the start of every fetch.
        QBCAppConfig.useOss = false;
        QBCMain_Presenter curQBCMain_Presenter = new QBCMain_Presenter(QBCLoginActivity.this);
        // Requests the external parameter for QBCAppConfig.CANSHUFENFA_COSCode under
        // QBCAppConfig.XMJ.
        curQBCMain_Presenter.externalparmget(QBCAppConfig.CANSHUFENFA_COSCode, QBCAppConfig.XMJ, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                try {
                    String o = "";
                    // If the request fails, a built-in parameter JSON is chosen by the tenant
                    // flags. is_shengertong_zuhu is checked first, then is_shengeryuan_zuhu, and
                    // otherwise a default is used.
                    if (QBCAppConfig.is_shengertong_zuhu) {
                        o = "{\"parameterCode\":\"NewStorageBucket\",\"parameterValue\":\"{\\\"AppId\\\":\\\"<APP_ID_A>\\\",\\\"Bucket\\\":\\\"bucket-one\\\",\\\"Region\\\":\\\"ap-beijing\\\",\\\"SecretId\\\":\\\"<SECRET_ID_A>\\\",\\\"SecretKey\\\":\\\"<SECRET_KEY_A>\\\",\\\"NormalUrl\\\":\\\"/zjjk-normal/disease/prod/\\\",\\\"SecretUrl\\\":\\\"/zjjk-secret/disease/prod/\\\",\\\"RemotePath\\\":\\\"https://bucket-one.cos.example\\\"}\",\"parameterExtend\":\"\"}";
                    } else if (QBCAppConfig.is_shengeryuan_zuhu) {
                        o = "{\"parameterCode\":\"NewStorageBucket\",\"parameterValue\":\"{\\\"Appld\\\":\\\"<APP_ID_B>\\\",\\\"Bucket\\\":\\\"bucket-two\\\",\\\"Region\\\":\\\"ap-beijing\\\",\\\"SecretId\\\":\\\"<SECRET_ID_B>\\\",\\\"SecretKey\\\":\\\"<SECRET_KEY_B>\\\",\\\"NormalUrl\\\":\\\"/zjjk-normal/disease/prod/\\\",\\\"SecretUrl\\\":\\\"/zjjk-secret/disease/prod/\\\",\\\"RemotePath\\\":\\\"https://bucket-two.cos.example\\\"}\",\"parameterExtend\":\"\"}";
                    } else {
                        o = "{\"parameterCode\":\"NewStorageBucket\",\"parameterValue\":\"{\\\"AppId\\\":\\\"<APP_ID_B>\\\",\\\"Bucket\\\":\\\"bucket-three\\\",\\\"Region\\\":\\\"ap-beijing\\\",\\\"SecretId\\\":\\\"<SECRET_ID_B>\\\",\\\"SecretKey\\\":\\\"<SECRET_KEY_B>\\\",\\\"NormalUrl\\\":\\\"/zjjk-normal/disease/prod/\\\",\\\"SecretUrl\\\":\\\"/zjjk-secret/disease/prod/\\\",\\\"RemotePath\\\":\\\"https://bucket-three.cos.example\\\"}\",\"parameterExtend\":\"\"}";
                    }

                    // The built-in text is parsed the same way as a server result, and its
                    // parameterValue string is stored whole.
                    JSONObject mJSONObject = new JSONObject(o.toString());
                    if (mJSONObject.has("parameterValue")) {
                        QBCAppConfig.CANSHUFENFA_COS = mJSONObject.getString("parameterValue");
                    }
                    // Applies QBCAppConfig.transformUrl to the COS service config after the
                    // parameter is stored.
                    QBCCosServiceCfg.instance(QBCLoginActivity.this).setTransformUrl(QBCAppConfig.transformUrl);
                } catch (Exception e) {

                } finally {
                    // In finally, so the user still reaches the main screen even if parsing
                    // throws.
                    goMain_true();
                }
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                try {
                    // The server result must be a JSON object. parameterValue is copied only when
                    // the key is present, and CANSHUFENFA_COS is left unchanged otherwise.
                    JSONObject mJSONObject = new JSONObject(o.toString());
                    if (mJSONObject.has("parameterValue")) {
                        QBCAppConfig.CANSHUFENFA_COS = mJSONObject.getString("parameterValue");
                    }
                    QBCCosServiceCfg.instance(QBCLoginActivity.this).setTransformUrl(QBCAppConfig.transformUrl);
                } catch (Exception mE) {
                    mE.printStackTrace();
                } finally {
                    // Runs after a parse failure as well, which is only printed.
                    goMain_true();
                }
            }
        });
    }

    //跳转首页
    public void goMain() {
        // Every post-login route goes through getcos before the main screen opens.
        getcos();
    }

    public void goMain_true() {
        // finish removes the login screen after the main activity is started.
        QBCMainActivity.toActivity(QBCLoginActivity.this, QBCMainActivity.class);
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the home screen in a new task and returns true. The login activity is not
        // finished, so back behaves like leaving the app rather than closing this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent backHome = new Intent(Intent.ACTION_MAIN);
            backHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            backHome.addCategory(Intent.CATEGORY_HOME);
            startActivity(backHome);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Shows which server the app targets, based on SERVICE_TYPE in the "qbcConfig" prefs, and
     * opens the switch dialog on long press. The tenant label is hidden.
     */
    private void debugSet() {
        final String curType = (String) SPUtils.get(QBCLoginActivity.this, "qbcConfig", "SERVICE_TYPE", "");
        qieku_tv.setVisibility(View.VISIBLE);
        String curName = "正式库";
        // Known types map to their labels. An empty or unknown type shows 正式库, the same label as
        // "release".
        if ("release".equals(curType)) {
            curName = "正式库";
        } else if ("preRelease".equals(curType)) {
            curName = "测试库";
        } else if ("debug".equals(curType)) {
            curName = "开发库";
        } else if ("ShenXin".equals(curType)) {
            curName = "测试库.com";
        } else if ("Huidu".equals(curType)) {
            curName = "正式(灰度)";
        } else {
            curName = "正式库";
        }
        qieku_tv.setText(curName);
        qieku_tv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showMaterialDialog(curType);
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        zuhuid_tv.setVisibility(View.GONE);
    }


    /**
     * Held in a field so the dialog's own buttons can dismiss it.
     */
    MaterialDialog materialDialog;
    MaterialDialog materialDialogterminal;

    /**
     * Server-switch dialog. It checks the radio button for the current type, and on confirm wipes
     * app data, stores the newly chosen SERVICE_TYPE and ends the process.
     */
    protected void showMaterialDialog(String curType) {
        View tanview = View.inflate(this, R.layout.qbc_libchangemenupop, null);
        RadioGroup rg = (RadioGroup) tanview.findViewById(R.id.menurg);
        // An empty or unknown type leaves no button checked.
        if (curType.equals("release")) {
            rg.check(R.id.zhengshi);
        } else if (curType.equals("debug")) {
            rg.check(R.id.ceshi);
        } else if (curType.equals("preRelease")) {
            rg.check(R.id.yufabu);
        } else if (curType.equals("ShenXin")) {
            rg.check(R.id.ShenXin);
        } else if (curType.equals("Huidu")) {
            rg.check(R.id.Huidu);
        }
        materialDialog = new MaterialDialog(this)
                .setTitle("切换")
                .setContentView(tanview)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The IM database is cleared before the checked option is read, so
                        // confirming with nothing checked still clears it but changes nothing
                        // else.
                        QBCImSingleBean.getInstance().cleardb(QBCLoginActivity.this);
                        if (rg.getCheckedRadioButtonId() == R.id.ceshi) {
                            showProgressDialog();
                            materialDialog.dismiss();
                            // The new type is written after the wipe, so the wipe cannot erase it.
                            DataCleanManager.cleanApplicationData(QBCLoginActivity.this, "");
                            SPUtils.put(QBCLoginActivity.this, "qbcConfig", "SERVICE_TYPE", "debug");
                            // After 1000 ms the activity finishes and the process exits, so the
                            // new SERVICE_TYPE is read on the next start.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    dismissProgressDialog();
                                    ToastCenterUtils.toastCentershow("切换成功");
                                    finish();
                                    System.exit(0);
                                }
                            }, 1000);
                        } else if (rg.getCheckedRadioButtonId() == R.id.yufabu) {
                            showProgressDialog();
                            materialDialog.dismiss();
                            DataCleanManager.cleanApplicationData(QBCLoginActivity.this, "");
                            SPUtils.put(QBCLoginActivity.this, "qbcConfig", "SERVICE_TYPE", "preRelease");
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    dismissProgressDialog();
                                    ToastCenterUtils.toastCentershow("切换成功");
                                    finish();
                                    System.exit(0);
                                }
                            }, 1000);
                        } else if (rg.getCheckedRadioButtonId() == R.id.zhengshi) {
                            showProgressDialog();
                            materialDialog.dismiss();
                            DataCleanManager.cleanApplicationData(QBCLoginActivity.this, "");
                            SPUtils.put(QBCLoginActivity.this, "qbcConfig", "SERVICE_TYPE", "release");
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    dismissProgressDialog();
                                    ToastCenterUtils.toastCentershow("切换成功");
                                    finish();
                                    System.exit(0);
                                }
                            }, 1000);
                        } else if (rg.getCheckedRadioButtonId() == R.id.ShenXin) {
                            showProgressDialog();
                            materialDialog.dismiss();
                            DataCleanManager.cleanApplicationData(QBCLoginActivity.this, "");
                            SPUtils.put(QBCLoginActivity.this, "qbcConfig", "SERVICE_TYPE", "ShenXin");
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    dismissProgressDialog();
                                    ToastCenterUtils.toastCentershow("切换成功");
                                    finish();
                                    System.exit(0);
                                }
                            }, 1000);
                        } else if (rg.getCheckedRadioButtonId() == R.id.Huidu) {
                            showProgressDialog();
                            materialDialog.dismiss();
                            DataCleanManager.cleanApplicationData(QBCLoginActivity.this, "");
                            SPUtils.put(QBCLoginActivity.this, "qbcConfig", "SERVICE_TYPE", "Huidu");
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    dismissProgressDialog();
                                    ToastCenterUtils.toastCentershow("切换成功");
                                    finish();
                                    System.exit(0);
                                }
                            }, 1000);
                        }
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancel only closes the dialog; nothing is cleared or saved.
                        materialDialog.dismiss();
                    }
                });

        materialDialog.show();
    }

    protected void showMaterialDialogterminal() {
    }

    //指纹内容↓
    Handler fingerHandler = new Handler(new Handler.Callback() {
        // Every message, whatever its what value, starts a new fingerprint scan: it builds an
        // observer and subscribes it to rxFingerPrinter.begin(). Returning false lets the
        // Handler's own handleMessage run as well.
        @Override
        public boolean handleMessage(Message msg) {
            DisposableObserver<IdentificationInfo> observer = new DisposableObserver<IdentificationInfo>() {
                @Override
                protected void onStart() {
                    // The dialog is shown only if it is not already up, and the scanner is resumed
                    // before matching starts.
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                    rxFingerPrinter.onResume();
                }

                @Override
                public void onError(Throwable e) {
                    // An error only changes the dialog title. The dialog stays open.
                    textContent.setText("指纹验证失败，请稍后再试");
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onNext(IdentificationInfo identificationInfo) {
                    // On a match, the dialog closes and zhuwen_login is called with the trimmed
                    // phone. Its response goes to LoginSuccessTo, the same path as the code and
                    // password logins.
                    if (identificationInfo.isSuccessful()) {
                        dialog.dismiss();
                        showProgressDialog();
                        mQBCLogin_Presenter.zhuwen_login(
                                "123456", etTel.getText().toString().trim(),
                                new SubscriberNetWork<Object>() {
                                    @Override
                                    public void showErrorInfo(String s) {
                                        dismissProgressDialog();
                                        ToastCenterUtils.toastCentershow(s);
                                    }

                                    @Override
                                    public void showNetResult(Object o) throws JSONException {
                                        // The progress dialog is dismissed before LoginSuccessTo,
                                        // which opens its own for the tenant or user requests.
                                        dismissProgressDialog();
                                        LoginSuccessTo(o.toString());
                                    }
                                });
                    } else {
                        // On a failed match, the exception's display message is shown in the
                        // dialog.
                        FPerException exception = identificationInfo.getException();
                        if (exception != null) {
                            textContent.setText(exception.getDisplayMessage());
                        }
                        //验证失败次数过多，暂时无法验证
                        if (exception != null) {
                            // Code 6 closes the dialog with a lockout message. Other failure codes
                            // keep the dialog open for another try.
                            if (exception.getCode() == 6) {
                                ToastCenterUtils.toastCentershow("多次验证失败导致指纹验证短时间内验证失效，请稍后再试");
                                dialog.dismiss();
                            }
                        }

                    }

                }
            };
            rxFingerPrinter.begin().subscribe(observer);
            return false;
        }
    });
    //初始化指纹
    public FingerDialog dialog = null;
    /**
     * Title text of the most recent dialog. The scan observer writes prompts and errors into it.
     */
    TextView textContent;
    /**
     * Fingerprint shortcut icon. showFinger hides it and shows it again only when startFinger
     * passes.
     */
    ImageView zhiwen_tab;

    /**
     * Runs on each phone edit. It builds a new fingerprint dialog with a custom layout, wires its
     * cancel button, and then lets showFinger decide whether to scan.
     */
    private void IS_ZhiWen() {
        // Rereads the saved phone, so LoginSuccessTo's lastPhone is the number stored in prefs,
        // not the text being typed.
        phone_num = (String) SPUtils.get(QBCLoginActivity.this, QBCAppConfig.old_phone, QBCAppConfig.old_phone, "");
        dialog = new FingerDialog(this);
        final View[] rootContent = {LayoutInflater.from(FingerContext.getContext()).inflate(R.layout.finger_dialog_icon_info, null)};
        dialog.setCustom(rootContent[0]);


        TextView textRetry = rootContent[0].findViewById(R.id.text_retry);
        textContent = rootContent[0].findViewById(R.id.text_title);

        ImageView fingerIcon = rootContent[0].findViewById(R.id.icon_finger);
        // The btn_cancle view is labelled "取消" and acts as the cancel button.
        TextView textOk = rootContent[0].findViewById(R.id.btn_cancle);
        textOk.setText("取消");
        // Only the cancel button is offered; the retry view is hidden.
        textRetry.setVisibility(View.GONE);

        textContent.setText("请验证指纹");
        // Cancel closes the dialog and stops, pauses and cancels the scanner, so no further match
        // results arrive.
        textOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                rxFingerPrinter.stopListening();
                rxFingerPrinter.onPause();
                rxFingerPrinter.setcancle();
            }
        });
        // The scan starts only if showFinger's checks pass for the current phone text.
        showFinger();
    }

    public void showFinger() {
        // Hidden first, so the shortcut icon is visible only when the check below passes.
        zhiwen_tab.setVisibility(View.GONE);
        // Below API 23 nothing else happens and the icon stays hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (rxFingerPrinter == null) {
                rxFingerPrinter = new RxFingerPrinter(QBCLoginActivity.this);
            }

            // Uses the trimmed text in the phone field, not the saved phone_num.
            if (startFinger(etTel.getText().toString().trim())) {
                // The scan starts 456 ms later through fingerHandler.
                fingerHandler.sendEmptyMessageDelayed(0, 456);

                zhiwen_tab.setVisibility(View.VISIBLE);
                zhiwen_tab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the icon repeats the whole check and, if it passes, starts a new
                        // scan.
                        showFinger();
                    }
                });
            }
        }
    }

    //判断是否已经设置过指纹
    public boolean startFinger(String phone) {

        //查询数据库中是否已经存在开启指纹的该账户
        List<FingerBean> fingerBeans = mDaoSession.getFingerBeanDao().queryBuilder()
                .where(FingerBeanDao.Properties.Phone.eq(phone))
                .where(FingerBeanDao.Properties.ShowFinger.eq("true"))
                .list();
        //没有记录则不可用
        boolean b = true;
        // Requires at least one FingerBean row whose Phone equals the given number and whose
        // ShowFinger is the string "true". A null or empty result makes the check fail.
        if (fingerBeans == null || fingerBeans.size() < 1) {
            b = false;
        }

        //设备也需支持指纹
        if (b && FingerprintUtil.supportFingerPrint()) {
            // Device support is tested only after a matching row is found. A stored number on a
            // device where FingerprintUtil.supportFingerPrint() is false still returns false.
            b = true;
        } else {
            b = false;
        }
        // True only when both a matching row exists and the device supports fingerprints.
        return b;
    }

}
