/*
 * Requests one page of the drug list for a screen. It builds token headers from the stored Context
 * and fills a body with the drug name, page index and page size. It then runs the call on the io
 * scheduler and delivers the string-mapped result to the given SubscriberNetWork on the Android
 * main thread.
 */
package com.ak.zjjk.zjjkqbc.activity.main.yaopin;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QBCYaoPin_Presenter {
    public Context mContext;

    public QBCYaoPin_Presenter(Context curContext) {
        mContext = curContext;
    }

    /**
     * 药品 (platform drug list) for the decision support screens
     */
    public void gertYaoPing(String drugName, int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCYAoPingBody body = new QBCYAoPingBody();
        // Passed through as given; the 辅助决策 screen sends an empty string.
        body.drugName = drugName;
        body.pageIndex = pageIndex;
        body.pageSize = pageSize;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().gertYaoPing(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
}
