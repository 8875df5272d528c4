/*
 * Wraps the server calls behind the admission-application screens: loading departments, searching
 * diagnoses, and submitting, fetching and cancelling applications. Each method builds the token
 * header map from mContext, fills a request body and calls the matching QBCHttpUtil.getApiServer()
 * method. It maps the result through QBCHttpResultStrFunc and hands it to the caller's
 * SubscriberNetWork. The only shared state is the context, which supplies the headers and the
 * stored organisation code. The calls do not depend on each other, and each subscribes as soon as
 * it is made.
 */
package com.ak.zjjk.zjjkqbc.activity.main.ruyuanshenqing;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCDictlistBody;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.task.QBCIdBean;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QBCRySq_Presenter {
    public Context mContext;

    public QBCRySq_Presenter(Context curContext) {
        this.mContext = curContext;
    }


    /**
     * Requests the department list for the signed-in user's organisation. deptClass is fixed at
     * "4", and orgCode is read from the stored user info on every call.
     */
    public void getkeshi(SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCGetkeshiBody body = new QBCGetkeshiBody();
        body.deptClass = "4";
        body.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getkeshi(body, headmap);
        // The request runs and is unsubscribed on the io scheduler, while results reach the
        // subscriber on the main thread so its callbacks can update views. Items the subscriber
        // cannot keep up with are dropped rather than buffered.
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Pages through the diagnosis dictionary. searchText is sent as icd10Name, and pageIndex and
     * pageSize are passed to the server unchecked, so the caller owns the paging arithmetic.
     */
    public void dictlist(String type, SubscriberNetWork<Object> subscriberNetWork, String searchText, int pageIndex, int pageSize) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCDictlistBody mQBCDictlistBody = new QBCDictlistBody();
        mQBCDictlistBody.icd10Name = searchText;
        mQBCDictlistBody.pageIndex = pageIndex;
        mQBCDictlistBody.pageSize = pageSize;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().dictlist(mQBCDictlistBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    /**
     * The caller builds the whole application, and it is posted exactly as given, with no fields
     * added here.
     */
    public void inHospitalApplyapply(QBCZhuyuanitemBean body, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().inHospitalApplyapply(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    public void RySQadd(QBCRySQaddBody body, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().RySQadd(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Wraps the single id in a QBCIdBean, because the endpoint takes a body rather than a bare
     * string.
     */
    public void getRySQ(String Id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCIdBean qbcIdBean = new QBCIdBean();
        qbcIdBean.id = Id;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getRySQ(qbcIdBean, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    /**
     * Same id-only body as getRySQ, sent to a different endpoint.
     */
    public void inHospitalApplyget(String Id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCIdBean qbcIdBean = new QBCIdBean();
        qbcIdBean.id = Id;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().inHospitalApplyget(qbcIdBean, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    /**
     * Sends the id and voidDsc together in one QBCZhuFeiBody.
     */
    public void CancelRySQ(String Id,String voidDsc, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCZhuFeiBody body=new QBCZhuFeiBody();
        body.id=Id;
        body.voidDsc=voidDsc;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().CancelRySQ(body,headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }



}
