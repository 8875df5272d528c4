/*
 * Sends the main screen's network requests. Each public method builds a request body, often
 * filling it from the logged-in user's stored profile. It gets a header map from QBCHttpUtil using
 * the held Context and calls the matching endpoint on QBCHttpUtil.getApiServer(). Every call
 * follows the same RxJava 1 chain: the QBCHttpResult is mapped through a result function, the
 * request runs on the io scheduler, and the caller's SubscriberNetWork gets the outcome on the
 * Android main thread. No method returns a value or keeps state besides the Context, so calls are
 * independent and can be made in any order.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCorgmanagegetBody;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCGeDinDanDataBody;
import com.ak.zjjk.zjjkqbc.activity.main.kaifan_pc.QBCCApwdBody;
import com.ak.zjjk.zjjkqbc.activity.zhuyuan.QBC_tenantIdBody;
import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;
import com.ak.zjjk.zjjkqbc.config.ReportRequest;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFuncCa;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QBCMain_Presenter {
    /**
     * Used by every method to build the header map and to read the stored user profile, so it must
     * be set before any request. Because it is public, reassigning it changes which Context later
     * requests use.
     */
    public Context mContext;

    public QBCMain_Presenter(Context curContext) {
        mContext = curContext;
    }

    /**
     * Passes the caller's LogintokenBody to the endpoint as is; nothing in it is filled in or
     * checked here.
     */
    public void tokenget(LogintokenBody mLogintokenBody, SubscriberNetWork<Object> subscriberNetWork) {
        // Headers are built fresh on each call, so a token that changed since the last request is
        // picked up without recreating the presenter.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().tokenget(mLogintokenBody, headmap);
        // The chain shared by every method: subscribeOn(io) keeps the network work off the UI
        // thread, and observeOn(mainThread) delivers results so the subscriber can update views.
        // unsubscribeOn(io) runs teardown on io as well, and onBackpressureDrop discards items the
        // subscriber has not requested. subscribe starts the request right away; the returned
        // Subscription is not kept, so only the caller's subscriber object can stop delivery.
        httpResultObservable.map(new QBCHttpResultStrFunc()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Forwards a caller-built QBCListBody unchanged with the standard headers.
     */
    public void listByUid(QBCListBody mQBCListBody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().listByUid(mQBCListBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Builds the body entirely from the stored profile, so no arguments besides the subscriber are
     * needed.
     */
    public void extendorglist(SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBC_tenantIdBody mQBC_tenantIdBody = new QBC_tenantIdBody();
        // The profile is looked up again for each field, so each value reflects what is stored at
        // the moment this method runs.
        mQBC_tenantIdBody.tenantId = QBCUserInfoBean.getQBCUserInfoBean(mContext).getTenantId();
        mQBC_tenantIdBody.extended = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        // enableFlag is always sent as the string "1" rather than taken from the caller.
        mQBC_tenantIdBody.enableFlag = "1";
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().extendorglist(mQBC_tenantIdBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * The three CA_pwd variants build the same QBCCApwdBody from the caller's list and differ only
     * in which endpoint they call.
     */
    public void CA_pwd(List<String> list, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCCApwdBody cApwdBody = new QBCCApwdBody();
        // The field holds the caller's list itself, not a copy.
        cApwdBody.uniqueIds = list;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().CA_pwd(cApwdBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Same body as CA_pwd, sent to the CA_pwd_BL endpoint.
     */
    public void CA_pwd_BL(List<String> list, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCCApwdBody cApwdBody = new QBCCApwdBody();
        cApwdBody.uniqueIds = list;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().CA_pwd_BL(cApwdBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Same body as CA_pwd, sent to the CA_pwd_PCCHECK endpoint.
     */
    public void CA_pwd_PCCHECK(List<String> list, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCCApwdBody cApwdBody = new QBCCApwdBody();
        cApwdBody.uniqueIds = list;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().CA_pwd_PCCHECK(cApwdBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Copies the scene list into the body's String array.
     */
    public void tddowcount(List<String> sences, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCTodocountBody mQBCTodocountBody = new QBCTodocountBody();
        // With a null or empty list the scene field is never assigned, so the body keeps whatever
        // default QBCTodocountBody gives it.
        if (sences != null && sences.size() > 0) {
            mQBCTodocountBody.scene = new String[sences.size()];
            // Copies element by element in order; for example ["a", "b"] yields a length-2 array
            // with scene[0] = "a" and scene[1] = "b".
            for (int i = 0; i < sences.size(); i++) {
                mQBCTodocountBody.scene[i] = sences.get(i);
            }
        }
        // status is always sent as "0", whatever scenes are passed.
        mQBCTodocountBody.status = "0";
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().tddowcount(mQBCTodocountBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Builds the body exactly as tddowcount does, including the empty-list rule and status "0",
     * but sends it to the tdallpowcount endpoint.
     */
    public void tdallpowcount(List<String> sences, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCTodocountBody mQBCTodocountBody = new QBCTodocountBody();
        if (sences != null && sences.size() > 0) {
            mQBCTodocountBody.scene = new String[sences.size()];
            for (int i = 0; i < sences.size(); i++) {
                mQBCTodocountBody.scene[i] = sences.get(i);
            }
        }
        mQBCTodocountBody.status = "0";
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().tdallpowcount(mQBCTodocountBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * This is the only method that builds its headers with getQBCParamMap_PT_Token instead of
     * getQBCParamMap_ZH_Token. Any change to header handling has to treat it separately.
     */
    public void PCbind(String id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_PT_Token(mContext);
        QBCBindBody qbcBindBody = new QBCBindBody();
        // The id argument is sent as the body's qrcode field.
        qbcBindBody.qrcode = id;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().PCbind(qbcBindBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * The id argument is sent as the ticket in a QBCGrantBody. cancelGrant sends the same shape to
     * a different endpoint.
     */
    public void grant(String id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGrantBody qbcBindBody = new QBCGrantBody();
        qbcBindBody.ticket = id;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().grant(qbcBindBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Mirrors grant field for field; only the endpoint differs.
     */
    public void cancelGrant(String id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGrantBody qbcBindBody = new QBCGrantBody();
        qbcBindBody.ticket = id;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().cancelGrant(qbcBindBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Copies all four caller values into the body unchanged. A null argument leaves the matching
     * field null.
     */
    public void qrcodebuild(String scene, String sceneId, String sceneJson, String type, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCQrcodeBuildBody mQBCQrcodeBuildBody = new QBCQrcodeBuildBody();
        mQBCQrcodeBuildBody.scene = scene;
        mQBCQrcodeBuildBody.sceneId = sceneId;
        mQBCQrcodeBuildBody.sceneJson = sceneJson;
        mQBCQrcodeBuildBody.type = type;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().qrcodebuild(mQBCQrcodeBuildBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Same four fields as qrcodebuild, but in a QBCQrcodeBuildBodyLong sent to the
     * qrcodebuild_long endpoint.
     */
    public void qrcodebuild_long(String scene, String sceneId, String sceneJson, String type, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCQrcodeBuildBodyLong mQBCQrcodeBuildBody = new QBCQrcodeBuildBodyLong();
        mQBCQrcodeBuildBody.scene = scene;
        mQBCQrcodeBuildBody.sceneId = sceneId;
        mQBCQrcodeBuildBody.sceneJson = sceneJson;
        mQBCQrcodeBuildBody.type = type;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().qrcodebuild_long(mQBCQrcodeBuildBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Sends the stored card number as uid. It is the only method whose result goes through
     * QBCHttpResultStrFuncCa instead of QBCHttpResultStrFunc, so the subscriber may see the result
     * in a different form from the other requests.
     */
    public void cadatacheck(SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCCadatacheckBody mQBCCadatacheckBody = new QBCCadatacheckBody();
        // Concatenating with "" always gives a String. A null card number becomes the text "null"
        // rather than a null field.
        mQBCCadatacheckBody.uid = "" + QBCUserInfoBean.getQBCUserInfoBean(mContext).getCardNo();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().cadatacheck(mQBCCadatacheckBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFuncCa()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * The lookup kind is fixed to "phone", and the value checked is the phone number stored in the
     * user profile.
     */
    public void allowcfgcheck(SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCCallowcfgcheckBody mQBCCallowcfgcheckBody = new QBCCallowcfgcheckBody();
        mQBCCallowcfgcheckBody.type = "phone";
        mQBCCallowcfgcheckBody.alValue = QBCUserInfoBean.getQBCUserInfoBean(mContext).getPhone();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().allowcfgcheck(mQBCCallowcfgcheckBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Asks for a department list using a one-element deptCodes list holding the user's own
     * department code.
     */
    public void deptslist(SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCorgmanagegetBody mQBCorgmanagegetBody = new QBCorgmanagegetBody();
        // A new list is made on each call, so the body never shares its list with another request.
        // If getDeptCode returns null, the list holds one null entry rather than being empty.
        mQBCorgmanagegetBody.deptCodes = new ArrayList<>();
        mQBCorgmanagegetBody.deptCodes.add(QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptCode());
        // Scopes the lookup to the user's tenant.
        mQBCorgmanagegetBody.tenantId = QBCUserInfoBean.getQBCUserInfoBean(mContext).getTenantId();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().deptslist(mQBCorgmanagegetBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * The owner is always the user's tenant id; only the parameter code and owner type come from
     * the caller.
     */
    public void externalparmget(String parameterCode, String ownerType, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCCanshuBody mQBCCanshuBody = new QBCCanshuBody();
        mQBCCanshuBody.parameterCode = parameterCode;
        mQBCCanshuBody.ownerType = ownerType;
        mQBCCanshuBody.owner = QBCUserInfoBean.getQBCUserInfoBean(mContext).getTenantId();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().externalparmget(mQBCCanshuBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Puts the caller's code into orderCode; nothing else is set on the body.
     */
    public void geDinDanData_bycode(String code, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGeDinDanDataBody ddbody = new QBCGeDinDanDataBody();
        ddbody.orderCode = code;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().geDinDanData_bycode(ddbody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * saveTravel, getUserProgressOrder, getTravelEntity and checkCode all take the same
     * caller-built QBCsaveTravelBody and send it unchanged. Each method just picks a different
     * endpoint.
     */
    public void saveTravel(QBCsaveTravelBody curQBCsaveTravelBody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().saveTravel(curQBCsaveTravelBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Sends the caller's QBCsaveTravelBody unchanged, as saveTravel does.
     */
    public void getUserProgressOrder(QBCsaveTravelBody curQBCsaveTravelBody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getUserProgressOrder(curQBCsaveTravelBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Sends the caller's QBCsaveTravelBody unchanged, as saveTravel does.
     */
    public void getTravelEntity(QBCsaveTravelBody curQBCsaveTravelBody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getTravelEntity(curQBCsaveTravelBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Sends the caller's QBCsaveTravelBody unchanged, as saveTravel does.
     */
    public void checkCode(QBCsaveTravelBody curQBCsaveTravelBody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().checkCode(curQBCsaveTravelBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Forwards the caller-built QBCCheckfaceBody unchanged.
     */
    public void checkFace(QBCCheckfaceBody mQBCCheckfaceBody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().checkFace(mQBCCheckfaceBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Takes no body from the caller. ReportRequest.toaray() is evaluated when this method runs, so
     * the batch holds whatever ReportRequest contains at that moment.
     */
    public void reportbatch (SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().reportbatch(ReportRequest.toaray(),headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Sends a new QBCBaseBody with no fields set here.
     */
    public void passwordcheck(SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().passwordcheck(new QBCBaseBody(), headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

}
