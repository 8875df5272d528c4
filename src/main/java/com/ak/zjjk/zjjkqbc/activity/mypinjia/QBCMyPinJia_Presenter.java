/*
 * Sends the three evaluation requests of the 我的评价 screens: a paged list of the doctor's
 * performance records, one record's evaluation by id, and the doctor's reply. Each method builds
 * the header map from the context, fills a request body, and calls the API server. It then maps
 * the result through QBCHttpResultStrFunc into the caller's SubscriberNetWork. Results are
 * observed on the main thread, so callers can update views directly in their callbacks.
 */
package com.ak.zjjk.zjjkqbc.activity.mypinjia;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.task.QBCIdBean;
import com.ak.zjjk.zjjkqbc.activity.mypinjia.body.QBCMyGetPinJiaBody;
import com.ak.zjjk.zjjkqbc.activity.mypinjia.body.QBCMyhuifu;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QBCMyPinJia_Presenter {
    /**
     * Used for the request headers and, in the list call, for the logged-in user's uid; the
     * activities pass themselves.
     */
    public Context mContext;

    public QBCMyPinJia_Presenter(Context curContext) {
        mContext = curContext;
    }

    /**
     * 我的评价: performance records of the doctor with their evaluations
     */
    public void getMyPinjia_findPage(int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        // The header map is built anew from mContext for every request.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCMyGetPinJiaBody body = new QBCMyGetPinJiaBody();
        // The logged-in user's uid is sent as executeUid, so the page returned depends on who is
        // logged in.
        body.executeUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        body.pageIndex = pageIndex;
        body.pageSize = pageSize;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getMyPinjia_findPage(body, headmap);
        // The request runs and unsubscribes on the io scheduler and is observed on the main
        // thread; with onBackpressureDrop, items the subscriber cannot yet take are dropped
        // instead of buffered.
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * The evaluation of one performance record
     */
    public void findByPerformeId(String id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCIdBean body = new QBCIdBean();
        // The performance record id goes in the body's id field.
        body.id = id;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().findByPerformeId(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * The doctor's reply to an evaluation
     */
    public void doctorEvaluation(String id, String doctorReply, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCMyhuifu body = new QBCMyhuifu();
        // id is the evaluation record id that the detail screen got from findByPerformeId, and
        // doctorReply is the reply text it collected.
        body.id = id;
        body.doctorReply = doctorReply;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().doctorEvaluation(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
}
