/*
 * Sends the quick-reply list, add, modify and remove requests. Each public method builds a header
 * map from the stored context and a fresh QBCQuickReplyBody with only the fields that request
 * uses, then passes the API observable to subscribe. The result or error reaches the caller's
 * SubscriberNetWork on the Android main thread. No state is kept besides the context, so the calls
 * can be made in any order.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kuaijiehuifu;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 快捷回复
 */
public class QBCKuaijiehuifu_Presenter {

    /**
     * Held for the presenter's lifetime; every request reads it to build its header map.
     */
    public Context mContext;

    public QBCKuaijiehuifu_Presenter(Context context) {
        this.mContext = context;
    }

    /**
     * Callers never subscribe themselves. This maps the response through QBCHttpResultStrFunc and
     * runs the call on the io scheduler. It moves callbacks to the main thread so the subscriber
     * may touch views, and drops emissions the subscriber cannot yet take.
     */
    private void subscribe(Observable<QBCHttpResult<Object>> httpResultObservable, SubscriberNetWork<Object> subscriberNetWork) {
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 快捷回复列表
     */
    public void quickreplylist(SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCQuickReplyBody body = new QBCQuickReplyBody();
        // The list request sends a body with id, replyContent and sortNo all left null.
        subscribe(QBCHttpUtil.getApiServer().quickreplylist(body, headmap), subscriberNetWork);
    }

    /**
     * 新增快捷回复
     */
    public void quickreplyadd(String replyContent, String sortNo, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCQuickReplyBody body = new QBCQuickReplyBody();
        body.replyContent = replyContent;
        body.sortNo = sortNo;
        subscribe(QBCHttpUtil.getApiServer().quickreplyadd(body, headmap), subscriberNetWork);
    }

    /**
     * 修改快捷回复
     */
    public void quickreplymodify(String id, String replyContent, String sortNo, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCQuickReplyBody body = new QBCQuickReplyBody();
        body.id = id;
        body.replyContent = replyContent;
        body.sortNo = sortNo;
        subscribe(QBCHttpUtil.getApiServer().quickreplymodify(body, headmap), subscriberNetWork);
    }

    /**
     * 删除快捷回复
     */
    public void quickreplyremove(String id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCQuickReplyBody body = new QBCQuickReplyBody();
        body.id = id;
        subscribe(QBCHttpUtil.getApiServer().quickreplyremove(body, headmap), subscriberNetWork);
    }
}
