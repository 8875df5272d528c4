/*
 * Wraps two requests about one consultation in the same Rx chain. Both take the same consultId and
 * consultNo pair but send different body classes to different API methods. Each builds token
 * headers from the stored context, maps the result with QBCHttpResultStrFunc, runs on the io
 * scheduler and delivers to the caller's subscriber on the main thread. Neither method returns
 * anything.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie;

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
 * 问诊小结 / 病历
 */
public class QBCWEnzhenxiaojie_Presenter {

    /**
     * The context is used only to build the token header map for each request.
     */
    public Context mContext;

    public QBCWEnzhenxiaojie_Presenter(Context context) {
        this.mContext = context;
    }

    /**
     * 问诊小结（含电子处方组号 prescribeGroupNoList）
     */
    public void recordsget(String consultId, String consultNo, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Both identifiers are copied unchanged, so a null or empty argument is sent as is.
        QBCRecordsgetBody body = new QBCRecordsgetBody();
        body.consultId = consultId;
        body.consultNo = consultNo;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().recordsget(body, headmap);
        // The same threading as BinLi_info: the request runs on io, and the callbacks run on the
        // main thread, where the caller may update views.
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 病历详情
     */
    public void BinLi_info(String consultId, String consultNo, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Uses QBCBinLiBody rather than QBCRecordsgetBody, although the two carry the same two
        // fields.
        QBCBinLiBody body = new QBCBinLiBody();
        body.consultId = consultId;
        body.consultNo = consultNo;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().BinLi_info(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
}
