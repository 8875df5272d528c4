/*
 * Sends the history-screen requests: diagnosis, pre-consultation and prescription details looked
 * up by id, and paged record and medication lists looked up by patient. Every method gets the
 * token header map from the stored context, fills a request body, calls the matching API method
 * and hands the converted result to the caller's subscriber. Work is subscribed and unsubscribed
 * on the io scheduler and results are observed on the Android main thread, so subscribers can
 * update views directly. The presenter keeps no paging or result state, so each call starts a new
 * request and callers track the pages themselves.
 */
package com.ak.zjjk.zjjkqbc.activity.main.lieshibingli;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QBCLiShi_Presenter {
    /**
     * Used only to build request headers; holding an Activity here ties the presenter to that
     * screen's lifetime.
     */
    public Context mContext;

    public QBCLiShi_Presenter(Context curContext) {
        mContext = curContext;
    }

    /**
     * 诊疗详情 (history record of one visit)
     */
    public void getDetail(String id, SubscriberNetWork<Object> subscriberNetWork) {
        // Requested on every call; the presenter keeps no header state of its own.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCLsblDataBody body = new QBCLsblDataBody();
        body.id = id;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getDiagnosisDetail(body, headmap);
        // The map step runs QBCHttpResultStrFunc on each QBCHttpResult and passes its output to
        // showNetResult. Because the step comes before observeOn, the conversion runs on the io
        // thread and not on the main thread.
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 预问诊详情
     */
    public void getPreconsultDetail(String id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Same id-only body as getDetail; only the API endpoint differs.
        QBCLsblDataBody body = new QBCLsblDataBody();
        body.id = id;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getPreconsultDetail(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 历史用药 (prescription detail of one visit)
     */
    public void getPrescriptionDetail(String id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Again an id-only body; the prescription endpoint is the only difference from getDetail.
        QBCLsblDataBody body = new QBCLsblDataBody();
        body.id = id;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getPrescriptionDetail(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 历史病历 list of one patient
     */
    public void getListLisShi(String idCardNo, String patientName, int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // pageIndex and pageSize are inherited from QBCBaseBody, since QBCLisBLBody declares only
        // the patient fields. The list screens send 1 on refresh and their PAGE_SIZE.
        QBCLisBLBody body = new QBCLisBLBody();
        body.idCardNo = idCardNo;
        body.patientName = patientName;
        body.pageIndex = pageIndex;
        body.pageSize = pageSize;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getListLisShi(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 历史用药 list of one patient
     */
    public void getMasterList(String idCardNo, String patientName, int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Same body and paging as getListLisShi, so the two list screens share one request shape
        // and differ only in endpoint.
        QBCLisBLBody body = new QBCLisBLBody();
        body.idCardNo = idCardNo;
        body.patientName = patientName;
        body.pageIndex = pageIndex;
        body.pageSize = pageSize;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getMasterList(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
}
