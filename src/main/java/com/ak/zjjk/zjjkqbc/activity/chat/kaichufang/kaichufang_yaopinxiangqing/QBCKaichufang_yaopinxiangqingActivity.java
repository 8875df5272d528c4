/*
 * Edits one drug line of a prescription: dose per time, dose unit, frequency, usage, days and
 * package count. The bean passed in the "data" extra seeds the fields, and missing values fall
 * back to the drug's outpatient defaults. The frequency and usage dictionaries are then fetched
 * and matched by code. Each edit (dose text, days, unit picker, frequency or usage popup) calls
 * settianshu, which rebuilds mQBCPhysicInfoABean from the current selections and recomputes the
 * package count. On confirm the bean is validated, checked against stock by the first matching
 * config route, then posted on EventBus as UpdateYaopinChufang together with type.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_yaopinxiangqing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCMsgBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCYaopinchufangRpBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCYaopinxiangqingBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCphysicinventoryBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCphysicpriceBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCphysicpriceBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCprescribepilistBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCprescribepilistBody;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCYaoPinShuoMingPop;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop_one_bt;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_PinCi;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_Yongfa;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_yaopinshuming;
import com.ak.zjjk.zjjkqbc.pop.QBCFrequenyBean;
import com.ak.zjjk.zjjkqbc.pop.QBCUsageBean;
import com.ak.zjjk.zjjkqbc.utils.QBCAddEditTextView;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.bigkoo.pickerview.OptionsPickerView;
import com.github.lazylibrary.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * The setup methods share fields: init assigns mQBCPhysicInfoABean and myaopindata, which initView
 * and initData read without a null check in several places, so init has to run first.
 */
public class QBCKaichufang_yaopinxiangqingActivity extends QBCCommonAppCompatActivity {
    AutoRelativeLayout cijiliangdanweily, pincily, yongfaly;
    EditText cijilianget;
    TextView tianjiaqueding,
            yongyaopinlvtv;
    TextView yaopin_name, yaopinmg_kucun,
            yaopin_guige,
            yaopinmg_shuoming,//药品说明
            yaopin_beizhu;//药品备注
    QBCAddEditTextView qbcAddEditTextView_ts, qbcAddEditTextView_yl;
    //单位
    OptionsPickerView optionsPickerView;
    List<String> mlist;
    //频次
    TextView pinci;
    //用法
    TextView yongfa;

    TextView yps_tv, tianshu_title;
    /**
     * The drug record from the incoming bean. settianshu and setkucun copy it into every rebuilt
     * bean, so in-place edits such as the selfFlag toggle travel with the posted data.
     */
    QBCPhysiclistBean.ListBean myaopindata;
    QBCKaichufang_Presenter mQBCKaichufang_Presenter;
    //传入进来的医嘱
    QBCYaopinxiangqingBean mQBCPhysicInfoABean;

    QBCBootom_yaopinshuming qbcBootom_yaopinshuming;
    //底部弹出框
    QBCBootom_PinCi qbcBootom_pinCi;
    QBCBootom_Yongfa qbcBootom_Yongfa;
    /**
     * Current dose text as typed; settianshu stores "0" here when the field is empty.
     */
    String curcijiliang = "";
    /**
     * Chosen dose unit index in mlist: 0 is the dose unit and 1 is the physic unit. It selects
     * which package-count formula settianshu and setkucun use.
     */
    int cijiliangdanweinum = 0;
    String curcijiliangdanwei = "";
    /**
     * Days and package count are kept as strings of whole numbers, produced by the int casts in
     * settianshu and setkucun.
     */
    String curday = "1";
    String curKaiyaoliang = "1";
    /**
     * Set from the "type" extra. It is sent back with every UpdateYaopinChufang event, and the
     * value "1" makes the handler below apply the "heshu" extra as the count.
     */
    String type = "0";
    /**
     * Re-applies the caller's "heshu" count after settianshu has overwritten it with the computed
     * value. onCreate posts it after 1000 ms, and each dictionary response posts it again after
     * recomputing. It reads the extra each time, so the given count always wins for type "1".
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (type.equals("1")) {
                try {
                    // A missing extra becomes the text "null", so parseInt throws and the catch
                    // leaves the computed count in place.
                    curKaiyaoliang = "" + getIntent().getStringExtra("heshu");
                    qbcAddEditTextView_yl.setCount(Integer.parseInt(curKaiyaoliang));
                    mQBCPhysicInfoABean.setPhysicCounts(curKaiyaoliang);
                } catch (Exception e) {

                }
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_kaichufang_yaopinxiangqing);
        initCreate();
        //延迟设置传入的盒数
        mHandler.sendEmptyMessageDelayed(0, 1000);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .transparentStatusBar()
                .statusBarColor(R.color.white)
                .navigationBarEnable(false)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)//设置软键盘弹出的模式
                .setOnKeyboardListener(new OnKeyboardListener() { //软键盘监听回调
                    /**
                     * 软键盘打开或关闭监听回调
                     * @param isPopup 打开true , 隐藏false
                     * @param keyboardHeight 键盘高度
                     */
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        // When the soft keyboard closes, the days and count fields are reset to
                        // "1" if they hold "", "0" or "00". Other zero forms such as "000" are
                        // left as they are.
                        if (!isPopup) {
                            //处理天数的显示，默认以及0值的处理
                            try {
                                // Clearing focus before the check ends editing of the field that
                                // is about to be rewritten. Each field has its own try, so a
                                // failure on the days field still lets the count field be
                                // normalised.
                                qbcAddEditTextView_ts.clearFocus();
                                if (qbcAddEditTextView_ts.getmEditText().getText().toString().equals("") || qbcAddEditTextView_ts.getmEditText().getText().toString().equals("0") || qbcAddEditTextView_ts.getmEditText().getText().toString().equals("00")) {
                                    qbcAddEditTextView_ts.getmEditText().setText("1");
                                }
                                cijilianget.clearFocus();
                            } catch (Exception e) {

                            }
                            try {
                                qbcAddEditTextView_yl.clearFocus();
                                if (qbcAddEditTextView_yl.getmEditText().getText().toString().equals("") || qbcAddEditTextView_yl.getmEditText().getText().toString().equals("0") || qbcAddEditTextView_yl.getmEditText().getText().toString().equals("00")) {
                                    qbcAddEditTextView_yl.getmEditText().setText("1");
                                }
                                cijilianget.clearFocus();
                            } catch (Exception e) {

                            }
                        }
                    }
                })
                .init();
        // For this tenant pair, the name label is replaced by the name with the insurance string
        // in parentheses. A blank insurance string leaves the label as it is.
        if (QBCAppConfig.is_shengzhongyi_zuhu && QBCAppConfig.is_yibao_kaifang) {
            if (!StringUtils.isBlank(myaopindata.getInsuranceStr())) {
                yaopin_name.setText(myaopindata.getPhysicName() + "(" + myaopindata.getInsuranceStr() + ")");
            }
        }
    }

    @Override
    protected void init() {
        mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(this);

        // Reset to "0" first so a launch without the extra, such as the duplicate-checking
        // overload, never keeps an earlier value.
        type = "0";
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }
        // The cast requires the "data" extra. The next line dereferences it directly, so launching
        // without it fails here.
        mQBCPhysicInfoABean = (QBCYaopinxiangqingBean) getIntent().getSerializableExtra("data");
        myaopindata = mQBCPhysicInfoABean.getMyaopindata();

        // The usage popup hands back the chosen entry. It becomes curmyongfa and is recomputed
        // into the bean at once.
        qbcBootom_Yongfa = new QBCBootom_Yongfa(QBCKaichufang_yaopinxiangqingActivity.this, new QBCBootom_Yongfa.IBCBootom_Yonfa() {
            @Override
            public void setData(QBCUsageBean.ListBean listBean) {
                curmyongfa = listBean;
                yongfa.setText(listBean.getUsageName());
                settianshu();
            }
        });

        // The frequency popup does the same for curmpinci. The chosen entry's count and interval
        // change the per-day rate used in the count formula.
        qbcBootom_pinCi = new QBCBootom_PinCi(QBCKaichufang_yaopinxiangqingActivity.this, new QBCBootom_PinCi.IQBCBootom_PinCi() {
            @Override
            public void setData(QBCFrequenyBean.ListBean listBean) {
                curmpinci = listBean;
                pinci.setText(listBean.getFreqMemo());
                settianshu();
            }
        });
        qbcBootom_pinCi.content.setText("频次");
        qbcBootom_Yongfa.content.setText("用法");
    }

    @Override
    protected void initView() {
        {
            // Self-pay switch: a selfFlag of "1" shows the on icon, and any other value shows off.
            ImageView zifei_iv = findViewById(R.id.zifei_iv);
            if (myaopindata != null && myaopindata.selfFlag.equals("1")) {
                zifei_iv.setImageDrawable(getResources().getDrawable(R.mipmap.qbc_ffgl_icon_switch_on));
            } else {
                zifei_iv.setImageDrawable(getResources().getDrawable(R.mipmap.qbc_ffgl_icon_switch_off));
            }
            AutoLinearLayout zifei_ly = findViewById(R.id.zifei_ly);
            zifei_ly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggle flips "0" to "1" and any other value to "0". It writes straight
                    // into myaopindata, so the next settianshu carries it into the bean that is
                    // posted.
                    if (myaopindata != null) {
                        if (myaopindata.selfFlag.equals("0")) {
                            myaopindata.selfFlag = "1";
                        } else {
                            myaopindata.selfFlag = "0";
                        }
                        if (myaopindata != null && myaopindata.selfFlag.equals("1")) {
                            zifei_iv.setImageDrawable(getResources().getDrawable(R.mipmap.qbc_ffgl_icon_switch_on));
                        } else {
                            zifei_iv.setImageDrawable(getResources().getDrawable(R.mipmap.qbc_ffgl_icon_switch_off));
                        }
                    }
                }
            });
            //第一步：默认都是不显示的
            zifei_ly.setVisibility(View.GONE);
            //第二步：再是如果是包含的客户：就显示自费设置
            if (QBCAppConfig.is_xianghe_zuhu || QBCAppConfig.is_shengeryuan_zuhu) {
                zifei_ly.setVisibility(View.VISIBLE);
            }
        }

        yaopin_beizhu = findViewById(R.id.yaopin_beizhu);
        yaopin_beizhu.setVisibility(View.GONE);
        yaopin_name = findViewById(R.id.yaopin_name);

        yaopin_guige = findViewById(R.id.yaopin_guige);
        //次剂量
        cijilianget = findViewById(R.id.cijilianget);

        //用药剂量
        cijiliangdanweily = findViewById(R.id.cijiliangdanweily);

        pincily = findViewById(R.id.pincily);
        yongfaly = findViewById(R.id.yongfaly);

        tianjiaqueding = findViewById(R.id.tianjiaqueding);

        yongyaopinlvtv = findViewById(R.id.yongyaopinlvtv);

        qbcAddEditTextView_ts = findViewById(R.id.QBCAddEditTextView_ts);
        // setcommon_type and setClick prepare the days stepper. Its count later feeds curday in
        // settianshu.
        qbcAddEditTextView_ts.setcommon_type("天");
        qbcAddEditTextView_ts.setClick();
        tianshu_title = findViewById(R.id.tianshu_title);
        //简易门诊专属
        if (QBCAppConfig.qbcGetdialogueBean_single != null) {
            if (QBCAppConfig.qbcGetdialogueBean_single.getServiceCode().equals("NHS_CONSULT")) {
                qbcAddEditTextView_ts.setMaxCount(7);
                tianshu_title.setText("天数(简易门诊仅支持最大7天)");
            }
        }
        qbcAddEditTextView_yl = findViewById(R.id.QBCAddEditTextView_yl);
        // The count stepper is labelled with the package unit name, because the computed count is
        // in packages.
        qbcAddEditTextView_yl.setcommon_type("" + myaopindata.getPackUnitName());
        qbcAddEditTextView_yl.setClick();

        yps_tv = findViewById(R.id.yps_tv);

        pinci = findViewById(R.id.pinci);
        yongfa = findViewById(R.id.yongfa);

        yaopinmg_shuoming = findViewById(R.id.yaopinmg_shuoming);
        yaopinmg_kucun = findViewById(R.id.yaopinmg_kucun);
        // The instruction entry is shown only when QBCAppConfig.IS_YaoPinShuMing is set. Its click
        // handler is attached in initListener regardless.
        if (QBCAppConfig.IS_YaoPinShuMing) {
            yaopinmg_shuoming.setVisibility(View.VISIBLE);
        } else {
            yaopinmg_shuoming.setVisibility(View.GONE);
        }
        //指定租户显示库存
        if (QBCAppConfig.is_aiwanhongfeng_zuhu) {
            yaopinmg_kucun.setText("库存:");
            yaopinmg_kucun.setVisibility(View.VISIBLE);
            //第一步：请求库存数据
            showProgressDialog();
            QBCphysicpriceBody mQBCphysicpriceBody = new QBCphysicpriceBody();
            mQBCphysicpriceBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(QBCKaichufang_yaopinxiangqingActivity.this).getOrgCode();
            mQBCphysicpriceBody.physicCode = mQBCPhysicInfoABean.getMyaopindata().getPhysicCode();
            mQBCKaichufang_Presenter.physicpriceinventory(mQBCphysicpriceBody, new SubscriberNetWork<Object>() {
                @Override
                public void showNetResult(Object o) throws JSONException {
                    dismissProgressDialog();
                    String datajson = o.toString();
                    if (!StringUtils.isBlank(datajson)) {
                        QBCphysicpriceBean mQBCphysicpriceBean = GsonUtils.getGson().fromJson(datajson, QBCphysicpriceBean.class);
                        String inventory = mQBCphysicpriceBean.inventory;
                        yaopinmg_kucun.setText("库存:" + inventory);
                    }
                }

                @Override
                public void showErrorInfo(String errorInfo) {
                    dismissProgressDialog();
                    ToastCenterUtils.toastCentershow(errorInfo);
                }
            });
        } else {
            yaopinmg_kucun.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        qbcBootom_yaopinshuming =new QBCBootom_yaopinshuming(QBCKaichufang_yaopinxiangqingActivity.this);
        //设置天数
        if (mQBCPhysicInfoABean != null && !StringUtils.isBlank(mQBCPhysicInfoABean.getPhysicDays())) {
            curday = "1";
            try {
                curday = "" + Integer.parseInt(mQBCPhysicInfoABean.getPhysicDays());
            } catch (Exception e) {

            }
        } else {
            curday = "1";
            if (myaopindata != null) {
                if (!StringUtils.isBlank(myaopindata.getOutpatientDefaultDay())) {
                    try {
                        curday = "" + Integer.parseInt(myaopindata.getOutpatientDefaultDay());
                    } catch (Exception e) {

                    }
                }
            }
        }

        // Safe to parse here because every branch above leaves curday as "1" or the text of a
        // parsed int.
        qbcAddEditTextView_ts.setCount(Integer.parseInt(curday));
        if (myaopindata != null) {
            yaopin_name.setText(myaopindata.getPhysicName());
            //双通道的时候，显示药品备注
            if (QBCAppConfig.QBC_Shuangtongdao_Type.equals("1")) {
                if (!StringUtils.isBlank(myaopindata.physicRemark)) {
                    yaopin_beizhu.setVisibility(View.VISIBLE);
                    yaopin_beizhu.setText("药品备注:" + myaopindata.physicRemark);
                }
            }
            // The try also covers a null getSysStdPhysicDictResp, so a drug without that record
            // simply shows no catalogue remark.
            try {
                if (QBCAppConfig.is_xiongke_zuhu
                        || QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu
                ) {
                    if (!StringUtils.isBlank(myaopindata.getSysStdPhysicDictResp().physicRemark)) {
                        yaopin_beizhu.setVisibility(View.VISIBLE);
                        yaopin_beizhu.setText("医保目录备注:" + myaopindata.getSysStdPhysicDictResp().physicRemark);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            String physicSpec = myaopindata.getPhysicSpec();
            String minDose = QBCBeanUtil.getString(myaopindata.getMinDose());
            String doseUnitName = QBCBeanUtil.getString(myaopindata.getDoseUnitName());
            String packSpec = QBCBeanUtil.getString(myaopindata.getPackSpec());
            String physicUnitName = QBCBeanUtil.getString(myaopindata.getPhysicUnitName());
            String packUnitName = QBCBeanUtil.getString(myaopindata.getPackUnitName());
            // Only the spec string is displayed. The dose and pack values above are read again as
            // numbers when settianshu computes the count.
            yaopin_guige.setText(physicSpec);
        }
        // A dose carried by the incoming bean refills the field. setText fires the dose watcher
        // only if initListener has already attached it.
        if (mQBCPhysicInfoABean != null && !StringUtils.isBlank(mQBCPhysicInfoABean.getPhysicCijiliang())) {
            curcijiliang = mQBCPhysicInfoABean.getPhysicCijiliang();
        } else {
            curcijiliang = "";
        }
        cijilianget.setText(curcijiliang);
        //设置次剂量单位
        if (myaopindata != null) {
            // Index 0 is the dose unit and index 1 the physic unit. The same order is what
            // cijiliangdanweinum refers to. Missing names become the text "null" through the
            // string concatenation.
            mlist = new ArrayList<>();
            mlist.add("" + myaopindata.getDoseUnitName());//制剂
            mlist.add("" + myaopindata.getPhysicUnitName());//基本

            //默认给一个单位
            String outpatientDefaultDosageUnitName = myaopindata.getOutpatientDefaultDosageUnitName();

            optionsPickerView =
                    new OptionsPickerView.Builder(QBCKaichufang_yaopinxiangqingActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            // Stores the picked index as well as its name, because settianshu
                            // chooses the formula by index and not by name.
                            cijiliangdanweinum = options1;
                            //返回的分别是三个级别的选中位置
                            curcijiliangdanwei = mlist.get(options1);
                            yongyaopinlvtv.setText(mlist.get(options1));
                            settianshu();
                        }
                    }
                    ).build();
            optionsPickerView.setPicker(mlist);
            // With no unit on the incoming bean, the drug's outpatient default dosage unit name is
            // used instead.
            if (StringUtils.isBlank(mQBCPhysicInfoABean.getPhysicCijiliangdanwei())) {
                mQBCPhysicInfoABean.setPhysicCijiliangdanwei(outpatientDefaultDosageUnitName);
            }
            // The stored unit selects index 1 only when it equals the physic unit name exactly;
            // anything else, including null, falls back to index 0. Example: units "mg" and "片"
            // with stored "片" give 1, and stored "ml" gives 0. If both names are equal, index 1
            // wins.
            if (mQBCPhysicInfoABean != null && TextUtils.equals(mQBCPhysicInfoABean.getPhysicCijiliangdanwei(), mlist.get(1))) {
                cijiliangdanweinum = 1;
            } else {
                cijiliangdanweinum = 0;
            }
            curcijiliangdanwei = mlist.get(cijiliangdanweinum);
            yongyaopinlvtv.setText(curcijiliangdanwei);
        }

        //设置用法
        if (mQBCPhysicInfoABean != null && mQBCPhysicInfoABean.getPhysicUsage() != null) {
            curmyongfa = mQBCPhysicInfoABean.getPhysicUsage();
        } else if (myaopindata != null) {
            QBCUsageBean.ListBean mQBCUsageBean = new QBCUsageBean.ListBean();
            mQBCUsageBean.setUsageName(myaopindata.getOutpatientDefaultUsageName());
            mQBCUsageBean.setUsageCode(myaopindata.getOutpatientDefaultUsage());
            mQBCPhysicInfoABean.setPhysicUsage(mQBCUsageBean);
            curmyongfa = mQBCPhysicInfoABean.getPhysicUsage();
        } else {
            curmyongfa = new QBCUsageBean.ListBean();
        }
        //匹配频次
        setpinciduizhao();
    }

    /**
     * Frequency code to find in the dictionary. It is kept in a field because the asynchronous
     * response reads it.
     */
    String morenname_pinci = "";

    /**
     * Picks the frequency code from the bean or the drug default. When it is blank, an empty
     * frequency is set and the count is recomputed with no network call. Otherwise the frequency
     * and usage dictionaries are requested together (page 1, size 99999). The two share one
     * progress dialog, which the first to answer dismisses. Each response matches by code,
     * refreshes curmpinci or curmyongfa, recomputes and reposts the handler message.
     */
    public void setpinciduizhao() {
        morenname_pinci = "";
        if (mQBCPhysicInfoABean != null && mQBCPhysicInfoABean.getPhysicFrequeny() != null) {
            morenname_pinci = mQBCPhysicInfoABean.getPhysicFrequeny().getFreqDescribeCode();
        } else if (myaopindata != null && myaopindata.getOutpatientDefaultFrequency() != null) {
            morenname_pinci = myaopindata.getOutpatientDefaultFrequency();
        }

        if (StringUtils.isBlank(morenname_pinci)) {
            curmpinci = new QBCFrequenyBean.ListBean();
            settianshu();
        } else {
            showProgressDialog();
            //第一步：获取频次
            mQBCKaichufang_Presenter.frequency("", "", "", new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String s) {
                    dismissProgressDialog();
                    // On failure a frequency already on the bean is kept, so a pre-filled order
                    // still computes with its own count and interval.
                    if (mQBCPhysicInfoABean != null && mQBCPhysicInfoABean.getPhysicFrequeny() != null) {
                        curmpinci = mQBCPhysicInfoABean.getPhysicFrequeny();
                    } else {
                        curmpinci = new QBCFrequenyBean.ListBean();
                    }
                    settianshu();
                    mHandler.sendEmptyMessageDelayed(0, 0);
                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    dismissProgressDialog();
                    String datajson = o.toString();
                    QBCFrequenyBean qbcDictlistBean = GsonUtils.getGson().fromJson(datajson, QBCFrequenyBean.class);
                    if (qbcDictlistBean != null && qbcDictlistBean.getList() != null && qbcDictlistBean.getList().size() > 0) {
                        for (int i = 0; i < qbcDictlistBean.getList().size(); i++) {
                            // Every matching entry overwrites the bean's frequency, so with
                            // duplicate codes the last one wins. With no match the bean keeps what
                            // it had.
                            if (qbcDictlistBean.getList().get(i).getFreqDescribeCode().equals(morenname_pinci)) {
                                mQBCPhysicInfoABean.setPhysicFrequeny(qbcDictlistBean.getList().get(i));
                            }
                        }
                    }

                    // An empty frequency entry makes the rate parse fail in settianshu, so the
                    // count is then computed with a rate of 1.
                    if (mQBCPhysicInfoABean != null && mQBCPhysicInfoABean.getPhysicFrequeny() != null) {
                        curmpinci = mQBCPhysicInfoABean.getPhysicFrequeny();
                    } else {
                        curmpinci = new QBCFrequenyBean.ListBean();
                    }
                    settianshu();
                    mHandler.sendEmptyMessageDelayed(0, 0);
                }
            }, 1, 99999);
            //第二步：获取用法
            mQBCKaichufang_Presenter.usage("", "", "", new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String s) {
                    // A usage request error only closes the dialog. curmyongfa keeps the value
                    // initData gave it.
                    dismissProgressDialog();
                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    dismissProgressDialog();
                    String datajson = o.toString();
                    QBCUsageBean qbcDictlistBean = GsonUtils.getGson().fromJson(datajson, QBCUsageBean.class);
                    if (qbcDictlistBean != null && qbcDictlistBean.getList() != null && qbcDictlistBean.getList().size() > 0) {
                        String morenname_yongfa = "";
                        // Matching uses the usage code chosen in initData, so a default given only
                        // by name finds nothing and stays as built there.
                        if (curmyongfa != null) {
                            morenname_yongfa = curmyongfa.getUsageCode();
                        }
                        for (int i = 0; i < qbcDictlistBean.getList().size(); i++) {
                            if (qbcDictlistBean.getList().get(i).getUsageCode().equals(morenname_yongfa)) {
                                mQBCPhysicInfoABean.setPhysicUsage(qbcDictlistBean.getList().get(i));
                            }
                        }
                    }
                    if (mQBCPhysicInfoABean != null && mQBCPhysicInfoABean.getPhysicUsage() != null) {
                        curmyongfa = mQBCPhysicInfoABean.getPhysicUsage();
                    } else {
                        curmyongfa = new QBCUsageBean.ListBean();
                    }
                    settianshu();
                    // Reposted after each recompute, because settianshu replaces the count that a
                    // type "1" launch asked for.
                    mHandler.sendEmptyMessageDelayed(0, 0);
                }
            }, 1, 99999);
        }
    }

    @Override
    protected void initListener() {
        // One tenant opens a web page built from the physic code. Everyone else gets the
        // instruction popup, which loads by physic code after the pharmacy value is stored in
        // QBCAppConfig.shuomingshu_orgCode.
        yaopinmg_shuoming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //指定租户打开网页版说明书
                if (QBCAppConfig.is_hengshuirenmin_zuhu) {
                    QBCUrlH5Config.toBrowser(QBCKaichufang_yaopinxiangqingActivity.this,
                            "https://ih.hospital-one.example:9002/pages/zlcx/data-detail.html?hospitalCode=1&webHisId=" + mQBCPhysicInfoABean.getMyaopindata().getPhysicCode(),
                            null);
                } else {
                    QBCAppConfig.shuomingshu_orgCode = QBCAppConfig.QBC_Kaifang_Yaofang.value;
                    QBCYaoPinShuoMingPop qbcYaoPinShuoMingPop = new QBCYaoPinShuoMingPop(QBCKaichufang_yaopinxiangqingActivity.this);
                    qbcYaoPinShuoMingPop.getdata(mQBCPhysicInfoABean.getMyaopindata().getPhysicCode());
                    qbcYaoPinShuoMingPop.showPopupWindow();
                }
            }
        });
        // Any change to the days text recomputes the package count through settianshu.
        qbcAddEditTextView_ts.getmEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int count = qbcAddEditTextView_ts.getCount();
                settianshu();
            }
        });
        //限制小数位数和总长度
        final InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(10);
        // The filters run before afterTextChanged, so the watcher below only sees text that passed
        // both the decimal filter and the 10-character limit.
        cijilianget.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3),
                lengthFilter});
        cijilianget.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //次剂量
                if (!TextUtils.isEmpty(cijilianget.getText().toString()) && !cijilianget.getText().toString().equals(".")) {
                    // Text that parses to zero but is not of the form "0", "0." or "0.00" is
                    // cleared. Example: "00" is cleared, while "0.0" is kept. The return skips the
                    // recompute, because the cleared text fires this watcher again.
                    if (Double.parseDouble(cijilianget.getText().toString()) == 0 && !cijilianget.getText().toString().matches("0(\\.0*)?")) {
                        cijilianget.setText("");
                        return;
                    } else {
                        //字数超长的时候
                        if (Double.parseDouble(cijilianget.getText().toString()) > 999999.999) {
                            //有小数点的时候
                            if (cijilianget.getText().toString().contains(".")) {
                                String[] split = cijilianget.getText().toString().split("\\.", -1);
                                cijilianget.setText(split[0].toString().substring(0, 6) + "." + split[1]);
                            } else {
                                cijilianget.setText(cijilianget.getText().toString().substring(0, 6));
                            }
                        }
                        settianshu();
                    }
                } else if (TextUtils.isEmpty(cijilianget.getText().toString())) {
                    settianshu();
                }
            }
        });
        tianjiaqueding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is taken from the stepper as shown, so a count the user raised above
                // the computed value is what gets validated and posted.
                mQBCPhysicInfoABean.setPhysicCounts(qbcAddEditTextView_yl.getmEditText().getText().toString().trim());
                if (mQBCPhysicInfoABean != null) {
                    // The checks run in order: dose, dose unit, frequency code, usage code, days,
                    // count. The first failure shows a toast and stops. An empty dose field is
                    // stored as "0" by settianshu and is caught here, as is a typed zero such as
                    // "0." or "0.0".
                    if (StringUtils.isBlank(mQBCPhysicInfoABean.getPhysicCijiliang())
                            || mQBCPhysicInfoABean.getPhysicCijiliang().matches("0*\\.?0*")) {
                        ToastCenterUtils.toastCentershow("次剂量不能为空");
                        return;
                    }
                    {
                        if (StringUtils.isBlank(mQBCPhysicInfoABean.getPhysicCijiliangdanwei())) {
                            ToastCenterUtils.toastCentershow("次剂量单位不能为空");
                            return;
                        }
                        if (mQBCPhysicInfoABean.getPhysicFrequeny() == null || StringUtils.isBlank(mQBCPhysicInfoABean.getPhysicFrequeny().getFreqDescribeCode())) {
                            ToastCenterUtils.toastCentershow("频次不能为空");
                            return;
                        }
                        if (mQBCPhysicInfoABean.getPhysicUsage() == null || StringUtils.isBlank(mQBCPhysicInfoABean.getPhysicUsage().getUsageCode())) {
                            ToastCenterUtils.toastCentershow("用法不能为空");
                            return;
                        }
                        if (StringUtils.isBlank(mQBCPhysicInfoABean.getPhysicDays()) || mQBCPhysicInfoABean.getPhysicDays().equals("0")) {
                            ToastCenterUtils.toastCentershow("天数不能为0");
                            return;
                        }
                        // Days and count are compared only with "0", which is enough because both
                        // come from int conversions in settianshu.
                        if (StringUtils.isBlank(mQBCPhysicInfoABean.getPhysicCounts())
                                || mQBCPhysicInfoABean.getPhysicCounts().equals("0")) {
                            ToastCenterUtils.toastCentershow("开药量不能为0");
                            return;
                        }
                    }


                }
                //需要校验库存的租户
                {
                    // Stock routes are tried in order and the first true one runs. Only the final
                    // branch posts immediately; the other routes post from their response
                    // callbacks, or not at all when stock is short.
                    if (QBCAppConfig.useKucunjiekou()) {
                        kucun_shenger_one(mQBCPhysicInfoABean);
                    } else if (QBCAppConfig.is_shirenmin_zuhu && !QBCAppConfig.kaifangisyuannei()) {
                        //院外开方，也需要校验
                        kucun_yuanwai_one(mQBCPhysicInfoABean);
                    } else if (QBCAppConfig.getappType().equals(QBCAppConfig.QBC_LQ) && !QBCAppConfig.kaifangisyuannei()) {
                        //院外的时候校验库存
                        kucun_yuanwai_one(mQBCPhysicInfoABean);
                    } else if (QBCAppConfig.is_nanpi_zuhu) {
                        kucun_nanpi(mQBCPhysicInfoABean);
                    } else {
                        //回传药品数据
                        EventBus.getDefault().post(new QBCEvent.UpdateYaopinChufang("" + GsonUtils.getGson().toJson(mQBCPhysicInfoABean), type));
                    }
                }
            }

        });
        //点击用药剂量单位
        cijiliangdanweily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                optionsPickerView.show();
            }
        });
        //点击频次
        pincily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                qbcBootom_pinCi.showPopupWindow();
            }
        });
        //点击用法
        yongfaly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                qbcBootom_Yongfa.showPopupWindow();
            }
        });
    }


    /**
     * Current frequency and usage choices. settianshu and setkucun copy them into each rebuilt
     * bean, and either may be an empty entry.
     */
    QBCFrequenyBean.ListBean curmpinci;
    QBCUsageBean.ListBean curmyongfa;

    //计算天数
    public void settianshu() {
        // Builds a fresh bean rather than editing the old one, so only the dose, unit, frequency,
        // usage, days, count and drug record survive a recompute; anything else the incoming bean
        // carried is dropped.
        mQBCPhysicInfoABean = new QBCYaopinxiangqingBean();
        //次剂量
        if (!StringUtils.isBlank(cijilianget.getText().toString())) {
            curcijiliang = cijilianget.getText().toString();
            //去掉了只输入小数点的情况
            if (curcijiliang.startsWith(".")) {
                curcijiliang = curcijiliang.replace(".", "0.");
                cijilianget.setText(curcijiliang);
                return;
            }
        } else {
            curcijiliang = "0";
        }
        mQBCPhysicInfoABean.setPhysicCijiliang(curcijiliang);
        yongyaopinlvtv.setText(curcijiliangdanwei);
        mQBCPhysicInfoABean.setPhysicCijiliangdanwei(curcijiliangdanwei);

        // Doses per interval are freqCount divided by freqInterval. Example: 3 and 1 give 3, and 1
        // and 2 give 0.5. Missing or non-numeric values leave 1.
        double curpinci = 1;
        if (curmpinci != null) {
            try {
                curpinci = Double.parseDouble(curmpinci.getFreqCount()) / Double.parseDouble(curmpinci.getFreqInterval());
            } catch (Exception e) {

            }
            mQBCPhysicInfoABean.setPhysicFrequeny(curmpinci);
            pinci.setText(curmpinci.getFreqMemo());
        }

        //用法
        if (curmyongfa != null && !StringUtils.isBlank(curmyongfa.getUsageName())) {
            mQBCPhysicInfoABean.setPhysicUsage(curmyongfa);
            yongfa.setText(curmyongfa.getUsageName());
        }
        mQBCPhysicInfoABean.setPhysicUsage(curmyongfa);

        //天数
        curday = "" + qbcAddEditTextView_ts.getCount();
        mQBCPhysicInfoABean.setPhysicDays(curday);

        //包装规格
        double packSpec = 1;
        try {
            packSpec = Double.parseDouble(myaopindata.getPackSpec());
        } catch (Exception e) {

        }
        if (packSpec == 0) {
            packSpec = 1;
        }
        //最小剂量
        double minDose = 1;
        try {
            minDose = Double.parseDouble(myaopindata.getMinDose());
        } catch (Exception e) {

        }
        if (minDose == 0) {
            minDose = 1;
        }

        //开药量
        if (cijiliangdanweinum == 0) {
            //制剂单位
            curKaiyaoliang = "" + (int) Math.ceil(QBCDecimalUtil.div(QBCDecimalUtil.div(QBCDecimalUtil.mul(QBCDecimalUtil.mul(Double.parseDouble(curcijiliang), curpinci), Double.parseDouble(curday)), packSpec), minDose));
        } else {
            //基本单位
            curKaiyaoliang = "" + (int) Math.ceil(QBCDecimalUtil.div(QBCDecimalUtil.mul(QBCDecimalUtil.mul(Double.parseDouble(curcijiliang), curpinci), Double.parseDouble(curday)), packSpec));

        }

        // The computed count is passed both as the stepper's minimum and as its current value.
        qbcAddEditTextView_yl.setMincount(Integer.parseInt(curKaiyaoliang));
        qbcAddEditTextView_yl.setCount(Integer.parseInt(curKaiyaoliang));

        mQBCPhysicInfoABean.setPhysicCounts(curKaiyaoliang);
        mQBCPhysicInfoABean.setMyaopindata(myaopindata);

        // Moves the cursor to the end, because setText calls on the dose field leave it elsewhere.
        if (!TextUtils.isEmpty(cijilianget.getText().toString())) {
            cijilianget.setSelection(cijilianget.getText().toString().length());
        }
    }


    //根据实际库存计算天数
    public void setkucun(String kucunnum) {
        // Same rebuild as settianshu, but days are derived from a stock figure in packages instead
        // of read from the stepper. The package count is then recomputed from those days, so it
        // fits within the stock.
        mQBCPhysicInfoABean = new QBCYaopinxiangqingBean();
        //次剂量
        if (!StringUtils.isBlank(cijilianget.getText().toString())) {
            curcijiliang = cijilianget.getText().toString();
            //去掉了只输入小数点的情况
            if (curcijiliang.startsWith(".")) {
                curcijiliang = curcijiliang.replace(".", "0.");
                cijilianget.setText(curcijiliang);
                return;
            }
        } else {
            curcijiliang = "0";
        }
        mQBCPhysicInfoABean.setPhysicCijiliang(curcijiliang);
        yongyaopinlvtv.setText(curcijiliangdanwei);
        mQBCPhysicInfoABean.setPhysicCijiliangdanwei(curcijiliangdanwei);

        double curpinci = 1;
        if (curmpinci != null) {
            try {
                curpinci = Double.parseDouble(curmpinci.getFreqCount()) / Double.parseDouble(curmpinci.getFreqInterval());
            } catch (Exception e) {

            }
            mQBCPhysicInfoABean.setPhysicFrequeny(curmpinci);
            pinci.setText(curmpinci.getFreqMemo());
        }

        //用法
        if (curmyongfa != null && !StringUtils.isBlank(curmyongfa.getUsageName())) {
            mQBCPhysicInfoABean.setPhysicUsage(curmyongfa);
            yongfa.setText(curmyongfa.getUsageName());
        }
        mQBCPhysicInfoABean.setPhysicUsage(curmyongfa);

        //包装规格
        double packSpec = 1;
        try {
            packSpec = Double.parseDouble(myaopindata.getPackSpec());
        } catch (Exception e) {

        }
        if (packSpec == 0) {
            packSpec = 1;
        }
        //最小剂量
        double minDose = 1;
        try {
            minDose = Double.parseDouble(myaopindata.getMinDose());
        } catch (Exception e) {

        }
        if (minDose == 0) {
            minDose = 1;
        }

        //传入的是一盒单位，根据实际库存计算天数
        if (cijiliangdanweinum == 0) {
            //制剂单位
            curday = "" + (int) Math.floor(QBCDecimalUtil.div(QBCDecimalUtil.mul(minDose, QBCDecimalUtil.mul(packSpec, Double.parseDouble(kucunnum))), QBCDecimalUtil.mul(Double.parseDouble(curcijiliang), curpinci)));
        } else {
            //基本单位
            curday = "" + (int) Math.floor(QBCDecimalUtil.div(QBCDecimalUtil.mul(packSpec, Double.parseDouble(kucunnum)), QBCDecimalUtil.mul(Double.parseDouble(curcijiliang), curpinci)));
        }
        // With too little stock for one day, days come out 0 and so does the count, and the next
        // confirm then stops on the days check.
        mQBCPhysicInfoABean.setPhysicDays(curday);
        qbcAddEditTextView_ts.setCount(Integer.parseInt(curday));

        //开药量
        if (cijiliangdanweinum == 0) {
            //制剂单位
            curKaiyaoliang = "" + (int) Math.ceil(QBCDecimalUtil.div(QBCDecimalUtil.div(QBCDecimalUtil.mul(QBCDecimalUtil.mul(Double.parseDouble(curcijiliang), curpinci), Double.parseDouble(curday)), packSpec), minDose));
        } else {
            //基本单位
            curKaiyaoliang = "" + (int) Math.ceil(QBCDecimalUtil.div(QBCDecimalUtil.mul(QBCDecimalUtil.mul(Double.parseDouble(curcijiliang), curpinci), Double.parseDouble(curday)), packSpec));

        }

        qbcAddEditTextView_yl.setMincount(Integer.parseInt(curKaiyaoliang));
        qbcAddEditTextView_yl.setCount(Integer.parseInt(curKaiyaoliang));

        mQBCPhysicInfoABean.setPhysicCounts(curKaiyaoliang);
        mQBCPhysicInfoABean.setMyaopindata(myaopindata);

        if (!TextUtils.isEmpty(cijilianget.getText().toString())) {
            cijilianget.setSelection(cijilianget.getText().toString().length());
        }
    }

    /**
     * Before opening, looks for the drug's physic code in the last prescription in
     * QBCAppConfig.chufangRpList. A match shows a toast and nothing opens. When that prescription
     * already holds exactly five entries, no comparison runs. No type or heshu is passed, so type
     * stays "0".
     */
    public static void toActivitywithData(Context mContext, QBCYaopinxiangqingBean mQBCPhysicInfoABean) {
        //与最后一个处方中的药品查重
        boolean ischongfu = false;
        if (QBCAppConfig.chufangRpList != null && QBCAppConfig.chufangRpList.size() > 0) {
            QBCYaopinchufangRpBean qbcYaopinchufangRpBean = QBCAppConfig.chufangRpList.get(QBCAppConfig.chufangRpList.size() - 1);
            if (qbcYaopinchufangRpBean != null && qbcYaopinchufangRpBean.yaopinList != null) {
                if (qbcYaopinchufangRpBean.yaopinList.size() != 5) {
                    for (int i = 0; i < qbcYaopinchufangRpBean.yaopinList.size(); i++) {
                        QBCYaopinxiangqingBean qbcYaopinxiangqingBean = qbcYaopinchufangRpBean.yaopinList.get(i);
                        if (qbcYaopinxiangqingBean.getMyaopindata().getPhysicCode().equals(mQBCPhysicInfoABean.getMyaopindata().getPhysicCode())) {
                            ischongfu = true;
                        }
                    }
                }
            }
        }
        if (ischongfu) {
            ToastCenterUtils.toastCentershow("药品已重复");
        } else {
            Intent mIntent = new Intent(mContext, QBCKaichufang_yaopinxiangqingActivity.class);
            mIntent.putExtra("data", mQBCPhysicInfoABean);
            mContext.startActivity(mIntent);
        }
    }

    /**
     * Opens without the duplicate check and passes type and heshu. With type "1" the handler
     * applies heshu as the package count.
     */
    public static void toActivitywithData(Context mContext, QBCYaopinxiangqingBean mQBCPhysicInfoABean, String type, String heshu) {
        Intent mIntent = new Intent(mContext, QBCKaichufang_yaopinxiangqingActivity.class);
        mIntent.putExtra("data", mQBCPhysicInfoABean);
        mIntent.putExtra("heshu", heshu);
        mIntent.putExtra("type", type);
        mContext.startActivity(mIntent);
    }

    //判断库存
    public void kucun_shenger_one(QBCYaopinxiangqingBean mQBCPhysicInfoABean) {
        // Requires the pharmacy hisOrgCode, otherwise only a toast is shown. The request holds the
        // session's consult number when there is a session, the user's org code, and one line with
        // the drug name, code, count and pack spec. A response code of 29941 or 29966 shows the
        // message in a popup whose button only closes it, so the drug is not returned. Any other
        // code posts the event; a request error only toasts.
        if (StringUtils.isBlank(QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode)) {
            ToastCenterUtils.toastCentershow("请去配置药房hisOrgCode");
        } else {
            showProgressDialog();

            QBCphysicinventoryBody mQBCphysicinventoryBody = new QBCphysicinventoryBody();
            //第一步：会话id
            if (QBCAppConfig.qbcGetdialogueBean_single != null) {
                mQBCphysicinventoryBody.setConsultNo(QBCAppConfig.qbcGetdialogueBean_single.getConsultNo());
            }

            mQBCphysicinventoryBody.setOrgCode(QBCUserInfoBean.getQBCUserInfoBean(QBCKaichufang_yaopinxiangqingActivity.this).getOrgCode());
            ArrayList<QBCphysicinventoryBody.PhysicInventoryReqsBean> mPhysicInventoryReqsBeans = new ArrayList<>();
            QBCYaopinxiangqingBean qbcYaopinxiangqingBean = mQBCPhysicInfoABean;
            QBCphysicinventoryBody.PhysicInventoryReqsBean mPhysicInventoryReqsBean = new QBCphysicinventoryBody.PhysicInventoryReqsBean();
            mPhysicInventoryReqsBean.setPhysicName(qbcYaopinxiangqingBean.getMyaopindata().getPhysicName());
            mPhysicInventoryReqsBean.setPhysicCode(qbcYaopinxiangqingBean.getMyaopindata().getPhysicCode());
            mPhysicInventoryReqsBean.setDrugAmount(qbcYaopinxiangqingBean.getPhysicCounts());
            mPhysicInventoryReqsBean.setPackSpec(qbcYaopinxiangqingBean.getMyaopindata().getPackSpec());
            mPhysicInventoryReqsBeans.add(mPhysicInventoryReqsBean);
            mQBCphysicinventoryBody.setPhysicInventoryReqs(mPhysicInventoryReqsBeans);
            QBCKaichufang_Presenter qbcKaichufang_presenter = new QBCKaichufang_Presenter(QBCKaichufang_yaopinxiangqingActivity.this);
            qbcKaichufang_presenter.physicinventory(mQBCphysicinventoryBody, new SubscriberNetWork<Object>() {
                @Override
                public void showNetResult(Object o) throws JSONException {
                    dismissProgressDialog();
                    String datajson = o.toString();
                    QBCMsgBean mQBCMsgBean = GsonUtils.getGson().fromJson(datajson, QBCMsgBean.class);
                    if (mQBCMsgBean.code.equals("29941")
                            || mQBCMsgBean.code.equals("29966")
                    ) {
                        QBCBasePop_one_bt zjjkPop = new QBCBasePop_one_bt(QBCKaichufang_yaopinxiangqingActivity.this);
                        zjjkPop.neirong.setText("" + mQBCMsgBean.message);
                        zjjkPop.queding.setText("确认");
                        zjjkPop.showPopupWindow();
                        zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    zjjkPop.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                zjjkPop.dismiss();
                            }
                        });
                    } else {
                        EventBus.getDefault().post(new QBCEvent.UpdateYaopinChufang("" + GsonUtils.getGson().toJson(mQBCPhysicInfoABean), type));
                    }
                }

                @Override
                public void showErrorInfo(String errorInfo) {
                    dismissProgressDialog();
                    ToastCenterUtils.toastCentershow(errorInfo);
                }
            });
        }
    }

    //判断库存
    public void kucun_nanpi(QBCYaopinxiangqingBean mQBCPhysicInfoABean) {
        // Asks for the stock of this drug at the pharmacy's hisOrgCode and treats the first
        // entry's quantity as available stock, 0 when the list is empty or the value does not
        // parse. A count within stock posts the event. Otherwise a popup offers the maximum, shown
        // as a double, e.g. "3.0".
        showProgressDialog();

        QBCprescribepilistBody mQBCprescribepilistBody = new QBCprescribepilistBody();
        mQBCprescribepilistBody.setOrgCode(QBCUserInfoBean.getQBCUserInfoBean(QBCKaichufang_yaopinxiangqingActivity.this).getOrgCode());
        ArrayList<QBCprescribepilistBody.PhysicListBean> physicListBeans = new ArrayList<>();
        QBCprescribepilistBody.PhysicListBean physicListBean = new QBCprescribepilistBody.PhysicListBean();
        physicListBean.setPhysicCode(mQBCPhysicInfoABean.getMyaopindata().getPhysicCode());
        physicListBean.platDrugCode = mQBCPhysicInfoABean.getMyaopindata().getPlatPhysicCode();
        physicListBean.setPerformDeptCode(QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode);
        physicListBeans.add(physicListBean);
        mQBCprescribepilistBody.setPhysicList(physicListBeans);
        QBCKaichufang_Presenter qbcKaichufang_presenter = new QBCKaichufang_Presenter(QBCKaichufang_yaopinxiangqingActivity.this);
        qbcKaichufang_presenter.prescribepilist(mQBCprescribepilistBody, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                String datajson = o.toString();
                List<QBCprescribepilistBean> curdatas = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCprescribepilistBean>>() {
                }.getType());
                double parseInt = 0;
                String quantity = "0";
                if (curdatas != null && curdatas.size() > 0) {
                    quantity = curdatas.get(0).getQuantity();
                    try {
                        parseInt = Double.parseDouble(quantity);
                    } catch (Exception e) {
                    }
                }
                int physicCount = 0;
                String physicCounts = mQBCPhysicInfoABean.getPhysicCounts();
                try {
                    physicCount = Integer.parseInt(physicCounts);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (physicCount <= parseInt) {
                    EventBus.getDefault().post(new QBCEvent.UpdateYaopinChufang("" + GsonUtils.getGson().toJson(mQBCPhysicInfoABean), type));
                } else {
                    QBCBasePop_one_bt zjjkPop = new QBCBasePop_one_bt(QBCKaichufang_yaopinxiangqingActivity.this);
                    zjjkPop.neirong.setText("当前药品最大库存为" + parseInt);
                    zjjkPop.queding.setText("更改最大库存");
                    zjjkPop.showPopupWindow();
                    String finalQuantity = quantity;
                    zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // Recomputes days and count from the returned quantity, but does
                                // not post; the user has to confirm again. If the quantity text
                                // does not parse, setkucun throws before dismiss, so the popup
                                // stays open.
                                setkucun(finalQuantity);
                                zjjkPop.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        });
    }

    //判断库存(院外)
    public void kucun_yuanwai_one(QBCYaopinxiangqingBean mQBCPhysicInfoABean) {
        // Looks the drug up under the tenant id in QBC_Xufang_preTenantId. Stock is parsed as an
        // integer, so a value such as "3.5" or a missing one counts as 0 and any positive count
        // exceeds it. An empty result and a request error both post the event unchecked.
        showProgressDialog();
        QBCqueryPhysicBody mQBCqueryPhysicBody = new QBCqueryPhysicBody();
        mQBCqueryPhysicBody.physicCode = mQBCPhysicInfoABean.getMyaopindata().getPhysicCode();
        //租户id
        mQBCqueryPhysicBody.setTenantId(QBCAppConfig.QBC_Xufang_preTenantId);
        QBCKaichufang_Presenter qbcKaichufang_presenter = new QBCKaichufang_Presenter(QBCKaichufang_yaopinxiangqingActivity.this);
        qbcKaichufang_presenter.queryPhysic(mQBCqueryPhysicBody, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                String datajson = o.toString();
                List<QBCqueryPhysicBean> curlist = null;
                try {
                    curlist = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCqueryPhysicBean>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // This runs in finally, so a response that fails to parse leaves curlist null
                    // and still posts the drug.
                    if (curlist != null && curlist.size() > 0) {
                        QBCqueryPhysicBean bean = curlist.get(0);
                        int parseInt = 0;
                        try {
                            parseInt = Integer.parseInt(bean.getPhysicStock());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        int physicCount = 0;

                        String physicCounts = mQBCPhysicInfoABean.getPhysicCounts();
                        try {
                            physicCount = Integer.parseInt(physicCounts);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (physicCount <= parseInt) {
                            EventBus.getDefault().post(new QBCEvent.UpdateYaopinChufang("" + GsonUtils.getGson().toJson(mQBCPhysicInfoABean), type));
                        } else {
                            QBCBasePop_one_bt zjjkPop = new QBCBasePop_one_bt(QBCKaichufang_yaopinxiangqingActivity.this);
                            zjjkPop.neirong.setText("当前药品最大库存为" + parseInt);
                            zjjkPop.queding.setText("更改最大库存");
                            zjjkPop.showPopupWindow();
                            zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        // As in kucun_nanpi, this only recomputes days and count
                                        // from the stock string; posting waits for the next
                                        // confirm.
                                        setkucun(bean.getPhysicStock());
                                        zjjkPop.dismiss();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    } else {
                        //回传药品数据
                        EventBus.getDefault().post(new QBCEvent.UpdateYaopinChufang("" + GsonUtils.getGson().toJson(mQBCPhysicInfoABean), type));
                    }
                }
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                EventBus.getDefault().post(new QBCEvent.UpdateYaopinChufang("" + GsonUtils.getGson().toJson(mQBCPhysicInfoABean), type));
            }
        });
    }

}
