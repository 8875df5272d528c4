/*
 * Sends requests about patient archives, family-sign records, monitoring data, visit records and
 * reports for the logged-in doctor, and hands each reply to a SubscriberNetWork the caller
 * supplies. Every public method follows one pattern: read a token header map through the stored
 * Context, and where needed the logged-in user's orgCode or uid; fill a request body; call the
 * matching method on QBCHttpUtil.getApiServer(); then run the Observable through
 * QBCHttpResultStrFunc, subscribing on the I/O scheduler and delivering on the main thread. The
 * only instance state is mContext, read on every call. In a few methods, static QBCAppConfig flags
 * and QBCJiuZhenDataActivity fields change which fields are sent or which endpoint is used.
 * Methods return nothing, so results and errors arrive only through the subscriber.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

import android.content.Context;
import android.text.TextUtils;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.QBCsendfangancountBean;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCgetReferralStateBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.QBCEventpagelistBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.QBCHuLianWanBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.QBCJianChaPDFBean_sey;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.QBCMonitorguidgetBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.QBCJiuZhenDataActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.QBChs_srmBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCGetzljl_bdhsBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCHisBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCJianChaPDFBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCJyanChaSETBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCJyanYanSETBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCMZPDFBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCMenZhenSetBodt;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCPDFBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCShenertongBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCZY_JIanYan;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCZhuYuanDataBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCZhuYuanSetBody;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;
import com.github.lazylibrary.util.StringUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 管理健康档案
 */

public class QBCPatientInfo_Presenter {
    /**
     * Every request reads this context to build the token header map and to look up the logged-in
     * user. The field is public and not final, so reassigning it changes what all later calls
     * read.
     */
    public Context mContext;

    public QBCPatientInfo_Presenter(Context curContext) {
        // No request is sent here. The presenter only keeps the context, and each later method
        // call starts its own independent request.
        mContext = curContext;
    }

    //病历资料
    public void appointmentpatientinfo(QBCPatientsimplegetBean mQBCPatientsimplegetBean, String idcard, final SubscriberNetWork<Object> subscriberNetWork) {
        // The header map is built on each call rather than cached, so a token that changes between
        // calls is picked up by the next request.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCPatientappointBody mQBCPatientappointBody = new QBCPatientappointBody();
        mQBCPatientappointBody.idCardNo = idcard;
        // orgCode always comes from the stored user info at call time, never from the caller.
        mQBCPatientappointBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        // The patient bean is only read inside these tenant branches, so a null bean is accepted
        // when neither flag is set. Both flags can be on at once: patientName is then written
        // twice with the same value, and only this first branch adds the telephone.
        if (QBCAppConfig.is_hengshuisiyuan_zuhu) {
            mQBCPatientappointBody.telephone = mQBCPatientsimplegetBean.getMobile();
            mQBCPatientappointBody.patientName = mQBCPatientsimplegetBean.getPatientName();
        }
        if (QBCAppConfig.is_huaao_zuhu) {
            mQBCPatientappointBody.patientName = mQBCPatientsimplegetBean.getPatientName();
        }
        Observable<QBCHttpResult<Object>> mObservable = QBCHttpUtil.getApiServer().appointmentpatientinfo(mQBCPatientappointBody, headmap);
        // Pipeline shared by every method below. QBCHttpResultStrFunc maps the wrapped
        // QBCHttpResult before the subscriber sees it. subscribeOn(Schedulers.io()) keeps the
        // network work off the main thread. observeOn(AndroidSchedulers.mainThread()) delivers
        // callbacks on the main thread, where views may be touched. onBackpressureDrop discards
        // items the subscriber cannot yet accept. The Subscription returned by subscribe is not
        // kept.
        mObservable
                .map(new QBCHttpResultStrFunc<Object>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    //管理健康档案
    public void pmdprelationship(String patient_uid, final SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCPmdprelationshipBody mQBCPmdprelationshipBody = new QBCPmdprelationshipBody();
        mQBCPmdprelationshipBody.patientUid = patient_uid;
        // doctorUid is always the logged-in user's uid, so the caller supplies only the patient
        // side of the relationship.
        mQBCPmdprelationshipBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        Observable<QBCHttpResult<Object>> mObservable = QBCHttpUtil.getApiServer().pmdprelationship(mQBCPmdprelationshipBody, headmap);
        mObservable
                .map(new QBCHttpResultStrFunc<Object>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    //管理家签档案
    public void jiaqianserviceRelationship(String patient_uid, final SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Builds exactly the same body as pmdprelationship, with the patient uid and the logged-in
        // doctor's uid; only the endpoint differs. A change to QBCPmdprelationshipBody therefore
        // affects both requests.
        QBCPmdprelationshipBody mQBCPmdprelationshipBody = new QBCPmdprelationshipBody();
        mQBCPmdprelationshipBody.patientUid = patient_uid;
        mQBCPmdprelationshipBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        Observable<QBCHttpResult<Object>> mObservable = QBCHttpUtil.getApiServer().jiaqianserviceRelationship(mQBCPmdprelationshipBody, headmap);
        mObservable
                .map(new QBCHttpResultStrFunc<Object>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);

    }

    //取消管理家签档案
    public void pmcanceljoin_jiaqian(String patient_uid, final SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCPmcanceljionBody mQBCPmcanceljionBody = new QBCPmcanceljionBody();
        // Unlike pmcanceljoin, the incoming identifier is sent as archiveId, not patientUid.
        // Callers must pass an archive id here even though the parameter is named patient_uid.
        mQBCPmcanceljionBody.archiveId = patient_uid;
        mQBCPmcanceljionBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        Observable<QBCHttpResult<Object>> mObservable = QBCHttpUtil.getApiServer().pmcanceljoin_jiaqian(mQBCPmcanceljionBody, headmap);
        mObservable
                .map(new QBCHttpResultStrFunc<Object>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //取消管理档案
    public void pmcanceljoin(String patient_uid, final SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCPmcanceljionBody mQBCPmcanceljionBody = new QBCPmcanceljionBody();
        // Here the same kind of argument goes into patientUid. The two cancel calls share
        // QBCPmcanceljionBody but fill different identifier fields.
        mQBCPmcanceljionBody.patientUid = patient_uid;
        mQBCPmcanceljionBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        Observable<QBCHttpResult<Object>> mObservable = QBCHttpUtil.getApiServer().pmcanceljoin(mQBCPmcanceljionBody, headmap);
        mObservable
                .map(new QBCHttpResultStrFunc<Object>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //根据身份证号获取信息档案
    public void cardinfoget(String idCardNo, final SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCPatientidCardNoBody mQBCPatientidCardNoBody = new QBCPatientidCardNoBody();
        // Only idCardNo is filled. cardinfoget, patientgetarchive, getjiaqianInfo and
        // getjiaqianInfo_bukuazuhu all send this same one-field body and differ only in the
        // endpoint they call.
        mQBCPatientidCardNoBody.idCardNo = idCardNo;
        Observable<QBCHttpResult<Object>> mObservable = QBCHttpUtil.getApiServer().cardinfoget(mQBCPatientidCardNoBody, headmap);
        mObservable
                .map(new QBCHttpResultStrFunc<Object>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //获取患者档案详细信息
    public void patientsimpleget(String id, final SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCPatientsimplegetBody mQBCPatientsimplegetBody = new QBCPatientsimplegetBody();
        // The archive is looked up by its id, not by id card number as in the lookups around it.
        mQBCPatientsimplegetBody.id = id;
        Observable<QBCHttpResult<Object>> mObservable = QBCHttpUtil.getApiServer().patientsimpleget(mQBCPatientsimplegetBody, headmap);
        mObservable
                .map(new QBCHttpResultStrFunc<Object>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 档案基本信息 身份证获取档案 idCardNo
     */
    public void patientgetarchive(String idCardNo, final SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCPatientidCardNoBody mQBCPatientidCardNoBody = new QBCPatientidCardNoBody();
        // Same one-field body as cardinfoget; only the endpoint, patientgetarchive, differs.
        mQBCPatientidCardNoBody.idCardNo = idCardNo;
        Observable<QBCHttpResult<Object>> mObservable = QBCHttpUtil.getApiServer().patientgetarchive(mQBCPatientidCardNoBody, headmap);
        mObservable
                .map(new QBCHttpResultStrFunc<Object>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //更新基本信息
    public void patientmodify(QBCPatientsimplegetBean mQBCPatientsimplegetBean, final SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // The caller's bean is sent as the body without copying or checks. Every field it holds at
        // this moment goes to the server, including fields the user did not change.
        Observable<QBCHttpResult<Object>> mObservable = QBCHttpUtil.getApiServer().patientmodify(mQBCPatientsimplegetBean, headmap);
        mObservable
                .map(new QBCHttpResultStrFunc<Object>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //同步档案 基本信息
    public void patientsave(QBCPatientsaveBody mQBCPatientsaveBody, final SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // The caller builds the whole body; no user or org fields are added here.
        Observable<QBCHttpResult<Object>> mObservable = QBCHttpUtil.getApiServer().patientsave(mQBCPatientsaveBody, headmap);
        mObservable
                .map(new QBCHttpResultStrFunc<Object>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    //判断是否需要管理疾病包
    public void userpucount(String id, String planUserRecId, final SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCUserpucountBody mQBCUserpucountBody = new QBCUserpucountBody();
        mQBCUserpucountBody.patientId = id;
        // planUserRecId is only set when it has non-whitespace content. Null, empty or blank
        // values leave the field unset instead of sending an empty string.
        if (!StringUtils.isBlank(planUserRecId)) {
            mQBCUserpucountBody.planUserRecId = planUserRecId;
        }
        Observable<QBCHttpResult<Object>> mObservable = QBCHttpUtil.getApiServer().userpucount(mQBCUserpucountBody, headmap);
        mObservable
                .map(new QBCHttpResultStrFunc<Object>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //获取化验/检查pdf
    public void resultpdf(String id, final SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCPatientidCardNoBody mQBCPatientidCardNoBody = new QBCPatientidCardNoBody();
        // The id goes into archiveId of the id-card body type; idCardNo stays unset.
        mQBCPatientidCardNoBody.archiveId = id;
        Observable<QBCHttpResult<Object>> mObservable = QBCHttpUtil.getApiServer().resultpdf(mQBCPatientidCardNoBody, headmap);
        mObservable
                .map(new QBCHttpResultStrFunc<Object>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    //随访档案
    public void eventpagelist(QBCPatientsimplegetBean mQBCPatientsimplegetBean, String type, int pageIndex, final SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCEventpagelistBody mQBCEventpagelistBody = new QBCEventpagelistBody();
        // archiveId is read from the bean, so the bean must be non-null. type and pageIndex pass
        // through unchanged, and pageSize is left at whatever the body holds by default.
        mQBCEventpagelistBody.archiveId = mQBCPatientsimplegetBean.getId();
        mQBCEventpagelistBody.type = type;
        mQBCEventpagelistBody.pageIndex = pageIndex;
        Observable<QBCHttpResult<Object>> mObservable = QBCHttpUtil.getApiServer().eventpagelist(mQBCEventpagelistBody, headmap);
        mObservable
                .map(new QBCHttpResultStrFunc<Object>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //健康档案-监测指标
    public void monitorguidget(String id, final SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCMonitorguidgetBody mQBCMonitorguidgetBody = new QBCMonitorguidgetBody();
        // The id argument is sent as cardNo, so callers pass a card number here despite the
        // parameter name.
        mQBCMonitorguidgetBody.cardNo = id;
        Observable<QBCHttpResult<Object>> mObservable = QBCHttpUtil.getApiServer().monitorguidget(mQBCMonitorguidgetBody, headmap);
        mObservable
                .map(new QBCHttpResultStrFunc<Object>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //健康档案  监测数据
    public void monitorlist(String id, String startDate, String endDate, String type, final SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCMonitorguidgetBody mQBCMonitorguidgetBody = new QBCMonitorguidgetBody();
        // Filled exactly like statuescaleget; the two methods differ only in the endpoint. The
        // dates and type are sent as given, with no format or order check here.
        mQBCMonitorguidgetBody.cardNo = id;
        mQBCMonitorguidgetBody.startDate = startDate;
        mQBCMonitorguidgetBody.endDate = endDate;
        mQBCMonitorguidgetBody.type = type;
        Observable<QBCHttpResult<Object>> mObservable = QBCHttpUtil.getApiServer().monitorlist(mQBCMonitorguidgetBody, headmap);
        mObservable
                .map(new QBCHttpResultStrFunc<Object>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //健康档案  监测数据
    public void statuescaleget(String id, String startDate, String endDate, String type, final SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCMonitorguidgetBody mQBCMonitorguidgetBody = new QBCMonitorguidgetBody();
        // Same four fields as monitorlist, in the same order, sent to the statuescaleget endpoint
        // instead.
        mQBCMonitorguidgetBody.cardNo = id;
        mQBCMonitorguidgetBody.startDate = startDate;
        mQBCMonitorguidgetBody.endDate = endDate;
        mQBCMonitorguidgetBody.type = type;
        Observable<QBCHttpResult<Object>> mObservable = QBCHttpUtil.getApiServer().statuescaleget(mQBCMonitorguidgetBody, headmap);
        mObservable
                .map(new QBCHttpResultStrFunc<Object>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //死亡原因
    public void getdeathInfo(String id, final SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCPatientidCardNoBody mQBCPatientidCardNoBody = new QBCPatientidCardNoBody();
        // The id is sent as archiveId; idCardNo stays unset.
        mQBCPatientidCardNoBody.archiveId = id;
        Observable<QBCHttpResult<Object>> mObservable = QBCHttpUtil.getApiServer().getdeathInfo(mQBCPatientidCardNoBody, headmap);
        mObservable
                .map(new QBCHttpResultStrFunc<Object>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //已签约档案
    public void getjiaqianInfo(String idCardNo, final SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCPatientidCardNoBody mQBCPatientidCardNoBody = new QBCPatientidCardNoBody();
        // Same body as getjiaqianInfo_bukuazuhu; the two methods differ only in the endpoint.
        mQBCPatientidCardNoBody.idCardNo = idCardNo;
        Observable<QBCHttpResult<Object>> mObservable = QBCHttpUtil.getApiServer().getjiaqianInfo(mQBCPatientidCardNoBody, headmap);
        mObservable
                .map(new QBCHttpResultStrFunc<Object>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //已签约档案（不跨租户）
    public void getjiaqianInfo_bukuazuhu(String idCardNo, final SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCPatientidCardNoBody mQBCPatientidCardNoBody = new QBCPatientidCardNoBody();
        mQBCPatientidCardNoBody.idCardNo = idCardNo;
        Observable<QBCHttpResult<Object>> mObservable = QBCHttpUtil.getApiServer().getjiaqianInfo_bukuazuhu(mQBCPatientidCardNoBody, headmap);
        mObservable
                .map(new QBCHttpResultStrFunc<Object>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //根据档案id获取家签信息
    public void getjiaqianInfo_id(String id, final SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCPatientidBody mQBCPatientidBody = new QBCPatientidBody();
        // Uses QBCPatientidBody rather than the id-card body, with the id sent as archiveId.
        mQBCPatientidBody.archiveId = id;
        Observable<QBCHttpResult<Object>> mObservable = QBCHttpUtil.getApiServer().getjiaqianInfo_id(mQBCPatientidBody, headmap);
        mObservable
                .map(new QBCHttpResultStrFunc<Object>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //查询服务包
    public void getFuWuBao(String patientId, final SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCFwBaoBenan body = new QBCFwBaoBenan();
        body.patientId = patientId;
        // scene and userType are fixed literals; only patientId varies between calls.
        body.scene = "SIGN_SERVICE_SCHEME";
        body.userType = "1";
        Observable<QBCHttpResult<Object>> mObservable = QBCHttpUtil.getApiServer().getFuWuBao(body, headmap);
        mObservable
                .map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //查询协议包状态
    public void getProtocolState(String id, String signId, final SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // The id and signId pair is carried in the element type of the removal body, reused here
        // as a standalone request body.
        QBCRemoveFuWuBao.QBCRemoveFuWuBaoBean qbcRemoveFuWuBaoBean = new QBCRemoveFuWuBao.QBCRemoveFuWuBaoBean();
        qbcRemoveFuWuBaoBean.id = id;
        qbcRemoveFuWuBaoBean.signId = signId;
        Observable<QBCHttpResult<Object>> mObservable = QBCHttpUtil.getApiServer().getProtocolState(qbcRemoveFuWuBaoBean, headmap);
        mObservable
                .map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //删除服务包
    public void removeFuWuBao(String id, final SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCRemoveFuWuBao body = new QBCRemoveFuWuBao();
        // The endpoint takes a list of ids, but this method always sends a one-element list.
        // Removing several packages therefore takes one call per id.
        List<QBCRemoveFuWuBao.QBCRemoveFuWuBaoBean> list = new ArrayList<>();
        QBCRemoveFuWuBao.QBCRemoveFuWuBaoBean qbcRemoveFuWuBaoBean = new QBCRemoveFuWuBao.QBCRemoveFuWuBaoBean();
        qbcRemoveFuWuBaoBean.id = id;
        list.add(qbcRemoveFuWuBaoBean);
        body.idList = list;
        Observable<QBCHttpResult<Object>> mObservable = QBCHttpUtil.getApiServer().removeFuWuBao(body, headmap);
        mObservable
                .map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //获取转介记录
    public void getReferralState(String id, final SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCgetReferralStateBody body = new QBCgetReferralStateBody();
        // The id is sent as archiveId of the referral body.
        body.archiveId = id;
        Observable<QBCHttpResult<Object>> mObservable = QBCHttpUtil.getApiServer().getReferralState(body, headmap);
        mObservable
                .map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //面对面 电话记录
    public void getzljl_bdhs(QBCPatientsimplegetBean qbcPatientsimplegetBean, String patientId, String hzxm, String idCardNo, String type, int pageIndex, final int pageSize, String startTime, String endTime, final SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGetzljl_bdhsBody mQBCGetzljl_bdhsBody = new QBCGetzljl_bdhsBody();
        // patientId is only set when it is non-null and non-empty; otherwise the search relies on
        // idCardNo and the other fields.
        if (!TextUtils.isEmpty(patientId)) {
            mQBCGetzljl_bdhsBody.patientId = patientId;
        }
        mQBCGetzljl_bdhsBody.type = type;
        mQBCGetzljl_bdhsBody.pageIndex = pageIndex;
        // For the is_huayou_zuhu tenant, a type of "2" skips both time fields. Every other
        // combination sends startTime and endTime as given. The "2".equals(type) form accepts a
        // null type here.
        if (QBCAppConfig.is_huayou_zuhu && "2".equals(type)) {
            //该租户查询门诊时不传起止时间
        } else {
            mQBCGetzljl_bdhsBody.endTime = endTime;
            mQBCGetzljl_bdhsBody.startTime = startTime;
        }
        // idCardNo and orgCode are always set, and extParam carries only hzxm.
        mQBCGetzljl_bdhsBody.idCardNo = idCardNo;
        mQBCGetzljl_bdhsBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        QBCGetzljl_bdhsBody.ExtParam extParam = new QBCGetzljl_bdhsBody.ExtParam();
        extParam.hzxm = hzxm;
        mQBCGetzljl_bdhsBody.extParam = extParam;
        // Only is_hengshuirenmin_zuhu pages with the caller's pageSize. Every other tenant asks
        // for 99999 rows, so one page can hold up to 99999 records.
        if (QBCAppConfig.is_hengshuirenmin_zuhu) {
            mQBCGetzljl_bdhsBody.pageSize = pageSize;
        } else {
            mQBCGetzljl_bdhsBody.pageSize = 99999;
        }
        // This observable is built first. In px mode it is replaced below and never subscribed,
        // while the same body object is kept and changed in place.
        Observable<QBCHttpResult<Object>> mObservable = QBCHttpUtil.getApiServer().bdhs(mQBCGetzljl_bdhsBody, headmap);


        // In px mode the body is reshaped for eventpagelistpx. The caller's pageSize replaces
        // 99999, orgCode is cleared to null, and archiveId is taken from the bean.
        if (QBCAppConfig.isPxDangan()) {
            mQBCGetzljl_bdhsBody.idCardNo = idCardNo;
            mQBCGetzljl_bdhsBody.pageSize = pageSize;
            // The type remap checks the original type argument, not the body field, so the two
            // checks cannot chain: "4" becomes "5", "3" becomes "4", and any other value is kept.
            // type.equals throws on a null type in this branch, unlike the earlier check.
            if (type.equals("4")) {
                mQBCGetzljl_bdhsBody.type = "5";
            }
            if (type.equals("3")) {
                mQBCGetzljl_bdhsBody.type = "4";
            }
            mQBCGetzljl_bdhsBody.orgCode = null;
            // The bean is only read in px mode, so callers outside px mode may pass null for it.
            mQBCGetzljl_bdhsBody.archiveId = qbcPatientsimplegetBean.getId();

            mObservable = QBCHttpUtil.getApiServer().eventpagelistpx(mQBCGetzljl_bdhsBody, headmap);
        }


        // Whichever observable was chosen is subscribed once, through the common pipeline.
        mObservable
                .map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //神而通获取门诊设置
    public void getmz_set(String idCardNo, int pageIndex, final int pageSize, String startTime, String endTime, String patientId, final SubscriberNetWork<Object> subscriberNetWork) {

        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCShenertongBody qbcShenertongBody = new QBCShenertongBody();
        // The times map to visitTimeStart and visitTimeEnd here. orgCode is always the logged-in
        // user's, and no tenant flags apply.
        qbcShenertongBody.pageIndex = pageIndex;
        qbcShenertongBody.pageSize = pageSize;
        qbcShenertongBody.patientId = patientId;
        qbcShenertongBody.visitTimeEnd = endTime;
        qbcShenertongBody.visitTimeStart = startTime;
        qbcShenertongBody.idCardNo = idCardNo;
        qbcShenertongBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> mObservable = QBCHttpUtil.getApiServer().getmz_list(qbcShenertongBody, headmap);
        mObservable
                .map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);

    }

    //神而通获取住院信息
    public void getzy_set(String idCardNo, int pageIndex, final int pageSize, String startTime, String endTime, String patientId, final SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCZhuYuanSetBody qbcZhuYuanSetBody = new QBCZhuYuanSetBody();
        qbcZhuYuanSetBody.pageIndex = pageIndex;
        qbcZhuYuanSetBody.pageSize = pageSize;
        // The times map to inTimeStart and inTimeEnd; otherwise the body mirrors getmz_set.
        qbcZhuYuanSetBody.inTimeEnd = endTime;
        qbcZhuYuanSetBody.inTimeStart = startTime;
        qbcZhuYuanSetBody.patientId = patientId;
        qbcZhuYuanSetBody.idCardNo = idCardNo;
        qbcZhuYuanSetBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> mObservable = QBCHttpUtil.getApiServer().getzy_list(qbcZhuYuanSetBody, headmap);
        mObservable
                .map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //神而通获取检验设置
    public void getJianYan_SET(String idCardNo, String type, int pageIndex, final int pageSize, String startTime, String endTime, String patientId, final SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCJyanYanSETBody qbcJyanYanSETBody = new QBCJyanYanSETBody();
        // The type argument is sent as visitType, and the times map to labTimeStart and
        // labTimeEnd.
        qbcJyanYanSETBody.visitType = type;
        qbcJyanYanSETBody.pageIndex = pageIndex;
        qbcJyanYanSETBody.patientId = patientId;
        qbcJyanYanSETBody.pageSize = pageSize;
        qbcJyanYanSETBody.labTimeEnd = endTime;
        qbcJyanYanSETBody.labTimeStart = startTime;
        qbcJyanYanSETBody.idCardNo = idCardNo;
        qbcJyanYanSETBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> mObservable = QBCHttpUtil.getApiServer().getJianYan_SET(qbcJyanYanSETBody, headmap);
        mObservable
                .map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);

    }

    //面对面 神而通  检查
    public void getJianCha_SET(String idCardNo, String type, int pageIndex, final int pageSize, String startTime, String endTime, String patientId, final SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCJyanChaSETBody qbcJyanChaSETBody = new QBCJyanChaSETBody();
        // Same shape as getJianYan_SET, with the times in examTimeStart and examTimeEnd, sent to
        // the getJianCha_SET endpoint.
        qbcJyanChaSETBody.visitType = type;
        qbcJyanChaSETBody.pageIndex = pageIndex;
        qbcJyanChaSETBody.pageSize = pageSize;
        qbcJyanChaSETBody.patientId = patientId;
        qbcJyanChaSETBody.examTimeEnd = endTime;
        qbcJyanChaSETBody.examTimeStart = startTime;
        qbcJyanChaSETBody.idCardNo = idCardNo;
        qbcJyanChaSETBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> mObservable = QBCHttpUtil.getApiServer().getJianCha_SET(qbcJyanChaSETBody, headmap);
        mObservable
                .map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //面对面 神而通 门诊设置
    public void getMenZhenData_Set(String idCardNo, String patientId, String visitNo, int pageIndex, final int pageSize, final SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCMenZhenSetBodt qbcMenZhenSetBodt = new QBCMenZhenSetBodt();
        qbcMenZhenSetBodt.pageIndex = pageIndex;
        qbcMenZhenSetBodt.pageSize = pageSize;
        qbcMenZhenSetBodt.patientId = patientId;
        qbcMenZhenSetBodt.idCardNo = idCardNo;
        qbcMenZhenSetBodt.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        // visitNo is passed through together with the paging values. Outside px mode the logged-in
        // user's orgCode stays in the body.
        qbcMenZhenSetBodt.visitNo = visitNo;
        Observable<QBCHttpResult<Object>> mObservable = QBCHttpUtil.getApiServer().getMenZhenData_Set(qbcMenZhenSetBodt, headmap);
        // In px mode, tenantId and orgCode come from static fields on QBCJiuZhenDataActivity
        // instead of the user info. Those fields must hold the intended values before this call,
        // because whatever they hold at call time, null included, is sent.
        if (QBCAppConfig.isPxDangan()) {

            // If reading the static fields throws, the stack trace is printed and the request
            // still goes out with whatever was already assigned.
            try {
                qbcMenZhenSetBodt.tenantId = QBCJiuZhenDataActivity.tenantId;
                qbcMenZhenSetBodt.orgCode = QBCJiuZhenDataActivity.orgCode;
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The default observable built above is discarded without being subscribed, and the px
            // endpoint is called with the updated body.
            mObservable = QBCHttpUtil.getApiServer().getMenZhenData_px(qbcMenZhenSetBodt, headmap);
        }
        mObservable
                .map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    //神而通 面对面 住院
    public void getZuYuanData_Set(String idCardNo, String patientId, int pageIndex, final int pageSize, String visitNo, final SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCZhuYuanDataBody qbcZhuYuanDataBody = new QBCZhuYuanDataBody();
        // Unlike getMenZhenData_Set, visitNo comes after pageIndex and pageSize in this method's
        // parameter list. Callers must follow each method's own order.
        qbcZhuYuanDataBody.pageIndex = pageIndex;
        qbcZhuYuanDataBody.pageSize = pageSize;
        qbcZhuYuanDataBody.patientId = patientId;
        qbcZhuYuanDataBody.idCardNo = idCardNo;
        qbcZhuYuanDataBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        qbcZhuYuanDataBody.visitNo = visitNo;
        Observable<QBCHttpResult<Object>> mObservable = QBCHttpUtil.getApiServer().getZuYuanData_Set(qbcZhuYuanDataBody, headmap);
        // Same px-mode override as getMenZhenData_Set: tenantId and orgCode are read from the
        // QBCJiuZhenDataActivity statics, and the request goes to getZuYuanData_px instead.
        if (QBCAppConfig.isPxDangan()) {

            try {
                qbcZhuYuanDataBody.tenantId = QBCJiuZhenDataActivity.tenantId;
                qbcZhuYuanDataBody.orgCode = QBCJiuZhenDataActivity.orgCode;
            } catch (Exception e) {
                e.printStackTrace();
            }
            mObservable = QBCHttpUtil.getApiServer().getZuYuanData_px(qbcZhuYuanDataBody, headmap);

        }
        mObservable
                .map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    /**
     * 获取His
     */
    public void getHis(String idCardNo, String patientName, final SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCHisBody qbcHisBody = new QBCHisBody();
        // The query is the id card, the patient name and the user's orgCode. The API server method
        // it calls is named getHIs.
        qbcHisBody.idCardNo = idCardNo;
        qbcHisBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        qbcHisBody.patientName = patientName;
        Observable<QBCHttpResult<Object>> mObservable = QBCHttpUtil.getApiServer().getHIs(qbcHisBody, headmap);
        mObservable
                .map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    /**
     * 获取 住院检验 单 内容pdf
     */
    public void getZYJY_PDF(String url, final SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCPDFBody qbcPDFBody = new QBCPDFBody();
        // Only the URL and the logged-in user's orgCode are sent.
        qbcPDFBody.url = url;
        qbcPDFBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> mObservable = QBCHttpUtil.getApiServer().getZYJY_PDF(qbcPDFBody, headmap);
        mObservable
                .map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    /**
     * 获取 门诊检验 单 内容pdf
     */
    public void getMZJY_PDF(String labBillNo, final SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCMZPDFBody qbcMZPDFBody = new QBCMZPDFBody();
        // The outpatient report is identified by labBillNo together with the user's orgCode.
        qbcMZPDFBody.labBillNo = labBillNo;
        qbcMZPDFBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> mObservable = QBCHttpUtil.getApiServer().getMZJY_PDF(qbcMZPDFBody, headmap);
        mObservable
                .map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 获取单个检查报告
     */
    public void getJianCha_PDF(String barcodeNo, String examBillNo, final SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCJianChaPDFBean qbcJianChaPDFBean = new QBCJianChaPDFBean();
        // Both barcodeNo and examBillNo are sent as given. Nothing here checks that either one is
        // set.
        qbcJianChaPDFBean.barcodeNo = barcodeNo;
        qbcJianChaPDFBean.examBillNo = examBillNo;
        qbcJianChaPDFBean.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> mObservable = QBCHttpUtil.getApiServer().getJIanChanPDf(qbcJianChaPDFBean, headmap);
        mObservable
                .map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 神而通获取门诊住院主检验结果列表
     */
    public void getMaster(String idCardNo, String type, int pageIndex, final int pageSize, String startTime, String endTime, String patientId, final SubscriberNetWork<Object> subscriberNetWork) {

        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCZY_JIanYan qbcZY_JIanYan = new QBCZY_JIanYan();
        qbcZY_JIanYan.patientId = patientId;
        // Day strings are widened to whole-day bounds: a start day D becomes "D 00:00:00" and an
        // end day E becomes "E 23:59:59", so both end days are included. Callers must pass dates
        // without a time part, and a null argument becomes the text "null" followed by the time.
        qbcZY_JIanYan.reportEndDate = endTime + " 23:59:59";//报告结束日
        qbcZY_JIanYan.reportBeginDate = startTime + " 00:00:00";//报告开始日
        // patientType is a fixed literal, so this request never varies by patient type.
        qbcZY_JIanYan.patientType = "2";
        qbcZY_JIanYan.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> mObservable = QBCHttpUtil.getApiServer().getMaster(qbcZY_JIanYan, headmap);
        mObservable
                .map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    /**
     * 服务包扫标签
     */
    public void getLabelInfozengzhi(QBCZengzhiFuwubaoBody mQBCFuwubaoBody, final SubscriberNetWork<Object> subscriberNetWork) {

        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // The caller's body is forwarded unchanged; nothing is filled or checked here, unlike
        // getLabelInfo, which builds its own body.
        QBCZengzhiFuwubaoBody body = mQBCFuwubaoBody;

        Observable<QBCHttpResult<Object>> mObservable = QBCHttpUtil.getApiServer().getLabelInfozengzhi(body, headmap);
        mObservable
                .map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);

    }


    /**
     * 服务包标签 查询
     */
    public void getLabelInfo(QueryPageBean.ListBean qBCPatientBiaoqian, final SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCFuwubaoBody body = new QBCFuwubaoBody();
        // labelCode is taken straight from the list entry.
        body.labelCode = qBCPatientBiaoqian.getLabelCode();
        // serviceList is declared as Object, so its elements have no static type here. Serializing
        // it with Gson and parsing it back with a TypeToken turns them into ServiceListBean
        // objects whose execServiceCode can be read.
        Object serviceList = qBCPatientBiaoqian.serviceList;
        String s = GsonUtils.getGson().toJson(serviceList);
        // Gson writes a null object as the text "null", which is not blank, so it is the null
        // check below that skips a missing list. In that case serviceCode stays unset.
        if (!StringUtils.isBlank(s)) {
            if (serviceList != null) {
                if (!StringUtils.isBlank(serviceList.toString())) {
                    Type type = new TypeToken<List<QBCsendfangancountBean.ServiceListBean>>() {
                    }.getType();
                    // Only the loop below is inside try. If the JSON is not a list of objects, the
                    // parse exception reaches the caller before any request is sent.
                    List<QBCsendfangancountBean.ServiceListBean> QBCPatientBiaoqians = GsonUtils.getGson().fromJson(s, type);
                    // Example: two entries with execServiceCode "A" and "B" give serviceCode ["A",
                    // "B"], in list order.
                    body.serviceCode = new ArrayList<>();
                    // If an element fails, for example a null entry, the loop stops and the trace
                    // is printed. Codes collected before it remain, and the request is still sent.
                    try {
                        for (int i = 0; i < QBCPatientBiaoqians.size(); i++) {
                            body.serviceCode.add(QBCPatientBiaoqians.get(i).execServiceCode);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        Observable<QBCHttpResult<Object>> mObservable = QBCHttpUtil.getApiServer().getLabelInfo(body, headmap);
        mObservable
                .map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    /**
     * 获取检查单pdf
     */

    public void getJianCha_PDF_SEY(String fileUrl, final SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCJianChaPDFBean_sey qbcJianChaPDFBean_sey = new QBCJianChaPDFBean_sey();
        // dpi is fixed at "100"; only fileUrl and the user's orgCode vary.
        qbcJianChaPDFBean_sey.dpi = "100";
        qbcJianChaPDFBean_sey.fileUrl = fileUrl;
        qbcJianChaPDFBean_sey.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> mObservable = QBCHttpUtil.getApiServer().getJIanChanPDf_SEY(qbcJianChaPDFBean_sey, headmap);
        mObservable
                .map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);

    }

    /**
     * 检查 报告
     */
    public void getJC_hs_rm(String examBillNo, String hisBillNo, final SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBChs_srmBody body = new QBChs_srmBody();
        body.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        // Both bill numbers are sent as given, together with the user's orgCode.
        body.examBillNo = examBillNo;
        body.hisBillNo = hisBillNo;
        Observable<QBCHttpResult<Object>> mObservable = QBCHttpUtil.getApiServer().getJC_hs_rm(body, headmap);
        mObservable
                .map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    /**
     * 检验结果，通过 bdhs 接口查询
     */
    public void JianJianYan_NP(String hzxm, String idCardNo, String type, int pageIndex, final int pageSize, String startTime, String endTime, String patientId, String visitNo, final SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGetzljl_bdhsBody mQBCGetzljl_bdhsBody = new QBCGetzljl_bdhsBody();
        // Uses the bdhs endpoint like getzljl_bdhs, but without any tenant or px branch. The
        // caller's pageSize and both times are always sent, and patientId is set even when it is
        // empty.
        mQBCGetzljl_bdhsBody.type = type;
        mQBCGetzljl_bdhsBody.pageIndex = pageIndex;
        mQBCGetzljl_bdhsBody.pageSize = pageSize;
        mQBCGetzljl_bdhsBody.patientId = patientId;
        mQBCGetzljl_bdhsBody.endTime = endTime;
        mQBCGetzljl_bdhsBody.startTime = startTime;
        mQBCGetzljl_bdhsBody.idCardNo = idCardNo;
        mQBCGetzljl_bdhsBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        QBCGetzljl_bdhsBody.ExtParam extParam = new QBCGetzljl_bdhsBody.ExtParam();
        // visitNo is sent as extParam.reportId, the slot where getzljl_bdhs puts hzxm instead.
        extParam.reportId = visitNo;
        mQBCGetzljl_bdhsBody.extParam = extParam;
        Observable<QBCHttpResult<Object>> mObservable = QBCHttpUtil.getApiServer().bdhs(mQBCGetzljl_bdhsBody, headmap);
        mObservable
                .map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 获取互联网医院列表
     */
    public void getHuLianWan(String idCardNo, int pageIndex, int pageSize, final SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCHuLianWanBody qbcHuLianWanBody = new QBCHuLianWanBody();
        // No orgCode is added; the query is limited only by idCardNo and the paging values.
        qbcHuLianWanBody.pageIndex = pageIndex;
        qbcHuLianWanBody.pageSize = pageSize;
        qbcHuLianWanBody.idCardNo = idCardNo;
        Observable<QBCHttpResult<Object>> mObservable = QBCHttpUtil.getApiServer().getHuLianWan(qbcHuLianWanBody, headmap);
        mObservable
                .map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
}
