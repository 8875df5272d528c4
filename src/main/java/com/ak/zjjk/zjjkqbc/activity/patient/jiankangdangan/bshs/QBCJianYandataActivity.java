/*
 * Shows one lab-test report for a patient: header fields such as apply, audit, report and lab
 * times and operators, plus a list of result items. The patient summary comes as JSON in the
 * HuanZhe extra and feeds the name and sex/age lines in every branch. initData picks the report
 * source from tenant flags in QBCAppConfig. The PX tenant posts the DATA bean to getJianYan_px,
 * the nanpi tenant queries getJianYan_Np, and otherwise DATA is parsed locally and the result rows
 * are fetched through detail() using the bill keys set during parsing. initData relies on the
 * fields set in init and initView.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCJiaYanNpBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCJianYanBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCJianYanMinXiDataAdapter;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCJianYanMinXiData_NPAdapter;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCJianYandataBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCJiaqnYanMinXiBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientsimplegetBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检 验 信 息
 */
public class QBCJianYandataActivity extends QBCCommonAppCompatActivity {
    AutoLinearLayout bbbh;
    AutoLinearLayout bblx;

    /**
     * Row containers for the header. Going by the empty-value checks in initData, ll_1 through
     * ll_13 wrap the values in textView_3 through textView_15 in order, so ll_1 holds the apply
     * time and ll_10 the test type. ll_jigou wraps tv_jigou and is shown only in the PX branch.
     */
    AutoLinearLayout ll_jigou;
    AutoLinearLayout ll_1;
    AutoLinearLayout ll_2;
    AutoLinearLayout ll_3;
    AutoLinearLayout ll_4;
    AutoLinearLayout ll_5;
    AutoLinearLayout ll_6;
    AutoLinearLayout ll_7;
    AutoLinearLayout ll_8;
    AutoLinearLayout ll_9;
    AutoLinearLayout ll_10;
    AutoLinearLayout ll_11;
    AutoLinearLayout ll_12;
    AutoLinearLayout ll_13;
    /**
     * textView_1 holds the patient name and textView_2 holds sex and age joined by two spaces.
     * textView_3 through textView_15 hold report fields in the order they are filled in initData.
     */
    TextView textView_1;
    TextView textView_2;
    TextView textView_3;
    TextView textView_4;
    TextView textView_5;
    TextView textView_6;
    TextView textView_7;
    TextView textView_8;
    TextView textView_9;
    TextView textView_10;
    TextView textView_11;
    TextView textView_12;
    TextView textView_13;
    TextView textView_14;
    TextView textView_15;
    TextView tv_jigou;
    RecyclerView recyclerView;
    /**
     * Only one of these two adapters is attached to the list, chosen in initView by is_nanpi_zuhu.
     * Rows set on the other adapter are not shown.
     */
    QBCJianYanMinXiDataAdapter qbcJianYanMinXiDataAdapter;
    QBCJianYanMinXiData_NPAdapter qbcJianYanMinXiData_npAdapter;
    /**
     * Shared presenter, used only for the detail() call in the local-DATA branch. The PX and nanpi
     * branches each build their own presenter instance.
     */
    QBCBdHs_Presenter qbcBdHs_presenter;
    QBCPatientsimplegetBean mQBCPatientsimplegetBean;

    /**
     * Keys passed to detail() as bglbdm, getLabBillNo and bgdh. They start empty, so detail() gets
     * empty strings for any key that the parsing step in initData leaves unset.
     */
    String getLabBillNo = "";
    String bgdh = "";
    String bglbdm = "";


    /**
     * setContentView must run before any findViewById lookup, such as those in initView, or the
     * lookups return null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcjian_yan_data);
        initCreate();
    }

    /**
     * Creates the objects that later steps depend on: the patient bean, the shared presenter and
     * both list adapters.
     */
    @Override
    protected void init() {
        // The patient bean is read only here. Every initData branch later dereferences it for the
        // name, gender and age, so callers must pass it, as the static launcher below does.
        mQBCPatientsimplegetBean = GsonUtils.getGson().fromJson(getIntent().getStringExtra("HuanZhe"), QBCPatientsimplegetBean.class);

        qbcBdHs_presenter = new QBCBdHs_Presenter(this);
        // Both adapters start with no data, so either one can be attached in initView and filled
        // once the report arrives.
        qbcJianYanMinXiDataAdapter = new QBCJianYanMinXiDataAdapter(null);
        qbcJianYanMinXiData_npAdapter = new QBCJianYanMinXiData_NPAdapter(null);
    }

    /**
     * Binds views, picks the list adapter for the tenant and hides rows that some tenants never
     * show.
     */
    @Override
    protected void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.RecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The nanpi tenant's rows have a different item type, SourceExtSubBean, so that tenant
        // gets its own adapter. Every other branch fills qbcJianYanMinXiDataAdapter.
        if (QBCAppConfig.is_nanpi_zuhu) {
            recyclerView.setAdapter(qbcJianYanMinXiData_npAdapter);

        } else {
            recyclerView.setAdapter(qbcJianYanMinXiDataAdapter);

        }
        tv_jigou = (TextView) findViewById(R.id.tv_jigou);
        textView_1 = (TextView) findViewById(R.id.tv_1);
        textView_2 = (TextView) findViewById(R.id.tv_2);
        textView_3 = (TextView) findViewById(R.id.tv_3);
        textView_4 = (TextView) findViewById(R.id.tv_4);
        textView_5 = (TextView) findViewById(R.id.tv_5);
        textView_6 = (TextView) findViewById(R.id.tv_6);
        textView_7 = (TextView) findViewById(R.id.tv_7);
        textView_8 = (TextView) findViewById(R.id.tv_8);
        textView_9 = (TextView) findViewById(R.id.tv_9);
        textView_10 = (TextView) findViewById(R.id.tv_10);
        textView_11 = (TextView) findViewById(R.id.tv_11);
        textView_12 = (TextView) findViewById(R.id.tv_12);
        textView_13 = (TextView) findViewById(R.id.tv_13);
        textView_14 = (TextView) findViewById(R.id.tv_14);
        textView_15 = (TextView) findViewById(R.id.tv_15);

        ll_jigou = (AutoLinearLayout) findViewById(R.id.ll_jigou);
        ll_1 = (AutoLinearLayout) findViewById(R.id.ll_1);
        ll_2 = (AutoLinearLayout) findViewById(R.id.ll_2);
        ll_3 = (AutoLinearLayout) findViewById(R.id.ll_3);
        ll_4 = (AutoLinearLayout) findViewById(R.id.ll_4);
        ll_5 = (AutoLinearLayout) findViewById(R.id.ll_5);
        ll_6 = (AutoLinearLayout) findViewById(R.id.ll_6);
        ll_7 = (AutoLinearLayout) findViewById(R.id.ll_7);
        ll_8 = (AutoLinearLayout) findViewById(R.id.ll_8);
        ll_9 = (AutoLinearLayout) findViewById(R.id.ll_9);
        ll_10 = (AutoLinearLayout) findViewById(R.id.ll_10);
        ll_11 = (AutoLinearLayout) findViewById(R.id.ll_11);
        ll_12 = (AutoLinearLayout) findViewById(R.id.ll_12);
        ll_13 = (AutoLinearLayout) findViewById(R.id.ll_13);
        // For the hengshuirenmin tenant, the audit-time row (ll_4) and the prescription-number row
        // (ll_8) are hidden up front, whatever values arrive later.
        if (QBCAppConfig.is_hengshuirenmin_zuhu) {


            ll_4.setVisibility(View.GONE);
            ll_8.setVisibility(View.GONE);

            ll_9 = (AutoLinearLayout) findViewById(R.id.ll_9);
            ll_10 = (AutoLinearLayout) findViewById(R.id.ll_10);


        }
    }

    /**
     * Fills the header and the result list from one of three sources, chosen in this order of
     * precedence: the isPxDangan flag, then is_nanpi_zuhu, then a DATA extra being present. If
     * none applies, nothing is filled.
     */
    @Override
    protected void initData() {
        if (QBCAppConfig.isPxDangan()) {
            // Only this branch shows the institution row, filled from orgName in the response.
            ll_jigou.setVisibility(View.VISIBLE);
            String Data = "{}";
            try {
                Data = getIntent().getStringExtra("DATA");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The DATA extra is parsed with the utilcode library's GsonUtils, not the
            // commonlibrary one used elsewhere, and the bean is sent as the request to
            // getJianYan_px.
            QBCJianYanBean.ListBean listBean = com.blankj.utilcode.util.GsonUtils.getGson().fromJson(Data, QBCJianYanBean.ListBean.class);
            QBCBdHs_Presenter qbcBdHs_presenterc = new QBCBdHs_Presenter(QBCJianYandataActivity.this);
            qbcBdHs_presenterc.getJianYan_px(listBean, new SubscriberNetWork<Object>() {
                @Override
                public void showNetResult(Object o) throws JSONException {
                    // The PX response is parsed as a single ListBean. The nanpi branch instead
                    // unwraps a list.
                    QBCJiaYanNpBean.ListBean listBean = GsonUtils.getGson().fromJson(o.toString(), QBCJiaYanNpBean.ListBean.class);

                    tv_jigou.setText(listBean.orgName);
                    textView_1.setText(mQBCPatientsimplegetBean.getPatientName());
                    textView_2.setText(QBCUserUtil.getsex(mQBCPatientsimplegetBean.getGender()) + "  " + QBCUserUtil.getage(mQBCPatientsimplegetBean.getPatientAge()));
                    textView_3.setText(listBean.getApplyTime());
                    textView_4.setText(listBean.getApplyOperator());
                    textView_5.setText(listBean.getApplyDept());
                    textView_6.setText(listBean.getAuditTime());
                    textView_7.setText(listBean.getAuditOperator());
                    textView_8.setText(listBean.getReportTime());
                    textView_9.setText(listBean.getReportOperator());
                    textView_10.setText(listBean.getPrescribeNo());
                    textView_11.setText(listBean.getBarcodeNo());
                    // The hengshui tenant always hides the apply-operator row, even when a value
                    // is present.
                    if (QBCAppConfig.is_hengshui_zuhu) {
                        ll_2.setVisibility(View.GONE);
                    }
                    // Maps the lisType code to a label. A non-empty code outside 1–6 and 99 is
                    // shown as it is, so "7" shows "7". The checks that follow translate the known
                    // codes: "1" blood test, "2" body-fluid test, "3" biochemistry, "4"
                    // immunology, "5" microbiology, "6" molecular biology, "99" other. An empty
                    // code leaves textView_12 untouched, and its row ll_10 is hidden further down.
                    if (!"1".equals(listBean.getLisType()) && !"2".equals(listBean.getLisType()) && !"3".equals(listBean.getLisType()) && !"4".equals(listBean.getLisType()) && !"5".equals(listBean.getLisType()) && !"6".equals(listBean.getLisType()) && !"99".equals(listBean.getLisType()) && !TextUtils.isEmpty(listBean.getLisType())) {
                        textView_12.setText(listBean.getLisType());
                    }

                    if ("1".equals(listBean.getLisType())) {
                        textView_12.setText("血液检验");
                    }
                    if ("2".equals(listBean.getLisType())) {
                        textView_12.setText("体液检验");
                    }
                    if ("3".equals(listBean.getLisType())) {
                        textView_12.setText("生化");
                    }
                    if ("4".equals(listBean.getLisType())) {
                        textView_12.setText("免疫");
                    }
                    if ("5".equals(listBean.getLisType())) {
                        textView_12.setText("微生物");
                    }
                    if ("6".equals(listBean.getLisType())) {
                        textView_12.setText("分子生物学");
                    }
                    if ("99".equals(listBean.getLisType())) {
                        textView_12.setText("其他");
                    }

                    textView_13.setText(listBean.getLabName());
                    textView_14.setText(listBean.getLabOperator());
                    textView_15.setText(listBean.getLabTime());

                    getLabBillNo = listBean.getLabBillNo();
                    // The detail list is turned into JSON and read back as QBCJiaqnYanMinXiBean,
                    // which converts one bean type into the other by matching field names. Gson
                    // writes a null list as the text "null", which is not empty, so the check
                    // passes and the list parsed from it is null.
                    String Json = GsonUtils.getGson().toJson(listBean.hisLabDetailRespList);

                    if (!TextUtils.isEmpty(Json)) {
                        List<QBCJiaqnYanMinXiBean> list = GsonUtils.getGson().fromJson(Json, new TypeToken<List<QBCJiaqnYanMinXiBean>>() {
                        }.getType());
                        // These rows go to qbcJianYanMinXiDataAdapter, which initView attaches
                        // whenever is_nanpi_zuhu is false.
                        qbcJianYanMinXiDataAdapter.setNewData(list);

                    }

                    // Hides each header row whose value is empty. Rows are only ever hidden here,
                    // never made visible again. Rows hidden in initView stay hidden even when a
                    // value arrives.
                    if (TextUtils.isEmpty(listBean.getApplyTime())) {
                        ll_1.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(listBean.getApplyOperator())) {
                        ll_2.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(listBean.getApplyDept())) {
                        ll_3.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(listBean.getAuditTime())) {
                        ll_4.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(listBean.getAuditOperator())) {
                        ll_5.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(listBean.getReportTime())) {
                        ll_6.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(listBean.getReportOperator())) {
                        ll_7.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(listBean.getPrescribeNo())) {
                        ll_8.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(listBean.getBarcodeNo())) {
                        ll_9.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(listBean.getLisType())) {
                        ll_10.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(listBean.getLabName())) {
                        ll_11.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(listBean.getLabOperator())) {
                        ll_12.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(listBean.getLabTime())) {
                        ll_13.setVisibility(View.GONE);
                    }

                }

                // A failed PX request does nothing here, so the header stays blank and no message
                // is shown.
                @Override
                public void showErrorInfo(String errorInfo) {

                }
            });

        } else if (QBCAppConfig.is_nanpi_zuhu) {
            QBCBdHs_Presenter qbcBdHs_presenterc = new QBCBdHs_Presenter(QBCJianYandataActivity.this);


            // The visit number, patient id and report id come from intent extras with those names.
            // The static launcher in this file does not set them.
            qbcBdHs_presenterc.getJianYan_Np(getIntent().getStringExtra("visitNo"), getIntent().getStringExtra("patientId"), getIntent().getStringExtra("reportId"), new SubscriberNetWork<Object>() {
                @Override
                public void showNetResult(Object o) throws JSONException {
                    QBCJiaYanNpBean qbcJianYanBean = GsonUtils.getGson().fromJson(o.toString(), QBCJiaYanNpBean.class);
                    // Only the first entry of the returned list is shown. Any further reports in
                    // the response are ignored.
                    QBCJiaYanNpBean.ListBean listBean = qbcJianYanBean.getList().get(0);
                    textView_1.setText(mQBCPatientsimplegetBean.getPatientName());
                    textView_2.setText(QBCUserUtil.getsex(mQBCPatientsimplegetBean.getGender()) + "  " + QBCUserUtil.getage(mQBCPatientsimplegetBean.getPatientAge()));
                    textView_3.setText(listBean.getApplyTime());
                    textView_4.setText(listBean.getApplyOperator());
                    textView_5.setText(listBean.getApplyDept());
                    textView_6.setText(listBean.getAuditTime());
                    textView_7.setText(listBean.getAuditOperator());
                    textView_8.setText(listBean.getReportTime());
                    textView_9.setText(listBean.getReportOperator());
                    textView_10.setText(listBean.getPrescribeNo());
                    textView_11.setText(listBean.getBarcodeNo());
                    if (QBCAppConfig.is_hengshui_zuhu) {
                        ll_2.setVisibility(View.GONE);
                    }
                    // These three tenants show the specimen type name in the type row instead of
                    // the lisType mapping.
                    if (QBCAppConfig.is_hengshuisiyuan_zuhu || QBCAppConfig.is_shisan_zuhu || QBCAppConfig.is_huayou_zuhu) {
                        textView_12.setText(listBean.getSpecimenTypeName());

                    } else {
                        if (!"1".equals(listBean.getLisType()) && !"2".equals(listBean.getLisType()) && !"3".equals(listBean.getLisType()) && !"4".equals(listBean.getLisType()) && !"5".equals(listBean.getLisType()) && !"6".equals(listBean.getLisType()) && !"99".equals(listBean.getLisType()) && !TextUtils.isEmpty(listBean.getLisType())) {
                            textView_12.setText(listBean.getLisType());
                        }

                        if ("1".equals(listBean.getLisType())) {
                            textView_12.setText("血液检验");
                        }
                        if ("2".equals(listBean.getLisType())) {
                            textView_12.setText("体液检验");
                        }
                        if ("3".equals(listBean.getLisType())) {
                            textView_12.setText("生化");
                        }
                        if ("4".equals(listBean.getLisType())) {
                            textView_12.setText("免疫");
                        }
                        if ("5".equals(listBean.getLisType())) {
                            textView_12.setText("微生物");
                        }
                        if ("6".equals(listBean.getLisType())) {
                            textView_12.setText("分子生物学");
                        }
                        if ("99".equals(listBean.getLisType())) {
                            textView_12.setText("其他");
                        }
                    }

                    textView_13.setText(listBean.getLabName());
                    textView_14.setText(listBean.getLabOperator());
                    textView_15.setText(listBean.getLabTime());

                    getLabBillNo = listBean.getLabBillNo();
                    // Same JSON round trip as in the PX branch, but it keeps the nanpi
                    // SourceExtSubBean item type for the nanpi adapter attached in initView.
                    String Json = GsonUtils.getGson().toJson(listBean.getSourceExtSub());

                    if (!TextUtils.isEmpty(Json)) {
                        List<QBCJiaYanNpBean.ListBean.SourceExtSubBean> list = GsonUtils.getGson().fromJson(Json, new TypeToken<List<QBCJiaYanNpBean.ListBean.SourceExtSubBean>>() {
                        }.getType());
                        // notifyDataSetChanged is called right after setNewData so the list
                        // redraws with the new rows.
                        qbcJianYanMinXiData_npAdapter.setNewData(list);
                        qbcJianYanMinXiData_npAdapter.notifyDataSetChanged();

                    }

                    if (TextUtils.isEmpty(listBean.getApplyTime())) {
                        ll_1.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(listBean.getApplyOperator())) {
                        ll_2.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(listBean.getApplyDept())) {
                        ll_3.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(listBean.getAuditTime())) {
                        ll_4.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(listBean.getAuditOperator())) {
                        ll_5.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(listBean.getReportTime())) {
                        ll_6.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(listBean.getReportOperator())) {
                        ll_7.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(listBean.getPrescribeNo())) {
                        ll_8.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(listBean.getBarcodeNo())) {
                        ll_9.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(listBean.getLisType())) {
                        ll_10.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(listBean.getLabName())) {
                        ll_11.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(listBean.getLabOperator())) {
                        ll_12.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(listBean.getLabTime())) {
                        ll_13.setVisibility(View.GONE);
                    }

                }

                // As in the PX branch, an error leaves the screen unfilled with no message.
                @Override
                public void showErrorInfo(String errorInfo) {

                }
            });

        } else if (getIntent().hasExtra("DATA")) {
            // type "1" means DATA holds a flat QBCJianYandataBean.ListBean. Any other type holds a
            // QBCJianYanBean.ListBean whose report fields sit under getDynamicContent(). Unlike
            // the two network branches, this branch never hides empty rows.
            String s = getIntent().getStringExtra("DATA");
            if ("1".equals(getIntent().getStringExtra("type"))) {
                QBCJianYandataBean.ListBean listBean = GsonUtils.getGson().fromJson(s, QBCJianYandataBean.ListBean.class);
                if (listBean != null) {
                    // For hengshuirenmin, the bglbdm key is read from sourceExt by turning it into
                    // text with toString and parsing that as SourceExt. Every other tenant resets
                    // bglbdm to empty before detail() is called.
                    if (QBCAppConfig.is_hengshuirenmin_zuhu) {
                        QBCJianYanBean.SourceExt sourceExt = GsonUtils.getGson().fromJson(listBean.getSourceExt().toString(), QBCJianYanBean.SourceExt.class);
                        if (sourceExt != null) {
                            bglbdm = sourceExt.getBglbdm();

                        }
                    } else {
                        bglbdm = "";
                    }

                    textView_1.setText(mQBCPatientsimplegetBean.getPatientName());
                    textView_2.setText(QBCUserUtil.getsex(mQBCPatientsimplegetBean.getGender()) + "  " + QBCUserUtil.getage(mQBCPatientsimplegetBean.getPatientAge()));
                    textView_3.setText(listBean.getApplyTime());
                    textView_4.setText(listBean.getApplyOperator());
                    textView_5.setText(listBean.getApplyDept());
                    textView_6.setText(listBean.getAuditTime());
                    textView_7.setText(listBean.getAuditOperator());
                    textView_8.setText(listBean.getReportTime());
                    textView_9.setText(listBean.getReportOperator());
                    textView_10.setText(listBean.getPrescribeNo());
                    textView_11.setText(listBean.getBarcodeNo());
                    if (QBCAppConfig.is_hengshui_zuhu) {
                        ll_2.setVisibility(View.GONE);
                    }
                    if (QBCAppConfig.is_hengshuisiyuan_zuhu || QBCAppConfig.is_shisan_zuhu || QBCAppConfig.is_huayou_zuhu) {
                        textView_12.setText(listBean.getSpecimenTypeName());

                    } else {
                        if (!"1".equals(listBean.getLisType()) && !"2".equals(listBean.getLisType()) && !"3".equals(listBean.getLisType()) && !"4".equals(listBean.getLisType()) && !"5".equals(listBean.getLisType()) && !"6".equals(listBean.getLisType()) && !"99".equals(listBean.getLisType()) && !TextUtils.isEmpty(listBean.getLisType())) {
                            textView_12.setText(listBean.getLisType());
                        }

                        if ("1".equals(listBean.getLisType())) {
                            textView_12.setText("血液检验");
                        }
                        if ("2".equals(listBean.getLisType())) {
                            textView_12.setText("体液检验");
                        }
                        if ("3".equals(listBean.getLisType())) {
                            textView_12.setText("生化");
                        }
                        if ("4".equals(listBean.getLisType())) {
                            textView_12.setText("免疫");
                        }
                        if ("5".equals(listBean.getLisType())) {
                            textView_12.setText("微生物");
                        }
                        if ("6".equals(listBean.getLisType())) {
                            textView_12.setText("分子生物学");
                        }
                        if ("99".equals(listBean.getLisType())) {
                            textView_12.setText("其他");
                        }
                    }

                    textView_13.setText(listBean.getLabName());
                    textView_14.setText(listBean.getLabOperator());
                    textView_15.setText(listBean.getLabTime());

                    // The lab bill number saved here is the main key detail() sends further down.
                    getLabBillNo = listBean.getLabBillNo();
                }
            } else {

                QBCJianYanBean.ListBean listBean = GsonUtils.getGson().fromJson(s, QBCJianYanBean.ListBean.class);
                if (listBean != null) {
                    if (QBCAppConfig.is_hengshuirenmin_zuhu) {
                        // Same bglbdm lookup as the type "1" path, but sourceExt is nested under
                        // dynamicContent in this bean shape.
                        QBCJianYanBean.SourceExt sourceExt = GsonUtils.getGson().fromJson(listBean.getDynamicContent().getSourceExt().toString(), QBCJianYanBean.SourceExt.class);
                        if (sourceExt != null) {
                            bglbdm = sourceExt.getBglbdm();

                        }
                    } else {
                        bglbdm = "";
                    }


                    textView_1.setText(mQBCPatientsimplegetBean.getPatientName());
                    textView_2.setText(QBCUserUtil.getsex(mQBCPatientsimplegetBean.getGender()) + "  " + QBCUserUtil.getage(mQBCPatientsimplegetBean.getPatientAge()));
                    textView_3.setText(listBean.getDynamicContent().getApplyTime());
                    textView_4.setText(listBean.getDynamicContent().getApplyOperator());
                    textView_5.setText(listBean.getDynamicContent().getApplyDept());
                    textView_6.setText(listBean.getDynamicContent().getAuditTime());
                    textView_7.setText(listBean.getDynamicContent().getAuditOperator());
                    textView_8.setText(listBean.getDynamicContent().getReportTime());
                    textView_9.setText(listBean.getDynamicContent().getReportOperator());
                    textView_10.setText(listBean.getDynamicContent().getPrescribeNo());
                    textView_11.setText(listBean.getDynamicContent().getBarcodeNo());
                    if (QBCAppConfig.is_hengshuisiyuan_zuhu || QBCAppConfig.is_shisan_zuhu || QBCAppConfig.is_huayou_zuhu) {
                        textView_12.setText(listBean.getDynamicContent().getSpecimenTypeName());
                    } else {
                        // For zhendin, the type row shows the bblx value from sourceExt. If
                        // sourceExt has no bblx key, JSONObject.getString throws and the catch
                        // leaves the label unset.
                        if (QBCAppConfig.is_zhendin_zhuhu) {
                            try {
                                JSONObject mJSONObject = new JSONObject(GsonUtils.getGson().toJson(listBean.getDynamicContent().getSourceExt()));

                                textView_12.setText(mJSONObject.getString("bblx"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else {
                            // In this else-if chain an unknown code falls back to getLisTypeName.
                            // The PX, nanpi and type "1" paths show the raw code instead, so "7"
                            // here shows the type name from the report.
                            if ("1".equals(listBean.getDynamicContent().getLisType())) {
                                textView_12.setText("血液检验");
                            } else if ("2".equals(listBean.getDynamicContent().getLisType())) {
                                textView_12.setText("体液检验");
                            } else if ("3".equals(listBean.getDynamicContent().getLisType())) {
                                textView_12.setText("生化");
                            } else if ("4".equals(listBean.getDynamicContent().getLisType())) {
                                textView_12.setText("免疫");
                            } else if ("5".equals(listBean.getDynamicContent().getLisType())) {
                                textView_12.setText("微生物");
                            } else if ("6".equals(listBean.getDynamicContent().getLisType())) {
                                textView_12.setText("分子生物学");
                            } else if ("99".equals(listBean.getDynamicContent().getLisType())) {
                                textView_12.setText("其他");
                            } else {
                                textView_12.setText(listBean.getDynamicContent().getLisTypeName());
                            }
                        }
                    }

                    textView_13.setText(listBean.getDynamicContent().getLabName());
                    textView_14.setText(listBean.getDynamicContent().getLabOperator());
                    textView_15.setText(listBean.getDynamicContent().getLabTime());

                    getLabBillNo = listBean.getDynamicContent().getLabBillNo();

                    // For zhendin, detail() is keyed by the HIS bill number as bgdh and the
                    // diagnose code as bglbdm, which replaces any bglbdm set earlier.
                    if (QBCAppConfig.is_zhendin_zhuhu) {
                        bgdh = listBean.getDynamicContent().getHisBillNo();
                        bglbdm = listBean.getDynamicContent().getDiagnoseCode();
                    }

                }
            }


            // For qinghezhongxin, the result rows are already inside DATA as bizExtResp, so no
            // request is made. DATA is parsed again as QBCJianYanBean.ListBean whatever the type
            // extra says.
            if (QBCAppConfig.is_qinghezhongxin_zuhu) {
                QBCJianYanBean.ListBean listBean = GsonUtils.getGson().fromJson(s, QBCJianYanBean.ListBean.class);
                String json = GsonUtils.getGson().toJson(listBean.getDynamicContent().bizExtResp);
                List<QBCJiaqnYanMinXiBean> list = GsonUtils.getGson().fromJson(json, new TypeToken<List<QBCJiaqnYanMinXiBean>>() {
                }.getType());
                qbcJianYanMinXiDataAdapter.setNewData(list);

            } else {
                // This call must come after the parsing above, because it reads the bglbdm,
                // getLabBillNo and bgdh fields set there. Results fill qbcJianYanMinXiDataAdapter,
                // and failures show as a centred toast.
                qbcBdHs_presenter.detail(bglbdm, getLabBillNo, bgdh, new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        List<QBCJiaqnYanMinXiBean> list = GsonUtils.getGson().fromJson(o.toString(), new TypeToken<List<QBCJiaqnYanMinXiBean>>() {
                        }.getType());
                        qbcJianYanMinXiDataAdapter.setNewData(list);
                    }

                    @Override
                    public void showErrorInfo(String errorInfo) {
                        ToastCenterUtils.toastCentershow(errorInfo);
                    }
                });
            }
        }

    }

    /**
     * No listeners are registered, so the screen only displays data.
     */
    @Override
    protected void initListener() {

    }

    /**
     * Opens cls with the DATA, type and HuanZhe extras that initData and init read. HuanZhe must
     * be the JSON of a QBCPatientsimplegetBean. A type of "1" selects the flat report bean, and
     * any other value selects the dynamicContent shape. Because the caller supplies cls, this
     * launcher can also start other activities.
     */
    public static void QBCJianYanDataActivitytoActivity(@NonNull Context context, @NonNull Class<?> cls, String DATA, String type, String HuanZhe) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("DATA", DATA);
        intent.putExtra("type", type);
        intent.putExtra("HuanZhe", HuanZhe);
        context.startActivity(intent);
    }
}
