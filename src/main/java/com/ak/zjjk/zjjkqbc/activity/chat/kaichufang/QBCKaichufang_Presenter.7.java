package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QBCKaichufang_Presenter {

    public Context mContext;

    /**
     * Builds a prescription template body from the logged-in user's profile and the given record
     * entries, then sends it as a modify request for the template with this id.
     */
    public void templatemodify(SubscriberNetWork<Object> mSubscriberNetWork,String id,String templateName,
                               List<QBCTianxiebingliBean> mQBCTianxiebingliBeanList,
                               List<QBCDictlistBean.ListBean> fuzhuzhenduan){
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCNewPrescriptionaddBody mNewaddBody = new QBCNewPrescriptionaddBody();
        mNewaddBody.doctorTitle = QBCUserInfoBean.getQBCUserInfoBean(mContext).getTitleName();
        mNewaddBody.doctorName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getRealName();
        mNewaddBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        // The same user id fills both doctorUid and visitDoctorUid.
        mNewaddBody.visitDoctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        mNewaddBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        mNewaddBody.orgName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgName();
        mNewaddBody.deptName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptName();
        mNewaddBody.deptCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptCode();



        mNewaddBody.templateName = templateName;
        mNewaddBody.id = id;
        // A null list leaves every diagnosis and record field unset. If several entries share a
        // template type, the last one wins.
        if (mQBCTianxiebingliBeanList!=null){
            for (int i=0;i<mQBCTianxiebingliBeanList.size();i++){
                // the first entry carries the diagnosis; the others are mapped by their template type
                if (i==0){
                    // The first entry's template type is stored as the ICD code, and its type
                    // mapping below is skipped.
                    mNewaddBody.icdCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.icdName = mQBCTianxiebingliBeanList.get(i).content;
                }else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("1")){
                    mNewaddBody.mainDescribe = mQBCTianxiebingliBeanList.get(i).content;
                }else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("2")){
                    mNewaddBody.nowIllRecord =mQBCTianxiebingliBeanList.get(i).content;
                }else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("4")){
                    mNewaddBody.allergyHistory =mQBCTianxiebingliBeanList.get(i).content;
                }else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("10")){
                    mNewaddBody.lifeSignsExam =mQBCTianxiebingliBeanList.get(i).content;
                }else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("11")){
                    mNewaddBody.healthChecks =mQBCTianxiebingliBeanList.get(i).content;
                }else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("12")){
                    mNewaddBody.healthCure =mQBCTianxiebingliBeanList.get(i).content;
                }else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("3")){
                    mNewaddBody.pastIllRecord = mQBCTianxiebingliBeanList.get(i).content;
                }

                // These title checks run for every entry, including the first. One entry can
                // therefore fill both a typed field and a Chinese-medicine field.
                if (mQBCTianxiebingliBeanList.get(i).title.equals("中医诊断")){
                    mNewaddBody.chiDiagnosisCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.chiDiagnosisName = mQBCTianxiebingliBeanList.get(i).content;
                }

                if (mQBCTianxiebingliBeanList.get(i).title.equals("证型")){
                    mNewaddBody.chiDiagnoseCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.chiDiagnoseName = mQBCTianxiebingliBeanList.get(i).content;
                }

                // The diagnosis status is read from the entry's extend data, and only when the
                // tenant flag is set.
                if (QBCAppConfig.is_shengzhongyi_zuhu&&mQBCTianxiebingliBeanList.get(i).title.equals("诊断状态")){
                    mNewaddBody.diagStatus = mQBCTianxiebingliBeanList.get(i).extend.getIcd10Code();
                }
            }
        }


        // Auxiliary fields stay untouched for a null or empty list. Otherwise names and codes are
        // comma-joined in list order, so two items coded A and B give "A,B".
        if (fuzhuzhenduan!=null&&fuzhuzhenduan.size()!=0){
            mNewaddBody.auxiliaryDiagnosisName = "";
            mNewaddBody.auxiliaryDiagnosisCode = "";

            for (int i=0;i<fuzhuzhenduan.size();i++){
                mNewaddBody.auxiliaryDiagnosisName = mNewaddBody.auxiliaryDiagnosisName+fuzhuzhenduan.get(i).getIcd10Name()+",";
                mNewaddBody.auxiliaryDiagnosisCode = mNewaddBody.auxiliaryDiagnosisCode+fuzhuzhenduan.get(i).getIcd10Code()+",";
            }

            // Removes the separator added after the last item.
            if (mNewaddBody.auxiliaryDiagnosisName.endsWith(",")) {
                mNewaddBody.auxiliaryDiagnosisName = mNewaddBody.auxiliaryDiagnosisName.substring(0,mNewaddBody.auxiliaryDiagnosisName.length()-1);
            }

            if (mNewaddBody.auxiliaryDiagnosisCode.endsWith(",")) {
                mNewaddBody.auxiliaryDiagnosisCode = mNewaddBody.auxiliaryDiagnosisCode.substring(0,mNewaddBody.auxiliaryDiagnosisCode.length()-1);
            }
        }
        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().templatemodify(mNewaddBody,headmap);
        // The request runs on the io scheduler and the subscriber is called on the main thread.
        // Results the subscriber cannot take yet are dropped.
        observable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(mSubscriberNetWork);

    }

}
