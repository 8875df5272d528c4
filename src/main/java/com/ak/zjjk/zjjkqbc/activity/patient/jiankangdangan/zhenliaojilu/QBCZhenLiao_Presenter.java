/*
 * Sends patient visit-record requests to the API server and delivers each reply to a
 * caller-supplied SubscriberNetWork. Every public method follows the same path: build the token
 * header map from the stored Context, fill a request body, call the matching API method, map the
 * QBCHttpResult through QBCHttpResultStrFunc, then subscribe with network work on an IO thread and
 * callbacks on the Android main thread. The only shared state is the Context passed to the
 * constructor, which each call uses to build its headers.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QBCZhenLiao_Presenter {
    /**
     * Set once by the constructor and read by every request method to build the token header map.
     */
    public Context mContext;

    public QBCZhenLiao_Presenter(Context curContext) {
        mContext = curContext;
    }

    /**
     * Sends patientId and visitNo in a QBCRuyuanBody to the ruyuan endpoint; results and errors
     * reach subscriberNetWork on the main thread.
     */
    public void ruyuan(String patientId, String visitNo, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCRuyuanBody body = new QBCRuyuanBody();
        body.patientId = patientId;
        body.visitNo = visitNo;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().ruyuan(body, headmap);
        // subscribeOn keeps the request off the UI thread and observeOn moves the callbacks onto
        // the main thread so they may touch views; unsubscribeOn does unsubscription work on io,
        // and onBackpressureDrop drops items the subscriber cannot keep up with.
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Same flow and same two-field body as ruyuan but calls the out endpoint;
     * QBCZhuYuanDataActivity parses this reply as a QBCOutBean.
     */
    public void out(String patientId, String visitNo, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCRuyuanBody body = new QBCRuyuanBody();
        body.patientId = patientId;
        body.visitNo = visitNo;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().out(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Uses the four-field QBCCheckBody; exam below builds an identical body and differs only in
     * the endpoint it calls.
     */
    public void check(String patientId, String visitNo, String visitType, String id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCCheckBody body = new QBCCheckBody();
        body.patientId = patientId;
        body.visitNo = visitNo;
        body.id = id;
        body.visitType = visitType;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().check(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    public void exam(String patientId, String visitNo, String visitType, String id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCCheckBody body = new QBCCheckBody();
        body.patientId = patientId;
        body.visitNo = visitNo;
        body.id = id;
        body.visitType = visitType;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().exam(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
    /**
     * Sends the same two-field QBCRuyuanBody as ruyuan and out, this time to the medical endpoint.
     */
    public void medical(String patientId, String visitNo, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCRuyuanBody body = new QBCRuyuanBody();
        body.patientId = patientId;
        body.visitNo = visitNo;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().medical(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    /**
     * Unlike the other methods, sends only the consultation number, wrapped in
     * QBCgetHuLianWanDataBody.
     */
    public void getHuLianWanData(String consultNo, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCgetHuLianWanDataBody body = new QBCgetHuLianWanDataBody();
        body.consultNo = consultNo;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getHuLianWanData(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
}
