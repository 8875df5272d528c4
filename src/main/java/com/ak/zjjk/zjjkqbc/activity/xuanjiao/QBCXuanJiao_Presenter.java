/*
 * Builds the 宣教 list request and runs it asynchronously, delivering the result to the caller's
 * SubscriberNetWork on the main thread.
 */
package com.ak.zjjk.zjjkqbc.activity.xuanjiao;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QBCXuanJiao_Presenter {
    /**
     * Kept only to build the request headers; it holds the context passed in for as long as the
     * presenter lives.
     */
    public Context mContext;

    public QBCXuanJiao_Presenter(Context curContext) {
        mContext = curContext;
    }

    /**
     * 宣教 list
     */
    public void getXJlistData(String title, int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGetXJDatalistBody body = new QBCGetXJDatalistBody();
        body.title = title;
        // pageIndex and pageSize are inherited from QBCBaseBody; the caller's values go through
        // unchanged.
        body.pageIndex = pageIndex;
        body.pageSize = pageSize;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getXJlistData(body, headmap);
        // QBCHttpResultStrFunc turns each QBCHttpResult into the value the subscriber receives;
        // the work runs on the io scheduler and results arrive on the main thread, so callbacks
        // may touch views.
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
}
