/*
 * Sends the logistics screen's network requests: each public method reads the token header map for
 * mContext, fills a request body (often with the logged-in user's org code and flags from
 * QBCAppConfig), calls the matching API on QBCHttpUtil.getApiServer(), and hands the outcome to
 * the caller's SubscriberNetWork. Every request uses the same Rx chain: QBCHttpResultStrFunc maps
 * the QBCHttpResult, the call and its unsubscription run on the io scheduler, and the subscriber
 * is notified on the Android main thread. No method returns data; results and errors arrive only
 * through the subscriber. The order-list and both merge requests repeat one store-code rule and
 * one audit-status rule, so a change to either must be made in all three places.
 */
package com.ak.zjjk.zjjkqbc.activity.logistics;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.logistics.pingjia.QBCGetPinJiaListBody;
import com.ak.zjjk.zjjkqbc.activity.main.QBCwindowBody;
import com.ak.zjjk.zjjkqbc.activity.yddy.GetYAOListBody;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds no state besides the context; each call builds its own header map and body, so one
 * instance can serve any number of requests.
 */
public class QBCLogIstics_Presenter {
    /**
     * Used on every call to build the token headers and to read the logged-in user's org code and
     * uid.
     */
    public Context mContext;

    public QBCLogIstics_Presenter(Context curContext) {
        this.mContext = curContext;
    }

    /**
     * Requests one page of orders with details for the statuses in orderStatusArray and the
     * delivery modes in deliveryModeArray; orderStatusArray must be non-null because it is
     * iterated below.
     */
    public void getYaoLIst(int pageIndex, int pageSize, List<String> orderStatusArray, String deliveryMode, List<String> deliveryModeArray, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        List<String> stringList = new ArrayList<>();
        stringList.add("0");
        stringList.add("1");

        GetYAOListBody getYAOListBody = new GetYAOListBody();
        // The audit-status filter {"0","1"} is attached only when IS_XuNiYaoFang is not "1" and
        // is_shengeryuan_zuhu is false; in every other case physicAuditStatusArr stays unset on
        // the body.
        if ("1".equals(QBCAppConfig.IS_XuNiYaoFang) || QBCAppConfig.is_shengeryuan_zuhu) {

        } else {
            getYAOListBody.physicAuditStatusArr = stringList;
        }
        getYAOListBody.pageIndex = pageIndex;

        getYAOListBody.pageSize = pageSize;


        getYAOListBody.orderStatusArray = orderStatusArray;
        getYAOListBody.withDetail = "true";
        getYAOListBody.deliveryModeArray = deliveryModeArray;

        // With no extra store codes configured, the single drugStoreCode field carries the user's
        // org code. Otherwise drugStoreCodes lists the org code first, then the configured codes:
        // for org "X" and config ["A","B"] it becomes ["X","A","B"]. Duplicates are kept, and only
        // one of the two fields is set.
        if (QBCAppConfig.drugStoreCodes == null || QBCAppConfig.drugStoreCodes.size() == 0) {
            getYAOListBody.drugStoreCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        } else {
            getYAOListBody.drugStoreCodes = new ArrayList<>();
            getYAOListBody.drugStoreCodes.add(QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode());
            getYAOListBody.drugStoreCodes.addAll(QBCAppConfig.drugStoreCodes);
        }
        // withAppraise becomes "true" if any requested status equals "190": ["121","190"] sets it,
        // while ["121"] leaves the body's default. Not stopping at the first match changes
        // nothing, since the value written is fixed.
        for (int i = 0; i < orderStatusArray.size(); i++) {
            if ("190".equals(orderStatusArray.get(i))) {
                getYAOListBody.withAppraise = "true";
            }
        }


        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().GetYAOList(getYAOListBody, headmap);
        // The io scheduler keeps the request off the UI thread, and observeOn delivers results on
        // the main thread so the subscriber can update views. Items that arrive under backpressure
        // are dropped.
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Fetches one order by its id, which is sent in the body together with the token headers.
     */
    public void getDDData(String id, SubscriberNetWork<Object> subscriberNetWork) {


        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCGeDinDanDataBody ddbody = new QBCGeDinDanDataBody();
        ddbody.id = id;


        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().geDinDanData(ddbody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);

    }

    /**
     * Sends orgCode and tenantId in the body exactly as given.
     */
    public void getorg_fsr(String orgCode, String tenantId, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCGetorgFsrBody getorgFsrBody = new QBCGetorgFsrBody();
        getorgFsrBody.orgCode = orgCode;
        getorgFsrBody.tenantId = tenantId;

        String uid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getorg_fsr(getorgFsrBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Posts the caller's window body unchanged; the presenter adds only the token headers.
     */
    public void getHisWindowsNo(QBCwindowBody mQBCwindowBody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getHisWindowsNo(mQBCwindowBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * The caller-supplied url is passed to yjt_xd ahead of the headers and body; this endpoint's
     * parameter order differs from the others in this class.
     */
    public void yjt_xd(String url, QBCYjtBody qbcYjtBody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().yjt_xd(url, headmap, qbcYjtBody);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    public void delivery(QBCDDFaHuBody qbcddFaHuBody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // The app type picks the endpoint: when getappType() equals QBC_CFLZPT the body goes to
        // delivery_cflz, otherwise to delivery. The body and the Rx chain are identical in both
        // branches.
        if (QBCAppConfig.getappType().equals(QBCAppConfig.QBC_CFLZPT)) {
            Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().delivery_cflz(qbcddFaHuBody, headmap);
            httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onBackpressureDrop()
                    .subscribe(subscriberNetWork);
        } else {
            Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().delivery(qbcddFaHuBody, headmap);
            httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onBackpressureDrop()
                    .subscribe(subscriberNetWork);
        }
    }

    /**
     * Asks for tracking of one shipment, with the express number and type carried in the body.
     */
    public void trace(String expressNo, String expressType, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCTraceBody qbcTraceBody = new QBCTraceBody();
        qbcTraceBody.expressNo = expressNo;
        qbcTraceBody.expressType = expressType;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().trace(qbcTraceBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    public void getWlTp(String dictCode, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCWuLiuTpBody qbcWuLiuTpBody = new QBCWuLiuTpBody();
        // dictName is fixed to "EXPRESS_LOGO", so only dictCode differs between calls.
        qbcWuLiuTpBody.dictName = "EXPRESS_LOGO";
        qbcWuLiuTpBody.dictCode = dictCode;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getWuLiuTp(qbcWuLiuTpBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Changes the caller's body before sending it: orgCode is overwritten with the user's org
     * code, and packageInfo is replaced by a new one whose count is 1. Any values the caller put
     * in those fields are lost.
     */
    public void WuLis_xd(QBCWuLiuBody qbcbody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        qbcbody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        QBCWuLiuBody.PackageInfo packageInfo = new QBCWuLiuBody.PackageInfo();
        packageInfo.count = 1;
        qbcbody.packageInfo = packageInfo;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().express(qbcbody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Requests a page of reviews filtered by replyStatus, with businessType fixed to "1" and
     * orgCode taken from the logged-in user rather than from the caller.
     */
    public void GetPinJiaList(int pageIndex, int pageSize, String replyStatus, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGetPinJiaListBody qbcbody = new QBCGetPinJiaListBody();
        qbcbody.replyStatus = replyStatus;
        qbcbody.businessType = "1";
        qbcbody.pageIndex = pageIndex;
        qbcbody.pageSize = pageSize;

        qbcbody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().GetPinJiaList(qbcbody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Queries the merge endpoint for orders with status "121" and delivery modes "1" or "4". It
     * uses the same store-code and audit-status rules as getYaoLIst and sets no receiver fields.
     */
    public void mergeLogistics(SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCHeBingBody getYAOListBody = new QBCHeBingBody();
        List<String> orderStatusArray = new ArrayList<>();
        orderStatusArray.add("121");
        getYAOListBody.orderStatusArray = orderStatusArray;
        List<String> deliveryModeArray = new ArrayList<>();
        deliveryModeArray.add("1");
        deliveryModeArray.add("4");
        getYAOListBody.deliveryModeArray = deliveryModeArray;
        if (QBCAppConfig.drugStoreCodes == null || QBCAppConfig.drugStoreCodes.size() == 0) {
            getYAOListBody.drugStoreCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        } else {
            getYAOListBody.drugStoreCodes = new ArrayList<>();
            getYAOListBody.drugStoreCodes.add(QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode());
            getYAOListBody.drugStoreCodes.addAll(QBCAppConfig.drugStoreCodes);
        }
        List<String> physicAuditStatusArr = new ArrayList<>();
        physicAuditStatusArr.add("0");
        physicAuditStatusArr.add("1");
        // This condition is the negation of the empty-branch test in getYaoLIst, so the filter is
        // attached in exactly the same cases.
        if (!"1".equals(QBCAppConfig.IS_XuNiYaoFang) && !QBCAppConfig.is_shengeryuan_zuhu) {
            getYAOListBody.physicAuditStatusArr = physicAuditStatusArr;
        }

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().mergeLogistics(getYAOListBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Builds the same body as mergeLogistics, adds the receiver's address, name and phone, and
     * posts to the same mergeLogistics endpoint. The receiver fields are the only difference
     * between the two requests.
     */
    public void mergeLogistics_data(String receiveAddress, String receiveName, String receivePhone,
                                    SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCHeBingBody getYAOListBody = new QBCHeBingBody();
        List<String> orderStatusArray = new ArrayList<>();
        orderStatusArray.add("121");
        getYAOListBody.orderStatusArray = orderStatusArray;
        List<String> deliveryModeArray = new ArrayList<>();
        deliveryModeArray.add("1");
        deliveryModeArray.add("4");
        getYAOListBody.deliveryModeArray = deliveryModeArray;
        if (QBCAppConfig.drugStoreCodes == null || QBCAppConfig.drugStoreCodes.size() == 0) {
            getYAOListBody.drugStoreCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        } else {
            getYAOListBody.drugStoreCodes = new ArrayList<>();
            getYAOListBody.drugStoreCodes.add(QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode());
            getYAOListBody.drugStoreCodes.addAll(QBCAppConfig.drugStoreCodes);
        }

        getYAOListBody.receiveAddress = receiveAddress;
        getYAOListBody.receiveName = receiveName;
        getYAOListBody.receivePhone = receivePhone;

        List<String> physicAuditStatusArr = new ArrayList<>();
        physicAuditStatusArr.add("0");
        physicAuditStatusArr.add("1");
        if (!"1".equals(QBCAppConfig.IS_XuNiYaoFang) && !QBCAppConfig.is_shengeryuan_zuhu) {
            getYAOListBody.physicAuditStatusArr = physicAuditStatusArr;
        }

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().mergeLogistics(getYAOListBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 一条评价的详情
     */
    public void GetPinJiaData(String id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // QBCPinJiaDataBody comes from the pingjia.body package and is named in full here; it
        // carries only the review id.
        com.ak.zjjk.zjjkqbc.activity.pingjia.body.QBCPinJiaDataBody qbcbody = new com.ak.zjjk.zjjkqbc.activity.pingjia.body.QBCPinJiaDataBody();
        qbcbody.id = id;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().GetPinJiaData(qbcbody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
}
