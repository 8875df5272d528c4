/*
 * Wraps the remote calls for patient lists, teams, referral applications and sign applications.
 * Every public method builds a token header map for mContext and fills a request body from its
 * arguments, and several also read uid, orgCode or tenantId from the stored QBCUserInfoBean. It
 * then passes body and headers to the matching method of QBCHttpUtil.getApiServer(). Each
 * resulting Observable goes through the same chain: QBCHttpResultStrFunc maps the QBCHttpResult,
 * work is subscribed and unsubscribed on the io scheduler, results are observed on the Android
 * main thread, and the caller's SubscriberNetWork receives them. No method returns a value or
 * keeps the Subscription, so results, errors and completion reach the caller only through SbN.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe.QBCJiaqianhzBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe.QBCgetTDysBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe.QBCgetTuanDuiBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.jiankandanan.QBCgetjianqian_jkddBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.jiankandanan.QBCgetjianqian_jkddBodygy;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.jiuzhenhuanzhe.QBCDetailBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.jiuzhenhuanzhe.QBCJzhzBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.jiuzhenhuanzhe.QBCgetJwhBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.lvyuetinxing.QBCLvYueBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCGeTuanDuiBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCGeianMingBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCGetJIGouBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCGetTuanDui;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCQueryFdsAreaDictBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCZhuanJieBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCZhuanjBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCfindPageBody;
import com.ak.zjjk.zjjkqbc.activity.main.myteam.QBCAddMYTuanDuibody;
import com.ak.zjjk.zjjkqbc.activity.main.myteam.QBCMyAllYishengBean;
import com.ak.zjjk.zjjkqbc.activity.main.myteam.QBCMyAllYishengBody;
import com.ak.zjjk.zjjkqbc.activity.main.myteam.QBCMyTeamBean;
import com.ak.zjjk.zjjkqbc.activity.main.myteam.QBCMyyishengBean;
import com.ak.zjjk.zjjkqbc.activity.main.myteam.QBCdelMYTuanDuibody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCagreeSignBody;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.config.QBCUidBody;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds no per-request state beyond mContext, so one instance can start several requests in a row
 * or at once; each call builds its own header map and body and subscribes its own chain. A caller
 * that needs to cancel a request has to do it through the SbN it passed in, since the Subscription
 * returned by subscribe is discarded here.
 */
public class QBCJiaQian_Presenter {

    /**
     * The same context is used to build the token header map and to look up the stored user for
     * every request. Because the field is public and read at call time, assigning a different
     * context changes only the requests started after the change.
     */
    public Context mContext;

    public QBCJiaQian_Presenter(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * Fills the body from the stored user's uid instead of a caller-supplied doctor; personTypes
     * goes out as labelCodeList. Only signFlag, the name filter, team ids and paging come from the
     * caller. For one that targets a given doctor, use the overload that takes doctorUid.
     */
    public void JQ_findPage(String signFlag, String patientName, List<String> teamIds,
                            List<String> personTypes, int pageIndex, int pageSize, SubscriberNetWork<Object> SbN) {
        // The header map is rebuilt on each call rather than cached, so a token refreshed between
        // two calls is picked up by the second one.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCJiaqianhzBody body = new QBCJiaqianhzBody();
        body.signFlag = signFlag;
        body.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        body.teamIds = teamIds;
        body.labelCodeList = personTypes;
        body.patientName = patientName;
        body.pageIndex = pageIndex;
        body.pageSize = pageSize;
        // When the tenant flag in QBCAppConfig is off, body.type is never assigned, so whatever
        // default QBCJiaqianhzBody gives it is sent.
        if (QBCAppConfig.is_pingxiangzhihuiyiliao_zuhu) {
            body.type = "2";
        }
        // Obtaining the Observable only describes the request; the chain below connects it to SbN
        // through the subscribe call at its end.
        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().JQ_findPage(body, headmap);
        // The map turns each QBCHttpResult<Object> into the Object that SbN receives.
        // subscribeOn(io) keeps the network work off the caller's thread, so these methods can be
        // called from the main thread. observeOn(mainThread) delivers onNext, onError and
        // onCompleted on the main thread, where SbN may touch views. onBackpressureDrop discards
        // items the subscriber has not requested instead of buffering them.
        observable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())//subscribe在io 订阅
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // 指定主线程
                .onBackpressureDrop()
                .subscribe(SbN);//添加订阅
    }

    /**
     * Sends only the token headers with no body, so the response depends only on who is logged in,
     * not on any argument.
     */
    public void getjqfl(SubscriberNetWork<Object> SbN) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().getjqfl(headmap);
        observable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())//subscribe在io 订阅
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // 指定主线程
                .onBackpressureDrop()
                .subscribe(SbN);//添加订阅
    }

    /**
     * The only body field set is the stored user's uid, so the result is scoped to the logged-in
     * doctor.
     */
    public void gettuandui(SubscriberNetWork<Object> SbN) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCgetTuanDuiBody body = new QBCgetTuanDuiBody();
        body.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();

        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().gettuandui(body, headmap);
        observable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())//subscribe在io 订阅
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // 指定主线程
                .onBackpressureDrop()
                .subscribe(SbN);//添加订阅
    }


    /**
     * Takes a list of team ids and sends it as teamIds in one request, so members of several teams
     * can be fetched together; an empty list is passed through unchanged.
     */
    public void getTD_ys(List<String> teamId, SubscriberNetWork<Object> SbN) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCgetTDysBody body = new QBCgetTDysBody();
        body.teamIds = teamId;

        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().getTD_ys(body, headmap);
        observable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())//subscribe在io 订阅
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // 指定主线程
                .onBackpressureDrop()
                .subscribe(SbN);//添加订阅
    }


    /**
     * Same request as the first JQ_findPage, except that doctorUid comes from the caller instead
     * of the stored user. This lets a list be loaded for a doctor other than the one logged in.
     * The tenant rule for type "2" is applied here too.
     */
    public void JQ_findPage(String signFlag, String doctorUid, String orgCode, String patientName, List<String> teamIds,
                            List<String> personTypes, int pageIndex, int pageSize, SubscriberNetWork<Object> SbN) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCJiaqianhzBody body = new QBCJiaqianhzBody();
        body.signFlag = signFlag;
        body.doctorUid = doctorUid;
        body.teamIds = teamIds;
        body.labelCodeList = personTypes;
        body.patientName = patientName;
        body.pageIndex = pageIndex;
        body.pageSize = pageSize;
        if (QBCAppConfig.is_pingxiangzhihuiyiliao_zuhu) {
            body.type = "2";
        }
        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().JQ_findPage(body, headmap);
        observable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())//subscribe在io 订阅
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // 指定主线程
                .onBackpressureDrop()
                .subscribe(SbN);//添加订阅
    }


    /**
     * The body carries the given doctorUid, teamIds and page.
     */
    public void getLvYue(String doctorUid, String personType, List<String> teamIds, int pageIndex, int pageSize,
                         SubscriberNetWork<Object> SbN) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCLvYueBody body = new QBCLvYueBody();
        body.doctorUid = doctorUid;
        body.teamIds = teamIds;
        body.pageIndex = pageIndex;
        body.pageSize = pageSize;
        // Sent to the getLvYue endpoint; only the fields named in the doc comment are set, so
        // every other QBCLvYueBody field keeps its default.
        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().getLvYue(body, headmap);
        observable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())//subscribe在io 订阅
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // 指定主线程
                .onBackpressureDrop()
                .subscribe(SbN);//添加订阅
    }

    /**
     * Shares the getjvweihui endpoint and QBCgetJwhBody with getjvweihui(), but sets caller paging
     * and an orgName filter and leaves orgCode unset. getjvweihui() instead fixes orgCode to the
     * stored user's org and asks for page 1 with size 9999.
     */
    public void getallJIGouList(String orgName,int pageIndex,int pageSize,
                                SubscriberNetWork<Object> SbN) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCgetJwhBody body = new QBCgetJwhBody();
        body.pageIndex=pageIndex;
        body.pageSize=pageSize;
        body.orgName=orgName;
        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().getjvweihui(body, headmap);
        observable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())//subscribe在io 订阅
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // 指定主线程
                .onBackpressureDrop()
                .subscribe(SbN);//添加订阅
    }

    /**
     * Reads tenantId and orgCode from the stored user, so the list is tied to the logged-in
     * account's tenant and organisation with no caller input.
     */
    public void getJIGouList(SubscriberNetWork<Object> SbN) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGetJIGouBody body = new QBCGetJIGouBody();
        body.tenantId = QBCUserInfoBean.getQBCUserInfoBean(mContext).getTenantId();
        body.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().getJIGouList(body, headmap);
        observable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())//subscribe在io 订阅
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // 指定主线程
                .onBackpressureDrop()
                .subscribe(SbN);//添加订阅
    }

    /**
     * Despite the name, the request goes to the getfindPageByXml endpoint. leadFlag is fixed to
     * "2" for every call, while orgCode and paging come from the caller.
     */
    public void getZJtuandui(int pageIndex, int pageSize, String orgCode, SubscriberNetWork<Object> SbN) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGeTuanDuiBody body = new QBCGeTuanDuiBody();
        body.orgCode = orgCode;
        body.pageIndex = pageIndex;
        body.pageSize = pageSize;
        body.leadFlag = "2";
        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().getfindPageByXml(body, headmap);
        observable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())//subscribe在io 订阅
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // 指定主线程
                .onBackpressureDrop()
                .subscribe(SbN);//添加订阅
    }


    /**
     * Takes a single team id, unlike getTD_ys, which sends a list of ids.
     */
    public void getMemberList(String teamId, SubscriberNetWork<Object> SbN) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGetTuanDui body = new QBCGetTuanDui();
        body.teamId = teamId;
        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().getMemberList(body, headmap);
        observable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())//subscribe在io 订阅
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // 指定主线程
                .onBackpressureDrop()
                .subscribe(SbN);//添加订阅
    }


    /**
     * doctorUid comes from the caller rather than the stored user, so the area dictionary can be
     * queried for any doctor the caller names.
     */
    public void queryFdsAreaDict(String doctorUid, SubscriberNetWork<Object> SbN) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCQueryFdsAreaDictBody body = new QBCQueryFdsAreaDictBody();
        body.doctorUid = doctorUid;
        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().queryFdsAreaDict(body, headmap);
        observable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())//subscribe在io 订阅
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // 指定主线程
                .onBackpressureDrop()
                .subscribe(SbN);//添加订阅
    }

    /**
     * The body is built by the caller and sent as it is; this method adds only the token headers
     * and the shared threading chain.
     */
    public void createReferralSignUserApply(QBCZhuanJieBody body, SubscriberNetWork<Object> SbN) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().createReferralSignUserApply(body, headmap);
        observable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())//subscribe在io 订阅
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // 指定主线程
                .onBackpressureDrop()
                .subscribe(SbN);//添加订阅
    }

    /**
     * Reuses the JQ_findPage endpoint and body, but sets areaCode and leaves signFlag and type
     * unassigned. The is_pingxiangzhihuiyiliao_zuhu rule that sets type "2" in the other two
     * overloads is therefore not applied here.
     */
    public void JQ_findPage_ZhuanJie(String doctorUid, String areaCode, String patientName, List<String> teamIds,
                                     List<String> personTypes, int pageIndex, int pageSize, SubscriberNetWork<Object> SbN) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCJiaqianhzBody body = new QBCJiaqianhzBody();
        body.doctorUid = doctorUid;
        body.teamIds = teamIds;
        body.labelCodeList = personTypes;
        body.patientName = patientName;
        body.pageIndex = pageIndex;
        body.pageSize = pageSize;
        body.areaCode = areaCode;
        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().JQ_findPage(body, headmap);
        observable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())//subscribe在io 订阅
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // 指定主线程
                .onBackpressureDrop()
                .subscribe(SbN);//添加订阅
    }


    /**
     * Wraps the single id in a fresh one-element applyIds list. For example, id "A" is sent as
     * applyIds ["A"]. A null id is still added, giving [null].
     */
    public void daiqianagreeSignApply(String id,SubscriberNetWork<Object> SbN) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCagreeSignBody body = new QBCagreeSignBody();
        body.applyIds = new ArrayList<>();
        body.applyIds.add(id);
        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().daiqianagreeSignApply(body, headmap);
        observable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())//subscribe在io 订阅
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // 指定主线程
                .onBackpressureDrop()
                .subscribe(SbN);//添加订阅
    }
    /**
     * Builds applyIds the same way as daiqianagreeSignApply, one id in a new list, and also sends
     * auditReason. A null or empty reason is passed through without a check.
     */
    public void daiqianrefuseSignApply(String id, String auditReason,SubscriberNetWork<Object> SbN) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCagreeSignBody body = new QBCagreeSignBody();
        body.applyIds = new ArrayList<>();
        body.applyIds.add(id);
        body.auditReason = auditReason;

        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().daiqianrefuseSignApply(body, headmap);
        observable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())//subscribe在io 订阅
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // 指定主线程
                .onBackpressureDrop()
                .subscribe(SbN);//添加订阅
    }

    /**
     * The referral application is identified only by id in a QBCZhuanjBody; refuseReferralApply
     * and withdrawn send the same body shape to their own endpoints.
     */
    public void agreeReferralApply(String id,SubscriberNetWork<Object> SbN) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCZhuanjBody body = new QBCZhuanjBody();
        body.id = id;
        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().agreeReferralApply(body, headmap);
        observable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())//subscribe在io 订阅
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // 指定主线程
                .onBackpressureDrop()
                .subscribe(SbN);//添加订阅
    }

    /**
     * Mirrors agreeReferralApply with the same single-id body, posted to the refuseReferralApply
     * endpoint instead.
     */
    public void refuseReferralApply(String id,SubscriberNetWork<Object> SbN) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCZhuanjBody body = new QBCZhuanjBody();
        body.id = id;
        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().refuseReferralApply(body, headmap);
        observable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())//subscribe在io 订阅
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // 指定主线程
                .onBackpressureDrop()
                .subscribe(SbN);//添加订阅
    }

    /**
     * Pages through applications whose applyDoctorUid is the stored user's uid; the caller
     * controls only pageIndex and pageSize.
     */
    public void findPage(int pageIndex, int pageSize, SubscriberNetWork<Object> SbN) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCfindPageBody body = new QBCfindPageBody();
        body.applyDoctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        body.pageIndex = pageIndex;
        body.pageSize = pageSize;
        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().findPage(body, headmap);
        observable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())//subscribe在io 订阅
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // 指定主线程
                .onBackpressureDrop()
                .subscribe(SbN);//添加订阅
    }

    /**
     * Uses the same id-only body as the agree and refuse calls; only the endpoint differs.
     */
    public void withdrawn(String id, SubscriberNetWork<Object> SbN) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCZhuanjBody body = new QBCZhuanjBody();
        body.id = id;
        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().withdrawn(body, headmap);
        observable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())//subscribe在io 订阅
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // 指定主线程
                .onBackpressureDrop()
                .subscribe(SbN);//添加订阅
    }


    /**
     * Checks against the stored user's uid; the overload further down sends a caller-given
     * doctorUid to the same endpoint.
     */
    public void IS_QianMing(SubscriberNetWork<Object> SbN) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGeianMingBody ming = new QBCGeianMingBody();
        ming.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().IS_QianMing(ming, headmap);
        observable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())//subscribe在io 订阅
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // 指定主线程
                .onBackpressureDrop()
                .subscribe(SbN);//添加订阅
    }

    /**
     * Sends the token headers only; like getjqfl and params, it has no body.
     */
    public void IS_GongWei(SubscriberNetWork<Object> SbN) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().IS_GongWei(headmap);
        observable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())//subscribe在io 订阅
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // 指定主线程
                .onBackpressureDrop()
                .subscribe(SbN);//添加订阅
    }

    /**
     * Sends both the stored user's uid and orgCode in a QBCUidBody, so the result is scoped to
     * that doctor within that organisation.
     */
    public void fdsSignSubstituteRecFindNum(SubscriberNetWork<Object> SbN) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCUidBody body = new QBCUidBody();
        body.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        body.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().fdsSignSubstituteRecFindNum(body, headmap);
        observable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())//subscribe在io 订阅
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // 指定主线程
                .onBackpressureDrop()
                .subscribe(SbN);//添加订阅
    }

    /**
     * Puts the stored uid in executeUid rather than doctorUid, although the body type is the same
     * QBCUidBody used by fdsSignSubstituteRecFindNum.
     */
    public void gwNums(SubscriberNetWork<Object> SbN) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCUidBody body = new QBCUidBody();
        body.executeUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().gwNums(body, headmap);
        observable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())//subscribe在io 订阅
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // 指定主线程
                .onBackpressureDrop()
                .subscribe(SbN);//添加订阅
    }

    /**
     * status and enabledFlag are fixed to "1", and paging is fixed to page 1 with size 1000. The
     * list comes back in one request, and only doctorName is left to the caller as a filter within
     * the stored user's org.
     */
    public void getOrgDoctorList(String doctorName, SubscriberNetWork<Object> SbN) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCMyAllYishengBody body = new QBCMyAllYishengBody();
        body.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        body.doctorName = doctorName;
        body.status = "1";
        body.enabledFlag = "1";
        body.pageIndex = 1;
        body.pageSize = 1000;
        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().getOrgDoctorList(body, headmap);
        observable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())//subscribe在io 订阅
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // 指定主线程
                .onBackpressureDrop()
                .subscribe(SbN);//添加订阅
    }

    /**
     * Copies nine team fields from bean and builds one member entry per element of IS_list, in
     * list order. An empty IS_list sends an empty members list, and a null IS_list or bean throws
     * before any request is made. No id is set, unlike modifyMYTuanDui.
     */
    public void saveMYTuanDui(List<QBCMyAllYishengBean> IS_list, QBCMyTeamBean bean, SubscriberNetWork<Object> SbN) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCAddMYTuanDuibody body = new QBCAddMYTuanDuibody();
        body.introduction = bean.getIntroduction();
        body.mobile = bean.getMobile();
        body.orgCode = bean.getOrgCode();
        body.orgName = bean.getOrgName();
        body.teamIcon = bean.getTeamIcon();
        body.teamName = bean.getTeamName();
        body.type = bean.getType();
        body.remark = bean.getRemark();
        body.prodCode = bean.getProdCode();
        // A new list is built, so IS_list itself is never changed by this method.
        List<QBCAddMYTuanDuibody.Bean> list = new ArrayList<>();
        for (int i = 0; i < IS_list.size(); i++) {
            QBCAddMYTuanDuibody.Bean member = new QBCAddMYTuanDuibody.Bean();
            member.doctorName = IS_list.get(i).getDoctorName();
            member.doctorUid = IS_list.get(i).getDoctorUid();
            try {
                // A member whose leadFlag is "1" is sent as "2", and any other value is sent as
                // "1", so the list type and the request use opposite codes. A null leadFlag makes
                // equals throw. The catch only prints it, so member.leadFlag keeps its initial
                // value and the member is still added.
                if (IS_list.get(i).getLeadFlag().equals("1")) {
                    member.leadFlag = "2";
                } else {
                    member.leadFlag = "1";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            list.add(member);
        }
        // The members list is attached only after every element of IS_list has been converted, so
        // body.members holds all of them or the method has already thrown.
        body.members = list;


        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().saveMYTuanDui(body, headmap);
        observable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())//subscribe在io 订阅
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // 指定主线程
                .onBackpressureDrop()
                .subscribe(SbN);//添加订阅
    }

    /**
     * Builds the same team fields and inverted member flags as saveMYTuanDui, but uses
     * QBCdelMYTuanDuibody with QBCMyyishengBean members. It also sets the team id, so the request
     * names an existing team.
     */
    public void modifyMYTuanDui(List<QBCMyyishengBean> IS_list, QBCMyTeamBean bean, SubscriberNetWork<Object> SbN) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCdelMYTuanDuibody body = new QBCdelMYTuanDuibody();
        body.introduction = bean.getIntroduction();
        body.mobile = bean.getMobile();
        body.orgCode = bean.getOrgCode();
        body.orgName = bean.getOrgName();
        body.teamIcon = bean.getTeamIcon();
        body.teamName = bean.getTeamName();
        body.type = bean.getType();
        body.remark = bean.getRemark();
        body.prodCode = bean.getProdCode();


        List<QBCdelMYTuanDuibody.Bean> list = new ArrayList<>();
        for (int i = 0; i < IS_list.size(); i++) {
            QBCdelMYTuanDuibody.Bean member = new QBCdelMYTuanDuibody.Bean();
            member.doctorName = IS_list.get(i).getDoctorName();
            member.doctorUid = IS_list.get(i).getDoctorUid();
            try {
                // As in saveMYTuanDui, "1" becomes "2" and anything else, such as "0", becomes
                // "1". A null flag is caught, and the member is kept with leadFlag unset.
                if (IS_list.get(i).getLeadFlag().equals("1")) {
                    member.leadFlag = "2";
                } else {
                    member.leadFlag = "1";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            list.add(member);
        }
        body.members = list;
        // The team id is read from bean after the member list is built; a null id is sent as it
        // is.
        body.id = bean.getId();
        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().modifyMYTuanDui(body, headmap);
        observable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())//subscribe在io 订阅
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // 指定主线程
                .onBackpressureDrop()
                .subscribe(SbN);//添加订阅
    }


    /**
     * Sends the same body type to the same modifyMYTuanDui endpoint as modifyMYTuanDui. The only
     * difference is that IS_list holds QBCMyAllYishengBean, the type getOrgDoctorList results are
     * used as elsewhere here, so doctors picked from that list can be sent without conversion.
     */
    public void AddYiShen(List<QBCMyAllYishengBean> IS_list, QBCMyTeamBean bean, SubscriberNetWork<Object> SbN) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCdelMYTuanDuibody body = new QBCdelMYTuanDuibody();
        body.introduction = bean.getIntroduction();
        body.mobile = bean.getMobile();
        body.orgCode = bean.getOrgCode();
        body.orgName = bean.getOrgName();
        body.teamIcon = bean.getTeamIcon();
        body.teamName = bean.getTeamName();
        body.type = bean.getType();
        body.remark = bean.getRemark();
        body.prodCode = bean.getProdCode();


        List<QBCdelMYTuanDuibody.Bean> list = new ArrayList<>();
        for (int i = 0; i < IS_list.size(); i++) {
            QBCdelMYTuanDuibody.Bean member = new QBCdelMYTuanDuibody.Bean();
            member.doctorName = IS_list.get(i).getDoctorName();
            member.doctorUid = IS_list.get(i).getDoctorUid();
            try {
                // This is the same "1" to "2" inversion. A null flag leaves member.leadFlag unset
                // without dropping the member.
                if (IS_list.get(i).getLeadFlag().equals("1")) {
                    member.leadFlag = "2";
                } else {
                    member.leadFlag = "1";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            list.add(member);
        }
        body.members = list;
        // Sets the existing team id, so this request updates a team rather than creating one
        // through saveMYTuanDui.
        body.id = bean.getId();
        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().modifyMYTuanDui(body, headmap);
        observable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())//subscribe在io 订阅
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // 指定主线程
                .onBackpressureDrop()
                .subscribe(SbN);//添加订阅
    }

    /**
     * The argument order is pageSize before pageIndex, the reverse of most methods here, so
     * callers must pass the size first.
     */
    public void getjianqian_jkdd(int pageSize, int pageIndex, String signingStatus, String patientName,
                                 String paTownCode, String flag, SubscriberNetWork<Object> SbN) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCgetjianqian_jkddBody body = new QBCgetjianqian_jkddBody();

        body.pageSize = pageSize;
        body.pageIndex = pageIndex;
        body.patientName = patientName;
        body.signingStatus = signingStatus;
        body.paTownCode = paTownCode;
        body.paVillageCode = paTownCode;
        body.flag = flag;
        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().getjianqian_jkdd(body, headmap);
        observable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())//subscribe在io 订阅
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // 指定主线程
                .onBackpressureDrop()
                .subscribe(SbN);//添加订阅
    }


    /**
     * The signFlag mapping below only covers "0" and "1"; any other value leaves body.signFlag
     * unassigned, and a null signFlag throws from equals before the request is built. keyword is
     * sent as keyWord and areacode as areaKeyWord.
     */
    public void getpatientpage(int pagesize, int pageIndex, String signFlag, String keyword,
                               String areacode, String pid, SubscriberNetWork<Object> SbN) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCgetjianqian_jkddBodygy body = new QBCgetjianqian_jkddBodygy();
        body.pageSize = pagesize;
        body.pageIndex = pageIndex;
        body.keyWord = keyword;

        // the caller's status 0/1 maps to the server's signFlag 1/2
        if (signFlag.equals("0")) {
            body.signFlag = "1";
        }
        // The two checks are separate ifs, not else-if, but "0" and "1" cannot both match, so at
        // most one assignment runs. For example, "1" sends "2".
        if (signFlag.equals("1")) {
            body.signFlag = "2";
        }
        body.areaKeyWord = areacode;
        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().getpatientpage(body, headmap);
        observable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())//subscribe在io 订阅
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // 指定主线程
                .onBackpressureDrop()
                .subscribe(SbN);//添加订阅
    }


    /**
     * Sends only the token headers, like getjqfl; the response depends on the logged-in account.
     */
    public void params(SubscriberNetWork<Object> SbN) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().params(headmap);
        observable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())//subscribe在io 订阅
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // 指定主线程
                .onBackpressureDrop()
                .subscribe(SbN);//添加订阅
    }

    /**
     * Same request as the no-argument IS_QianMing, but with the doctorUid given by the caller
     * instead of the stored user's uid.
     */
    public void IS_QianMing(String doctorUid, SubscriberNetWork<Object> SbN) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGeianMingBody ming = new QBCGeianMingBody();
        ming.doctorUid = doctorUid;
        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().IS_QianMing(ming, headmap);
        observable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())//subscribe在io 订阅
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // 指定主线程
                .onBackpressureDrop()
                .subscribe(SbN);//添加订阅
    }

    /**
     * pid has two roles: it is sent as dataType and it also chooses the endpoint. areacode goes to
     * paVillageCode, and signFlag is sent unchanged, with none of the 0/1 mapping used in
     * getpatientpage.
     */
    public void getjzhzlist(int pagesize, int pageIndex, String signFlag, String keyword,
                            String areacode, String pid, SubscriberNetWork<Object> SbN) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCJzhzBody body = new QBCJzhzBody();
        body.pageSize = pagesize;
        body.pageIndex = pageIndex;
        body.keyWord = keyword;
        body.signFlag = signFlag;
        body.paVillageCode = areacode;
        body.dataType = pid;
        // Declared without a value because both branches below assign it, so the shared chain
        // always gets one of the two endpoints.
        Observable<QBCHttpResult<Object>> observable;
        // data type "3" is served by the user list endpoint
        if (pid.equals("3")) {
            observable = QBCHttpUtil.getApiServer().userlist(body, headmap);
        } else {
            observable = QBCHttpUtil.getApiServer().getjzhzlist(body, headmap);
        }


        observable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())//subscribe在io 订阅
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // 指定主线程
                .onBackpressureDrop()
                .subscribe(SbN);//添加订阅
    }

    /**
     * Fixes paging to page 1 with size 9999 and filters by the stored user's orgCode, so the whole
     * list comes back in one response; compare getallJIGouList, which pages and filters by name.
     */
    public void getjvweihui(SubscriberNetWork<Object> SbN) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCgetJwhBody body = new QBCgetJwhBody();
        body.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        body.pageIndex = 1;
        body.pageSize = 9999;
        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().getjvweihui(body, headmap);
        observable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())//subscribe在io 订阅
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // 指定主线程
                .onBackpressureDrop()
                .subscribe(SbN);//添加订阅
    }


    /**
     * idCard is sent as idCardNo, together with orgCode and visitNo; all three come from the
     * caller, and none is checked for null.
     */
    public void detail(String idCard, String orgCode, String visitNo, SubscriberNetWork<Object> SbN) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCDetailBody body = new QBCDetailBody();
        body.orgCode = orgCode;
        body.idCardNo = idCard;
        body.visitNo=visitNo;
        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().detail(body, headmap);
        observable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())//subscribe在io 订阅
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // 指定主线程
                .onBackpressureDrop()
                .subscribe(SbN);//添加订阅
    }

    /**
     * Builds exactly the same QBCDetailBody as detail; only the endpoint called differs.
     */
    public void zcyhdetail(String idCard, String orgCode, String visitNo, SubscriberNetWork<Object> SbN) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCDetailBody body = new QBCDetailBody();
        body.orgCode = orgCode;
        body.idCardNo = idCard;
        body.visitNo=visitNo;
        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().zcyhdetail(body, headmap);
        observable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())//subscribe在io 订阅
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // 指定主线程
                .onBackpressureDrop()
                .subscribe(SbN);//添加订阅
    }

}
