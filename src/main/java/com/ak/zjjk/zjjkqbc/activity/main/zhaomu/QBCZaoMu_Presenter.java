/*
 * Sends the recruit requests: one page of the doctor's programs, one page of a program's sign-ups
 * with filters, and a status change for one sign-up. Each method builds token headers from
 * mContext, fills a body, calls the API server and maps the reply through QBCHttpResultStrFunc.
 * The call runs on the io scheduler and the caller's SubscriberNetWork is called back on the main
 * thread. No state is kept between calls.
 */
package com.ak.zjjk.zjjkqbc.activity.main.zhaomu;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QBCZaoMu_Presenter {
    public Context mContext;

    public QBCZaoMu_Presenter(Context curContext) {
        mContext = curContext;
    }

    /**
     * 报名记录 of one recruit program
     */
    public void my_zhaomu_jilu(String status, String patientName, String patientPhone, String programId, int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCMyZhaomuJiluBody body = new QBCMyZhaomuJiluBody();
        // Filters are copied as given, including null, so what an unset filter means is left to
        // the server.
        body.status = status;
        body.patientName = patientName;
        body.patientPhone = patientPhone;
        body.programId = programId;
        // pageIndex and pageSize are fields inherited from QBCBaseBody; the caller picks both, and
        // the list screens pass a page counter that starts at 1.
        body.pageIndex = pageIndex;
        body.pageSize = pageSize;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().my_zhaomu_jilu(body, headmap);
        // The Subscription is not kept; cancelling goes through the subscriber passed in.
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Changes the status of one application
     */
    public void applyStatusEdit(String status, String id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCMyZhaomuJiluBody body = new QBCMyZhaomuJiluBody();
        body.status = status;
        // Only status and id are filled; the list filters of the same body class stay null.
        body.id = id;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().applyStatusEdit(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 我的招募 programs
     */
    public void my_zhaomu(int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCMyZaoMuBody body = new QBCMyZaoMuBody();
        body.pageIndex = pageIndex;
        body.pageSize = pageSize;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().my_zhaomu(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
}
