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

/**
 * Builds the request bodies for saving a diagnosis and for saving a case template, then sends
 * them. mContext must be set before either call, because the auth headers and every doctor and
 * organisation field are read through it.
 */
public class QBCKaichufang_Presenter {
    public Context mContext;

    /**
     * Sends the diagnosis for the consultation in mQBCGetdialogueBean. The patient fields are
     * copied only when that bean is non-null. The case entries and the auxiliary diagnoses are
     * each optional: when a list is null or empty its fields are left unset.
     */
    public void diagnosisadd(SubscriberNetWork<Object> subscriberNetWork,
                             QBCGetdialogueBean mQBCGetdialogueBean,
                             List<QBCTianxiebingliBean> mQBCTianxiebingliBeanList,
                             List<QBCDictlistBean.ListBean> fuzhuzhenduan) {

        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCNewPrescriptionaddBody mNewaddBody = new QBCNewPrescriptionaddBody();
        mNewaddBody.doctorTitle = QBCUserInfoBean.getQBCUserInfoBean(mContext).getTitleName();
        mNewaddBody.doctorName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getRealName();
        mNewaddBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        mNewaddBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        mNewaddBody.orgName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgName();
        mNewaddBody.deptName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptName();
        mNewaddBody.deptCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptCode();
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
        if (mQBCTianxiebingliBeanList != null) {
            for (int i = 0; i < mQBCTianxiebingliBeanList.size(); i++) {
                // The first entry is always the primary diagnosis: its template type goes to
                // icdCode and its content to icdName. It is never matched against the type codes
                // below, even if its type is "1". For later entries, a repeated type code
                // overwrites the earlier one, so the last entry wins.
                if (i == 0) {
                    mNewaddBody.icdCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.icdName = mQBCTianxiebingliBeanList.get(i).content;
                } else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("1")) {
                    //主诉
                    mNewaddBody.mainDescribe = mQBCTianxiebingliBeanList.get(i).content;
                } else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("2")) {
                    //现病史
                    mNewaddBody.nowIllRecord = mQBCTianxiebingliBeanList.get(i).content;
                } else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("4")) {
                    //过敏史
                    mNewaddBody.allergyHistory = mQBCTianxiebingliBeanList.get(i).content;
                } else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("10")) {
                    //生理指标
                    mNewaddBody.lifeSignsExam = mQBCTianxiebingliBeanList.get(i).content;
                } else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("11")) {
                    //检查指标
                    mNewaddBody.healthChecks = mQBCTianxiebingliBeanList.get(i).content;
                } else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("12")) {
                    //治疗指标
                    mNewaddBody.healthCure = mQBCTianxiebingliBeanList.get(i).content;
                } else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("3")) {
                    //既往史
                    mNewaddBody.pastIllRecord = mQBCTianxiebingliBeanList.get(i).content;
                }

                // These title checks run for every entry, index 0 included, separately from the
                // type chain above. So one entry can fill both a type field and a Chinese-medicine
                // field. title must be non-null.
                if (mQBCTianxiebingliBeanList.get(i).title.equals("中医诊断")) {
                    mNewaddBody.chiDiagnosisCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.chiDiagnosisName = mQBCTianxiebingliBeanList.get(i).content;
                }
                if (mQBCTianxiebingliBeanList.get(i).title.equals("证型")) {
                    mNewaddBody.chiDiagnoseCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.chiDiagnoseName = mQBCTianxiebingliBeanList.get(i).content;
                }
                // diagStatus is read only when the config flag is set. In that case an entry
                // titled 诊断状态 must have a non-null extend.
                if (QBCAppConfig.is_shengzhongyi_zuhu && mQBCTianxiebingliBeanList.get(i).title.equals("诊断状态")) {

                    mNewaddBody.diagStatus = mQBCTianxiebingliBeanList.get(i).extend.getIcd10Code();

                }
            }
        }
        // Converts between the two body types by round-tripping through Gson JSON. Fields whose
        // JSON names match are carried over; all others keep the defaults of QBCRepiceaddBody.
        QBCRepiceaddBody mQBCRepiceaddBody = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mNewaddBody), QBCRepiceaddBody.class);
        mQBCRepiceaddBody.setConsultNo(mQBCGetdialogueBean.getConsultNo());
        mQBCRepiceaddBody.consultServiceCode = mQBCGetdialogueBean.getServiceCode();
        mQBCRepiceaddBody.visitDoctorIdCardNo = QBCUserInfoBean.getQBCUserInfoBean(mContext).getCardNo();
        // The visit doctor is the logged-in doctor, taken from the values that just carried over.
        mQBCRepiceaddBody.visitDoctorName = mQBCRepiceaddBody.doctorName;
        mQBCRepiceaddBody.visitDoctorTitle = mQBCRepiceaddBody.doctorTitle;
        mQBCRepiceaddBody.visitDoctorUid = mQBCRepiceaddBody.doctorUid;
        mQBCRepiceaddBody.visitTime = mQBCRepiceaddBody.visitTime;
        mQBCRepiceaddBody.visitDoctorHisNo = mQBCRepiceaddBody.visitDoctorHisNo;
        // sourceType is whatever survived the conversion at 94, since this method never sets it.
        mQBCRepiceaddBody.recipeSourceDetail = mQBCRepiceaddBody.sourceType;
        mQBCRepiceaddBody.recipeSource = "1";
        // The original prescription numbers are filled only when appQBCGYSQBean is set, and its
        // getData() must then be non-null.
        if (QBCAppConfig.appQBCGYSQBean != null) {
            mQBCRepiceaddBody.originalPrescribeNo = QBCAppConfig.appQBCGYSQBean.getData().prescribeNo;
            mQBCRepiceaddBody.originalPrescribeGroupNo = QBCAppConfig.appQBCGYSQBean.getData().prescribeGroupNo;
        }
        mQBCRepiceaddBody.patientId = mQBCRepiceaddBody.patientUid;
        mQBCRepiceaddBody.applyUid = mQBCGetdialogueBean.getApplyUid();
        // Extra applicant data comes from the consultation's JSON string and is parsed only when
        // the string is non-blank. A missing key leaves its field untouched. A malformed string
        // makes fastjson's parseObject throw.
        String extendJson = mQBCGetdialogueBean.getExtendJson();
        if (!StringUtils.isBlank(extendJson)) {
            JSONObject mJSONObject = JSONObject.parseObject(extendJson);
            if (mJSONObject.containsKey("applyGuid")) {
                mQBCRepiceaddBody.applyGuid = mJSONObject.getString("applyGuid");
            }
            if (mJSONObject.containsKey("applyIdCardNo")) {
                mQBCRepiceaddBody.applyIdCardNo = mJSONObject.getString("applyIdCardNo");
            }
        }

        // This is a reference assignment, so both fields point to the same list object.
        mQBCRepiceaddBody.recipeInfoDTOList = mQBCRepiceaddBody.prescriptionInfoNewReqs;
        // When there are no auxiliary diagnoses the JSON field is sent as "" rather than null, and
        // the name and code fields keep the values from the conversion.
        mQBCRepiceaddBody.auxiliaryDiagnosisNameJson = "";
        // Joins the auxiliary diagnoses into comma-separated name and code strings. It also builds
        // a JSON array with each entry's prefix, suffix, code and name. For example, codes X1 and
        // Y2 give "X1,Y2".
        if (fuzhuzhenduan != null && fuzhuzhenduan.size() != 0) {
            mQBCRepiceaddBody.auxiliaryDiagnosisName = "";
            mQBCRepiceaddBody.auxiliaryDiagnosisCode = "";
            List<QBCFuzhuzhenduanJsonBody> mQBCFuzhuzhenduanJsonBodys = new ArrayList<QBCFuzhuzhenduanJsonBody>();
            for (int i = 0; i < fuzhuzhenduan.size(); i++) {
                mQBCFuzhuzhenduanJsonBodys.add(new QBCFuzhuzhenduanJsonBody(fuzhuzhenduan.get(i).auxiliaryDiagnosisNamePrefix, fuzhuzhenduan.get(i).auxiliaryDiagnosisNameSuffix, fuzhuzhenduan.get(i).getIcd10Code(), fuzhuzhenduan.get(i).getIcd10Name()));
                mQBCRepiceaddBody.auxiliaryDiagnosisName = mQBCRepiceaddBody.auxiliaryDiagnosisName + fuzhuzhenduan.get(i).getIcd10Name() + ",";
                mQBCRepiceaddBody.auxiliaryDiagnosisCode = mQBCRepiceaddBody.auxiliaryDiagnosisCode + fuzhuzhenduan.get(i).getIcd10Code() + ",";
            }
            mQBCRepiceaddBody.auxiliaryDiagnosisNameJson = GsonUtils.getGson().toJson(mQBCFuzhuzhenduanJsonBodys);
            // After a non-empty loop the string always ends with the comma added on the last pass.
            // This removes it, so "X1,Y2," becomes "X1,Y2".
            if (mQBCRepiceaddBody.auxiliaryDiagnosisName.endsWith(",")) {
                mQBCRepiceaddBody.auxiliaryDiagnosisName = mQBCRepiceaddBody.auxiliaryDiagnosisName.substring(0, mQBCRepiceaddBody.auxiliaryDiagnosisName.length() - 1);
            }
            if (mQBCRepiceaddBody.auxiliaryDiagnosisCode.endsWith(",")) {
                mQBCRepiceaddBody.auxiliaryDiagnosisCode = mQBCRepiceaddBody.auxiliaryDiagnosisCode.substring(0, mQBCRepiceaddBody.auxiliaryDiagnosisCode.length() - 1);
            }
        }
        // Only the first entry's name prefix and suffix are used, matching the primary diagnosis
        // taken at 53.
        if (mQBCTianxiebingliBeanList != null) {
            for (int i = 0; i < mQBCTianxiebingliBeanList.size(); i++) {
                if (i == 0) {
                    mQBCRepiceaddBody.icdNamePrefix = mQBCTianxiebingliBeanList.get(i).icdNamePrefix;
                    mQBCRepiceaddBody.icdNameSuffix = mQBCTianxiebingliBeanList.get(i).icdNameSuffix;
                }
            }
        }
        Observable<QBCHttpResult<Object>> mQBCHttpResultObservable = QBCHttpUtil.getApiServer().
                diagnosisadd(mQBCRepiceaddBody, headmap);
        // The request runs on the io scheduler, and the result is delivered to subscriberNetWork
        // on the Android main thread.
        mQBCHttpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop().subscribe(subscriberNetWork);
    }

    /**
     * Saves the same case fields as a template called templateName. There is no consultation or
     * patient data here. mNewaddBody is sent directly without converting to QBCRepiceaddBody, so
     * only the fields it declares are sent. visitDoctorUid is set here from the logged-in doctor.
     */
    public void templateadd(SubscriberNetWork<Object> subscriberNetWork,
                            String templateName, List<QBCTianxiebingliBean> mQBCTianxiebingliBeanList,
                            List<QBCDictlistBean.ListBean> fuzhuzhenduan) {

        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCNewPrescriptionaddBody mNewaddBody = new QBCNewPrescriptionaddBody();
        mNewaddBody.doctorTitle = QBCUserInfoBean.getQBCUserInfoBean(mContext).getTitleName();
        mNewaddBody.doctorName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getRealName();
        mNewaddBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        mNewaddBody.visitDoctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        mNewaddBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        mNewaddBody.orgName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgName();
        mNewaddBody.deptName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptName();
        mNewaddBody.deptCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptCode();
        mNewaddBody.templateName = templateName;
        if (mQBCTianxiebingliBeanList != null) {
            for (int i = 0; i < mQBCTianxiebingliBeanList.size(); i++) {
                // Uses the same mapping as diagnosisadd: entry 0 gives the primary diagnosis, and
                // for later entries the last one with a given type code wins.
                if (i == 0) {
                    mNewaddBody.icdCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.icdName = mQBCTianxiebingliBeanList.get(i).content;
                } else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("1")) {
                    //主诉
                    mNewaddBody.mainDescribe = mQBCTianxiebingliBeanList.get(i).content;
                } else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("2")) {
                    //现病史
                    mNewaddBody.nowIllRecord = mQBCTianxiebingliBeanList.get(i).content;
                } else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("4")) {
                    //过敏史
                    mNewaddBody.allergyHistory = mQBCTianxiebingliBeanList.get(i).content;
                } else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("10")) {
                    //生理指标
                    mNewaddBody.lifeSignsExam = mQBCTianxiebingliBeanList.get(i).content;
                } else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("11")) {
                    //检查指标
                    mNewaddBody.healthChecks = mQBCTianxiebingliBeanList.get(i).content;
                } else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("12")) {
                    //治疗指标
                    mNewaddBody.healthCure = mQBCTianxiebingliBeanList.get(i).content;
                } else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("3")) {
                    //既往史
                    mNewaddBody.pastIllRecord = mQBCTianxiebingliBeanList.get(i).content;
                }

                if (mQBCTianxiebingliBeanList.get(i).title.equals("中医诊断")) {
                    mNewaddBody.chiDiagnosisCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.chiDiagnosisName = mQBCTianxiebingliBeanList.get(i).content;
                }
                if (mQBCTianxiebingliBeanList.get(i).title.equals("证型")) {
                    mNewaddBody.chiDiagnoseCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.chiDiagnoseName = mQBCTianxiebingliBeanList.get(i).content;
                }
                if (QBCAppConfig.is_shengzhongyi_zuhu && mQBCTianxiebingliBeanList.get(i).title.equals("诊断状态")) {
                    mNewaddBody.diagStatus = mQBCTianxiebingliBeanList.get(i).extend.getIcd10Code();
                }

            }
        }

        // Builds the same comma-joined names and codes as diagnosisadd, but no JSON array. For
        // example, names A and B give "A,B". With a null or empty list, both fields stay unset.
        if (fuzhuzhenduan != null && fuzhuzhenduan.size() != 0) {
            mNewaddBody.auxiliaryDiagnosisName = "";
            mNewaddBody.auxiliaryDiagnosisCode = "";
            for (int i = 0; i < fuzhuzhenduan.size(); i++) {
                mNewaddBody.auxiliaryDiagnosisName = mNewaddBody.auxiliaryDiagnosisName + fuzhuzhenduan.get(i).getIcd10Name() + ",";
                mNewaddBody.auxiliaryDiagnosisCode = mNewaddBody.auxiliaryDiagnosisCode + fuzhuzhenduan.get(i).getIcd10Code() + ",";
            }
            if (mNewaddBody.auxiliaryDiagnosisName.endsWith(",")) {
                mNewaddBody.auxiliaryDiagnosisName = mNewaddBody.auxiliaryDiagnosisName.substring(0, mNewaddBody.auxiliaryDiagnosisName.length() - 1);
            }
            if (mNewaddBody.auxiliaryDiagnosisCode.endsWith(",")) {
                mNewaddBody.auxiliaryDiagnosisCode = mNewaddBody.auxiliaryDiagnosisCode.substring(0, mNewaddBody.auxiliaryDiagnosisCode.length() - 1);
            }
        }

        Observable<QBCHttpResult<Object>> mQBCHttpResultObservable = QBCHttpUtil.getApiServer().
                templateadd(mNewaddBody, headmap);
        mQBCHttpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop().subscribe(subscriberNetWork);
    }
}
