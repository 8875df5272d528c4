/*
 * Sends the chronic-disease requests: a patient's record, the tenant's crowd labels, a page of
 * chronic patients of one type, a page of one patient's high-risk screenings, and saving a
 * patient's labels. Each method builds token headers from mContext, fills the matching body, calls
 * the API server and maps the reply through QBCHttpResultStrFunc. The call runs on the io
 * scheduler and the result goes to the caller's SubscriberNetWork on the main thread. The
 * presenter keeps only the context, so calls are independent and may overlap.
 */
package com.ak.zjjk.zjjkqbc.activity.manbing;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.manbing.mb_body.QBCGetMbBody;
import com.ak.zjjk.zjjkqbc.activity.manbing.mb_body.QBCchronicpatientBody;
import com.ak.zjjk.zjjkqbc.activity.manbing.mb_body.QBCGWlistBody;
import com.ak.zjjk.zjjkqbc.activity.manbing.mb_body.QBCBaoCungBody;
import com.ak.zjjk.zjjkqbc.activity.manbing.mb_body.QBCMBISBody;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QBCManBing_Presenter {
    public Context mContext;

    public QBCManBing_Presenter(Context curContext) {
        mContext = curContext;
    }

    /**
     * 患者 (the patient's chronic-disease record)
     */
    public void getMB_BaoCung(String id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGetMbBody body = new QBCGetMbBody();
        // The id is sent as given; this method does not check it for null or empty.
        body.id = id;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getMB_BaoCung(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Crowd labels of the doctor's tenant; an empty list means none is configured
     */
    public void MB_IS_qz(SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCMBISBody body = new QBCMBISBody();
        // Keyed by tenant rather than doctor, using the tenantId read from the user info at call
        // time.
        body.tenantId = QBCUserInfoBean.getQBCUserInfoBean(mContext).getTenantId();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().MB_IS_qz(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 慢病患者 list of one kind (type "0" managed, "1" to confirm, "2" high risk)
     */
    public void chronicpatientapplist(String type, int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCchronicpatientBody body = new QBCchronicpatientBody();
        // type is passed through unchecked, and the doctor uid is added here so the caller never
        // supplies it.
        body.type = type;
        body.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        // pageIndex and pageSize are inherited body fields filled from the caller's counters.
        body.pageIndex = pageIndex;
        body.pageSize = pageSize;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().chronicpatientapplist(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 高危筛查 records of one patient, one page
     */
    public void MB_GetGwLIst(String patientId, int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGWlistBody body = new QBCGWlistBody();
        // patientId may be the empty string when the screen was opened without an id; it is sent
        // as is.
        body.patientId = patientId;
        body.pageIndex = pageIndex;
        body.pageSize = pageSize;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().MB_GetGwLIst(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Saves the chronic-disease labels (确诊) of one patient
     */
    public void MB_BaoCung(String patientId, List<String> labelCodes, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCBaoCungBody body = new QBCBaoCungBody();
        body.patientId = patientId;
        // labelCodes is sent as passed, so an empty list goes out as empty rather than being
        // skipped.
        body.labelCodes = labelCodes;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().MB_BaoCung(body, headmap);
        // Nothing is returned; the result or error reaches only the subscriber passed in.
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
}
