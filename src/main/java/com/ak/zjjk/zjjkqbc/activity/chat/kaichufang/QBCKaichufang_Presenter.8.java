package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;
import android.content.Context;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCGetdialogueBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;
import com.alibaba.fastjson.JSONObject;
import com.github.lazylibrary.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QBCKaichufang_Presenter {

    public Context mContext = null;

    /**
     * Builds a new-prescription request from the consult, the filled-in record and the drug lists,
     * then sends it. mContext must be set first. itemdata, continueFlag and mQBCGetdialogueBean
     * must be non-null, because each is dereferenced further down without a check.
     */
    public void engineasyncengine(String continueFlag, String continueRecipeId , String continueSourceId , String continueApplyRecId , String applicationIdCardNo ,
                                  String diagnosisType, List<QBCCollectedaddBody> mQBCCollectedaddBodys, String[] remark, List<QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean> itemdata, String recipeClass,
                                  SubscriberNetWork<Object> subscriberNetWork, QBCGetdialogueBean mQBCGetdialogueBean, List<QBCTianxiebingliBean> mQBCTianxiebingliBeanList, List<QBCDictlistBean.ListBean> fuzhuzhenduan){
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCNewPrescriptionaddBody mNewaddBody = new QBCNewPrescriptionaddBody();

        // A blank or null staff number is sent as "".
        if(StringUtils.isBlank(QBCUserInfoBean.getQBCUserInfoBean(mContext).getHisStaffNo())){
            mNewaddBody.setVisitDoctorHisNo("");
        }else{
            mNewaddBody.setVisitDoctorHisNo(QBCUserInfoBean.getQBCUserInfoBean(mContext).getHisStaffNo());
        }
        // Overwrites each item's frequency name with its frequency code, changing the caller's
        // list. This runs even when mQBCCollectedaddBodys supplies the drugs.
        for (int i=0;i<itemdata.size();i++){
            itemdata.get(i).setFrequencyName(itemdata.get(i).getFrequency());
        }

        mNewaddBody.continueFlag = continueFlag;
        mNewaddBody.continueRecipeId = continueRecipeId;
        mNewaddBody.continueSourceId = continueSourceId;
        mNewaddBody.continueApplyRecId = continueApplyRecId;
        mNewaddBody.applicationIdCardNo = applicationIdCardNo;
        mNewaddBody.tenantId = QBCUserInfoBean.getQBCUserInfoBean(mContext).getTenantId();
        mNewaddBody.prescriptionInfoNewReqs = new ArrayList<>();
        mNewaddBody.prescriptionInfoNewReqs.clear();

        mNewaddBody.setRecipeClass(recipeClass);

        mNewaddBody.doctorTitle = QBCUserInfoBean.getQBCUserInfoBean(mContext).getTitleName();
        mNewaddBody.doctorName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getRealName();
        mNewaddBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        mNewaddBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        mNewaddBody.orgName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgName();
        mNewaddBody.deptName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptName();
        mNewaddBody.deptCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptCode();

        mNewaddBody.sourceType = QBCAppConfig.QBC_Kaifang_sourceType;

        if(mQBCGetdialogueBean != null){
            mNewaddBody.consultId = mQBCGetdialogueBean.getId();
            mNewaddBody.applicantUid = mQBCGetdialogueBean.getApplyUid();

            mNewaddBody.patientPhone = mQBCGetdialogueBean.getPatientPhone();
            mNewaddBody.patientUid = mQBCGetdialogueBean.getPatientId();
            mNewaddBody.patientName = mQBCGetdialogueBean.getPatientName();
            mNewaddBody.patientGender = mQBCGetdialogueBean.getPatientGender();
            mNewaddBody.patientAge = mQBCGetdialogueBean.getPatientAge();
            mNewaddBody.patientIdCardNo = mQBCGetdialogueBean.getPatientIdCardNo();

        }

        if(mQBCTianxiebingliBeanList != null){

            // The first record entry always supplies the ICD code, taken from its template type,
            // and the ICD name. Later entries are routed by template type. Unlisted types are
            // dropped, and a repeated type keeps the last content. The title checks run on every
            // entry, including the first, so title must be non-null.
            for(int i=0;i<mQBCTianxiebingliBeanList.size();i++){
                if(i == 0){
                    mNewaddBody.icdCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.icdName = mQBCTianxiebingliBeanList.get(i).content;
                }else{
                    if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("1")){
                        mNewaddBody.mainDescribe = mQBCTianxiebingliBeanList.get(i).content;
                    }else if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("2")){
                        mNewaddBody.nowIllRecord = mQBCTianxiebingliBeanList.get(i).content;
                    }else if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("4")){
                        mNewaddBody.allergyHistory = mQBCTianxiebingliBeanList.get(i).content;
                    }else if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("10")){
                        mNewaddBody.lifeSignsExam = mQBCTianxiebingliBeanList.get(i).content;
                    }else if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("11")){
                        mNewaddBody.healthChecks = mQBCTianxiebingliBeanList.get(i).content;
                    }else if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("12")){
                        mNewaddBody.healthCure = mQBCTianxiebingliBeanList.get(i).content;
                    }else if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("3")){
                        mNewaddBody.pastIllRecord = mQBCTianxiebingliBeanList.get(i).content;
                    }

                }
                if(mQBCTianxiebingliBeanList.get(i).title.equals("中医诊断")){
                    mNewaddBody.chiDiagnosisCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.chiDiagnosisName = mQBCTianxiebingliBeanList.get(i).content;
                }
                if(mQBCTianxiebingliBeanList.get(i).title.equals("证型")){
                    mNewaddBody.chiDiagnoseCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.chiDiagnoseName = mQBCTianxiebingliBeanList.get(i).content;
                }
                if(QBCAppConfig.is_shengzhongyi_zuhu){
                    if(mQBCTianxiebingliBeanList.get(i).title.equals("诊断状态")){
                        // This applies only for this tenant, and the matching entry must carry a
                        // non-null extend.
                        mNewaddBody.diagStatus = mQBCTianxiebingliBeanList.get(i).extend.getIcd10Code();
                    }
                }
            }
        }

        // A non-null list gives one prescription entry per element and ignores itemdata, so an
        // empty list gives no entries at all. Only a null list falls back to a single entry built
        // from itemdata.
        if(mQBCCollectedaddBodys != null){
            for (int i=0;i<mQBCCollectedaddBodys.size();i++){
                QBCCollectedaddBody curQBCCollectedaddBody = mQBCCollectedaddBodys.get(i);

                QBCNewPrescriptionaddBody.PrescriptionInfoNewReqsBean mQBCPrescriptionaddBody = new QBCNewPrescriptionaddBody.PrescriptionInfoNewReqsBean();
                mQBCPrescriptionaddBody.continueFlag = continueFlag;
                // recipeType is "1" when kaifangisyuannei() holds and "2" otherwise. The fallback
                // branch repeats this rule, so both must stay in step.
                if(QBCAppConfig.kaifangisyuannei()){
                    mQBCPrescriptionaddBody.recipeType = "1";
                }else{
                    mQBCPrescriptionaddBody.recipeType = "2";
                }
                mQBCPrescriptionaddBody.continueRecipeId = continueRecipeId;
                mQBCPrescriptionaddBody.continueSourceId = continueSourceId;
                mQBCPrescriptionaddBody.continueApplyRecId = continueApplyRecId;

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

                // For this tenant a blank making-way code defaults to "1" and a blank making-way
                // name becomes "".
                if(QBCAppConfig.is_shirenmin_zuhu){
                    if(StringUtils.isBlank(curQBCCollectedaddBody.tcmMakingWayCode)){
                        mQBCPrescriptionaddBody.tcmMakingWayCode = "1";
                    }
                    if(StringUtils.isBlank(curQBCCollectedaddBody.tcmMakingWayName)){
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

                //中药工艺方法
                mQBCPrescriptionaddBody.tcmDrugAmountWeight = curQBCCollectedaddBody.tcmDrugAmountWeight;
                mQBCPrescriptionaddBody.tcmProcessModeCode = curQBCCollectedaddBody.tcmProcessModeCode;
                mQBCPrescriptionaddBody.tcmProcessModeName = curQBCCollectedaddBody.tcmProcessModeName;
                mQBCPrescriptionaddBody.tcmMakingFireCode = curQBCCollectedaddBody.tcmMakingFireCode;
                mQBCPrescriptionaddBody.tcmMakingFireName = curQBCCollectedaddBody.tcmMakingFireName;
                mQBCPrescriptionaddBody.tcmMakingPlanCode = curQBCCollectedaddBody.tcmMakingPlanCode;
                mQBCPrescriptionaddBody.tcmMakingPlanName = curQBCCollectedaddBody.tcmMakingPlanName;

                mQBCPrescriptionaddBody.weight = curQBCCollectedaddBody.weight;

                mQBCPrescriptionaddBody.remark = curQBCCollectedaddBody.remark;
                // Replaces the remark array set above with this entry's own remark. The remark
                // parameter therefore only reaches the request in the null-list branch.
                mQBCPrescriptionaddBody.remarks = new String[]{curQBCCollectedaddBody.remark};

                mNewaddBody.prescriptionInfoNewReqs.add(mQBCPrescriptionaddBody);
            }
        }else{
            QBCNewPrescriptionaddBody.PrescriptionInfoNewReqsBean mQBCPrescriptionaddBody = new QBCNewPrescriptionaddBody.PrescriptionInfoNewReqsBean();
            mQBCPrescriptionaddBody.continueFlag = continueFlag;
            if(QBCAppConfig.kaifangisyuannei()){
                mQBCPrescriptionaddBody.recipeType = "1";
            }else{
                mQBCPrescriptionaddBody.recipeType = "2";
            }
            mQBCPrescriptionaddBody.continueRecipeId = continueRecipeId;
            mQBCPrescriptionaddBody.continueSourceId = continueSourceId;
            mQBCPrescriptionaddBody.continueApplyRecId = continueApplyRecId;

            mQBCPrescriptionaddBody.setPrescriptionRecipeDetailReqs(itemdata);
            mQBCPrescriptionaddBody.remarks = remark;

            mNewaddBody.prescriptionInfoNewReqs.add(mQBCPrescriptionaddBody);
        }

        // Converts the request into QBCRepiceaddBody by a Gson round trip. Only fields whose JSON
        // names match in both classes carry over, so renaming a field on either side silently
        // drops its value. The result is a new object graph, so the edits below do not touch
        // mNewaddBody or the caller's itemdata.
        QBCRepiceaddBody mQBCRepiceaddBody = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mNewaddBody),QBCRepiceaddBody.class);

        mQBCRepiceaddBody.setConsultNo(mQBCGetdialogueBean.getConsultNo());

        mQBCRepiceaddBody.consultServiceCode = mQBCGetdialogueBean.getServiceCode();

        mQBCRepiceaddBody.visitDoctorIdCardNo = QBCUserInfoBean.getQBCUserInfoBean(mContext).getCardNo();
        mQBCRepiceaddBody.visitDoctorName = mQBCRepiceaddBody.doctorName;
        mQBCRepiceaddBody.visitDoctorTitle = mQBCRepiceaddBody.doctorTitle;
        mQBCRepiceaddBody.visitDoctorUid = mQBCRepiceaddBody.doctorUid;
        mQBCRepiceaddBody.visitTime = mQBCRepiceaddBody.visitTime;
        mQBCRepiceaddBody.visitDoctorHisNo = mQBCRepiceaddBody.visitDoctorHisNo;

        mQBCRepiceaddBody.recipeSourceDetail = mQBCRepiceaddBody.sourceType;
        // Defaults to "1". A continueFlag of exactly "1" switches it to "2".
        mQBCRepiceaddBody.recipeSource = "1";
        if(continueFlag.equals("1")){
            mQBCRepiceaddBody.recipeSource = "2";
        }

        // Set on the request and on every entry below whenever the global bean exists, in which
        // case its getData() must be non-null.
        if(QBCAppConfig.appQBCGYSQBean != null){
            mQBCRepiceaddBody.originalPrescribeNo = QBCAppConfig.appQBCGYSQBean.getData().prescribeNo;
            mQBCRepiceaddBody.originalPrescribeGroupNo = QBCAppConfig.appQBCGYSQBean.getData().prescribeGroupNo;
        }

        mQBCRepiceaddBody.patientId = mQBCRepiceaddBody.patientUid;
        mQBCRepiceaddBody.applyUid = mQBCGetdialogueBean.getApplyUid();

        String extendJson = mQBCGetdialogueBean.getExtendJson();
        // Only applyGuid and applyIdCardNo are read from the extend JSON, each only when present.
        // A non-blank value that does not parse as a JSON object makes fastjson throw here.
        if(!StringUtils.isBlank(extendJson)){
            JSONObject mJSONObject = JSONObject.parseObject(extendJson);
            if(mJSONObject.containsKey("applyGuid")){
                mQBCRepiceaddBody.applyGuid = mJSONObject.getString("applyGuid");
            }
            if(mJSONObject.containsKey("applyIdCardNo")){
                mQBCRepiceaddBody.applyIdCardNo = mJSONObject.getString("applyIdCardNo");
            }
        }

        // recipeInfoDTOList becomes the same list object as prescriptionInfoNewReqs, not a copy.
        // The per-entry changes in the loop below therefore show under both names.
        mQBCRepiceaddBody.recipeInfoDTOList = mQBCRepiceaddBody.prescriptionInfoNewReqs;

        for(int i=0;i<mQBCRepiceaddBody.recipeInfoDTOList.size();i++){
            mQBCRepiceaddBody.recipeInfoDTOList.get(i).recipeDetailDTOLinkedList = mQBCRepiceaddBody.recipeInfoDTOList.get(i).prescriptionRecipeDetailReqs;
            mQBCRepiceaddBody.recipeInfoDTOList.get(i).recipeClass = mQBCRepiceaddBody.recipeClass;
            if(QBCAppConfig.appQBCGYSQBean != null){
                mQBCRepiceaddBody.recipeInfoDTOList.get(i).originalPrescribeNo = QBCAppConfig.appQBCGYSQBean.getData().prescribeNo;
                mQBCRepiceaddBody.recipeInfoDTOList.get(i).originalPrescribeGroupNo = QBCAppConfig.appQBCGYSQBean.getData().prescribeGroupNo;
            }
        }

        // A null or empty list leaves both auxiliary fields as they came from the round trip.
        // Otherwise names and codes are comma-joined in list order and the trailing comma is cut,
        // so codes X and Y give "X,Y". A null name or code is appended as "null".
        if(fuzhuzhenduan == null || fuzhuzhenduan.size() == 0){
        }else{
            mQBCRepiceaddBody.auxiliaryDiagnosisName = "";
            mQBCRepiceaddBody.auxiliaryDiagnosisCode = "";
            for (int i=0;i<fuzhuzhenduan.size();i++) {
                mQBCRepiceaddBody.auxiliaryDiagnosisName += (fuzhuzhenduan.get(i).getIcd10Name()+",");
                mQBCRepiceaddBody.auxiliaryDiagnosisCode += (fuzhuzhenduan.get(i).getIcd10Code()+",");
            }
            if(mQBCRepiceaddBody.auxiliaryDiagnosisName.endsWith(",")){
                mQBCRepiceaddBody.auxiliaryDiagnosisName = mQBCRepiceaddBody.auxiliaryDiagnosisName.substring(0,mQBCRepiceaddBody.auxiliaryDiagnosisName.length()-1);
            }
            if(mQBCRepiceaddBody.auxiliaryDiagnosisCode.endsWith(",")){
                mQBCRepiceaddBody.auxiliaryDiagnosisCode = mQBCRepiceaddBody.auxiliaryDiagnosisCode.substring(0,mQBCRepiceaddBody.auxiliaryDiagnosisCode.length()-1);
            }
        }

        // The request runs on the io scheduler and the subscriber is called on the Android main
        // thread. Nothing is sent until subscribe.
        Observable<QBCHttpResult<Object>> httpResultObservable =
                QBCHttpUtil.getApiServer().engineasyncengine(mQBCRepiceaddBody,headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //处方修改
    public void camodify(QBCcamodifyNewBody mdata, SubscriberNetWork<Object> subscriberNetWork){
        // Sends the given body unchanged with the token headers, using the same threading as
        // engineasyncengine.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCcamodifyNewBody mQBCalldrugBody = mdata;

        Observable<QBCHttpResult<Object>> httpResultObservable =
                QBCHttpUtil.getApiServer().camodify(mQBCalldrugBody,headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //处方自动检测
    public void autocheck(JSONObject curJSONObject, SubscriberNetWork<Object> subscriberNetWork){
        // Sends the JSON object as given with the token headers, and results arrive on the main
        // thread.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        JSONObject mJSONObject = curJSONObject;

        Observable<QBCHttpResult<Object>> httpResultObservable =
                QBCHttpUtil.getApiServer().autocheck(mJSONObject,headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 诊断更新
     */
    public void cadiagnosismodify(QBCcadiagnosismodifyBody mdata, SubscriberNetWork<Object> subscriberNetWork){
        // Sends the given body unchanged with the token headers, and results arrive on the main
        // thread.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCcadiagnosismodifyBody mQBCalldrugBody = mdata;

        Observable<QBCHttpResult<Object>> httpResultObservable =
                QBCHttpUtil.getApiServer().cadiagnosismodify(mQBCalldrugBody,headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

}
