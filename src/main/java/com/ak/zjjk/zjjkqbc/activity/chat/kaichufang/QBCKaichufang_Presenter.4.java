package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;
import android.content.Context;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCGetdialogueBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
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

/**
 * Builds a prescription request from a chat consultation and submits it for pre-review. mContext
 * must be set before any call, because every user-info lookup and the token map read it.
 */
public class QBCKaichufang_Presenter {
    public Context mContext;

    /**
     * 处方预审
     */
    public void prereviewdo(QBCCancel_listBean mantebing_content, String continueFlag, String continueRecipeId, String continueSourceId, String continueApplyRecId, String applicationIdCardNo, String diagnosisType,
                            List<QBCCollectedaddBody> mQBCCollectedaddBodys, String[] remark, List<QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean> itemdata, String recipeClass, SubscriberNetWork<Object> subscriberNetWork, QBCGetdialogueBean mQBCGetdialogueBean, List<QBCTianxiebingliBean> mQBCTianxiebingliBeanList, String helijson, List<QBCDictlistBean.ListBean> fuzhuzhenduan) {
        // Token parameter map that goes with the pre-review call at the end.
        Map<String, Object> map = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCNewPrescriptionaddBody mNewaddBody = new QBCNewPrescriptionaddBody();
        // A blank or missing HIS staff number is sent as "" rather than null.
        if (StringUtils.isBlank(QBCUserInfoBean.getQBCUserInfoBean(mContext).getHisStaffNo())) {
            mNewaddBody.setVisitDoctorHisNo("");
        } else {
            mNewaddBody.setVisitDoctorHisNo(QBCUserInfoBean.getQBCUserInfoBean(mContext).getHisStaffNo());
        }
        // This mutates the caller's beans in place. itemdata must be non-null even when herbal
        // bodies are passed, because this loop always runs.
        for (int i = 0; i < itemdata.size(); i++) {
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
        //--患者信息--开始-----------------
        if (mQBCGetdialogueBean != null) {
            mNewaddBody.consultId = mQBCGetdialogueBean.getId();
            mNewaddBody.applicantUid = mQBCGetdialogueBean.getApplyUid();
            mNewaddBody.patientPhone = mQBCGetdialogueBean.getPatientPhone();
            mNewaddBody.patientUid = mQBCGetdialogueBean.getPatientId();
            mNewaddBody.patientName = mQBCGetdialogueBean.getPatientName();
            mNewaddBody.patientGender = mQBCGetdialogueBean.getPatientGender();
            mNewaddBody.patientAge = mQBCGetdialogueBean.getPatientAge();
            mNewaddBody.patientIdCardNo = mQBCGetdialogueBean.getPatientIdCardNo();
        }
        //--患者信息--结束-----------------
        if (mQBCTianxiebingliBeanList != null) {
            for (int i = 0; i < mQBCTianxiebingliBeanList.size(); i++) {
                // The first case-record entry is always taken as the main diagnosis, whatever its
                // template type. Its type becomes icdCode and its content becomes icdName. Type
                // matching only applies from index 1 on. When two later entries share a type, the
                // last one wins.
                if (i == 0) {
                    mNewaddBody.icdCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.icdName = mQBCTianxiebingliBeanList.get(i).content;
                } else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("1")) {
                    mNewaddBody.mainDescribe = mQBCTianxiebingliBeanList.get(i).content;
                } else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("2")) {
                    mNewaddBody.nowIllRecord = mQBCTianxiebingliBeanList.get(i).content;
                } else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("4")) {
                    mNewaddBody.allergyHistory = mQBCTianxiebingliBeanList.get(i).content;
                } else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("10")) {
                    mNewaddBody.lifeSignsExam = mQBCTianxiebingliBeanList.get(i).content;
                } else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("11")) {
                    mNewaddBody.healthChecks = mQBCTianxiebingliBeanList.get(i).content;
                } else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("12")) {
                    mNewaddBody.healthCure = mQBCTianxiebingliBeanList.get(i).content;
                } else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("3")) {
                    mNewaddBody.pastIllRecord = mQBCTianxiebingliBeanList.get(i).content;
                }
                // The title checks run for every entry, including index 0, independently of the
                // type branch above.
                if (mQBCTianxiebingliBeanList.get(i).title.equals("中医诊断")) {
                    mNewaddBody.chiDiagnosisCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.chiDiagnosisName = mQBCTianxiebingliBeanList.get(i).content;
                }
                if (mQBCTianxiebingliBeanList.get(i).title.equals("证型")) {
                    mNewaddBody.chiDiagnoseCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.chiDiagnoseName = mQBCTianxiebingliBeanList.get(i).content;
                }
                if (QBCAppConfig.is_shengzhongyi_zuhu) {
                    if (mQBCTianxiebingliBeanList.get(i).title.equals("诊断状态")) {
                        mNewaddBody.diagStatus = mQBCTianxiebingliBeanList.get(i).extend.getIcd10Code();
                    }
                }
            }
        }
        // Herbal path: each collected body becomes its own prescription. Otherwise a single
        // prescription is built from itemdata.
        if (mQBCCollectedaddBodys != null) {
            for (int i = 0; i < mQBCCollectedaddBodys.size(); i++) {
                QBCCollectedaddBody curQBCCollectedaddBody = mQBCCollectedaddBodys.get(i);//单个zhongyao
                QBCNewPrescriptionaddBody.PrescriptionInfoNewReqsBean mQBCPrescriptionaddBody = new QBCNewPrescriptionaddBody.PrescriptionInfoNewReqsBean();
                mQBCPrescriptionaddBody.continueFlag = continueFlag;
                // Recipe type "1" is used when kaifangisyuannei() is true, otherwise "2". The
                // single-prescription path applies the same rule.
                if (QBCAppConfig.kaifangisyuannei()) {
                    mQBCPrescriptionaddBody.recipeType = "1";
                } else {
                    mQBCPrescriptionaddBody.recipeType = "2";
                }
                mQBCPrescriptionaddBody.continueRecipeId = continueRecipeId;
                mQBCPrescriptionaddBody.continueSourceId = continueSourceId;
                mQBCPrescriptionaddBody.continueApplyRecId = continueApplyRecId;
                // This value is replaced further down by a one-element array holding the body's
                // own remark.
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
                // For this tenant, a blank decoction way code defaults to "1", and a blank or null
                // name is sent as "".
                if (QBCAppConfig.is_shirenmin_zuhu) {
                    if (StringUtils.isBlank(curQBCCollectedaddBody.tcmMakingWayCode)) {//煎法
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
                mQBCPrescriptionaddBody.tcmUsageWayName = curQBCCollectedaddBody.tcmUsageWayName;//	否	string	使用方法名称
                //	付数，付量，加工方式，煎药方式，方案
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
                mQBCPrescriptionaddBody.remarks = new String[]{curQBCCollectedaddBody.remark};

                // mQBCZhongyao_ALLBean is dereferenced without a check, so every collected body
                // must carry one.
                if (curQBCCollectedaddBody.mQBCZhongyao_ALLBean.mantebing_content != null) {
                    mQBCPrescriptionaddBody.opspDiseCode = curQBCCollectedaddBody.mQBCZhongyao_ALLBean.mantebing_content.getOpspDiseCode();
                    mQBCPrescriptionaddBody.opspDiseName = curQBCCollectedaddBody.mQBCZhongyao_ALLBean.mantebing_content.getOpspDiseName();
                }
                // When useYIzhu is on, insurance type comes from this body's own bean, not from
                // the global config.
                if (QBCAppConfig.useYIzhu()) {
                    mQBCPrescriptionaddBody.insuranceType = curQBCCollectedaddBody.mQBCZhongyao_ALLBean.huanzheyibao;
                }
                if (curQBCCollectedaddBody.mQBCZhongyao_ALLBean.curyaofang != null) {
                    if (curQBCCollectedaddBody.getPrescriptionRecipeDetailReqs() != null) {
                        for (int z = 0; z < curQBCCollectedaddBody.getPrescriptionRecipeDetailReqs().size(); z++) {
                            // Every detail line is stamped with the selected pharmacy's dict code
                            // and value as its executing department. This writes into the caller's
                            // detail beans.
                            curQBCCollectedaddBody.getPrescriptionRecipeDetailReqs().get(z).execDeptCode = curQBCCollectedaddBody.mQBCZhongyao_ALLBean.curyaofang.getDictCode();
                            curQBCCollectedaddBody.getPrescriptionRecipeDetailReqs().get(z).execDeptName = curQBCCollectedaddBody.mQBCZhongyao_ALLBean.curyaofang.getDictValue();
                        }
                    }
                    mQBCPrescriptionaddBody.setPrescriptionRecipeDetailReqs(curQBCCollectedaddBody.getPrescriptionRecipeDetailReqs());
                    // If any link in this chain throws, for example a missing qbCorg_bean, the
                    // pharmacy fields stay unset and the request still goes ahead.
                    try {
                        mQBCPrescriptionaddBody.qbcPharmacyCode = curQBCCollectedaddBody.mQBCZhongyao_ALLBean.curyaofang.qbCorg_bean.pharmacyOrgCode;
                        mQBCPrescriptionaddBody.pharmacyCode = curQBCCollectedaddBody.mQBCZhongyao_ALLBean.curyaofang.qbCorg_bean.hisOrgCode;
                        mQBCPrescriptionaddBody.pharmacyName = curQBCCollectedaddBody.mQBCZhongyao_ALLBean.curyaofang.qbCorg_bean.pharmacyOrgName;
                    } catch (Exception e) {
                    }
                } else {
                    mQBCPrescriptionaddBody.setPrescriptionRecipeDetailReqs(curQBCCollectedaddBody.getPrescriptionRecipeDetailReqs());
                }

                mNewaddBody.prescriptionInfoNewReqs.add(mQBCPrescriptionaddBody);


            }
        } else {
            QBCNewPrescriptionaddBody.PrescriptionInfoNewReqsBean mQBCPrescriptionaddBody = new QBCNewPrescriptionaddBody.PrescriptionInfoNewReqsBean();
            mQBCPrescriptionaddBody.continueFlag = continueFlag;
            if (QBCAppConfig.kaifangisyuannei()) {
                mQBCPrescriptionaddBody.recipeType = "1";
            } else {
                mQBCPrescriptionaddBody.recipeType = "2";
            }
            mQBCPrescriptionaddBody.continueRecipeId = continueRecipeId;
            mQBCPrescriptionaddBody.continueSourceId = continueSourceId;
            mQBCPrescriptionaddBody.continueApplyRecId = continueApplyRecId;
            mQBCPrescriptionaddBody.setPrescriptionRecipeDetailReqs(itemdata);
            mQBCPrescriptionaddBody.remarks = remark;
            // The chronic-disease code and name come from the parameter here, while the herbal
            // path reads them from each body. Both paths also copy the parameter's values onto the
            // top level further down.
            if (mantebing_content != null) {
                mQBCPrescriptionaddBody.opspDiseCode = mantebing_content.getOpspDiseCode();
                mQBCPrescriptionaddBody.opspDiseName = mantebing_content.getOpspDiseName();
            }
            // In the single-prescription path useYIzhu is checked last, so it overrides the value
            // chosen in this block.
            if (QBCAppConfig.is_shengzhongyi_zuhu) {
                if (QBCAppConfig.is_yibao_kaifang) {
                    mQBCPrescriptionaddBody.insuranceType = QBCAppConfig.huanzheyibao;
                } else {
                    mQBCPrescriptionaddBody.insuranceType = "0";
                }
            }

            if (QBCAppConfig.useYIzhu()) {
                mQBCPrescriptionaddBody.insuranceType = QBCAppConfig.huanzheyibao;
            }
            mNewaddBody.prescriptionInfoNewReqs.add(mQBCPrescriptionaddBody);


        }
        // Serialising to JSON and reading it back converts the body into QBCRepiceaddBody by
        // matching field names. Fields with no counterpart are dropped. The nested prescription
        // and detail beans come back as new objects, so edits below do not reach mNewaddBody.
        QBCRepiceaddBody mQBCRepiceaddBody = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mNewaddBody), QBCRepiceaddBody.class);
        // From here on the dialogue bean is read without a null check, so callers must pass a
        // non-null one.
        mQBCRepiceaddBody.setConsultNo(mQBCGetdialogueBean.getConsultNo());
        mQBCRepiceaddBody.consultServiceCode = mQBCGetdialogueBean.getServiceCode();
        mQBCRepiceaddBody.visitDoctorIdCardNo = QBCUserInfoBean.getQBCUserInfoBean(mContext).getCardNo();
        // The visit-doctor fields mirror the doctor fields carried over by the JSON copy.
        mQBCRepiceaddBody.visitDoctorName = mQBCRepiceaddBody.doctorName;
        mQBCRepiceaddBody.visitDoctorTitle = mQBCRepiceaddBody.doctorTitle;
        mQBCRepiceaddBody.visitDoctorUid = mQBCRepiceaddBody.doctorUid;
        mQBCRepiceaddBody.visitTime = mQBCRepiceaddBody.visitTime;
        mQBCRepiceaddBody.visitDoctorHisNo = mQBCRepiceaddBody.visitDoctorHisNo;
        mQBCRepiceaddBody.recipeSourceDetail = mQBCRepiceaddBody.sourceType;
        mQBCRepiceaddBody.recipeSource = "1";
        // continueFlag must be non-null. "1" marks the request as recipe source "2"; any other
        // value leaves it at "1".
        if (continueFlag.equals("1")) {
            mQBCRepiceaddBody.recipeSource = "2";
        }
        // The global bean's getData() must be non-null whenever the bean itself is set. The same
        // numbers are also written onto each prescription.
        if (QBCAppConfig.appQBCGYSQBean != null) {
            mQBCRepiceaddBody.originalPrescribeNo = QBCAppConfig.appQBCGYSQBean.getData().prescribeNo;
            mQBCRepiceaddBody.originalPrescribeGroupNo = QBCAppConfig.appQBCGYSQBean.getData().prescribeGroupNo;
        }
        // patientId mirrors patientUid, which is set only when the dialogue bean supplied patient
        // data.
        mQBCRepiceaddBody.patientId = mQBCRepiceaddBody.patientUid;
        mQBCRepiceaddBody.applyUid = mQBCGetdialogueBean.getApplyUid();
        String extendJson = mQBCGetdialogueBean.getExtendJson();
        if (!StringUtils.isBlank(extendJson)) {
            // Only applyGuid and applyIdCardNo are taken, and only when present; other keys are
            // ignored. Text that is not a JSON object makes parseObject throw.
            JSONObject mJSONObject = JSONObject.parseObject(extendJson);
            if (mJSONObject.containsKey("applyGuid")) {
                mQBCRepiceaddBody.applyGuid = mJSONObject.getString("applyGuid");
            }
            if (mJSONObject.containsKey("applyIdCardNo")) {
                mQBCRepiceaddBody.applyIdCardNo = mJSONObject.getString("applyIdCardNo");
            }
        }

        // recipeInfoDTOList is the same list object as prescriptionInfoNewReqs, so
        // per-prescription edits in this loop show up under both names.
        mQBCRepiceaddBody.recipeInfoDTOList = mQBCRepiceaddBody.prescriptionInfoNewReqs;
        for (int i = 0; i < mQBCRepiceaddBody.recipeInfoDTOList.size(); i++) {
            // Each prescription's detail list is shared the same way. The review items below are
            // read from this alias.
            mQBCRepiceaddBody.recipeInfoDTOList.get(i).recipeDetailDTOLinkedList = mQBCRepiceaddBody.recipeInfoDTOList.get(i).prescriptionRecipeDetailReqs;
            mQBCRepiceaddBody.recipeInfoDTOList.get(i).recipeClass = mQBCRepiceaddBody.recipeClass;
            if (QBCAppConfig.appQBCGYSQBean != null) {
                mQBCRepiceaddBody.recipeInfoDTOList.get(i).originalPrescribeNo = QBCAppConfig.appQBCGYSQBean.getData().prescribeNo;
                mQBCRepiceaddBody.recipeInfoDTOList.get(i).originalPrescribeGroupNo = QBCAppConfig.appQBCGYSQBean.getData().prescribeGroupNo;
            }
            // The same rational-drug-use text goes onto every prescription and onto the top level.
            mQBCRepiceaddBody.recipeInfoDTOList.get(i).rationalUseDrugsText = helijson;
            //-----------------双通道字段----------------------------//
            if (QBCAppConfig.QBC_Shuangtongdao_Type.equals("2")) {
                mQBCRepiceaddBody.recipeInfoDTOList.get(i).miChannelFlag = QBCAppConfig.QBC_Shuangtongdao_Type;
                mQBCRepiceaddBody.recipeInfoDTOList.get(i).pharmacyCode = QBCAppConfig.QBC_Jiwangyongyao_sourceOrgCode;
                mQBCRepiceaddBody.recipeInfoDTOList.get(i).pharmacyName = QBCAppConfig.QBC_Jiwangyongyao_sourceOrgName;
            }
            //-----------------双通道字段----------------------------//
        }

        mQBCRepiceaddBody.rationalUseDrugsText = helijson;



        // The JSON field is reset on every call. Name and code are only reset when there are
        // auxiliary diagnoses; otherwise they keep whatever the copy carried.
        mQBCRepiceaddBody.auxiliaryDiagnosisNameJson = "";
        if (fuzhuzhenduan != null && fuzhuzhenduan.size() != 0) {
            mQBCRepiceaddBody.auxiliaryDiagnosisName = "";
            mQBCRepiceaddBody.auxiliaryDiagnosisCode = "";
            List<QBCFuzhuzhenduanJsonBody> mQBCFuzhuzhenduanJsonBodys = new ArrayList<>();
            for (int i = 0; i < fuzhuzhenduan.size(); i++) {
                mQBCFuzhuzhenduanJsonBodys.add(new QBCFuzhuzhenduanJsonBody(fuzhuzhenduan.get(i).auxiliaryDiagnosisNamePrefix,
                        fuzhuzhenduan.get(i).auxiliaryDiagnosisNameSuffix,
                        fuzhuzhenduan.get(i).getIcd10Code(), fuzhuzhenduan.get(i).getIcd10Name()));
                // Values are joined with commas and the trailing comma is removed below. For
                // example, names A and B with codes X1 and X2 give "A,B" and "X1,X2".
                mQBCRepiceaddBody.auxiliaryDiagnosisName = mQBCRepiceaddBody.auxiliaryDiagnosisName + fuzhuzhenduan.get(i).getIcd10Name() + ",";
                mQBCRepiceaddBody.auxiliaryDiagnosisCode = mQBCRepiceaddBody.auxiliaryDiagnosisCode + fuzhuzhenduan.get(i).getIcd10Code() + ",";

            }
            mQBCRepiceaddBody.auxiliaryDiagnosisNameJson = GsonUtils.getGson().toJson(mQBCFuzhuzhenduanJsonBodys);
            if (mQBCRepiceaddBody.auxiliaryDiagnosisName.endsWith(",")) {
                mQBCRepiceaddBody.auxiliaryDiagnosisName = mQBCRepiceaddBody.auxiliaryDiagnosisName.substring(0, mQBCRepiceaddBody.auxiliaryDiagnosisName.length() - 1);
            }
            if (mQBCRepiceaddBody.auxiliaryDiagnosisCode.endsWith(",")) {
                mQBCRepiceaddBody.auxiliaryDiagnosisCode = mQBCRepiceaddBody.auxiliaryDiagnosisCode.substring(0, mQBCRepiceaddBody.auxiliaryDiagnosisCode.length() - 1);
            }
        }


        //拼接ICD值的前后缀-----------开始-------------------//
        if (mQBCTianxiebingliBeanList != null) {
            // Only entry 0's prefix and suffix are taken, which pairs them with the icdCode and
            // icdName chosen from entry 0 earlier.
            for (int i = 0; i < mQBCTianxiebingliBeanList.size(); i++) {
                if (i == 0) {
                    mQBCRepiceaddBody.icdNamePrefix = mQBCTianxiebingliBeanList.get(i).icdNamePrefix;
                    mQBCRepiceaddBody.icdNameSuffix = mQBCTianxiebingliBeanList.get(i).icdNameSuffix;
                }

            }

        }
        //拼接ICD值的前后缀-----------结束-------------------//
        if (mantebing_content != null) {
            mQBCRepiceaddBody.opspDiseCode = mantebing_content.getOpspDiseCode();
            mQBCRepiceaddBody.opspDiseName = mantebing_content.getOpspDiseName();
        }
        //-----------------双通道字段----------------------------//
        if (QBCAppConfig.QBC_Shuangtongdao_Type.equals("2")) {
            mQBCRepiceaddBody.miChannelFlag = QBCAppConfig.QBC_Shuangtongdao_Type;
            mQBCRepiceaddBody.pharmacyCode = QBCAppConfig.QBC_Jiwangyongyao_sourceOrgCode;
            mQBCRepiceaddBody.pharmacyName = QBCAppConfig.QBC_Jiwangyongyao_sourceOrgName;
        }
        //-----------------双通道字段----------------------------//

        /////////////////////////////////////////////////////////////////
        //预审-----------------------------------------------------
        /////////////////////////////////////////////////////////////////

        QBCRepicereviewdoBody mQBCRepicereviewdoBody = new QBCRepicereviewdoBody();
        mQBCRepicereviewdoBody.setOrgCode(QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode());
        mQBCRepicereviewdoBody.setConsultNo(mQBCGetdialogueBean.getConsultNo());
        mQBCRepicereviewdoBody.setDiagnosisCode(mQBCRepiceaddBody.icdCode);
        mQBCRepicereviewdoBody.setDiagnosisDesc(mQBCRepiceaddBody.icdName);
        // The review diagnosis defaults to the ICD entry. The herbal path sends the TCM diagnosis
        // code and name instead.
        if (mQBCCollectedaddBodys != null) {
            mQBCRepicereviewdoBody.setDiagnosisCode(mQBCRepiceaddBody.chiDiagnosisCode);
            mQBCRepicereviewdoBody.setDiagnosisDesc(mQBCRepiceaddBody.chiDiagnosisName);
        }


        List<QBCRepicereviewdoBody.ItemsBean> itemsBeanList = new ArrayList<>();
        // One review item is produced per detail line across all prescriptions. Every
        // prescription's detail list must be non-null.
        for (int i = 0; i < mQBCRepiceaddBody.recipeInfoDTOList.size(); i++) {
            QBCRepiceaddBody.PrescriptionInfoNewReqsBean prescriptionInfoNewReqsBean = mQBCRepiceaddBody.recipeInfoDTOList.get(i);
            for (int j = 0; j < prescriptionInfoNewReqsBean.recipeDetailDTOLinkedList.size(); j++) {
                QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean prescriptionRecipeDetailReqsBean = prescriptionInfoNewReqsBean.recipeDetailDTOLinkedList.get(j);
                QBCRepicereviewdoBody.ItemsBean itemsBean = new QBCRepicereviewdoBody.ItemsBean();
                itemsBean.setDiseasesGroupCode(prescriptionInfoNewReqsBean.opspDiseCode);
                itemsBean.setDiseasesGroupName(prescriptionInfoNewReqsBean.opspDiseName);
                itemsBean.setRecipeClass(prescriptionInfoNewReqsBean.recipeClass);
                itemsBean.setItemCode(prescriptionRecipeDetailReqsBean.getItemCode());
                itemsBean.setItemName(prescriptionRecipeDetailReqsBean.getItemName());
                itemsBean.setItemCount(prescriptionRecipeDetailReqsBean.getItemQuantity() + "");
                // Herbal items report drug amount as the count and the dosage form code as the
                // recipe class, replacing the values set just above.
                if (mQBCCollectedaddBodys != null) {
                    itemsBean.setItemCount(prescriptionRecipeDetailReqsBean.getDrugAmount() + "");
                    itemsBean.setRecipeClass(prescriptionInfoNewReqsBean.tcmDosageFormCode);
                }
                itemsBeanList.add(itemsBean);
            }


        }
        mQBCRepicereviewdoBody.setItems(itemsBeanList);
        Observable<QBCHttpResult<Object>> mMap = QBCHttpUtil.getApiServer().prereviewdo(mQBCRepicereviewdoBody, map);
        // Subscribing starts the request. It runs on the io scheduler, the subscriber is called on
        // the Android main thread, and items arriving under backpressure are dropped.
        mMap.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);

    }

}
