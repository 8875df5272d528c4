/*
 * Each request builds a body, adds token headers from QBCHttpUtil, calls one API method and passes
 * the result to the private subscribe chain. That chain runs the call on an IO thread and delivers
 * to the caller's SubscriberNetWork on the main thread. mContext is used both for the headers and
 * for reading the logged-in user.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.yueyueshijian;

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

/**
 * 检查预约号源的请求：按申请单查号源、按科室查诊室及诊室号源、确认预约。
 * 机构代码取当前登录医生的机构。
 */
public class QBCHaoYuan_Presenter {
    public Context mContext;

    public QBCHaoYuan_Presenter(Context curContext) {
        mContext = curContext;
    }

    /**
     * 某天（yyyy-MM-dd）该检查申请单（HIS 申请单号）可约的号源，按时间段分组。
     */
    public void getHaoYuanlist(String date, String hisApplyNo, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCgetHaoYuanlistBody body = new QBCgetHaoYuanlistBody();
        // date, startDate and endDate get the same value, so the query covers exactly one day.
        body.date = date;
        body.startDate = date;
        body.endDate = date;
        body.hisApplyNo = hisApplyNo;
        body.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getHaoYuanlist(body, headmap);
        subscribe(httpResultObservable, subscriberNetWork);
    }

    /**
     * 预约所选号源（sourceId / sourceDesc）到该问诊（consultNo）的检查明细（recipeDetailId）上。
     */
    public void confirm(String consultNo, String recipeDetailId, String sourceDesc, String sourceId, SubscriberNetWork<Object> subscriberNetWork) {
        QBCconfirmBody body = new QBCconfirmBody();
        body.consultNo = consultNo;
        body.recipeDetailId = recipeDetailId;
        body.sourceDesc = sourceDesc;
        body.sourceId = sourceId;
        body.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        // Going through confirmxk sends both booking kinds to the same confirm endpoint; on this
        // path orgCode is filled for the caller.
        confirmxk(body, subscriberNetWork);
    }

    /**
     * 按调用方填好的预约请求确认预约（诊室号源：日期、时段、诊室）。
     */
    public void confirmxk(QBCconfirmBody body, SubscriberNetWork<Object> subscriberNetWork) {
        // The body is sent as given; orgCode and the other fields are not filled here, so a caller
        // using confirmxk directly must set them.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().confirm(body, headmap);
        subscribe(httpResultObservable, subscriberNetWork);
    }

    /**
     * 执行科室类别（deptClassCode）下的诊室列表。
     */
    public void deptroom(String deptClassCode, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCgetHaoYuanlistBody body = new QBCgetHaoYuanlistBody();
        // Only the department class and organization are sent; the date fields stay unset.
        body.deptClassCode = deptClassCode;
        body.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().deptroom(body, headmap);
        subscribe(httpResultObservable, subscriberNetWork);
    }

    /**
     * 某诊室（deptCode）某天（yyyy-MM-dd）的号源。
     */
    public void getdeptHaoYuanlist(String date, String deptCode, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCgetHaoYuanlistBody body = new QBCgetHaoYuanlistBody();
        // Uses the same one-day range as getHaoYuanlist, filtered by room code instead of apply
        // number.
        body.date = date;
        body.startDate = date;
        body.endDate = date;
        body.deptCode = deptCode;
        body.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getdeptHaoYuanlist(body, headmap);
        subscribe(httpResultObservable, subscriberNetWork);
    }

    private void subscribe(Observable<QBCHttpResult<Object>> httpResultObservable, SubscriberNetWork<Object> subscriberNetWork) {
        // QBCHttpResultStrFunc maps the wrapped result before delivery. The request and
        // unsubscription run on IO, and callbacks run on the main thread so they may touch views.
        // onBackpressureDrop discards items the subscriber cannot take yet.
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
}
