/*
 * Sends the three request types for this feature: the request list, fetching the doctor's setting
 * and saving it. Each method builds a token header map from the context. It fills a body with the
 * logged-in user's uid and calls the API. The result goes through QBCHttpResultStrFunc before
 * reaching the caller's SubscriberNetWork. Callers receive results only through those callbacks,
 * which are delivered on the main thread.
 */
package com.ak.zjjk.zjjkqbc.activity.main.daigou;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QBCDaiGoui_Presenter {

    public QBCDaiGoui_Presenter(Context curContext) {
        // The context supplies the token headers and the stored user info read by every request.
        mContext = curContext;
    }
    public Context mContext;

    public void getDaiGouList(int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCShenqingBody body = new QBCShenqingBody();
        body.pageIndex=pageIndex;
        body.pageSize=pageSize;
        body.behalfDoctorUid= QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        // The list is always filtered by the fixed status "10" and by the logged-in doctor's uid;
        // callers choose only the page.
        body.status="10";
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getDaiGouList(body,headmap);
        // The request runs on the io scheduler and results are observed on the main thread, so the
        // activities' callbacks can update views directly.
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop().subscribe(subscriberNetWork);
    }
    public void getPeiZhi(SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCPeZhiBody body = new QBCPeZhiBody();
        body.doctorUid= QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getPeiZhi(body,headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop().subscribe(subscriberNetWork);
    }
    public void AddPeiZhi(String autoCheckFlag, String doctorSignUrl, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCAddPeiZhiBody qbcAddPeiZhiBody=new QBCAddPeiZhiBody();
        qbcAddPeiZhiBody.autoCheckFlag=autoCheckFlag;
        qbcAddPeiZhiBody.doctorSignUrl=doctorSignUrl;
        qbcAddPeiZhiBody.doctorUid= QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        // Organization code, name and doctor name are read from the stored user info each time a
        // save is made, not cached in the presenter.
        qbcAddPeiZhiBody.orgCode= QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        qbcAddPeiZhiBody.orgName= QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgName();
        qbcAddPeiZhiBody.orgName= QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgName();
        qbcAddPeiZhiBody.doctorName= QBCUserInfoBean.getQBCUserInfoBean(mContext).getRealName();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().AddPeiZhi(qbcAddPeiZhiBody,headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop().subscribe(subscriberNetWork);
    }
}
