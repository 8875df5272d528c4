/*
 * Sends the cloud-clinic (云诊室) requests of the signed-in doctor: its counts, the latest abnormal
 * monitoring record, the room config, closing the row, and switching online or offline. Every
 * method takes the same path. It builds the token header map from mContext, fills a request body
 * and calls the matching API server method. It then maps the QBCHttpResult through
 * QBCHttpResultStrFunc and hands the result to the caller's SubscriberNetWork. Network work runs
 * on the io scheduler and the subscriber is called back on the Android main thread, so it may
 * touch views. The methods return at once and keep no state beyond the context, so they can be
 * called in any order.
 */
package com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.body.QBCYungSLBody;
import com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.body.QBCroomConfigBody;
import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QBCYunZhenShiu_Presenter {
    /**
     * Used on each call to build the header map and, in every method but abnormallast, to look up
     * the current user's uid.
     */
    public Context mContext;

    public QBCYunZhenShiu_Presenter(Context curContext) {
        mContext = curContext;
    }

    /**
     * 云诊室 counts of the doctor (waitingForTreatmentCount …)
     */
    public void YungSL(SubscriberNetWork<Object> subscriberNetWork) {
        // Headers are built afresh on each call from mContext rather than stored in the presenter.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCYungSLBody body = new QBCYungSLBody();
        // The uid is looked up from QBCUserInfoBean at call time rather than held by the
        // presenter.
        body.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().YungSL(body, headmap);
        // subscribeOn(io) keeps the request off the main thread, observeOn(mainThread) delivers
        // the result or error where views can be changed, and onBackpressureDrop drops items the
        // subscriber cannot take yet; the Subscription returned by subscribe is not kept, so
        // cancelling goes through the subscriber itself.
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Last abnormal monitoring record (监测中心 row)
     */
    public void abnormallast(SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // No field is set here; the request carries only what a fresh QBCBaseBody holds.
        QBCBaseBody body = new QBCBaseBody();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().abnormallast(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 云诊室 room config of the doctor (showFlag, lastApplyTime)
     */
    public void roomconfigget(SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // roomconfigget, roomconfigclose, getyzs_ok and getyzs_off all send this same body with
        // only doctorUid set; only the endpoint differs between them.
        QBCroomConfigBody body = new QBCroomConfigBody();
        body.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().roomconfigget(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Closes (hides) the 云诊室 row
     */
    public void roomconfigclose(SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCroomConfigBody body = new QBCroomConfigBody();
        body.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().roomconfigclose(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 云诊室 online
     */
    public void getyzs_ok(SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCroomConfigBody body = new QBCroomConfigBody();
        body.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        // Same body as getyzs_off; only the endpoint called decides between online and offline.
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getyzs_ok(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 云诊室 offline
     */
    public void getyzs_off(SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCroomConfigBody body = new QBCroomConfigBody();
        body.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getyzs_off(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
}
