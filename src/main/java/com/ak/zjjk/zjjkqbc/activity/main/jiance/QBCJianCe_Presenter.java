/*
 * Builds and sends two token-authenticated requests: a paged list of monitoring records for the
 * logged-in doctor, and an intervene call for one record by id. Each method builds the header map,
 * fills a body and gets an Observable from the API server. It maps the result through
 * QBCHttpResultStrFunc, runs on the io scheduler, delivers on the Android main thread and
 * subscribes the caller's SubscriberNetWork. The caller's subscriber therefore receives both
 * results and errors on the main thread, where it may touch views.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiance;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.jiance.body.QBCAppinterveneBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiance.body.QBCgetJianCeListBody;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QBCJianCe_Presenter {
    /**
     * The context is used both to build the headers and to read the stored user info.
     */
    public Context mContext;

    public QBCJianCe_Presenter(Context curContext) {
        mContext = curContext;
    }

    /**
     * 监测中心: abnormal monitoring records of the doctor's patients
     */
    public void getJianCeList(int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCgetJianCeListBody body = new QBCgetJianCeListBody();
        // The doctor is always the user stored locally, never a parameter.
        body.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        // pageIndex and pageSize are not declared in QBCgetJianCeListBody, so they come from
        // QBCBaseBody.
        body.pageIndex = pageIndex;
        body.pageSize = pageSize;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getJianCeList(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Marks one abnormal record as handled (干预)
     */
    public void App_intervene(String id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCAppinterveneBody body = new QBCAppinterveneBody();
        // Only the record id is sent; the caller decides which record that is.
        body.id = id;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().App_intervene(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
}
