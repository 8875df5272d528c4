/*
 * Sends the request for the areas under a given area code and hands the result to the caller's
 * subscriber. arealist builds token headers and a QBCAreaBody, then subscribes the caller's
 * SubscriberNetWork. The network work runs on the io scheduler and the callbacks arrive on the
 * Android main thread.
 */
package com.ak.zjjk.zjjkqbc.pop;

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
 * 村居委会选择弹框的请求：按上级区划代码查询下级区划。
 */
public class QBCJuweihui_Presenter {
    public Context mContext;

    public QBCJuweihui_Presenter(Context curContext) {
        mContext = curContext;
    }

    /**
     * 查询 areaCode 的下级区划，结果为区划数组（JuweihuiAreaBean）。
     */
    public void arealist(String areaCode, SubscriberNetWork<Object> subscriberNetWork) {
        // Common request headers, including the login token, built from the stored context.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCAreaBody body = new QBCAreaBody();
        body.areaCode = areaCode;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().arealist(body, headmap);
        // The response is unwrapped by QBCHttpResultStrFunc, the subscriber's callbacks run on the
        // main thread so they can update views, and values that arrive faster than they are
        // consumed are dropped.
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
}
