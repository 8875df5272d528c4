/*
 * Builds request bodies for the store order endpoints and sends them through
 * QBCHttpUtil.getApiServer() with the token header map. Every call maps the result through
 * QBCHttpResultStrFunc, does the network work on the io scheduler, and delivers to the caller's
 * SubscriberNetWork on the Android main thread. Store codes come from the logged-in user's org
 * code, and some QBCAppConfig flags change which filters and endpoint are used.
 */
package com.ak.zjjk.zjjkqbc.activity.yddy;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCGeDinDanDataBody;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;
import com.github.lazylibrary.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QBCYaoDian_Presenter {

    /**
     * Context used to build token headers and read the logged-in user's org code on every call.
     */
    public Context mContext;

    public QBCYaoDian_Presenter(Context curContext) {
        mContext = curContext;
    }

    /***
     *用户门店药房统计各个界面数目
     * @param curQBCOrderCountBody
     */
    public void orderCount(QBCOrderCountBody curQBCOrderCountBody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // This is the caller's own body object, not a copy, so its drugStoreCode and orderType are
        // overwritten before sending.
        QBCOrderCountBody mQBCOrderCountBody = curQBCOrderCountBody;
        mQBCOrderCountBody.drugStoreCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        mQBCOrderCountBody.orderType = "3";
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().orderCount(mQBCOrderCountBody, headmap);
        // subscribeOn io keeps the request off the main thread, and observeOn mainThread lets the
        // subscriber update views directly.
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /***
     *用户门店药房列表
     * @param visitCardNo  卡号
     * @param pageIndex
     * @param pageSize
     * @param orderStatusArray
     * @param subscriberNetWork
     */
    public void getYaoLIst(String visitCardNo, int pageIndex, int pageSize, List<String> orderStatusArray, String deliveryMode, List<String> deliveryModeArray, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Audit status filter "0" and "1". It is attached only when neither config flag below is
        // set.
        List<String> stringList = new ArrayList<>();
        stringList.add("0");
        stringList.add("1");
        GetYAOListBody getYAOListBody = new GetYAOListBody();
        // A blank card code leaves visitCardNo unset, so the request is not filtered by card.
        if (!StringUtils.isBlank(visitCardNo)) {
            getYAOListBody.visitCardNo = visitCardNo;
        }
        if (!"1".equals(QBCAppConfig.IS_XuNiYaoFang) && !(QBCAppConfig.is_shengeryuan_zuhu)) {
            getYAOListBody.physicAuditStatusArr = stringList;
        }
        getYAOListBody.pageIndex = pageIndex;
        getYAOListBody.pageSize = pageSize;
        getYAOListBody.orderStatusArray = orderStatusArray;
        getYAOListBody.deliveryModeArray = deliveryModeArray;
        getYAOListBody.withDetail = "true";
        // With extra store codes configured, the current user's store goes first in a list
        // followed by those codes. Otherwise only the single drugStoreCode field is set.
        if (QBCAppConfig.drugStoreCodes != null && QBCAppConfig.drugStoreCodes.size() != 0) {
            getYAOListBody.drugStoreCodes = new ArrayList<>();
            getYAOListBody.drugStoreCodes.add(QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode());//默认是当前门店
            getYAOListBody.drugStoreCodes.addAll(QBCAppConfig.drugStoreCodes);
        } else {
            getYAOListBody.drugStoreCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        }

        // Any status equal to "190" asks the server to include appraisals. orderStatusArray must
        // not be null because it is iterated here.
        for (int i = 0; i < orderStatusArray.size(); i++) {
            String index = orderStatusArray.get(i);
            if ("190".equals(index)) {
                getYAOListBody.withAppraise = "true";
            }

        }
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().GetYAOList(getYAOListBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Sends a body holding only the order id, to one of two completion endpoints.
     */
    public void DDcomplete(String id,SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGeDinDanDataBody ddbody = new QBCGeDinDanDataBody();
        ddbody.id = id;
        // The cflz endpoint is chosen only when the app type equals QBC_CFLZPT; every other type
        // uses DDcomplete.
        if (QBCAppConfig.getappType().equals(QBCAppConfig.QBC_CFLZPT)) {
            Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().DDcomplete_cflz(ddbody, headmap);
            httpResultObservable.map(new QBCHttpResultStrFunc<>())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onBackpressureDrop()
                    .subscribe(subscriberNetWork);
        }else {
            Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().DDcomplete(ddbody, headmap);
            httpResultObservable.map(new QBCHttpResultStrFunc<>())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onBackpressureDrop()
                    .subscribe(subscriberNetWork);
        }
    }

}
