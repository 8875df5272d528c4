/*
 * Sends the collaboration and consultation requests for this feature to the server, with one
 * public method per endpoint. Each method gets the token header map from
 * QBCHttpUtil.getQBCParamMap_ZH_Token and either takes a ready request body or fills a new one
 * from its arguments and the logged-in user's info. It then calls the matching method of
 * QBCHttpUtil.getApiServer() and subscribes the caller's SubscriberNetWork to the result. Every
 * method returns at once, and the response or error reaches the subscriber later on the main
 * thread. The only state is the Context given to the constructor, which every header and user
 * lookup reads.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.DateUtils;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCConfigListBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCPaiBanDataBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCQCXZ_saveBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCShiJianBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCShiJianDataBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCXieZuoJiGuBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCcoopVideoClinicParticipantBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCdetailListBody;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;

import java.util.Calendar;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QBCXieZhuo_Presenter {

    /**
     * Set once by the constructor and never replaced. Every method uses it to build the token
     * header map, and ownwer_list, findOneByTenant and xz_JIGuo also use it to read the logged-in
     * user's org code or tenant id.
     */
    public Context mContext;

    public QBCXieZhuo_Presenter(Context curContext) {
        mContext = curContext;
    }

    /**
     * 设置协作状态接口
     */
    public void coopVideoClinicParticipantmodify(QBCcoopVideoClinicParticipantBody mQBCcoopVideoClinicParticipantBody, SubscriberNetWork<Object> subscriberNetWork) {

        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().coopVideoClinicParticipantmodify(mQBCcoopVideoClinicParticipantBody, headmap);
        // The request runs on an IO thread and its result passes through QBCHttpResultStrFunc. The
        // subscriber's callbacks run on the Android main thread, so they may touch views.
        // onBackpressureDrop discards items the subscriber cannot take yet, and unsubscribing is
        // also done on the IO thread. Every method below uses this same chain.
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);

    }

    /**
     * Fetches the list for the logged-in user's own organisation. Unlike config_list, the caller
     * passes no org code; it is read from QBCUserInfoBean at call time.
     */
    public void ownwer_list(SubscriberNetWork<Object> subscriberNetWork) {

        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCXieZuoJiGuBody mQBCXieZuoJiGuBody = new QBCXieZuoJiGuBody();
        mQBCXieZuoJiGuBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().ownwer_list(mQBCXieZuoJiGuBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    /**
     * 查询配置信息接口-获取会诊选专家
     */
    public void config_list(String deptCode, String Name, String serviceCode, String orgCode, int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {

        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        // Despite its local name, this body is a QBCdetailListBody, not the QBCConfigListBody that
        // deptconfig_list sends. The Name argument goes into its doctorName field.
        QBCdetailListBody mQBCConfigListBody = new QBCdetailListBody();
        mQBCConfigListBody.doctorName = Name;
        mQBCConfigListBody.orgCode = orgCode;
        mQBCConfigListBody.deptCode = deptCode;

        mQBCConfigListBody.serviceCode = serviceCode;
        // Paging values are passed through unchanged, and the presenter keeps no page counter, so
        // the caller must track which page comes next.
        mQBCConfigListBody.pageIndex = pageIndex;
        mQBCConfigListBody.pageSize = pageSize;

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().config_list(mQBCConfigListBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);

    }

    /**
     * 查询配置信息接口-获取会诊选专家 （科室）
     */
    public void deptconfig_list(String orgCode, String serviceCode, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        // Only the organisation and service codes are set here; there is no doctor name and no
        // paging, unlike config_list.
        QBCConfigListBody mQBCConfigListBody = new QBCConfigListBody();
        mQBCConfigListBody.orgCode = orgCode;
        mQBCConfigListBody.serviceCode = serviceCode;

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().deptconfig_list(mQBCConfigListBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 查询时间接口
     */
    public void date_list(String doctorUid, String orgCode, String deptCode, String scene, SubscriberNetWork<Object> subscriberNetWork) {

        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCShiJianBody mQBCShiJianBody = new QBCShiJianBody();
        mQBCShiJianBody.doctorUid = doctorUid;
        mQBCShiJianBody.orgCode = orgCode;
        mQBCShiJianBody.deptCode = deptCode;
        mQBCShiJianBody.scene = scene;
        // The query window is fixed by the device clock: it runs from today at 00:00:00 to the end
        // of the seventh day after today, eight calendar days in all. For example, on January 28
        // the window runs from January 28 00:00:00 to February 4 23:59:59, because Calendar.add
        // rolls the month over. Adding 0 days leaves today unchanged.
        Calendar startTimecals = Calendar.getInstance();
        startTimecals.add(Calendar.DATE, 0);
        // Only the date part comes from DateUtils.formatDefaultymd. The time of day is appended as
        // a fixed string, so the current hour never narrows the window.
        String startTime = DateUtils.formatDefaultymd(startTimecals.getTime()) + " 00:00:00";
        mQBCShiJianBody.startTime = startTime;

        Calendar endTime_cals = Calendar.getInstance();
        endTime_cals.add(Calendar.DATE, 7);
        String endTime = DateUtils.formatDefaultymd(endTime_cals.getTime()) + " 23:59:59";
        mQBCShiJianBody.endTime = endTime;

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().date_list(mQBCShiJianBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);

    }

    /**
     * 查询时间接口2
     */
    public void date_list_2(String doctorUid, String schedulingIds, String schedulingStatus, String scene, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        // Unlike date_list, this sends no time window and no org or department code. The caller
        // selects the rows through the scheduling ids and status it passes in.
        QBCShiJianDataBody mQBCShiJianBody = new QBCShiJianDataBody();
        mQBCShiJianBody.doctorUid = doctorUid;
        mQBCShiJianBody.scene = scene;
        mQBCShiJianBody.schedulingIds = schedulingIds;
        mQBCShiJianBody.schedulingStatus = schedulingStatus;

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().date_list_2(mQBCShiJianBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 会诊协作申请接口
     */
    public void QCXZ_save(QBCQCXZ_saveBody qbcqcxz_saveBody, SubscriberNetWork<Object> subscriberNetWork) {

        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // The body is sent exactly as the caller built it; no field is filled or checked here.
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().QCXZ_save(qbcqcxz_saveBody, headmap );
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);

    }

    /**
     * 排班数据接口
     */
    public void PaiBan_Data(QBCPaiBanDataBody qbcPaiBanDataBody, SubscriberNetWork<Object> subscriberNetWork) {

        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // This is the same pass-through as QCXZ_save: the caller builds the whole schedule query
        // body.
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().PaiBan_Data(qbcPaiBanDataBody, headmap );
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Requests the record for the logged-in user's tenant. The tenant id is read from
     * QBCUserInfoBean when the method is called, so it follows whichever user is signed in at that
     * moment.
     */
    public void findOneByTenant(SubscriberNetWork<Object> subscriberNetWork) {

        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCFindOneByTenantBody body = new QBCFindOneByTenantBody();
        body.tenantId = QBCUserInfoBean.getQBCUserInfoBean(mContext).getTenantId();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().findOneByTenant(body, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);

    }

    /**
     * 选择机构列表接口
     */
    public void xz_JIGuo(String orgCode, SubscriberNetWork<Object> subscriberNetWork){
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCGetJiGouListbody body = new QBCGetJiGouListbody();
        body.tenantId = QBCUserInfoBean.getQBCUserInfoBean(mContext).getTenantId();
        body.orgCode = orgCode;
        // The six type codes are fixed here and sent with every call, so the caller cannot change
        // which types are requested; adding or removing one means editing this array.
        String[]Types = {"0402","0403","0404","0405","0406","0407"};
        body.types = Types;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().xz_JIGuo(body, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

}
