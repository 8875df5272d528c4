/*
 * Wraps each plan-related API call. Every public method fills a request body, takes the header map
 * from QBCHttpUtil.getQBCParamMap_ZH_Token using the stored context, and hands the call's
 * observable to the shared subscribe helper. subscribe fixes the threading, so callers get their
 * SubscriberNetWork callbacks on the main thread and may touch views there. The presenter keeps no
 * state beyond the context, so calls may be made in any order.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the patient service plans (服务方案). Every method starts one request and hands
 * the result to the given subscriber.
 */
public class QBCFuwufangan_Presenter {
    /**
     * Context used only to build the header map for each request.
     */
    public Context mContext;

    public QBCFuwufangan_Presenter(Context curContext) {
        this.mContext = curContext;
    }

    /**
     * Maps the raw QBCHttpResult through QBCHttpResultStrFunc and runs the request and its
     * unsubscription on the IO scheduler. Results are delivered on the Android main thread, and
     * items the subscriber cannot keep up with are dropped.
     */
    private void subscribe(Observable<QBCHttpResult<Object>> observable, SubscriberNetWork<Object> subscriberNetWork) {
        observable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //方案详情（任务列表）
    public void planuserget(String id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Uses the same body class as planuserremove, with only id set.
        QBCPlanusergetBody body = new QBCPlanusergetBody();
        body.id = id;
        subscribe(QBCHttpUtil.getApiServer().planuserget(body, headmap), subscriberNetWork);
    }

    //移除方案
    public void planuserremove(String id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCPlanusergetBody body = new QBCPlanusergetBody();
        body.id = id;
        subscribe(QBCHttpUtil.getApiServer().planuserremove(body, headmap), subscriberNetWork);
    }

    //健康提醒详情
    public void alertget(String id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Reuses the plan-add body with only id filled, leaving archiveId and sceneId null.
        QBCPlanuseraddBody body = new QBCPlanuseraddBody();
        body.id = id;
        subscribe(QBCHttpUtil.getApiServer().alertget(body, headmap), subscriberNetWork);
    }

    //患者的方案列表
    public void planusersimplelist(String archiveId, int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCPlanusersimplelistBody body = new QBCPlanusersimplelistBody();
        // pageIndex and pageSize are not declared on QBCPlanusersimplelistBody, so they come from
        // QBCBaseBody.
        body.archiveId = archiveId;
        body.pageIndex = pageIndex;
        body.pageSize = pageSize;
        subscribe(QBCHttpUtil.getApiServer().planusersimplelist(body, headmap), subscriberNetWork);
    }

    //可添加的方案场景列表
    public void userscenelist(String archiveId, String type, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCUserscenelistBody body = new QBCUserscenelistBody();
        body.archiveId = archiveId;
        // type is passed through as given; the add-plan screen defaults it to an empty string.
        body.type = type;
        subscribe(QBCHttpUtil.getApiServer().userscenelist(body, headmap), subscriberNetWork);
    }

    //为患者添加方案
    public void planuseradd(String archiveId, String sceneId, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCPlanuseraddBody body = new QBCPlanuseraddBody();
        body.archiveId = archiveId;
        body.sceneId = sceneId;
        subscribe(QBCHttpUtil.getApiServer().planuseradd(body, headmap), subscriberNetWork);
    }

    //医生可用的方案配置列表
    public void configureapplist(SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCUserscenelistBody body = new QBCUserscenelistBody();
        // Requests a fixed first page of up to 1000 entries, and no later page is requested.
        body.pageIndex = 1;
        body.pageSize = 1000;
        subscribe(QBCHttpUtil.getApiServer().configureapplist(body, headmap), subscriberNetWork);
    }
}
