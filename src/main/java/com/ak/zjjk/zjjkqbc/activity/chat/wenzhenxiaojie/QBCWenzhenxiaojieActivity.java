/*
 * Shows either a consultation summary or a case-record detail for one patient visit, chosen by the
 * Type extra that toActivitywithdata puts on the intent. The overridden hooks split the setup.
 * init reads the extras and builds two presenters, initView binds views and picks the title and
 * prescription-row visibility from Type, initData starts the requests, and initListener wires
 * pull-to-refresh. Each load fetches the patient header through the studio presenter and,
 * independently, either the summary (which also carries prescription group numbers) or the case
 * record. Both detail callbacks fill the same diagnosis and history views, using "--" for empty
 * values.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCDictlistBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCFuzhuzhenduanJsonBody;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCWenZhenDataBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.github.lazylibrary.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 问诊小结
 */

public class QBCWenzhenxiaojieActivity extends QBCCommonAppCompatActivity {
    TextView qbc_wzxj_tv1;//疑似诊断
    TextView qbc_wzxj_tv2;//病情描述
    TextView qbc_wzxj_tv3;//过敏史
    TextView qbc_wzxj_tv4;//监测指标
    TextView qbc_wzxj_tv5;//健康宣教
    /**
     * Receives the health-cure text from either detail response, or "--" when that value is empty.
     */
    TextView qbc_wzxj_tv6;
    QBCUserHeadView qbc_wzxj_tx;//患者头像
    TextView qbc_wzxj_name;//患者姓名
    TextView qbc_wzxj_xb;//患者性别
    TextView qbc_wzxj_nl;//患者年龄
    TextView qbc_wzxj_bq;//病情描述
    TextView qbc_wzxj_jws;//既往史
    TextView qbc_wzxj_zx;//中医证型
    TextView qbc_wzxj_zx_zy;//中医诊断
    /**
     * Visible only when Type is "WZ". Its click listener is replaced after every summary response,
     * success or error.
     */
    AutoLinearLayout dianzichufangly;//电子处方layout
    QBCTitleView title_view;

    /**
     * Diagnosis status text. Its row zhenduanzhuangtai_ly is shown only when
     * QBCAppConfig.is_shengzhongyi_zuhu is set.
     */
    TextView qbc_zhenduanzhuangtai;
    AutoLinearLayout zhenduanzhuangtai_ly;
    /**
     * These four row containers are hidden when their matching diagnosis value is empty and
     * QBCAppConfig.QBC_null_hideZhenduan equals "1". Otherwise the row stays and shows "--".
     */
    AutoLinearLayout xyzd_AutoLinearLayout;
    AutoLinearLayout fuzhuzhenduan_AutoLinearLayout;
    AutoLinearLayout zyzd_AutoLinearLayout;
    AutoLinearLayout zhengxingly;
    /**
     * Filled in init from the "id" extra. The request methods read the "id" and "no" extras from
     * the intent directly on each call.
     */
    String id = "";
    TextView qbc_wzxj_zs;
    /**
     * "WZ" selects summary mode. Any other value, including null when the extra is absent, selects
     * case-record mode.
     */
    String Type;
    /**
     * Serves only the patient header request in getWZData.
     */
    QBCStudio_Presenter mQBCStudio_Presenter;
    /**
     * Pull-to-refresh container. The two detail callbacks end its refresh animation; the header
     * callback does not.
     */
    SmartRefreshLayout qbc_gzs_SmartRefreshLayout;


    /**
     * Container for the allergy (gms) and past-illness (jws) texts. The header response shows it
     * only when QBCAppConfig.is_shengeryuan_zuhu is set.
     */
    AutoLinearLayout gwjw;
    TextView gms;
    TextView jws;

    /**
     * The title label's text comes from QBCAppConfig.QBC_fuzhuzhenduan_Name with a colon appended.
     * The value view below shows either the plain auxiliary name or the decorated list.
     */
    TextView qbc_fuzhuzhenduantitle;
    TextView qbc_fuzhuzhenduantv;

    /**
     * Serves both detail requests: recordsget for the summary and BinLi_info for the case record.
     */
    QBCWEnzhenxiaojie_Presenter mQBCWEnzhenxiaojie_Presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before initCreate, because the view lookups in initView need it
        // to be inflated.
        setContentView(R.layout.qbc_activity_wenzhenxiaojie);
        initCreate();
    }

    @Override
    protected void init() {
        // The hasExtra guards keep the defaults when an extra is missing: id stays "" and Type
        // stays null. initView and initData both read Type, so they depend on this having run
        // first.
        if (getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }
        if (getIntent().hasExtra("Type")) {
            Type = getIntent().getStringExtra("Type");
        }

        mQBCWEnzhenxiaojie_Presenter = new QBCWEnzhenxiaojie_Presenter(this);
        mQBCStudio_Presenter = new QBCStudio_Presenter(this);
    }

    @Override
    protected void initView() {
        // Hidden by default and shown only under the config flag, so in every other case the
        // diagnosis status row is never visible.
        zhenduanzhuangtai_ly = findViewById(R.id.zhenduanzhuangtai_ly);
        zhenduanzhuangtai_ly.setVisibility(View.GONE);
        if (QBCAppConfig.is_shengzhongyi_zuhu) {
            zhenduanzhuangtai_ly.setVisibility(View.VISIBLE);
        }
        qbc_zhenduanzhuangtai = findViewById(R.id.qbc_zhenduanzhuangtai);
        xyzd_AutoLinearLayout = findViewById(R.id.xyzd_AutoLinearLayout);
        fuzhuzhenduan_AutoLinearLayout = findViewById(R.id.fuzhuzhenduan_AutoLinearLayout);

        zyzd_AutoLinearLayout = findViewById(R.id.zyzd_AutoLinearLayout);
        zhengxingly = findViewById(R.id.zhengxingly);

        qbc_fuzhuzhenduantv = findViewById(R.id.qbc_fuzhuzhenduantv);
        qbc_fuzhuzhenduantitle = findViewById(R.id.qbc_fuzhuzhenduantitle);
        qbc_fuzhuzhenduantitle.setText(QBCAppConfig.QBC_fuzhuzhenduan_Name + ":");

        gwjw = findViewById(R.id.gwjw);
        gms = findViewById(R.id.gms);
        jws = findViewById(R.id.jws);

        dianzichufangly = findViewById(R.id.dianzichufangly);
        qbc_wzxj_zx = findViewById(R.id.qbc_wzxj_zx);
        qbc_wzxj_tv1 = findViewById(R.id.qbc_wzxj_tv1);
        qbc_wzxj_tv2 = findViewById(R.id.qbc_wzxj_tv2);
        qbc_wzxj_tv3 = findViewById(R.id.qbc_wzxj_tv3);
        qbc_wzxj_tv4 = findViewById(R.id.qbc_wzxj_tv4);
        qbc_wzxj_tv5 = findViewById(R.id.qbc_wzxj_tv5);
        qbc_wzxj_tv6 = findViewById(R.id.qbc_wzxj_tv6);

        qbc_wzxj_tx = findViewById(R.id.qbc_wzxj_tx);
        qbc_wzxj_name = findViewById(R.id.qbc_wzxj_name);
        qbc_wzxj_xb = findViewById(R.id.qbc_wzxj_xb);
        qbc_wzxj_nl = findViewById(R.id.qbc_wzxj_nl);
        qbc_wzxj_bq = findViewById(R.id.qbc_wzxj_bq);

        qbc_wzxj_jws = findViewById(R.id.qbc_wzxj_jws);

        title_view = findViewById(R.id.title_view);
        qbc_gzs_SmartRefreshLayout = findViewById(R.id.qbc_wzxj_SmartRefreshLayout);

        qbc_wzxj_zs = findViewById(R.id.qbc_wzxj_zs);
        qbc_wzxj_zx_zy = findViewById(R.id.qbc_wzxj_zx_zy);
        // The comparison is written "WZ".equals(Type), so it is null-safe. For example, a missing
        // Type gives the "病历详情" title and a hidden prescription row.
        if ("WZ".equals(Type)) {
            dianzichufangly.setVisibility(View.VISIBLE);
            title_view.getTvTitle().setText("问诊小结");
        } else {
            dianzichufangly.setVisibility(View.GONE);
            title_view.getTvTitle().setText("病历详情");
        }

    }

    @Override
    protected void initData() {
        // The header request always runs. Next comes exactly one detail request chosen by Type.
        // The calls do not wait for each other, so their callbacks can arrive in either order.
        // They write to separate views, so order does not matter.
        getWZData();
        if ("WZ".equals(Type)) {
            getXiaoJieData();
        } else {
            BinLi_info();
        }

    }

    @Override
    protected void initListener() {
        qbc_gzs_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // pageIndex is reset to 1 before everything is reloaded. A refresh repeats the
                // header request and the same detail request as the first load.
                pageIndex = 1;
                initData();
            }
        });
         // Only pull-to-refresh is used. Load-more is switched off, since every request returns a
         // single record.
         qbc_gzs_SmartRefreshLayout.setEnableLoadMore(false);
    }

    private void getXiaoJieData() {
        // Sends the "id" and "no" extras as currently held by the intent. The Object result is
        // handled as a JSON object string holding a diagnosis section and a prescription list.
        mQBCWEnzhenxiaojie_Presenter.recordsget(getIntent().getStringExtra("id"),getIntent().getStringExtra("no"),new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String message) {
                // On failure the refresh ends and the prescription row is given a listener that
                // only shows a toast. This replaces any earlier listener that opened the
                // prescription list.
                qbc_gzs_SmartRefreshLayout.finishRefresh();
                qbc_gzs_SmartRefreshLayout.finishLoadMore();
                dianzichufangly.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastCenterUtils.toastCentershow("未获取到电子处方信息");
                    }
                });
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                qbc_gzs_SmartRefreshLayout.finishRefresh();
                qbc_gzs_SmartRefreshLayout.finishLoadMore();
                String datajson = o.toString();

                // The response is read as a generic JSONObject so that each section can be checked
                // on its own. The diagnosis part is then mapped to a bean through Gson.
                JSONObject jsonObject = new JSONObject(datajson);
                // Without diagnosisRecOneResp, the diagnosis views keep whatever text they already
                // had. The prescription list below is still read.
                if (jsonObject.has("diagnosisRecOneResp")) {
                    String json = jsonObject.getString("diagnosisRecOneResp");
                    WenZhuiXiaoJieBean.DiagnosisRecOneRespBean wenZhuiXiaoJieBean = GsonUtils.getGson().fromJson(json, WenZhuiXiaoJieBean.DiagnosisRecOneRespBean.class);

                    // Only the diagnosis status branch uses this placeholder; the other fields
                    // write "--" literally.
                    String empty_str = "--";

                    // Auxiliary diagnosis. The plain name is set first, and the decorated list
                    // built below replaces it only when that list comes out non-blank.
                    if (StringUtils.isBlank(wenZhuiXiaoJieBean.auxiliaryDiagnosisName)) {
                        qbc_fuzhuzhenduantv.setText("--");
                        if (QBCAppConfig.QBC_null_hideZhenduan.equals("1")) {
                            fuzhuzhenduan_AutoLinearLayout.setVisibility(View.GONE);
                        }
                    } else {
                        qbc_fuzhuzhenduantv.setText(wenZhuiXiaoJieBean.auxiliaryDiagnosisName);
                        if (!StringUtils.isBlank(wenZhuiXiaoJieBean.auxiliaryDiagnosisNameJson)) {
                            // Any exception during the JSON parse or the merge is swallowed, which
                            // leaves the plain name from the line above on screen.
                            try {
                                List<QBCDictlistBean.ListBean> fuzhuzhenduan = new ArrayList<>();
                                // With a blank code this list stays empty, so the loops below
                                // build nothing and the label keeps the plain name.
                                if (!StringUtils.isBlank(wenZhuiXiaoJieBean.auxiliaryDiagnosisCode)) {
                                    // The list returned by QBCAppConfig.fuzhuzhenduan_zhuanhuan
                                    // for the name and code strings is what gets decorated and
                                    // joined below.
                                    fuzhuzhenduan = QBCAppConfig.fuzhuzhenduan_zhuanhuan(wenZhuiXiaoJieBean.auxiliaryDiagnosisName, wenZhuiXiaoJieBean.auxiliaryDiagnosisCode);
                                }
                                List<QBCFuzhuzhenduanJsonBody> mQBCFuzhuzhenduanJsonBodys = new ArrayList<>();
                                // The JSON is read as an array of bodies, each with a code, a
                                // prefix and a suffix.
                                mQBCFuzhuzhenduanJsonBodys = GsonUtils.getGson().fromJson(wenZhuiXiaoJieBean.auxiliaryDiagnosisNameJson, new TypeToken<List<QBCFuzhuzhenduanJsonBody>>() {
                                }.getType());

                                // Each list item takes the prefix and suffix of every body whose
                                // auxiliaryDiagnosisCode equals its ICD-10 code. When several
                                // bodies match, the last one wins. An item with a null code makes
                                // equals throw, and the catch then keeps the plain name.
                                for (int i = 0; i < fuzhuzhenduan.size(); i++) {
                                    for (int s = 0; s < mQBCFuzhuzhenduanJsonBodys.size(); s++) {
                                        if (fuzhuzhenduan.get(i).getIcd10Code().equals(mQBCFuzhuzhenduanJsonBodys.get(s).auxiliaryDiagnosisCode)) {
                                            fuzhuzhenduan.get(i).auxiliaryDiagnosisNamePrefix = mQBCFuzhuzhenduanJsonBodys.get(s).auxiliaryDiagnosisNamePrefix;
                                            fuzhuzhenduan.get(i).auxiliaryDiagnosisNameSuffix = mQBCFuzhuzhenduanJsonBodys.get(s).auxiliaryDiagnosisNameSuffix;
                                        }
                                    }
                                }

                                // Names are built as prefix in brackets, then name, then suffix in
                                // brackets, each followed by a comma. For example, items Cold
                                // (prefix P) and Cough (suffix S) give "[P]Cold,Cough[S]," before
                                // the trailing comma is cut.
                                String allName = "";
                                for (int i = 0; i < fuzhuzhenduan.size(); i++) {
                                    QBCDictlistBean.ListBean item = fuzhuzhenduan.get(i);
                                    String name = item.getIcd10Name();
                                    if (!StringUtils.isBlank(item.auxiliaryDiagnosisNamePrefix)) {
                                        name = "[" + item.auxiliaryDiagnosisNamePrefix + "]" + name;
                                    }
                                    if (!StringUtils.isBlank(item.auxiliaryDiagnosisNameSuffix)) {
                                        name = name + "[" + item.auxiliaryDiagnosisNameSuffix + "]";
                                    }
                                    allName = allName + name + ",";
                                }
                                if (allName.endsWith(",")) {
                                    //需要截取掉最后的,好看一点
                                    allName = allName.substring(0, allName.length() - 1);
                                }

                                // Under this flag all brackets are stripped. For example,
                                // "[P]Cold,Cough[S]" becomes "PCold,CoughS". The first pattern
                                // escapes "[" for the regex; a lone "]" already matches literally.
                                if (QBCAppConfig.is_hengshuirenmin_zuhu) {
                                    allName = allName.replaceAll("\\[", "");
                                    allName = allName.replaceAll("]", "");
                                }

                                // An empty list joins to "", so the plain name set earlier stays
                                // on screen.
                                if (!StringUtils.isBlank(allName)) {
                                    qbc_fuzhuzhenduantv.setText(allName);
                                }

                            } catch (Exception e) {

                            }

                        }


                    }

                    // Main diagnosis. When the name is empty, the view shows "--" and the row may
                    // be hidden under the config flag. Otherwise the name is decorated like the
                    // auxiliary items. For example, prefix P, name Flu and suffix S give
                    // "[P]Flu[S]", or "PFluS" with brackets stripped.
                    if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getIcdName())) {
                        qbc_wzxj_tv1.setText("--");
                        if (QBCAppConfig.QBC_null_hideZhenduan.equals("1")) {
                            xyzd_AutoLinearLayout.setVisibility(View.GONE);
                        }

                    } else {
                        qbc_wzxj_tv1.setText(wenZhuiXiaoJieBean.getIcdName());

                        String name = wenZhuiXiaoJieBean.getIcdName();
                        if (!StringUtils.isBlank(wenZhuiXiaoJieBean.icdNamePrefix)) {
                            name = "[" + wenZhuiXiaoJieBean.icdNamePrefix + "]" + name;
                        }
                        if (!StringUtils.isBlank(wenZhuiXiaoJieBean.icdNameSuffix)) {
                            name = name + "[" + wenZhuiXiaoJieBean.icdNameSuffix + "]";
                        }
                        if (QBCAppConfig.is_hengshuirenmin_zuhu) {
                            name = name.replaceAll("\\[", "");
                            name = name.replaceAll("]", "");
                        }

                        qbc_wzxj_tv1.setText(name);

                    }

                    // Each of the following fields shows its value, or "--" when it is null or
                    // empty (TextUtils.isEmpty covers both).
                    if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getNowIllRecord())) {
                        qbc_wzxj_tv2.setText("--");
                    } else {
                        qbc_wzxj_tv2.setText(wenZhuiXiaoJieBean.getNowIllRecord());
                    }

                    if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getAllergyHistory())) {
                        qbc_wzxj_tv3.setText("--");
                    } else {
                        qbc_wzxj_tv3.setText(wenZhuiXiaoJieBean.getAllergyHistory());
                    }

                    if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getLifeSignsExam())) {
                        qbc_wzxj_tv4.setText("--");
                    } else {
                        qbc_wzxj_tv4.setText(wenZhuiXiaoJieBean.getLifeSignsExam());
                    }

                    if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getHealthChecks())) {
                        qbc_wzxj_tv5.setText("--");
                    } else {
                        qbc_wzxj_tv5.setText(wenZhuiXiaoJieBean.getHealthChecks());
                    }

                    if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getHealthCure())) {
                        qbc_wzxj_tv6.setText("--");
                    } else {
                        qbc_wzxj_tv6.setText(wenZhuiXiaoJieBean.getHealthCure());
                    }

                    // Past illness, Chinese-medicine and chief-complaint values pass through
                    // QBCBeanUtil.getString before display.
                    if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getPastIllRecord())) {
                        qbc_wzxj_jws.setText("--");
                    } else {
                        qbc_wzxj_jws.setText(QBCBeanUtil.getString(wenZhuiXiaoJieBean.getPastIllRecord()));
                    }

                    // The two similar getters feed different rows. getChiDiagnoseName goes to
                    // qbc_wzxj_zx (row zhengxingly) and getChiDiagnosisName goes to qbc_wzxj_zx_zy
                    // (row zyzd_AutoLinearLayout).
                    if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getChiDiagnoseName())) {
                        qbc_wzxj_zx.setText("--");
                        if (QBCAppConfig.QBC_null_hideZhenduan.equals("1")) {
                            zhengxingly.setVisibility(View.GONE);
                        }
                    } else {
                        qbc_wzxj_zx.setText(QBCBeanUtil.getString(wenZhuiXiaoJieBean.getChiDiagnoseName()));
                    }

                    if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getChiDiagnosisName())) {
                        qbc_wzxj_zx_zy.setText("--");
                        if (QBCAppConfig.QBC_null_hideZhenduan.equals("1")) {
                            zyzd_AutoLinearLayout.setVisibility(View.GONE);
                        }


                    } else {
                        qbc_wzxj_zx_zy.setText(wenZhuiXiaoJieBean.getChiDiagnosisName());
                    }


                    if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getMainDescribe())) {
                        qbc_wzxj_zs.setText("--");
                    } else {
                        qbc_wzxj_zs.setText(QBCBeanUtil.getString(wenZhuiXiaoJieBean.getMainDescribe()));
                    }

                    // The status code is turned into display text through
                    // QBCAppConfig.getZhenduanzhuangtaiName.
                    if (TextUtils.isEmpty(wenZhuiXiaoJieBean.diagStatus)) {
                        qbc_zhenduanzhuangtai.setText(empty_str);
                    } else {
                        qbc_zhenduanzhuangtai.setText(QBCAppConfig.getZhenduanzhuangtaiName(wenZhuiXiaoJieBean.diagStatus));
                    }


                }


                // This runs whether or not the diagnosis section was present. The value is read as
                // a JSON array string of group numbers; for example ["A1","B2"] adds two entries.
                // The final list is captured by the click listener below.
                final ArrayList<String> stringList = new ArrayList<>();
                JSONObject mJSONObject = new JSONObject(datajson);
                if (mJSONObject.has("prescribeGroupNoList")) {
                    String recipeMasterIds = mJSONObject.getString("prescribeGroupNoList");
                    if (!StringUtils.isBlank(recipeMasterIds)) {
                        List<String> mstrs = GsonUtils.getGson().fromJson(recipeMasterIds, new TypeToken<List<String>>() {
                        }.getType());
                        stringList.addAll(mstrs);
                    }
                }

                // A fresh listener is set on every successful response. A non-empty list opens
                // QBCDianzichufangListActivity with the group numbers; an empty one shows a toast.
                dianzichufangly.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (stringList != null && stringList.size() > 0) {
                            QBCDianzichufangListActivity.toActivityQBCDianzichufangListActivity(QBCWenzhenxiaojieActivity.this, QBCDianzichufangListActivity.class, stringList);
                        } else {
                            ToastCenterUtils.toastCentershow("未获取到电子处方信息");
                        }
                    }
                });

            }
        });
    }


    /**
     * The single entry point that puts all three extras on the intent. Pass "WZ" as Type for the
     * summary; any other value opens the case record. The "no" value is forwarded to every request
     * this screen makes.
     */
    public static void toActivitywithdata(Context mContext, String wenzhenid, String Type,String no) {
        Intent intent = new Intent(mContext, QBCWenzhenxiaojieActivity.class);
        intent.putExtra("id", wenzhenid);
        intent.putExtra("no", no);
        intent.putExtra("Type", Type);
        mContext.startActivity(intent);
    }

    private void getWZData() {
        // Only the header request shows the progress dialog, and both of its callbacks dismiss it.
        // The detail requests signal completion only through the refresh layout.
        showProgressDialog();
        mQBCStudio_Presenter.wenzhengetData(getIntent().getStringExtra("id"),getIntent().getStringExtra("no"), new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String message) {
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                String datajson = o.toString();
                // The whole response is mapped to QBCWenZhenDataBean. The avatar view is given
                // both the patient name and the avatar value.
                QBCWenZhenDataBean wenZhenDataBean = GsonUtils.getGson().fromJson(datajson, QBCWenZhenDataBean.class);
                qbc_wzxj_tx.setheadview(wenZhenDataBean.getPatientName(), wenZhenDataBean.getApplyAvatar());
                qbc_wzxj_name.setText(wenZhenDataBean.getPatientName());
                qbc_wzxj_xb.setText(QBCUserUtil.getsex(wenZhenDataBean.getPatientGender()));
                qbc_wzxj_nl.setText(QBCUserUtil.getage(wenZhenDataBean.getPatientAge()));
                qbc_wzxj_bq.setText("病情描述：" + wenZhenDataBean.getIllnessDescribe());

                // Allergy and past-illness texts are shown here only under this flag. An empty
                // value leaves the view's existing text in place rather than writing "--".
                if (QBCAppConfig.is_shengeryuan_zuhu) {
                    gwjw.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(wenZhenDataBean.getAllergyHistory())) {

                        gms.setText(wenZhenDataBean.getAllergyHistory());
                    }

                    if (!TextUtils.isEmpty(wenZhenDataBean.getPastIllRecord())) {

                        jws.setText(wenZhenDataBean.getPastIllRecord());
                    }
                } else {
                    gwjw.setVisibility(View.GONE);
                }


            }
        });
    }


    private void BinLi_info() {
        // Same request parameters as the summary. This response has no prescription section, so
        // the prescription row, which is hidden in this mode, gets no listener. Errors only end
        // the refresh.
        mQBCWEnzhenxiaojie_Presenter.BinLi_info(getIntent().getStringExtra("id"),getIntent().getStringExtra("no"),new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String message) {
                qbc_gzs_SmartRefreshLayout.finishRefresh();
                qbc_gzs_SmartRefreshLayout.finishLoadMore();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                qbc_gzs_SmartRefreshLayout.finishRefresh();
                qbc_gzs_SmartRefreshLayout.finishLoadMore();
                String json = o.toString();
                // Here the whole response is the record, with no wrapper key to check first,
                // unlike the summary response.
                QBCBinLiBean wenZhuiXiaoJieBean = GsonUtils.getGson().fromJson(json, QBCBinLiBean.class);

                // Used only for the diagnosis status, as in the summary callback.
                String empty_str = "--";

                // Same rules as the summary: a blank value hides the row only when the flag is
                // "1", and the decorated list replaces the plain name unless building it throws
                // or yields nothing.
                if (StringUtils.isBlank(wenZhuiXiaoJieBean.auxiliaryDiagnosisName)) {
                    qbc_fuzhuzhenduantv.setText("--");
                    if (QBCAppConfig.QBC_null_hideZhenduan.equals("1")) {
                        fuzhuzhenduan_AutoLinearLayout.setVisibility(View.GONE);

                    }
                } else {
                    qbc_fuzhuzhenduantv.setText(wenZhuiXiaoJieBean.auxiliaryDiagnosisName);
                    if (!StringUtils.isBlank(wenZhuiXiaoJieBean.auxiliaryDiagnosisNameJson)) {
                        try {
                            List<QBCDictlistBean.ListBean> fuzhuzhenduan = new ArrayList<>();
                            if (!StringUtils.isBlank(wenZhuiXiaoJieBean.auxiliaryDiagnosisCode)) {
                                fuzhuzhenduan = QBCAppConfig.fuzhuzhenduan_zhuanhuan(wenZhuiXiaoJieBean.auxiliaryDiagnosisName, wenZhuiXiaoJieBean.auxiliaryDiagnosisCode);
                            }
                            List<QBCFuzhuzhenduanJsonBody> mQBCFuzhuzhenduanJsonBodys = new ArrayList<>();
                            mQBCFuzhuzhenduanJsonBodys = GsonUtils.getGson().fromJson(wenZhuiXiaoJieBean.auxiliaryDiagnosisNameJson, new TypeToken<List<QBCFuzhuzhenduanJsonBody>>() {
                            }.getType());

                            for (int i = 0; i < fuzhuzhenduan.size(); i++) {
                                for (int s = 0; s < mQBCFuzhuzhenduanJsonBodys.size(); s++) {
                                    if (fuzhuzhenduan.get(i).getIcd10Code().equals(mQBCFuzhuzhenduanJsonBodys.get(s).auxiliaryDiagnosisCode)) {
                                        fuzhuzhenduan.get(i).auxiliaryDiagnosisNamePrefix = mQBCFuzhuzhenduanJsonBodys.get(s).auxiliaryDiagnosisNamePrefix;
                                        fuzhuzhenduan.get(i).auxiliaryDiagnosisNameSuffix = mQBCFuzhuzhenduanJsonBodys.get(s).auxiliaryDiagnosisNameSuffix;
                                    }
                                }
                            }

                            String allName = "";
                            for (int i = 0; i < fuzhuzhenduan.size(); i++) {
                                QBCDictlistBean.ListBean item = fuzhuzhenduan.get(i);
                                String name = item.getIcd10Name();
                                if (!StringUtils.isBlank(item.auxiliaryDiagnosisNamePrefix)) {
                                    name = "[" + item.auxiliaryDiagnosisNamePrefix + "]" + name;
                                }
                                if (!StringUtils.isBlank(item.auxiliaryDiagnosisNameSuffix)) {
                                    name = name + "[" + item.auxiliaryDiagnosisNameSuffix + "]";
                                }
                                allName = allName + name + ",";
                            }
                            if (allName.endsWith(",")) {
                                //需要截取掉最后的,好看一点
                                allName = allName.substring(0, allName.length() - 1);
                            }

                            if (QBCAppConfig.is_hengshuirenmin_zuhu) {
                                allName = allName.replaceAll("\\[", "");
                                allName = allName.replaceAll("]", "");
                            }
                            if (!StringUtils.isBlank(allName)) {
                                qbc_fuzhuzhenduantv.setText(allName);
                            }

                        } catch (Exception e) {

                        }

                    }

                }


                // Main diagnosis, decorated with bracketed prefix and suffix in the same way as in
                // the summary callback. Brackets are removed under the is_hengshuirenmin_zuhu
                // flag.
                if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getIcdName())) {
                    qbc_wzxj_tv1.setText("--");
                    if (QBCAppConfig.QBC_null_hideZhenduan.equals("1")) {
                        xyzd_AutoLinearLayout.setVisibility(View.GONE);

                    }
                } else {
                    qbc_wzxj_tv1.setText(wenZhuiXiaoJieBean.getIcdName());

                    String name = wenZhuiXiaoJieBean.getIcdName();
                    if (!StringUtils.isBlank(wenZhuiXiaoJieBean.icdNamePrefix)) {
                        name = "[" + wenZhuiXiaoJieBean.icdNamePrefix + "]" + name;
                    }
                    if (!StringUtils.isBlank(wenZhuiXiaoJieBean.icdNameSuffix)) {
                        name = name + "[" + wenZhuiXiaoJieBean.icdNameSuffix + "]";
                    }
                    if (QBCAppConfig.is_hengshuirenmin_zuhu) {
                        name = name.replaceAll("\\[", "");
                        name = name.replaceAll("]", "");
                    }

                    qbc_wzxj_tv1.setText(name);

                }

                // The history and examination fields follow, each shown as-is or as "--" when
                // empty.
                if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getNowIllRecord())) {
                    qbc_wzxj_tv2.setText("--");
                } else {
                    qbc_wzxj_tv2.setText(wenZhuiXiaoJieBean.getNowIllRecord());
                }

                if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getAllergyHistory())) {
                    qbc_wzxj_tv3.setText("--");
                } else {
                    qbc_wzxj_tv3.setText(wenZhuiXiaoJieBean.getAllergyHistory());
                }

                if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getLifeSignsExam())) {
                    qbc_wzxj_tv4.setText("--");
                } else {
                    qbc_wzxj_tv4.setText(wenZhuiXiaoJieBean.getLifeSignsExam());
                }

                if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getHealthChecks())) {
                    qbc_wzxj_tv5.setText("--");
                } else {
                    qbc_wzxj_tv5.setText(wenZhuiXiaoJieBean.getHealthChecks());
                }

                if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getHealthCure())) {
                    qbc_wzxj_tv6.setText("--");
                } else {
                    qbc_wzxj_tv6.setText(wenZhuiXiaoJieBean.getHealthCure());
                }

                if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getPastIllRecord())) {
                    qbc_wzxj_jws.setText("--");
                } else {
                    qbc_wzxj_jws.setText(QBCBeanUtil.getString(wenZhuiXiaoJieBean.getPastIllRecord()));
                }

                // Same mapping as in the summary callback: getChiDiagnoseName feeds the
                // zhengxingly row and getChiDiagnosisName feeds the zyzd row. Each row is hidden
                // only when empty and the flag is "1".
                if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getChiDiagnoseName())) {
                    qbc_wzxj_zx.setText("--");
                    if (QBCAppConfig.QBC_null_hideZhenduan.equals("1")) {
                        zhengxingly.setVisibility(View.GONE);
                    }
                } else {
                    qbc_wzxj_zx.setText(QBCBeanUtil.getString(wenZhuiXiaoJieBean.getChiDiagnoseName()));
                }

                if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getChiDiagnosisName())) {
                    qbc_wzxj_zx_zy.setText("--");
                    if (QBCAppConfig.QBC_null_hideZhenduan.equals("1")) {
                        zyzd_AutoLinearLayout.setVisibility(View.GONE);

                    }


                } else {
                    qbc_wzxj_zx_zy.setText(wenZhuiXiaoJieBean.getChiDiagnosisName());
                }


                // The chief complaint goes into qbc_wzxj_zs through QBCBeanUtil.getString, or "--"
                // when it is empty.
                if (TextUtils.isEmpty(wenZhuiXiaoJieBean.getMainDescribe())) {
                    qbc_wzxj_zs.setText("--");
                } else {
                    qbc_wzxj_zs.setText(QBCBeanUtil.getString(wenZhuiXiaoJieBean.getMainDescribe()));
                }

                // The status code is mapped through the same config lookup used by the summary; an
                // empty code shows the placeholder.
                if (TextUtils.isEmpty(wenZhuiXiaoJieBean.diagStatus)) {
                    qbc_zhenduanzhuangtai.setText(empty_str);
                } else {
                    qbc_zhenduanzhuangtai.setText(QBCAppConfig.getZhenduanzhuangtaiName(wenZhuiXiaoJieBean.diagStatus));
                }

            }
        });
    }

}
