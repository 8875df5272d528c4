/*
 * Sends the appraisal requests for the two appraisal screens: the doctor's paged list, one
 * appraisal by id, and the doctor's reply. Each method builds token headers and a request body,
 * then calls the matching API method. The result is mapped through `QBCHttpResultStrFunc` and
 * delivered to the caller's `SubscriberNetWork`. The context given to the constructor supplies
 * both the token headers and the logged-in doctor's uid.
 */
package com.ak.zjjk.zjjkqbc.activity.pingjia;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.pingjia.bean.QBCHuiFuBody;
import com.ak.zjjk.zjjkqbc.activity.pingjia.body.QBCPinJiaBody;
import com.ak.zjjk.zjjkqbc.activity.pingjia.body.QBCPinJiaDataBody;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QBCPinJia_Presenter {
    /**
     * Read on each request for headers and, in getpjList, the stored user's uid.
     */
    public Context mContext;

    public QBCPinJia_Presenter(Context curContext) {
        mContext = curContext;
    }

    /**
     * 患者评价 of the doctor's consultations
     */
    public void getpjList(int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCPinJiaBody body = new QBCPinJiaBody();
        // The list is scoped to the logged-in user, read from stored user info at call time.
        body.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        // pageIndex and pageSize are not declared in QBCPinJiaBody, so they come from QBCBaseBody.
        body.pageIndex = pageIndex;
        body.pageSize = pageSize;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getpjList(body, headmap);
        // The request runs on the io scheduler and callbacks arrive on the main thread, which lets
        // subscribers update views directly; onBackpressureDrop discards emissions the subscriber
        // cannot keep up with.
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * One appraisal
     */
    public void getpjgetData(String id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCPinJiaDataBody body = new QBCPinJiaDataBody();
        // The detail screen passes its extra id, which may be "".
        body.id = id;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getpjgetData(body, headmap);
        // Same threading as getpjList: io for the call, main thread for the callbacks.
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * The doctor's reply to an appraisal
     */
    public void yiShenHuiFu(String id, String replyContent, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCHuiFuBody body = new QBCHuiFuBody();
        // Receives the detail screen's replyId, which is the fetched record's id when it had one.
        body.id = id;
        body.replyContent = replyContent;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().yiShenHuiFu(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
}
