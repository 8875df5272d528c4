/*
 * Wraps two API calls in the same Rx chain. Each builds token headers from the stored context and
 * a request body, calls QBCHttpUtil.getApiServer(), and maps the wrapped result with
 * QBCHttpResultStrFunc. The request then runs on the io scheduler, and the caller's
 * SubscriberNetWork receives the result on the main thread. Nothing is returned; results reach the
 * caller only through that subscriber.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.weiyingyong;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Micro-apps (微应用) and staff look-up.
 */
public class QBCWeiYingYong_Presenter {

    /**
     * The context is used only to build the token header map for each request.
     */
    public Context mContext;

    public QBCWeiYingYong_Presenter(Context context) {
        this.mContext = context;
    }

    /**
     * 全部微应用
     */
    public void wyyall(SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // A bare QBCBaseBody with no filter fields set, so the list request carries only the base
        // body's defaults.
        QBCBaseBody body = new QBCBaseBody();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().wyyall(body, headmap);
        // observeOn the main thread lets the subscriber touch views directly; onBackpressureDrop
        // discards items the subscriber has not requested.
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 医务人员信息
     */
    public void wyystaffget(String uid, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCWyyStaffBody body = new QBCWyyStaffBody();
        // uid is the only field filled; the server identifies the staff member by it alone.
        body.uid = uid;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().wyystaffget(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
}
