/*
 * Shows a read-only medical record for one consultation, filled from network responses. The launch
 * intent carries an id, a number and a type. When the type is "XZ" and
 * QBCAppConfig.is_shirenmin_zuhu is set, one collaboration request supplies both the patient
 * header and the record. Otherwise, one request fetches the record and a second request, started
 * right after it, fetches name, sex and age. Each record field goes into a TextView as a bold
 * label followed by the value or "--", and a config switch can hide four diagnosis rows when they
 * are empty. A base64 doctor's seal replaces the doctor-name text when one is found, and
 * pull-to-refresh reruns the same loading path.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.weiyingyong.QBCWeiYingYong_Presenter;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCWenZhenDataBean;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCdzblBean;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXiezuo_workplat_Presenter;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCNewYwq_Presenter;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCGlideUtils;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.github.lazylibrary.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoLinearLayout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views and presenters live in fields so the anonymous network callbacks below can write into them
 * after the loading methods have returned control.
 */
public class QBCWenzhenxiaojie_srmActivity extends QBCCommonAppCompatActivity {
    /**
     * Bound to the layout id qbc_wzxj_SmartRefreshLayout despite its field name. BinLi_info and
     * getData_xz end its refresh in both callbacks; getWZData and getYuShenTp never touch it.
     */
    SmartRefreshLayout qbc_gzs_SmartRefreshLayout;
    QBCWEnzhenxiaojie_Presenter mQBCWEnzhenxiaojie_Presenter;
    /**
     * tv1 to tv6 take, in order, initial diagnosis, present illness, allergy history, physical
     * signs, auxiliary checks and handling opinion. The others hold past history, name, sex, age,
     * syndrome type, chief complaint and TCM diagnosis, matching the labels written into them
     * below.
     */
    TextView qbc_wzxj_tv1,  qbc_wzxj_tv2,  qbc_wzxj_tv3,  qbc_wzxj_tv4,  qbc_wzxj_tv5,  qbc_wzxj_tv6,qbc_wzxj_jws,qbc_wzxj_name,qbc_wzxj_xb,qbc_wzxj_nl,qbc_wzxj_zx,qbc_wzxj_zs,qbc_wzxj_zx_zy;
    /**
     * yisheng shows the doctor's name and is also the fallback made visible whenever the seal
     * image is hidden. jzks takes the department and jzsj the visit date.
     */
    TextView yisheng,jzks,jzsj;
    /**
     * Containers of the four diagnosis rows, the only rows the QBC_null_hideZhenduan switch can
     * hide. Nothing in this class sets them back to VISIBLE, so a row hidden once stays hidden
     * after a refresh.
     */
    AutoLinearLayout xyzd_AutoLinearLayout,fuzhuzhenduan_AutoLinearLayout,zyzd_AutoLinearLayout,zhengxingly;
    ImageView yisheng_IV;
    /**
     * Filled from the "id" extra in init and defaults to an empty string. The request methods
     * below read the extra from the intent again, where an absent extra comes back as null rather
     * than empty.
     */
    String id="";
    TextView qbc_fuzhuzhenduantv;
    QBCStudio_Presenter mQBCStudio_Presenter;
    QBCTitleView title_view;
    /**
     * Stays null when the intent has no "Type" extra. Only the exact value "XZ" can select the
     * collaboration path in initData.
     */
    String Type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated before initCreate runs; findViewById finds nothing until a
        // content view has been set.
        setContentView(R.layout.qbc_activity_wenzhenxiaojie_srm);
        initCreate();
    }

    @Override
    protected void init() {
        // The hasExtra guards keep the defaults when a caller starts the activity without extras:
        // id keeps "" and Type stays null.
        if (getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }
        if (getIntent().hasExtra("Type")) {
            Type = getIntent().getStringExtra("Type");
        }
        // Both presenters are built with this activity. mQBCStudio_Presenter serves getWZData and
        // the other serves BinLi_info; the seal and collaboration presenters are created per call
        // further down.
        mQBCWEnzhenxiaojie_Presenter =new QBCWEnzhenxiaojie_Presenter(this);
        mQBCStudio_Presenter=new QBCStudio_Presenter(this);
    }

    @Override
    protected void initView() {
        xyzd_AutoLinearLayout=(AutoLinearLayout)findViewById(R.id.xyzd_AutoLinearLayout);
        fuzhuzhenduan_AutoLinearLayout=(AutoLinearLayout)findViewById(R.id.fuzhuzhenduan_AutoLinearLayout);
        zyzd_AutoLinearLayout=(AutoLinearLayout)findViewById(R.id.zyzd_AutoLinearLayout);
        zhengxingly=(AutoLinearLayout)findViewById(R.id.zhengxingly);
        qbc_fuzhuzhenduantv=(TextView) findViewById(R.id.qbc_fuzhuzhenduantv);
        qbc_wzxj_zx=(TextView) findViewById(R.id.qbc_wzxj_zx);
        qbc_wzxj_tv1=(TextView) findViewById(R.id.qbc_wzxj_tv1);
        qbc_wzxj_tv2=(TextView) findViewById(R.id.qbc_wzxj_tv2);
        qbc_wzxj_tv3=(TextView) findViewById(R.id.qbc_wzxj_tv3);
        qbc_wzxj_tv4=(TextView) findViewById(R.id.qbc_wzxj_tv4);
        qbc_wzxj_tv5=(TextView) findViewById(R.id.qbc_wzxj_tv5);
        qbc_wzxj_tv6=(TextView) findViewById(R.id.qbc_wzxj_tv6);
        qbc_wzxj_name=(TextView) findViewById(R.id.qbc_wzxj_name);
        qbc_wzxj_xb=(TextView) findViewById(R.id.qbc_wzxj_xb);
        qbc_wzxj_nl=(TextView) findViewById(R.id.qbc_wzxj_nl);
        qbc_wzxj_jws=(TextView) findViewById(R.id.qbc_wzxj_jws);
        title_view=(QBCTitleView)findViewById(R.id.title_view);
        // The refresh layout is looked up by its qbc_wzxj id, which is the one the refresh
        // listener and both record callbacks act on.
        qbc_gzs_SmartRefreshLayout =(SmartRefreshLayout)findViewById(R.id.qbc_wzxj_SmartRefreshLayout);
        qbc_wzxj_zs=(TextView) findViewById(R.id.qbc_wzxj_zs);
        qbc_wzxj_zx_zy=(TextView) findViewById(R.id.qbc_wzxj_zx_zy);
        yisheng=(TextView) findViewById(R.id.yisheng);
        jzks=(TextView) findViewById(R.id.jzks);
        jzsj=(TextView) findViewById(R.id.jzsj);
        yisheng_IV=(ImageView) findViewById(R.id.yisheng_IV);
        // The title is fixed here. The XZ path in initData also relabels the hospital and
        // record-name headers.
        title_view.getTvTitle().setText("病历详情");

    }

    @Override
    protected void initData() {
        // "XZ".equals(Type) is null-safe, so an absent Type falls to the else branch. Both
        // conditions must hold: with the flag off, an "XZ" launch still loads the ordinary record.
        if ("XZ".equals(Type) && QBCAppConfig.is_shirenmin_zuhu) {
            // These header views are looked up only on this path, so in the other branch they keep
            // their layout text.
            TextView  yiyuanname=(TextView) findViewById(R.id.yiyuanname);
            TextView  bingliname=(TextView) findViewById(R.id.bingliname);
            yiyuanname.setText("示范诊疗中心");
            bingliname.setText("远程会诊病历");
            // One request supplies header, seal and record here, and no progress dialog is shown
            // on this path.
            getData_xz();
        }else {
            // Two requests start back to back without waiting on each other. BinLi_info fills the
            // record and starts the seal lookup, and getWZData fills name, sex and age, so either
            // part may appear first.
            BinLi_info();
            getWZData();
        }

    }

    @Override
    protected void initListener() {
        qbc_gzs_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // pageIndex is set to 1 and initData reissues the same requests chosen by Type.
                // Their callbacks call finishRefresh, which is what stops the pull spinner.
                pageIndex = 1;
                initData();
            }
        });
        // Only pull-to-refresh is offered; every load runs a full reload through initData.
        qbc_gzs_SmartRefreshLayout.setEnableLoadMore(false);//禁用加载更多
    }

    /**
     * The only launcher shown here. "no" is stored for getWZData and BinLi_info, while getData_xz
     * sends id alone. Passing null for Type stores a null extra, which selects the non-XZ path.
     */
    public static void toActivitywithdata(Context mContext, String wenzhenid,String Type,String no) {

        Intent mIntent = new Intent(mContext, QBCWenzhenxiaojie_srmActivity.class);
        mIntent.putExtra("id", wenzhenid);
        mIntent.putExtra("no", no);
        mIntent.putExtra("Type", Type);
        mContext.startActivity(mIntent);
    }

    /**
     * 获取问诊信息
     */
    private void getWZData(){
        // The dialog is shown only here but is dismissed both here and in getYuShenTp's callbacks,
        // so whichever answers first closes it.
        showProgressDialog();
        // id and no are read from the intent on each call, so a refresh always repeats the same
        // query.
        mQBCStudio_Presenter.wenzhengetData(getIntent().getStringExtra("id"),getIntent().getStringExtra("no"),new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                // On failure only the dialog is closed. Name, sex and age keep whatever the layout
                // or an earlier load left, and no message is shown.
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                dismissProgressDialog();
                String datajson =result.toString();
                // The response object is turned into JSON text with toString() and mapped by Gson
                // onto QBCWenZhenDataBean.
                QBCWenZhenDataBean wenZhenDataBean= GsonUtils.getGson().fromJson(datajson,QBCWenZhenDataBean.class);
                qbc_wzxj_name.setText("姓名；"+wenZhenDataBean.getPatientName());
                // Gender and age pass through QBCUserUtil for display; the full-width semicolon
                // matches the header written by getData_xz.
                qbc_wzxj_xb.setText("性别；"+ QBCUserUtil.getsex(wenZhenDataBean.getPatientGender()));
                qbc_wzxj_nl.setText("年龄；"+QBCUserUtil.getage(wenZhenDataBean.getPatientAge()));
            }
        });
    }


    /*病历信息*/
    private void BinLi_info() {
        // Runs without its own dialog. Both callbacks end the refresh and load-more states, so the
        // pull spinner stops on success and on failure.
        mQBCWEnzhenxiaojie_Presenter.BinLi_info(getIntent().getStringExtra("id"),getIntent().getStringExtra("no"),new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                qbc_gzs_SmartRefreshLayout.finishRefresh();
                qbc_gzs_SmartRefreshLayout.finishLoadMore();
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                qbc_gzs_SmartRefreshLayout.finishRefresh();
                qbc_gzs_SmartRefreshLayout.finishLoadMore();
                String datajson =result.toString();
                // The record is mapped onto QBCBinLiBean; every section below reads one field of
                // it.
                QBCBinLiBean wenZhuiXiaoJieBean= GsonUtils.getGson().fromJson(datajson,QBCBinLiBean.class);
                // Placeholder written in place of every empty field below.
                String empty_str = "--";
                // The seal lookup starts before any text is filled and only toggles yisheng and
                // yisheng_IV. That is why yisheng's text is set here regardless of which one ends
                // up visible.
                getYuShenTp(wenZhuiXiaoJieBean.getVisitDoctorUid());
                yisheng.setText("医生："+wenZhuiXiaoJieBean.getVisitDoctorName());
                jzks.setText("科室："+wenZhuiXiaoJieBean.getDeptName());
                // Values longer than 10 characters keep only their first 10, so a 19-character
                // value becomes its 10-character prefix. A value of 10 or fewer characters is
                // shown whole, and null is concatenated as the text "null".
                if ((wenZhuiXiaoJieBean.getVisitTime()!=null)&&(wenZhuiXiaoJieBean.getVisitTime().length()>10)){
                    jzsj.setText("就诊时间："+wenZhuiXiaoJieBean.getVisitTime().substring(0,10));
                }else {
                    jzsj.setText("就诊时间："+wenZhuiXiaoJieBean.getVisitTime());
                }
                //辅助诊断
                if (StringUtils.isBlank(wenZhuiXiaoJieBean.auxiliaryDiagnosisName)) {
                    // The label comes from config and is joined with an ASCII colon, unlike the
                    // full-width colon hard-coded in the other labels.
                    String strzhenduan = QBCAppConfig.QBC_fuzhuzhenduan_Name+":"+empty_str;
                    SpannableString spannableString = new SpannableString(strzhenduan );
                    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                    // The bold end is the label length plus one, so the colon is bold too. For a
                    // four-character label the span covers indices 0 to 5.
                    spannableString.setSpan(boldSpan, 0, QBCAppConfig.QBC_fuzhuzhenduan_Name.length()+1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    qbc_fuzhuzhenduantv .setText(spannableString);

                    // With the switch at "1", an empty auxiliary diagnosis hides the whole row.
                    // The text has already been set, so the row holds "--" underneath.
                    if (QBCAppConfig.QBC_null_hideZhenduan.equals("1")){
                        fuzhuzhenduan_AutoLinearLayout.setVisibility(View.GONE);
                    }
                }else {
                    String strzhenduan = QBCAppConfig.QBC_fuzhuzhenduan_Name+":"+wenZhuiXiaoJieBean.auxiliaryDiagnosisName;
                    SpannableString spannableString = new SpannableString(strzhenduan );
                    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                    // Same span rule when a value is present; only the text after the colon stays
                    // in normal weight.
                    spannableString.setSpan(boldSpan, 0, QBCAppConfig.QBC_fuzhuzhenduan_Name.length()+1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    qbc_fuzhuzhenduantv .setText(spannableString);
                }
                //西医诊断
                if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getIcdName())) {
                    SpannableString spannableString = new SpannableString("初步诊断："+empty_str);
                    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                    spannableString.setSpan(boldSpan, 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    qbc_wzxj_tv1 .setText(spannableString);
                    // Initial diagnosis is the second of the four rows the switch can hide.
                    if (QBCAppConfig.QBC_null_hideZhenduan.equals("1")){
                        xyzd_AutoLinearLayout.setVisibility(View.GONE);
                    }
                }else {
                    SpannableString spannableString = new SpannableString("初步诊断："+wenZhuiXiaoJieBean.getIcdName());
                    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                    spannableString.setSpan(boldSpan, 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    qbc_wzxj_tv1 .setText(spannableString);
                }
                //现病史
                if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getNowIllRecord())) {
                    SpannableString spannableString = new SpannableString("现病史："+empty_str);
                    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                    spannableString.setSpan(boldSpan, 0, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    qbc_wzxj_tv2 .setText(spannableString);
                }else {
                    SpannableString spannableString = new SpannableString("现病史："+wenZhuiXiaoJieBean.getNowIllRecord());
                    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                    spannableString.setSpan(boldSpan, 0, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    qbc_wzxj_tv2 .setText(spannableString);
                }
                //过敏史
                if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getAllergyHistory())) {
                    SpannableString spannableString = new SpannableString("过敏史："+empty_str);
                    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                    spannableString.setSpan(boldSpan, 0, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    qbc_wzxj_tv3 .setText(spannableString);
                }else {
                    SpannableString spannableString = new SpannableString("过敏史："+wenZhuiXiaoJieBean.getAllergyHistory());
                    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                    spannableString.setSpan(boldSpan, 0, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    qbc_wzxj_tv3 .setText(spannableString);
                }
                //体征
                if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getLifeSignsExam())) {
                    SpannableString spannableString = new SpannableString("体征："+empty_str);
                    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                    spannableString.setSpan(boldSpan, 0, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    qbc_wzxj_tv4 .setText(spannableString);
                }else {
                    SpannableString spannableString = new SpannableString("体征："+wenZhuiXiaoJieBean.getLifeSignsExam());
                    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                    spannableString.setSpan(boldSpan, 0, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    qbc_wzxj_tv4 .setText(spannableString);
                }
                //辅助检查
                if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getHealthChecks())) {
                    SpannableString spannableString = new SpannableString("辅助检查："+empty_str);
                    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                    spannableString.setSpan(boldSpan, 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    qbc_wzxj_tv5 .setText(spannableString);
                }else {
                    SpannableString spannableString = new SpannableString("辅助检查："+wenZhuiXiaoJieBean.getHealthChecks());
                    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                    spannableString.setSpan(boldSpan, 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    qbc_wzxj_tv5 .setText(spannableString);
                }
                // Handling-opinion row with a 5-character label, filled into qbc_wzxj_tv6.
                if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getHealthCure()) ) {
                    SpannableString spannableString = new SpannableString("处理意见："+empty_str);
                    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                    spannableString.setSpan(boldSpan, 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    qbc_wzxj_tv6 .setText(spannableString);
                }else {
                    SpannableString spannableString = new SpannableString("处理意见："+wenZhuiXiaoJieBean.getHealthCure());
                    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                    spannableString.setSpan(boldSpan, 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    qbc_wzxj_tv6 .setText(spannableString);
                }

                // Past history row. Like syndrome type and chief complaint, its value passes
                // through QBCBeanUtil.getString before display, while the other values are
                // concatenated directly.
                if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getPastIllRecord())) {
                    SpannableString spannableString = new SpannableString("既往史："+empty_str);
                    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                    spannableString.setSpan(boldSpan, 0, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    qbc_wzxj_jws .setText(spannableString);
                }else {
                    SpannableString spannableString = new SpannableString("既往史："+ QBCBeanUtil.getString(wenZhuiXiaoJieBean.getPastIllRecord()));
                    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                    spannableString.setSpan(boldSpan, 0, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    qbc_wzxj_jws .setText(spannableString);
                }
                //证型
                if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getChiDiagnoseName())) {
                    SpannableString spannableString = new SpannableString("证型："+empty_str);
                    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                    spannableString.setSpan(boldSpan, 0, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    qbc_wzxj_zx .setText(spannableString);
                    if (QBCAppConfig.QBC_null_hideZhenduan.equals("1")){
                        zhengxingly.setVisibility(View.GONE);
                    }
                }else {
                    SpannableString spannableString = new SpannableString("证型："+QBCBeanUtil.getString(wenZhuiXiaoJieBean.getChiDiagnoseName()));
                    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                    spannableString.setSpan(boldSpan, 0, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    qbc_wzxj_zx .setText(spannableString);
                }

                //中医诊断
                if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getChiDiagnosisName())) {
                    SpannableString spannableString = new SpannableString("中医诊断："+empty_str);
                    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                    spannableString.setSpan(boldSpan, 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    qbc_wzxj_zx_zy .setText(spannableString);
                    if (QBCAppConfig.QBC_null_hideZhenduan.equals("1")){
                        zyzd_AutoLinearLayout.setVisibility(View.GONE);
                    }
                }else {
                    SpannableString spannableString = new SpannableString("中医诊断："+wenZhuiXiaoJieBean.getChiDiagnosisName());
                    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                    spannableString.setSpan(boldSpan, 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    qbc_wzxj_zx_zy .setText(spannableString);
                }
                //主诉
                if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getMainDescribe())) {
                    SpannableString spannableString = new SpannableString("主诉："+empty_str);
                    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                    spannableString.setSpan(boldSpan, 0, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    qbc_wzxj_zs .setText(spannableString);
                }else {
                    SpannableString spannableString = new SpannableString("主诉："+QBCBeanUtil.getString(wenZhuiXiaoJieBean.getMainDescribe()));
                    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                    spannableString.setSpan(boldSpan, 0, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    qbc_wzxj_zs .setText(spannableString);
                }

            }
        });
    }

    /**
     * 获取图片
     */
    private void getYuShenTp(String UID) {
        // Both presenters are created on each call. The certificate presenter is built up front so
        // the nested callback can capture it.
        QBCWeiYingYong_Presenter mQBCWeiYingYong_Presenter = new QBCWeiYingYong_Presenter(this);
        QBCNewYwq_Presenter mQBCNewYwq_Presenter = new QBCNewYwq_Presenter(this);
        // Step one of two: fetch the staff record for the doctor UID taken from the record
        // response.
        mQBCWeiYingYong_Presenter.wyystaffget(UID, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object result) throws JSONException {
                // This closes the dialog shown by getWZData, so on the non-XZ path the dialog can
                // close before getWZData has answered.
                dismissProgressDialog();
                String datajson = result.toString();
                // The staff response is read as a raw JSONObject, and only its idCardNo key is
                // used.
                JSONObject moJSONObject = new JSONObject(datajson);
                // Without idCardNo no second request is made, and yisheng and yisheng_IV keep
                // their current visibility.
                if (moJSONObject.has("idCardNo")) {

                    // Step two runs only after the staff record has arrived: it asks for the
                    // doctor's seal by ID card number.
                    mQBCNewYwq_Presenter.cadoctorgetByUser(moJSONObject.getString("idCardNo"), new SubscriberNetWork<Object>() {
                        @Override
                        public void showErrorInfo(String errorInfo) {
                            // A failure here is shown as a toast, and the name text takes the
                            // image's place.
                            ToastCenterUtils.toastCentershow(errorInfo);
                            yisheng_IV.setVisibility(View.GONE);
                            yisheng.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void showNetResult(Object result) throws JSONException {
                            String datajson = result.toString();
                            QBCQianZhangBean qbcQianZhangBean = GsonUtils.getGson().fromJson(datajson, QBCQianZhangBean.class);
                            // Both the bean and its sealInfo must be non-null; if either is null,
                            // the view falls back to the name text.
                            if ((qbcQianZhangBean != null) && (qbcQianZhangBean.getSealInfo() != null)) {
                                yisheng_IV.setVisibility(View.VISIBLE);
                                yisheng.setVisibility(View.GONE);
                                // The seal arrives as base64 and is decoded into a bitmap by
                                // QBCGlideUtils. The image then replaces the name text.
                                Bitmap curbp = QBCGlideUtils.base642bitmap(qbcQianZhangBean.getSealInfo().getSealPicB64());
                                yisheng_IV.setImageBitmap(curbp);

                            } else {
                                yisheng_IV.setVisibility(View.GONE);
                                yisheng.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            }
            @Override
            public void showErrorInfo(String errorInfo) {
                // A failed staff lookup also closes the dialog and falls back to the name text,
                // but without a toast, unlike the nested failure.
                dismissProgressDialog();
                yisheng_IV.setVisibility(View.GONE);
                yisheng.setVisibility(View.VISIBLE);
            }
        });


    }

    private void getData_xz(){
        // Collaboration record path. The presenter is created per call and queried with the "id"
        // extra only, without "no".
        QBCXiezuo_workplat_Presenter qbcXiezuo_workplat_presenter=new QBCXiezuo_workplat_Presenter(this);
        qbcXiezuo_workplat_presenter.getDzbl(getIntent().getStringExtra("id"), new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String errorInfo) {
                        // Shows the error text and stops the refresh; the screen keeps whatever it
                        // showed before.
                        ToastCenterUtils.toastCentershow(errorInfo);
                        qbc_gzs_SmartRefreshLayout.finishRefresh();
                    }
                    @Override
                    public void showNetResult(Object result) throws JSONException {
                        qbc_gzs_SmartRefreshLayout.finishRefresh();
                        QBCdzblBean wenZhuiXiaoJieBean = GsonUtils.getGson().fromJson(result.toString(),  QBCdzblBean.class);
                        // The header comes from this same response, so no separate patient request
                        // is made on this path.
                        qbc_wzxj_name.setText("姓名；"+wenZhuiXiaoJieBean.getPatientName());
                        qbc_wzxj_xb.setText("性别；"+ QBCUserUtil.getsex(wenZhuiXiaoJieBean.getPatientGender()));
                        qbc_wzxj_nl.setText("年龄；"+QBCUserUtil.getage(wenZhuiXiaoJieBean.getPatientAge()));
                        String empty_str = "--";
                        // The seal comes embedded as base64 in caSignature instead of through the
                        // two-step lookup in getYuShenTp. A blank value shows the name text
                        // instead.
                        if (!StringUtils.isBlank(wenZhuiXiaoJieBean.caSignature)) {
                            Bitmap curbp = QBCGlideUtils.base642bitmap(wenZhuiXiaoJieBean.caSignature);
                            yisheng_IV.setImageBitmap(curbp);
                            yisheng_IV.setVisibility(View.VISIBLE);
                            yisheng.setVisibility(View.GONE);
                        }else {
                            yisheng_IV.setVisibility(View.GONE);
                            yisheng.setVisibility(View.VISIBLE);
                        }
                        // The name is written even when the image hides it, so the fallback text
                        // is ready if the image is hidden later.
                        yisheng.setText("医生："+wenZhuiXiaoJieBean.getVisitDoctorName());
                        // Department and time come from different fields than in BinLi_info: the
                        // visit department name and the recipe time.
                        jzks.setText("科室："+wenZhuiXiaoJieBean.getVisitDeptName());
                        // Same rule as the other path: values longer than 10 characters are cut to
                        // their first 10, and shorter or null values are shown as concatenated.
                        if ((wenZhuiXiaoJieBean.getRecipeTime()!=null)&&(wenZhuiXiaoJieBean.getRecipeTime().length()>10)){
                            jzsj.setText("就诊时间："+wenZhuiXiaoJieBean.getRecipeTime().substring(0,10));
                        }else {
                            jzsj.setText("就诊时间："+wenZhuiXiaoJieBean.getRecipeTime());
                        }
                        //辅助诊断
                        if (StringUtils.isBlank(wenZhuiXiaoJieBean.auxiliaryDiagnosisName)) {
                            String strzhenduan = QBCAppConfig.QBC_fuzhuzhenduan_Name+":"+empty_str;
                            SpannableString spannableString = new SpannableString(strzhenduan );
                            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                            spannableString.setSpan(boldSpan, 0, QBCAppConfig.QBC_fuzhuzhenduan_Name.length()+1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            qbc_fuzhuzhenduantv .setText(spannableString);

                            // Empty and switch at "1" hides the auxiliary row, exactly as on the
                            // other path.
                            if (QBCAppConfig.QBC_null_hideZhenduan.equals("1")){
                                fuzhuzhenduan_AutoLinearLayout.setVisibility(View.GONE);
                            }
                        }else {
                            String strzhenduan = QBCAppConfig.QBC_fuzhuzhenduan_Name+":"+wenZhuiXiaoJieBean.auxiliaryDiagnosisName;
                            SpannableString spannableString = new SpannableString(strzhenduan );
                            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                            spannableString.setSpan(boldSpan, 0, QBCAppConfig.QBC_fuzhuzhenduan_Name.length()+1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            qbc_fuzhuzhenduantv .setText(spannableString);
                        }
                        //西医诊断
                        if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getIcdName())) {
                            SpannableString spannableString = new SpannableString("初步诊断："+empty_str);
                            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                            spannableString.setSpan(boldSpan, 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            qbc_wzxj_tv1 .setText(spannableString);
                            if (QBCAppConfig.QBC_null_hideZhenduan.equals("1")){
                                xyzd_AutoLinearLayout.setVisibility(View.GONE);
                            }
                        }else {
                            SpannableString spannableString = new SpannableString("初步诊断："+wenZhuiXiaoJieBean.getIcdName());
                            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                            spannableString.setSpan(boldSpan, 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            qbc_wzxj_tv1 .setText(spannableString);
                        }
                        //现病史
                        if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getNowIllRecord())) {
                            SpannableString spannableString = new SpannableString("现病史："+empty_str);
                            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                            spannableString.setSpan(boldSpan, 0, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            qbc_wzxj_tv2 .setText(spannableString);
                        }else {
                            SpannableString spannableString = new SpannableString("现病史："+wenZhuiXiaoJieBean.getNowIllRecord());
                            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                            spannableString.setSpan(boldSpan, 0, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            qbc_wzxj_tv2 .setText(spannableString);
                        }
                        //过敏史
                        if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getAllergyHistory())) {
                            SpannableString spannableString = new SpannableString("过敏史："+empty_str);
                            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                            spannableString.setSpan(boldSpan, 0, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            qbc_wzxj_tv3 .setText(spannableString);
                        }else {
                            SpannableString spannableString = new SpannableString("过敏史："+wenZhuiXiaoJieBean.getAllergyHistory());
                            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                            spannableString.setSpan(boldSpan, 0, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            qbc_wzxj_tv3 .setText(spannableString);
                        }
                        //体征
                        if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getLifeSignsExam())) {
                            SpannableString spannableString = new SpannableString("体征："+empty_str);
                            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                            spannableString.setSpan(boldSpan, 0, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            qbc_wzxj_tv4 .setText(spannableString);
                        }else {
                            SpannableString spannableString = new SpannableString("体征："+wenZhuiXiaoJieBean.getLifeSignsExam());
                            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                            spannableString.setSpan(boldSpan, 0, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            qbc_wzxj_tv4 .setText(spannableString);
                        }
                        //辅助检查
                        if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getHealthChecks())) {
                            SpannableString spannableString = new SpannableString("辅助检查："+empty_str);
                            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                            spannableString.setSpan(boldSpan, 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            qbc_wzxj_tv5 .setText(spannableString);
                        }else {
                            SpannableString spannableString = new SpannableString("辅助检查："+wenZhuiXiaoJieBean.getHealthChecks());
                            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                            spannableString.setSpan(boldSpan, 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            qbc_wzxj_tv5 .setText(spannableString);
                        }
                        // Handling opinion: 5-character label, filled into qbc_wzxj_tv6.
                        if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getHealthCure()) ) {
                            SpannableString spannableString = new SpannableString("处理意见："+empty_str);
                            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                            spannableString.setSpan(boldSpan, 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            qbc_wzxj_tv6 .setText(spannableString);
                        }else {
                            SpannableString spannableString = new SpannableString("处理意见："+wenZhuiXiaoJieBean.getHealthCure());
                            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                            spannableString.setSpan(boldSpan, 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            qbc_wzxj_tv6 .setText(spannableString);
                        }

                        // Past history goes through QBCBeanUtil.getString, as on the other path.
                        if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getPastIllRecord())) {
                            SpannableString spannableString = new SpannableString("既往史："+empty_str);
                            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                            spannableString.setSpan(boldSpan, 0, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            qbc_wzxj_jws .setText(spannableString);
                        }else {
                            SpannableString spannableString = new SpannableString("既往史："+ QBCBeanUtil.getString(wenZhuiXiaoJieBean.getPastIllRecord()));
                            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                            spannableString.setSpan(boldSpan, 0, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            qbc_wzxj_jws .setText(spannableString);
                        }
                        //证型
                        if (TextUtils.isEmpty(wenZhuiXiaoJieBean.chiDiagnoseName)) {
                            SpannableString spannableString = new SpannableString("证型："+empty_str);
                            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                            spannableString.setSpan(boldSpan, 0, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            qbc_wzxj_zx .setText(spannableString);
                            if (QBCAppConfig.QBC_null_hideZhenduan.equals("1")){
                                zhengxingly.setVisibility(View.GONE);
                            }
                        }else {
                            SpannableString spannableString = new SpannableString("证型："+QBCBeanUtil.getString(wenZhuiXiaoJieBean.chiDiagnoseName));
                            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                            spannableString.setSpan(boldSpan, 0, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            qbc_wzxj_zx .setText(spannableString);
                        }
                        //中医诊断
                        if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getChiDiagnosisName())) {
                            SpannableString spannableString = new SpannableString("中医诊断："+empty_str);
                            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                            spannableString.setSpan(boldSpan, 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            qbc_wzxj_zx_zy .setText(spannableString);
                            if (QBCAppConfig.QBC_null_hideZhenduan.equals("1")){
                                zyzd_AutoLinearLayout.setVisibility(View.GONE);
                            }
                        }else {
                            SpannableString spannableString = new SpannableString("中医诊断："+wenZhuiXiaoJieBean.getChiDiagnosisName());
                            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                            spannableString.setSpan(boldSpan, 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            qbc_wzxj_zx_zy .setText(spannableString);
                        }
                        //主诉
                        if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getMainDescribe())) {
                            SpannableString spannableString = new SpannableString("主诉："+empty_str);
                            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                            spannableString.setSpan(boldSpan, 0, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            qbc_wzxj_zs .setText(spannableString);
                        }else {
                            SpannableString spannableString = new SpannableString("主诉："+QBCBeanUtil.getString(wenZhuiXiaoJieBean.getMainDescribe()));
                            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                            spannableString.setSpan(boldSpan, 0, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            qbc_wzxj_zs .setText(spannableString);
                        }
                    }
                }
        );
    }
}
