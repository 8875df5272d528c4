/*
 * Shows one diagnosis record of a patient, either an outpatient visit or an inpatient stay, as a
 * read-only form. onCreateView reads the request keys from the fragment arguments and parses the
 * patient summary from the static JSON string QBCJiuZhenDataActivity.HuanZhe. It then binds every
 * label and row and applies QBCAppConfig tenant flags that rename headings and hide sections.
 * initData asks QBCBdHs_Presenter for the record with those keys. Its callback parses the reply in
 * one of two shapes, chosen by QBCAppConfig.isPxDangan(), fills the outpatient or inpatient block
 * according to TYPE, and hides rows whose values are empty.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCZljlDataBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientsimplegetBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.zhy.autolayout.AutoLinearLayout;

import org.json.JSONException;

public class QBCZhenLIaoJiLuFragment extends QBCCommonFragment {

    /**
     * Containers for the outpatient and inpatient blocks; exactly one is made visible, chosen once
     * from TYPE in onCreateView.
     */
    AutoLinearLayout MZ_data, Zy_data;


    //门诊
    TextView textView_1, textView_2, textView_3, textView_4, textView_5, textView_6, textView_7,
            textView_8, textView_9, textView_10, textView_11, textView_12, textView_13,
            textView_14;
    /**
     * Request keys copied from the arguments bundle and passed unchanged to
     * getDiagnosisRecordInfo; TYPE also decides which block is shown and filled.
     */
    String id, TYPE, sta, end, Name, visitNo, patientId;
    /**
     * Patient summary that supplies the name, sex and age lines in both blocks; it is parsed on
     * each view creation, so the activity's JSON string must already be set when this fragment is
     * shown.
     */
    QBCPatientsimplegetBean mQBCPatientsimplegetBean;
    TextView jiwangbingshitv, guominshitv, xueyatv;
    //住院
    TextView textView_1_zy, textView_2_zy, textView_3_zy, textView_4_zy, textView_6_zy, textView_7_zy, textView_8_zy,
            textView_9_zy, textView_10_zy, textView_11_zy;

    //机构
    TextView tv_jigou, tv_jigou_zy;
    AutoLinearLayout ll_jigou, ll_jigou_zy;
    /**
     * Row containers hidden by the response handler; rows are only ever set to GONE here, so once
     * hidden a row stays hidden for the life of the view.
     */
    AutoLinearLayout zzd, ll_1, ll_2, ll_1_zy, ll_2_zy, ll_3_zy, ll_4_zy, ll_5_zy, ll_6_zy, ll_7_zy, ll_8_zy;
    /**
     * hengshuishowly is set INVISIBLE rather than GONE, so it keeps its layout space while hidden;
     * chuzhily and tizhengly are set GONE for the eye-clinic tenant.
     */
    AutoLinearLayout hengshuishowly, chuzhily, tizhengly;//处方和体征开关显示

    private QBCPatientsimplegetBean qbcPatientsimplegetBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout must contain every id looked up below, because the response handler
        // writes into each bound field.
        View view = inflater.inflate(R.layout.qbc_fragment_zljl, container, false);
        mQBCPatientsimplegetBean
                = GsonUtils.getGson().fromJson(QBCJiuZhenDataActivity.HuanZhe, QBCPatientsimplegetBean.class);
        // getArguments() returns null when the fragment was created without a bundle, so the
        // caller must supply one; a missing key only yields a null string, which is sent as is to
        // the presenter.
        id = getArguments().getString("ID");
        TYPE = getArguments().getString("TYPE");
        sta = getArguments().getString("sta");
        end = getArguments().getString("end");
        visitNo = getArguments().getString("visitNo");
        patientId = getArguments().getString("patientId");
        Name = getArguments().getString("Name");

        tv_jigou = (TextView) view.findViewById(R.id.tv_jigou);
        tv_jigou_zy = (TextView) view.findViewById(R.id.tv_jigou_zy);
        ll_jigou = (AutoLinearLayout) view.findViewById(R.id.ll_jigou);
        ll_jigou_zy = (AutoLinearLayout) view.findViewById(R.id.ll_jigou_zy);

        /*处方和体征*/
        chuzhily = (AutoLinearLayout) view.findViewById(R.id.chuzhily);
        tizhengly = (AutoLinearLayout) view.findViewById(R.id.tizhengly);
        jiwangbingshitv = (TextView) view.findViewById(R.id.jiwangbingshitv);
        guominshitv = (TextView) view.findViewById(R.id.guominshitv);
        xueyatv = (TextView) view.findViewById(R.id.xueyatv);


        // For the eye-clinic tenant the prescription and vital-sign sections are removed and three
        // headings are renamed; the matching values are written into textView_11 and textView_12
        // in the wrapped-reply outpatient branch of initData.
        if (QBCAppConfig.is_yanke_zuhu) {
            chuzhily.setVisibility(View.GONE);
            tizhengly.setVisibility(View.GONE);
            jiwangbingshitv.setText("既往病史");
            guominshitv.setText("专科检查");
            xueyatv.setText("辅助检查结果");

            // Width 0 with weight 1.15 lets the parent's weight distribution size the renamed
            // heading instead of its own text width.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.15f);
            xueyatv.setLayoutParams(param);

        }

        MZ_data = (AutoLinearLayout) view.findViewById(R.id.menzhen_data);
        Zy_data = (AutoLinearLayout) view.findViewById(R.id.zyyuan_data);
        zzd = (AutoLinearLayout) view.findViewById(R.id.zzd);
        ll_1 = (AutoLinearLayout) view.findViewById(R.id.ll_1);
        ll_2 = (AutoLinearLayout) view.findViewById(R.id.ll_2);
        // "0".equals(TYPE) means outpatient; any other value, including a null TYPE, selects the
        // inpatient block, and the response handler repeats the same test so the filled block
        // matches the shown one.
        if ("0".equals(TYPE)) {
            //门诊
            Zy_data.setVisibility(View.GONE);
            MZ_data.setVisibility(View.VISIBLE);

        } else {
            //住院
            Zy_data.setVisibility(View.VISIBLE);
            MZ_data.setVisibility(View.GONE);
        }


        /*处方和体征的显示开关*/
        hengshuishowly = (AutoLinearLayout) view.findViewById(R.id.hengshuishowly);
        // Three tenant flags hide this area; INVISIBLE keeps the space it occupies, so the
        // surrounding layout does not shift.
        if (QBCAppConfig.is_hengshui_zuhu || QBCAppConfig.is_hengshuirenmin_zuhu || QBCAppConfig.is_nanpi_zuhu) {
            hengshuishowly.setVisibility(View.INVISIBLE);
        } else {
            hengshuishowly.setVisibility(View.VISIBLE);
        }


        textView_1 = (TextView) view.findViewById(R.id.tv_1);
        textView_2 = (TextView) view.findViewById(R.id.tv_2);
        textView_3 = (TextView) view.findViewById(R.id.tv_3);
        textView_4 = (TextView) view.findViewById(R.id.tv_4);
        textView_5 = (TextView) view.findViewById(R.id.tv_5);
        textView_6 = (TextView) view.findViewById(R.id.tv_6);
        textView_7 = (TextView) view.findViewById(R.id.tv_7);
        textView_8 = (TextView) view.findViewById(R.id.tv_8);
        textView_9 = (TextView) view.findViewById(R.id.tv_9);
        textView_10 = (TextView) view.findViewById(R.id.tv_10);
        textView_11 = (TextView) view.findViewById(R.id.tv_11);
        textView_12 = (TextView) view.findViewById(R.id.tv_12);
        textView_13 = (TextView) view.findViewById(R.id.tv_13);
        textView_14 = (TextView) view.findViewById(R.id.tv_14);


        // Inpatient labels; there is no tv_5_zy, and textView_11_zy receives the stay period built
        // from the in and out times.
        textView_1_zy = (TextView) view.findViewById(R.id.tv_1_zy);
        textView_2_zy = (TextView) view.findViewById(R.id.tv_2_zy);
        textView_3_zy = (TextView) view.findViewById(R.id.tv_3_zy);
        textView_4_zy = (TextView) view.findViewById(R.id.tv_4_zy);
        textView_6_zy = (TextView) view.findViewById(R.id.tv_6_zy);
        textView_7_zy = (TextView) view.findViewById(R.id.tv_7_zy);
        textView_8_zy = (TextView) view.findViewById(R.id.tv_8_zy);
        textView_9_zy = (TextView) view.findViewById(R.id.tv_9_zy);
        textView_10_zy = (TextView) view.findViewById(R.id.tv_10_zy);
        textView_11_zy = (TextView) view.findViewById(R.id.tv_11_zy);
        ll_1_zy = (AutoLinearLayout) view.findViewById(R.id.ll_1_zy);
        ll_2_zy = (AutoLinearLayout) view.findViewById(R.id.ll_2_zy);
        ll_3_zy = (AutoLinearLayout) view.findViewById(R.id.ll_3_zy);
        ll_4_zy = (AutoLinearLayout) view.findViewById(R.id.ll_4_zy);
        ll_5_zy = (AutoLinearLayout) view.findViewById(R.id.ll_5_zy);
        ll_6_zy = (AutoLinearLayout) view.findViewById(R.id.ll_6_zy);
        ll_7_zy = (AutoLinearLayout) view.findViewById(R.id.ll_7_zy);
        ll_8_zy = (AutoLinearLayout) view.findViewById(R.id.ll_8_zy);

        // Called last, after all view fields are bound, since the response handler in initData
        // writes into them.
        initCreate();
        return view;
    }

    /**
     * Created in init and used by initData, so init has to run first or initData dereferences
     * null.
     */
    QBCBdHs_Presenter qbcBdHs_presenter;

    @Override
    protected void init() {
        qbcBdHs_presenter = new QBCBdHs_Presenter(getContext());
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The dialog is dismissed in both the error and the result callback, so every finished
        // request clears it.
        showProgressDialog();
        // Arguments go in the order name, id, visit number, patient id, type, start, end; the
        // reply arrives as an Object whose toString() is parsed as JSON below.
        qbcBdHs_presenter.getDiagnosisRecordInfo(Name, id, visitNo, patientId, TYPE, sta, end, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                // Dismissed before parsing, so an exception thrown while parsing or binding still
                // leaves the dialog closed.
                dismissProgressDialog();
                // isPxDangan selects the reply shape: here the JSON is the diagnosis object
                // itself, while the else branch expects it wrapped and reads it through
                // getDiagnosisInfo().
                if (QBCAppConfig.isPxDangan()) {
                    QBCZljlDataBean.DiagnosisInfoBean curDiagnosisInfoBean =
                            GsonUtils.getGson().fromJson(o.toString(), QBCZljlDataBean.DiagnosisInfoBean.class);
                    if ("0".equals(TYPE)) {
                        //门诊
                        textView_1.setText(mQBCPatientsimplegetBean.getPatientName());
                        textView_2.setText(QBCUserUtil.getsex(mQBCPatientsimplegetBean.getGender())
                                + "  " + QBCUserUtil.getage(mQBCPatientsimplegetBean.getPatientAge()));
                        textView_3.setText(curDiagnosisInfoBean.get_idCardNo());
                        textView_4.setText(curDiagnosisInfoBean.getDeptName());
                        // Only the exact string "0" shows a first visit (初诊); any other value,
                        // including null, shows a return visit (复诊).
                        if ("0".equals(curDiagnosisInfoBean.getFirstFlag())) {
                            textView_5.setText("初诊");
                        } else {
                            textView_5.setText("复诊");
                        }

                        // For the nanpi tenant three outpatient rows are removed, on top of the
                        // visibility set in onCreateView.
                        if (QBCAppConfig.is_nanpi_zuhu) {
                            zzd.setVisibility(View.GONE);
                            ll_1.setVisibility(View.GONE);
                            ll_2.setVisibility(View.GONE);
                        }

                        textView_6.setText(curDiagnosisInfoBean.getVisitTime());
                        textView_7.setText(curDiagnosisInfoBean.getDiagnoseName());
                        textView_8.setText(curDiagnosisInfoBean.getMainDescribe());
                        textView_9.setText(curDiagnosisInfoBean.getNowIllRecord());
                        textView_10.setText(curDiagnosisInfoBean.getPastIllRecord());
                        textView_11.setText(curDiagnosisInfoBean.getAllergyHistory());


                        // The two pressures are joined by a slash, e.g. 120 and 80 give "120/80".
                        textView_12.setText(curDiagnosisInfoBean.getHighPressure() + "/" + curDiagnosisInfoBean.getLowPressure());
                        textView_13.setText(curDiagnosisInfoBean.getSickSynptom());
                        textView_14.setText(curDiagnosisInfoBean.getSickDeal());

                        // The organisation row is made visible only in this reply shape; in the
                        // wrapped shape ll_jigou and ll_jigou_zy keep the visibility given by the
                        // layout.
                        ll_jigou.setVisibility(View.VISIBLE);
                        tv_jigou.setText(curDiagnosisInfoBean.orgName);
                    } else {
                        //住院
                        ll_jigou_zy.setVisibility(View.VISIBLE);
                        tv_jigou_zy.setText(curDiagnosisInfoBean.orgName);
                        textView_1_zy.setText(mQBCPatientsimplegetBean.getPatientName());
                        textView_2_zy.setText(QBCUserUtil.getsex(mQBCPatientsimplegetBean.getGender())
                                + "  " + QBCUserUtil.getage(mQBCPatientsimplegetBean.getPatientAge()));
                        textView_3_zy.setText(curDiagnosisInfoBean.getVisitNo());
                        textView_4_zy.setText(curDiagnosisInfoBean.getDiagnoseName());
                        textView_6_zy.setText(curDiagnosisInfoBean.getRateTypeName());
                        textView_7_zy.setText(curDiagnosisInfoBean.getReleaseCost());
                        textView_8_zy.setText(curDiagnosisInfoBean.getInDeptName());
                        textView_9_zy.setText(curDiagnosisInfoBean.getDoctorStaffName());
                        textView_10_zy.setText(curDiagnosisInfoBean.getBedNo());
                        /*如果没有出院时间，则显示 开始时间 至今*/
                        if (TextUtils.isEmpty(curDiagnosisInfoBean.getInTime()) || curDiagnosisInfoBean.getInTime().length() < 10) {
                            // Empty or shorter than 10 characters: both times are concatenated
                            // untrimmed, and a null value becomes the text null through string
                            // concatenation.
                            textView_11_zy.setText(curDiagnosisInfoBean.getInTime() + " 至 " + curDiagnosisInfoBean.getOutTime());
                        } else {
                            // With an in-time of at least 10 characters, both times are cut to
                            // their first 10 when the out-time is long enough, e.g. two
                            // "yyyy-MM-dd HH:mm:ss" values become "yyyy-MM-dd 至 yyyy-MM-dd".
                            if (!TextUtils.isEmpty(curDiagnosisInfoBean.getOutTime()) && curDiagnosisInfoBean.getOutTime().length() >= 10) {
                                textView_11_zy.setText(curDiagnosisInfoBean.getInTime().substring(0, 10) + " 至 " + curDiagnosisInfoBean.getOutTime().substring(0, 10));
                            } else if (TextUtils.isEmpty(curDiagnosisInfoBean.getOutTime())) {
                                // No out-time: the stay is shown as open, the in-time date
                                // followed by 至今 (until now).
                                textView_11_zy.setText(curDiagnosisInfoBean.getInTime().substring(0, 10) + " 至" + "今");
                            } else {
                                // An out-time shorter than 10 characters is shown whole, since
                                // substring(0, 10) would throw on it.
                                textView_11_zy.setText(curDiagnosisInfoBean.getInTime().substring(0, 10) + " 至 " + curDiagnosisInfoBean.getOutTime());
                            }
                        }


                        // Each checked row is hidden when its value is null or empty; the cost row
                        // ll_4_zy has no such check in this shape and stays visible.
                        if (TextUtils.isEmpty(curDiagnosisInfoBean.getVisitNo())) {
                            ll_1_zy.setVisibility(View.GONE);
                        }
                        if (TextUtils.isEmpty(curDiagnosisInfoBean.getDiagnoseName())) {
                            ll_2_zy.setVisibility(View.GONE);
                        }
                        if (TextUtils.isEmpty(curDiagnosisInfoBean.getRateTypeName())) {
                            ll_3_zy.setVisibility(View.GONE);
                        }
                        if (TextUtils.isEmpty(curDiagnosisInfoBean.getInDeptName())) {
                            ll_5_zy.setVisibility(View.GONE);
                        }
                        if (TextUtils.isEmpty(curDiagnosisInfoBean.getDoctorStaffName())) {
                            ll_6_zy.setVisibility(View.GONE);
                        }
                        if (TextUtils.isEmpty(curDiagnosisInfoBean.getBedNo())) {
                            ll_7_zy.setVisibility(View.GONE);
                        }
                    }

                } else {
                    // Wrapped reply shape; every field is read through getDiagnosisInfo(), so the
                    // reply must contain that object.
                    QBCZljlDataBean qbcZljlDataBean = GsonUtils.getGson().fromJson(o.toString(), QBCZljlDataBean.class);
                    if ("0".equals(TYPE)) {
                        //门诊
                        textView_1.setText(mQBCPatientsimplegetBean.getPatientName());
                        textView_2.setText(QBCUserUtil.getsex(mQBCPatientsimplegetBean.getGender())
                                + "  " + QBCUserUtil.getage(mQBCPatientsimplegetBean.getPatientAge()));
                        textView_3.setText(qbcZljlDataBean.getDiagnosisInfo().get_idCardNo());
                        textView_4.setText(qbcZljlDataBean.getDiagnosisInfo().getDeptName());
                        if ("0".equals(qbcZljlDataBean.getDiagnosisInfo().getFirstFlag())) {
                            textView_5.setText("初诊");
                        } else {
                            textView_5.setText("复诊");
                        }

                        if (QBCAppConfig.is_nanpi_zuhu) {
                            zzd.setVisibility(View.GONE);
                            ll_1.setVisibility(View.GONE);
                            ll_2.setVisibility(View.GONE);
                        }

                        textView_6.setText(qbcZljlDataBean.getDiagnosisInfo().getVisitTime());
                        textView_7.setText(qbcZljlDataBean.getDiagnosisInfo().getDiagnoseName());
                        textView_8.setText(qbcZljlDataBean.getDiagnosisInfo().getMainDescribe());
                        textView_9.setText(qbcZljlDataBean.getDiagnosisInfo().getNowIllRecord());
                        textView_10.setText(qbcZljlDataBean.getDiagnosisInfo().getPastIllRecord());
                        textView_11.setText(qbcZljlDataBean.getDiagnosisInfo().getAllergyHistory());


                        textView_12.setText(qbcZljlDataBean.getDiagnosisInfo().getHighPressure() + "/" + qbcZljlDataBean.getDiagnosisInfo().getLowPressure());
                        textView_13.setText(qbcZljlDataBean.getDiagnosisInfo().getSickSynptom());
                        textView_14.setText(qbcZljlDataBean.getDiagnosisInfo().getSickDeal());

                        /*眼科的数据特殊显示*/
                        if (QBCAppConfig.is_yanke_zuhu) {
                            // Eye-clinic override: replaces the allergy and blood-pressure texts
                            // just set, matching the headings renamed in onCreateView to
                            // specialist and auxiliary examination.
                            textView_11.setText(qbcZljlDataBean.getDiagnosisInfo().specialty);
                            textView_12.setText(qbcZljlDataBean.getDiagnosisInfo().subExamination);
                        }
                    } else {
                        //住院
                        textView_1_zy.setText(mQBCPatientsimplegetBean.getPatientName());
                        textView_2_zy.setText(QBCUserUtil.getsex(mQBCPatientsimplegetBean.getGender())
                                + "  " + QBCUserUtil.getage(mQBCPatientsimplegetBean.getPatientAge()));
                        textView_3_zy.setText(qbcZljlDataBean.getDiagnosisInfo().getVisitNo());
                        textView_4_zy.setText(qbcZljlDataBean.getDiagnosisInfo().getDiagnoseName());
                        textView_6_zy.setText(qbcZljlDataBean.getDiagnosisInfo().getRateTypeName());
                        textView_7_zy.setText(qbcZljlDataBean.getDiagnosisInfo().getReleaseCost());
                        textView_8_zy.setText(qbcZljlDataBean.getDiagnosisInfo().getInDeptName());
                        textView_9_zy.setText(qbcZljlDataBean.getDiagnosisInfo().getDoctorStaffName());
                        textView_10_zy.setText(qbcZljlDataBean.getDiagnosisInfo().getBedNo());
                        /*如果没有出院时间，则显示 开始时间 至今*/
                        if (TextUtils.isEmpty(qbcZljlDataBean.getDiagnosisInfo().getInTime()) || qbcZljlDataBean.getDiagnosisInfo().getInTime().length() < 10) {
                            // Same stay-period rule as the other shape: untrimmed when the in-time
                            // is empty or short, both cut to 10 characters when long enough, 至今
                            // when the out-time is empty.
                            textView_11_zy.setText(qbcZljlDataBean.getDiagnosisInfo().getInTime() + " 至 " + qbcZljlDataBean.getDiagnosisInfo().getOutTime());
                        } else {
                            if (!TextUtils.isEmpty(qbcZljlDataBean.getDiagnosisInfo().getOutTime()) && qbcZljlDataBean.getDiagnosisInfo().getOutTime().length() >= 10) {
                                textView_11_zy.setText(qbcZljlDataBean.getDiagnosisInfo().getInTime().substring(0, 10) + " 至 " + qbcZljlDataBean.getDiagnosisInfo().getOutTime().substring(0, 10));
                            } else if (TextUtils.isEmpty(qbcZljlDataBean.getDiagnosisInfo().getOutTime())) {
                                textView_11_zy.setText(qbcZljlDataBean.getDiagnosisInfo().getInTime().substring(0, 10) + " 至" + "今");
                            } else {
                                textView_11_zy.setText(qbcZljlDataBean.getDiagnosisInfo().getInTime().substring(0, 10) + " 至 " + qbcZljlDataBean.getDiagnosisInfo().getOutTime());
                            }
                        }


                        if (TextUtils.isEmpty(qbcZljlDataBean.getDiagnosisInfo().getVisitNo())) {
                            ll_1_zy.setVisibility(View.GONE);
                        }
                        if (TextUtils.isEmpty(qbcZljlDataBean.getDiagnosisInfo().getDiagnoseName())) {
                            ll_2_zy.setVisibility(View.GONE);
                        }
                        if (TextUtils.isEmpty(qbcZljlDataBean.getDiagnosisInfo().getRateTypeName())) {
                            ll_3_zy.setVisibility(View.GONE);
                        }
                        // In this shape the nanpi tenant also loses the cost row, regardless of
                        // its value.
                        if (QBCAppConfig.is_nanpi_zuhu) {
                            ll_4_zy.setVisibility(View.GONE);
                        }
                        if (TextUtils.isEmpty(qbcZljlDataBean.getDiagnosisInfo().getInDeptName())) {
                            ll_5_zy.setVisibility(View.GONE);
                        }
                        if (TextUtils.isEmpty(qbcZljlDataBean.getDiagnosisInfo().getDoctorStaffName())) {
                            ll_6_zy.setVisibility(View.GONE);
                        }
                        if (TextUtils.isEmpty(qbcZljlDataBean.getDiagnosisInfo().getBedNo())) {
                            ll_7_zy.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

    }

    /**
     * No listeners are registered; the form is display only.
     */
    @Override
    protected void initListener() {

    }
}
