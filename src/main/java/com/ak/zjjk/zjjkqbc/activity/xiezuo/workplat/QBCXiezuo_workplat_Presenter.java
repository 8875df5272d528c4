/*
 * Builds and sends the collaboration workbench requests. Each public method gets a token header
 * map from QBCHttpUtil using the stored context. It then fills a request body and hands the API
 * observable to toSubscribe. There the response is unwrapped and delivered to the caller's
 * SubscriberNetWork on the main thread. The presenter keeps no state besides the context, so one
 * instance can issue many requests at the same time.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCgetDzblBody;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Requests of the collaboration workbench (zj-coop/coopDiagnosisRec/*): list, one record, modify,
 * source-time check, the record's e-prescription and the patient's archive card.
 */
public class QBCXiezuo_workplat_Presenter {

    /**
     * Used only to build the header map for each request.
     */
    public Context mContext;

    public QBCXiezuo_workplat_Presenter(Context curContext) {
        mContext = curContext;
    }

    /**
     * The string-unwrap map runs first. Network work and unsubscription happen on the io
     * scheduler, and callbacks run on the Android main thread, so subscribers may touch views
     * directly. Items the subscriber cannot keep up with are dropped, not buffered.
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
     * 协作记录列表，status 为空时不过滤
     */
    public void coopDiagnosisReclist(int pageIndex, int pageSize, String status, SubscriberNetWork subscriberNetWork) {
        // An empty sessionId is passed, so the list is not narrowed to any chat session.
        coopDiagnosisReclistone(pageIndex, pageSize, status, "", subscriberNetWork);
    }

    /**
     * 按会话 id 查协作记录（聊天里取当前会话对应的那一条）
     */
    public void coopDiagnosisReclistone(int pageIndex, int pageSize, String status, String sessionId, SubscriberNetWork subscriberNetWork) {
        // The header map is rebuilt for each call, so it reflects the token available at that
        // moment.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCcoopDiagnosisReclistBody body = new QBCcoopDiagnosisReclistBody();
        body.pageIndex = pageIndex;
        body.pageSize = pageSize;
        body.status = status;
        body.sessionId = sessionId;
        // Every paging and filter field is copied into the body unchanged, including an empty
        // status or sessionId.
        toSubscribe(QBCHttpUtil.getApiServer().coopDiagnosisReclist(body, headmap), subscriberNetWork);
    }

    /**
     * 协作记录详情
     */
    public void coopDiagnosisRecget(String id, SubscriberNetWork subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCcoopDiagnosisRecgetBody body = new QBCcoopDiagnosisRecgetBody();
        body.id = id;
        toSubscribe(QBCHttpUtil.getApiServer().coopDiagnosisRecget(body, headmap), subscriberNetWork);
    }

    /**
     * 修改协作记录（接收、取消）
     */
    public void coopDiagnosisRecmodify(QBCcoopDiagnosisRecmodifyBody body, SubscriberNetWork subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // The caller builds the body, so which change is made depends wholly on what the caller
        // filled in.
        toSubscribe(QBCHttpUtil.getApiServer().coopDiagnosisRecmodify(body, headmap), subscriberNetWork);
    }

    /**
     * 补充病情资料（图片）
     */
    public void coopDiagnosisRecmodifyillness(QBCcoopDiagnosisRecmodifyBody body, SubscriberNetWork subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Uses the same body type as modify but goes to a separate endpoint.
        toSubscribe(QBCHttpUtil.getApiServer().coopDiagnosisRecmodifyillness(body, headmap), subscriberNetWork);
    }

    /**
     * 接收前检查号源时间
     */
    public void coopcheckSourceTime(QBCcoopDiagnosisRecmodifyBody body, SubscriberNetWork subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Takes the same body type as modify, so a caller can check with one body and then submit
        // it.
        toSubscribe(QBCHttpUtil.getApiServer().coopcheckSourceTime(body, headmap), subscriberNetWork);
    }

    /**
     * 协作电子病历（处方）
     */
    public void getDzbl(String id, SubscriberNetWork subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCgetDzblBody body = new QBCgetDzblBody();
        body.id = id;
        // One id per call; QBCXzDzBlActivity calls this once for each prescription id.
        toSubscribe(QBCHttpUtil.getApiServer().getDzbl(body, headmap), subscriberNetWork);
    }

    /**
     * 按证件号取患者档案
     */
    public void getOniD(String idCardNo, SubscriberNetWork subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCOnIdBean body = new QBCOnIdBean();
        body.idCardNo = idCardNo;
        // The card number is sent exactly as given, with no formatting or empty check here.
        toSubscribe(QBCHttpUtil.getApiServer().getOniD(body, headmap), subscriberNetWork);
    }
}
