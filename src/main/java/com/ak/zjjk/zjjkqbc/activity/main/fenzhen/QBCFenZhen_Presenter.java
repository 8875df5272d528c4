/*
 * Fetches one page of referral records for the triage lists. getfenzhen builds a request body
 * scoped to the logged-in organisation and posts it with token headers. The request runs on an io
 * thread, and the mapped result is delivered to the caller's subscriber on the main thread.
 */
package com.ak.zjjk.zjjkqbc.activity.main.fenzhen;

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

public class QBCFenZhen_Presenter {
    public Context mContext;

    public QBCFenZhen_Presenter(Context curContext) {
        mContext = curContext;
    }

    public void getfenzhen(String fzStatus, int pageIndex, int pageSize, String patientName, SubscriberNetWork<Object> subscriberNetWork){


        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCFenZhenBody bean = new QBCFenZhenBody();
        // The same organisation code fills both the query organisation and the
        // receiving-organisation filter.
        bean.orgCode=QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        bean.acceptOrgCode=QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        bean.fzStatus=fzStatus;
        // The search text goes into the free-text param field, and an empty string is sent as it
        // is.
        bean.param=patientName;
        bean.fz=true;
        bean.transferAudit="1";

        // For the pending tab ("0") the status filter is pinned to "0", pending acceptance; other
        // tab values leave status unset.
        if (bean.fzStatus.equals("0")) {
            bean.status = "0";
        }

        bean.pageIndex=pageIndex;
        bean.pageSize=pageSize;


        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getfenzhen(bean,headmap);
        // Result mapping happens before the thread switches, and onBackpressureDrop discards items
        // the subscriber cannot keep up with.
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .unsubscribeOn(Schedulers.io())//取消请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中更新UI
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
}
