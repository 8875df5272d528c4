/*
 * Sends patient-label requests to the server and hands each reply to the caller's
 * SubscriberNetWork. Each method builds a token header map from mContext, fills one request body,
 * and calls the matching method on QBCHttpUtil.getApiServer(). Every call then runs the same
 * chain: map the reply through QBCHttpResultStrFunc, run the request on the io scheduler, and
 * deliver results on the Android main thread. The calls share no state except the context, so they
 * can be made in any order and as often as needed.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCUpdateBody;
import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QBCBiaoQian_Presenter {
    /**
     * Only used to build the token header map for each request, so it must be a live context
     * whenever a request method is called.
     */
    public Context mContext;

    public QBCBiaoQian_Presenter(Context curContext) {
        this.mContext = curContext;
    }

    //获取标签列表
    public void getBiaoQianlist(String showSelectedFlag, String patientName, String labelManageDetailId, SubscriberNetWork<Object> subscriberNetWork) {
        // The header map is built anew on every call, so each request carries the token as it
        // stands at call time, not when the presenter was made.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGetBiaoQianlistBody qbcGetBiaoQianlistBody = new QBCGetBiaoQianlistBody();
        qbcGetBiaoQianlistBody.showSelectedFlag = showSelectedFlag;
        qbcGetBiaoQianlistBody.patientName = patientName;
        qbcGetBiaoQianlistBody.labelManageDetailId = labelManageDetailId;
        // The filter fields go into the body as given; the code does no null or empty check, so
        // the server sees exactly what the caller passed.
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getBiaoQianlist(qbcGetBiaoQianlistBody, headmap);
        // The map step converts the raw QBCHttpResult before the subscriber sees it. subscribeOn
        // and unsubscribeOn keep the network work and its teardown off the main thread. observeOn
        // moves the callbacks to the main thread so the subscriber can update views.
        // onBackpressureDrop discards items the subscriber cannot yet take instead of buffering
        // them.
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    //修改标签
    public void BQ_modify(String id, String labelName, SubscriberNetWork<Object> subscriberNetWork) {
        // Same header, chain and subscriber contract as getBiaoQianlist; only the body fields
        // (label id and new name) and the endpoint differ.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBC_BQmodifyBody qbc_bQmodifyBody = new QBC_BQmodifyBody();
        qbc_bQmodifyBody.id = id;
        qbc_bQmodifyBody.labelName = labelName;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().BQ_modify(qbc_bQmodifyBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    //添加标签的患者
    public void addBQ_HZ(List<String> archiveIds, String labelManageDetailId, SubscriberNetWork<Object> subscriberNetWork) {
        // Attaches a list of archive ids to one label chosen by labelManageDetailId; the list goes
        // into the body as passed, whether empty or not.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCpatientBody qbCpatientBody = new QBCpatientBody();
        qbCpatientBody.archiveIds = archiveIds;
        qbCpatientBody.labelManageDetailId = labelManageDetailId;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().addBQ_HZ(qbCpatientBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    //获取标签患者列表
    public void getBQHZ(String id, SubscriberNetWork<Object> subscriberNetWork) {
        // Uses the one-field QBCHZIdBody that BQHZId below also uses; only the endpoint the id is
        // posted to differs.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCHZIdBody qbchzIdBody = new QBCHZIdBody();
        qbchzIdBody.id = id;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getBQHZ(qbchzIdBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //删除标签
    public void BQHZId(String id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCHZIdBody qbchzIdBody = new QBCHZIdBody();
        qbchzIdBody.id = id;
        // Same body type as getBQHZ but posted to the BQHZID endpoint.
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().BQHZID(qbchzIdBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    //修改标签
    public void xgbc_BQ(String archiveId, List<String> labelManageDetailIdList, SubscriberNetWork<Object> subscriberNetWork) {
        // The opposite direction to addBQ_HZ: one archive with a list of label ids, rather than
        // one label with a list of archives.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCXgbc_BQBody qbcXgbc_bqBody = new QBCXgbc_BQBody();
        qbcXgbc_bqBody.archiveId = archiveId;
        qbcXgbc_bqBody.labelManageDetailIdList = labelManageDetailIdList;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().xgbc_BQ(qbcXgbc_bqBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    //查询标签列表
    public void lmalllist(SubscriberNetWork<Object> subscriberNetWork) {
        // No caller data is needed, so a fresh QBCUpdateBody with no fields set here is sent,
        // typed as QBCBaseBody to match lmalllist.
        QBCBaseBody mQBCBaseBody = new QBCUpdateBody();
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().lmalllist(mQBCBaseBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    /**
     * Fetches labels with no filters: like lmalllist, it posts an unfilled QBCUpdateBody, but to
     * the getBiaoQianlist_ endpoint, unlike the filtered getBiaoQianlist above.
     */
    public void getBiaoQianlist_(SubscriberNetWork<Object> subscriberNetWork) {
        QBCBaseBody mQBCBaseBody = new QBCUpdateBody();
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getBiaoQianlist_(mQBCBaseBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //标签添加患者
    public void addbqhzpatient(List<String> archiveIds, String labelName, SubscriberNetWork<Object> subscriberNetWork) {
        // Unlike addBQ_HZ, the label is named by labelName rather than by labelManageDetailId, and
        // a QBCTJBQHZPatientBody is sent.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCTJBQHZPatientBody qbCpatientBody = new QBCTJBQHZPatientBody();
        qbCpatientBody.archiveIds = archiveIds;
        qbCpatientBody.labelName = labelName;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().addbqhzpatient(qbCpatientBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //删除标签
    public void qb_remove(String id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Uses its own QBCBQRemoveBody and the qb_remove endpoint, separate from the QBCHZIdBody
        // used by BQHZId.
        QBCBQRemoveBody mRemoveBody = new QBCBQRemoveBody();
        mRemoveBody.id = id;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().qb_remove(mRemoveBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
}
