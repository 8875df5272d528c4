/*
 * Sends two network requests, a version check and a token refresh. Each builds a header map and a
 * request body, calls the matching API method, maps the result through QBCHttpResultStrFunc and
 * hands it to the caller's subscriber. The request runs on the RxJava io scheduler and the result
 * arrives on the Android main thread. The context from the constructor is used only to build the
 * token header maps.
 */
package com.ak.zjjk.zjjkqbc.activity.Index;

import android.content.Context;

import com.ak.commonlibrary.config.CommonConfig;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QBCIndex_Presenter {
    public Context mContext;

    public QBCIndex_Presenter(Context CurContext) {
        this.mContext = CurContext;
    }

    /**
     * The body's versionCode field carries CommonConfig.versionName, the version name string, and
     * the header map is built from an empty string with no context.
     */
    public void getVersionInfo(SubscriberNetWork<Object> subscriberNetWork) {
        //基本参数
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap("");
        //body参数
        QBCAppVersionCfgBody mQBCAppVersionCfgBody = new QBCAppVersionCfgBody();
        mQBCAppVersionCfgBody.versionCode = CommonConfig.versionName;

        Observable<QBCHttpResult<Object>> bodyObservable = QBCHttpUtil.getApiServer().getVersionInfo(mQBCAppVersionCfgBody, headmap);
        // Subscribing on io and observing on the main thread lets the subscriber update views
        // directly; onBackpressureDrop discards results the subscriber is not ready to take.
        bodyObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(subscriberNetWork);
    }

    /**
     * pt chooses the header set: exactly "PT" selects the PT token map and any other value selects
     * the ZH map; a null pt throws at the equals call.
     */
    public void tokenrefresh(SubscriberNetWork<Object> subscriberNetWork,String pt) {
        //基本参数
        Map<String, Object> headmap;
        if (pt.equals("PT")) {
            headmap = QBCHttpUtil.getQBCParamMap_PT_Token(mContext);

        } else {
            headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        }

        //body参数
        QBCBaseBody mQBCBaseBody = new QBCBaseBody();

        // The body is an empty QBCBaseBody, so the header map chosen above is what sets this
        // request apart.
        Observable<QBCHttpResult<Object>> bodyObservable = QBCHttpUtil.getApiServer().tokenrefresh(mQBCBaseBody, headmap);
        bodyObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(subscriberNetWork);
    }
}
