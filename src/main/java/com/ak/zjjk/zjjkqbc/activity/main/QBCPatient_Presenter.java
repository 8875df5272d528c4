/*
 * Sends the network requests behind the doctor's patient, statistics, plan-scan, plan-send and
 * to-do views, and hands each reply to the caller's SubscriberNetWork. Each method builds token
 * headers with QBCHttpUtil.getQBCParamMap_ZH_Token(mContext) and calls one API method. It then
 * runs the same Rx chain: a QBCHttpResultStrFunc map, the request on the io scheduler, and
 * delivery on the Android main thread. Most methods also fill a request body from their arguments,
 * and several add the logged-in user's uid or org code read from QBCUserInfoBean. The only shared
 * state is the Context, and no call depends on another having run first.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.task.QBCGetDaiBanListBody;
import com.ak.zjjk.zjjkqbc.activity.main.task.QBCIdBean;
import com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.QBCHuanZheBody;
import com.ak.zjjk.zjjkqbc.activity.studio.send.QBCMyHuanZhe;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.github.lazylibrary.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Each public method starts its own subscription and drops the Subscription that subscribe
 * returns, so a caller cancels a request only through the SubscriberNetWork it passed in.
 */
public class QBCPatient_Presenter {

    /**
     * Read on every request, both to build the token headers and to look up the current user's uid
     * or org code.
     */
    public Context mContext;

    public QBCPatient_Presenter(Context curContext) {
        mContext = curContext;
    }

    /**
     * 获取统计数据
     * @param mSubscriberNetWork
     */
    public void usergetcount(SubscriberNetWork<Object> mSubscriberNetWork) {
        // Headers are built fresh for each call instead of being cached, so each request picks up
        // whatever QBCHttpUtil derives from the Context at that moment.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCusergetcountBody mQBCusergetcountBody = new QBCusergetcountBody();
        // The count is requested for the logged-in doctor, so the caller passes no identifier.
        mQBCusergetcountBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().usergetcount(mQBCusergetcountBody, headmap);
        // The result type stays Object, and parsing is left to the subscriber. subscribeOn(io)
        // keeps the network call off the main thread, and observeOn(mainThread) lets the
        // subscriber's callbacks touch views. onBackpressureDrop discards emissions the subscriber
        // has not requested instead of buffering them.
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(mSubscriberNetWork);
    }

    /**
     * Unlike the doctor-scoped lists below, this patient list is scoped by the user's organisation
     * code rather than by doctor uid.
     */
    public void qbc_huanzhe(int pageIndex, int pageSize, String serviceObjectName, SubscriberNetWork<Object> mSubscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCHuanZheBody qbchuanzhe = new QBCHuanZheBody();
        qbchuanzhe.pageIndex = pageIndex;
        qbchuanzhe.pageSize = pageSize;
        qbchuanzhe.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        // The name filter is passed through unchanged, and the request uses the same pipeline as
        // usergetcount.
        qbchuanzhe.serviceObjectName = serviceObjectName;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().qbc_huanzhe(qbchuanzhe, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(mSubscriberNetWork);
    }

    /**
     * 计划扫描列表
     * @param pageIndex
     * @param pageSize
     */
    public void pmscanlist(int pageIndex, int pageSize, SubscriberNetWork<Object> mSubscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCpmscanlistBody mQBCpmscanlistBody = new QBCpmscanlistBody();
        mQBCpmscanlistBody.pageIndex = pageIndex;
        mQBCpmscanlistBody.pageSize = pageSize;
        // The scan list is limited to the logged-in doctor; this overload never sets patientName,
        // so that field keeps whatever default QBCpmscanlistBody gives it.
        mQBCpmscanlistBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().pmscanlist(mQBCpmscanlistBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(mSubscriberNetWork);
    }
    /**
     * 我的患者列表
     * @param pageIndex
     * @param pageSize
     */
    public void getMyHuanZhe(int pageIndex, int pageSize, SubscriberNetWork<Object> mSubscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCMyHuanZhe mQBCMyHuanZhe = new QBCMyHuanZhe();
        mQBCMyHuanZhe.pageSize = 999;
        mQBCMyHuanZhe.pageIndex = 1;
        // The caller's paging values are the ones sent to the server; for example, getMyHuanZhe(2,
        // 20, s) sends pageIndex 2 and pageSize 20 together with the doctor's uid.
        mQBCMyHuanZhe.pageIndex = pageIndex;
        mQBCMyHuanZhe.pageSize = pageSize;
        mQBCMyHuanZhe.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getMyHuanZhe(mQBCMyHuanZhe, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(mSubscriberNetWork);
    }

    /**
     * 计划扫描列表
     * @param pageIndex
     * @param pageSize
     */
    public void pmscanlist(int pageIndex, int pageSize, String patientName, SubscriberNetWork<Object> mSubscriberNetWork) {
        // Same request as the two-argument pmscanlist, with an added patientName filter copied as
        // given.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCpmscanlistBody mQBCpmscanlistBody = new QBCpmscanlistBody();
        mQBCpmscanlistBody.pageIndex = pageIndex;
        mQBCpmscanlistBody.pageSize = pageSize;
        mQBCpmscanlistBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        mQBCpmscanlistBody.patientName = patientName;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().pmscanlist(mQBCpmscanlistBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(mSubscriberNetWork);
    }

    /**
     * 查询方案发送的患者列表
     *
     * @param searchText
     * @param doctorUid
     * @param deptCode
     * @param orgCode
     * @param mSubscriberNetWork
     */
    public void planusersendlist(String searchText, String doctorUid, String deptCode, String orgCode, SubscriberNetWork<Object> mSubscriberNetWork) {
        // The user's details are not read here: doctor, department and organisation all come from
        // the caller, so passing another doctor's uid queries that doctor's sent plans.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCsendfanganBody mQBCsendfanganBody = new QBCsendfanganBody();
        mQBCsendfanganBody.doctorUid = doctorUid;
        mQBCsendfanganBody.deptCode = deptCode;
        mQBCsendfanganBody.orgCode = orgCode;
        mQBCsendfanganBody.searchText = searchText;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().planusersendlist(mQBCsendfanganBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(mSubscriberNetWork);
    }

    /**
     * 查询方案发送计数
     *
     * @param curQBCsendfangancountBody
     * @param mSubscriberNetWork
     */
    public void planusersendcount(QBCsendfangancountBody curQBCsendfangancountBody, SubscriberNetWork<Object> mSubscriberNetWork) {
        // The caller's body is sent exactly as built, and only the headers are added here.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().planusersendcount(curQBCsendfangancountBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(mSubscriberNetWork);
    }

    /**
     * 待办信息列表
     *
     * @param mSubscriberNetWork
     */
    public void getDaiBanList(int pageIndex, int pageSize, String mysence, SubscriberNetWork<Object> mSubscriberNetWork) {
        // Builds the to-do query from three parts: fixed status "0", the caller's paging, and a
        // list of scene names. When mysence is blank, the scene list comes from the app menu
        // configuration plus fixed chronic-care scenes; otherwise it holds only mysence.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGetDaiBanListBody getDaiBanListBody = new QBCGetDaiBanListBody();
        getDaiBanListBody.pageIndex = pageIndex;
        getDaiBanListBody.pageSize = pageSize;
        // Every to-do request asks only for items with status "0", and no parameter changes this.
        getDaiBanListBody.status = "0";
        List<String> sences = new ArrayList<>();
        List<QBCAPPMenuBean.ChildrenBean> daibanQBCAPPMenuBeans = null;
        // Scans the global menu list for the entry whose resource code is "AN-D-P1". The loop does
        // not break, so if several entries match, the children of the last one are used. If the
        // list is null or empty, or nothing matches, daibanQBCAPPMenuBeans stays null.
        if (QBCAppConfig.QBCAPPMenuBeans != null && QBCAppConfig.QBCAPPMenuBeans.size() > 0) {
            for (int i = 0; i < QBCAppConfig.QBCAPPMenuBeans.size(); i++) {
                if (QBCAppConfig.QBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-P1")) {
                    daibanQBCAPPMenuBeans = QBCAppConfig.QBCAPPMenuBeans.get(i).getChildren();
                }
            }
        }
        // Worked example: suppose the matched menu's children yield the scenes "A", "A" and ""
        // through QBCBeanUtil.getMenuSence. The blank one is skipped and the repeat is dropped,
        // giving ["A"]. If hashulimenu is true, "MEDICAL" is added next, followed by the five
        // chronic scenes.
        if (StringUtils.isBlank(mysence)) {
            if (daibanQBCAPPMenuBeans != null) {
                for (int i = 0; i < daibanQBCAPPMenuBeans.size(); i++) {
                    String curSence = QBCBeanUtil.getMenuSence(daibanQBCAPPMenuBeans.get(i));
                    if (!StringUtils.isBlank(curSence) && !sences.contains(curSence)) {
                        sences.add(curSence);
                    }
                }
            }
            // The duplicate check above covers only menu-derived scenes; "MEDICAL" and the five
            // chronic names below are appended unconditionally, even if a menu child already
            // produced the same name.
            if (QBCAppConfig.hashulimenu(mContext)) {
                sences.add("MEDICAL");
            }
            sences.add("ChronicFollowUp");
            sences.add("ChronicGrade");
            sences.add("ChronicRiskAssess");
            sences.add("ChronicScheme");
            sences.add("ChronicManageAssess");
        } else {
            // The menu lookup above still runs in this branch, but its result is ignored; the
            // request carries exactly one scene.
            sences.add(mysence);
        }
        // The list is never empty when sent, because the blank branch always adds the five chronic
        // scenes and the other branch adds mysence.
        getDaiBanListBody.scene = sences;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getDaiBanList(getDaiBanListBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(mSubscriberNetWork);
    }
    /**
     * 按id查询详情
     * @param id
     * @param mSubscriberNetWork
     */
    public void getfindOne(String id, SubscriberNetWork<Object> mSubscriberNetWork) {
        // The id is sent as given, with no blank check, and the request goes to getfindvOne.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCIdBean bean = new QBCIdBean();
        bean.id = id;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getfindvOne(bean, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(mSubscriberNetWork);
    }
    /**
     * 按id查询详情
     * @param id
     * @param mSubscriberNetWork
     */
    public void getfindvOne_jieyue(String id, SubscriberNetWork<Object> mSubscriberNetWork) {
        // Identical to getfindOne except that the lookup goes to the getfindvOne_jieyue endpoint.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCIdBean bean = new QBCIdBean();
        bean.id = id;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getfindvOne_jieyue(bean, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(mSubscriberNetWork);
    }
    /**
     * 按id查询转介详情
     * @param id
     * @param mSubscriberNetWork
     */
    public void getfindvOne_ZhuanJie(String id, SubscriberNetWork<Object> mSubscriberNetWork) {
        // Same single-id body and pipeline again; only the API method getfindvOne_zhuanjie
        // differs.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCIdBean bean = new QBCIdBean();
        bean.id = id;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getfindvOne_zhuanjie(bean, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(mSubscriberNetWork);
    }
}
