/*
 * Runs the prescribing flow for one consultation as a two-step pager that cannot be swiped. The
 * first page fills in the medical record, and the second page, chosen by pagetType, adds Western
 * drugs, herbal drugs, tests or treatments. init reads the launch extras, seeds the record rows
 * and restores any cached copy keyed by wz_id. initData then either fetches an existing
 * prescription through getData or parses JSON passed in, and both paths reach getPatientInfo,
 * which ends in setcontent building the pages. setVpitem and setVpitem_No switch steps and rebind
 * the title-bar history button, and much state is shared through static fields and QBCAppConfig
 * globals.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.SPUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCGetdialogueBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao.QBCIcBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao.QBCKaichufang_ZhongyaoFragment;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao.QBCKaichufang_Zhongyao_Lishi_Activity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao.QBCZhongyao_ALLBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao.QBCZhongyao_YFYLBean;
import com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan.QBCAddJianchaFragment_srm;
import com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie.QBCWenzhenxiaojie_srmActivity;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.lieshibingli.QBCLsBlActivity;
import com.ak.zjjk.zjjkqbc.activity.main.lieshibingli.QBCLsYyActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.CfdataGetYizhuBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXzDzBlActivity;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCcoopDiagnosisRecgetBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCZhongyao_Type_Bean;
import com.ak.zjjk.zjjkqbc.pop.QBCorg_Bean;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.ak.zjjk.zjjkqbc.utils.QBCViewPagerNoScroll;
import com.ak.zjjk.zjjkqbc.utils.TokenUtils;
import com.github.lazylibrary.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Many fields are public, so other classes can read and change them directly. Renaming or retyping
 * them can affect code outside this activity, not just the methods below.
 */
public class QBCKaichufangActivity extends QBCCommonAppCompatActivity {
    /**
     * Copied from the applicationIdCardNo extra when that key is present. Of the launchers here,
     * only the eight-argument toActivitywithdata supplies it.
     */
    public String applicationIdCardNo;
    /**
     * Prescription being reopened or edited. initData parses it from the curcfdataGetBean extra,
     * or getData sets it to the first element returned by the server. It stays null when neither
     * path supplies one.
     */
    public CfdataGetYizhuBean cfdataGetBean;
    AutoLinearLayout chufangbuzhou_ly;
    /**
     * Created in init. getPatientInfo calls it, so init must have run before any patient lookup
     * starts.
     */
    public QBCKaichufang_Presenter qbcKaichufang_presenter;
    /**
     * Pager holding the two step pages. It changes page only through setCurrentItem in setVpitem
     * and setVpitem_No, which also restyle the step indicators.
     */
    public QBCViewPagerNoScroll mvp;
    TextView tianxiebili_tv;
    TextView tianxiebili_tv_num;
    TextView tianjiayaopin_tv;
    TextView tianjiayaopin_tv_num;
    public QBCTitleView title_view;
    TextView yaopinshenhe_tv;
    QBCKaichufangVPAdapter vpAdapter;
    /**
     * Rebuilt from scratch on each setcontent call. Its size sets how many pages the adapter
     * shows: one page for pagetType 4, two for the other handled types.
     */
    public List<Fragment> mFragments;
    /**
     * Record rows shown on the first page. init builds the defaults and getSP may swap in a cached
     * copy. setSP writes whatever list it is handed back to the same cache.
     */
    public List<QBCTianxiebingliBean> mQBCTianxiebingliBeanList;
    /**
     * Holds only index strings ("0", "1"), one per fragment. The visible step names live in the
     * TextViews instead.
     */
    List<String> mTabTitle;
    /**
     * Static, so it keeps its value across activity instances. setcontent overwrites it only when
     * the launch intent carries pagetType; otherwise the value left by the previous page stays in
     * force.
     */
    public static int pagetType = 0;
    /**
     * Herbal prescription beans rebuilt by getData. They are replaced only when the app-level
     * recipe class is "C", and are null until that happens at least once.
     */
    public List<QBCZhongyao_ALLBean> QBCZhongyao_ALLBeans;
    /**
     * Static consultation id. It is cleared in onCreate and set from the consultation bean in
     * init, then used as the cache key for both record lists and passed to the herbal history
     * screen.
     */
    public static String wz_id = "";
    public QBCorgmanagegetBean mQBCorgmanagegetBean;
    /**
     * Consultation dialog id, copied from the intent when present. Every launcher in this class
     * puts it.
     */
    public String dialogid;
    public QBCGetdialogueBean mQBCGetdialogueBean;
    /**
     * Existing order id. When it is non-blank, initData fetches that prescription and isxufang()
     * reports true.
     */
    public String yizhuId;
    public String zhenyizhuId;
    /**
     * Collaboration diagnosis id. When it is non-blank, isxiezuo() is true, which relabels the
     * last step and hides the history button.
     */
    public String diagnosisId;
    public boolean shenfang_heliyongyao = false;
    /**
     * Default content of the allergy row. onCreate swaps it for another text under one tenant
     * flag, and that swap must come before init copies it into the row.
     */
    String fourenStr = "否认";
    public String continueApplyRecId;
    /**
     * Secondary diagnoses, starting as an empty list. getSP_fuzhu replaces it with the cached list
     * when one is saved for this wz_id.
     */
    public List<QBCDictlistBean.ListBean> fuzhuzhenduan = new ArrayList<>();
    AutoLinearLayout qbc_chakanchufang;
    /**
     * Collaboration record passed in the xiezuoinfo extra. It is set only in collaboration mode,
     * and its recipe master id decides whether the view-prescription entry is shown.
     */
    QBCcoopDiagnosisRecgetBean curQBCcoopDiagnosisRecgetBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_qbckaichufang);
        // wz_id is static and would still hold the previous consultation's id here. init assigns
        // the new id.
        wz_id = "";

        // init copies fourenStr and wuStr into the default row contents. These tenant overrides
        // therefore only take effect when applied before init runs; changing them later leaves
        // rows already built unchanged.
        if (QBCAppConfig.is_shengeryuan_zuhu) {
            fourenStr = "无";
        }
        if (QBCAppConfig.is_xiongke_zuhu) {
            // wuStr's field initializer runs when the object is constructed, before onCreate. This
            // assignment is therefore not overwritten by the later declaration.
            wuStr = "无";
        }
        initCreate();
    }

    @Override
    protected void init() {

        // Each optional extra is copied only when its key exists. A missing key leaves the field
        // null, which the blank checks in isxufang, isxiezuo and initData treat the same as empty.
        if (getIntent().hasExtra("yizhuId")) {
            yizhuId = getIntent().getStringExtra("yizhuId");
        }
        if (getIntent().hasExtra("continueApplyRecId")) {
            continueApplyRecId = getIntent().getStringExtra("continueApplyRecId");
        }
        if (getIntent().hasExtra("zhenyizhuId")) {
            zhenyizhuId = getIntent().getStringExtra("zhenyizhuId");
        }
        if (getIntent().hasExtra("diagnosisId")) {
            diagnosisId = getIntent().getStringExtra("diagnosisId");
        }
        if (getIntent().hasExtra("dialogid")) {
            dialogid = getIntent().getStringExtra("dialogid");
        }
        if (getIntent().hasExtra("applicationIdCardNo")) {
            applicationIdCardNo = getIntent().getStringExtra("applicationIdCardNo");
        }
        // jiuzheninfo is dereferenced two lines down, so a launch without it fails here; every
        // launcher in this class puts it. The bean is also published in a QBCAppConfig global,
        // where other screens can reach it.
        mQBCGetdialogueBean = (QBCGetdialogueBean) getIntent().getSerializableExtra("jiuzheninfo");
        QBCAppConfig.qbcGetdialogueBean_single = mQBCGetdialogueBean;
        wz_id = mQBCGetdialogueBean.getId();
        qbcKaichufang_presenter = new QBCKaichufang_Presenter(QBCKaichufangActivity.this);
        mQBCTianxiebingliBeanList = new ArrayList<>();
        // Each row is built from a label, a default content, a flag, a uiType number and a
        // templateType string. The three diagnosis rows carry uiType 1, 11 and 111 with an empty
        // templateType, while the text rows use uiType 0 with distinct templateType values.
        QBCTianxiebingliBean mQBCTianxiebingliBean1 = new QBCTianxiebingliBean("主诊断", "", true, 1, "");
        QBCTianxiebingliBean mQBCTianxiebingliBean11 = new QBCTianxiebingliBean("中医诊断", "", true, 11, "");
        QBCTianxiebingliBean mQBCTianxiebingliBean111 = new QBCTianxiebingliBean("证型", "", true, 111, "");
        QBCTianxiebingliBean mQBCTianxiebingliBean2 = new QBCTianxiebingliBean("主诉", "", true, 0, "1");
        QBCTianxiebingliBean mQBCTianxiebingliBean3 = new QBCTianxiebingliBean("现病史", "", true, 0, "2");
        QBCTianxiebingliBean mQBCTianxiebingliBean4 = new QBCTianxiebingliBean("过敏史", fourenStr, true, 0, "4");
        QBCTianxiebingliBean mQBCTianxiebingliBean5 = new QBCTianxiebingliBean("体征", "", false, 0, "10");
        // Under this tenant flag the signs row gets ismast set to true, although its constructor
        // call passed false for the flag argument.
        if (QBCAppConfig.is_hengshuirenmin_zuhu) {
            mQBCTianxiebingliBean5.ismast = true;
        }
        QBCTianxiebingliBean mQBCTianxiebingliBean6 = new QBCTianxiebingliBean("辅助检查", wuStr, false, 0, "11");
        QBCTianxiebingliBean mQBCTianxiebingliBean7 = new QBCTianxiebingliBean("处理意见", "", true, 0, "12");
        QBCTianxiebingliBean mQBCTianxiebingliBean8 = new QBCTianxiebingliBean("既往史", "", true, 0, "3");

        // The order of the add calls, not the variable numbering, fixes the row sequence, so past
        // history (bean8) goes in before allergy (bean4). With all tenant flags off the list holds
        // 10 rows; the shengzhongyi tenant inserts a diagnosis-status row fourth, making 11.
        mQBCTianxiebingliBeanList.add(mQBCTianxiebingliBean1);
        mQBCTianxiebingliBeanList.add(mQBCTianxiebingliBean11);
        mQBCTianxiebingliBeanList.add(mQBCTianxiebingliBean111);
        if (QBCAppConfig.is_shengzhongyi_zuhu) {
            // The pre-selected diagnosis status carries both a code and a display name in a
            // dictionary bean. The row's content repeats that same name, so row text and bean
            // agree from the start.
            QBCDictlistBean.ListBean zhenduanzhuangtai_shengzhong = new QBCDictlistBean.ListBean();
            zhenduanzhuangtai_shengzhong.setIcd10Code("3");
            zhenduanzhuangtai_shengzhong.setIcd10Name("确诊");
            QBCTianxiebingliBean mQBCTianxiebingliBean1111 = new QBCTianxiebingliBean("诊断状态", "确诊", true, 1111, "zhenduanzhuangtai", zhenduanzhuangtai_shengzhong);
            mQBCTianxiebingliBeanList.add(mQBCTianxiebingliBean1111);
        }
        mQBCTianxiebingliBeanList.add(mQBCTianxiebingliBean2);
        mQBCTianxiebingliBeanList.add(mQBCTianxiebingliBean3);
        mQBCTianxiebingliBeanList.add(mQBCTianxiebingliBean8);
        mQBCTianxiebingliBeanList.add(mQBCTianxiebingliBean4);
        mQBCTianxiebingliBeanList.add(mQBCTianxiebingliBean5);
        mQBCTianxiebingliBeanList.add(mQBCTianxiebingliBean6);
        mQBCTianxiebingliBeanList.add(mQBCTianxiebingliBean7);
        // getSP may replace every default row with cached ones, so the defaults above only survive
        // when nothing usable is cached. Both cache reads need wz_id, which is set earlier in this
        // method.
        getSP(mQBCTianxiebingliBeanList);
        getSP_fuzhu();
    }

    /**
     * Saves the secondary-diagnosis list as JSON under store name "setSP_fuzhu" and key wz_id, so
     * getSP_fuzhu can restore it for the same consultation. A null list leaves the earlier save in
     * place. An empty list saves "[]", which getSP_fuzhu treats as nothing saved.
     */
    public void setSP_fuzhu() {
        if (fuzhuzhenduan != null) {
            String cun_yaopinList = GsonUtils.getGson().toJson(fuzhuzhenduan);
            SPUtils.put(this, "setSP_fuzhu", wz_id, cun_yaopinList);
        }
    }

    public void getSP_fuzhu() {
        // A missing entry yields the empty-string default. Gson parses an empty string to null, so
        // the check below covers both a missing save and one that holds an empty list.
        String cun_bingliList = (String) SPUtils.get(this, "setSP_fuzhu", wz_id, "");
        List<QBCDictlistBean.ListBean> cun_yaopinList = GsonUtils.getGson().fromJson(cun_bingliList, new TypeToken<List<QBCDictlistBean.ListBean>>() {
        }.getType());
        // When nothing usable is cached, the current list is kept. That list is the empty
        // ArrayList from the field initializer unless something replaced it earlier.
        if (cun_yaopinList == null || cun_yaopinList.size() == 0) {
        } else {
            fuzhuzhenduan = cun_yaopinList;
        }
    }

    /**
     * Counterpart of getSP. It writes the given rows as JSON under store name "cun_bingliList" and
     * key wz_id, so it must only run after init has set wz_id. A null argument writes nothing and
     * keeps the previous save.
     */
    public void setSP(List<QBCTianxiebingliBean> cun_bingliList) {
        if (cun_bingliList != null) {
            String cun_yaopinList = GsonUtils.getGson().toJson(cun_bingliList);
            SPUtils.put(this, "cun_bingliList", wz_id, cun_yaopinList);
        }
    }

    public void getSP(List<QBCTianxiebingliBean> show_bingliList) {
        // Reads the same store name and wz_id key that setSP writes. A missing save returns "",
        // which parses to null and leaves the caller's list untouched.
        String cun_bingliList = (String) SPUtils.get(this, "cun_bingliList", wz_id, "");
        List<QBCTianxiebingliBean> cun_yaopinList = GsonUtils.getGson().fromJson(cun_bingliList, new TypeToken<List<QBCTianxiebingliBean>>() {
        }.getType());
        if (cun_yaopinList == null || cun_yaopinList.size() == 0) {
        } else {
            for (int i = 0; i < cun_yaopinList.size(); i++) {
                // Each restored row with a blank templateType, null included, is normalised to the
                // empty string before the rows are used.
                if (StringUtils.isBlank(cun_yaopinList.get(i).getTemplateType())) {
                    cun_yaopinList.get(i).templateType = "";
                }
            }

            // Only restore a cached record that already contains the TCM diagnosis rows
            boolean isnew = false;
            // For example, a cached list whose uiTypes are only 1 and 0 is ignored and the
            // defaults stay. A cached list containing even one row with uiType 111 replaces the
            // whole default list.
            for (int i = 0; i < cun_yaopinList.size(); i++) {
                if (cun_yaopinList.get(i).uiType == 11 || cun_yaopinList.get(i).uiType == 111 || cun_yaopinList.get(i).uiType == 1111) {
                    isnew = true;
                }
            }
            if (isnew) {
                // Clearing and refilling changes the caller's list object in place rather than
                // reassigning it. Any reference to mQBCTianxiebingliBeanList held elsewhere
                // therefore sees the restored rows.
                show_bingliList.clear();
                show_bingliList.addAll(cun_yaopinList);
            }
        }
    }

    /**
     * Reloads an existing prescription through cfdata_getprescription, using yizhuId and
     * continueApplyRecId, with a progress dialog shown until either callback fires. Only the
     * success callback goes on to getPatientInfo and so to setcontent.
     */
    private void getData() {
        showProgressDialog();
        QBCStudio_Presenter qbcStudio_presenter = new QBCStudio_Presenter(QBCKaichufangActivity.this);
        qbcStudio_presenter.cfdata_getprescription(yizhuId, continueApplyRecId, new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String error) {
                        dismissProgressDialog();
                        // On failure yizhuId is blanked, so isxufang() reports false from then on.
                        // getPatientInfo is not called from this branch.
                        yizhuId = "";
                    }

                    @Override
                    public void showNetResult(Object object) throws JSONException {
                        dismissProgressDialog();
                        // The result object's toString text is parsed as a JSON array of
                        // prescriptions. Only the first element is used; an empty or null list
                        // skips all pharmacy and herbal setup.
                        String datajson = object.toString();
                        List<CfdataGetYizhuBean> cun_chufangRpList = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<CfdataGetYizhuBean>>() {
                        }.getType());
                        if (cun_chufangRpList != null && cun_chufangRpList.size() > 0) {
                            cfdataGetBean = cun_chufangRpList.get(0);
                            // The first prescription's pharmacy becomes the app-wide selected
                            // pharmacy: the platform code goes to value, the name to label, and
                            // pharmacyCode to hisOrgCode. The same three-way mapping is repeated
                            // for curyaofang.qbCorg_bean further down.
                            QBCAppConfig.QBC_Kaifang_Yaofang.value = cfdataGetBean.qbcPharmacyCode;
                            QBCAppConfig.QBC_Kaifang_Yaofang.label = cfdataGetBean.pharmacyName;
                            QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = cfdataGetBean.pharmacyCode;
                            // Herbal beans are rebuilt only when the app-level appQBCGYSQBean
                            // reports recipe class "C". They come from that bean's recipeDetail,
                            // not from the response just parsed. For any other class
                            // QBCZhongyao_ALLBeans keeps whatever value it already had.
                            if (QBCAppConfig.appQBCGYSQBean.getData().recipeClass.equals("C")) {
                                QBCCollectedaddBody mCfdataGetBean = null;
                                if (!StringUtils.isBlank(GsonUtils.getGson().toJson(QBCAppConfig.appQBCGYSQBean.getData().recipeDetail)) && !StringUtils.isBlank(QBCAppConfig.appQBCGYSQBean.getData().recipeDetail.toString()) && QBCAppConfig.appQBCGYSQBean.getData().recipeDetail != "") {
                                    // recipeDetail is converted by serialising it to JSON and
                                    // parsing that text back as QBCCollectedaddBody. When the
                                    // guard fails, mCfdataGetBean stays null and
                                    // QBCZhongyao_ALLBeans ends up as an empty list.
                                    String CfdataGetBean_datajson = GsonUtils.getGson().toJson(QBCAppConfig.appQBCGYSQBean.getData().recipeDetail);
                                    mCfdataGetBean = GsonUtils.getGson().fromJson(CfdataGetBean_datajson, QBCCollectedaddBody.class);
                                }
                                // This list holds at most one entry, so at most one
                                // QBCZhongyao_ALLBean is produced and QBCZhongyao_ALLBeans is
                                // replaced rather than appended to.
                                List<QBCCollectedaddBody> curlist = new ArrayList<>();
                                if (mCfdataGetBean != null) {
                                    curlist.add(mCfdataGetBean);
                                }
                                QBCZhongyao_ALLBeans = new ArrayList<>();
                                for (int i = 0; i < curlist.size(); i++) {
                                    QBCCollectedaddBody listBean = curlist.get(i);
                                    QBCZhongyao_ALLBean mQBCZhongyao_ALLBean = new QBCZhongyao_ALLBean();
                                    // The dosage form's name and code become the herbal type bean,
                                    // with 0 as its middle argument.
                                    QBCZhongyao_Type_Bean mQBCZhongyao_Type_Bean = new QBCZhongyao_Type_Bean(listBean.getTcmDosageFormName(), 0, listBean.getTcmDosageFormCode());
                                    mQBCZhongyao_ALLBean.setmQBCZhongyao_Type_Bean(mQBCZhongyao_Type_Bean);

                                    String beizhu_content = listBean.getRemark();
                                    mQBCZhongyao_ALLBean.setBeizhu_content(beizhu_content);
                                    // The template name is routed through QBCBeanUtil.getString
                                    // before it is stored, rather than stored as returned.
                                    mQBCZhongyao_ALLBean.setMoban_content(QBCBeanUtil.getString(listBean.getRecipeMasterTemplateName()));
                                    List<QBCPhysiclistBean.ListBean> yaopinList = new ArrayList<>();
                                    // Each detail row of the prescription becomes one drug-list
                                    // entry carrying name, code, price, dosage and usage. The
                                    // platform drug code goes into a nested SysStdPhysicDictResp
                                    // bean, and unit, spec and factory are copied alongside.
                                    for (int j = 0; j < listBean.prescriptionDetailRecResps.size(); j++) {
                                        QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean ypBean = listBean.prescriptionDetailRecResps.get(j);
                                        QBCPhysiclistBean.ListBean mListBean = new QBCPhysiclistBean.ListBean();
                                        mListBean.setPhysicName(ypBean.getItemName());
                                        mListBean.setPhysicCode(ypBean.getItemCode());
                                        if (StringUtils.isBlank(mListBean.getPhysicName())) {
                                            mListBean.setPhysicName(ypBean.getItemName());
                                        }
                                        if (StringUtils.isBlank(mListBean.getPhysicCode())) {
                                            mListBean.setPhysicCode(ypBean.getItemCode());
                                        }
                                        mListBean.setPhysicPrice(ypBean.getItemPrice());

                                        mListBean.zhongyao_jiliang = ypBean.getDrugDosage();
                                        // Usage follows the dictionary-pair convention used
                                        // throughout this method: dictCode holds the code and
                                        // dictValue holds the display name.
                                        mListBean.zhongyao_yongfa = new QBCCancel_listBean();
                                        mListBean.zhongyao_yongfa.setDictCode(ypBean.getUsageCode());
                                        mListBean.zhongyao_yongfa.setDictValue(ypBean.getUsageName());

                                        QBCPhysiclistBean.ListBean.SysStdPhysicDictRespBean sysStdPhysicDictRespBean = new QBCPhysiclistBean.ListBean.SysStdPhysicDictRespBean();
                                        sysStdPhysicDictRespBean.setPhysicCode(ypBean.getPlatDrugCode());
                                        mListBean.setDoseUnitName(ypBean.getDrugDosageUnit());
                                        mListBean.setPhysicSpec(ypBean.getItemSpec());
                                        // The item quantity is turned into text by string
                                        // concatenation and stored in the pack-spec field.
                                        mListBean.setPackSpec("" + ypBean.getItemQuantity());
                                        mListBean.setPhysicUnitName(ypBean.getItemUnit());
                                        mListBean.setFactoryName(ypBean.getFactoryName());

                                        mListBean.setSysStdPhysicDictResp(sysStdPhysicDictRespBean);
                                        yaopinList.add(mListBean);
                                    }
                                    // Fourteen usage rows are created with empty content and
                                    // filled by dictionary name in the loop below. A row's fifth
                                    // constructor argument is the name that loop compares against.
                                    List<QBCZhongyao_YFYLBean> yfyldatas = new ArrayList<>();
                                    yfyldatas.add(new QBCZhongyao_YFYLBean("用药付数", "", false, 0, "TCM_COURSE_TREATMENT"));
                                    yfyldatas.add(new QBCZhongyao_YFYLBean("用药频次", "", false, 0, "TCM_FREQUENCY"));
                                    yfyldatas.add(new QBCZhongyao_YFYLBean("使用方式", "", false, 0, "TCM_USAGE_WAY"));
                                    yfyldatas.add(new QBCZhongyao_YFYLBean("煎药方式", "", false, 0, "TCM_MAKING_WAY"));

                                    // This first weight row has an empty dictionary name, so no
                                    // branch below matches it and it keeps its placeholder text.
                                    // The second weight row, ZHONGLIANG, is the one filled from
                                    // the prescription.
                                    yfyldatas.add(new QBCZhongyao_YFYLBean("重量", "请选择", true, 0, ""));
                                    yfyldatas.add(new QBCZhongyao_YFYLBean("浸泡", "", false, 0, "TCM_SOAK"));
                                    yfyldatas.add(new QBCZhongyao_YFYLBean("煎药时间", "", false, 0, "TCM_MAKING_DURATION"));

                                    // The row starts at "400", but the QBC_QUZHI branch below
                                    // replaces it with whatever getTcmMakingQuantity returns.
                                    yfyldatas.add(new QBCZhongyao_YFYLBean("取汁", "400", false, 1, "QBC_QUZHI"));
                                    yfyldatas.add(new QBCZhongyao_YFYLBean("一次用量", "", false, 0, "TCM_DOSAGE"));
                                    yfyldatas.add(new QBCZhongyao_YFYLBean("服用次数", "", false, 0, "TCM_USAGE_TIMES"));

                                    yfyldatas.add(new QBCZhongyao_YFYLBean("加工方式", "", false, 0, "PROCESS_MODE_DICT", new QBCCancel_listBean()));
                                    yfyldatas.add(new QBCZhongyao_YFYLBean("重量", "", false, 1, "ZHONGLIANG", new QBCCancel_listBean()));
                                    yfyldatas.add(new QBCZhongyao_YFYLBean("用火", "", false, 0, "TCM_FIRE", new QBCCancel_listBean()));
                                    yfyldatas.add(new QBCZhongyao_YFYLBean("煎药方案", "", false, 0, "TCM_MAKING_PLAN", new QBCCancel_listBean()));


                                    // Independent ifs work here because every row's dictionary
                                    // name differs, so each row matches at most one branch. A new
                                    // usage row needs both an entry above and a branch here, or it
                                    // keeps its default content.
                                    for (int j = 0; j < yfyldatas.size(); j++) {
                                        QBCZhongyao_YFYLBean qbcZhongyao_yfylBean = yfyldatas.get(j);
                                        // Each branch sets content to the display name and builds
                                        // a fresh contentBean with dictValue set to that name and
                                        // dictCode to the matching code.
                                        if (qbcZhongyao_yfylBean.dictName.equals("TCM_COURSE_TREATMENT")) {
                                            qbcZhongyao_yfylBean.content = listBean.getTcmUsageQuantityName();
                                            qbcZhongyao_yfylBean.contentBean = new QBCCancel_listBean();
                                            qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.getTcmUsageQuantityName());
                                            qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.getTcmUsageQuantity());
                                        }

                                        if (qbcZhongyao_yfylBean.dictName.equals("TCM_FREQUENCY")) {
                                            qbcZhongyao_yfylBean.content = listBean.getTcmFrequencyName();
                                            qbcZhongyao_yfylBean.contentBean = new QBCCancel_listBean();
                                            qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.getTcmFrequencyName());
                                            qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.getTcmFrequencyCode());

                                        }
                                        if (qbcZhongyao_yfylBean.dictName.equals("TCM_USAGE_WAY")) {
                                            qbcZhongyao_yfylBean.content = listBean.getTcmUsageWayName();
                                            qbcZhongyao_yfylBean.contentBean = new QBCCancel_listBean();
                                            qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.getTcmUsageWayName());
                                            qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.getTcmUsageWayCode());

                                        }
                                        if (qbcZhongyao_yfylBean.dictName.equals("TCM_MAKING_WAY")) {
                                            qbcZhongyao_yfylBean.content = listBean.gettcmMakingWayName();
                                            qbcZhongyao_yfylBean.contentBean = new QBCCancel_listBean();
                                            qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.gettcmMakingWayName());
                                            qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.gettcmMakingWayCode());

                                        }
                                        if (qbcZhongyao_yfylBean.dictName.equals("TCM_SOAK")) {
                                            qbcZhongyao_yfylBean.content = listBean.getTcmMakingSoakName();
                                            qbcZhongyao_yfylBean.contentBean = new QBCCancel_listBean();
                                            qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.getTcmMakingSoakName());
                                            qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.getTcmMakingSoakCode());

                                        }
                                        if (qbcZhongyao_yfylBean.dictName.equals("TCM_MAKING_DURATION")) {
                                            qbcZhongyao_yfylBean.content = listBean.getTcmMakingDurationName();
                                            qbcZhongyao_yfylBean.contentBean = new QBCCancel_listBean();
                                            qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.getTcmMakingDurationName());
                                            qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.getTcmMakingDurationCode());
                                        }
                                        // The prescription has no separate code for this value, so
                                        // the dictCode is the fixed string "QBC_QUZHI" while
                                        // dictValue holds the quantity.
                                        if (qbcZhongyao_yfylBean.dictName.equals("QBC_QUZHI")) {

                                            qbcZhongyao_yfylBean.content = listBean.getTcmMakingQuantity();
                                            qbcZhongyao_yfylBean.contentBean = new QBCCancel_listBean();
                                            qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.getTcmMakingQuantity());
                                            qbcZhongyao_yfylBean.contentBean.setDictCode("QBC_QUZHI");
                                        }
                                        if (qbcZhongyao_yfylBean.dictName.equals("TCM_DOSAGE")) {

                                            qbcZhongyao_yfylBean.content = listBean.getTcmDosageName();
                                            qbcZhongyao_yfylBean.contentBean = new QBCCancel_listBean();
                                            qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.getTcmDosageName());
                                            qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.getTcmDosageCode());
                                        }


                                        if (qbcZhongyao_yfylBean.dictName.equals("TCM_USAGE_TIMES")) {
                                            qbcZhongyao_yfylBean.content = listBean.getTcmUsageTimesName();
                                            qbcZhongyao_yfylBean.contentBean = new QBCCancel_listBean();
                                            qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.getTcmUsageTimesName());
                                            qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.getTcmUsageTimesCode());

                                        }

                                        if (qbcZhongyao_yfylBean.dictName.equals("PROCESS_MODE_DICT")) {
                                            qbcZhongyao_yfylBean.content = listBean.tcmProcessModeName;
                                            qbcZhongyao_yfylBean.contentBean = new QBCCancel_listBean();
                                            qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.tcmProcessModeName);
                                            qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.tcmProcessModeCode);

                                        }
                                        // Weight has no name/code pair, so the same value fills
                                        // content, dictValue and dictCode.
                                        if (qbcZhongyao_yfylBean.dictName.equals("ZHONGLIANG")) {

                                            qbcZhongyao_yfylBean.content = listBean.weight;
                                            qbcZhongyao_yfylBean.contentBean = new QBCCancel_listBean();
                                            qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.weight);
                                            qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.weight);
                                        }
                                        if (qbcZhongyao_yfylBean.dictName.equals("TCM_FIRE")) {
                                            qbcZhongyao_yfylBean.content = listBean.getTcmMakingFireName();
                                            qbcZhongyao_yfylBean.contentBean = new QBCCancel_listBean();
                                            qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.getTcmMakingFireName());
                                            qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.getTcmMakingFireCode());
                                        }
                                        if (qbcZhongyao_yfylBean.dictName.equals("TCM_MAKING_PLAN")) {
                                            qbcZhongyao_yfylBean.content = listBean.tcmMakingPlanName;
                                            qbcZhongyao_yfylBean.contentBean = new QBCCancel_listBean();
                                            qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.tcmMakingPlanName);
                                            qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.tcmMakingPlanCode);
                                        }
                                    }
                                    mQBCZhongyao_ALLBean.setYfyldatas(yfyldatas);
                                    mQBCZhongyao_ALLBean.setYaopinList(yaopinList);
                                    mQBCZhongyao_ALLBean.setYongfa_content(listBean.getTcmMedicineUsage());
                                    // curyaofang keeps both pharmacy codes: its dictCode is
                                    // pharmacyCode, while the nested qbCorg_bean stores
                                    // qbcPharmacyCode as pharmacyOrgCode and pharmacyCode as
                                    // hisOrgCode.
                                    mQBCZhongyao_ALLBean.curyaofang = new QBCCancel_listBean();
                                    mQBCZhongyao_ALLBean.curyaofang.setDictValue(listBean.pharmacyName);
                                    mQBCZhongyao_ALLBean.curyaofang.setDictCode(listBean.pharmacyCode);

                                    mQBCZhongyao_ALLBean.curyaofang.qbCorg_bean = new QBCorg_Bean();

                                    mQBCZhongyao_ALLBean.curyaofang.qbCorg_bean.pharmacyOrgCode = listBean.qbcPharmacyCode;
                                    mQBCZhongyao_ALLBean.curyaofang.qbCorg_bean.pharmacyOrgName = listBean.pharmacyName;
                                    mQBCZhongyao_ALLBean.curyaofang.qbCorg_bean.hisOrgCode = listBean.pharmacyCode;

                                    QBCZhongyao_ALLBeans.add(mQBCZhongyao_ALLBean);
                                }
                            }
                        }
                        // Runs after the response is processed, including when the returned list
                        // was empty. From here the page is built exactly as on the
                        // new-prescription path.
                        getPatientInfo();
                    }
                }

        );
    }

    @Override
    protected void initView() {
        chufangbuzhou_ly = (AutoLinearLayout) findViewById(R.id.chufangbuzhou_ly);
        qbc_chakanchufang = (AutoLinearLayout) findViewById(R.id.qbc_chakanchufang);

        // One tenant flag relabels the existing-record entry. Otherwise the layout's own text
        // stays.
        TextView yikaijianyichufang = (TextView) findViewById(R.id.yikaijianyichufang);
        if (QBCAppConfig.is_shirenmin_zuhu) {
            yikaijianyichufang.setText("已开远程会诊病历");
        }

        // The view-prescription entry starts hidden. It appears only in collaboration mode, when
        // xiezuoinfo is present and has a non-blank recipe master id. isxiezuo reads diagnosisId,
        // so init must run before initView.
        qbc_chakanchufang.setVisibility(View.GONE);
        if (isxiezuo() && getIntent().hasExtra("xiezuoinfo")) {
            curQBCcoopDiagnosisRecgetBean = (QBCcoopDiagnosisRecgetBean) getIntent().getSerializableExtra("xiezuoinfo");
            if (!StringUtils.isBlank(curQBCcoopDiagnosisRecgetBean.getRecipeMasterId())) {
                qbc_chakanchufang.setVisibility(View.VISIBLE);
                qbc_chakanchufang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // One tenant opens the summary screen with the recipe master id passed
                        // twice plus the "XZ" argument. Every other tenant opens
                        // QBCXzDzBlActivity.
                        if (QBCAppConfig.is_shirenmin_zuhu) {
                            QBCWenzhenxiaojie_srmActivity.toActivitywithdata(QBCKaichufangActivity.this, QBCKaichufangActivity.this.curQBCcoopDiagnosisRecgetBean.getRecipeMasterId(), "XZ", curQBCcoopDiagnosisRecgetBean.getRecipeMasterId());
                        } else {
                            // QBCXzDzBlActivity takes a list of ids; here the list holds just the
                            // one recipe master id.
                            ArrayList<String> list = new ArrayList<>();
                            list.add(QBCKaichufangActivity.this.curQBCcoopDiagnosisRecgetBean.getRecipeMasterId());
                            QBCXzDzBlActivity.toADZBLActivity(QBCKaichufangActivity.this, QBCXzDzBlActivity.class, list);
                        }
                    }
                });
            }
        }
        mvp = (QBCViewPagerNoScroll) findViewById(R.id.vp);
        title_view = (QBCTitleView) findViewById(R.id.title_view);
        yaopinshenhe_tv = (TextView) findViewById(R.id.yaopinshenhe_tv);
        tianxiebili_tv = (TextView) findViewById(R.id.tianxiebili_tv);
        tianjiayaopin_tv = (TextView) findViewById(R.id.tianjiayaopin_tv);
        tianxiebili_tv_num = (TextView) findViewById(R.id.tianxiebili_tv_num);
        tianjiayaopin_tv_num = (TextView) findViewById(R.id.tianjiayaopin_tv_num);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        // A non-blank yizhuId means an existing order is reloaded through getData. Otherwise the
        // optional JSON extras are read and the page is built directly. The four-id launcher never
        // passes a blank yizhuId, so launches from it always take the getData path.
        if (!StringUtils.isBlank(yizhuId)) {
            getData();
        } else {
            try {
                // curcfdataGetBeanstr is assigned before parsing. isbianji() therefore reports
                // true even if parsing throws and cfdataGetBean stays null.
                if (getIntent().hasExtra("curcfdataGetBean")) {
                    curcfdataGetBeanstr = getIntent().getStringExtra("curcfdataGetBean");
                    cfdataGetBean = GsonUtils.getGson().fromJson(curcfdataGetBeanstr, CfdataGetYizhuBean.class);
                }
                if (getIntent().hasExtra("jiwangyongyao")) {
                    jiwangyongyaostr = getIntent().getStringExtra("jiwangyongyao");
                    // Any non-blank jiwangyongyao switches the global consult type to
                    // QUICK_PRESCRIPTION for this and later screens.
                    if (!StringUtils.isBlank(jiwangyongyaostr)) {
                        QBCAppConfig.QBC_Consult_Type = "QUICK_PRESCRIPTION";
                    }
                }
            } catch (Exception e) {
                // Parse failures are printed and then swallowed. getPatientInfo still runs below
                // with whatever fields were set before the exception.
                e.printStackTrace();
            }
            getPatientInfo();
        }
    }

    /**
     * Raw JSON from the curcfdataGetBean extra; empty unless the edit launcher supplied it.
     * isbianji() depends only on this string.
     */
    public String curcfdataGetBeanstr = "";
    /**
     * Text from the jiwangyongyao extra. isjiwangyongyao() checks only whether it is non-blank.
     */
    public String jiwangyongyaostr = "";

    /**
     * Default content of the auxiliary-examination row. It starts empty, and onCreate may override
     * it before init reads it.
     */
    String wuStr = "";

    /**
     * True exactly when the jiwangyongyao text is non-blank. The content itself is not inspected.
     */
    public boolean isjiwangyongyao() {
        boolean isbianji = false;
        if (!StringUtils.isBlank(jiwangyongyaostr)) {
            isbianji = true;
        }
        return isbianji;
    }

    /**
     * True when any curcfdataGetBean JSON text was received, whether or not it parsed.
     */
    public boolean isbianji() {
        boolean isbianji = false;
        if (!StringUtils.isBlank(curcfdataGetBeanstr)) {
            isbianji = true;
        }
        return isbianji;
    }

    /**
     * True whenever yizhuId is non-blank, including the "isxufang" sentinel the four-id launcher
     * stores. It becomes false after a failed getData, which blanks yizhuId.
     */
    public boolean isxufang() {
        boolean isxufang = false;
        if (!StringUtils.isBlank(yizhuId)) {
            isxufang = true;
        }
        return isxufang;
    }

    /**
     * Collaboration mode is inferred only from a non-blank diagnosisId. This turns off the history
     * button and relabels the final step.
     */
    public boolean isxiezuo() {
        boolean isxiezuo = false;
        if (!StringUtils.isBlank(diagnosisId)) {
            isxiezuo = true;
        }
        return isxiezuo;
    }

    public void getPatientInfo() {
        // Reset on every call, so a previous patient's insurance type never carries over. It stays
        // "0" unless the lookup below succeeds.
        QBCAppConfig.huanzheyibao = "0";
        // Only the shengzhongyi tenant looks up insurance details by card number. All other
        // tenants go straight to setcontent.
        if (QBCAppConfig.is_shengzhongyi_zuhu) {
            showProgressDialog();
            qbcKaichufang_presenter.getPatientInfo(mQBCGetdialogueBean.cardNo, new SubscriberNetWork<Object>() {

                        @Override
                        public void showErrorInfo(String error) {
                            // A failed lookup still builds the pages, with the insurance type left
                            // at "0".
                            dismissProgressDialog();
                            setcontent();
                        }

                        @Override
                        public void showNetResult(Object object) throws JSONException {
                            dismissProgressDialog();
                            String datajson = object.toString();
                            QBCIcBean mQBCIcBean = GsonUtils.getGson().fromJson(datajson, QBCIcBean.class);
                            // Takes the insurance type from the response as given. If the field is
                            // absent, the global is left null.
                            QBCAppConfig.huanzheyibao =mQBCIcBean.insuranceType;
                            setcontent();
                        }
                    }

            );
        } else {
            setcontent();
        }
    }

    public void setcontent() {
        mTabTitle = new ArrayList<>();
        mFragments = new ArrayList<>();
        // pagetType is refreshed only when the intent carries the extra, and is mirrored into
        // QBCAppConfig.pagetType for code outside this class. Without the extra the static value
        // from an earlier instance is used.
        if (getIntent().hasExtra("pagetType")) {
            pagetType = getIntent().getIntExtra("pagetType", 0);
            QBCAppConfig.pagetType = getIntent().getIntExtra("pagetType", 0);
        }
        // Handled types are 0 Western drugs, 1 examination, 2 lab test, 3 herbal, 4 record only, 6
        // treatment and 7 proprietary medicine. No branch covers 5 or other values, which leaves
        // mFragments empty and gives the adapter no pages.
        if (pagetType == 0) {
            title_view.getTvTitle().setText("开西药");
            tianxiebili_tv.setText("填写病历");
            tianjiayaopin_tv.setText("添加药品");
            yaopinshenhe_tv.setText("药师审核");
            // In collaboration mode the last step is labelled as saving the prescription instead
            // of pharmacist review.
            if (isxiezuo()) {
                yaopinshenhe_tv.setText("保存处方");
            }
            // The double-channel titles apply only to new prescriptions (isxufang false) with the
            // global type "1". The jiwangyongyao launcher sets that type to "2", so pages opened
            // through it skip this block.
            if (!isxufang() && QBCAppConfig.QBC_Shuangtongdao_Type.equals("1")) {
                title_view.getTvTitle().setText("医保双通道");
                if (QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu) {
                    title_view.getTvTitle().setText("医保处方上传");
                }
                if (QBCAppConfig.CANSHUFENFA_SHUANGTONGDAOSHENFANG.equals("1")) {
                    yaopinshenhe_tv.setText("上传成功");
                }
            }
            mFragments.add(new QBCTianxiebingliFragment());
            mFragments.add(new QBCTianjiayaopinFragment());
            for (int i = 0; i < mFragments.size(); i++) {
                mTabTitle.add(i + "");
            }
        } else if (pagetType == 1) {
            title_view.getTvTitle().setText("检查");
            tianxiebili_tv.setText("填写病历");
            tianjiayaopin_tv.setText("检查");
            yaopinshenhe_tv.setText("发送患者");
            mFragments.add(new QBCTianxiebingliFragment());
            // Types 1, 2 and 6 all use the same second fragment; only the labels set here differ.
            mFragments.add(new QBCAddJianchaFragment_srm());
            for (int i = 0; i < mFragments.size(); i++) {
                mTabTitle.add(i + "");
            }
        } else if (pagetType == 2) {
            title_view.getTvTitle().setText("检验");
            tianxiebili_tv.setText("填写病历");
            tianjiayaopin_tv.setText("检验");
            yaopinshenhe_tv.setText("发送患者");
            mFragments.add(new QBCTianxiebingliFragment());
            mFragments.add(new QBCAddJianchaFragment_srm());
            for (int i = 0; i < mFragments.size(); i++) {
                mTabTitle.add(i + "");
            }
        } else if (pagetType == 3) {
            title_view.getTvTitle().setText("开中药");
            tianxiebili_tv.setText("填写病历");
            tianjiayaopin_tv.setText("添加药品");
            yaopinshenhe_tv.setText("药师审核");
            mFragments.add(new QBCTianxiebingliFragment());
            mFragments.add(new QBCKaichufang_ZhongyaoFragment());
            for (int i = 0; i < mFragments.size(); i++) {
                mTabTitle.add(i + "");
            }
        } else if (pagetType == 4) {
            title_view.getTvTitle().setText("写病历");
            tianxiebili_tv.setText("填写病历");
            tianjiayaopin_tv.setText("填写病历");
            yaopinshenhe_tv.setText("填写病历");
            mFragments.add(new QBCTianxiebingliFragment());
            for (int i = 0; i < mFragments.size(); i++) {
                mTabTitle.add(i + "");
            }
            // Type 4 is record-only: a single page, with the step indicator bar hidden.
            chufangbuzhou_ly.setVisibility(View.GONE);
        } else if (pagetType == 6) {
            title_view.getTvTitle().setText("开治疗");
            tianxiebili_tv.setText("填写病历");
            tianjiayaopin_tv.setText("治疗");
            yaopinshenhe_tv.setText("发送患者");
            mFragments.add(new QBCTianxiebingliFragment());
            mFragments.add(new QBCAddJianchaFragment_srm());
            for (int i = 0; i < mFragments.size(); i++) {
                mTabTitle.add(i + "");
            }
        } else if (pagetType == 7) {
            title_view.getTvTitle().setText("开中成药");
            tianxiebili_tv.setText("填写病历");
            tianjiayaopin_tv.setText("添加药品");
            yaopinshenhe_tv.setText("药师审核");
            mFragments.add(new QBCTianxiebingliFragment());
            mFragments.add(new QBCTianjiayaopinFragment());
            for (int i = 0; i < mFragments.size(); i++) {
                mTabTitle.add(i + "");
            }
        }

        // For this one tenant id the title is padded with spaces and the title bar's phone label
        // opens an H5 page. The page is opened with a token built from hisPatientId, or a toast is
        // shown when no patient id is available.
        if (QBCUserInfoBean.getQBCUserInfoBean(this).getTenantId().equals("7955438633646395591")) {
            title_view.getTvTitle().setText(title_view.getTvTitle().getText() + "        ");
            title_view.getRightPhoneTv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String hisPatientId = "";
                    if (mQBCGetdialogueBean != null) {
                        hisPatientId = mQBCGetdialogueBean.hisPatientId;
                    }
                    if (StringUtils.isBlank(hisPatientId)) {
                        ToastCenterUtils.toastCentershow("未获取到患者信息");
                    } else {
                        QBCUrlH5Config.toBrowser(QBCKaichufangActivity.this, TokenUtils.getToken(QBCKaichufangActivity.this, hisPatientId), null);
                    }
                }
            });
        }

        // The adapter is built once all branches have filled both lists, so the pager always
        // reflects the current pagetType.
        vpAdapter = new QBCKaichufangVPAdapter(getSupportFragmentManager(), mTabTitle, mFragments);
        //给ViewPage设置适配器
        mvp.setAdapter(vpAdapter);
    }

    /**
     * Jumps to a step without animation, restyles the two step indicators and rebinds the
     * title-bar history button. It matches setVpitem except for the animation and for hiding the
     * phone label on page 1 for every tenant, not only the one tenant id.
     */
    public void setVpitem_No(final int postion) {
        mvp.setCurrentItem(postion, false);
        // Only positions 0 and 1 restyle the indicators. Any other position moves the pager but
        // leaves colours unchanged.
        if (postion == 0) {
            if (QBCUserInfoBean.getQBCUserInfoBean(this).getTenantId().equals("7955438633646395591")) {
                title_view.getRightPhoneTv().setVisibility(View.VISIBLE);
            }
            tianjiayaopin_tv.setTextColor(getResources().getColor(R.color.qbc_text_777));
            tianxiebili_tv.setTextColor(getResources().getColor(R.color.qbc_main));
            tianxiebili_tv_num.setBackground(getResources().getDrawable(R.drawable.qbc_shape_cycle_maincolor));
            tianjiayaopin_tv_num.setBackground(getResources().getDrawable(R.drawable.qbc_shape_cycle_bg777));
        } else if (postion == 1) {
            if (QBCUserInfoBean.getQBCUserInfoBean(this).getTenantId().equals("7955438633646395591")) {
                title_view.getRightPhoneTv().setVisibility(View.GONE);
            }
            title_view.getRightPhoneTv().setVisibility(View.GONE);
            tianjiayaopin_tv.setTextColor(getResources().getColor(R.color.qbc_main));
            tianxiebili_tv.setTextColor(getResources().getColor(R.color.qbc_text_777));
            tianjiayaopin_tv_num.setBackground(getResources().getDrawable(R.drawable.qbc_shape_cycle_maincolor));
            tianxiebili_tv_num.setBackground(getResources().getDrawable(R.drawable.qbc_shape_cycle_bg777));
        }

        // The patient's name and id card are copied into effectively-final locals for the
        // listeners below. They stay empty strings when no consultation bean is set.
        String patientName = "";
        String patientIdcardNo = "";
        if (mQBCGetdialogueBean != null) {
            patientName = mQBCGetdialogueBean.getPatientName();
            patientIdcardNo = mQBCGetdialogueBean.getPatientIdCardNo();
        }
        String finalPatientIdcardNo = patientIdcardNo;
        String finalPatientName = patientName;

        // Page 0 always shows a history-record button that opens QBCLsBlActivity. On page 1, type
        // 0 opens the Western drug history and type 3 opens the herbal history by wz_id; every
        // other type hides the button there.
        if (pagetType == 0) {
            if (postion == 0) {
                title_view.getRightViewGroup().setVisibility(View.VISIBLE);
                title_view.getRightTv().setVisibility(View.VISIBLE);
                title_view.getRightTv().setText("历史病历");
            } else if (postion == 1) {
                title_view.getRightViewGroup().setVisibility(View.VISIBLE);
                title_view.getRightTv().setVisibility(View.VISIBLE);
                title_view.getRightTv().setText("历史用药");
            }

            // The listener captures postion at bind time. Each call replaces it, so the button
            // acts for the page most recently selected through this method or setVpitem.
            title_view.getRightTv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (postion == 0) {
                        QBCLsBlActivity.toActivityQBCLsBlActivity(QBCKaichufangActivity.this, QBCLsBlActivity.class, finalPatientIdcardNo, finalPatientName);
                    } else if (postion == 1) {
                        QBCLsYyActivity.toActivityQBCLsYyActivity(QBCKaichufangActivity.this, QBCLsYyActivity.class, finalPatientIdcardNo, finalPatientName);
                    }
                }
            });
        } else if (pagetType == 1) {
            if (postion == 0) {
                title_view.getRightViewGroup().setVisibility(View.VISIBLE);
                title_view.getRightTv().setVisibility(View.VISIBLE);
                title_view.getRightTv().setText("历史病历");
            } else if (postion == 1) {
                title_view.getRightViewGroup().setVisibility(View.GONE);
                title_view.getRightTv().setVisibility(View.GONE);
                title_view.getRightTv().setText("");
            }
            title_view.getRightTv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (postion == 0) {
                        QBCLsBlActivity.toActivityQBCLsBlActivity(QBCKaichufangActivity.this, QBCLsBlActivity.class, finalPatientIdcardNo, finalPatientName);
                    } else if (postion == 1) {
                    }
                }
            });
        } else if (pagetType == 2) {
            if (postion == 0) {
                title_view.getRightViewGroup().setVisibility(View.VISIBLE);
                title_view.getRightTv().setVisibility(View.VISIBLE);
                title_view.getRightTv().setText("历史病历");
            } else if (postion == 1) {
                title_view.getRightViewGroup().setVisibility(View.GONE);
                title_view.getRightTv().setVisibility(View.GONE);
                title_view.getRightTv().setText("");
            }
            title_view.getRightTv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (postion == 0) {
                        QBCLsBlActivity.toActivityQBCLsBlActivity(QBCKaichufangActivity.this, QBCLsBlActivity.class, finalPatientIdcardNo, finalPatientName);
                    } else if (postion == 1) {
                    }
                }
            });
        } else if (pagetType == 6) {
            if (postion == 0) {
                title_view.getRightViewGroup().setVisibility(View.VISIBLE);
                title_view.getRightTv().setVisibility(View.VISIBLE);
                title_view.getRightTv().setText("历史病历");
            } else if (postion == 1) {
                title_view.getRightViewGroup().setVisibility(View.GONE);
                title_view.getRightTv().setVisibility(View.GONE);
                title_view.getRightTv().setText("");
            }
            title_view.getRightTv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (postion == 0) {
                        QBCLsBlActivity.toActivityQBCLsBlActivity(QBCKaichufangActivity.this, QBCLsBlActivity.class, finalPatientIdcardNo, finalPatientName);
                    } else if (postion == 1) {
                    }
                }
            });
        } else if (pagetType == 7) {
            if (postion == 0) {
                title_view.getRightViewGroup().setVisibility(View.VISIBLE);
                title_view.getRightTv().setVisibility(View.VISIBLE);
                title_view.getRightTv().setText("历史病历");
            } else if (postion == 1) {
                title_view.getRightViewGroup().setVisibility(View.GONE);
                title_view.getRightTv().setVisibility(View.GONE);
                title_view.getRightTv().setText("");
            }
            title_view.getRightTv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (postion == 0) {
                        QBCLsBlActivity.toActivityQBCLsBlActivity(QBCKaichufangActivity.this, QBCLsBlActivity.class, finalPatientIdcardNo, finalPatientName);
                    } else if (postion == 1) {
                    }
                }
            });
        } else if (pagetType == 3) {
            if (postion == 0) {
                title_view.getRightViewGroup().setVisibility(View.VISIBLE);
                title_view.getRightTv().setVisibility(View.VISIBLE);
                title_view.getRightTv().setText("历史病历");
            } else if (postion == 1) {
                title_view.getRightViewGroup().setVisibility(View.VISIBLE);
                title_view.getRightTv().setVisibility(View.VISIBLE);
                title_view.getRightTv().setText("历史用药");
            }
            title_view.getRightTv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (postion == 0) {
                        QBCLsBlActivity.toActivityQBCLsBlActivity(QBCKaichufangActivity.this, QBCLsBlActivity.class, finalPatientIdcardNo, finalPatientName);
                    } else if (postion == 1) {
                        QBCKaichufang_Zhongyao_Lishi_Activity.toActivitywithid(QBCKaichufangActivity.this, QBCKaichufang_Zhongyao_Lishi_Activity.class, wz_id);
                    }
                }
            });

        } else if (pagetType == 4) {

            // For type 4 the page-1 text is set but the button is hidden and does nothing; type 4
            // has only one page anyway.
            if (postion == 0) {
                title_view.getRightViewGroup().setVisibility(View.VISIBLE);
                title_view.getRightTv().setVisibility(View.VISIBLE);
                title_view.getRightTv().setText("历史病历");
            } else if (postion == 1) {
                title_view.getRightViewGroup().setVisibility(View.GONE);
                title_view.getRightTv().setVisibility(View.GONE);
                title_view.getRightTv().setText("历史用药");
            }
            title_view.getRightTv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (postion == 0) {
                        QBCLsBlActivity.toActivityQBCLsBlActivity(QBCKaichufangActivity.this, QBCLsBlActivity.class, finalPatientIdcardNo, finalPatientName);
                    } else if (postion == 1) {
                    }
                }
            });
        }
        // Runs last so collaboration mode overrides every per-type choice above. Adding branches
        // after it would break that.
        if (isxiezuo()) {
            title_view.getRightViewGroup().setVisibility(View.GONE);
            title_view.getRightTv().setVisibility(View.GONE);
        }
    }

    /**
     * Animated counterpart of setVpitem_No, with the same per-type button table. Changes to one
     * method need matching changes in the other.
     */
    public void setVpitem(final int postion) {
        mvp.setCurrentItem(postion, true);
        if (postion == 0) {
            // Here the phone label is shown or hidden only for the one tenant id that setcontent
            // wires it up for.
            if (QBCUserInfoBean.getQBCUserInfoBean(this).getTenantId().equals("7955438633646395591")) {
                title_view.getRightPhoneTv().setVisibility(View.VISIBLE);
            }

            tianjiayaopin_tv.setTextColor(getResources().getColor(R.color.qbc_text_777));
            tianxiebili_tv.setTextColor(getResources().getColor(R.color.qbc_main));
            tianxiebili_tv_num.setBackground(getResources().getDrawable(R.drawable.qbc_shape_cycle_maincolor));
            tianjiayaopin_tv_num.setBackground(getResources().getDrawable(R.drawable.qbc_shape_cycle_bg777));
        } else if (postion == 1) {
            if (QBCUserInfoBean.getQBCUserInfoBean(this).getTenantId().equals("7955438633646395591")) {
                title_view.getRightPhoneTv().setVisibility(View.GONE);
            }
            tianjiayaopin_tv.setTextColor(getResources().getColor(R.color.qbc_main));
            tianxiebili_tv.setTextColor(getResources().getColor(R.color.qbc_text_777));
            tianjiayaopin_tv_num.setBackground(getResources().getDrawable(R.drawable.qbc_shape_cycle_maincolor));
            tianxiebili_tv_num.setBackground(getResources().getDrawable(R.drawable.qbc_shape_cycle_bg777));
        }

        String patientName = "";
        String patientIdcardNo = "";
        if (mQBCGetdialogueBean != null) {
            patientName = mQBCGetdialogueBean.getPatientName();
            patientIdcardNo = mQBCGetdialogueBean.getPatientIdCardNo();
        }
        String finalPatientIdcardNo = patientIdcardNo;
        String finalPatientName = patientName;
        // Same per-type table as setVpitem_No: the history-record button on page 0, and on page 1
        // the drug-history button only for types 0 and 3.
        if (pagetType == 0) {
            if (postion == 0) {
                title_view.getRightViewGroup().setVisibility(View.VISIBLE);
                title_view.getRightTv().setVisibility(View.VISIBLE);
                title_view.getRightTv().setText("历史病历");
            } else if (postion == 1) {
                title_view.getRightViewGroup().setVisibility(View.VISIBLE);
                title_view.getRightTv().setVisibility(View.VISIBLE);
                title_view.getRightTv().setText("历史用药");
            }
            title_view.getRightTv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (postion == 0) {
                        QBCLsBlActivity.toActivityQBCLsBlActivity(QBCKaichufangActivity.this, QBCLsBlActivity.class, finalPatientIdcardNo, finalPatientName);
                    } else if (postion == 1) {
                        QBCLsYyActivity.toActivityQBCLsYyActivity(QBCKaichufangActivity.this, QBCLsYyActivity.class, finalPatientIdcardNo, finalPatientName);
                    }
                }
            });
        } else if (pagetType == 1) {
            if (postion == 0) {
                title_view.getRightViewGroup().setVisibility(View.VISIBLE);
                title_view.getRightTv().setVisibility(View.VISIBLE);
                title_view.getRightTv().setText("历史病历");
            } else if (postion == 1) {
                title_view.getRightViewGroup().setVisibility(View.GONE);
                title_view.getRightTv().setVisibility(View.GONE);
                title_view.getRightTv().setText("");
            }
            title_view.getRightTv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (postion == 0) {
                        QBCLsBlActivity.toActivityQBCLsBlActivity(QBCKaichufangActivity.this, QBCLsBlActivity.class, finalPatientIdcardNo, finalPatientName);
                    } else if (postion == 1) {
                    }
                }
            });
        } else if (pagetType == 2) {
            if (postion == 0) {
                title_view.getRightViewGroup().setVisibility(View.VISIBLE);
                title_view.getRightTv().setVisibility(View.VISIBLE);
                title_view.getRightTv().setText("历史病历");
            } else if (postion == 1) {
                title_view.getRightViewGroup().setVisibility(View.GONE);
                title_view.getRightTv().setVisibility(View.GONE);
                title_view.getRightTv().setText("");
            }
            title_view.getRightTv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (postion == 0) {
                        QBCLsBlActivity.toActivityQBCLsBlActivity(QBCKaichufangActivity.this, QBCLsBlActivity.class, finalPatientIdcardNo, finalPatientName);
                    } else if (postion == 1) {
                    }
                }
            });
        } else if (pagetType == 6) {
            if (postion == 0) {
                title_view.getRightViewGroup().setVisibility(View.VISIBLE);
                title_view.getRightTv().setVisibility(View.VISIBLE);
                title_view.getRightTv().setText("历史病历");
            } else if (postion == 1) {
                title_view.getRightViewGroup().setVisibility(View.GONE);
                title_view.getRightTv().setVisibility(View.GONE);
                title_view.getRightTv().setText("");
            }
            title_view.getRightTv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (postion == 0) {
                        QBCLsBlActivity.toActivityQBCLsBlActivity(QBCKaichufangActivity.this, QBCLsBlActivity.class, finalPatientIdcardNo, finalPatientName);
                    } else if (postion == 1) {
                    }
                }
            });
        } else if (pagetType == 7) {
            if (postion == 0) {
                title_view.getRightViewGroup().setVisibility(View.VISIBLE);
                title_view.getRightTv().setVisibility(View.VISIBLE);
                title_view.getRightTv().setText("历史病历");
            } else if (postion == 1) {
                title_view.getRightViewGroup().setVisibility(View.GONE);
                title_view.getRightTv().setVisibility(View.GONE);
                title_view.getRightTv().setText("");
            }
            title_view.getRightTv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (postion == 0) {
                        QBCLsBlActivity.toActivityQBCLsBlActivity(QBCKaichufangActivity.this, QBCLsBlActivity.class, finalPatientIdcardNo, finalPatientName);
                    } else if (postion == 1) {
                    }
                }
            });
        } else if (pagetType == 3) {
            if (postion == 0) {
                title_view.getRightViewGroup().setVisibility(View.VISIBLE);
                title_view.getRightTv().setVisibility(View.VISIBLE);
                title_view.getRightTv().setText("历史病历");
            } else if (postion == 1) {
                title_view.getRightViewGroup().setVisibility(View.VISIBLE);
                title_view.getRightTv().setVisibility(View.VISIBLE);
                title_view.getRightTv().setText("历史用药");
            }
            title_view.getRightTv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (postion == 0) {
                        QBCLsBlActivity.toActivityQBCLsBlActivity(QBCKaichufangActivity.this, QBCLsBlActivity.class, finalPatientIdcardNo, finalPatientName);
                    } else if (postion == 1) {
                        QBCKaichufang_Zhongyao_Lishi_Activity.toActivitywithid(QBCKaichufangActivity.this, QBCKaichufang_Zhongyao_Lishi_Activity.class, wz_id);
                    }
                }
            });

        } else if (pagetType == 4) {

            if (postion == 0) {
                title_view.getRightViewGroup().setVisibility(View.VISIBLE);
                title_view.getRightTv().setVisibility(View.VISIBLE);
                title_view.getRightTv().setText("历史病历");
            } else if (postion == 1) {
                title_view.getRightViewGroup().setVisibility(View.GONE);
                title_view.getRightTv().setVisibility(View.GONE);
                title_view.getRightTv().setText("历史用药");
            }
            title_view.getRightTv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (postion == 0) {
                        QBCLsBlActivity.toActivityQBCLsBlActivity(QBCKaichufangActivity.this, QBCLsBlActivity.class, finalPatientIdcardNo, finalPatientName);
                    } else if (postion == 1) {
                    }
                }
            });
        }
        // Collaboration mode again hides the right-hand button whatever the type, so this check
        // must stay after the per-type branches.
        if (isxiezuo()) {
            title_view.getRightViewGroup().setVisibility(View.GONE);
            title_view.getRightTv().setVisibility(View.GONE);
        }
    }

    /**
     * Launches a new prescription. With no yizhuId or JSON extras, initData goes straight to
     * getPatientInfo.
     */
    public static void toActivitywithdata(@NonNull Context context, String dialogid, QBCGetdialogueBean
            mQBCGetdialogueBean, int curpagetType) {
        Intent intent = new Intent(context, QBCKaichufangActivity.class);
        intent.putExtra("dialogid", dialogid);
        intent.putExtra("jiuzheninfo", mQBCGetdialogueBean);
        intent.putExtra("pagetType", curpagetType);
        context.startActivity(intent);
    }

    /**
     * Opens the page for a jiwangyongyao flow. It sets the global double-channel type to "2"
     * before starting, which keeps setcontent from using the double-channel titles; the global
     * keeps that value after this page closes.
     */
    public static void toActivitywithdatajiwangyongyao(@NonNull Context context, String dialogid, QBCGetdialogueBean
            mQBCGetdialogueBean, int curpagetType, String jiwangyongyao) {
        Intent intent = new Intent(context, QBCKaichufangActivity.class);
        intent.putExtra("dialogid", dialogid);
        intent.putExtra("jiuzheninfo", mQBCGetdialogueBean);
        intent.putExtra("pagetType", curpagetType);
        intent.putExtra("jiwangyongyao", jiwangyongyao);
        QBCAppConfig.QBC_Shuangtongdao_Type = "2";
        context.startActivity(intent);
    }

    /**
     * Opens the page to edit a prescription passed as JSON text. That text sets cfdataGetBean and
     * makes isbianji() true.
     */
    public static void toActivitywithdata(@NonNull Context context, String dialogid, QBCGetdialogueBean
            mQBCGetdialogueBean, int curpagetType, String curcfdataGetBean) {
        Intent intent = new Intent(context, QBCKaichufangActivity.class);
        intent.putExtra("dialogid", dialogid);
        intent.putExtra("jiuzheninfo", mQBCGetdialogueBean);
        intent.putExtra("pagetType", curpagetType);
        intent.putExtra("curcfdataGetBean", curcfdataGetBean);
        context.startActivity(intent);
    }

    /**
     * Opens an existing order for reloading. A blank yizhuId is replaced by the sentinel
     * "isxufang", so isxufang() is true and initData calls getData with that value.
     */
    public static void toActivitywithdata(@NonNull Context context, String dialogid, QBCGetdialogueBean
            mQBCGetdialogueBean, int curpagetType, String yizhuId, String zhenyizhuId, String continueApplyRecId, String applicationIdCardNo) {
        Intent intent = new Intent(context, QBCKaichufangActivity.class);
        intent.putExtra("dialogid", dialogid);
        intent.putExtra("jiuzheninfo", mQBCGetdialogueBean);
        intent.putExtra("pagetType", curpagetType);
        intent.putExtra("yizhuId", StringUtils.isBlank(yizhuId) ? "isxufang" : yizhuId);
        intent.putExtra("zhenyizhuId", zhenyizhuId);
        intent.putExtra("continueApplyRecId", continueApplyRecId);
        intent.putExtra("applicationIdCardNo", applicationIdCardNo);
        context.startActivity(intent);
    }

    /**
     * Opens the page in collaboration mode. The non-blank diagnosisId turns on isxiezuo(), and
     * xiezuoinfo decides whether the view-prescription entry is shown.
     */
    public static void toActivitywithdatadiagnosisId(@NonNull Context context, String dialogid, QBCGetdialogueBean
            mQBCGetdialogueBean, int curpagetType, String diagnosisId, QBCcoopDiagnosisRecgetBean xiezuoinfo) {
        Intent intent = new Intent(context, QBCKaichufangActivity.class);
        intent.putExtra("dialogid", dialogid);
        intent.putExtra("jiuzheninfo", mQBCGetdialogueBean);
        intent.putExtra("pagetType", curpagetType);
        intent.putExtra("diagnosisId", diagnosisId);
        intent.putExtra("xiezuoinfo", xiezuoinfo);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Replaces the global Rp list with a new empty list when the page closes, so it no longer
        // holds entries from this page.
        QBCAppConfig.chufangRpList = new ArrayList<>();
    }
}
