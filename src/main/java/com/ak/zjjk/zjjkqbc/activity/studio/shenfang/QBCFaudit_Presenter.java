/*
 * Sends the pharmacist-review and related requests to the server and delivers results to the
 * caller's SubscriberNetWork. Every public method follows the same two steps: build a header map
 * with the login token from mContext through QBCHttpUtil, then hand the API Observable to
 * toSubscribe, which converts the result, runs the call on the io scheduler and delivers on the
 * Android main thread. Some methods take a prepared body, others build one from plain arguments,
 * and checkpassmodify_yaodian writes the password into the caller's body before sending. The
 * presenter keeps no state besides the Context, so calls do not depend on each other's order.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.shenfang;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCcamodifyBody;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCJieYueBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCrefuseReleaseApplyBody;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCgetPhysicDictBody;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Requests of the pharmacist review: pass / refuse a prescription (hospital and pharmacy),
 * cancellation applications, dual signature, CA state, drug prices, and the family-sign
 * applications shown among the to-dos.
 */
public class QBCFaudit_Presenter {

    /**
     * Used to build the token headers on every call and, in QBCgetPhysicDictBody, to read the
     * user's org code.
     */
    public Context mContext;

    public QBCFaudit_Presenter(Context curContext) {
        mContext = curContext;
    }

    /**
     * The map step runs each QBCHttpResult through QBCHttpResultStrFunc, so the subscriber sees
     * whatever that function returns or throws rather than the raw wrapper. subscribeOn and
     * unsubscribeOn keep the network work and its teardown on the io pool, observeOn moves the
     * subscriber's callbacks to the main thread so it may touch views, and onBackpressureDrop
     * discards items the subscriber cannot keep up with instead of buffering them.
     */
    private void toSubscribe(Observable<QBCHttpResult<Object>> httpResultObservable, SubscriberNetWork subscriberNetWork) {
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 审核通过
     */
    public void checkpassmodify(QBCUpdate_Tongguo_FauditBody body, SubscriberNetWork subscriberNetWork) {
        // Headers are fetched on each call rather than cached in the presenter.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // The body may hold several prescriptions in checkPrescriptionDoReqs; all of them go in
        // this one request.
        toSubscribe(QBCHttpUtil.getApiServer().checkpassmodify(body, headmap), subscriberNetWork);
    }

    /**
     * 药店审核通过（带 CA 签名口令上传签名）
     */
    public void checkpassmodify_yaodian(String password, QBCUpdate_Tongguo_FauditBody body, SubscriberNetWork subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // This mutates the caller's body, so the password stays set on that object after the call;
        // the pharmacy pass then goes to uplsign instead of checkpassmodify.
        body.password = password;
        toSubscribe(QBCHttpUtil.getApiServer().uplsign(body, headmap), subscriberNetWork);
    }

    /**
     * 审核不通过
     */
    public void checkrefusemodify(QBCUpdateFauditBody body, SubscriberNetWork subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        toSubscribe(QBCHttpUtil.getApiServer().checkrefusemodify(body, headmap), subscriberNetWork);
    }

    /**
     * 药店审核不通过
     */
    public void checkrefusemodify_yaodian(QBCUpdateFauditBody body, SubscriberNetWork subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Same body type as checkrefusemodify; only the endpoint differs.
        toSubscribe(QBCHttpUtil.getApiServer().checkrefusemodify_yaodian(body, headmap), subscriberNetWork);
    }

    /**
     * 作废处方（医生）
     */
    public void prescriptioncancel(QBCUpdateFauditBody body, SubscriberNetWork subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        toSubscribe(QBCHttpUtil.getApiServer().prescriptioncancel(body, headmap), subscriberNetWork);
    }

    /**
     * 申请作废处方
     */
    public void cancellionadd(QBCcancellionaddBody body, SubscriberNetWork subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // The same body type serves adding, reading and withdrawing an application and the three
        // dual-sign calls; callers fill whichever fields the endpoint needs.
        toSubscribe(QBCHttpUtil.getApiServer().cancellionadd(body, headmap), subscriberNetWork);
    }

    /**
     * 作废申请详情
     */
    public void cancellionget(QBCcancellionaddBody body, SubscriberNetWork subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        toSubscribe(QBCHttpUtil.getApiServer().cancellionget(body, headmap), subscriberNetWork);
    }

    /**
     * 药师撤销作废申请
     */
    public void cancellionpharmacistcancel(QBCcancellionaddBody body, SubscriberNetWork subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        toSubscribe(QBCHttpUtil.getApiServer().cancellionpharmacistcancel(body, headmap), subscriberNetWork);
    }

    /**
     * 药师审核作废申请
     */
    public void cancellionpharmacistreview(QBCcancellionreviewBody body, SubscriberNetWork subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Review uses its own body, carrying the application id and a status string.
        toSubscribe(QBCHttpUtil.getApiServer().cancellionpharmacistreview(body, headmap), subscriberNetWork);
    }

    /**
     * 双签：申请
     */
    public void dualSignapply(QBCcancellionaddBody body, SubscriberNetWork subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        toSubscribe(QBCHttpUtil.getApiServer().dualSignapply(body, headmap), subscriberNetWork);
    }

    /**
     * 双签：同意
     */
    public void dualSignaccess(QBCcancellionaddBody body, SubscriberNetWork subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        toSubscribe(QBCHttpUtil.getApiServer().dualSignaccess(body, headmap), subscriberNetWork);
    }

    /**
     * 双签：取消
     */
    public void dualSigncancel(QBCcancellionaddBody body, SubscriberNetWork subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        toSubscribe(QBCHttpUtil.getApiServer().dualSigncancel(body, headmap), subscriberNetWork);
    }

    /**
     * 回写处方的 CA 签名状态
     */
    public void cacheckmodify(QBCcamodifyBody body, SubscriberNetWork subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // The body type comes from the prescribing package; this method only sends it.
        toSubscribe(QBCHttpUtil.getApiServer().cacheckmodify(body, headmap), subscriberNetWork);
    }

    /**
     * 按药品编码取药品字典（价格）
     */
    public void QBCgetPhysicDictBody(List<String> physicCodes, SubscriberNetWork subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCgetPhysicDictBody body = new QBCgetPhysicDictBody();
        // orgCode is read from the stored user info on each call, so the caller supplies only the
        // codes.
        body.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        // The caller's list is assigned as given, without copying or filtering, so later changes
        // to it before sending are seen.
        body.physicCodeArray = physicCodes;
        toSubscribe(QBCHttpUtil.getApiServer().QBCgetPhysicDict(body, headmap), subscriberNetWork);
    }

    /**
     * 拒绝签约申请
     */
    public void refuseSignApply(String id, String refuseReason, SubscriberNetWork subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCRefuseSignApplyBody body = new QBCRefuseSignApplyBody();
        // Built from the arguments with no checks, so null or blank values are sent as they are.
        body.id = id;
        body.refuseReason = refuseReason;
        toSubscribe(QBCHttpUtil.getApiServer().refuseSignApply(body, headmap), subscriberNetWork);
    }

    /**
     * 拒绝解约申请
     */
    public void refuseReleaseApply(String id, String refuseReason, SubscriberNetWork subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Release refusal uses QBCrefuseReleaseApplyBody from the patient-info package but sets
        // the same two fields as the sign refusal.
        QBCrefuseReleaseApplyBody body = new QBCrefuseReleaseApplyBody();
        body.id = id;
        body.refuseReason = refuseReason;
        toSubscribe(QBCHttpUtil.getApiServer().refuseReleaseApply(body, headmap), subscriberNetWork);
    }

    /**
     * 同意解约申请
     */
    public void agreeReleaseApply(String id, SubscriberNetWork subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCJieYueBody body = new QBCJieYueBody();
        // Agreeing needs only the application id.
        body.id = id;
        toSubscribe(QBCHttpUtil.getApiServer().agreeReleaseApply(body, headmap), subscriberNetWork);
    }
}
