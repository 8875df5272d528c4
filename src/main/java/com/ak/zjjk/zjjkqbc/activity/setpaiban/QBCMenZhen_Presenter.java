/*
 * Builds the two network requests behind the schedule screen: one for the current doctor's
 * per-department schedule and one for the appointments in a chosen half-day. Both read the
 * organization code and user ID from the stored user info for mContext and attach a token header
 * map. Each call runs on an IO thread, and its result goes to the caller's SubscriberNetWork on
 * the Android main thread.
 */
package com.ak.zjjk.zjjkqbc.activity.setpaiban;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QBCMenZhen_Presenter {
    public Context mContext;

    public QBCMenZhen_Presenter(Context curContext) {
        mContext = curContext;
    }


    /**
     * Requests the current doctor's schedule. The subscriber receives the mapped result, and the
     * activity parses its string form as a JSON list of QBCPaiBanBean.
     */
    public void getXJlistData(SubscriberNetWork<Object> subscriberNetWork) {
        Map<String,Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCschedulingBody  body = new QBCschedulingBody();
        body.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        body.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().scheduling(body, headmap );
        // When QBCAppConfig.is_xiongke_zuhu is set, the same body goes to schedulingxk instead of
        // scheduling.
        if (QBCAppConfig.is_xiongke_zuhu)
            httpResultObservable = QBCHttpUtil.getApiServer().schedulingxk(body, headmap );
        // Observing on the main thread lets the subscriber update views directly;
        // onBackpressureDrop discards items the subscriber is not ready to take.
        httpResultObservable
                .map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    /**
     * date and type are copied unchanged into workDate and workType. The activity passes a
     * detail's workDate and its clickType, so type is "1" or "2".
     */
    public void appointmentrecord(SubscriberNetWork<Object> subscriberNetWork, String date, String type) {
        Map<String,Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCappointmentBody  body = new QBCappointmentBody();
        body.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        body.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        body.workDate = date;
        body.workType =type;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().appointmentrecord(body, headmap );
        httpResultObservable
                .map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

}
