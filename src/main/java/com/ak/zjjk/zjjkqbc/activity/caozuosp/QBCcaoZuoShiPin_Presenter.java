/*
 * Sends the request for one page of guide videos. getcaspData takes the token headers from
 * QBCHttpUtil, puts the page index and size into a QBCczspBody, and maps the reply through
 * QBCHttpResultStrFunc. The call runs on the io scheduler, and the result is delivered on the main
 * thread, so the subscriber can update views directly.
 */
package com.ak.zjjk.zjjkqbc.activity.caozuosp;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QBCcaoZuoShiPin_Presenter {
    /**
     * Used only to build the request headers. It keeps a reference to the caller's context.
     */
    public Context mContext;

    public QBCcaoZuoShiPin_Presenter(Context curContext) {
        mContext = curContext;
    }

    /**
     * 操作视频 list
     */
    public void getcaspData(int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCczspBody body = new QBCczspBody();
        body.pageIndex = pageIndex;
        body.pageSize = pageSize;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getcaspData(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
}
