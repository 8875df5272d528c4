/*
 * Shows a patient's latest monitoring readings as summary cards, and opens a web page for each
 * category when its card is tapped. onCreate reads the patient passed in by toActivitywithinfo,
 * picks one of two layouts by age, and binds views and click handlers. onResume then calls
 * initData, which asks the presenter's monitorguidget for data keyed by the patient's id card
 * number and fills each card from one key of the JSON reply. Pressure readings also feed the line
 * chart through setlineData. The sugar, weight, uric acid, waist-hip and jaundice cards size a bar
 * through the setjinduData overloads, which scale a status or a value against the width of a
 * background image.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ScreenUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.QBCJianHuActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfo_Presenter;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientsimplegetBean;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.github.lazylibrary.util.StringUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 健康监测
 */
public class QBCJianKanJianCeActivity extends QBCCommonAppCompatActivity {

    /**
     * Tappable rows and containers; initListener gives most of them a click handler that opens a
     * web page, and taixin gets its handler in initData.
     */
    AutoLinearLayout xueyaly, xuetangly, xl, tz, xz, ns, xueyaly_ytb,taixin,huangdan,bbsgtz;
    /**
     * Background images for the bar rows; each one's measured width sets the full scale that a bar
     * is sized against in setjinduData.
     */
    ImageView xuetanglinebg, xuetanglinebg_tz, xuetanglinebg_ns, xuetanglinebg_ytb, xuetanglinebg_huangdan;
    /**
     * Chart for the readings under "pressureAndhearto"; setmLineChart configures it once and
     * setlineData fills it, hiding it again when there is no data.
     */
    LineChart mLineChart;
    /**
     * Text views for times, values and the bar itself; the zhanweibar views are the bars whose
     * width setjinduData sets in pixels.
     */
    TextView xueya_time, xueya_value_tv, zhanweibar, xuetang_value_tv, xuetang_time, xuetang_time_detial, xueya_value_tv_xl, xl_time,
            tz_time, zhanweibar_tz,xuetang_value_tv_tz, xz_time, xz_1, xz_2, xz_3, xz_4, ns_time, zhanweibar_ns, xuetang_value_tv_ns,
            ytb_time, zhanweibar_ytb,baobaoshengao_time,baobaoshengao,baobaotizhong,baobaotouwei,huangdan_time, zhanweibar_huangdan,xuetang_value_tv_huangdan;
    /**
     * Containers for each card's value block or bar row; initData makes them visible only once the
     * matching section parses to an entry.
     */
    AutoLinearLayout xueya_value_ly, xuetang_value_ly, xueya_value_ly_xl, xz_all,
            jinduly, jinduly_tz, jinduly_ns, jinduly_ytb,baobaoshengaoly,jinduly_huangdan,xuetang_value_ly_ns,xuetang_value_ly_huangdan;

    /**
     * Presenter that sends the monitorguidget request in initData.
     */
    QBCPatientInfo_Presenter mQBCPatientInfo_Presenter;
    /**
     * Patient passed in under the "patientInfo" extra; it stays null when the extra is missing,
     * and initData then does nothing.
     */
    QBCPatientsimplegetBean mQBCPatientsimplegetBean;
    /**
     * Age parsed from the patient's age string; it is only used to choose the layout in onCreate.
     */
    double age=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Without the "patientInfo" extra, no content view is set and no views are bound. onResume
        // still runs initData, but that returns at once because the bean is null.
        super.onCreate(savedInstanceState);
        mQBCPatientInfo_Presenter = new QBCPatientInfo_Presenter(this);
        if (getIntent().hasExtra("patientInfo")) {
            mQBCPatientsimplegetBean = (QBCPatientsimplegetBean) getIntent().getSerializableExtra("patientInfo");
            // The age string must parse as a whole number. For example, "4" gives 4.0 and the main
            // layout, while "3" gives 3.0 and the ertong layout.
            age=Integer.parseInt(mQBCPatientsimplegetBean.getPatientAge());
            if (age>3) {
                setContentView(R.layout.activity_qbcjian_kan_jian_ce);
            }else  {
                setContentView(R.layout.activity_qbcjian_kan_jian_ce_ertong);
            }
            // This order is required: init, then initView to bind every field, then initListener,
            // which attaches handlers to those bound views.
            init();
            initView();
            initListener();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The data is fetched again on every resume, so returning from one of the web pages shows
        // fresh readings.
        initData();
    }

    @Override
    protected void init() {
        // onCreate has already created a presenter, and this one replaces it.
        mQBCPatientInfo_Presenter = new QBCPatientInfo_Presenter(this);

    }

    @Override
    protected void initView() {
        xuetang_value_ly_huangdan=findViewById(R.id.xuetang_value_ly_huangdan);
        xueya_value_ly = findViewById(R.id.xueya_value_ly);
        xuetang_value_ly = findViewById(R.id.xuetang_value_ly);
        xueya_value_ly_xl = findViewById(R.id.xueya_value_ly_xl);
        xuetang_value_ly_ns=findViewById(R.id.xuetang_value_ly_ns);
        // The value blocks start INVISIBLE, not GONE, so they keep their space in the layout until
        // a reading arrives.
        xuetang_value_ly_huangdan.setVisibility(View.INVISIBLE);
        xueya_value_ly.setVisibility(View.INVISIBLE);
        xuetang_value_ly.setVisibility(View.INVISIBLE);
        xueya_value_ly_xl.setVisibility(View.INVISIBLE);
        xuetang_value_ly_ns.setVisibility(View.INVISIBLE);
        baobaoshengaoly=findViewById(R.id.baobaoshengaoly);
        bbsgtz=findViewById(R.id.bbsgtz);
        huangdan=findViewById(R.id.huangdan);
        baobaoshengao_time=findViewById(R.id.baobaoshengao_time);
        baobaoshengao=findViewById(R.id.baobaoshengao);
        baobaotizhong=findViewById(R.id.baobaotizhong);
        baobaotouwei=findViewById(R.id.baobaotouwei);
        xueyaly = findViewById(R.id.xueyaly);
        xuetangly = findViewById(R.id.xuetangly);
        xl = findViewById(R.id.xl);
        tz = findViewById(R.id.tz);
        xz = findViewById(R.id.xz);
        ns = findViewById(R.id.ns);
        xueyaly_ytb = findViewById(R.id.xueyaly_ytb);

        mLineChart = (LineChart) findViewById(R.id.linechart_xy);
        xueya_time = findViewById(R.id.xueya_time);
        xueya_value_tv = findViewById(R.id.xueya_value_tv);
        zhanweibar = findViewById(R.id.zhanweibar);
        xuetang_value_tv = findViewById(R.id.xuetang_value_tv);
        jinduly = findViewById(R.id.jinduly);
        xuetanglinebg = findViewById(R.id.xuetanglinebg);
        xuetang_time = findViewById(R.id.xuetang_time);
        xuetang_time_detial = findViewById(R.id.xuetang_time_detial);
        xueya_value_tv_xl = findViewById(R.id.xueya_value_tv_xl);
        xl_time = findViewById(R.id.xl_time);
        tz_time = findViewById(R.id.tz_time);
        zhanweibar_tz = findViewById(R.id.zhanweibar_tz);
        xuetanglinebg_tz = findViewById(R.id.xuetanglinebg_tz);
        xuetang_value_tv_tz=findViewById(R.id.xuetang_value_tv_tz);
        xz_time = findViewById(R.id.xz_time);
        xz_1 = findViewById(R.id.xz_1);
        xz_2 = findViewById(R.id.xz_2);
        xz_3 = findViewById(R.id.xz_3);
        xz_4 = findViewById(R.id.xz_4);

        ns_time = findViewById(R.id.ns_time);
        zhanweibar_ns = findViewById(R.id.zhanweibar_ns);
        xuetanglinebg_ns = findViewById(R.id.xuetanglinebg_ns);
        xuetang_value_tv_ns=findViewById(R.id.xuetang_value_tv_ns);
        jinduly_huangdan=findViewById(R.id.jinduly_huangdan);
        huangdan_time=findViewById(R.id.huangdan_time);
        zhanweibar_huangdan=findViewById(R.id.zhanweibar_huangdan);
        xuetanglinebg_huangdan=findViewById(R.id.xuetanglinebg_huangdan);
        xuetang_value_tv_huangdan=findViewById(R.id.xuetang_value_tv_huangdan);
        xuetanglinebg_ytb = findViewById(R.id.xuetanglinebg_ytb);
        ytb_time = findViewById(R.id.ytb_time);
        zhanweibar_ytb = findViewById(R.id.zhanweibar_ytb);
        xz_all = (AutoLinearLayout) findViewById(R.id.xz_all);
        jinduly_tz=findViewById(R.id.jinduly_tz);
        jinduly_ns=findViewById(R.id.jinduly_ns);
        jinduly_ytb=findViewById(R.id.jinduly_ytb);
        taixin=findViewById(R.id.taixin);
        // The chart is configured once here. It then stays hidden until setlineData receives at
        // least one reading.
        setmLineChart();
        mLineChart.setVisibility(View.INVISIBLE);
    }


    @Override
    protected void initData() {
        if (mQBCPatientsimplegetBean != null) {
            // taixin is hidden by default and shown only when QBCUserUtil.getsex maps the gender
            // to "女" and one of the two config flags is set.
            taixin.setVisibility(View.INVISIBLE);
            if ("女".equals(QBCUserUtil.getsex(mQBCPatientsimplegetBean.getGender()))&&(QBCAppConfig.is_shirenmin_zuhu || QBCAppConfig.is_pingxiang_zuhu)) {
            taixin.setVisibility(View.VISIBLE);
                taixin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap opens QBCJianHuActivity with only the patient's mobile number;
                        // every other argument is an empty string.
                        QBCJianHuActivity.toActivity(QBCJianKanJianCeActivity.this,"","","",mQBCPatientsimplegetBean.getMobile(),"");
                    }
                });

            }
            // The request is keyed by the patient's id card number, and the reply is handled
            // inside showNetResult. Errors are ignored, so the cards keep whatever they showed
            // before.
            mQBCPatientInfo_Presenter.monitorguidget(mQBCPatientsimplegetBean.getIdCardNo(), new SubscriberNetWork<Object>() {

                @Override
                public void showErrorInfo(String errorInfo) {
                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    // The reply is read as a JSON object with one optional key per section. Each
                    // key holds a JSON array string, and the first element of that array is the
                    // one shown on the card.
                    JSONObject mJSONObject = new JSONObject(o.toString());
                    // Every value block is hidden again first, so a section missing from this
                    // reply does not leave the reading from the last resume on screen.
                    xuetang_value_ly_huangdan.setVisibility(View.INVISIBLE);
                    xueya_value_ly.setVisibility(View.INVISIBLE);
                    xuetang_value_ly.setVisibility(View.INVISIBLE);
                    xueya_value_ly_xl.setVisibility(View.INVISIBLE);
                    xuetang_value_ly_ns.setVisibility(View.INVISIBLE);
                    //血压
                    if (mJSONObject.has("pressureAndhearto")) {
                        String pressureAndhearto = mJSONObject.getString("pressureAndhearto");
                        if (!StringUtils.isBlank(pressureAndhearto)) {
                            // Gson turns the string into a typed list. The first entry fills the
                            // card, and the whole list goes to setlineData for the chart.
                            List<QBCPressureAndheartoBody> listBean = GsonUtils.getGson().fromJson(pressureAndhearto, new TypeToken<List<QBCPressureAndheartoBody>>() {
                            }.getType());
                            try {
                            QBCPressureAndheartoBody mQBCPressureAndheartoBody = listBean.get(0);
                                xueya_value_ly.setVisibility(View.VISIBLE);
                                xueya_time.setText(QBCBeanUtil.getString(mQBCPressureAndheartoBody.monitorTime) + "更新");
                                // Shown as high over low, for example "130/85". The string is
                                // built before QBCBeanUtil.getString sees it.
                                xueya_value_tv.setText(QBCBeanUtil.getString(mQBCPressureAndheartoBody.highVoltage + "/" + mQBCPressureAndheartoBody.lowVoltage));
                                setlineData(listBean);
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }

                    }

                    //血糖
                    if (mJSONObject.has("sugar")) {
                        String sugar = mJSONObject.getString("sugar");
                        if (!StringUtils.isBlank(sugar)) {
                            List<QBCBloodSugarBody> listBean = GsonUtils.getGson().fromJson(sugar, new TypeToken<List<QBCBloodSugarBody>>() {
                            }.getType());
                            try {
                                QBCBloodSugarBody mQBCBloodSugarBody = listBean.get(0);
                                if(mQBCBloodSugarBody != null) {
                                    jinduly.setVisibility(View.VISIBLE);
                                    xuetang_value_ly.setVisibility(View.VISIBLE);
                                    // statueRespList is turned back into JSON and parsed again,
                                    // which yields a typed List<QBCStatueRespListBean> whatever
                                    // type Gson first gave that field.
                                    String statueResp = GsonUtils.getGson().toJson(mQBCBloodSugarBody.statueRespList);
                                    List<QBCStatueRespListBean> statueRespListBeans = GsonUtils.getGson().fromJson(statueResp, new TypeToken<List<QBCStatueRespListBean>>() {
                                    }.getType());
                                    // This fresh bean is the fallback when no entry has the status
                                    // "sugar", so setjinduData always receives a non-null bean.
                                    QBCStatueRespListBean statueRespListBean1 = new QBCStatueRespListBean();
                                    // The null check in the loop condition covers a missing status
                                    // list. The first entry that matches wins.
                                    for (int i = 0; statueRespListBeans != null && i < statueRespListBeans.size(); i++) {
                                        if ("sugar".equals(statueRespListBeans.get(i).getStatue())) {
                                            statueRespListBean1 = statueRespListBeans.get(i);
                                            break;
                                        }
                                    }
                                    xuetang_value_tv.setText(QBCBeanUtil.getString(mQBCBloodSugarBody.bloodSugar));
                                    xuetang_time.setText(QBCBeanUtil.getString(mQBCBloodSugarBody.monitorTime) + "更新");
                                    xuetang_time_detial.setText(QBCBeanUtil.getString(mQBCBloodSugarBody.monitorPeriod));
                                    // The bar is sized from this status name on the 0–20 scale of
                                    // gettubiaozhanwei.
                                    setjinduData(statueRespListBean1, xuetanglinebg, zhanweibar);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }

                    //心率
                    if (mJSONObject.has("heartoRate")) {
                        String heartoRate = mJSONObject.getString("heartoRate");
                        if (!StringUtils.isBlank(heartoRate)) {
                            List<QBCHeartoRateBean> listBean = GsonUtils.getGson().fromJson(heartoRate, new TypeToken<List<QBCHeartoRateBean>>() {
                            }.getType());
                            try {
                            QBCHeartoRateBean mQBCHeartoRateBean = listBean.get(0);
                            if (mQBCHeartoRateBean != null) {
                                xueya_value_ly_xl.setVisibility(View.VISIBLE);
                                // heartRate is set directly, without QBCBeanUtil.getString, unlike
                                // most other cards.
                                xueya_value_tv_xl.setText(mQBCHeartoRateBean.heartRate);
                                xl_time.setText(mQBCHeartoRateBean.monitorTime + "更新");
                            }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                    //体重
                    if (mJSONObject.has("weight")) {
                        String weight = mJSONObject.getString("weight");
                        if (!StringUtils.isBlank(weight)) {
                            List<QBCWeightBody> listBean = GsonUtils.getGson().fromJson(weight, new TypeToken<List<QBCWeightBody>>() {
                            }.getType());
                            QBCWeightBody mQBCWeightBody = null;
                            // This section checks the list size instead of catching an exception,
                            // so an empty list simply leaves both weight blocks untouched.
                            if (listBean != null && listBean.size() > 0) {
                                mQBCWeightBody = listBean.get(0);
                            }
                            if(mQBCWeightBody != null) {
                                jinduly_tz.setVisibility(View.VISIBLE);
                                String statueResp = GsonUtils.getGson().toJson(mQBCWeightBody.statueRespList);
                                List<QBCStatueRespListBean> statueRespListBeans = GsonUtils.getGson().fromJson(statueResp, new TypeToken<List<QBCStatueRespListBean>>() {
                                }.getType());
                                QBCStatueRespListBean statueRespListBean1 = new QBCStatueRespListBean();
                                for (int i = 0; statueRespListBeans != null && i < statueRespListBeans.size(); i++) {
                                    // For weight, the bar follows the "bmi" status entry, not a
                                    // status named after weight.
                                    if ("bmi".equals(statueRespListBeans.get(i).getStatue())) {
                                        statueRespListBean1 = statueRespListBeans.get(i);
                                        break;
                                    }
                                }
                                xuetang_value_tv_tz.setText(QBCBeanUtil.getString(mQBCWeightBody.weight));
                                tz_time.setText(QBCBeanUtil.getString(mQBCWeightBody.monitorTime) + "更新");
                                setjinduData(statueRespListBean1, xuetanglinebg_tz, zhanweibar_tz);
                            }
                            // The same first entry also fills the baby block. Its time and
                            // childAge share one text view on two lines, and height, weight and
                            // head circumference fill the other three.
                            if(mQBCWeightBody != null) {
                                baobaoshengaoly.setVisibility(View.VISIBLE);
                                baobaoshengao_time.setText(QBCBeanUtil.getString(mQBCWeightBody.monitorTime)+"\n"+mQBCWeightBody.childAge);
                                baobaoshengao.setText(mQBCWeightBody.height);
                                baobaotizhong.setText(mQBCWeightBody.weight);
                                baobaotouwei.setText(mQBCWeightBody.headCircumference);
                            }
                        }
                    }
                    //黄疸
                    if (mJSONObject.has("jaundice")) {
                        String weight = mJSONObject.getString("jaundice");
                        if (!StringUtils.isBlank(weight)) {
                            // Jaundice entries are parsed with the weight bean type. Only
                            // monitorTime, childAge and jaundiceValue are read from it.
                            List<QBCWeightBody> listBean = GsonUtils.getGson().fromJson(weight, new TypeToken<List<QBCWeightBody>>() {
                            }.getType());
                            QBCWeightBody mQBCJaundiceBody = null;
                            if (listBean != null && listBean.size() > 0) {
                                mQBCJaundiceBody = listBean.get(0);
                            }
                            if(mQBCJaundiceBody != null) {
                                xuetang_value_ly_huangdan.setVisibility(View.VISIBLE);
                                xuetang_value_tv_huangdan.setText(QBCBeanUtil.getString(mQBCJaundiceBody.jaundiceValue));
                                huangdan_time.setText(QBCBeanUtil.getString(mQBCJaundiceBody.monitorTime) + "\n"+mQBCJaundiceBody.childAge);
                                // This uses the four-argument overload, which sizes the bar from
                                // jaundiceValue itself on a 0–300 scale instead of from a status
                                // name, and also shows jinduly_huangdan.
                                setjinduData(mQBCJaundiceBody, xuetanglinebg_huangdan,zhanweibar_huangdan,jinduly_huangdan);
                            }
                        }
                    }
                    //血脂
                    if (mJSONObject.has("fat")) {
                        String fat = mJSONObject.getString("fat");
                        if (!StringUtils.isBlank(fat)) {
                            List<QBCFatBody> listBean = GsonUtils.getGson().fromJson(fat, new TypeToken<List<QBCFatBody>>() {
                            }.getType());
                            try {
                            QBCFatBody mQBCFatBody = listBean.get(0);
                            if (mQBCFatBody != null) {
                                xz_all.setVisibility(View.VISIBLE);
                                xz_time.setText(QBCBeanUtil.getString(mQBCFatBody.monitorTime) + "更新");
                                // The four values go to xz_1..xz_4 in the order tc, hdlC, tg,
                                // ldlC. The colour loop below uses this same mapping.
                                xz_1.setText(mQBCFatBody.tc);
                                xz_2.setText(mQBCFatBody.hdlC);
                                xz_3.setText(mQBCFatBody.tg);
                                xz_4.setText(mQBCFatBody.ldlC);
                                String statueResp = GsonUtils.getGson().toJson(mQBCFatBody.statueRespList);
                                List<QBCFatBody.statueRespListBean> statueRespListBeans = GsonUtils.getGson().fromJson(statueResp, new TypeToken<List<QBCFatBody.statueRespListBean>>() {
                                }.getType());
                                // Each status entry colours its matching value: red when
                                // abnormalStatus is true, green otherwise. A value with no entry
                                // keeps its current colour. Unlike the other sections, a null
                                // status list throws here, and the catch below absorbs it.
                                for (int i = 0; i < statueRespListBeans.size(); i++) {
                                    if (statueRespListBeans.get(i).abnormalStatus) {
                                        if ("tc".equals(statueRespListBeans.get(i).statue)) {
                                            xz_1.setTextColor(Color.RED);
                                        }
                                        if ("hdlC".equals(statueRespListBeans.get(i).statue)) {
                                            xz_2.setTextColor(Color.RED);
                                        }
                                        if ("ldlC".equals(statueRespListBeans.get(i).statue)) {
                                            xz_4.setTextColor(Color.RED);
                                        }
                                        if ("tg".equals(statueRespListBeans.get(i).statue)) {
                                            xz_3.setTextColor(Color.RED);
                                        }
                                    } else {
                                        if ("tc".equals(statueRespListBeans.get(i).statue)) {
                                            xz_1.setTextColor(Color.GREEN);
                                        }
                                        if ("hdlC".equals(statueRespListBeans.get(i).statue)) {
                                            xz_2.setTextColor(Color.GREEN);
                                        }
                                        if ("ldlC".equals(statueRespListBeans.get(i).statue)) {
                                            xz_4.setTextColor(Color.GREEN);
                                        }
                                        if ("tg".equals(statueRespListBeans.get(i).statue)) {
                                            xz_3.setTextColor(Color.GREEN);
                                        }
                                    }
                                }
                            }
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                    }

                    //尿酸
                    if (mJSONObject.has("uricAcid")) {
                        String uricAcid = mJSONObject.getString("uricAcid");
                        if (!StringUtils.isBlank(uricAcid)) {
                            List<QBCUricAcidBody> listBean = GsonUtils.getGson().fromJson(uricAcid, new TypeToken<List<QBCUricAcidBody>>() {
                            }.getType());
                            try {
                            QBCUricAcidBody mQBCUricAcidBody = listBean.get(0);
                            if(mQBCUricAcidBody != null) {
                                jinduly_ns.setVisibility(View.VISIBLE);
                                xuetang_value_ly_ns.setVisibility(View.VISIBLE);
                                String statueResp = GsonUtils.getGson().toJson(mQBCUricAcidBody.statueRespList);
                                List<QBCStatueRespListBean> statueRespListBeans = GsonUtils.getGson().fromJson(statueResp, new TypeToken<List<QBCStatueRespListBean>>() {
                                }.getType());
                                QBCStatueRespListBean statueRespListBean1 = new QBCStatueRespListBean();
                                for (int i = 0; statueRespListBeans != null && i < statueRespListBeans.size(); i++) {
                                    // The uric acid bar follows the "uric_acid" status entry. The
                                    // fallback bean is used when no entry matches.
                                    if ("uric_acid".equals(statueRespListBeans.get(i).getStatue())) {
                                        statueRespListBean1 = statueRespListBeans.get(i);
                                        break;
                                    }
                                }
                                xuetang_value_tv_ns.setText(QBCBeanUtil.getString(mQBCUricAcidBody.uric));
                                ns_time.setText(QBCBeanUtil.getString(mQBCUricAcidBody.monitorTime) + "更新");
                                setjinduData(statueRespListBean1, xuetanglinebg_ns, zhanweibar_ns);
                            }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }

                    //腰臀
                    if (mJSONObject.has("waistHip")) {
                        String waistHip = mJSONObject.getString("waistHip");
                        if (!StringUtils.isBlank(waistHip)) {
                            // Waist-hip entries are parsed with the uric acid bean type. Only
                            // monitorTime and the status list are used, so this card sets no value
                            // text.
                            List<QBCUricAcidBody> listBean = GsonUtils.getGson().fromJson(waistHip, new TypeToken<List<QBCUricAcidBody>>() {
                            }.getType());
                            // This section has no try/catch around get(0), unlike the sections
                            // above.
                            QBCUricAcidBody mQBCWaistHipBody = listBean.get(0);
                            if(mQBCWaistHipBody != null) {
                                jinduly_ytb.setVisibility(View.VISIBLE);
                                String statueResp = GsonUtils.getGson().toJson(mQBCWaistHipBody.statueRespList);
                                List<QBCStatueRespListBean> statueRespListBeans = GsonUtils.getGson().fromJson(statueResp, new TypeToken<List<QBCStatueRespListBean>>() {}.getType());
                                QBCStatueRespListBean statueRespListBean1 = new QBCStatueRespListBean();
                                for (int i = 0; statueRespListBeans != null && i < statueRespListBeans.size(); i++) {
                                    // The waist-hip bar follows the "waist" status entry.
                                    if ("waist".equals(statueRespListBeans.get(i).getStatue())) {
                                        statueRespListBean1 = statueRespListBeans.get(i);
                                        break;
                                    }
                                }
                                ytb_time.setText(QBCBeanUtil.getString(mQBCWaistHipBody.monitorTime) + "更新");
                                setjinduData(statueRespListBean1, xuetanglinebg_ytb, zhanweibar_ytb);
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void initListener() {
        // Every card handler builds the same six-key map from the patient bean and opens a
        // different web page path through QBCUrlH5Config.toBrowser. initListener only runs when
        // the bean was set, so it is non-null inside these handlers.
        huangdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("uid", mQBCPatientsimplegetBean.getUid());
                map.put("patientIdCardNo", mQBCPatientsimplegetBean.getIdCardNo());
                map.put("guid", mQBCPatientsimplegetBean.getGuid());
                map.put("patientAge", mQBCPatientsimplegetBean.getPatientAge());
                map.put("patientRealName", mQBCPatientsimplegetBean.getPatientName());
                map.put("patientGender", mQBCPatientsimplegetBean.getGender());

                // Jaundice page.
                QBCUrlH5Config.toBrowser(QBCJianKanJianCeActivity.this, "/health-monitoring/jaundice-doctor", map);
            }
        });
        bbsgtz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("uid", mQBCPatientsimplegetBean.getUid());
                map.put("patientIdCardNo", mQBCPatientsimplegetBean.getIdCardNo());
                map.put("guid", mQBCPatientsimplegetBean.getGuid());
                map.put("patientAge", mQBCPatientsimplegetBean.getPatientAge());
                map.put("patientRealName", mQBCPatientsimplegetBean.getPatientName());
                map.put("patientGender", mQBCPatientsimplegetBean.getGender());

                // Opens the baby height and weight page from the bbsgtz row.
                QBCUrlH5Config.toBrowser(QBCJianKanJianCeActivity.this, "/health-monitoring/babybmi-doctor", map);
            }
        });
        xueyaly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("uid", mQBCPatientsimplegetBean.getUid());
                map.put("patientIdCardNo", mQBCPatientsimplegetBean.getIdCardNo());
                map.put("guid", mQBCPatientsimplegetBean.getGuid());
                map.put("patientAge", mQBCPatientsimplegetBean.getPatientAge());
                map.put("patientRealName", mQBCPatientsimplegetBean.getPatientName());
                map.put("patientGender", mQBCPatientsimplegetBean.getGender());

                // Blood pressure page; the xueyaly row holds the pressure card and the chart.
                QBCUrlH5Config.toBrowser(QBCJianKanJianCeActivity.this, "/health-monitoring/bloodpressure-doctor", map);
            }
        });

        xuetangly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("uid", mQBCPatientsimplegetBean.getUid());
                map.put("patientIdCardNo", mQBCPatientsimplegetBean.getIdCardNo());
                map.put("guid", mQBCPatientsimplegetBean.getGuid());
                map.put("patientAge", mQBCPatientsimplegetBean.getPatientAge());
                map.put("patientRealName", mQBCPatientsimplegetBean.getPatientName());
                map.put("patientGender", mQBCPatientsimplegetBean.getGender());

                // Blood sugar page.
                QBCUrlH5Config.toBrowser(QBCJianKanJianCeActivity.this, "/health-monitoring/bloodsugar-doctor", map);
            }
        });

        xl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("uid", mQBCPatientsimplegetBean.getUid());
                map.put("patientIdCardNo", mQBCPatientsimplegetBean.getIdCardNo());
                map.put("guid", mQBCPatientsimplegetBean.getGuid());
                map.put("patientAge", mQBCPatientsimplegetBean.getPatientAge());
                map.put("patientRealName", mQBCPatientsimplegetBean.getPatientName());
                map.put("patientGender", mQBCPatientsimplegetBean.getGender());

                // Heart rate page.
                QBCUrlH5Config.toBrowser(QBCJianKanJianCeActivity.this, "/health-monitoring/heartrate-doctor", map);
            }
        });

        tz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("uid", mQBCPatientsimplegetBean.getUid());
                map.put("patientIdCardNo", mQBCPatientsimplegetBean.getIdCardNo());
                map.put("guid", mQBCPatientsimplegetBean.getGuid());
                map.put("patientAge", mQBCPatientsimplegetBean.getPatientAge());
                map.put("patientRealName", mQBCPatientsimplegetBean.getPatientName());
                map.put("patientGender", mQBCPatientsimplegetBean.getGender());

                // Weight page; unlike its siblings, the path has no "-doctor" suffix.
                QBCUrlH5Config.toBrowser(QBCJianKanJianCeActivity.this, "/health-monitoring/weightsystem", map);
            }
        });

        xz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("uid", mQBCPatientsimplegetBean.getUid());
                map.put("patientIdCardNo", mQBCPatientsimplegetBean.getIdCardNo());
                map.put("guid", mQBCPatientsimplegetBean.getGuid());
                map.put("patientAge", mQBCPatientsimplegetBean.getPatientAge());
                map.put("patientRealName", mQBCPatientsimplegetBean.getPatientName());
                map.put("patientGender", mQBCPatientsimplegetBean.getGender());

                // Opens the page for the four-value xz card.
                QBCUrlH5Config.toBrowser(QBCJianKanJianCeActivity.this, "/health-monitoring/fat-doctor", map);
            }
        });

        ns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("uid", mQBCPatientsimplegetBean.getUid());
                map.put("patientIdCardNo", mQBCPatientsimplegetBean.getIdCardNo());
                map.put("guid", mQBCPatientsimplegetBean.getGuid());
                map.put("patientAge", mQBCPatientsimplegetBean.getPatientAge());
                map.put("patientRealName", mQBCPatientsimplegetBean.getPatientName());
                map.put("patientGender", mQBCPatientsimplegetBean.getGender());

                // Uric acid page.
                QBCUrlH5Config.toBrowser(QBCJianKanJianCeActivity.this, "/health-monitoring/uricacid-doctor", map);
            }
        });

        xueyaly_ytb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("uid", mQBCPatientsimplegetBean.getUid());
                map.put("patientIdCardNo", mQBCPatientsimplegetBean.getIdCardNo());
                map.put("guid", mQBCPatientsimplegetBean.getGuid());
                map.put("patientAge", mQBCPatientsimplegetBean.getPatientAge());
                map.put("patientRealName", mQBCPatientsimplegetBean.getPatientName());
                map.put("patientGender", mQBCPatientsimplegetBean.getGender());

                // Waist-hip page, opened from the xueyaly_ytb row.
                QBCUrlH5Config.toBrowser(QBCJianKanJianCeActivity.this, "/health-monitoring/waisthip-doctor", map);
            }
        });
    }

    /**
     * One-time chart styling. The description, legend and axis labels are blanked or disabled, so
     * the chart shows only the lines. setlineData later adds the data and the touch and zoom
     * settings.
     */
    public void setmLineChart() {
        Description description = new Description();
        // An empty description with colour 0 (fully transparent) keeps the library's default
        // description text from being drawn.
        description.setText("");
        description.setTextColor(0);
        mLineChart.setDescription(description);

        Legend mLegend = mLineChart.getLegend();
        mLegend.setEnabled(false);
        mLegend.setForm(Legend.LegendForm.DEFAULT);
        mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);

        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setTextColor(Color.parseColor("#333333"));
        xAxis.setTextSize(0f);
        // Both axes start at 0. On the x axis this matches the indexes used as x values in
        // setlineData.
        xAxis.setAxisMinimum(0f);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps x steps whole, to match those integer indexes.
        xAxis.setGranularity(1f);

        YAxis yAxis = mLineChart.getAxisLeft();
        yAxis.setAxisMinimum(0f);

        yAxis.setDrawAxisLine(false);
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxis.setDrawGridLines(false);
        yAxis.setDrawZeroLine(false);
        yAxis.setTextSize(0f);
        yAxis.setXOffset(15f);
        yAxis.setLabelCount(0, false);
    }


    /**
     * Builds two series, high and low values, from the pressure list. An empty or null list clears
     * the chart and hides it.
     */
    public void setlineData(List<QBCPressureAndheartoBody> listBean) {
        if (listBean != null && listBean.size() != 0) {
            mLineChart.setVisibility(View.VISIBLE);

            ArrayList<Float> xValueList = new ArrayList<Float>();
            ArrayList<Integer> yValueList = new ArrayList<Integer>();
            ArrayList<Integer> yValueList2 = new ArrayList<Integer>();

            // x is the list index of each kept entry, and y holds the parsed high and low values.
            // Entries with a blank time, or whose values are not integers, are skipped without
            // leaving a gap in the y lists.
            for (int i = 0; i < listBean.size(); i++) {
                QBCPressureAndheartoBody mQBCMonitorguidgetBean = listBean.get(i);
                if (!StringUtils.isBlank(mQBCMonitorguidgetBean.getMonitorTime())) {
                    String data = mQBCMonitorguidgetBean.getMonitorTime();

                    try {
                        // skips entries whose time is too short to hold a date and a time
                        data.substring(5, 10);
                        data.substring(11, 16);
                        float value = i;
                        xValueList.add(value);
                        yValueList.add(Integer.parseInt(mQBCMonitorguidgetBean.getHighVoltage()));

                        yValueList2.add(Integer.parseInt(mQBCMonitorguidgetBean.getLowVoltage()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Only the y lists are reversed, so the readings are drawn in the opposite order to
            // the list while x keeps the kept indexes. For example, with entries 0..3 and entry 1
            // skipped, x is [0, 2, 3] and y goes from [r0, r2, r3] to [r3, r2, r0], so r3 is drawn
            // at x = 0.
            Collections.reverse(yValueList);
            Collections.reverse(yValueList2);
            // With x labels already disabled, this formatter still returns an empty label for
            // every x value.
            mLineChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return "";
                }
            });


            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            List<Entry> entries = new ArrayList<>();
            List<Entry> entries2 = new ArrayList<>();
            for (int i = 0; i < xValueList.size(); i++) {
                // Entries pair x and y by position, so both y lists are read at each index of
                // xValueList.
                entries.add(new Entry(xValueList.get(i), yValueList.get(i)));
            }
            LineDataSet dataSet = new LineDataSet(entries, "收缩压");
            for (int i = 0; i < xValueList.size(); i++) {
                entries2.add(new Entry(xValueList.get(i), yValueList2.get(i)));
            }
            LineDataSet dataSet2 = new LineDataSet(entries2, "舒张压");

            dataSet.setCubicIntensity(0);
            dataSet.setDrawCircleHole(false);
            dataSet.setDrawFilled(false);
            dataSet.setDrawCircles(true);
            dataSet.setLineWidth(1f);
            dataSet.setCircleSize(2);
            // The high series uses the qbc_xueya_diya colour and the low series uses
            // qbc_xueya_zhengchang.
            int color = getResources().getColor(R.color.qbc_xueya_diya);
            dataSet.setHighLightColor(color);
            dataSet.setCircleColor(color);
            dataSet.setColor(color);
            dataSet.setFillColor(color);
            dataSet.setDrawValues(false);
            dataSet.setHighlightEnabled(false);

            dataSet2.setCubicIntensity(0);
            dataSet2.setDrawCircleHole(false);
            dataSet2.setDrawFilled(false);
            dataSet2.setDrawCircles(true);
            dataSet2.setLineWidth(1f);
            dataSet2.setCircleSize(2);
            int color2 = getResources().getColor(R.color.qbc_xueya_zhengchang);
            dataSet2.setCircleColor(color2);
            dataSet2.setHighLightColor(color2);
            dataSet2.setColor(color2);
            dataSet2.setFillColor(color2);
            dataSet2.setDrawValues(false);
            dataSet2.setHighlightEnabled(false);
            dataSets.add(dataSet);
            dataSets.add(dataSet2);

            mLineChart.setDrawGridBackground(false);
            mLineChart.setDrawBorders(false);

            // The chart is display-only. Zoom, drag and touch are all switched off, and both y
            // axes are disabled.
            mLineChart.setScaleEnabled(false);//禁止缩放

            mLineChart.getAxisRight().setEnabled(false);//设置右边基准轴显示
            mLineChart.getAxisLeft().setEnabled(false);//设置左边基准轴显示
            mLineChart.setDragEnabled(false);//禁止拖动
            mLineChart.setTouchEnabled(false);//禁止点击、长按高亮事件
            Matrix matrix = new Matrix();
            // With more than 7 points, the viewport is scaled by count / 20 horizontally. For
            // example, 10 points gives 0.5 and 30 points gives 1.5. With 7 or fewer, the scale
            // stays 1 and the label count equals the number of points.
            if (xValueList.size() > 7) {
                mLineChart.getXAxis().setLabelCount(7, true);
                float ratio = (float) xValueList.size() / (float) (20);
                matrix.postScale(ratio, 1f);
                mLineChart.getViewPortHandler().refresh(matrix, mLineChart, false);
            } else {
                mLineChart.getXAxis().setLabelCount(xValueList.size(), true);
                matrix.postScale(1f, 1f);
                mLineChart.getViewPortHandler().refresh(matrix, mLineChart, false);
            }
            // The data is set after the viewport matrix. notifyDataSetChanged and invalidate then
            // recompute and redraw the chart.
            LineData lineData = new LineData(dataSets);
            mLineChart.setData(lineData);
            mLineChart.notifyDataSetChanged();
            mLineChart.invalidate();
        } else {
            // The empty branch installs empty data and a fresh identity matrix, so the zoom from
            // an earlier call does not carry over. It then hides the chart.
            LineData lineData = new LineData(new ArrayList<ILineDataSet>());
            mLineChart.setScaleMinima(1f, 1f);
            mLineChart.getViewPortHandler().refresh(new Matrix(), mLineChart, true);
            mLineChart.setData(lineData);
            mLineChart.notifyDataSetChanged();
            mLineChart.invalidate();
            mLineChart.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Shows the row and sizes the bar in proportion to jaundiceValue, with 300 as the full width.
     */
    public void setjinduData(QBCWeightBody mQBCJaundiceBody, ImageView xuetanglinebg, TextView zhanweibar,AutoLinearLayout ly) {
        ly.setVisibility(View.VISIBLE);
        // post runs the sizing after the view has been laid out, so getWidth returns the measured
        // width and not 0.
        xuetanglinebg.post(new Runnable() {
            @Override
            public void run() {
                final double tubiao = 300;
                double jaundiceValue = 0;
                // A blank value leaves the ratio at 0 and the bar at width 0. A value that is not
                // numeric makes parseDouble throw inside the posted Runnable.
                if (!StringUtils.isBlank(QBCBeanUtil.getString(mQBCJaundiceBody.jaundiceValue))) {
                    jaundiceValue = Double.parseDouble(QBCBeanUtil.getString(mQBCJaundiceBody.jaundiceValue));
                }
                int paddingleft = ScreenUtils.dip2px(15);
                double zhanbi = jaundiceValue / tubiao;
                // The usable width is the image width minus the inset from ScreenUtils.dip2px(15).
                // For example, an image 615 px wide with a 45 px inset and a value of 150 gives
                // (615 − 45) × 150 / 300 = 285 px. A value above 300 makes the bar wider than the
                // image.
                int tubiaozhanwei = (int) ((xuetanglinebg.getWidth() - paddingleft) * zhanbi);
                zhanweibar.setWidth(tubiaozhanwei);
            }
        });
    }



    /**
     * Sizes a bar from a status name, using the score from gettubiaozhanwei out of 20. It never
     * changes the row's visibility; the callers in initData do that.
     */
    public void setjinduData(QBCStatueRespListBean statueRespListBean, ImageView xuetanglinebg, TextView zhanweibar) {


        xuetanglinebg.post(new Runnable() {
            int tubiaozhanwei = 0;

            @Override
            public void run() {

                // The bar is left as it is when the status name is empty. Because a single & is
                // used, both sides are evaluated even when the bean is null.
                if (statueRespListBean != null & !TextUtils.isEmpty(statueRespListBean.getStatueName())
                ) {
                    final double tubiao = 20;
                    int paddingleft = ScreenUtils.dip2px(15);
                    // For example, "肥胖" scores 15, so the ratio is 15 / 20 = 0.75. With a 615 px
                    // image and a 45 px inset, the bar is 0.75 × 570 = 427 px wide.
                    double zhanbi = (double) gettubiaozhanwei(statueRespListBean.getStatueName()) / tubiao;
                    tubiaozhanwei = (int) ((xuetanglinebg.getWidth() - paddingleft) * zhanbi);
                    zhanweibar.setWidth(tubiaozhanwei);
                }

            }
        });


    }

    /**
     * Maps a status name to a bar position from 0 to 20. "偏低" and any unlisted name return 0,
     * which gives an empty bar. The same score can come from several names; for example, "正常" and
     * "轻度" both give 10.
     */
    private int gettubiaozhanwei(String statueName) {
        int WZ = 0;
        switch (statueName) {
            case "正常":
                WZ = 10;
                break;
            case "正常高值":
                WZ = 10;
                break;
            case "偏低":
                break;
            case "偏高":
                WZ = 20;
                break;
            case "低压":
                WZ = 5;
                break;
            case "过轻":
                WZ = 2;
                break;
            case "超重":
                WZ = 20;
                break;
            case "肥胖":
                WZ = 15;
                break;
            case "过低":
                WZ = 2;
                break;
            case "轻度":
                WZ = 10;
                break;
            case "中度":
                WZ = 15;
                break;
            case "重度":
                WZ = 20;
                break;
            case "过高":
                WZ = 20;
                break;
            default:
                break;

        }
        return WZ;
    }
    /**
     * Starts this screen with the patient stored under "patientInfo", the key onCreate reads. The
     * bean travels as a Serializable extra.
     */
    public static void toActivitywithinfo(Context context, QBCPatientsimplegetBean curQBCPatientsimplegetBean) {
        Intent intent = new Intent(context, QBCJianKanJianCeActivity.class);
        intent.putExtra("patientInfo", curQBCPatientsimplegetBean);
        context.startActivity(intent);
    }
}
