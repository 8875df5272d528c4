package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCGetdialogueBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_yaopinxiangqing.QBCqueryPhysicBody;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFuncwithKucun;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;
import com.github.lazylibrary.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for prescription and template requests. Each method builds a body, sends it through
 * the shared API server, and delivers the result to the given subscriber. mContext must be
 * assigned before any method is called.
 */
public class QBCKaichufang_Presenter {

    public Context mContext;

    /**
     * 删除模板
     * @param id
     * @param subscriberNetWork
     */
    public void templatedelete(String id, SubscriberNetWork<Object> subscriberNetWork) {
        // Header map with the login token taken from mContext. Every method needs mContext set
        // first, and the later methods also read the stored user info from it.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCCollectedaddBody mQBCCollectedaddBody = new QBCCollectedaddBody();

        // Deletion reuses the template body type with only id filled in.
        mQBCCollectedaddBody.id = id;

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer()
                .templatedelete(mQBCCollectedaddBody, headmap);

        // The result mapper runs on the io thread, where the request is made and unsubscribed.
        // subscriberNetWork receives results on the main thread, so it may touch views. Items it
        // cannot keep up with are dropped rather than buffered.
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }





    /**
     * 处方模板
     *
     * @param curQBCCollectedaddBody
     * @param itemdata
     * @param recipeMasterTemplateName
     * @param recipeClass
     * @param subscriberNetWork
     */
    public void collectedadd(QBCCollectedaddBody curQBCCollectedaddBody
            , List<QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean> itemdata
            , String recipeMasterTemplateName, String recipeClass, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCCollectedaddBody mQBCCollectedaddBody;
        // A body passed in is modified in place, not copied. The caller's object keeps the detail
        // list, doctor, org, class, name and recipeType written below.
        if (curQBCCollectedaddBody != null) {
            mQBCCollectedaddBody = curQBCCollectedaddBody;
        } else {
            mQBCCollectedaddBody = new QBCCollectedaddBody();
        }
        // Any detail list already on a passed body is replaced by itemdata.
        mQBCCollectedaddBody.setPrescriptionRecipeDetailReqs(itemdata);
        mQBCCollectedaddBody.doctorName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getRealName();
        mQBCCollectedaddBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        mQBCCollectedaddBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        mQBCCollectedaddBody.orgName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgName();
        mQBCCollectedaddBody.setRecipeClass(recipeClass);
        mQBCCollectedaddBody.setRecipeMasterTemplateName(recipeMasterTemplateName);
        if (QBCAppConfig.kaifangisyuannei()){
            //是院内模板就是院内处方
            mQBCCollectedaddBody.recipeType = "1";
        }else {
            //不是院内模板就是院外处方
            mQBCCollectedaddBody.recipeType = "2";
        }

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer()
                .collectedadd(mQBCCollectedaddBody, headmap);

        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 编辑处方模板
     *
     * @param curQBCCollectedaddBody
     * @param itemdata
     * @param recipeMasterTemplateName
     * @param recipeClass
     * @param id
     * @param subscriberNetWork
     */
    public void collectedmodify(QBCCollectedaddBody curQBCCollectedaddBody
            , List<QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean> itemdata
            , String recipeMasterTemplateName, String recipeClass,
                                String id, SubscriberNetWork<Object> subscriberNetWork
                                ) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCCollectedaddBody mQBCCollectedaddBody;
        if (curQBCCollectedaddBody != null) {
            // As in collectedadd, a passed body is changed in place. Here its id is also
            // overwritten with the id argument.
            mQBCCollectedaddBody = curQBCCollectedaddBody;
        } else {
            mQBCCollectedaddBody = new QBCCollectedaddBody();
        }
        // The id identifies which template to modify. collectedadd never sets it, so any id
        // already on a body passed there is sent unchanged.
        mQBCCollectedaddBody.id=id;
        mQBCCollectedaddBody.setPrescriptionRecipeDetailReqs(itemdata);
        mQBCCollectedaddBody.doctorName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getRealName();
        mQBCCollectedaddBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        mQBCCollectedaddBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        mQBCCollectedaddBody.orgName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgName();
        mQBCCollectedaddBody.setRecipeClass(recipeClass);
        mQBCCollectedaddBody.setRecipeMasterTemplateName(recipeMasterTemplateName);
        if (QBCAppConfig.kaifangisyuannei()){
            //是院内模板就是院内处方
            mQBCCollectedaddBody.recipeType = "1";
        }else {
            //不是院内模板就是院外处方
            mQBCCollectedaddBody.recipeType = "2";
        }

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer()
                .collectedmodify(mQBCCollectedaddBody, headmap);

        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 查询药品
     *
     * @param mQBCqueryPhysicBody
     * @param subscriberNetWork
     */
    public void queryPhysic(QBCqueryPhysicBody mQBCqueryPhysicBody, SubscriberNetWork<Object> subscriberNetWork) {
        // The query body is sent exactly as the caller built it. No user info is added here.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer()
                .queryPhysic(mQBCqueryPhysicBody, headmap);

        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 查询药品库存
     *
     * @param mQBCphysicinventoryBody
     * @param subscriberNetWork
     */
    public void physicinventory(QBCphysicinventoryBody mQBCphysicinventoryBody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer()
                .physicinventory(mQBCphysicinventoryBody, headmap);

        // This is the only call that maps through QBCHttpResultStrFuncwithKucun rather than
        // QBCHttpResultStrFunc. Inventory results therefore take a different unwrapping path from
        // the price calls.
        httpResultObservable.map(new QBCHttpResultStrFuncwithKucun<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 查询药品价格
     *
     * @param mQBCphysicpriceBody
     * @param subscriberNetWork
     */
    public void physicprice(QBCphysicpriceBody mQBCphysicpriceBody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer()
                .physicprice(mQBCphysicpriceBody, headmap);

        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 查询药品价格及库存
     *
     * @param mQBCphysicpriceBody
     * @param subscriberNetWork
     */
    public void physicpriceinventory(QBCphysicpriceBody mQBCphysicpriceBody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer()
                .physicpriceinventory(mQBCphysicpriceBody, headmap);

        // Although this combines price and inventory, it uses the plain result mapper, like
        // physicprice.
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 新增处方-西中协
     *
     * @param continueFlag
     * @param continueRecipeId
     * @param diagnosisType
     * @param mQBCCollectedaddBodys
     * @param remark
     * @param itemdata
     * @param recipeClass
     * @param subscriberNetWork
     * @param mQBCGetdialogueBean
     * @param mQBCTianxiebingliBeanList
     * @param diagnosisId
     */
    public void prescriptionadd_xz(String continueFlag, String continueRecipeId, String diagnosisType
            , List<QBCCollectedaddBody> mQBCCollectedaddBodys, String[] remark,
                                   List<QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean> itemdata
            , String recipeClass, SubscriberNetWork<Object> subscriberNetWork
            , QBCGetdialogueBean mQBCGetdialogueBean
            , List<QBCTianxiebingliBean> mQBCTianxiebingliBeanList, String diagnosisId) {
        // Builds a single new-prescription request. It holds doctor and org data from the stored
        // user info, optional consult and patient data, medical-record fields and one or more
        // prescriptions.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCNewPrescriptionaddBody mNewaddBody = new QBCNewPrescriptionaddBody();

        // The diagnosis id is sent as coopDiagnosisId even when null.
        mNewaddBody.coopDiagnosisId = diagnosisId;
        mNewaddBody.prescriptionInfoNewReqs = new ArrayList<>();
        mNewaddBody.prescriptionInfoNewReqs.clear();
        mNewaddBody.setRecipeClass(recipeClass);
        // Title, dept name and dept code are sent only in this request, not in the template
        // requests.
        mNewaddBody.doctorTitle = QBCUserInfoBean.getQBCUserInfoBean(mContext).getTitleName();
        mNewaddBody.doctorName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getRealName();
        mNewaddBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        mNewaddBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        mNewaddBody.orgName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgName();
        mNewaddBody.deptName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptName();
        mNewaddBody.deptCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptCode();
        // The source type is fixed by app configuration, not by the caller.
        mNewaddBody.sourceType = QBCAppConfig.QBC_Kaifang_sourceType;

        //医生对话信息
        if (mQBCGetdialogueBean != null) {
            mNewaddBody.consultId = mQBCGetdialogueBean.getId();
            mNewaddBody.applicantUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
            mNewaddBody.patientPhone = mQBCGetdialogueBean.getPatientPhone();
            mNewaddBody.patientUid = mQBCGetdialogueBean.getPatientId();
            mNewaddBody.patientName = mQBCGetdialogueBean.getPatientName();
            mNewaddBody.patientGender = mQBCGetdialogueBean.getPatientGender();
            mNewaddBody.patientAge = mQBCGetdialogueBean.getPatientAge();
            mNewaddBody.patientIdCardNo = mQBCGetdialogueBean.getPatientIdCardNo();
        }

        //填写病历信息
        if (mQBCTianxiebingliBeanList != null) {
            // Only the entry at index 0 is treated as the primary diagnosis: its templateType
            // becomes icdCode and its content becomes icdName, and it skips the type matching
            // below. Reordering the list changes which entry fills the ICD fields.
            for (int i = 0; i < mQBCTianxiebingliBeanList.size(); i++) {
                if (i == 0) {
                    mNewaddBody.icdCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.icdName = mQBCTianxiebingliBeanList.get(i).content;
                } else {
                    //k=1为主症，2为现病史，4为过敏史，10为生命体征，11为体格检查，12为健康建议,3为过往史
                    if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("1")){
                        mNewaddBody.mainDescribe = mQBCTianxiebingliBeanList.get(i).content;
                    }else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("2")){
                        mNewaddBody.nowIllRecord = mQBCTianxiebingliBeanList.get(i).content;
                    }else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("4") ){
                        mNewaddBody.allergyHistory = mQBCTianxiebingliBeanList.get(i).content;
                    }else if ( mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("10")){
                        mNewaddBody.lifeSignsExam = mQBCTianxiebingliBeanList.get(i).content;
                    }else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("11")){
                        mNewaddBody.healthChecks = mQBCTianxiebingliBeanList.get(i).content;
                    }else if ( mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("12")){
                        mNewaddBody.healthCure = mQBCTianxiebingliBeanList.get(i).content;
                    }else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("3")){
                        mNewaddBody.pastIllRecord = mQBCTianxiebingliBeanList.get(i).content;
                    }
                }
                // The title checks run for every entry, including index 0, so the first entry can
                // fill both the ICD fields and the Chinese-medicine diagnosis fields. A null title
                // throws.
                if (mQBCTianxiebingliBeanList.get(i).title.equals("中医诊断")) {
                    mNewaddBody.chiDiagnosisCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.chiDiagnosisName = mQBCTianxiebingliBeanList.get(i).content;
                }
                if (mQBCTianxiebingliBeanList.get(i).title.equals("证型")) {
                    mNewaddBody.chiDiagnoseCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.chiDiagnoseName = mQBCTianxiebingliBeanList.get(i).content;
                }
                if (QBCAppConfig.is_shengzhongyi_zuhu){
                    if (mQBCTianxiebingliBeanList.get(i).title.equals("诊断状态")) {
                        //此字段在 生中 传ICD10编码
                        mNewaddBody.diagStatus = mQBCTianxiebingliBeanList.get(i).extend.getIcd10Code();
                    }
                }

            }
        }

        //处方信息
        if (mQBCCollectedaddBodys != null) {
            // Each template body becomes one prescription entry, copying its detail list and tcm
            // fields. A non-null but empty list sends no prescriptions at all. In this branch the
            // itemdata argument is not read.
            for (int i = 0; i < mQBCCollectedaddBodys.size(); i++) {
                QBCCollectedaddBody curQBCCollectedaddBody = mQBCCollectedaddBodys.get(i);
                QBCNewPrescriptionaddBody.PrescriptionInfoNewReqsBean mQBCPrescriptionaddBody = new QBCNewPrescriptionaddBody.PrescriptionInfoNewReqsBean();

                mQBCPrescriptionaddBody.continueFlag = continueFlag;
                mQBCPrescriptionaddBody.continueRecipeId = continueRecipeId;
                mQBCPrescriptionaddBody.setPrescriptionRecipeDetailReqs(curQBCCollectedaddBody.getPrescriptionRecipeDetailReqs());
                mQBCPrescriptionaddBody.remarks = remark;
                mQBCPrescriptionaddBody.tcmDosageCode = curQBCCollectedaddBody.tcmDosageCode;
                mQBCPrescriptionaddBody.tcmDosageFormCode = curQBCCollectedaddBody.tcmDosageFormCode;
                mQBCPrescriptionaddBody.tcmDosageFormName = curQBCCollectedaddBody.tcmDosageFormName;
                mQBCPrescriptionaddBody.tcmDosageName = curQBCCollectedaddBody.tcmDosageName;
                mQBCPrescriptionaddBody.tcmFrequencyCode = curQBCCollectedaddBody.tcmFrequencyCode;
                mQBCPrescriptionaddBody.tcmFrequencyName = curQBCCollectedaddBody.tcmFrequencyName;
                mQBCPrescriptionaddBody.tcmMakingDurationCode = curQBCCollectedaddBody.tcmMakingDurationCode;
                mQBCPrescriptionaddBody.tcmMakingDurationName = curQBCCollectedaddBody.tcmMakingDurationName;
                mQBCPrescriptionaddBody.tcmMakingFireCode = curQBCCollectedaddBody.tcmMakingFireCode;
                mQBCPrescriptionaddBody.tcmMakingFireName = curQBCCollectedaddBody.tcmMakingFireName;
                mQBCPrescriptionaddBody.tcmMakingQuantity = curQBCCollectedaddBody.tcmMakingQuantity;
                mQBCPrescriptionaddBody.tcmMakingSoakCode = curQBCCollectedaddBody.tcmMakingSoakCode;
                mQBCPrescriptionaddBody.tcmMakingSoakName = curQBCCollectedaddBody.tcmMakingSoakName;
                mQBCPrescriptionaddBody.tcmMakingWayCode = curQBCCollectedaddBody.tcmMakingWayCode;
                mQBCPrescriptionaddBody.tcmMakingWayName = curQBCCollectedaddBody.tcmMakingWayName;

                if (QBCAppConfig.is_shirenmin_zuhu) {
                    //煎法信息为空时默认传煎法编码：1，煎法名称传空串
                    if (StringUtils.isBlank(curQBCCollectedaddBody.tcmMakingWayCode)) {
                        mQBCPrescriptionaddBody.tcmMakingWayCode = "1";
                    }
                    if (StringUtils.isBlank(curQBCCollectedaddBody.tcmMakingWayName)) {
                        mQBCPrescriptionaddBody.tcmMakingWayName = "";
                    }
                }
                mQBCPrescriptionaddBody.tcmMedicineUsage = curQBCCollectedaddBody.tcmMedicineUsage;
                mQBCPrescriptionaddBody.tcmPresTypeCode = curQBCCollectedaddBody.tcmPresTypeCode;
                mQBCPrescriptionaddBody.tcmPresTypeName = curQBCCollectedaddBody.tcmPresTypeName;
                mQBCPrescriptionaddBody.tcmUsageQuantity = curQBCCollectedaddBody.tcmUsageQuantity;
                mQBCPrescriptionaddBody.tcmUsageQuantityName = curQBCCollectedaddBody.tcmUsageQuantityName;
                mQBCPrescriptionaddBody.tcmUsageTimesCode = curQBCCollectedaddBody.tcmUsageTimesCode;
                mQBCPrescriptionaddBody.tcmUsageTimesName = curQBCCollectedaddBody.tcmUsageTimesName;
                mQBCPrescriptionaddBody.tcmUsageWayCode = curQBCCollectedaddBody.tcmUsageWayCode;
                mQBCPrescriptionaddBody.tcmUsageWayName = curQBCCollectedaddBody.tcmUsageWayName;
                mQBCPrescriptionaddBody.tcmDosageWeight = curQBCCollectedaddBody.tcmDosageWeight;
                mQBCPrescriptionaddBody.tcmDrugAmountWeight = curQBCCollectedaddBody.tcmDrugAmountWeight;
                mQBCPrescriptionaddBody.tcmProcessModeCode = curQBCCollectedaddBody.tcmProcessModeCode;
                mQBCPrescriptionaddBody.tcmProcessModeName = curQBCCollectedaddBody.tcmProcessModeName;
                mQBCPrescriptionaddBody.tcmMakingFireCode = curQBCCollectedaddBody.tcmMakingFireCode;
                mQBCPrescriptionaddBody.tcmMakingFireName = curQBCCollectedaddBody.tcmMakingFireName;
                mQBCPrescriptionaddBody.tcmMakingPlanCode = curQBCCollectedaddBody.tcmMakingPlanCode;
                mQBCPrescriptionaddBody.tcmMakingPlanName = curQBCCollectedaddBody.tcmMakingPlanName;
                mQBCPrescriptionaddBody.weight = curQBCCollectedaddBody.weight;
                mQBCPrescriptionaddBody.remark = curQBCCollectedaddBody.remark;

                // Each sent prescription gets remarks as a one-element array holding its own
                // body's remark. This replaces the array assigned from the remark argument earlier
                // in the same loop pass.
                mQBCPrescriptionaddBody.remarks = new String[]{curQBCCollectedaddBody.remark};


                //加入处方列表
                mNewaddBody.prescriptionInfoNewReqs.add(mQBCPrescriptionaddBody);
            }
        } else {
            // When no body list is given, exactly one prescription is built from itemdata and the
            // remark argument, with no tcm fields set.
            QBCNewPrescriptionaddBody.PrescriptionInfoNewReqsBean mQBCPrescriptionaddBody = new QBCNewPrescriptionaddBody.PrescriptionInfoNewReqsBean();

            mQBCPrescriptionaddBody.continueFlag = continueFlag;
            mQBCPrescriptionaddBody.continueRecipeId = continueRecipeId;
            mQBCPrescriptionaddBody.setPrescriptionRecipeDetailReqs(itemdata);
            mQBCPrescriptionaddBody.remarks = remark;

            //加入处方列表
            mNewaddBody.prescriptionInfoNewReqs.add(mQBCPrescriptionaddBody);
        }


        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer()
                .prescriptionadd_xz(mNewaddBody, headmap);

        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
}
