/*
 * Sends two renewal-related requests for a screen and hands each result to the caller's
 * SubscriberNetWork. Each method builds token headers from the stored Context and fills a request
 * body, partly from the logged-in user's stored info. It then calls the API service and runs the
 * same RxJava chain: a map through QBCHttpResultStrFunc, network work on the io scheduler, and
 * delivery on the Android main thread.
 */
package com.ak.zjjk.zjjkqbc.activity.main.xvyue;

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

public class QBCXuYue_Presenter {
    public Context mContext;

    public QBCXuYue_Presenter(Context curContext) {
        mContext = curContext;
    }

    /**
     * 签约基础配置 (renewType, referralManage) of the doctor's org
     */
    public void getQianYue_type(SubscriberNetWork<Object> subscriberNetWork) {
        // Headers and user info are read fresh on every call, so the next request picks up a
        // changed login.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGetQianYue_typeBody body = new QBCGetQianYue_typeBody();
        body.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getQianYue_type(body, headmap);
        // observeOn(mainThread) lets the subscriber update views directly, and onBackpressureDrop
        // discards items the subscriber cannot yet take instead of buffering them.
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 到期续约提醒 list
     */
    public void getExpiredRenewSignList(String type, int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGetExpiredRenewSignListBody body = new QBCGetExpiredRenewSignListBody();
        // The uid comes from the logged-in doctor rather than a parameter, so a caller cannot ask
        // for another doctor's list.
        body.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        body.type = type;
        // Paging values are sent as given; the renewal screen passes 1 on refresh.
        body.pageIndex = pageIndex;
        body.pageSize = pageSize;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getExpiredRenewSignList(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
}
