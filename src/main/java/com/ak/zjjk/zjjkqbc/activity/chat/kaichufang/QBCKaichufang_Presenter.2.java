package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;
import android.content.Context;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang.QBCgetcyypBean;
import com.ak.zjjk.zjjkqbc.activity.chat.moban.QBCgettemplatelistBody;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.ruyuanshenqing.QBCGetallkeshiBody;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;
import com.github.lazylibrary.util.StringUtils;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Builds request bodies for the prescription screens and sends each one through the shared API
 * server. Every method reads the doctor's uid and org code from QBCUserInfoBean via mContext, so
 * mContext must be set before any call. Results reach the caller only through the
 * SubscriberNetWork passed in.
 */
public class QBCKaichufang_Presenter {
    public Context mContext;

    /**
     * 获取开处方模板（套餐处方）
     */
    public void getcycf(final String tcmDosageFormCode, final String mrecipeClass, final String itemName, final String recipeMasterTemplateName, final String spellCode, int pageIndex, int pageSize, SubscriberNetWork<Object> hhh) {
        // The header map carries the token and is rebuilt on every call, so a token refreshed
        // between calls is picked up.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCgetcycfBody cgetcycfBody = new QBCgetcycfBody();
        cgetcycfBody.tcmDosageFormCode = tcmDosageFormCode;
        cgetcycfBody.recipeClass = mrecipeClass;
        cgetcycfBody.recipeMasterTemplateName = recipeMasterTemplateName;
        cgetcycfBody.spellCode = spellCode;
        cgetcycfBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        cgetcycfBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        cgetcycfBody.pageIndex = pageIndex;
        cgetcycfBody.pageSize = pageSize;
        // The recipe type comes from app config, not from a parameter: "1" when kaifangisyuannei()
        // is true, otherwise "2". drugType is cleared only on the "2" branch.
        if (QBCAppConfig.kaifangisyuannei()) {
            cgetcycfBody.recipeType = "1";
        } else {
            cgetcycfBody.recipeType = "2";
            cgetcycfBody.drugType = "";
        }
        // mrecipeClass must not be null, because equals is called on it directly. For recipe class
        // "C", all three pharmacy fields are sent as empty strings, whatever the caller's context.
        if (mrecipeClass.equals("C")) {
            cgetcycfBody.qbcPharmacyCode = "";
            cgetcycfBody.pharmacyCode = "";
            cgetcycfBody.pharmacyName = "";
        }
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getcycf(cgetcycfBody, headmap);
        // The request runs on the io scheduler and the subscriber is called on the Android main
        // thread, so it may update views directly. Unsubscribing also happens on io. Items the
        // subscriber cannot accept yet are dropped rather than buffered.
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(hhh);
    }

    /**
     * 获取开处方模板（通用处方）
     */
    public void gettemplatelist(String recipeType, final String tcmDosageFormCode, final String mrecipeClass, final String itemName, final String recipeMasterTemplateName, final String spellCode, int pageIndex, int pageSize, SubscriberNetWork<Object> hhh) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCgettemplatelistBody mQBCgettemplatelistBody = new QBCgettemplatelistBody();
        // This body carries only the template name, the doctor, the org and paging.
        // recipeMasterTemplateName is sent as templateName.
        mQBCgettemplatelistBody.templateName = recipeMasterTemplateName;
        mQBCgettemplatelistBody.visitDoctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        mQBCgettemplatelistBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        mQBCgettemplatelistBody.pageIndex = pageIndex;
        mQBCgettemplatelistBody.pageSize = pageSize;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().gettemplatelist(mQBCgettemplatelistBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(hhh);
    }

    /**
     * 获取开处方模板（院内外处方）
     */
    public void getcycf_yuanneiwai(String recipeType, final String tcmDosageFormCode, final String mrecipeClass, final String itemName, final String recipeMasterTemplateName, final String spellCode, int pageIndex, int pageSize, SubscriberNetWork<Object> hhh) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCgetcycfBody cgetcycfBody = new QBCgetcycfBody();
        cgetcycfBody.tcmDosageFormCode = tcmDosageFormCode;
        cgetcycfBody.recipeClass = mrecipeClass;
        cgetcycfBody.recipeMasterTemplateName = recipeMasterTemplateName;
        cgetcycfBody.spellCode = spellCode;
        cgetcycfBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        cgetcycfBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        cgetcycfBody.pageIndex = pageIndex;
        cgetcycfBody.pageSize = pageSize;
        // Unlike getcycf, this takes recipeType from the caller instead of from
        // kaifangisyuannei(). Pharmacy code and name are always sent empty here, and
        // qbcPharmacyCode is left as the body's default.
        cgetcycfBody.recipeType = recipeType;
        cgetcycfBody.pharmacyCode = "";
        cgetcycfBody.pharmacyName = "";

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getcycf(cgetcycfBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(hhh);
    }

    /**
     * 获取开历史处方
     */
    public void gethistorycf(int pageIndex, int pageSize, SubscriberNetWork<Object> hhh) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBChistorycfBody mQBChistorycfBody = new QBChistorycfBody();
        // History is requested with both the doctor's card number and uid.
        mQBChistorycfBody.doctorIdCardNo = QBCUserInfoBean.getQBCUserInfoBean(mContext).getCardNo();
        mQBChistorycfBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        if (QBCAppConfig.useDuoyaofang()) {
            mQBChistorycfBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        } else {
            mQBChistorycfBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        }
        // The recipe type follows the same config rule as the other calls: "1" for
        // kaifangisyuannei(), otherwise "2".
        if (QBCAppConfig.kaifangisyuannei()) {
            mQBChistorycfBody.recipeType = "1";
        } else {
            mQBChistorycfBody.recipeType = "2";
        }
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().gethistorycf(mQBChistorycfBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(hhh);
    }

    /**
     * 获取收藏的成药
     */
    public void collecteddrugs(SubscriberNetWork<Object> hhh) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCalldrugBody mQBCalldrugBody = new QBCalldrugBody();
        mQBCalldrugBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        mQBCalldrugBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        if (QBCAppConfig.kaifangisyuannei()) {
            mQBCalldrugBody.recipeType = "1";
        } else {
            mQBCalldrugBody.recipeType = "2";
        }
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().collecteddrugs(mQBCalldrugBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(hhh);
    }

    /**
     * 添加收藏成药
     */
    public void adddrug(QBCPhysiclistBean.ListBean mdata, SubscriberNetWork<Object> hhh) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCadddrugBody mQBCadddrugBody = new QBCadddrugBody();
        // Name, code and spec come from the local physic entry. platDrugCode comes from the
        // attached standard dictionary entry, so getSysStdPhysicDictResp() must not return null.
        mQBCadddrugBody.itemName = mdata.getPhysicName();
        mQBCadddrugBody.itemCode = mdata.getPhysicCode();
        mQBCadddrugBody.itemSpec = mdata.getPhysicSpec();
        mQBCadddrugBody.platDrugCode = mdata.getSysStdPhysicDictResp().getPhysicCode();
        mQBCadddrugBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        mQBCadddrugBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        if (QBCAppConfig.kaifangisyuannei()) {
            mQBCadddrugBody.recipeType = "1";
        } else {
            mQBCadddrugBody.recipeType = "2";
        }
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().adddrug(mQBCadddrugBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(hhh);
    }

    /**
     * 删除收藏成药
     */
    public void removedrug(QBCPhysiclistBean.ListBean mdata, SubscriberNetWork<Object> hhh) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCremovedrugBody mQBCalldrugBody = new QBCremovedrugBody();
        // The removal is keyed by both the local item code and the standard dictionary code. As in
        // adddrug, getSysStdPhysicDictResp() must not return null.
        mQBCalldrugBody.itemCode = mdata.getPhysicCode();
        mQBCalldrugBody.platDrugCode = mdata.getSysStdPhysicDictResp().getPhysicCode();
        mQBCalldrugBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        mQBCalldrugBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        if (QBCAppConfig.kaifangisyuannei()) {
            mQBCalldrugBody.recipeType = "1";
        } else {
            mQBCalldrugBody.recipeType = "2";
        }
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().removedrug(mQBCalldrugBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(hhh);
    }

    /**
     * 删除收藏成药
     */
    public void removedrug(QBCgetcyypBean.ListBean mdata, SubscriberNetWork<Object> hhh) {
        // This overload takes the frequently-used drug list bean, which already holds itemCode and
        // platDrugCode. It sends the same body shape as the QBCPhysiclistBean overload.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCremovedrugBody mQBCalldrugBody = new QBCremovedrugBody();
        mQBCalldrugBody.itemCode = mdata.getItemCode();
        mQBCalldrugBody.platDrugCode = mdata.getPlatDrugCode();
        mQBCalldrugBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        mQBCalldrugBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        if (QBCAppConfig.kaifangisyuannei()) {
            mQBCalldrugBody.recipeType = "1";
        } else {
            mQBCalldrugBody.recipeType = "2";
        }
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().removedrug(mQBCalldrugBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(hhh);
    }

    /**
     * 获取模板列表
     */
    public void getmoban(String templateType, String deptCode, String deptNamen, SubscriberNetWork<Object> hhh) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCgetMoBanBody qbCgetMoBanBody = new QBCgetMoBanBody();
        qbCgetMoBanBody.deptCode = deptCode;
        qbCgetMoBanBody.templateType = templateType;
        qbCgetMoBanBody.deptName = deptNamen;
        qbCgetMoBanBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        qbCgetMoBanBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getmoban(qbCgetMoBanBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(hhh);
    }

    /**
     * 添加模板，id 不为空时修改模板
     */
    public void addmoban(String id, String templateType, String deptCode, String deptNamen, String sortNo, String templateName, String templateContent, SubscriberNetWork<Object> hhh) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCAddMoBanBody qbCgetMoBanBody = new QBCAddMoBanBody();
        qbCgetMoBanBody.deptCode = deptCode;
        qbCgetMoBanBody.templateType = templateType;
        qbCgetMoBanBody.deptName = deptNamen;
        qbCgetMoBanBody.sortNo = sortNo;
        qbCgetMoBanBody.templateContent = templateName;
        qbCgetMoBanBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        qbCgetMoBanBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        qbCgetMoBanBody.doctorName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptName();
        Observable<QBCHttpResult<Object>> httpResultObservable;
        // When id is null or blank, the body goes to the add endpoint without an id. Any other id
        // switches the call to the modify endpoint.
        if (StringUtils.isBlank(id)) {
            httpResultObservable = QBCHttpUtil.getApiServer().addmoban(qbCgetMoBanBody, headmap);
        } else {
            // The id is attached only on the modify path, so an add request never carries one.
            qbCgetMoBanBody.id = id;
            httpResultObservable = QBCHttpUtil.getApiServer().modifymoban(qbCgetMoBanBody, headmap);
        }
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(hhh);
    }

    /**
     * 删除处方模板
     */
    public void removemoban(String id, SubscriberNetWork<Object> hhh) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCAddMoBanBody qbCgetMoBanBody = new QBCAddMoBanBody();
        // The template to remove is identified by id. The doctor uid and org code are sent
        // alongside it.
        qbCgetMoBanBody.id = id;
        qbCgetMoBanBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        qbCgetMoBanBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        qbCgetMoBanBody.doctorName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptName();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().removemoban(qbCgetMoBanBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(hhh);
    }

    /**
     * 所有科室信息查询
     */
    public void getallkeshi(String deptCode, String deptNamen, SubscriberNetWork<Object> hhh, int pageIndex, int pageSize) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGetallkeshiBody qbcGetallkeshiBody = new QBCGetallkeshiBody();
        qbcGetallkeshiBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        qbcGetallkeshiBody.pageIndex = pageIndex;
        qbcGetallkeshiBody.pageSize = pageSize;
        // The deptCode argument is sent as deptGroup.
        qbcGetallkeshiBody.deptGroup = deptCode;
        qbcGetallkeshiBody.deptName = deptNamen;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getallkeshi(qbcGetallkeshiBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(hhh);
    }

    /**
     * 频次信息查询
     */
    public void frequency(String contrastFlag, String freqDescribe, String freqDescribeCode, SubscriberNetWork<Object> hhh, int pageIndex, int pageSize) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCFrequencyBody qbcFrequencyBody = new QBCFrequencyBody();
        qbcFrequencyBody.freqDescribe = freqDescribe;
        qbcFrequencyBody.freqDescribeCode = freqDescribeCode;
        // In in-hospital mode the lookup is scoped by org code; otherwise it is scoped by the
        // configured tenant id. contrastFlag is set to "0" only when in-hospital mode and
        // is_shengeryuan_zuhu are both true. In every other case contrastFlag keeps the body's
        // default.
        if (QBCAppConfig.kaifangisyuannei()) {
            if (QBCAppConfig.is_shengeryuan_zuhu) {
                qbcFrequencyBody.contrastFlag = "0";
            }
            qbcFrequencyBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        } else {
            qbcFrequencyBody.tenantId = QBCAppConfig.QBC_Xufang_preTenantId;
        }
        qbcFrequencyBody.pageIndex = pageIndex;
        qbcFrequencyBody.pageSize = pageSize;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().frequency(qbcFrequencyBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(hhh);
    }

    /**
     * 用法信息查询
     */
    public void usage(String contrastFlag, String usageCode, String usageName, SubscriberNetWork<Object> hhh, int pageIndex, int pageSize) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCUsageBody qbcUsageBody = new QBCUsageBody();
        qbcUsageBody.contrastFlag = contrastFlag;
        qbcUsageBody.usageCode = usageCode;
        qbcUsageBody.usageName = usageName;
        // The org code / tenant id scoping matches frequency(), but contrastFlag is taken from the
        // caller on every path.
        if (QBCAppConfig.kaifangisyuannei()) {
            qbcUsageBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        } else {
            qbcUsageBody.tenantId = QBCAppConfig.QBC_Xufang_preTenantId;
        }
        qbcUsageBody.pageIndex = pageIndex;
        qbcUsageBody.pageSize = pageSize;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().usage(qbcUsageBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(hhh);
    }


    /**
     * 删除收藏的处方
     */
    public void collecteddelete(String id, SubscriberNetWork<Object> hhh) {
        // A collected prescription is removed by id alone. recipeType follows the
        // kaifangisyuannei() config rule.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCCollectedaddBody mQBCCollectedaddBody = new QBCCollectedaddBody();
        mQBCCollectedaddBody.id = id;
        if (QBCAppConfig.kaifangisyuannei()) {
            mQBCCollectedaddBody.recipeType = "1";
        } else {
            mQBCCollectedaddBody.recipeType = "2";
        }
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().collecteddelete(mQBCCollectedaddBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(hhh);
    }
}
