/*
 * Builds request bodies for department groups, staff lists, patient lists, report plans, archives,
 * ignore and un-ignore actions, statistics and an info query, then sends each through the API
 * returned by QBCHttpUtil.getApiServer() and delivers the outcome to the caller's
 * SubscriberNetWork. Every method first builds a header map with
 * QBCHttpUtil.getQBCParamMap_ZH_Token from the stored context. Every response then passes through
 * the same Rx chain. The only shared state is that context. Nothing is cached between calls, so
 * the methods may be called in any order and any number of times.
 */
package com.ak.zjjk.zjjkqbc.activity.zhuyuan;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QBCZhuyuan_Presenter {
    /**
     * Read on every request to build the token header map. In ignore, ignore_off and menzhen_info
     * it is also used to read the org code and tenant id from QBCUserInfoBean, so it must be set
     * through the constructor before any call.
     */
    public Context mContext;

    public QBCZhuyuan_Presenter(Context curContext) {
        mContext = curContext;
    }

    /**
     * Sends search and orgCode exactly as given, with deptGroup fixed to "ZY". Callers cannot
     * choose another group through this method.
     */
    public void get_dept_group(String search, final String orgCode, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBC_dept_groupBody mQBC_dept_groupBody = new QBC_dept_groupBody();
        mQBC_dept_groupBody.search = search;
        mQBC_dept_groupBody.orgCode = orgCode;
        mQBC_dept_groupBody.deptGroup = "ZY";
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().get_dept_group(mQBC_dept_groupBody, headmap);

        // QBCHttpResultStrFunc converts the QBCHttpResult while still on the IO scheduler. The
        // subscriber's callbacks then run on the Android main thread, so it may update views
        // directly. Values arriving faster than the subscriber requests are dropped rather than
        // buffered. Every method below repeats this chain.
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()) //在IO线程取消订阅事件
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Passes search, orgCode and deptCode straight into the body with no defaults, so null
     * arguments reach the request as null fields.
     */
    public void stafflistGrant(String search, final String orgCode, String deptCode, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBC_staff_listGrantBody mQBC_staff_listGrantBody = new QBC_staff_listGrantBody();
        mQBC_staff_listGrantBody.search = search;
        mQBC_staff_listGrantBody.orgCode = orgCode;
        mQBC_staff_listGrantBody.deptCode = deptCode;;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().stafflistGrant(mQBC_staff_listGrantBody, headmap);

        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()) //在IO线程取消订阅事件
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Chooses one of four list endpoints from two switches. Type "2" selects the clinic calls and
     * any other type selects the hospital calls. Chronictype "0" selects the plain list and any
     * other value selects the _manbing variant. For example, type "2" with chronictype "1" goes to
     * clinicpatientlist_manbing. Type and chronictype must be non-null because equals is called on
     * them.
     */
    public void hospitalpatientlist(String regulateStatus, String type, String queryStatus, String deptCode, String doctorUid, String inOrOut, String manageStatus, String orgCode, String patientNameOrBedNo, String outTimeStart, String outTimeEnd, String outDiagnoseName, int pageIndex, int pageSize, String chronictype, SubscriberNetWork<Object>
            subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBC_hospital_patientBody mQBC_hospital_patientBody = new QBC_hospital_patientBody();
        // When QBCAppConfig.is_xiongke_zuhu is true, the caller's manageStatus is replaced with
        // "9". A null manageStatus is only tolerated in that case, because the equals call below
        // needs a value.
        if (QBCAppConfig.is_xiongke_zuhu) {
            manageStatus = "9";
        }
        // QueryStatus is only copied when manageStatus is not "4". For example, manageStatus "4"
        // leaves queryStatus null in the body, while "9" (including the forced value) sends it.
        if (!manageStatus.equals("4")) {
            mQBC_hospital_patientBody.queryStatus = queryStatus;
        }
        if (regulateStatus != null) {
            mQBC_hospital_patientBody.regulateStatus = regulateStatus;
        }
        mQBC_hospital_patientBody.deptCode = deptCode;
        mQBC_hospital_patientBody.doctorUid = doctorUid;
        mQBC_hospital_patientBody.inOrOut = inOrOut;
        mQBC_hospital_patientBody.manageStatus = manageStatus;
        mQBC_hospital_patientBody.orgCode = orgCode;
        mQBC_hospital_patientBody.patientNameOrBedNo = patientNameOrBedNo;
        mQBC_hospital_patientBody.outTimeStart = outTimeStart;
        mQBC_hospital_patientBody.outTimeEnd = outTimeEnd;
        mQBC_hospital_patientBody.outDiagnoseName = outDiagnoseName;
        mQBC_hospital_patientBody.pageIndex = pageIndex;
        mQBC_hospital_patientBody.pageSize = pageSize;
        // For type "2", the same search text and time range are also copied into patientName,
        // visitTimeStart and visitTimeEnd. A clinic request therefore carries both the
        // patientNameOrBedNo/outTime fields and the visit-style fields.
        if (type.equals("2")) {
            mQBC_hospital_patientBody.patientName = patientNameOrBedNo;
            mQBC_hospital_patientBody.visitTimeStart = outTimeStart;
            mQBC_hospital_patientBody.visitTimeEnd = outTimeEnd;
            if (chronictype.equals("0")) {
                Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer()
                        .clinicpatientlist(mQBC_hospital_patientBody, headmap);

                httpResultObservable.map(new QBCHttpResultStrFunc<>())
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io()) //在IO线程取消订阅事件
                        .observeOn(AndroidSchedulers.mainThread())
                        .onBackpressureDrop()
                        .subscribe(subscriberNetWork);

            } else {
                Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer()
                        .clinicpatientlist_manbing(mQBC_hospital_patientBody, headmap);

                httpResultObservable.map(new QBCHttpResultStrFunc<>())
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io()) //在IO线程取消订阅事件
                        .observeOn(AndroidSchedulers.mainThread())
                        .onBackpressureDrop()
                        .subscribe(subscriberNetWork);
            }
        } else {
            // Any type other than "2", including an empty string, ends up here on the hospital
            // endpoints.
            if (chronictype.equals("0")) {
                Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer()
                        .hospitalpatientlist(mQBC_hospital_patientBody, headmap);

                httpResultObservable.map(new QBCHttpResultStrFunc<>())
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io()) //在IO线程取消订阅事件
                        .observeOn(AndroidSchedulers.mainThread())
                        .onBackpressureDrop()
                        .subscribe(subscriberNetWork);

            } else {
                Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer()
                        .hospitalpatientlist_manbing(mQBC_hospital_patientBody, headmap);

                httpResultObservable.map(new QBCHttpResultStrFunc<>())
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io()) //在IO线程取消订阅事件
                        .observeOn(AndroidSchedulers.mainThread())
                        .onBackpressureDrop()
                        .subscribe(subscriberNetWork);
            }

        }
    }


    /**
     * Sends the caller-built body unchanged. Every field of the report plan is the caller's
     * responsibility.
     */
    public void reportplan(QBCReportplanBody mQBCReportplanBody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer()
                .reportplan(mQBCReportplanBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()) //在IO线程取消订阅事件
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);

    }

    /**
     * Wraps only the given id in a QBCPlangetBody. No org or tenant data is added.
     */
    public void planget(String id, SubscriberNetWork<Object> subscriberNetWork) {

        QBCPlangetBody mQBCReportplanBody = new QBCPlangetBody();
        mQBCReportplanBody.id = id;
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer()
                .planget(mQBCReportplanBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()) //在IO线程取消订阅事件
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);

    }

    /**
     * Like reportplan, the caller supplies the full archive body and only the token headers are
     * added here.
     */
    public void reportarchive(QBCReportarchiveBody mQBCReportarchiveBody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer()
                .reportarchive(mQBCReportarchiveBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()) //在IO线程取消订阅事件
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * The org code comes from the signed-in user's QBCUserInfoBean, not from a parameter. Type "2"
     * routes the body to mzignore and any other non-null type routes it to ignore.
     */
    public void ignore(String type, String ignoreReason, String ignoreReasonCode, String visitNo, String hisPatientId, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCHuLuehlBody qbchulue = new QBCHuLuehlBody();
        qbchulue.hisPatientId = hisPatientId;
        qbchulue.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        qbchulue.ignoreReason = ignoreReason;
        qbchulue.ignoreReasonCode = ignoreReasonCode;
        qbchulue.visitNo = visitNo;
        if (type.equals("2")) {
            Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer()
                    .mzignore(qbchulue, headmap);
            httpResultObservable.map(new QBCHttpResultStrFunc<>())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io()) //在IO线程取消订阅事件
                    .observeOn(AndroidSchedulers.mainThread())
                    .onBackpressureDrop()
                    .subscribe(subscriberNetWork);
        } else {
            Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer()
                    .ignore(qbchulue, headmap);
            httpResultObservable.map(new QBCHttpResultStrFunc<>())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io()) //在IO线程取消订阅事件
                    .observeOn(AndroidSchedulers.mainThread())
                    .onBackpressureDrop()
                    .subscribe(subscriberNetWork);
        }
    }

    /**
     * Builds the same body as ignore and uses the same type "2" split, but sends it to the _off
     * endpoints. A maintainer changing the body fields in one method likely needs to change both.
     */
    public void ignore_off(String type, String ignoreReason, String ignoreReasonCode, String visitNo, String hisPatientId, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCHuLuehlBody qbchulue = new QBCHuLuehlBody();
        qbchulue.hisPatientId = hisPatientId;
        qbchulue.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        qbchulue.ignoreReason = ignoreReason;
        qbchulue.ignoreReasonCode = ignoreReasonCode;
        qbchulue.visitNo = visitNo;
        if (type.equals("2")) {
            Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer()
                    .mzignore_off(qbchulue, headmap);
            httpResultObservable.map(new QBCHttpResultStrFunc<>())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io()) //在IO线程取消订阅事件
                    .observeOn(AndroidSchedulers.mainThread())
                    .onBackpressureDrop()
                    .subscribe(subscriberNetWork);
        } else {
            Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer()
                    .ignore_off(qbchulue, headmap);
            httpResultObservable.map(new QBCHttpResultStrFunc<>())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io()) //在IO线程取消订阅事件
                    .observeOn(AndroidSchedulers.mainThread())
                    .onBackpressureDrop()
                    .subscribe(subscriberNetWork);
        }
    }

    /**
     * Takes the same filter fields as hospitalpatientlist but without paging, regulateStatus or
     * the type and chronictype switches. Here manageStatus is sent as given, with no
     * is_xiongke_zuhu override. QueryStatus is sent regardless of manageStatus.
     */
    public void statistics(String queryStatus, String deptCode, String doctorUid, String inOrOut, String manageStatus, String orgCode, String patientNameOrBedNo, String outTimeStart, String outTimeEnd, String outDiagnoseName, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCStatisticsBody qbcStatisticsBody = new QBCStatisticsBody();
        qbcStatisticsBody.queryStatus = queryStatus;
        qbcStatisticsBody.deptCode = deptCode;
        qbcStatisticsBody.doctorUid = doctorUid;
        qbcStatisticsBody.inOrOut = inOrOut;
        qbcStatisticsBody.manageStatus = manageStatus;
        qbcStatisticsBody.orgCode = orgCode;
        qbcStatisticsBody.patientNameOrBedNo = patientNameOrBedNo;
        qbcStatisticsBody.outTimeStart = outTimeStart;
        qbcStatisticsBody.outTimeEnd = outTimeEnd;
        qbcStatisticsBody.outDiagnoseName = outDiagnoseName;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer()
                .statistics(qbcStatisticsBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()) //在IO线程取消订阅事件
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * The id argument is sent as visitStaffNo. TenantId and orgCode are both read from the
     * signed-in user's QBCUserInfoBean at call time.
     */
    public void menzhen_info(String id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCMenZHeninfoBody qbcbody = new QBCMenZHeninfoBody();
        qbcbody.tenantId = QBCUserInfoBean.getQBCUserInfoBean(mContext).getTenantId();
        qbcbody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        qbcbody.visitStaffNo = id;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer()
                .menzhen_info(qbcbody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()) //在IO线程取消订阅事件
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
}
