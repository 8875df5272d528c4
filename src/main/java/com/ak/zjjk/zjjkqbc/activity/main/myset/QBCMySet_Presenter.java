/*
 * Sends account-setting requests to the server. Each public method builds a header map from the
 * stored Context and, where needed, fills a request body. It then calls the matching method on
 * QBCHttpUtil.getApiServer() and subscribes the caller's SubscriberNetWork to the result. Every
 * chain is the same: map through QBCHttpResultStrFunc, run and unsubscribe on the io scheduler,
 * deliver on the Android main thread, and drop items under backpressure. The methods share no
 * state beyond mContext, need no call order and return nothing, so results and errors reach the
 * caller only through the passed subscriber.
 */
package com.ak.zjjk.zjjkqbc.activity.main.myset;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.SPUtils;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QBCMySet_Presenter {
    /**
     * Used to build request headers and, in Sta_ZhiWen, to read a stored value. The reference is
     * kept for the presenter's whole lifetime, so an Activity passed here stays reachable while
     * the presenter is.
     */
    public Context mContext;

    public QBCMySet_Presenter(Context con) {
        mContext = con;
    }

    /**
     * Wraps the single avatar string in a new QBCUserupdateBody so callers need not build the body
     * themselves; headers come from the ZH token map.
     */
    public void userupdate(String avatar, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCUserupdateBody mQBCUserupdateBody = new QBCUserupdateBody();
        mQBCUserupdateBody.avatar = avatar;
        rx.Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().userupdate(mQBCUserupdateBody, headmap);
        // subscribeOn(io) moves the request off the caller's thread, and observeOn(mainThread)
        // lets the subscriber touch views; without observeOn the callbacks would arrive on an io
        // thread.
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Sends the caller-built QBCUpdateBody unchanged, with ZH token headers.
     */
    public void update(QBCUpdateBody qbcUpdateBody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        rx.Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().update(qbcUpdateBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    public void resetBySms(QBCResetBySmsBody qbcResetBySmsBody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        rx.Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().resetBySms(qbcResetBySmsBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Takes the same QBCResetBySmsBody type as resetBySms but sends it to the passwordset
     * endpoint, so both calls share one body shape.
     */
    public void passwordset(QBCResetBySmsBody qbcResetBySmsBody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        rx.Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().passwordset(qbcResetBySmsBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Unlike the methods above, builds headers with getQBCParamMap_PT_Token; MiMaupdate, logoff
     * and Sta_ZhiWen use this map, and the other methods use the ZH one.
     */
    public void MiMaupdate(QBCMiMaupdateBody qbcMiMaupdateBody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_PT_Token(mContext);
        rx.Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().MiMaupdate(qbcMiMaupdateBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //注销账号
    public void logoff(SubscriberNetWork<Object> subscriberNetWork) {
        // Sends no body; the request carries only the PT token headers.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_PT_Token(mContext);
        rx.Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().logoff(headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Passes the caller's QBCSetUpdateBody through as given, with ZH token headers.
     */
    public void setupdate(QBCSetUpdateBody qbcbody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        rx.Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().setupdate(qbcbody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    /**
     * Puts the given string into the password field of a fresh QBCMIMA_jyBody before sending it.
     */
    public void MIMA_jy(String mimam, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCMIMA_jyBody qbcbody = new QBCMIMA_jyBody();
        qbcbody.password = mimam;
        rx.Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().MIMA_jy(qbcbody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    /**
     * Registers through zhuwen_register with PT token headers, after changing the biometric string
     * as shown below.
     */
    public void Sta_ZhiWen(String biometric, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_PT_Token(mContext);
        FingerRegBody fingerRegBody = new FingerRegBody();
        // Passes QBCAppConfig.old_phone twice with "" as the default, and casts the result to
        // String.
        String phone_num = (String) SPUtils.get(mContext, QBCAppConfig.old_phone, QBCAppConfig.old_phone, "");
        // Appends the stored phone to the biometric string, so "abc" and a stored "138" give
        // "abc138". If the read yields "", the value sent equals biometric. A null biometric
        // becomes the text "null" followed by the phone, by Java string concatenation.
        fingerRegBody.biometric = biometric + phone_num;
        rx.Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().zhuwen_register(fingerRegBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
}
