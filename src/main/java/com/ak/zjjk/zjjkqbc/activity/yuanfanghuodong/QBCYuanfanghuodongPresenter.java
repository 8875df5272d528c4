/*
 * Wraps the remote-activity endpoints: list activities, fetch one, sign up, list the user's own
 * sign-ups, and cancel a sign-up. Each method builds token headers from the stored context, fills
 * a request body, calls the API server, unwraps the reply with QBCHttpResultStrFunc and subscribes
 * the caller's SubscriberNetWork. Requests run on the io scheduler and results arrive on the
 * Android main thread, so subscribers may update views directly. Each method returns at once, and
 * the outcome reaches the caller only through the subscriber.
 */
package com.ak.zjjk.zjjkqbc.activity.yuanfanghuodong;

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

public class QBCYuanfanghuodongPresenter {
    /**
     * Held for the presenter's lifetime and used on every call to build headers and to read the
     * signed-in user's uid.
     */
    public Context mContext;

    public QBCYuanfanghuodongPresenter(Context curContext) {
        mContext = curContext;
    }

    /**
     * 院方活动 list
     */
    public void activitylist(int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        // The headers are built fresh on each call rather than cached.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCActivitylistBody body = new QBCActivitylistBody();
        // The caller supplies the page to fetch; QBCBaseBody counts pages from 1.
        body.pageIndex = pageIndex;
        body.pageSize = pageSize;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().activitylist(body, headmap);
        // subscribeOn(io) runs the network call off the main thread, and observeOn(mainThread)
        // delivers results on the UI thread. onBackpressureDrop discards any emissions the
        // subscriber cannot keep up with.
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * One activity
     */
    public void activityget(String id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCActivitylistByIdBody body = new QBCActivitylistByIdBody();
        body.id = id;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().activityget(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Sign up for an activity
     */
    public void activityapplyadd(String activityId, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCActivitylistaddBody body = new QBCActivitylistaddBody();
        body.activityId = activityId;
        // The uid comes from the saved user info at call time, not from the caller.
        body.uid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().activityapplyadd(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * My sign-ups
     */
    public void activitylistByUid(int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCActivitylistByuidBody body = new QBCActivitylistByuidBody();
        // Filtering by the current user's uid is what makes this the "my sign-ups" list used by
        // the history screen.
        body.uid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        body.pageIndex = pageIndex;
        body.pageSize = pageSize;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().activitylistByUid(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Cancel a sign-up
     */
    public void Offcancel(String id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Only the sign-up id is sent; the history screen passes each row's "id" value.
        QBCQvXiaoBody body = new QBCQvXiaoBody();
        body.id = id;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().Offcancel(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
}
