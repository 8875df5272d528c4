/*
 * Sends the questionnaire-list request. It takes token headers from QBCHttpUtil and a
 * QBCGetWJDatalistBody with title and paging, then maps the API call through QBCHttpResultStrFunc.
 * The call runs on the io scheduler and is delivered on the Android main thread to the caller's
 * subscriber.
 */
package com.ak.zjjk.zjjkqbc.activity.wenjuan;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QBCWJ_Presenter {
    /**
     * In this class it is read only to build the token headers.
     */
    public Context mContext;

    public QBCWJ_Presenter(Context curContext) {
        mContext = curContext;
    }

    /**
     * 问卷 list
     */
    public void getWJDatalist(String title, int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGetWJDatalistBody body = new QBCGetWJDatalistBody();
        body.title = title;
        body.pageIndex = pageIndex;
        body.pageSize = pageSize;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getWJDatalist(body, headmap);
        // Because of observeOn, the subscriber's callbacks run on the main thread, where
        // QBCWJActivity's subscriber updates its views.
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
}
