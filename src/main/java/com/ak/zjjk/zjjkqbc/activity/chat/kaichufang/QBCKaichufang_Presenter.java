/*
 * Builds and sends the prescribing screen's requests: patient lookup, dictionary and drug
 * searches, favourite drugs and templates, prescription pre-review, submission, diagnosis saving,
 * and examination and test lookups. Each public method takes token headers from
 * QBCHttpUtil.getQBCParamMap_ZH_Token(mContext) and fills a request body from three sources: its
 * arguments, the logged-in user read through QBCUserInfoBean, and static flags and selections in
 * QBCAppConfig. It then calls one endpoint of QBCHttpUtil.getApiServer(). The reply is fetched on
 * the RxJava io scheduler and handed on the Android main thread to the SubscriberNetWork the
 * caller passes in, so no method returns a result. The context is the only instance state.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;
import android.content.Context;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao.QBCIcBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao.QBCrateBody;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang.QBCgetcyypBean;
import com.ak.zjjk.zjjkqbc.activity.chat.moban.QBCgettemplatelistBody;
import com.ak.zjjk.zjjkqbc.activity.main.ruyuanshenqing.QBCGetallkeshiBody;
import com.github.lazylibrary.util.StringUtils;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCGetdialogueBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_yaopinxiangqing.QBCqueryPhysicBody;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFuncwithKucun;
import java.util.List;
import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.alibaba.fastjson.JSONObject;
import android.app.Activity;
import com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan.QBCYiZhuBody;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCFindOneByIdBody;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop_one_bt;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.google.gson.reflect.TypeToken;
import org.json.JSONException;

/**
 * Prescription presenter. Its request methods build a parameter map, fill a request body and
 * send it through the HTTP API for patient, dictionary, drug and prescription queries.
 */
public class QBCKaichufang_Presenter {
    /**
     * Context that every request uses to build the token header map and to read the logged-in user
     * through QBCUserInfoBean. It is the only state this presenter keeps. Because it is public and
     * not final, a request uses whatever context the field holds when it is called, not
     * necessarily the one given to the constructor.
     */
    public Context mContext;
    /**
     * Stores the context exactly as given. No check is made here, so any problem with the context
     * only shows up when a request method first reads it.
     */
    public QBCKaichufang_Presenter(Context curContext) {
        mContext = curContext;
    }

    /**
     * Looks up a patient by card number. The body carries only icCardNo. The reply arrives later
     * on subscriberNetWork, never as a return value, so the caller must handle both the result and
     * the error on that subscriber.
     */
    public void getPatientInfo(String icCardNo, SubscriberNetWork<Object> subscriberNetWork) {
         // The header map is built fresh on every call from the current context rather than cached
         // in the presenter, so each request carries the token as it stands at that moment.
         Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCIcBody body = new QBCIcBody();
        body.icCardNo = icCardNo;

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getPatientInfo(body, headmap);
        // QBCHttpResultStrFunc turns the QBCHttpResult wrapper into the object the subscriber
        // receives. subscribeOn(io) runs the HTTP call off the main thread, and unsubscribeOn(io)
        // keeps teardown there as well. observeOn(mainThread) delivers the callbacks on the UI
        // thread so the subscriber may touch views. onBackpressureDrop discards items the
        // subscriber cannot take yet. Most requests below repeat this chain step for step, so a
        // change to threading here is usually needed in all of them.
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
    /**
     * Sends the caller's QBCrateBody exactly as built by the caller; the presenter adds only the
     * headers.
     */
    public void getPatientratetype(QBCrateBody mQBCrateBody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        // This is a plain reference assignment, so body and mQBCrateBody are the same object;
        // nothing is copied or filled in before sending.
        QBCrateBody body = mQBCrateBody;

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getPatientratetype(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
    /**
     * Requests the organisation list. The caller builds the whole QBCorgBody and the presenter
     * only supplies headers and the reply pipeline.
     */
    public void orglist(QBCorgBody mQBCorgBody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().orglist(mQBCorgBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Paged dictionary search. type becomes icd10Class and searchText becomes icd10Name, so one
     * method serves every dictionary class the caller chooses, for example diagnoses of one class
     * filtered by a typed name.
     */
    public void dictlist(String type, SubscriberNetWork<Object> subscriberNetWork, String searchText, int pageIndex, int pageSize) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCDictlistBody mQBCDictlistBody = new QBCDictlistBody();
        mQBCDictlistBody.icd10Name = searchText;
        mQBCDictlistBody.icd10Class = type;
        // pageIndex and pageSize are passed through without any range check, so whether paging
        // starts at 0 or 1 is decided by the caller and the server.
        mQBCDictlistBody.pageIndex = pageIndex;
        mQBCDictlistBody.pageSize = pageSize;

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().dictlist(mQBCDictlistBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Paged stock search through the physicstocklist endpoint with a QBCPhysicliststockBody, not
     * the physiclist body used by the other drug searches. It always asks for saleFlag "1" and
     * matches searchText against physicName.
     */
    public void physiclistall(SubscriberNetWork<Object> subscriberNetWork, String searchText, int pageIndex, int pageSize) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCPhysicliststockBody mQBCPhysiclistBody = new QBCPhysicliststockBody();

        mQBCPhysiclistBody.pageIndex = pageIndex;
        mQBCPhysiclistBody.pageSize = pageSize;
        mQBCPhysiclistBody.saleFlag = "1";
        mQBCPhysiclistBody.physicName = searchText;
        // Every remaining filter is sent as an empty string whatever the body's own defaults are,
        // so the presenter supplies no value for organisation, standard flag, stock warning, the
        // two other flags, stock range or price range.
        mQBCPhysiclistBody.orgCode = "";
        mQBCPhysiclistBody.stdFlag = "";
        mQBCPhysiclistBody.stockEarly = "";
        mQBCPhysiclistBody.jcFlag = "";
        mQBCPhysiclistBody.tcFlag = "";
        mQBCPhysiclistBody.physicStockMin = "";
        mQBCPhysiclistBody.physicStockMax = "";
        mQBCPhysiclistBody.physicPriceMin = "";
        mQBCPhysiclistBody.physicPriceMax = "";

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().physicstocklist(mQBCPhysiclistBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
    /**
     * Looks up drugs by physicCode, paged, with the same stdFlag, class, sale-flag and endpoint
     * rules as physiclist. The two methods differ only in the search key: physicCode here,
     * physicName there.
     */
    public void physiclistone(SubscriberNetWork<Object> subscriberNetWork, String searchText,String physicCode, int pageIndex, int pageSize) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCPhysiclistBody mQBCPhysiclistBody = new QBCPhysiclistBody();

        // Reads the default stdFlag of the freshly built body. If that default is "1" it is kept;
        // otherwise it becomes an empty string, or "0" when is_xianghe_zuhu is set. The default
        // must be non-null because equals is called on it.
        if (mQBCPhysiclistBody.stdFlag.equals("1")) {
            mQBCPhysiclistBody.stdFlag = "1";
        } else {
            mQBCPhysiclistBody.stdFlag = "";
            if (QBCAppConfig.is_xianghe_zuhu) {
                mQBCPhysiclistBody.stdFlag = "0";
            }
        }

        // Drug class filter. With is_hengshuirenmin_zuhu, the list physicClassArr carries both "A"
        // and "B" and physicClass stays unset. Otherwise a single physicClass is sent: "B" when
        // QBCAppConfig.pagetType is 7, and "A" for any other value.
        if (QBCAppConfig.is_hengshuirenmin_zuhu) {
            mQBCPhysiclistBody.physicClassArr = new ArrayList<>();
            mQBCPhysiclistBody.physicClassArr.add("A");
            mQBCPhysiclistBody.physicClassArr.add("B");
        } else {
            if (QBCAppConfig.pagetType == 7) {
                mQBCPhysiclistBody.physicClass = "B";
            } else {
                mQBCPhysiclistBody.physicClass = "A";

                // This runs only on the "A" branch. For in-hospital prescribing with
                // is_xiongke_zuhu, tuberculosFlag "0" is added when hasjiehemenu(mContext) reports
                // false; when it reports true the flag keeps its default.
                if (QBCAppConfig.kaifangisyuannei() && QBCAppConfig.is_xiongke_zuhu) {
                    if (!QBCAppConfig.hasjiehemenu(mContext)) {
                        mQBCPhysiclistBody.tuberculosFlag = "0";
                    }
                }
            }
        }
        // physicCode is the search key, and paging comes straight from the caller.
        mQBCPhysiclistBody.physicCode = physicCode;
        mQBCPhysiclistBody.pageIndex = pageIndex;
        mQBCPhysiclistBody.pageSize = pageSize;

        // saleFlag "1" is set unless this is a QUICK_PRESCRIPTION consult under is_xiongke_zuhu,
        // or any of the five listed tenant flags is on. Example: a QUICK_PRESCRIPTION consult with
        // xiongke leaves saleFlag at its default, and so does an ordinary consult under
        // is_weichang_zuhu. An ordinary consult with none of these flags gets "1".
        // QBC_Consult_Type must be non-null.
        if (!(QBCAppConfig.QBC_Consult_Type.equals("QUICK_PRESCRIPTION") && QBCAppConfig.is_xiongke_zuhu)) {
            if (!QBCAppConfig.is_tangshanshirenmin_zuhu && !QBCAppConfig.is_hengshui_zuhu && !QBCAppConfig.is_aiwanhongfeng_zuhu && !QBCAppConfig.is_hengshuisiyuan_zuhu && !QBCAppConfig.is_weichang_zuhu) {
                mQBCPhysiclistBody.saleFlag = "1";
            }
        }

        // There are three routes. In-hospital prescribing calls physiclist filtered by the
        // selected pharmacy in QBC_Kaifang_Yaofang. Otherwise, useYuanwaiyaofang makes the same
        // physiclist call with the same pharmacy value. Any other case calls
        // prescriptionphysiclist, scoped by the tenant id in QBC_Xufang_preTenantId, and sets no
        // orgCode.
        if (QBCAppConfig.kaifangisyuannei()) {
            // QBC_Kaifang_Yaofang must already hold a selection, since its value field is read
            // without a null check.
            mQBCPhysiclistBody.orgCode = QBCAppConfig.QBC_Kaifang_Yaofang.value;

            Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().physiclist(mQBCPhysiclistBody, headmap);
            httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onBackpressureDrop()
                    .subscribe(subscriberNetWork);

        } else {
            if (QBCAppConfig.useYuanwaiyaofang()) {
                // This route is identical to the in-hospital one: the same endpoint and the same
                // pharmacy value as orgCode. Only the condition that leads here differs.
                mQBCPhysiclistBody.orgCode = QBCAppConfig.QBC_Kaifang_Yaofang.value;

                Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().physiclist(mQBCPhysiclistBody, headmap);
                httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onBackpressureDrop()
                        .subscribe(subscriberNetWork);

            } else {
                // Only this route sets tenantId, so the drug list is scoped by tenant instead of
                // by a pharmacy code.
                mQBCPhysiclistBody.tenantId = QBCAppConfig.QBC_Xufang_preTenantId;

                Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().prescriptionphysiclist(mQBCPhysiclistBody, headmap);
                httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onBackpressureDrop()
                        .subscribe(subscriberNetWork);
            }
        }
    }
    /**
     * Paged drug search by name for the western-drug list. The body is built with the same rules
     * as physiclistone, and searchText goes into physicName. The result depends on the static
     * QBCAppConfig flags at call time, so the same arguments can yield different lists under
     * different tenants or pharmacy selections.
     */
    public void physiclist(SubscriberNetWork<Object> subscriberNetWork, String searchText, int pageIndex, int pageSize) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCPhysiclistBody mQBCPhysiclistBody = new QBCPhysiclistBody();

        // This uses the same default-stdFlag rule as physiclistone: the value is kept when already
        // "1", otherwise it becomes empty, or "0" under is_xianghe_zuhu.
        if (mQBCPhysiclistBody.stdFlag.equals("1")) {
            mQBCPhysiclistBody.stdFlag = "1";
        } else {
            mQBCPhysiclistBody.stdFlag = "";
            if (QBCAppConfig.is_xianghe_zuhu) {
                mQBCPhysiclistBody.stdFlag = "0";
            }
        }

        if (QBCAppConfig.is_hengshuirenmin_zuhu) {
            mQBCPhysiclistBody.physicClassArr = new ArrayList<>();
            mQBCPhysiclistBody.physicClassArr.add("A");
            mQBCPhysiclistBody.physicClassArr.add("B");
        } else {
            // pagetType 7 selects class "B". Every other page type, including one never set, falls
            // through to "A" and the tuberculosis check below.
            if (QBCAppConfig.pagetType == 7) {
                mQBCPhysiclistBody.physicClass = "B";
            } else {
                mQBCPhysiclistBody.physicClass = "A";

                if (QBCAppConfig.kaifangisyuannei() && QBCAppConfig.is_xiongke_zuhu) {
                    if (!QBCAppConfig.hasjiehemenu(mContext)) {
                        mQBCPhysiclistBody.tuberculosFlag = "0";
                    }
                }
            }
        }

        // searchText is the only text filter, and a null or empty value is sent unchanged.
        mQBCPhysiclistBody.physicName = searchText;
        mQBCPhysiclistBody.pageIndex = pageIndex;
        mQBCPhysiclistBody.pageSize = pageSize;

        // The sale-flag rule is identical to physiclistone, including the exception for
        // QUICK_PRESCRIPTION consults under is_xiongke_zuhu.
        if (!(QBCAppConfig.QBC_Consult_Type.equals("QUICK_PRESCRIPTION") && QBCAppConfig.is_xiongke_zuhu)) {
            if (!QBCAppConfig.is_tangshanshirenmin_zuhu && !QBCAppConfig.is_hengshui_zuhu && !QBCAppConfig.is_aiwanhongfeng_zuhu && !QBCAppConfig.is_hengshuisiyuan_zuhu && !QBCAppConfig.is_weichang_zuhu) {
                mQBCPhysiclistBody.saleFlag = "1";
            }
        }

        // Endpoint routing repeats physiclistone. The pharmacy selection scopes both physiclist
        // routes, and the tenant id scopes prescriptionphysiclist.
        if (QBCAppConfig.kaifangisyuannei()) {
            mQBCPhysiclistBody.orgCode = QBCAppConfig.QBC_Kaifang_Yaofang.value;

            Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().physiclist(mQBCPhysiclistBody, headmap);
            httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onBackpressureDrop()
                    .subscribe(subscriberNetWork);

        } else {
            if (QBCAppConfig.useYuanwaiyaofang()) {
                mQBCPhysiclistBody.orgCode = QBCAppConfig.QBC_Kaifang_Yaofang.value;

                Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().physiclist(mQBCPhysiclistBody, headmap);
                httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onBackpressureDrop()
                        .subscribe(subscriberNetWork);

            } else {
                mQBCPhysiclistBody.tenantId = QBCAppConfig.QBC_Xufang_preTenantId;

                Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().prescriptionphysiclist(mQBCPhysiclistBody, headmap);
                httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onBackpressureDrop()
                        .subscribe(subscriberNetWork);
            }
        }
    }

    /**
     * Search within a class the caller chooses: type goes straight into physicClass, and
     * searchText into physicName. Unlike physiclist there is no stdFlag handling, and the sale
     * flag has no QUICK_PRESCRIPTION exception.
     */
    public void physiclist_zhongyao(String type, SubscriberNetWork<Object> subscriberNetWork, String searchText, int pageIndex, int pageSize) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCPhysiclistBody mQBCPhysiclistBody = new QBCPhysiclistBody();
        mQBCPhysiclistBody.physicClass = type;
        mQBCPhysiclistBody.physicName = searchText;
        mQBCPhysiclistBody.pageIndex = pageIndex;
        mQBCPhysiclistBody.pageSize = pageSize;

        // saleFlag "1" is set unless one of the five listed tenant flags is on. The consult type
        // is not checked here.
        if (!QBCAppConfig.is_tangshanshirenmin_zuhu && !QBCAppConfig.is_hengshui_zuhu && !QBCAppConfig.is_aiwanhongfeng_zuhu && !QBCAppConfig.is_hengshuisiyuan_zuhu && !QBCAppConfig.is_weichang_zuhu) {
            mQBCPhysiclistBody.saleFlag = "1";
        }

        if (QBCAppConfig.kaifangisyuannei()) {
            // The in-hospital default is the logged-in user's own orgCode. With useDuoyaofang it
            // is replaced by the selected pharmacy's value, so the later assignment wins when both
            // apply.
            mQBCPhysiclistBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();

            if (QBCAppConfig.useDuoyaofang()) {
                mQBCPhysiclistBody.orgCode = QBCAppConfig.QBC_Kaifang_Yaofang.value;
            }

            Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().physiclist(mQBCPhysiclistBody, headmap);
            httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onBackpressureDrop()
                    .subscribe(subscriberNetWork);

        } else {
            // Outside the hospital the routing matches physiclist: the pharmacy value under
            // useYuanwaiyaofang, otherwise the tenant id on prescriptionphysiclist.
            if (QBCAppConfig.useYuanwaiyaofang()) {
                mQBCPhysiclistBody.orgCode = QBCAppConfig.QBC_Kaifang_Yaofang.value;

                Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().physiclist(mQBCPhysiclistBody, headmap);
                httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onBackpressureDrop()
                        .subscribe(subscriberNetWork);

            } else {
                mQBCPhysiclistBody.tenantId = QBCAppConfig.QBC_Xufang_preTenantId;

                Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().prescriptionphysiclist(mQBCPhysiclistBody, headmap);
                httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onBackpressureDrop()
                        .subscribe(subscriberNetWork);
            }
        }

    }

    /**
     * Fetches one drug's detail using the caller's body after overwriting its orgCode. The
     * caller's object is changed in place and keeps the new orgCode after the call.
     */
    public void physicget(QBCPhysicgetBody mQBCPhysicgetBody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        mQBCPhysicgetBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();

        // With useDuoyaofang the selected pharmacy replaces the user's org, the same precedence as
        // in physiclist_zhongyao. QBC_Kaifang_Yaofang must then be non-null.
        if (QBCAppConfig.useDuoyaofang()) {
            mQBCPhysicgetBody.orgCode = QBCAppConfig.QBC_Kaifang_Yaofang.value;
        }

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().physicget(mQBCPhysicgetBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * When QBCAppConfig.qbcGetdialogueBean_single holds a dialogue, its consult number and id
     * overwrite whatever the caller put in the body. When it is null, the caller's values are
     * sent. In both cases the caller's body object is the one that goes out.
     */
    public void prescribepilist(QBCprescribepilistBody mQBCprescribepilistBody, SubscriberNetWork<Object> subscriberNetWork) {
        if (QBCAppConfig.qbcGetdialogueBean_single != null) {
            mQBCprescribepilistBody.consultNo = QBCAppConfig.qbcGetdialogueBean_single.getConsultNo();
            mQBCprescribepilistBody.consultId = QBCAppConfig.qbcGetdialogueBean_single.getId();
        }

        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().prescribepilist(mQBCprescribepilistBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Sends the caller's QBCprescribepilistBody as built. Unlike prescribepilist, it does not fill
     * the consult fields from the stored dialogue.
     */
    public void opspdise(QBCprescribepilistBody mQBCprescribepilistBody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().opspdise(mQBCprescribepilistBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Same pass-through as opspdise, sent to the insurancetype endpoint with the same body type.
     */
    public void insurancetype(QBCprescribepilistBody mQBCprescribepilistBody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().insurancetype(mQBCprescribepilistBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Paged search of the doctor's favourite drugs. Filters are item name, template name and spell
     * code, scoped to the logged-in doctor's uid and org.
     */
    public void getscyp(String itemName, String recipeMasterTemplateName, String spellCode, int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCgetcyypBody qbCgetcyypBody = new QBCgetcyypBody();
        qbCgetcyypBody.itemName = itemName;
        qbCgetcyypBody.recipeMasterTemplateName = recipeMasterTemplateName;
        qbCgetcyypBody.spellCode = spellCode;

        qbCgetcyypBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        qbCgetcyypBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        qbCgetcyypBody.pageIndex = pageIndex;
        qbCgetcyypBody.pageSize = pageSize;

        // The "1"/"2" recipeType mapping is repeated in gethistorycf, the favourite and template
        // requests, queryInApp and the prescription builders. A change to how in-hospital
        // prescribing is told apart must be made in all of them.
        if (QBCAppConfig.kaifangisyuannei()) {//院内
            qbCgetcyypBody.recipeType = "1";
        } else {//院外
            qbCgetcyypBody.recipeType = "2";
        }

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getscyp(qbCgetcyypBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 获取开处方模板（套餐处方）
     */
    public void getcycf(final String tcmDosageFormCode, final String mrecipeClass, final String itemName, final String recipeMasterTemplateName, final String spellCode, int pageIndex, int pageSize, SubscriberNetWork<Object> hhh) {
        // Package prescription templates, paged, for the logged-in doctor and org. Filters are
        // dosage form, recipe class, template name and spell code.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCgetcycfBody cgetcycfBody = new QBCgetcycfBody();
        cgetcycfBody.tcmDosageFormCode = tcmDosageFormCode;
        cgetcycfBody.recipeClass = mrecipeClass;
        cgetcycfBody.recipeMasterTemplateName = recipeMasterTemplateName;
        cgetcycfBody.spellCode = spellCode;
        cgetcycfBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        cgetcycfBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        cgetcycfBody.pageIndex = pageIndex;
        cgetcycfBody.pageSize = pageSize;
        // Out of hospital, drugType is sent as an empty string together with recipeType "2". In
        // hospital, drugType keeps the body's default.
        if (QBCAppConfig.kaifangisyuannei()) {
            cgetcycfBody.recipeType = "1";
        } else {
            cgetcycfBody.recipeType = "2";
            cgetcycfBody.drugType = "";
        }
        // For recipe class "C" the three pharmacy fields are blanked, so the presenter sends no
        // pharmacy for that class. mrecipeClass must be non-null because equals is called on it.
        if (mrecipeClass.equals("C")) {
            cgetcycfBody.qbcPharmacyCode = "";
            cgetcycfBody.pharmacyCode = "";
            cgetcycfBody.pharmacyName = "";
        }
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getcycf(cgetcycfBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(hhh);
    }

    /**
     * 获取开处方模板（通用处方）
     */
    public void gettemplatelist(String recipeType, final String tcmDosageFormCode, final String mrecipeClass, final String itemName, final String recipeMasterTemplateName, final String spellCode, int pageIndex, int pageSize, SubscriberNetWork<Object> hhh) {
        // General templates, paged. The body carries the template name taken from
        // recipeMasterTemplateName, the doctor as visitDoctorUid, the org and the page values, and
        // goes to gettemplatelist rather than getcycf.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCgettemplatelistBody mQBCgettemplatelistBody = new QBCgettemplatelistBody();
        mQBCgettemplatelistBody.templateName = recipeMasterTemplateName;
        mQBCgettemplatelistBody.visitDoctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        mQBCgettemplatelistBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        mQBCgettemplatelistBody.pageIndex = pageIndex;
        mQBCgettemplatelistBody.pageSize = pageSize;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().gettemplatelist(mQBCgettemplatelistBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(hhh);
    }

    /**
     * 获取开处方模板（院内外处方）
     */
    public void getcycf_yuanneiwai(String recipeType, final String tcmDosageFormCode, final String mrecipeClass, final String itemName, final String recipeMasterTemplateName, final String spellCode, int pageIndex, int pageSize, SubscriberNetWork<Object> hhh) {
        // Same template query and endpoint as getcycf, with two differences. recipeType comes from
        // the caller instead of the in-hospital flag. The pharmacy code and name are blanked for
        // every recipe class, not only "C", and drugType is left at its default.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCgetcycfBody cgetcycfBody = new QBCgetcycfBody();
        cgetcycfBody.tcmDosageFormCode = tcmDosageFormCode;
        cgetcycfBody.recipeClass = mrecipeClass;
        cgetcycfBody.recipeMasterTemplateName = recipeMasterTemplateName;
        cgetcycfBody.spellCode = spellCode;
        cgetcycfBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        cgetcycfBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        cgetcycfBody.pageIndex = pageIndex;
        cgetcycfBody.pageSize = pageSize;
        cgetcycfBody.recipeType = recipeType;
        cgetcycfBody.pharmacyCode = "";
        cgetcycfBody.pharmacyName = "";

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getcycf(cgetcycfBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(hhh);
    }

    /**
     * 获取开历史处方
     */
    public void gethistorycf(int pageIndex, int pageSize, SubscriberNetWork<Object> hhh) {
        // Paged history of this doctor's prescriptions. The doctor is identified by id card number
        // and uid, together with the org.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBChistorycfBody mQBChistorycfBody = new QBChistorycfBody();
        mQBChistorycfBody.doctorIdCardNo = QBCUserInfoBean.getQBCUserInfoBean(mContext).getCardNo();
        mQBChistorycfBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        // Both branches assign the same user orgCode, so useDuoyaofang does not change what this
        // request sends.
        if (QBCAppConfig.useDuoyaofang()) {
            mQBChistorycfBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        } else {
            mQBChistorycfBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        }
        if (QBCAppConfig.kaifangisyuannei()) {
            mQBChistorycfBody.recipeType = "1";
        } else {
            mQBChistorycfBody.recipeType = "2";
        }
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().gethistorycf(mQBChistorycfBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(hhh);
    }

    /**
     * 获取收藏的成药
     */
    public void collecteddrugs(SubscriberNetWork<Object> hhh) {
        // All favourite drugs of the logged-in doctor in the current org, split by recipeType.
        // There is no paging and no text filter.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCalldrugBody mQBCalldrugBody = new QBCalldrugBody();
        mQBCalldrugBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        mQBCalldrugBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        if (QBCAppConfig.kaifangisyuannei()) {
            mQBCalldrugBody.recipeType = "1";
        } else {
            mQBCalldrugBody.recipeType = "2";
        }
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().collecteddrugs(mQBCalldrugBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(hhh);
    }

    /**
     * 添加收藏成药
     */
    public void adddrug(QBCPhysiclistBean.ListBean mdata, SubscriberNetWork<Object> hhh) {
        // Adds a drug to favourites from a drug-list row. Name, code and spec come from the row,
        // and platDrugCode from the row's standard dictionary entry, so getSysStdPhysicDictResp()
        // must be non-null.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCadddrugBody mQBCadddrugBody = new QBCadddrugBody();
        mQBCadddrugBody.itemName = mdata.getPhysicName();
        mQBCadddrugBody.itemCode = mdata.getPhysicCode();
        mQBCadddrugBody.itemSpec = mdata.getPhysicSpec();
        mQBCadddrugBody.platDrugCode = mdata.getSysStdPhysicDictResp().getPhysicCode();
        mQBCadddrugBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        mQBCadddrugBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        if (QBCAppConfig.kaifangisyuannei()) {
            mQBCadddrugBody.recipeType = "1";
        } else {
            mQBCadddrugBody.recipeType = "2";
        }
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().adddrug(mQBCadddrugBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(hhh);
    }

    /**
     * 删除收藏成药
     */
    public void removedrug(QBCPhysiclistBean.ListBean mdata, SubscriberNetWork<Object> hhh) {
        // Removes a favourite taken from a drug-list row. It is identified by the row's physic
        // code and its standard dictionary code, with the same doctor, org and recipeType used
        // when adding. getSysStdPhysicDictResp() must be non-null.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCremovedrugBody mQBCalldrugBody = new QBCremovedrugBody();
        mQBCalldrugBody.itemCode = mdata.getPhysicCode();
        mQBCalldrugBody.platDrugCode = mdata.getSysStdPhysicDictResp().getPhysicCode();
        mQBCalldrugBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        mQBCalldrugBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        if (QBCAppConfig.kaifangisyuannei()) {
            mQBCalldrugBody.recipeType = "1";
        } else {
            mQBCalldrugBody.recipeType = "2";
        }
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().removedrug(mQBCalldrugBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(hhh);
    }

    /**
     * 删除收藏成药
     */
    public void removedrug(QBCgetcyypBean.ListBean mdata, SubscriberNetWork<Object> hhh) {
        // Overload for rows from the favourite list itself, which already carry itemCode and
        // platDrugCode. Java picks between the two removedrug methods by the argument's declared
        // type.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCremovedrugBody mQBCalldrugBody = new QBCremovedrugBody();
        mQBCalldrugBody.itemCode = mdata.getItemCode();
        mQBCalldrugBody.platDrugCode = mdata.getPlatDrugCode();
        mQBCalldrugBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        mQBCalldrugBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        if (QBCAppConfig.kaifangisyuannei()) {
            mQBCalldrugBody.recipeType = "1";
        } else {
            mQBCalldrugBody.recipeType = "2";
        }
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().removedrug(mQBCalldrugBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(hhh);
    }

    /**
     * 获取模板列表
     */
    public void getmoban(String templateType, String deptCode, String deptNamen, SubscriberNetWork<Object> hhh) {
        // Medical-record templates of one type for a department, scoped to the logged-in doctor
        // and org. deptNamen is sent as deptName.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCgetMoBanBody qbCgetMoBanBody = new QBCgetMoBanBody();
        qbCgetMoBanBody.deptCode = deptCode;
        qbCgetMoBanBody.templateType = templateType;
        qbCgetMoBanBody.deptName = deptNamen;
        qbCgetMoBanBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        qbCgetMoBanBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getmoban(qbCgetMoBanBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(hhh);
    }

    /**
     * 添加模板，id 不为空时修改模板
     */
    public void addmoban(String id, String templateType, String deptCode, String deptNamen, String sortNo, String templateName, String templateContent, SubscriberNetWork<Object> hhh) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCAddMoBanBody qbCgetMoBanBody = new QBCAddMoBanBody();
        qbCgetMoBanBody.deptCode = deptCode;
        qbCgetMoBanBody.templateType = templateType;
        qbCgetMoBanBody.deptName = deptNamen;
        qbCgetMoBanBody.sortNo = sortNo;
        qbCgetMoBanBody.templateName = templateName;
        qbCgetMoBanBody.templateContent = templateContent;
        qbCgetMoBanBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        qbCgetMoBanBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        qbCgetMoBanBody.doctorName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getRealName();
        Observable<QBCHttpResult<Object>> httpResultObservable;
        // A blank id, as StringUtils.isBlank judges it, creates a template through addmoban. Any
        // other id is set on the body and sent to modifymoban. Example: null creates a new
        // template, and an id returned by getmoban edits that template.
        if (StringUtils.isBlank(id)) {
            httpResultObservable = QBCHttpUtil.getApiServer().addmoban(qbCgetMoBanBody, headmap);
        } else {
            qbCgetMoBanBody.id = id;
            httpResultObservable = QBCHttpUtil.getApiServer().modifymoban(qbCgetMoBanBody, headmap);
        }
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(hhh);
    }

    /**
     * 删除处方模板
     */
    public void removemoban(String id, SubscriberNetWork<Object> hhh) {
        // Deletes a template by id. The doctor uid, org and doctor name accompany the id, reusing
        // the add body type.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCAddMoBanBody qbCgetMoBanBody = new QBCAddMoBanBody();
        qbCgetMoBanBody.id = id;
        qbCgetMoBanBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        qbCgetMoBanBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        qbCgetMoBanBody.doctorName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getRealName();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().removemoban(qbCgetMoBanBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(hhh);
    }

    /**
     * 所有科室信息查询
     */
    public void getallkeshi(String deptCode, String deptNamen, SubscriberNetWork<Object> hhh, int pageIndex, int pageSize) {
        // Paged department search in the user's org. deptCode is sent as deptGroup, not as a
        // department code, and deptNamen as deptName.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGetallkeshiBody qbcGetallkeshiBody = new QBCGetallkeshiBody();
        qbcGetallkeshiBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        qbcGetallkeshiBody.pageIndex = pageIndex;
        qbcGetallkeshiBody.pageSize = pageSize;
        qbcGetallkeshiBody.deptGroup = deptCode;
        qbcGetallkeshiBody.deptName = deptNamen;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getallkeshi(qbcGetallkeshiBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(hhh);
    }

    /**
     * 频次信息查询
     */
    public void frequency(String contrastFlag, String freqDescribe, String freqDescribeCode, SubscriberNetWork<Object> hhh, int pageIndex, int pageSize) {
        // Paged frequency dictionary filtered by description and description code. In hospital the
        // list is scoped by the user's org; otherwise it is scoped by the tenant id in
        // QBC_Xufang_preTenantId and no orgCode is sent.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCFrequencyBody qbcFrequencyBody = new QBCFrequencyBody();
        qbcFrequencyBody.freqDescribe = freqDescribe;
        qbcFrequencyBody.freqDescribeCode = freqDescribeCode;
        if (QBCAppConfig.kaifangisyuannei()) {
            // contrastFlag in the body is set only for is_shengeryuan_zuhu during in-hospital
            // prescribing, and then to "0". In every other case it keeps the body's default.
            if (QBCAppConfig.is_shengeryuan_zuhu) {
                qbcFrequencyBody.contrastFlag = "0";
            }
            qbcFrequencyBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        } else {
            qbcFrequencyBody.tenantId = QBCAppConfig.QBC_Xufang_preTenantId;
        }
        qbcFrequencyBody.pageIndex = pageIndex;
        qbcFrequencyBody.pageSize = pageSize;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().frequency(qbcFrequencyBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(hhh);
    }

    /**
     * 用法信息查询
     */
    public void usage(String contrastFlag, String usageCode, String usageName, SubscriberNetWork<Object> hhh, int pageIndex, int pageSize) {
        // Paged usage dictionary. Unlike frequency, the caller's contrastFlag is sent as given.
        // The scope is the user's org in hospital and the tenant id otherwise.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCUsageBody qbcUsageBody = new QBCUsageBody();
        qbcUsageBody.contrastFlag = contrastFlag;
        qbcUsageBody.usageCode = usageCode;
        qbcUsageBody.usageName = usageName;
        if (QBCAppConfig.kaifangisyuannei()) {
            qbcUsageBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        } else {
            qbcUsageBody.tenantId = QBCAppConfig.QBC_Xufang_preTenantId;
        }
        qbcUsageBody.pageIndex = pageIndex;
        qbcUsageBody.pageSize = pageSize;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().usage(qbcUsageBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(hhh);
    }


    /**
     * 删除收藏的处方
     */
    public void collecteddelete(String id, SubscriberNetWork<Object> hhh) {
        // Deletes a favourite prescription by id, with recipeType taken from the in-hospital flag.
        // It uses the same body type as collectedadd.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCCollectedaddBody mQBCCollectedaddBody = new QBCCollectedaddBody();
        mQBCCollectedaddBody.id = id;
        if (QBCAppConfig.kaifangisyuannei()) {
            mQBCCollectedaddBody.recipeType = "1";
        } else {
            mQBCCollectedaddBody.recipeType = "2";
        }
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().collecteddelete(mQBCCollectedaddBody, headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(hhh);
    }

    /**
     * 删除模板
     * @param id
     * @param subscriberNetWork
     */
    public void templatedelete(String id, SubscriberNetWork<Object> subscriberNetWork) {
        // Deletes a template by id alone. Unlike collecteddelete, no doctor, org or recipeType
        // accompanies it.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCCollectedaddBody mQBCCollectedaddBody = new QBCCollectedaddBody();

        mQBCCollectedaddBody.id = id;

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer()
                .templatedelete(mQBCCollectedaddBody, headmap);

        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }





    /**
     * 处方模板
     *
     * @param curQBCCollectedaddBody
     * @param itemdata
     * @param recipeMasterTemplateName
     * @param recipeClass
     * @param subscriberNetWork
     */
    public void collectedadd(QBCCollectedaddBody curQBCCollectedaddBody
            , List<QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean> itemdata
            , String recipeMasterTemplateName, String recipeClass, SubscriberNetWork<Object> subscriberNetWork) {
        // Saves a favourite prescription. When the caller passes a body, that body is reused and
        // changed; otherwise an empty one is used. Then the details, doctor, org, class, template
        // name and recipeType are set on it.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCCollectedaddBody mQBCCollectedaddBody;
        // Reusing the caller's body keeps any TCM fields it already holds, and those go out
        // unchanged. The fields assigned below overwrite what the body had, and the caller sees
        // those changes afterwards.
        if (curQBCCollectedaddBody != null) {
            mQBCCollectedaddBody = curQBCCollectedaddBody;
        } else {
            mQBCCollectedaddBody = new QBCCollectedaddBody();
        }
        // The caller's itemdata list becomes the body's detail list.
        mQBCCollectedaddBody.setPrescriptionRecipeDetailReqs(itemdata);
        mQBCCollectedaddBody.doctorName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getRealName();
        mQBCCollectedaddBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        mQBCCollectedaddBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        mQBCCollectedaddBody.orgName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgName();
        mQBCCollectedaddBody.setRecipeClass(recipeClass);
        mQBCCollectedaddBody.setRecipeMasterTemplateName(recipeMasterTemplateName);
        if (QBCAppConfig.kaifangisyuannei()){
            //是院内模板就是院内处方
            mQBCCollectedaddBody.recipeType = "1";
        }else {
            //不是院内模板就是院外处方
            mQBCCollectedaddBody.recipeType = "2";
        }

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer()
                .collectedadd(mQBCCollectedaddBody, headmap);

        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 编辑处方模板
     *
     * @param curQBCCollectedaddBody
     * @param itemdata
     * @param recipeMasterTemplateName
     * @param recipeClass
     * @param id
     * @param subscriberNetWork
     */
    public void collectedmodify(QBCCollectedaddBody curQBCCollectedaddBody
            , List<QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean> itemdata
            , String recipeMasterTemplateName, String recipeClass,
                                String id, SubscriberNetWork<Object> subscriberNetWork
                                ) {
        // Builds the body the same way as collectedadd, adds the template id, and sends it to
        // collectedmodify. A null curQBCCollectedaddBody again means a fresh body.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCCollectedaddBody mQBCCollectedaddBody;
        if (curQBCCollectedaddBody != null) {
            mQBCCollectedaddBody = curQBCCollectedaddBody;
        } else {
            mQBCCollectedaddBody = new QBCCollectedaddBody();
        }
        mQBCCollectedaddBody.id=id;
        mQBCCollectedaddBody.setPrescriptionRecipeDetailReqs(itemdata);
        mQBCCollectedaddBody.doctorName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getRealName();
        mQBCCollectedaddBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        mQBCCollectedaddBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        mQBCCollectedaddBody.orgName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgName();
        mQBCCollectedaddBody.setRecipeClass(recipeClass);
        mQBCCollectedaddBody.setRecipeMasterTemplateName(recipeMasterTemplateName);
        if (QBCAppConfig.kaifangisyuannei()){
            //是院内模板就是院内处方
            mQBCCollectedaddBody.recipeType = "1";
        }else {
            //不是院内模板就是院外处方
            mQBCCollectedaddBody.recipeType = "2";
        }

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer()
                .collectedmodify(mQBCCollectedaddBody, headmap);

        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 查询药品
     *
     * @param mQBCqueryPhysicBody
     * @param subscriberNetWork
     */
    public void queryPhysic(QBCqueryPhysicBody mQBCqueryPhysicBody, SubscriberNetWork<Object> subscriberNetWork) {
        // Drug query with the caller's body, sent unchanged through the common pipeline.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer()
                .queryPhysic(mQBCqueryPhysicBody, headmap);

        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 查询药品库存
     *
     * @param mQBCphysicinventoryBody
     * @param subscriberNetWork
     */
    public void physicinventory(QBCphysicinventoryBody mQBCphysicinventoryBody, SubscriberNetWork<Object> subscriberNetWork) {
        // Stock query. It is the only request in this class mapped through
        // QBCHttpResultStrFuncwithKucun instead of QBCHttpResultStrFunc, so its reply takes that
        // mapper's path before reaching the subscriber.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer()
                .physicinventory(mQBCphysicinventoryBody, headmap);

        httpResultObservable.map(new QBCHttpResultStrFuncwithKucun<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 查询药品价格
     *
     * @param mQBCphysicpriceBody
     * @param subscriberNetWork
     */
    public void physicprice(QBCphysicpriceBody mQBCphysicpriceBody, SubscriberNetWork<Object> subscriberNetWork) {
        // Price query with the caller's body, sent unchanged.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer()
                .physicprice(mQBCphysicpriceBody, headmap);

        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 查询药品价格及库存
     *
     * @param mQBCphysicpriceBody
     * @param subscriberNetWork
     */
    public void physicpriceinventory(QBCphysicpriceBody mQBCphysicpriceBody, SubscriberNetWork<Object> subscriberNetWork) {
        // Price and stock in one request, mapped with the common QBCHttpResultStrFunc, unlike
        // physicinventory.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer()
                .physicpriceinventory(mQBCphysicpriceBody, headmap);

        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 新增处方-西中协
     *
     * @param continueFlag
     * @param continueRecipeId
     * @param diagnosisType
     * @param mQBCCollectedaddBodys
     * @param remark
     * @param itemdata
     * @param recipeClass
     * @param subscriberNetWork
     * @param mQBCGetdialogueBean
     * @param mQBCTianxiebingliBeanList
     * @param diagnosisId
     */
    public void prescriptionadd_xz(String continueFlag, String continueRecipeId, String diagnosisType
            , List<QBCCollectedaddBody> mQBCCollectedaddBodys, String[] remark,
                                   List<QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean> itemdata
            , String recipeClass, SubscriberNetWork<Object> subscriberNetWork
            , QBCGetdialogueBean mQBCGetdialogueBean
            , List<QBCTianxiebingliBean> mQBCTianxiebingliBeanList, String diagnosisId) {
        // Builds a collaborative prescription and sends it to prescriptionadd_xz as a
        // QBCNewPrescriptionaddBody. Unlike prescriptionadd, there is no Gson conversion to
        // QBCRepiceaddBody and no visit, source, extendJson or auxiliary-diagnosis fields. Entries
        // also get no recipeType.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCNewPrescriptionaddBody mNewaddBody = new QBCNewPrescriptionaddBody();

        // diagnosisId is sent as coopDiagnosisId. A new list is then created, so each call starts
        // with no prescription entries.
        mNewaddBody.coopDiagnosisId = diagnosisId;
        mNewaddBody.prescriptionInfoNewReqs = new ArrayList<>();
        mNewaddBody.prescriptionInfoNewReqs.clear();
        mNewaddBody.setRecipeClass(recipeClass);
        // Doctor, org and department all come from the logged-in user at call time.
        mNewaddBody.doctorTitle = QBCUserInfoBean.getQBCUserInfoBean(mContext).getTitleName();
        mNewaddBody.doctorName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getRealName();
        mNewaddBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        mNewaddBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        mNewaddBody.orgName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgName();
        mNewaddBody.deptName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptName();
        mNewaddBody.deptCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptCode();
        // sourceType is whatever QBCAppConfig.QBC_Kaifang_sourceType holds when the call is made.
        mNewaddBody.sourceType = QBCAppConfig.QBC_Kaifang_sourceType;

        //医生对话信息
        if (mQBCGetdialogueBean != null) {
            mNewaddBody.consultId = mQBCGetdialogueBean.getId();
            mNewaddBody.applicantUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
            mNewaddBody.patientPhone = mQBCGetdialogueBean.getPatientPhone();
            mNewaddBody.patientUid = mQBCGetdialogueBean.getPatientId();
            mNewaddBody.patientName = mQBCGetdialogueBean.getPatientName();
            mNewaddBody.patientGender = mQBCGetdialogueBean.getPatientGender();
            mNewaddBody.patientAge = mQBCGetdialogueBean.getPatientAge();
            mNewaddBody.patientIdCardNo = mQBCGetdialogueBean.getPatientIdCardNo();
        }

        //填写病历信息
        if (mQBCTianxiebingliBeanList != null) {
            for (int i = 0; i < mQBCTianxiebingliBeanList.size(); i++) {
                if (i == 0) {
                    mNewaddBody.icdCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.icdName = mQBCTianxiebingliBeanList.get(i).content;
                } else {
                    //k=1为主症，2为现病史，4为过敏史，10为生命体征，11为体格检查，12为健康建议,3为过往史
                    if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("1")){
                        mNewaddBody.mainDescribe = mQBCTianxiebingliBeanList.get(i).content;
                    }else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("2")){
                        mNewaddBody.nowIllRecord = mQBCTianxiebingliBeanList.get(i).content;
                    }else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("4") ){
                        mNewaddBody.allergyHistory = mQBCTianxiebingliBeanList.get(i).content;
                    }else if ( mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("10")){
                        mNewaddBody.lifeSignsExam = mQBCTianxiebingliBeanList.get(i).content;
                    }else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("11")){
                        mNewaddBody.healthChecks = mQBCTianxiebingliBeanList.get(i).content;
                    }else if ( mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("12")){
                        mNewaddBody.healthCure = mQBCTianxiebingliBeanList.get(i).content;
                    }else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("3")){
                        mNewaddBody.pastIllRecord = mQBCTianxiebingliBeanList.get(i).content;
                    }
                }
                // The title checks run for every entry, entry 0 included, so one entry can fill
                // both a record field and a TCM field. Example: if entry 0 has the TCM-diagnosis
                // title, it sets icdCode and icdName and also chiDiagnosisCode and
                // chiDiagnosisName from the same templateType and content.
                if (mQBCTianxiebingliBeanList.get(i).title.equals("中医诊断")) {
                    mNewaddBody.chiDiagnosisCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.chiDiagnosisName = mQBCTianxiebingliBeanList.get(i).content;
                }
                if (mQBCTianxiebingliBeanList.get(i).title.equals("证型")) {
                    mNewaddBody.chiDiagnoseCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.chiDiagnoseName = mQBCTianxiebingliBeanList.get(i).content;
                }
                // Diagnosis status is read from the entry's extend object only under
                // is_shengzhongyi_zuhu. extend must then be non-null for that entry.
                if (QBCAppConfig.is_shengzhongyi_zuhu){
                    if (mQBCTianxiebingliBeanList.get(i).title.equals("诊断状态")) {
                        //此字段在 生中 传ICD10编码
                        mNewaddBody.diagStatus = mQBCTianxiebingliBeanList.get(i).extend.getIcd10Code();
                    }
                }

            }
        }

        //处方信息
        if (mQBCCollectedaddBodys != null) {
            // Each collected body becomes its own entry, in list order. When no bodies are given,
            // a single entry is built from itemdata instead.
            for (int i = 0; i < mQBCCollectedaddBodys.size(); i++) {
                QBCCollectedaddBody curQBCCollectedaddBody = mQBCCollectedaddBodys.get(i);
                QBCNewPrescriptionaddBody.PrescriptionInfoNewReqsBean mQBCPrescriptionaddBody = new QBCNewPrescriptionaddBody.PrescriptionInfoNewReqsBean();

                // Every entry gets the same continuation flag and recipe id from the arguments,
                // and its details are the collected body's own list.
                mQBCPrescriptionaddBody.continueFlag = continueFlag;
                mQBCPrescriptionaddBody.continueRecipeId = continueRecipeId;
                mQBCPrescriptionaddBody.setPrescriptionRecipeDetailReqs(curQBCCollectedaddBody.getPrescriptionRecipeDetailReqs());
                // remarks first gets the shared remark array but is replaced further down by a
                // one-element array holding the body's own remark. So the remarks that are sent
                // come from each body, not from the remark argument.
                mQBCPrescriptionaddBody.remarks = remark;
                // The TCM fields are copied one by one by name. A field added to both body classes
                // is not carried over until a line for it is added here.
                mQBCPrescriptionaddBody.tcmDosageCode = curQBCCollectedaddBody.tcmDosageCode;
                mQBCPrescriptionaddBody.tcmDosageFormCode = curQBCCollectedaddBody.tcmDosageFormCode;
                mQBCPrescriptionaddBody.tcmDosageFormName = curQBCCollectedaddBody.tcmDosageFormName;
                mQBCPrescriptionaddBody.tcmDosageName = curQBCCollectedaddBody.tcmDosageName;
                mQBCPrescriptionaddBody.tcmFrequencyCode = curQBCCollectedaddBody.tcmFrequencyCode;
                mQBCPrescriptionaddBody.tcmFrequencyName = curQBCCollectedaddBody.tcmFrequencyName;
                mQBCPrescriptionaddBody.tcmMakingDurationCode = curQBCCollectedaddBody.tcmMakingDurationCode;
                mQBCPrescriptionaddBody.tcmMakingDurationName = curQBCCollectedaddBody.tcmMakingDurationName;
                mQBCPrescriptionaddBody.tcmMakingFireCode = curQBCCollectedaddBody.tcmMakingFireCode;
                mQBCPrescriptionaddBody.tcmMakingFireName = curQBCCollectedaddBody.tcmMakingFireName;
                mQBCPrescriptionaddBody.tcmMakingQuantity = curQBCCollectedaddBody.tcmMakingQuantity;
                mQBCPrescriptionaddBody.tcmMakingSoakCode = curQBCCollectedaddBody.tcmMakingSoakCode;
                mQBCPrescriptionaddBody.tcmMakingSoakName = curQBCCollectedaddBody.tcmMakingSoakName;
                mQBCPrescriptionaddBody.tcmMakingWayCode = curQBCCollectedaddBody.tcmMakingWayCode;
                mQBCPrescriptionaddBody.tcmMakingWayName = curQBCCollectedaddBody.tcmMakingWayName;

                // Both checks read the source body, not the values copied just above. Example:
                // tcmMakingWayCode null with tcmMakingWayName "x" gives code "1" and keeps name
                // "x".
                if (QBCAppConfig.is_shirenmin_zuhu) {
                    //煎法信息为空时默认传煎法编码：1，煎法名称传空串
                    if (StringUtils.isBlank(curQBCCollectedaddBody.tcmMakingWayCode)) {
                        mQBCPrescriptionaddBody.tcmMakingWayCode = "1";
                    }
                    if (StringUtils.isBlank(curQBCCollectedaddBody.tcmMakingWayName)) {
                        mQBCPrescriptionaddBody.tcmMakingWayName = "";
                    }
                }
                mQBCPrescriptionaddBody.tcmMedicineUsage = curQBCCollectedaddBody.tcmMedicineUsage;
                mQBCPrescriptionaddBody.tcmPresTypeCode = curQBCCollectedaddBody.tcmPresTypeCode;
                mQBCPrescriptionaddBody.tcmPresTypeName = curQBCCollectedaddBody.tcmPresTypeName;
                mQBCPrescriptionaddBody.tcmUsageQuantity = curQBCCollectedaddBody.tcmUsageQuantity;
                mQBCPrescriptionaddBody.tcmUsageQuantityName = curQBCCollectedaddBody.tcmUsageQuantityName;
                mQBCPrescriptionaddBody.tcmUsageTimesCode = curQBCCollectedaddBody.tcmUsageTimesCode;
                mQBCPrescriptionaddBody.tcmUsageTimesName = curQBCCollectedaddBody.tcmUsageTimesName;
                mQBCPrescriptionaddBody.tcmUsageWayCode = curQBCCollectedaddBody.tcmUsageWayCode;
                mQBCPrescriptionaddBody.tcmUsageWayName = curQBCCollectedaddBody.tcmUsageWayName;
                // The dosage weight, total drug weight, processing mode and plan are copied as
                // given, with no defaults.
                mQBCPrescriptionaddBody.tcmDosageWeight = curQBCCollectedaddBody.tcmDosageWeight;
                mQBCPrescriptionaddBody.tcmDrugAmountWeight = curQBCCollectedaddBody.tcmDrugAmountWeight;
                mQBCPrescriptionaddBody.tcmProcessModeCode = curQBCCollectedaddBody.tcmProcessModeCode;
                mQBCPrescriptionaddBody.tcmProcessModeName = curQBCCollectedaddBody.tcmProcessModeName;
                mQBCPrescriptionaddBody.tcmMakingFireCode = curQBCCollectedaddBody.tcmMakingFireCode;
                mQBCPrescriptionaddBody.tcmMakingFireName = curQBCCollectedaddBody.tcmMakingFireName;
                mQBCPrescriptionaddBody.tcmMakingPlanCode = curQBCCollectedaddBody.tcmMakingPlanCode;
                mQBCPrescriptionaddBody.tcmMakingPlanName = curQBCCollectedaddBody.tcmMakingPlanName;
                mQBCPrescriptionaddBody.weight = curQBCCollectedaddBody.weight;
                mQBCPrescriptionaddBody.remark = curQBCCollectedaddBody.remark;

                mQBCPrescriptionaddBody.remarks = new String[]{curQBCCollectedaddBody.remark};


                //加入处方列表
                mNewaddBody.prescriptionInfoNewReqs.add(mQBCPrescriptionaddBody);
            }
        } else {
            // Non-TCM path: one entry with the continuation fields, the caller's itemdata list as
            // details and the shared remark array. Its TCM fields stay at their defaults.
            QBCNewPrescriptionaddBody.PrescriptionInfoNewReqsBean mQBCPrescriptionaddBody = new QBCNewPrescriptionaddBody.PrescriptionInfoNewReqsBean();

            mQBCPrescriptionaddBody.continueFlag = continueFlag;
            mQBCPrescriptionaddBody.continueRecipeId = continueRecipeId;
            mQBCPrescriptionaddBody.setPrescriptionRecipeDetailReqs(itemdata);
            mQBCPrescriptionaddBody.remarks = remark;

            //加入处方列表
            mNewaddBody.prescriptionInfoNewReqs.add(mQBCPrescriptionaddBody);
        }


        // The builder body goes out as is, so fields that only QBCRepiceaddBody has are never sent
        // by this method.
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer()
                .prescriptionadd_xz(mNewaddBody, headmap);

        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 处方预审
     */
    public void prereviewdo(QBCCancel_listBean mantebing_content, String continueFlag, String continueRecipeId, String continueSourceId, String continueApplyRecId, String applicationIdCardNo, String diagnosisType,
                            List<QBCCollectedaddBody> mQBCCollectedaddBodys, String[] remark, List<QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean> itemdata, String recipeClass, SubscriberNetWork<Object> subscriberNetWork, QBCGetdialogueBean mQBCGetdialogueBean, List<QBCTianxiebingliBean> mQBCTianxiebingliBeanList, String helijson, List<QBCDictlistBean.ListBean> fuzhuzhenduan) {
        // Pre-review before submission. It assembles the same QBCRepiceaddBody as prescriptionadd,
        // derives from it a QBCRepicereviewdoBody that lists every drug line, and sends only that
        // review body to prereviewdo.
        Map<String, Object> map = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCNewPrescriptionaddBody mNewaddBody = new QBCNewPrescriptionaddBody();
        // A blank HIS staff number is sent as an empty string rather than null.
        if (StringUtils.isBlank(QBCUserInfoBean.getQBCUserInfoBean(mContext).getHisStaffNo())) {
            mNewaddBody.setVisitDoctorHisNo("");
        } else {
            mNewaddBody.setVisitDoctorHisNo(QBCUserInfoBean.getQBCUserInfoBean(mContext).getHisStaffNo());
        }
        // Copies each detail's frequency into its frequencyName, which changes the caller's
        // itemdata objects in place. Because this loop runs first, itemdata must be non-null even
        // when collected bodies are passed.
        for (int i = 0; i < itemdata.size(); i++) {
            itemdata.get(i).setFrequencyName(itemdata.get(i).getFrequency());
        }
        mNewaddBody.continueFlag = continueFlag;
        mNewaddBody.continueRecipeId = continueRecipeId;
        mNewaddBody.continueSourceId = continueSourceId;
        mNewaddBody.continueApplyRecId = continueApplyRecId;
        mNewaddBody.applicationIdCardNo = applicationIdCardNo;
        // tenantId is the logged-in user's tenant, not the tenant id in QBC_Xufang_preTenantId
        // that the drug searches use.
        mNewaddBody.tenantId = QBCUserInfoBean.getQBCUserInfoBean(mContext).getTenantId();
        mNewaddBody.prescriptionInfoNewReqs = new ArrayList<>();
        mNewaddBody.prescriptionInfoNewReqs.clear();
        mNewaddBody.setRecipeClass(recipeClass);
        mNewaddBody.doctorTitle = QBCUserInfoBean.getQBCUserInfoBean(mContext).getTitleName();
        mNewaddBody.doctorName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getRealName();
        mNewaddBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        mNewaddBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        mNewaddBody.orgName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgName();
        mNewaddBody.deptName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptName();
        mNewaddBody.deptCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptCode();
        mNewaddBody.sourceType = QBCAppConfig.QBC_Kaifang_sourceType;
        //--患者信息--开始-----------------
        if (mQBCGetdialogueBean != null) {
            // applicantUid here is the dialogue's applyUid, not the doctor's uid as in
            // prescriptionadd_xz.
            mNewaddBody.consultId = mQBCGetdialogueBean.getId();
            mNewaddBody.applicantUid = mQBCGetdialogueBean.getApplyUid();
            mNewaddBody.patientPhone = mQBCGetdialogueBean.getPatientPhone();
            mNewaddBody.patientUid = mQBCGetdialogueBean.getPatientId();
            mNewaddBody.patientName = mQBCGetdialogueBean.getPatientName();
            mNewaddBody.patientGender = mQBCGetdialogueBean.getPatientGender();
            mNewaddBody.patientAge = mQBCGetdialogueBean.getPatientAge();
            mNewaddBody.patientIdCardNo = mQBCGetdialogueBean.getPatientIdCardNo();
        }
        //--患者信息--结束-----------------
        if (mQBCTianxiebingliBeanList != null) {
            // Same record mapping as prescriptionadd_xz, written as one else-if chain. The title
            // checks below still run for every entry.
            for (int i = 0; i < mQBCTianxiebingliBeanList.size(); i++) {
                if (i == 0) {
                    mNewaddBody.icdCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.icdName = mQBCTianxiebingliBeanList.get(i).content;
                } else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("1")) {
                    mNewaddBody.mainDescribe = mQBCTianxiebingliBeanList.get(i).content;
                } else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("2")) {
                    mNewaddBody.nowIllRecord = mQBCTianxiebingliBeanList.get(i).content;
                } else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("4")) {
                    mNewaddBody.allergyHistory = mQBCTianxiebingliBeanList.get(i).content;
                } else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("10")) {
                    mNewaddBody.lifeSignsExam = mQBCTianxiebingliBeanList.get(i).content;
                } else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("11")) {
                    mNewaddBody.healthChecks = mQBCTianxiebingliBeanList.get(i).content;
                } else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("12")) {
                    mNewaddBody.healthCure = mQBCTianxiebingliBeanList.get(i).content;
                } else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("3")) {
                    mNewaddBody.pastIllRecord = mQBCTianxiebingliBeanList.get(i).content;
                }
                if (mQBCTianxiebingliBeanList.get(i).title.equals("中医诊断")) {
                    mNewaddBody.chiDiagnosisCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.chiDiagnosisName = mQBCTianxiebingliBeanList.get(i).content;
                }
                if (mQBCTianxiebingliBeanList.get(i).title.equals("证型")) {
                    mNewaddBody.chiDiagnoseCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.chiDiagnoseName = mQBCTianxiebingliBeanList.get(i).content;
                }
                if (QBCAppConfig.is_shengzhongyi_zuhu) {
                    if (mQBCTianxiebingliBeanList.get(i).title.equals("诊断状态")) {
                        mNewaddBody.diagStatus = mQBCTianxiebingliBeanList.get(i).extend.getIcd10Code();
                    }
                }
            }
        }
        if (mQBCCollectedaddBodys != null) {
            for (int i = 0; i < mQBCCollectedaddBodys.size(); i++) {
                // Each collected body becomes one entry with recipeType from the in-hospital flag
                // and the three continuation ids. Its mQBCZhongyao_ALLBean must be non-null, since
                // that bean's fields are read below without a check.
                QBCCollectedaddBody curQBCCollectedaddBody = mQBCCollectedaddBodys.get(i);//单个zhongyao
                QBCNewPrescriptionaddBody.PrescriptionInfoNewReqsBean mQBCPrescriptionaddBody = new QBCNewPrescriptionaddBody.PrescriptionInfoNewReqsBean();
                mQBCPrescriptionaddBody.continueFlag = continueFlag;
                if (QBCAppConfig.kaifangisyuannei()) {
                    mQBCPrescriptionaddBody.recipeType = "1";
                } else {
                    mQBCPrescriptionaddBody.recipeType = "2";
                }
                mQBCPrescriptionaddBody.continueRecipeId = continueRecipeId;
                mQBCPrescriptionaddBody.continueSourceId = continueSourceId;
                mQBCPrescriptionaddBody.continueApplyRecId = continueApplyRecId;
                mQBCPrescriptionaddBody.remarks = remark;
                mQBCPrescriptionaddBody.tcmDosageCode = curQBCCollectedaddBody.tcmDosageCode;
                mQBCPrescriptionaddBody.tcmDosageFormCode = curQBCCollectedaddBody.tcmDosageFormCode;
                mQBCPrescriptionaddBody.tcmDosageFormName = curQBCCollectedaddBody.tcmDosageFormName;
                mQBCPrescriptionaddBody.tcmDosageName = curQBCCollectedaddBody.tcmDosageName;
                mQBCPrescriptionaddBody.tcmFrequencyCode = curQBCCollectedaddBody.tcmFrequencyCode;
                mQBCPrescriptionaddBody.tcmFrequencyName = curQBCCollectedaddBody.tcmFrequencyName;
                mQBCPrescriptionaddBody.tcmMakingDurationCode = curQBCCollectedaddBody.tcmMakingDurationCode;
                mQBCPrescriptionaddBody.tcmMakingDurationName = curQBCCollectedaddBody.tcmMakingDurationName;
                mQBCPrescriptionaddBody.tcmMakingFireCode = curQBCCollectedaddBody.tcmMakingFireCode;
                mQBCPrescriptionaddBody.tcmMakingFireName = curQBCCollectedaddBody.tcmMakingFireName;
                mQBCPrescriptionaddBody.tcmMakingQuantity = curQBCCollectedaddBody.tcmMakingQuantity;
                mQBCPrescriptionaddBody.tcmMakingSoakCode = curQBCCollectedaddBody.tcmMakingSoakCode;
                mQBCPrescriptionaddBody.tcmMakingSoakName = curQBCCollectedaddBody.tcmMakingSoakName;
                mQBCPrescriptionaddBody.tcmMakingWayCode = curQBCCollectedaddBody.tcmMakingWayCode;
                mQBCPrescriptionaddBody.tcmMakingWayName = curQBCCollectedaddBody.tcmMakingWayName;
                // Same decoction defaults as prescriptionadd_xz; the checks read the source body.
                if (QBCAppConfig.is_shirenmin_zuhu) {
                    if (StringUtils.isBlank(curQBCCollectedaddBody.tcmMakingWayCode)) {//煎法
                        mQBCPrescriptionaddBody.tcmMakingWayCode = "1";
                    }
                    if (StringUtils.isBlank(curQBCCollectedaddBody.tcmMakingWayName)) {
                        mQBCPrescriptionaddBody.tcmMakingWayName = "";
                    }
                }
                mQBCPrescriptionaddBody.tcmMedicineUsage = curQBCCollectedaddBody.tcmMedicineUsage;
                mQBCPrescriptionaddBody.tcmPresTypeCode = curQBCCollectedaddBody.tcmPresTypeCode;
                mQBCPrescriptionaddBody.tcmPresTypeName = curQBCCollectedaddBody.tcmPresTypeName;
                mQBCPrescriptionaddBody.tcmUsageQuantity = curQBCCollectedaddBody.tcmUsageQuantity;
                mQBCPrescriptionaddBody.tcmUsageQuantityName = curQBCCollectedaddBody.tcmUsageQuantityName;
                mQBCPrescriptionaddBody.tcmUsageTimesCode = curQBCCollectedaddBody.tcmUsageTimesCode;
                mQBCPrescriptionaddBody.tcmUsageTimesName = curQBCCollectedaddBody.tcmUsageTimesName;
                mQBCPrescriptionaddBody.tcmUsageWayCode = curQBCCollectedaddBody.tcmUsageWayCode;
                mQBCPrescriptionaddBody.tcmUsageWayName = curQBCCollectedaddBody.tcmUsageWayName;//	否	string	使用方法名称
                //	付数，付量，加工方式，煎药方式，方案
                mQBCPrescriptionaddBody.tcmDosageWeight = curQBCCollectedaddBody.tcmDosageWeight;
                mQBCPrescriptionaddBody.tcmDrugAmountWeight = curQBCCollectedaddBody.tcmDrugAmountWeight;
                mQBCPrescriptionaddBody.tcmProcessModeCode = curQBCCollectedaddBody.tcmProcessModeCode;
                mQBCPrescriptionaddBody.tcmProcessModeName = curQBCCollectedaddBody.tcmProcessModeName;
                mQBCPrescriptionaddBody.tcmMakingFireCode = curQBCCollectedaddBody.tcmMakingFireCode;
                mQBCPrescriptionaddBody.tcmMakingFireName = curQBCCollectedaddBody.tcmMakingFireName;
                mQBCPrescriptionaddBody.tcmMakingPlanCode = curQBCCollectedaddBody.tcmMakingPlanCode;
                mQBCPrescriptionaddBody.tcmMakingPlanName = curQBCCollectedaddBody.tcmMakingPlanName;
                mQBCPrescriptionaddBody.weight = curQBCCollectedaddBody.weight;
                mQBCPrescriptionaddBody.remark = curQBCCollectedaddBody.remark;
                mQBCPrescriptionaddBody.remarks = new String[]{curQBCCollectedaddBody.remark};

                // The special disease code and name come from this body's own bean. The
                // mantebing_content argument is used only on the single-entry path and for the
                // top-level fields.
                if (curQBCCollectedaddBody.mQBCZhongyao_ALLBean.mantebing_content != null) {
                    mQBCPrescriptionaddBody.opspDiseCode = curQBCCollectedaddBody.mQBCZhongyao_ALLBean.mantebing_content.getOpspDiseCode();
                    mQBCPrescriptionaddBody.opspDiseName = curQBCCollectedaddBody.mQBCZhongyao_ALLBean.mantebing_content.getOpspDiseName();
                }
                // Under useYIzhu each entry carries the huanzheyibao value stored on its own bean,
                // so entries can differ from one another.
                if (QBCAppConfig.useYIzhu()) {
                    mQBCPrescriptionaddBody.insuranceType = curQBCCollectedaddBody.mQBCZhongyao_ALLBean.huanzheyibao;
                }
                // When this body has a chosen pharmacy, every detail line gets that pharmacy's
                // dict code and value as execDeptCode and execDeptName. These detail objects
                // belong to the caller's body and keep the values after the call.
                if (curQBCCollectedaddBody.mQBCZhongyao_ALLBean.curyaofang != null) {
                    if (curQBCCollectedaddBody.getPrescriptionRecipeDetailReqs() != null) {
                        for (int z = 0; z < curQBCCollectedaddBody.getPrescriptionRecipeDetailReqs().size(); z++) {
                            curQBCCollectedaddBody.getPrescriptionRecipeDetailReqs().get(z).execDeptCode = curQBCCollectedaddBody.mQBCZhongyao_ALLBean.curyaofang.getDictCode();
                            curQBCCollectedaddBody.getPrescriptionRecipeDetailReqs().get(z).execDeptName = curQBCCollectedaddBody.mQBCZhongyao_ALLBean.curyaofang.getDictValue();
                        }
                    }
                    mQBCPrescriptionaddBody.setPrescriptionRecipeDetailReqs(curQBCCollectedaddBody.getPrescriptionRecipeDetailReqs());
                    // Pharmacy codes come from the org bean attached to the chosen pharmacy, and
                    // any exception is swallowed. A throw on one line leaves that field and the
                    // ones after it unset; for example, a null qbCorg_bean leaves all three unset
                    // and the request still goes out.
                    try {
                        mQBCPrescriptionaddBody.qbcPharmacyCode = curQBCCollectedaddBody.mQBCZhongyao_ALLBean.curyaofang.qbCorg_bean.pharmacyOrgCode;
                        mQBCPrescriptionaddBody.pharmacyCode = curQBCCollectedaddBody.mQBCZhongyao_ALLBean.curyaofang.qbCorg_bean.hisOrgCode;
                        mQBCPrescriptionaddBody.pharmacyName = curQBCCollectedaddBody.mQBCZhongyao_ALLBean.curyaofang.qbCorg_bean.pharmacyOrgName;
                    } catch (Exception e) {
                    }
                } else {
                    // Without a chosen pharmacy, the details keep whatever exec department they
                    // already carry.
                    mQBCPrescriptionaddBody.setPrescriptionRecipeDetailReqs(curQBCCollectedaddBody.getPrescriptionRecipeDetailReqs());
                }

                mNewaddBody.prescriptionInfoNewReqs.add(mQBCPrescriptionaddBody);


            }
        } else {
            // Single-entry path for itemdata. The entry gets recipeType, the continuation ids, the
            // shared remark array and, when given, the mantebing_content argument's special
            // disease.
            QBCNewPrescriptionaddBody.PrescriptionInfoNewReqsBean mQBCPrescriptionaddBody = new QBCNewPrescriptionaddBody.PrescriptionInfoNewReqsBean();
            mQBCPrescriptionaddBody.continueFlag = continueFlag;
            if (QBCAppConfig.kaifangisyuannei()) {
                mQBCPrescriptionaddBody.recipeType = "1";
            } else {
                mQBCPrescriptionaddBody.recipeType = "2";
            }
            mQBCPrescriptionaddBody.continueRecipeId = continueRecipeId;
            mQBCPrescriptionaddBody.continueSourceId = continueSourceId;
            mQBCPrescriptionaddBody.continueApplyRecId = continueApplyRecId;
            mQBCPrescriptionaddBody.setPrescriptionRecipeDetailReqs(itemdata);
            mQBCPrescriptionaddBody.remarks = remark;
            if (mantebing_content != null) {
                mQBCPrescriptionaddBody.opspDiseCode = mantebing_content.getOpspDiseCode();
                mQBCPrescriptionaddBody.opspDiseName = mantebing_content.getOpspDiseName();
            }
            // Order matters for insurance type. Under is_shengzhongyi_zuhu it is
            // QBCAppConfig.huanzheyibao when is_yibao_kaifang is on, and "0" otherwise. Then
            // useYIzhu, if true, sets huanzheyibao regardless. Example: shengzhongyi on, yibao off
            // and useYIzhu on gives "0" first and huanzheyibao in the end.
            if (QBCAppConfig.is_shengzhongyi_zuhu) {
                if (QBCAppConfig.is_yibao_kaifang) {
                    mQBCPrescriptionaddBody.insuranceType = QBCAppConfig.huanzheyibao;
                } else {
                    mQBCPrescriptionaddBody.insuranceType = "0";
                }
            }

            if (QBCAppConfig.useYIzhu()) {
                mQBCPrescriptionaddBody.insuranceType = QBCAppConfig.huanzheyibao;
            }
            mNewaddBody.prescriptionInfoNewReqs.add(mQBCPrescriptionaddBody);


        }
        // Gson round trip: the builder is written to JSON and read back as QBCRepiceaddBody.
        // Fields with matching JSON names carry over into newly created objects, and fields
        // QBCRepiceaddBody lacks are dropped. Changes to mNewaddBody after this line do not reach
        // the request.
        QBCRepiceaddBody mQBCRepiceaddBody = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mNewaddBody), QBCRepiceaddBody.class);
        // From here the dialogue bean is read without a null check, so this method needs a
        // non-null mQBCGetdialogueBean even though the patient block above tolerates null.
        mQBCRepiceaddBody.setConsultNo(mQBCGetdialogueBean.getConsultNo());
        mQBCRepiceaddBody.consultServiceCode = mQBCGetdialogueBean.getServiceCode();
        // The visit doctor fields mirror the doctor fields that came through JSON, plus the user's
        // id card number. recipeSourceDetail copies sourceType.
        mQBCRepiceaddBody.visitDoctorIdCardNo = QBCUserInfoBean.getQBCUserInfoBean(mContext).getCardNo();
        mQBCRepiceaddBody.visitDoctorName = mQBCRepiceaddBody.doctorName;
        mQBCRepiceaddBody.visitDoctorTitle = mQBCRepiceaddBody.doctorTitle;
        mQBCRepiceaddBody.visitDoctorUid = mQBCRepiceaddBody.doctorUid;
        mQBCRepiceaddBody.visitTime = mQBCRepiceaddBody.visitTime;
        mQBCRepiceaddBody.visitDoctorHisNo = mQBCRepiceaddBody.visitDoctorHisNo;
        mQBCRepiceaddBody.recipeSourceDetail = mQBCRepiceaddBody.sourceType;
        // continueFlag must be non-null. Only the exact value "1" switches recipeSource to "2";
        // any other value keeps "1".
        mQBCRepiceaddBody.recipeSource = "1";
        if (continueFlag.equals("1")) {
            mQBCRepiceaddBody.recipeSource = "2";
        }
        // When appQBCGYSQBean is stored, its data's prescribe number and group number are copied
        // here and again onto each entry below, so getData() must then be non-null.
        if (QBCAppConfig.appQBCGYSQBean != null) {
            mQBCRepiceaddBody.originalPrescribeNo = QBCAppConfig.appQBCGYSQBean.getData().prescribeNo;
            mQBCRepiceaddBody.originalPrescribeGroupNo = QBCAppConfig.appQBCGYSQBean.getData().prescribeGroupNo;
        }
        mQBCRepiceaddBody.patientId = mQBCRepiceaddBody.patientUid;
        mQBCRepiceaddBody.applyUid = mQBCGetdialogueBean.getApplyUid();
        // applyGuid and applyIdCardNo are read from the dialogue's extendJson with fastjson, each
        // only when its key is present. A non-blank extendJson must parse as a JSON object.
        // Example: {"applyGuid":"g1"} sets applyGuid to g1 and leaves applyIdCardNo at its
        // default.
        String extendJson = mQBCGetdialogueBean.getExtendJson();
        if (!StringUtils.isBlank(extendJson)) {
            JSONObject mJSONObject = JSONObject.parseObject(extendJson);
            if (mJSONObject.containsKey("applyGuid")) {
                mQBCRepiceaddBody.applyGuid = mJSONObject.getString("applyGuid");
            }
            if (mJSONObject.containsKey("applyIdCardNo")) {
                mQBCRepiceaddBody.applyIdCardNo = mJSONObject.getString("applyIdCardNo");
            }
        }

        // recipeInfoDTOList is the same list object as prescriptionInfoNewReqs, not a copy, so the
        // per-entry changes below appear under both names. Likewise, each
        // recipeDetailDTOLinkedList is the entry's prescriptionRecipeDetailReqs list.
        mQBCRepiceaddBody.recipeInfoDTOList = mQBCRepiceaddBody.prescriptionInfoNewReqs;
        for (int i = 0; i < mQBCRepiceaddBody.recipeInfoDTOList.size(); i++) {
            mQBCRepiceaddBody.recipeInfoDTOList.get(i).recipeDetailDTOLinkedList = mQBCRepiceaddBody.recipeInfoDTOList.get(i).prescriptionRecipeDetailReqs;
            // Every entry takes the top-level recipeClass, overwriting whatever came through the
            // conversion.
            mQBCRepiceaddBody.recipeInfoDTOList.get(i).recipeClass = mQBCRepiceaddBody.recipeClass;
            if (QBCAppConfig.appQBCGYSQBean != null) {
                mQBCRepiceaddBody.recipeInfoDTOList.get(i).originalPrescribeNo = QBCAppConfig.appQBCGYSQBean.getData().prescribeNo;
                mQBCRepiceaddBody.recipeInfoDTOList.get(i).originalPrescribeGroupNo = QBCAppConfig.appQBCGYSQBean.getData().prescribeGroupNo;
            }
            // helijson is stored in rationalUseDrugsText on every entry and again on the top level
            // after the loop.
            mQBCRepiceaddBody.recipeInfoDTOList.get(i).rationalUseDrugsText = helijson;
            //-----------------双通道字段----------------------------//
            if (QBCAppConfig.QBC_Shuangtongdao_Type.equals("2")) {
                mQBCRepiceaddBody.recipeInfoDTOList.get(i).miChannelFlag = QBCAppConfig.QBC_Shuangtongdao_Type;
                mQBCRepiceaddBody.recipeInfoDTOList.get(i).pharmacyCode = QBCAppConfig.QBC_Jiwangyongyao_sourceOrgCode;
                mQBCRepiceaddBody.recipeInfoDTOList.get(i).pharmacyName = QBCAppConfig.QBC_Jiwangyongyao_sourceOrgName;
            }
            //-----------------双通道字段----------------------------//
        }

        mQBCRepiceaddBody.rationalUseDrugsText = helijson;



        // auxiliaryDiagnosisNameJson is reset even when no auxiliary diagnoses are given. The name
        // and code strings are rebuilt only when the list is non-empty; otherwise they keep what
        // came through the conversion.
        mQBCRepiceaddBody.auxiliaryDiagnosisNameJson = "";
        if (fuzhuzhenduan != null && fuzhuzhenduan.size() != 0) {
            mQBCRepiceaddBody.auxiliaryDiagnosisName = "";
            mQBCRepiceaddBody.auxiliaryDiagnosisCode = "";
            List<QBCFuzhuzhenduanJsonBody> mQBCFuzhuzhenduanJsonBodys = new ArrayList<>();
            // Names and codes are joined with a trailing comma, which is cut off after the loop.
            // Example: diagnoses N1 and N2 with codes C1 and C2 give "N1,N2" and "C1,C2", and the
            // JSON holds two objects with prefix, suffix, code and name. A null name or code is
            // appended as the text "null".
            for (int i = 0; i < fuzhuzhenduan.size(); i++) {
                mQBCFuzhuzhenduanJsonBodys.add(new QBCFuzhuzhenduanJsonBody(fuzhuzhenduan.get(i).auxiliaryDiagnosisNamePrefix,
                        fuzhuzhenduan.get(i).auxiliaryDiagnosisNameSuffix,
                        fuzhuzhenduan.get(i).getIcd10Code(), fuzhuzhenduan.get(i).getIcd10Name()));
                mQBCRepiceaddBody.auxiliaryDiagnosisName = mQBCRepiceaddBody.auxiliaryDiagnosisName + fuzhuzhenduan.get(i).getIcd10Name() + ",";
                mQBCRepiceaddBody.auxiliaryDiagnosisCode = mQBCRepiceaddBody.auxiliaryDiagnosisCode + fuzhuzhenduan.get(i).getIcd10Code() + ",";

            }
            mQBCRepiceaddBody.auxiliaryDiagnosisNameJson = GsonUtils.getGson().toJson(mQBCFuzhuzhenduanJsonBodys);
            if (mQBCRepiceaddBody.auxiliaryDiagnosisName.endsWith(",")) {
                mQBCRepiceaddBody.auxiliaryDiagnosisName = mQBCRepiceaddBody.auxiliaryDiagnosisName.substring(0, mQBCRepiceaddBody.auxiliaryDiagnosisName.length() - 1);
            }
            if (mQBCRepiceaddBody.auxiliaryDiagnosisCode.endsWith(",")) {
                mQBCRepiceaddBody.auxiliaryDiagnosisCode = mQBCRepiceaddBody.auxiliaryDiagnosisCode.substring(0, mQBCRepiceaddBody.auxiliaryDiagnosisCode.length() - 1);
            }
        }


        //拼接ICD值的前后缀-----------开始-------------------//
        if (mQBCTianxiebingliBeanList != null) {
            // Only entry 0's ICD prefix and suffix are used; the loop passes over the other
            // entries without effect.
            for (int i = 0; i < mQBCTianxiebingliBeanList.size(); i++) {
                if (i == 0) {
                    mQBCRepiceaddBody.icdNamePrefix = mQBCTianxiebingliBeanList.get(i).icdNamePrefix;
                    mQBCRepiceaddBody.icdNameSuffix = mQBCTianxiebingliBeanList.get(i).icdNameSuffix;
                }

            }

        }
        //拼接ICD值的前后缀-----------结束-------------------//
        if (mantebing_content != null) {
            mQBCRepiceaddBody.opspDiseCode = mantebing_content.getOpspDiseCode();
            mQBCRepiceaddBody.opspDiseName = mantebing_content.getOpspDiseName();
        }
        //-----------------双通道字段----------------------------//
        if (QBCAppConfig.QBC_Shuangtongdao_Type.equals("2")) {
            mQBCRepiceaddBody.miChannelFlag = QBCAppConfig.QBC_Shuangtongdao_Type;
            mQBCRepiceaddBody.pharmacyCode = QBCAppConfig.QBC_Jiwangyongyao_sourceOrgCode;
            mQBCRepiceaddBody.pharmacyName = QBCAppConfig.QBC_Jiwangyongyao_sourceOrgName;
        }
        //-----------------双通道字段----------------------------//

        /////////////////////////////////////////////////////////////////
        //预审-----------------------------------------------------
        /////////////////////////////////////////////////////////////////

        QBCRepicereviewdoBody mQBCRepicereviewdoBody = new QBCRepicereviewdoBody();
        // The review body carries the org and consult number, and the diagnosis taken from the ICD
        // fields.
        mQBCRepicereviewdoBody.setOrgCode(QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode());
        mQBCRepicereviewdoBody.setConsultNo(mQBCGetdialogueBean.getConsultNo());
        mQBCRepicereviewdoBody.setDiagnosisCode(mQBCRepiceaddBody.icdCode);
        mQBCRepicereviewdoBody.setDiagnosisDesc(mQBCRepiceaddBody.icdName);
        // With collected bodies, the TCM diagnosis code and name replace the ICD values set just
        // above.
        if (mQBCCollectedaddBodys != null) {
            mQBCRepicereviewdoBody.setDiagnosisCode(mQBCRepiceaddBody.chiDiagnosisCode);
            mQBCRepicereviewdoBody.setDiagnosisDesc(mQBCRepiceaddBody.chiDiagnosisName);
        }


        List<QBCRepicereviewdoBody.ItemsBean> itemsBeanList = new ArrayList<>();
        // One review item is built per detail line across all entries. Example: two entries with 3
        // and 2 lines give 5 items in entry order. Every entry's detail list must be non-null,
        // because size() is called on it.
        for (int i = 0; i < mQBCRepiceaddBody.recipeInfoDTOList.size(); i++) {
            QBCRepiceaddBody.PrescriptionInfoNewReqsBean prescriptionInfoNewReqsBean = mQBCRepiceaddBody.recipeInfoDTOList.get(i);
            for (int j = 0; j < prescriptionInfoNewReqsBean.recipeDetailDTOLinkedList.size(); j++) {
                QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean prescriptionRecipeDetailReqsBean = prescriptionInfoNewReqsBean.recipeDetailDTOLinkedList.get(j);
                QBCRepicereviewdoBody.ItemsBean itemsBean = new QBCRepicereviewdoBody.ItemsBean();
                // Each item takes the disease group and class of its entry, and the code, name and
                // itemQuantity of its line.
                itemsBean.setDiseasesGroupCode(prescriptionInfoNewReqsBean.opspDiseCode);
                itemsBean.setDiseasesGroupName(prescriptionInfoNewReqsBean.opspDiseName);
                itemsBean.setRecipeClass(prescriptionInfoNewReqsBean.recipeClass);
                itemsBean.setItemCode(prescriptionRecipeDetailReqsBean.getItemCode());
                itemsBean.setItemName(prescriptionRecipeDetailReqsBean.getItemName());
                itemsBean.setItemCount(prescriptionRecipeDetailReqsBean.getItemQuantity() + "");
                // On the collected-body path the count becomes drugAmount and the class becomes
                // the entry's tcmDosageFormCode, overwriting the two values just set.
                if (mQBCCollectedaddBodys != null) {
                    itemsBean.setItemCount(prescriptionRecipeDetailReqsBean.getDrugAmount() + "");
                    itemsBean.setRecipeClass(prescriptionInfoNewReqsBean.tcmDosageFormCode);
                }
                itemsBeanList.add(itemsBean);
            }


        }
        mQBCRepicereviewdoBody.setItems(itemsBeanList);
        // Only the review body and the header map are sent. The assembled QBCRepiceaddBody serves
        // only as the source of the review fields.
        Observable<QBCHttpResult<Object>> mMap = QBCHttpUtil.getApiServer().prereviewdo(mQBCRepicereviewdoBody, map);
        mMap.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);

    }


    /**
     * 开处方
     */
    public void prescriptionadd(QBCCancel_listBean mantebing_content, String continueFlag, String continueRecipeId, String continueSourceId, String continueApplyRecId, String applicationIdCardNo, String diagnosisType, List<QBCCollectedaddBody> mQBCCollectedaddBodys,
                                String[] remark, List<QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean> itemdata, String recipeClass, SubscriberNetWork<Object> subscriberNetWork,QBCGetdialogueBean mQBCGetdialogueBean, List<QBCTianxiebingliBean> mQBCTianxiebingliBeanList, String helijson,List<QBCDictlistBean.ListBean> fuzhuzhenduan) {
        // Submits the prescription. It assembles the same builder as prereviewdo, converts it to
        // QBCRepiceaddBody with the same extra fields and sends that body to prescriptionadd. The
        // same assembly steps appear in prereviewdo and, with fewer fields, in engineasyncengine.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCNewPrescriptionaddBody mNewaddBody = new QBCNewPrescriptionaddBody();
        // A blank HIS staff number becomes an empty string, as in prereviewdo.
        if(StringUtils.isBlank(QBCUserInfoBean.getQBCUserInfoBean(mContext).getHisStaffNo())){
            mNewaddBody.setVisitDoctorHisNo("");
        }else{
            mNewaddBody.setVisitDoctorHisNo(QBCUserInfoBean.getQBCUserInfoBean(mContext).getHisStaffNo());
        }
        // Frequency names are copied onto the caller's detail objects, so itemdata must be
        // non-null on every path.
        for(int i=0; i<itemdata.size(); i++){
            itemdata.get(i).setFrequencyName(itemdata.get(i).getFrequency());
        }
        mNewaddBody.continueFlag = continueFlag;
        mNewaddBody.continueRecipeId = continueRecipeId;
        mNewaddBody.continueSourceId = continueSourceId;
        mNewaddBody.continueApplyRecId = continueApplyRecId;
        mNewaddBody.applicationIdCardNo = applicationIdCardNo;
        // tenantId is the logged-in user's tenant and the continuation ids come from the
        // arguments, both set at the top level as well as per entry.
        mNewaddBody.tenantId = QBCUserInfoBean.getQBCUserInfoBean(mContext).getTenantId();
        mNewaddBody.prescriptionInfoNewReqs = new ArrayList<>();
        mNewaddBody.prescriptionInfoNewReqs.clear();
        mNewaddBody.setRecipeClass(recipeClass);
        mNewaddBody.doctorTitle = QBCUserInfoBean.getQBCUserInfoBean(mContext).getTitleName();
        mNewaddBody.doctorName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getRealName();
        mNewaddBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        mNewaddBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        mNewaddBody.orgName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgName();
        mNewaddBody.deptName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptName();
        mNewaddBody.deptCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptCode();
        mNewaddBody.sourceType = QBCAppConfig.QBC_Kaifang_sourceType;

        // Patient and applicant come from the dialogue, with applicantUid taken from its applyUid.
        if (mQBCGetdialogueBean!=null){
            mNewaddBody.consultId = mQBCGetdialogueBean.getId();
            mNewaddBody.applicantUid = mQBCGetdialogueBean.getApplyUid();

            mNewaddBody.patientPhone = mQBCGetdialogueBean.getPatientPhone();
            mNewaddBody.patientUid = mQBCGetdialogueBean.getPatientId();
            mNewaddBody.patientName = mQBCGetdialogueBean.getPatientName();
            mNewaddBody.patientGender = mQBCGetdialogueBean.getPatientGender();
            mNewaddBody.patientAge = mQBCGetdialogueBean.getPatientAge();
            mNewaddBody.patientIdCardNo = mQBCGetdialogueBean.getPatientIdCardNo();
        }

        // Record mapping matches prescriptionadd_xz. The checks for the TCM diagnosis, syndrome
        // and diagnosis status titles run for every entry, entry 0 included.
        if (mQBCTianxiebingliBeanList!=null){
            for (int i = 0; i < mQBCTianxiebingliBeanList.size(); i++) {
                if (i==0){//icd
                    mNewaddBody.icdCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.icdName = mQBCTianxiebingliBeanList.get(i).content;
                }else{
                    if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("1")){//主描述
                        mNewaddBody.mainDescribe = mQBCTianxiebingliBeanList.get(i).content;
                    }else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("2")){//现病史
                        mNewaddBody.nowIllRecord = mQBCTianxiebingliBeanList.get(i).content;
                    }else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("4")){//过敏史
                        mNewaddBody.allergyHistory = mQBCTianxiebingliBeanList.get(i).content;
                    }else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("10")){//生命体征
                        mNewaddBody.lifeSignsExam = mQBCTianxiebingliBeanList.get(i).content;
                    }else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("11")){//辅助检查
                        mNewaddBody.healthChecks = mQBCTianxiebingliBeanList.get(i).content;
                    }else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("12")){//处理意见
                        mNewaddBody.healthCure = mQBCTianxiebingliBeanList.get(i).content;
                    }else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("3")){//既往史
                        mNewaddBody.pastIllRecord = mQBCTianxiebingliBeanList.get(i).content;
                    }
                }


                if (mQBCTianxiebingliBeanList.get(i).title.equals("中医诊断")){//中医诊断名称
                    mNewaddBody.chiDiagnosisCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.chiDiagnosisName = mQBCTianxiebingliBeanList.get(i).content;

                }
                if (mQBCTianxiebingliBeanList.get(i).title.equals("证型")){
                    mNewaddBody.chiDiagnoseCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.chiDiagnoseName = mQBCTianxiebingliBeanList.get(i).content;
                }
                if (QBCAppConfig.is_shengzhongyi_zuhu) {
                    if (mQBCTianxiebingliBeanList.get(i).title.equals("诊断状态")){
                        mNewaddBody.diagStatus =  mQBCTianxiebingliBeanList.get(i).extend.getIcd10Code();

                    }
                }

            }
        }

        // One entry per collected body, with TCM fields, per-bean special disease, insurance and
        // pharmacy handled as in prereviewdo. Each body's mQBCZhongyao_ALLBean must be non-null.
        if (mQBCCollectedaddBodys!=null){
            for (int i = 0; i < mQBCCollectedaddBodys.size(); i++) {
                QBCCollectedaddBody curQBCCollectedaddBody = mQBCCollectedaddBodys.get(i);
                QBCNewPrescriptionaddBody.PrescriptionInfoNewReqsBean mQBCPrescriptionaddBody = new QBCNewPrescriptionaddBody.PrescriptionInfoNewReqsBean();



                mQBCPrescriptionaddBody.continueFlag = continueFlag;
                if (!QBCAppConfig.kaifangisyuannei()){//医院外
                    mQBCPrescriptionaddBody.recipeType = "2";
                }else{
                    mQBCPrescriptionaddBody.recipeType = "1";
                }
                mQBCPrescriptionaddBody.continueRecipeId = continueRecipeId;
                mQBCPrescriptionaddBody.continueSourceId = continueSourceId;
                mQBCPrescriptionaddBody.continueApplyRecId = continueApplyRecId;
                mQBCPrescriptionaddBody.remarks = remark;
                mQBCPrescriptionaddBody.tcmDosageCode = curQBCCollectedaddBody.tcmDosageCode;
                mQBCPrescriptionaddBody.tcmDosageFormCode = curQBCCollectedaddBody.tcmDosageFormCode;
                mQBCPrescriptionaddBody.tcmDosageFormName = curQBCCollectedaddBody.tcmDosageFormName;
                mQBCPrescriptionaddBody.tcmDosageName = curQBCCollectedaddBody.tcmDosageName;
                mQBCPrescriptionaddBody.tcmFrequencyCode = curQBCCollectedaddBody.tcmFrequencyCode;
                mQBCPrescriptionaddBody.tcmFrequencyName = curQBCCollectedaddBody.tcmFrequencyName;
                mQBCPrescriptionaddBody.tcmMakingDurationCode = curQBCCollectedaddBody.tcmMakingDurationCode;
                mQBCPrescriptionaddBody.tcmMakingDurationName = curQBCCollectedaddBody.tcmMakingDurationName;
                mQBCPrescriptionaddBody.tcmMakingFireCode = curQBCCollectedaddBody.tcmMakingFireCode;
                mQBCPrescriptionaddBody.tcmMakingFireName = curQBCCollectedaddBody.tcmMakingFireName;
                mQBCPrescriptionaddBody.tcmMakingQuantity = curQBCCollectedaddBody.tcmMakingQuantity;
                mQBCPrescriptionaddBody.tcmMakingSoakCode = curQBCCollectedaddBody.tcmMakingSoakCode;
                mQBCPrescriptionaddBody.tcmMakingSoakName = curQBCCollectedaddBody.tcmMakingSoakName;
                mQBCPrescriptionaddBody.tcmMakingWayCode = curQBCCollectedaddBody.tcmMakingWayCode;
                mQBCPrescriptionaddBody.tcmMakingWayName = curQBCCollectedaddBody.tcmMakingWayName;
                // Same decoction defaults as the other builders; both checks read the source body.
                if (QBCAppConfig.is_shirenmin_zuhu){
                    if (StringUtils.isBlank(curQBCCollectedaddBody.tcmMakingWayCode)){
                        mQBCPrescriptionaddBody.tcmMakingWayCode = "1";
                    }
                    if (StringUtils.isBlank(curQBCCollectedaddBody.tcmMakingWayName)){
                        mQBCPrescriptionaddBody.tcmMakingWayName = "";
                    }
                }
                mQBCPrescriptionaddBody.tcmMedicineUsage = curQBCCollectedaddBody.tcmMedicineUsage;
                mQBCPrescriptionaddBody.tcmPresTypeCode = curQBCCollectedaddBody.tcmPresTypeCode;
                mQBCPrescriptionaddBody.tcmPresTypeName = curQBCCollectedaddBody.tcmPresTypeName;
                mQBCPrescriptionaddBody.tcmUsageQuantity = curQBCCollectedaddBody.tcmUsageQuantity;
                mQBCPrescriptionaddBody.tcmUsageQuantityName = curQBCCollectedaddBody.tcmUsageQuantityName;
                mQBCPrescriptionaddBody.tcmUsageTimesCode = curQBCCollectedaddBody.tcmUsageTimesCode;
                mQBCPrescriptionaddBody.tcmUsageTimesName = curQBCCollectedaddBody.tcmUsageTimesName;
                mQBCPrescriptionaddBody.tcmUsageWayCode = curQBCCollectedaddBody.tcmUsageWayCode;
                mQBCPrescriptionaddBody.tcmUsageWayName = curQBCCollectedaddBody.tcmUsageWayName;
                mQBCPrescriptionaddBody.tcmDosageWeight = curQBCCollectedaddBody.tcmDosageWeight;
                mQBCPrescriptionaddBody.tcmDrugAmountWeight = curQBCCollectedaddBody.tcmDrugAmountWeight;
                mQBCPrescriptionaddBody.tcmProcessModeCode = curQBCCollectedaddBody.tcmProcessModeCode;
                mQBCPrescriptionaddBody.tcmProcessModeName = curQBCCollectedaddBody.tcmProcessModeName;
                mQBCPrescriptionaddBody.tcmMakingFireCode = curQBCCollectedaddBody.tcmMakingFireCode;
                mQBCPrescriptionaddBody.tcmMakingFireName = curQBCCollectedaddBody.tcmMakingFireName;
                mQBCPrescriptionaddBody.tcmMakingPlanCode = curQBCCollectedaddBody.tcmMakingPlanCode;
                mQBCPrescriptionaddBody.tcmMakingPlanName = curQBCCollectedaddBody.tcmMakingPlanName;
                mQBCPrescriptionaddBody.weight = curQBCCollectedaddBody.weight;
                mQBCPrescriptionaddBody.remark = curQBCCollectedaddBody.remark;
                // remarks becomes a one-element array holding the body's own remark, replacing the
                // shared array set a few lines above.
                mQBCPrescriptionaddBody.remarks = new String[1];
                mQBCPrescriptionaddBody.remarks[0] = curQBCCollectedaddBody.remark;

                if (curQBCCollectedaddBody.mQBCZhongyao_ALLBean.mantebing_content!=null){
                    mQBCPrescriptionaddBody.opspDiseCode = curQBCCollectedaddBody.mQBCZhongyao_ALLBean.mantebing_content.getOpspDiseCode();
                    mQBCPrescriptionaddBody.opspDiseName = curQBCCollectedaddBody.mQBCZhongyao_ALLBean.mantebing_content.getOpspDiseName();

                }


                if (QBCAppConfig.useYIzhu()){
                    mQBCPrescriptionaddBody.insuranceType = curQBCCollectedaddBody.mQBCZhongyao_ALLBean.huanzheyibao;
                }
                // A chosen pharmacy is written onto each detail line of the caller's body, and its
                // codes are copied from the org bean with exceptions swallowed, as in prereviewdo.
                if (curQBCCollectedaddBody.mQBCZhongyao_ALLBean.curyaofang!=null){
                    if (curQBCCollectedaddBody.getPrescriptionRecipeDetailReqs()!=null){
                        for (int z = 0; z < curQBCCollectedaddBody.getPrescriptionRecipeDetailReqs().size(); z++) {
                            curQBCCollectedaddBody.getPrescriptionRecipeDetailReqs().get(z).execDeptCode = curQBCCollectedaddBody.mQBCZhongyao_ALLBean.curyaofang.getDictCode();
                            curQBCCollectedaddBody.getPrescriptionRecipeDetailReqs().get(z).execDeptName = curQBCCollectedaddBody.mQBCZhongyao_ALLBean.curyaofang.getDictValue();
                        }
                    }
                    mQBCPrescriptionaddBody.setPrescriptionRecipeDetailReqs(curQBCCollectedaddBody.getPrescriptionRecipeDetailReqs());
                    try {
                        mQBCPrescriptionaddBody.qbcPharmacyCode = curQBCCollectedaddBody.mQBCZhongyao_ALLBean.curyaofang.qbCorg_bean.pharmacyOrgCode;
                        mQBCPrescriptionaddBody.pharmacyCode = curQBCCollectedaddBody.mQBCZhongyao_ALLBean.curyaofang.qbCorg_bean.hisOrgCode;
                        mQBCPrescriptionaddBody.pharmacyName = curQBCCollectedaddBody.mQBCZhongyao_ALLBean.curyaofang.qbCorg_bean.pharmacyOrgName;
                    }catch (Exception e){

                    }
                }else{
                    mQBCPrescriptionaddBody.setPrescriptionRecipeDetailReqs(curQBCCollectedaddBody.getPrescriptionRecipeDetailReqs());
                }
                mNewaddBody.prescriptionInfoNewReqs.add(mQBCPrescriptionaddBody);
            }
        }else{
            // Single-entry path built from itemdata. Insurance type follows the same order as
            // prereviewdo, shengzhongyi first and then useYIzhu, so useYIzhu wins when both apply.
            QBCNewPrescriptionaddBody.PrescriptionInfoNewReqsBean mQBCPrescriptionaddBody = new QBCNewPrescriptionaddBody.PrescriptionInfoNewReqsBean();
            mQBCPrescriptionaddBody.continueFlag = continueFlag;
            if (!QBCAppConfig.kaifangisyuannei()){//医院外
                mQBCPrescriptionaddBody.recipeType = "2";
            }else{
                mQBCPrescriptionaddBody.recipeType = "1";
            }
            mQBCPrescriptionaddBody.continueRecipeId = continueRecipeId;
            mQBCPrescriptionaddBody.continueSourceId = continueSourceId;
            mQBCPrescriptionaddBody.continueApplyRecId = continueApplyRecId;
            mQBCPrescriptionaddBody.setPrescriptionRecipeDetailReqs(itemdata);
            mQBCPrescriptionaddBody.remarks = remark;
            if (mantebing_content!=null){
                mQBCPrescriptionaddBody.opspDiseCode = mantebing_content.getOpspDiseCode();
                mQBCPrescriptionaddBody.opspDiseName = mantebing_content.getOpspDiseName();

            }
            if (QBCAppConfig.is_shengzhongyi_zuhu) {
                if (QBCAppConfig.is_yibao_kaifang){
                    mQBCPrescriptionaddBody.insuranceType =QBCAppConfig.huanzheyibao;
                }else{
                    mQBCPrescriptionaddBody.insuranceType = "0";
                }


            }
            if (QBCAppConfig.useYIzhu()){
                mQBCPrescriptionaddBody.insuranceType = QBCAppConfig.huanzheyibao;
            }
            mNewaddBody.prescriptionInfoNewReqs.add(mQBCPrescriptionaddBody);
        }

        // Conversion to QBCRepiceaddBody, after which mNewaddBody is no longer read. The dialogue
        // bean must be non-null from here.
        QBCRepiceaddBody mQBCRepiceaddBody = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mNewaddBody),QBCRepiceaddBody.class);
        mQBCRepiceaddBody.setConsultNo(mQBCGetdialogueBean.getConsultNo());
        mQBCRepiceaddBody.consultServiceCode = mQBCGetdialogueBean.getServiceCode();
        mQBCRepiceaddBody.visitDoctorIdCardNo = QBCUserInfoBean.getQBCUserInfoBean(mContext).getCardNo();
        mQBCRepiceaddBody.visitDoctorName = mQBCRepiceaddBody.doctorName;
        mQBCRepiceaddBody.visitDoctorTitle = mQBCRepiceaddBody.doctorTitle;
        mQBCRepiceaddBody.visitDoctorUid = mQBCRepiceaddBody.doctorUid;
        mQBCRepiceaddBody.visitTime = mQBCRepiceaddBody.visitTime;
        mQBCRepiceaddBody.visitDoctorHisNo = mQBCRepiceaddBody.visitDoctorHisNo;

        // recipeSourceDetail copies sourceType from the converted body.
        mQBCRepiceaddBody.recipeSourceDetail = mQBCRepiceaddBody.sourceType;
        mQBCRepiceaddBody.recipeSource = "1";//recipeSource      String         处方来源：1-本地，2-续方

        if (continueFlag.equals("1")){
            mQBCRepiceaddBody.recipeSource = "2";//recipeSource      String         处方来源：1-本地，2-续方
        }
        if (QBCAppConfig.appQBCGYSQBean != null) {
            mQBCRepiceaddBody.originalPrescribeNo =  QBCAppConfig.appQBCGYSQBean.getData().prescribeNo;
            mQBCRepiceaddBody.originalPrescribeGroupNo =   QBCAppConfig.appQBCGYSQBean.getData().prescribeGroupNo;
        }

        // patientId repeats patientUid, and applyUid is read again from the dialogue.
        mQBCRepiceaddBody.patientId =   mQBCRepiceaddBody.patientUid;
        mQBCRepiceaddBody.applyUid =   mQBCGetdialogueBean.getApplyUid();
        // The applicant's guid and id card come from the dialogue's extendJson when the keys
        // exist, as in prereviewdo.
        String extendJson = mQBCGetdialogueBean.getExtendJson();
        if (!StringUtils.isBlank(extendJson)){
            JSONObject mJSONObject = JSONObject.parseObject(extendJson);
            if (mJSONObject.containsKey("applyGuid")){
                mQBCRepiceaddBody.applyGuid =   mJSONObject.getString("applyGuid");
            }
            if (mJSONObject.containsKey("applyIdCardNo")){
                mQBCRepiceaddBody.applyIdCardNo =    mJSONObject.getString("applyIdCardNo");
            }
        }

        // Entry and detail lists are aliased under their DTO names. Each entry takes the top-level
        // recipeClass, the original prescription numbers when stored, and helijson.
        mQBCRepiceaddBody.recipeInfoDTOList = mQBCRepiceaddBody.prescriptionInfoNewReqs;
        for (int i = 0; i < mQBCRepiceaddBody.recipeInfoDTOList.size(); i++) {
            mQBCRepiceaddBody.recipeInfoDTOList.get(i).recipeDetailDTOLinkedList = mQBCRepiceaddBody.recipeInfoDTOList.get(i).prescriptionRecipeDetailReqs;
            mQBCRepiceaddBody.recipeInfoDTOList.get(i).recipeClass = mQBCRepiceaddBody.recipeClass;
            if (QBCAppConfig.appQBCGYSQBean != null) {
                mQBCRepiceaddBody.recipeInfoDTOList.get(i).originalPrescribeNo = QBCAppConfig.appQBCGYSQBean.getData().prescribeNo;
                mQBCRepiceaddBody.recipeInfoDTOList.get(i).originalPrescribeGroupNo = QBCAppConfig.appQBCGYSQBean.getData().prescribeGroupNo;
            }
            mQBCRepiceaddBody.recipeInfoDTOList.get(i).rationalUseDrugsText = helijson;

            // When QBC_Shuangtongdao_Type is "2", each entry's pharmacy is replaced by the source
            // org values in QBCAppConfig, overriding curyaofang.
            if (QBCAppConfig.QBC_Shuangtongdao_Type.equals("2")) {
                mQBCRepiceaddBody.recipeInfoDTOList.get(i).miChannelFlag = QBCAppConfig.QBC_Shuangtongdao_Type;
                mQBCRepiceaddBody.recipeInfoDTOList.get(i).pharmacyCode = QBCAppConfig.QBC_Jiwangyongyao_sourceOrgCode;
                mQBCRepiceaddBody.recipeInfoDTOList.get(i).pharmacyName = QBCAppConfig.QBC_Jiwangyongyao_sourceOrgName;
            }
        }
        mQBCRepiceaddBody.rationalUseDrugsText = helijson;

        // Auxiliary diagnosis strings and JSON are rebuilt as in prereviewdo: comma-joined names
        // and codes with the trailing comma removed, and the JSON holding one object per
        // diagnosis.
        mQBCRepiceaddBody.auxiliaryDiagnosisNameJson = "";
         if (fuzhuzhenduan!=null&&fuzhuzhenduan.size()!=0){
             mQBCRepiceaddBody.auxiliaryDiagnosisName = "";
             mQBCRepiceaddBody.auxiliaryDiagnosisCode = "";
             List<QBCFuzhuzhenduanJsonBody> mQBCFuzhuzhenduanJsonBodys = new ArrayList<>();
             for (int i=0;i<fuzhuzhenduan.size();i++){
                 mQBCFuzhuzhenduanJsonBodys.add(new QBCFuzhuzhenduanJsonBody(fuzhuzhenduan.get(i).auxiliaryDiagnosisNamePrefix,fuzhuzhenduan.get(i).auxiliaryDiagnosisNameSuffix,fuzhuzhenduan.get(i).getIcd10Code(),fuzhuzhenduan.get(i).getIcd10Name()));
                 mQBCRepiceaddBody.auxiliaryDiagnosisName = mQBCRepiceaddBody.auxiliaryDiagnosisName + fuzhuzhenduan.get(i).getIcd10Name()+",";
                 mQBCRepiceaddBody.auxiliaryDiagnosisCode = mQBCRepiceaddBody.auxiliaryDiagnosisCode + fuzhuzhenduan.get(i).getIcd10Code()+",";
             }
             mQBCRepiceaddBody.auxiliaryDiagnosisNameJson = GsonUtils.getGson().toJson(mQBCFuzhuzhenduanJsonBodys);
             if (mQBCRepiceaddBody.auxiliaryDiagnosisName.endsWith(",")){
                 mQBCRepiceaddBody.auxiliaryDiagnosisName = mQBCRepiceaddBody.auxiliaryDiagnosisName.substring(0, mQBCRepiceaddBody.auxiliaryDiagnosisName.length()-1);
             }
             if (mQBCRepiceaddBody.auxiliaryDiagnosisCode.endsWith(",")){
                 mQBCRepiceaddBody.auxiliaryDiagnosisCode = mQBCRepiceaddBody.auxiliaryDiagnosisCode.substring(0, mQBCRepiceaddBody.auxiliaryDiagnosisCode.length()-1);
             }
         }

        // ICD prefix and suffix come from entry 0 only.
        if (mQBCTianxiebingliBeanList!=null){
            for (int i = 0; i < mQBCTianxiebingliBeanList.size(); i++) {
                if (i==0){//icd
                    mQBCRepiceaddBody.icdNamePrefix = mQBCTianxiebingliBeanList.get(i).icdNamePrefix;
                    mQBCRepiceaddBody.icdNameSuffix = mQBCTianxiebingliBeanList.get(i).icdNameSuffix;
                }

            }
        }

        // The top-level special disease comes from the argument whenever it is non-null.
        if (mantebing_content!=null){
            mQBCRepiceaddBody.opspDiseCode = mantebing_content.getOpspDiseCode();
            mQBCRepiceaddBody.opspDiseName = mantebing_content.getOpspDiseName();

        }


        if (QBCAppConfig.QBC_Shuangtongdao_Type.equals("2")) {
            mQBCRepiceaddBody.miChannelFlag = QBCAppConfig.QBC_Shuangtongdao_Type;
            mQBCRepiceaddBody.pharmacyCode = QBCAppConfig.QBC_Jiwangyongyao_sourceOrgCode;
            mQBCRepiceaddBody.pharmacyName = QBCAppConfig.QBC_Jiwangyongyao_sourceOrgName;
        }


        // The body sent is the converted QBCRepiceaddBody, not the builder.
        Observable<QBCHttpResult<Object>> httpResultObservable =
                QBCHttpUtil.getApiServer().prescriptionadd(   mQBCRepiceaddBody,headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop().subscribe(subscriberNetWork);


    }

    /**
     * Saves only the diagnosis and record of a consult. Doctor, patient and record fields go into
     * a builder, which is converted to QBCRepiceaddBody and sent to diagnosisadd. There are no
     * prescription entries, continuation ids, tenant id or sourceType.
     */
    public void diagnosisadd(SubscriberNetWork<Object> subscriberNetWork,
                             QBCGetdialogueBean mQBCGetdialogueBean,
                             List<QBCTianxiebingliBean> mQBCTianxiebingliBeanList,
                             List<QBCDictlistBean.ListBean> fuzhuzhenduan) {

        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCNewPrescriptionaddBody mNewaddBody = new QBCNewPrescriptionaddBody();
        mNewaddBody.doctorTitle = QBCUserInfoBean.getQBCUserInfoBean(mContext).getTitleName();
        mNewaddBody.doctorName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getRealName();
        mNewaddBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        mNewaddBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        mNewaddBody.orgName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgName();
        mNewaddBody.deptName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptName();
        mNewaddBody.deptCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptCode();
        // The patient block tolerates a null dialogue, but the conversion step below reads the
        // dialogue unconditionally, so a null one still fails there.
        if (mQBCGetdialogueBean != null) {
            mNewaddBody.consultId = mQBCGetdialogueBean.getId();
            mNewaddBody.applicantUid = mQBCGetdialogueBean.getApplyUid();
            mNewaddBody.patientPhone = mQBCGetdialogueBean.getPatientPhone();
            mNewaddBody.patientUid = mQBCGetdialogueBean.getPatientId();
            mNewaddBody.patientName = mQBCGetdialogueBean.getPatientName();
            mNewaddBody.patientGender = mQBCGetdialogueBean.getPatientGender();
            mNewaddBody.patientAge = mQBCGetdialogueBean.getPatientAge();
            mNewaddBody.patientIdCardNo = mQBCGetdialogueBean.getPatientIdCardNo();
        }
        if (mQBCTianxiebingliBeanList != null) {
            // Record mapping as in prereviewdo: entry 0 gives the ICD fields, later entries fill
            // fields by templateType, and the title checks run for all entries.
            for (int i = 0; i < mQBCTianxiebingliBeanList.size(); i++) {
                if (i == 0) {
                    mNewaddBody.icdCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.icdName = mQBCTianxiebingliBeanList.get(i).content;
                } else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("1")) {
                    //主诉
                    mNewaddBody.mainDescribe = mQBCTianxiebingliBeanList.get(i).content;
                } else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("2")) {
                    //现病史
                    mNewaddBody.nowIllRecord = mQBCTianxiebingliBeanList.get(i).content;
                } else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("4")) {
                    //过敏史
                    mNewaddBody.allergyHistory = mQBCTianxiebingliBeanList.get(i).content;
                } else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("10")) {
                    //生理指标
                    mNewaddBody.lifeSignsExam = mQBCTianxiebingliBeanList.get(i).content;
                } else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("11")) {
                    //检查指标
                    mNewaddBody.healthChecks = mQBCTianxiebingliBeanList.get(i).content;
                } else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("12")) {
                    //治疗指标
                    mNewaddBody.healthCure = mQBCTianxiebingliBeanList.get(i).content;
                } else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("3")) {
                    //既往史
                    mNewaddBody.pastIllRecord = mQBCTianxiebingliBeanList.get(i).content;
                }

                if (mQBCTianxiebingliBeanList.get(i).title.equals("中医诊断")) {
                    mNewaddBody.chiDiagnosisCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.chiDiagnosisName = mQBCTianxiebingliBeanList.get(i).content;
                }
                if (mQBCTianxiebingliBeanList.get(i).title.equals("证型")) {
                    mNewaddBody.chiDiagnoseCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.chiDiagnoseName = mQBCTianxiebingliBeanList.get(i).content;
                }
                // The tenant check and the title check are combined here; the effect is the same
                // as the nested form in the submit methods.
                if (QBCAppConfig.is_shengzhongyi_zuhu && mQBCTianxiebingliBeanList.get(i).title.equals("诊断状态")) {

                    mNewaddBody.diagStatus = mQBCTianxiebingliBeanList.get(i).extend.getIcd10Code();

                }
            }
        }
        // Conversion to QBCRepiceaddBody. The visit doctor and source fields follow, with
        // recipeSource always "1" since there is no continuation flag.
        QBCRepiceaddBody mQBCRepiceaddBody = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mNewaddBody), QBCRepiceaddBody.class);
        mQBCRepiceaddBody.setConsultNo(mQBCGetdialogueBean.getConsultNo());
        mQBCRepiceaddBody.consultServiceCode = mQBCGetdialogueBean.getServiceCode();
        mQBCRepiceaddBody.visitDoctorIdCardNo = QBCUserInfoBean.getQBCUserInfoBean(mContext).getCardNo();
        mQBCRepiceaddBody.visitDoctorName = mQBCRepiceaddBody.doctorName;
        mQBCRepiceaddBody.visitDoctorTitle = mQBCRepiceaddBody.doctorTitle;
        mQBCRepiceaddBody.visitDoctorUid = mQBCRepiceaddBody.doctorUid;
        mQBCRepiceaddBody.visitTime = mQBCRepiceaddBody.visitTime;
        mQBCRepiceaddBody.visitDoctorHisNo = mQBCRepiceaddBody.visitDoctorHisNo;
        mQBCRepiceaddBody.recipeSourceDetail = mQBCRepiceaddBody.sourceType;
        mQBCRepiceaddBody.recipeSource = "1";
        if (QBCAppConfig.appQBCGYSQBean != null) {
            mQBCRepiceaddBody.originalPrescribeNo = QBCAppConfig.appQBCGYSQBean.getData().prescribeNo;
            mQBCRepiceaddBody.originalPrescribeGroupNo = QBCAppConfig.appQBCGYSQBean.getData().prescribeGroupNo;
        }
        mQBCRepiceaddBody.patientId = mQBCRepiceaddBody.patientUid;
        mQBCRepiceaddBody.applyUid = mQBCGetdialogueBean.getApplyUid();
        String extendJson = mQBCGetdialogueBean.getExtendJson();
        if (!StringUtils.isBlank(extendJson)) {
            JSONObject mJSONObject = JSONObject.parseObject(extendJson);
            if (mJSONObject.containsKey("applyGuid")) {
                mQBCRepiceaddBody.applyGuid = mJSONObject.getString("applyGuid");
            }
            if (mJSONObject.containsKey("applyIdCardNo")) {
                mQBCRepiceaddBody.applyIdCardNo = mJSONObject.getString("applyIdCardNo");
            }
        }

        // recipeInfoDTOList takes whatever prescriptionInfoNewReqs came through the conversion;
        // this method does not add entries to it.
        mQBCRepiceaddBody.recipeInfoDTOList = mQBCRepiceaddBody.prescriptionInfoNewReqs;
        // Auxiliary diagnoses give the same comma-joined name and code strings and the same JSON
        // as prescriptionadd. With an empty or null list, only the JSON field is reset.
        mQBCRepiceaddBody.auxiliaryDiagnosisNameJson = "";
        if (fuzhuzhenduan != null && fuzhuzhenduan.size() != 0) {
            mQBCRepiceaddBody.auxiliaryDiagnosisName = "";
            mQBCRepiceaddBody.auxiliaryDiagnosisCode = "";
            List<QBCFuzhuzhenduanJsonBody> mQBCFuzhuzhenduanJsonBodys = new ArrayList<QBCFuzhuzhenduanJsonBody>();
            for (int i = 0; i < fuzhuzhenduan.size(); i++) {
                mQBCFuzhuzhenduanJsonBodys.add(new QBCFuzhuzhenduanJsonBody(fuzhuzhenduan.get(i).auxiliaryDiagnosisNamePrefix, fuzhuzhenduan.get(i).auxiliaryDiagnosisNameSuffix, fuzhuzhenduan.get(i).getIcd10Code(), fuzhuzhenduan.get(i).getIcd10Name()));
                mQBCRepiceaddBody.auxiliaryDiagnosisName = mQBCRepiceaddBody.auxiliaryDiagnosisName + fuzhuzhenduan.get(i).getIcd10Name() + ",";
                mQBCRepiceaddBody.auxiliaryDiagnosisCode = mQBCRepiceaddBody.auxiliaryDiagnosisCode + fuzhuzhenduan.get(i).getIcd10Code() + ",";
            }
            mQBCRepiceaddBody.auxiliaryDiagnosisNameJson = GsonUtils.getGson().toJson(mQBCFuzhuzhenduanJsonBodys);
            if (mQBCRepiceaddBody.auxiliaryDiagnosisName.endsWith(",")) {
                mQBCRepiceaddBody.auxiliaryDiagnosisName = mQBCRepiceaddBody.auxiliaryDiagnosisName.substring(0, mQBCRepiceaddBody.auxiliaryDiagnosisName.length() - 1);
            }
            if (mQBCRepiceaddBody.auxiliaryDiagnosisCode.endsWith(",")) {
                mQBCRepiceaddBody.auxiliaryDiagnosisCode = mQBCRepiceaddBody.auxiliaryDiagnosisCode.substring(0, mQBCRepiceaddBody.auxiliaryDiagnosisCode.length() - 1);
            }
        }
        // ICD prefix and suffix come from entry 0 only.
        if (mQBCTianxiebingliBeanList != null) {
            for (int i = 0; i < mQBCTianxiebingliBeanList.size(); i++) {
                if (i == 0) {
                    mQBCRepiceaddBody.icdNamePrefix = mQBCTianxiebingliBeanList.get(i).icdNamePrefix;
                    mQBCRepiceaddBody.icdNameSuffix = mQBCTianxiebingliBeanList.get(i).icdNameSuffix;
                }
            }
        }
        // The converted body goes to diagnosisadd through the common pipeline.
        Observable<QBCHttpResult<Object>> mQBCHttpResultObservable = QBCHttpUtil.getApiServer().
                diagnosisadd(mQBCRepiceaddBody, headmap);
        mQBCHttpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop().subscribe(subscriberNetWork);
    }

    /**
     * Saves the current record as a named template. The builder carries doctor, org, department,
     * templateName and record fields and is sent to templateadd without conversion. Auxiliary
     * diagnoses are kept only as comma-joined names and codes, with no JSON form and no ICD prefix
     * or suffix.
     */
    public void templateadd(SubscriberNetWork<Object> subscriberNetWork,
                            String templateName, List<QBCTianxiebingliBean> mQBCTianxiebingliBeanList,
                            List<QBCDictlistBean.ListBean> fuzhuzhenduan) {

        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCNewPrescriptionaddBody mNewaddBody = new QBCNewPrescriptionaddBody();
        mNewaddBody.doctorTitle = QBCUserInfoBean.getQBCUserInfoBean(mContext).getTitleName();
        mNewaddBody.doctorName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getRealName();
        mNewaddBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        // Both doctorUid and visitDoctorUid carry the logged-in user's uid.
        mNewaddBody.visitDoctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        mNewaddBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        mNewaddBody.orgName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgName();
        mNewaddBody.deptName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptName();
        mNewaddBody.deptCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptCode();
        mNewaddBody.templateName = templateName;
        if (mQBCTianxiebingliBeanList != null) {
            // Record mapping as in diagnosisadd: entry 0 gives the ICD fields and later entries
            // fill fields by templateType.
            for (int i = 0; i < mQBCTianxiebingliBeanList.size(); i++) {
                if (i == 0) {
                    mNewaddBody.icdCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.icdName = mQBCTianxiebingliBeanList.get(i).content;
                } else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("1")) {
                    //主诉
                    mNewaddBody.mainDescribe = mQBCTianxiebingliBeanList.get(i).content;
                } else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("2")) {
                    //现病史
                    mNewaddBody.nowIllRecord = mQBCTianxiebingliBeanList.get(i).content;
                } else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("4")) {
                    //过敏史
                    mNewaddBody.allergyHistory = mQBCTianxiebingliBeanList.get(i).content;
                } else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("10")) {
                    //生理指标
                    mNewaddBody.lifeSignsExam = mQBCTianxiebingliBeanList.get(i).content;
                } else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("11")) {
                    //检查指标
                    mNewaddBody.healthChecks = mQBCTianxiebingliBeanList.get(i).content;
                } else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("12")) {
                    //治疗指标
                    mNewaddBody.healthCure = mQBCTianxiebingliBeanList.get(i).content;
                } else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("3")) {
                    //既往史
                    mNewaddBody.pastIllRecord = mQBCTianxiebingliBeanList.get(i).content;
                }

                if (mQBCTianxiebingliBeanList.get(i).title.equals("中医诊断")) {
                    mNewaddBody.chiDiagnosisCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.chiDiagnosisName = mQBCTianxiebingliBeanList.get(i).content;
                }
                if (mQBCTianxiebingliBeanList.get(i).title.equals("证型")) {
                    mNewaddBody.chiDiagnoseCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.chiDiagnoseName = mQBCTianxiebingliBeanList.get(i).content;
                }
                if (QBCAppConfig.is_shengzhongyi_zuhu && mQBCTianxiebingliBeanList.get(i).title.equals("诊断状态")) {
                    mNewaddBody.diagStatus = mQBCTianxiebingliBeanList.get(i).extend.getIcd10Code();
                }

            }
        }

        // Example: diagnoses D1 and D2 give auxiliaryDiagnosisName "D1,D2" once the trailing comma
        // is cut. An empty or null list leaves both fields at their defaults.
        if (fuzhuzhenduan != null && fuzhuzhenduan.size() != 0) {
            mNewaddBody.auxiliaryDiagnosisName = "";
            mNewaddBody.auxiliaryDiagnosisCode = "";
            for (int i = 0; i < fuzhuzhenduan.size(); i++) {
                mNewaddBody.auxiliaryDiagnosisName = mNewaddBody.auxiliaryDiagnosisName + fuzhuzhenduan.get(i).getIcd10Name() + ",";
                mNewaddBody.auxiliaryDiagnosisCode = mNewaddBody.auxiliaryDiagnosisCode + fuzhuzhenduan.get(i).getIcd10Code() + ",";
            }
            if (mNewaddBody.auxiliaryDiagnosisName.endsWith(",")) {
                mNewaddBody.auxiliaryDiagnosisName = mNewaddBody.auxiliaryDiagnosisName.substring(0, mNewaddBody.auxiliaryDiagnosisName.length() - 1);
            }
            if (mNewaddBody.auxiliaryDiagnosisCode.endsWith(",")) {
                mNewaddBody.auxiliaryDiagnosisCode = mNewaddBody.auxiliaryDiagnosisCode.substring(0, mNewaddBody.auxiliaryDiagnosisCode.length() - 1);
            }
        }

        // The builder body goes to templateadd as is.
        Observable<QBCHttpResult<Object>> mQBCHttpResultObservable = QBCHttpUtil.getApiServer().
                templateadd(mNewaddBody, headmap);
        mQBCHttpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop().subscribe(subscriberNetWork);
    }

    /**
     * Edits an existing template: the same body as templateadd plus id, sent to templatemodify.
     */
    public void templatemodify(SubscriberNetWork<Object> mSubscriberNetWork,String id,String templateName,
                               List<QBCTianxiebingliBean> mQBCTianxiebingliBeanList,
                               List<QBCDictlistBean.ListBean> fuzhuzhenduan){
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCNewPrescriptionaddBody mNewaddBody = new QBCNewPrescriptionaddBody();
        mNewaddBody.doctorTitle = QBCUserInfoBean.getQBCUserInfoBean(mContext).getTitleName();
        mNewaddBody.doctorName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getRealName();
        mNewaddBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        mNewaddBody.visitDoctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        mNewaddBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        mNewaddBody.orgName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgName();
        mNewaddBody.deptName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptName();
        mNewaddBody.deptCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptCode();



        mNewaddBody.templateName = templateName;
        // id is set as given, with no blank check, unlike addmoban.
        mNewaddBody.id = id;
        if (mQBCTianxiebingliBeanList!=null){
            for (int i=0;i<mQBCTianxiebingliBeanList.size();i++){
                // the first entry carries the diagnosis; the others are mapped by their template type
                if (i==0){
                    mNewaddBody.icdCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.icdName = mQBCTianxiebingliBeanList.get(i).content;
                }else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("1")){
                    mNewaddBody.mainDescribe = mQBCTianxiebingliBeanList.get(i).content;
                }else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("2")){
                    mNewaddBody.nowIllRecord =mQBCTianxiebingliBeanList.get(i).content;
                }else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("4")){
                    mNewaddBody.allergyHistory =mQBCTianxiebingliBeanList.get(i).content;
                }else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("10")){
                    mNewaddBody.lifeSignsExam =mQBCTianxiebingliBeanList.get(i).content;
                }else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("11")){
                    mNewaddBody.healthChecks =mQBCTianxiebingliBeanList.get(i).content;
                }else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("12")){
                    mNewaddBody.healthCure =mQBCTianxiebingliBeanList.get(i).content;
                }else if (mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("3")){
                    mNewaddBody.pastIllRecord = mQBCTianxiebingliBeanList.get(i).content;
                }

                if (mQBCTianxiebingliBeanList.get(i).title.equals("中医诊断")){
                    mNewaddBody.chiDiagnosisCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.chiDiagnosisName = mQBCTianxiebingliBeanList.get(i).content;
                }

                if (mQBCTianxiebingliBeanList.get(i).title.equals("证型")){
                    mNewaddBody.chiDiagnoseCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.chiDiagnoseName = mQBCTianxiebingliBeanList.get(i).content;
                }

                if (QBCAppConfig.is_shengzhongyi_zuhu&&mQBCTianxiebingliBeanList.get(i).title.equals("诊断状态")){
                    mNewaddBody.diagStatus = mQBCTianxiebingliBeanList.get(i).extend.getIcd10Code();
                }
            }
        }


        // Same comma join as templateadd; the list is read only when it is non-empty.
        if (fuzhuzhenduan!=null&&fuzhuzhenduan.size()!=0){
            mNewaddBody.auxiliaryDiagnosisName = "";
            mNewaddBody.auxiliaryDiagnosisCode = "";

            for (int i=0;i<fuzhuzhenduan.size();i++){
                mNewaddBody.auxiliaryDiagnosisName = mNewaddBody.auxiliaryDiagnosisName+fuzhuzhenduan.get(i).getIcd10Name()+",";
                mNewaddBody.auxiliaryDiagnosisCode = mNewaddBody.auxiliaryDiagnosisCode+fuzhuzhenduan.get(i).getIcd10Code()+",";
            }

            if (mNewaddBody.auxiliaryDiagnosisName.endsWith(",")) {
                mNewaddBody.auxiliaryDiagnosisName = mNewaddBody.auxiliaryDiagnosisName.substring(0,mNewaddBody.auxiliaryDiagnosisName.length()-1);
            }

            if (mNewaddBody.auxiliaryDiagnosisCode.endsWith(",")) {
                mNewaddBody.auxiliaryDiagnosisCode = mNewaddBody.auxiliaryDiagnosisCode.substring(0,mNewaddBody.auxiliaryDiagnosisCode.length()-1);
            }
        }
        // The builder body goes to templatemodify through the common pipeline.
        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().templatemodify(mNewaddBody,headmap);
        observable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(mSubscriberNetWork);

    }

    /**
     * Sends the assembled prescription to engineasyncengine. Body, record, entries, conversion,
     * source and extendJson handling match prescriptionadd. It leaves out the special disease,
     * insurance, pharmacy, helijson, the QBC_Shuangtongdao_Type fields, the auxiliary JSON and the
     * ICD prefix and suffix.
     */
    public void engineasyncengine(String continueFlag, String continueRecipeId , String continueSourceId , String continueApplyRecId , String applicationIdCardNo ,
                                  String diagnosisType, List<QBCCollectedaddBody> mQBCCollectedaddBodys, String[] remark, List<QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean> itemdata, String recipeClass,
                                  SubscriberNetWork<Object> subscriberNetWork, QBCGetdialogueBean mQBCGetdialogueBean, List<QBCTianxiebingliBean> mQBCTianxiebingliBeanList, List<QBCDictlistBean.ListBean> fuzhuzhenduan){
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCNewPrescriptionaddBody mNewaddBody = new QBCNewPrescriptionaddBody();

        // A blank HIS staff number becomes an empty string.
        if(StringUtils.isBlank(QBCUserInfoBean.getQBCUserInfoBean(mContext).getHisStaffNo())){
            mNewaddBody.setVisitDoctorHisNo("");
        }else{
            mNewaddBody.setVisitDoctorHisNo(QBCUserInfoBean.getQBCUserInfoBean(mContext).getHisStaffNo());
        }
        // Frequency names are copied onto the caller's detail objects, so itemdata must be
        // non-null.
        for (int i=0;i<itemdata.size();i++){
            itemdata.get(i).setFrequencyName(itemdata.get(i).getFrequency());
        }

        mNewaddBody.continueFlag = continueFlag;
        mNewaddBody.continueRecipeId = continueRecipeId;
        mNewaddBody.continueSourceId = continueSourceId;
        mNewaddBody.continueApplyRecId = continueApplyRecId;
        mNewaddBody.applicationIdCardNo = applicationIdCardNo;
        mNewaddBody.tenantId = QBCUserInfoBean.getQBCUserInfoBean(mContext).getTenantId();
        mNewaddBody.prescriptionInfoNewReqs = new ArrayList<>();
        mNewaddBody.prescriptionInfoNewReqs.clear();

        mNewaddBody.setRecipeClass(recipeClass);

        mNewaddBody.doctorTitle = QBCUserInfoBean.getQBCUserInfoBean(mContext).getTitleName();
        mNewaddBody.doctorName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getRealName();
        mNewaddBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        mNewaddBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        mNewaddBody.orgName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgName();
        mNewaddBody.deptName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptName();
        mNewaddBody.deptCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptCode();

        mNewaddBody.sourceType = QBCAppConfig.QBC_Kaifang_sourceType;

        if(mQBCGetdialogueBean != null){
            mNewaddBody.consultId = mQBCGetdialogueBean.getId();
            mNewaddBody.applicantUid = mQBCGetdialogueBean.getApplyUid();

            mNewaddBody.patientPhone = mQBCGetdialogueBean.getPatientPhone();
            mNewaddBody.patientUid = mQBCGetdialogueBean.getPatientId();
            mNewaddBody.patientName = mQBCGetdialogueBean.getPatientName();
            mNewaddBody.patientGender = mQBCGetdialogueBean.getPatientGender();
            mNewaddBody.patientAge = mQBCGetdialogueBean.getPatientAge();
            mNewaddBody.patientIdCardNo = mQBCGetdialogueBean.getPatientIdCardNo();

        }

        // Record mapping as in prescriptionadd, with the title checks running for every entry.
        if(mQBCTianxiebingliBeanList != null){

            for(int i=0;i<mQBCTianxiebingliBeanList.size();i++){
                if(i == 0){
                    mNewaddBody.icdCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.icdName = mQBCTianxiebingliBeanList.get(i).content;
                }else{
                    if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("1")){
                        mNewaddBody.mainDescribe = mQBCTianxiebingliBeanList.get(i).content;
                    }else if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("2")){
                        mNewaddBody.nowIllRecord = mQBCTianxiebingliBeanList.get(i).content;
                    }else if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("4")){
                        mNewaddBody.allergyHistory = mQBCTianxiebingliBeanList.get(i).content;
                    }else if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("10")){
                        mNewaddBody.lifeSignsExam = mQBCTianxiebingliBeanList.get(i).content;
                    }else if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("11")){
                        mNewaddBody.healthChecks = mQBCTianxiebingliBeanList.get(i).content;
                    }else if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("12")){
                        mNewaddBody.healthCure = mQBCTianxiebingliBeanList.get(i).content;
                    }else if(mQBCTianxiebingliBeanList.get(i).getTemplateType().equals("3")){
                        mNewaddBody.pastIllRecord = mQBCTianxiebingliBeanList.get(i).content;
                    }

                }
                if(mQBCTianxiebingliBeanList.get(i).title.equals("中医诊断")){
                    mNewaddBody.chiDiagnosisCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.chiDiagnosisName = mQBCTianxiebingliBeanList.get(i).content;
                }
                if(mQBCTianxiebingliBeanList.get(i).title.equals("证型")){
                    mNewaddBody.chiDiagnoseCode = mQBCTianxiebingliBeanList.get(i).getTemplateType();
                    mNewaddBody.chiDiagnoseName = mQBCTianxiebingliBeanList.get(i).content;
                }
                if(QBCAppConfig.is_shengzhongyi_zuhu){
                    if(mQBCTianxiebingliBeanList.get(i).title.equals("诊断状态")){
                        mNewaddBody.diagStatus = mQBCTianxiebingliBeanList.get(i).extend.getIcd10Code();
                    }
                }
            }
        }

        // Each collected body becomes an entry with its details and TCM fields. The bean-based
        // special disease, insurance and pharmacy steps of prescriptionadd are not run here, so
        // detail lines keep their existing exec department and mQBCZhongyao_ALLBean is not read.
        if(mQBCCollectedaddBodys != null){
            for (int i=0;i<mQBCCollectedaddBodys.size();i++){
                QBCCollectedaddBody curQBCCollectedaddBody = mQBCCollectedaddBodys.get(i);

                QBCNewPrescriptionaddBody.PrescriptionInfoNewReqsBean mQBCPrescriptionaddBody = new QBCNewPrescriptionaddBody.PrescriptionInfoNewReqsBean();
                mQBCPrescriptionaddBody.continueFlag = continueFlag;
                if(QBCAppConfig.kaifangisyuannei()){
                    mQBCPrescriptionaddBody.recipeType = "1";
                }else{
                    mQBCPrescriptionaddBody.recipeType = "2";
                }
                mQBCPrescriptionaddBody.continueRecipeId = continueRecipeId;
                mQBCPrescriptionaddBody.continueSourceId = continueSourceId;
                mQBCPrescriptionaddBody.continueApplyRecId = continueApplyRecId;

                mQBCPrescriptionaddBody.setPrescriptionRecipeDetailReqs(curQBCCollectedaddBody.getPrescriptionRecipeDetailReqs());
                // remarks is replaced at the end of this block by a one-element array of the
                // body's own remark, as in the other builders.
                mQBCPrescriptionaddBody.remarks = remark;
                mQBCPrescriptionaddBody.tcmDosageCode = curQBCCollectedaddBody.tcmDosageCode;
                mQBCPrescriptionaddBody.tcmDosageFormCode = curQBCCollectedaddBody.tcmDosageFormCode;
                mQBCPrescriptionaddBody.tcmDosageFormName = curQBCCollectedaddBody.tcmDosageFormName;
                mQBCPrescriptionaddBody.tcmDosageName = curQBCCollectedaddBody.tcmDosageName;
                mQBCPrescriptionaddBody.tcmFrequencyCode = curQBCCollectedaddBody.tcmFrequencyCode;
                mQBCPrescriptionaddBody.tcmFrequencyName = curQBCCollectedaddBody.tcmFrequencyName;
                mQBCPrescriptionaddBody.tcmMakingDurationCode = curQBCCollectedaddBody.tcmMakingDurationCode;
                mQBCPrescriptionaddBody.tcmMakingDurationName = curQBCCollectedaddBody.tcmMakingDurationName;
                mQBCPrescriptionaddBody.tcmMakingFireCode = curQBCCollectedaddBody.tcmMakingFireCode;
                mQBCPrescriptionaddBody.tcmMakingFireName = curQBCCollectedaddBody.tcmMakingFireName;
                mQBCPrescriptionaddBody.tcmMakingQuantity = curQBCCollectedaddBody.tcmMakingQuantity;

                mQBCPrescriptionaddBody.tcmMakingSoakCode = curQBCCollectedaddBody.tcmMakingSoakCode;
                mQBCPrescriptionaddBody.tcmMakingSoakName = curQBCCollectedaddBody.tcmMakingSoakName;

                mQBCPrescriptionaddBody.tcmMakingWayCode = curQBCCollectedaddBody.tcmMakingWayCode;
                mQBCPrescriptionaddBody.tcmMakingWayName = curQBCCollectedaddBody.tcmMakingWayName;

                // Same decoction defaults as the other builders.
                if(QBCAppConfig.is_shirenmin_zuhu){
                    if(StringUtils.isBlank(curQBCCollectedaddBody.tcmMakingWayCode)){
                        mQBCPrescriptionaddBody.tcmMakingWayCode = "1";
                    }
                    if(StringUtils.isBlank(curQBCCollectedaddBody.tcmMakingWayName)){
                        mQBCPrescriptionaddBody.tcmMakingWayName = "";
                    }
                }

                mQBCPrescriptionaddBody.tcmMedicineUsage = curQBCCollectedaddBody.tcmMedicineUsage;
                mQBCPrescriptionaddBody.tcmPresTypeCode = curQBCCollectedaddBody.tcmPresTypeCode;
                mQBCPrescriptionaddBody.tcmPresTypeName = curQBCCollectedaddBody.tcmPresTypeName;
                mQBCPrescriptionaddBody.tcmUsageQuantity = curQBCCollectedaddBody.tcmUsageQuantity;
                mQBCPrescriptionaddBody.tcmUsageQuantityName = curQBCCollectedaddBody.tcmUsageQuantityName;
                mQBCPrescriptionaddBody.tcmUsageTimesCode = curQBCCollectedaddBody.tcmUsageTimesCode;
                mQBCPrescriptionaddBody.tcmUsageTimesName = curQBCCollectedaddBody.tcmUsageTimesName;
                mQBCPrescriptionaddBody.tcmUsageWayCode = curQBCCollectedaddBody.tcmUsageWayCode;
                mQBCPrescriptionaddBody.tcmUsageWayName = curQBCCollectedaddBody.tcmUsageWayName;
                mQBCPrescriptionaddBody.tcmDosageWeight = curQBCCollectedaddBody.tcmDosageWeight;

                //中药工艺方法
                mQBCPrescriptionaddBody.tcmDrugAmountWeight = curQBCCollectedaddBody.tcmDrugAmountWeight;
                mQBCPrescriptionaddBody.tcmProcessModeCode = curQBCCollectedaddBody.tcmProcessModeCode;
                mQBCPrescriptionaddBody.tcmProcessModeName = curQBCCollectedaddBody.tcmProcessModeName;
                mQBCPrescriptionaddBody.tcmMakingFireCode = curQBCCollectedaddBody.tcmMakingFireCode;
                mQBCPrescriptionaddBody.tcmMakingFireName = curQBCCollectedaddBody.tcmMakingFireName;
                mQBCPrescriptionaddBody.tcmMakingPlanCode = curQBCCollectedaddBody.tcmMakingPlanCode;
                mQBCPrescriptionaddBody.tcmMakingPlanName = curQBCCollectedaddBody.tcmMakingPlanName;

                mQBCPrescriptionaddBody.weight = curQBCCollectedaddBody.weight;

                mQBCPrescriptionaddBody.remark = curQBCCollectedaddBody.remark;
                mQBCPrescriptionaddBody.remarks = new String[]{curQBCCollectedaddBody.remark};

                mNewaddBody.prescriptionInfoNewReqs.add(mQBCPrescriptionaddBody);
            }
        }else{
            // Single-entry path: recipeType, continuation ids, the caller's itemdata as details
            // and the shared remark array.
            QBCNewPrescriptionaddBody.PrescriptionInfoNewReqsBean mQBCPrescriptionaddBody = new QBCNewPrescriptionaddBody.PrescriptionInfoNewReqsBean();
            mQBCPrescriptionaddBody.continueFlag = continueFlag;
            if(QBCAppConfig.kaifangisyuannei()){
                mQBCPrescriptionaddBody.recipeType = "1";
            }else{
                mQBCPrescriptionaddBody.recipeType = "2";
            }
            mQBCPrescriptionaddBody.continueRecipeId = continueRecipeId;
            mQBCPrescriptionaddBody.continueSourceId = continueSourceId;
            mQBCPrescriptionaddBody.continueApplyRecId = continueApplyRecId;

            mQBCPrescriptionaddBody.setPrescriptionRecipeDetailReqs(itemdata);
            mQBCPrescriptionaddBody.remarks = remark;

            mNewaddBody.prescriptionInfoNewReqs.add(mQBCPrescriptionaddBody);
        }

        // Conversion to QBCRepiceaddBody. The dialogue bean must be non-null from the next line
        // on.
        QBCRepiceaddBody mQBCRepiceaddBody = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mNewaddBody),QBCRepiceaddBody.class);

        mQBCRepiceaddBody.setConsultNo(mQBCGetdialogueBean.getConsultNo());

        mQBCRepiceaddBody.consultServiceCode = mQBCGetdialogueBean.getServiceCode();

        mQBCRepiceaddBody.visitDoctorIdCardNo = QBCUserInfoBean.getQBCUserInfoBean(mContext).getCardNo();
        mQBCRepiceaddBody.visitDoctorName = mQBCRepiceaddBody.doctorName;
        mQBCRepiceaddBody.visitDoctorTitle = mQBCRepiceaddBody.doctorTitle;
        mQBCRepiceaddBody.visitDoctorUid = mQBCRepiceaddBody.doctorUid;
        mQBCRepiceaddBody.visitTime = mQBCRepiceaddBody.visitTime;
        mQBCRepiceaddBody.visitDoctorHisNo = mQBCRepiceaddBody.visitDoctorHisNo;

        mQBCRepiceaddBody.recipeSourceDetail = mQBCRepiceaddBody.sourceType;
        mQBCRepiceaddBody.recipeSource = "1";
        // Only continueFlag "1" sets recipeSource to "2", and continueFlag must be non-null.
        if(continueFlag.equals("1")){
            mQBCRepiceaddBody.recipeSource = "2";
        }

        if(QBCAppConfig.appQBCGYSQBean != null){
            mQBCRepiceaddBody.originalPrescribeNo = QBCAppConfig.appQBCGYSQBean.getData().prescribeNo;
            mQBCRepiceaddBody.originalPrescribeGroupNo = QBCAppConfig.appQBCGYSQBean.getData().prescribeGroupNo;
        }

        mQBCRepiceaddBody.patientId = mQBCRepiceaddBody.patientUid;
        mQBCRepiceaddBody.applyUid = mQBCGetdialogueBean.getApplyUid();

        // extendJson is parsed only when not blank, and each key is copied only when present.
        String extendJson = mQBCGetdialogueBean.getExtendJson();
        if(!StringUtils.isBlank(extendJson)){
            JSONObject mJSONObject = JSONObject.parseObject(extendJson);
            if(mJSONObject.containsKey("applyGuid")){
                mQBCRepiceaddBody.applyGuid = mJSONObject.getString("applyGuid");
            }
            if(mJSONObject.containsKey("applyIdCardNo")){
                mQBCRepiceaddBody.applyIdCardNo = mJSONObject.getString("applyIdCardNo");
            }
        }

        // Entries and their detail lists are aliased under the DTO names. Each entry gets the
        // top-level recipeClass and, when stored, the original prescription numbers.
        mQBCRepiceaddBody.recipeInfoDTOList = mQBCRepiceaddBody.prescriptionInfoNewReqs;

        for(int i=0;i<mQBCRepiceaddBody.recipeInfoDTOList.size();i++){
            mQBCRepiceaddBody.recipeInfoDTOList.get(i).recipeDetailDTOLinkedList = mQBCRepiceaddBody.recipeInfoDTOList.get(i).prescriptionRecipeDetailReqs;
            mQBCRepiceaddBody.recipeInfoDTOList.get(i).recipeClass = mQBCRepiceaddBody.recipeClass;
            if(QBCAppConfig.appQBCGYSQBean != null){
                mQBCRepiceaddBody.recipeInfoDTOList.get(i).originalPrescribeNo = QBCAppConfig.appQBCGYSQBean.getData().prescribeNo;
                mQBCRepiceaddBody.recipeInfoDTOList.get(i).originalPrescribeGroupNo = QBCAppConfig.appQBCGYSQBean.getData().prescribeGroupNo;
            }
        }

        // With no auxiliary diagnoses, the empty branch leaves name and code as they came through
        // the conversion. Otherwise they are rebuilt comma-joined and trimmed, with no JSON form.
        if(fuzhuzhenduan == null || fuzhuzhenduan.size() == 0){
        }else{
            mQBCRepiceaddBody.auxiliaryDiagnosisName = "";
            mQBCRepiceaddBody.auxiliaryDiagnosisCode = "";
            for (int i=0;i<fuzhuzhenduan.size();i++) {
                mQBCRepiceaddBody.auxiliaryDiagnosisName += (fuzhuzhenduan.get(i).getIcd10Name()+",");
                mQBCRepiceaddBody.auxiliaryDiagnosisCode += (fuzhuzhenduan.get(i).getIcd10Code()+",");
            }
            if(mQBCRepiceaddBody.auxiliaryDiagnosisName.endsWith(",")){
                mQBCRepiceaddBody.auxiliaryDiagnosisName = mQBCRepiceaddBody.auxiliaryDiagnosisName.substring(0,mQBCRepiceaddBody.auxiliaryDiagnosisName.length()-1);
            }
            if(mQBCRepiceaddBody.auxiliaryDiagnosisCode.endsWith(",")){
                mQBCRepiceaddBody.auxiliaryDiagnosisCode = mQBCRepiceaddBody.auxiliaryDiagnosisCode.substring(0,mQBCRepiceaddBody.auxiliaryDiagnosisCode.length()-1);
            }
        }

        // The converted body goes to engineasyncengine through the common pipeline.
        Observable<QBCHttpResult<Object>> httpResultObservable =
                QBCHttpUtil.getApiServer().engineasyncengine(mQBCRepiceaddBody,headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //处方修改
    public void camodify(QBCcamodifyNewBody mdata, SubscriberNetWork<Object> subscriberNetWork){
        // Prescription modification: sends the caller's QBCcamodifyNewBody unchanged.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCcamodifyNewBody mQBCalldrugBody = mdata;

        Observable<QBCHttpResult<Object>> httpResultObservable =
                QBCHttpUtil.getApiServer().camodify(mQBCalldrugBody,headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //处方自动检测
    public void autocheck(JSONObject curJSONObject, SubscriberNetWork<Object> subscriberNetWork){
        // Automatic prescription check: the caller's fastjson JSONObject is sent as the body
        // without changes.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        JSONObject mJSONObject = curJSONObject;

        Observable<QBCHttpResult<Object>> httpResultObservable =
                QBCHttpUtil.getApiServer().autocheck(mJSONObject,headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 诊断更新
     */
    public void cadiagnosismodify(QBCcadiagnosismodifyBody mdata, SubscriberNetWork<Object> subscriberNetWork){
        // Diagnosis update with the caller's body, sent unchanged.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCcadiagnosismodifyBody mQBCalldrugBody = mdata;

        Observable<QBCHttpResult<Object>> httpResultObservable =
                QBCHttpUtil.getApiServer().cadiagnosismodify(mQBCalldrugBody,headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Collaborative variant of the diagnosis update: same body type, but caFlag is forced to "3"
     * before the body goes to cadiagnosismodify_xiezuo.
     */
    public void cadiagnosismodify_xiezuo(QBCcadiagnosismodifyBody mdata,
                                           SubscriberNetWork<Object> subscriberNetWork) {

        Map<String,Object> headmap=QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCcadiagnosismodifyBody mQBCalldrugBody=mdata;
        // This writes into the caller's object, which still holds caFlag "3" after the call.
        mQBCalldrugBody.caFlag="3";

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().cadiagnosismodify_xiezuo(mQBCalldrugBody, headmap);
        //对服务器返回结果的处理，只返回数据
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())  //在子线程获取数据
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())  //在主线程回调
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }



    //获取机构
    public void orgmanageget(SubscriberNetWork<Object> subscriberNetWork) {
        // Fetches the organisation record for the logged-in user's orgCode and tenantId.
        Map<String,Object> headmap=QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCorgmanagegetBody mQBCorgmanagegetBody=new QBCorgmanagegetBody();
        mQBCorgmanagegetBody.orgCode=QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        mQBCorgmanagegetBody.tenantId=QBCUserInfoBean.getQBCUserInfoBean(mContext).getTenantId();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().orgmanageget(mQBCorgmanagegetBody, headmap);
        //对服务器返回结果的处理，只返回数据
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())  //在子线程获取数据
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())  //在主线程回调
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    /**
     * 查询  处方笺配置详情
     *
     * @param subscriberNetWork
     */
    public void prescriptionconfigget(SubscriberNetWork<Object> subscriberNetWork) {
        // Prescription slip configuration for the user's org, looked up by orgCode only.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCprescriptionconfiggetBody mQBCorgmanagegetBody = new QBCprescriptionconfiggetBody();
        mQBCorgmanagegetBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().prescriptionconfigget(mQBCorgmanagegetBody, headmap);
        //对服务器返回结果的处理，只返回数据
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())  //在子线程获取数据
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())  //在主线程回调
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    /**
     * 获取 检验 列表
     *

     * @param subscriberNetWork
     */
    public void getJiancalist(String subjectClassCode, int pageSize,int pageIndex,String clinicName,SubscriberNetWork<Object> subscriberNetWork) {
        // Paged test-item list of one subject class in the user's org, with clinicName as the name
        // filter. The arguments take pageSize before pageIndex, the reverse of most methods here,
        // so swapped values go out unnoticed.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCJianChalistBody jianChalistBody = new QBCJianChalistBody();
        jianChalistBody.subjectClassCode = subjectClassCode;
        jianChalistBody.pageIndex = pageIndex;
        jianChalistBody.pageSize = pageSize;
        jianChalistBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        jianChalistBody.clinicName=clinicName;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getJiancalist(jianChalistBody, headmap);
        //对服务器返回结果的处理，只返回数据
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())  //在子线程获取数据
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())  //在主线程回调
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    /**
     * 获取 检查 科室
     *

     * @param subscriberNetWork
     */
    public void getksshi(int pageSize,int pageIndex,String clinicName,SubscriberNetWork<Object> subscriberNetWork) {
        // Paged department search for examinations in the user's org. clinicName is sent as
        // subDeptName, and the arguments again take pageSize before pageIndex.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCJianCaKsBody jianChalistBody = new QBCJianCaKsBody();
        jianChalistBody.pageIndex = pageIndex;
        jianChalistBody.pageSize = pageSize;
        jianChalistBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        jianChalistBody.subDeptName=clinicName;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getJiancaKeShi(jianChalistBody, headmap);
        //对服务器返回结果的处理，只返回数据
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())  //在子线程获取数据
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())  //在主线程回调
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 搜 部位
     *
     * @param subscriberNetWork
     */
    public void getBuWei(int pageSize,int pageIndex,String clinicName,SubscriberNetWork<Object> subscriberNetWork) {
        // Paged body-part search in the user's org, with clinicName sent as partName.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCGetBuWeiBody qbcGetBuWeiBody = new QBCGetBuWeiBody();
        qbcGetBuWeiBody.pageIndex = pageIndex;
        qbcGetBuWeiBody.pageSize = pageSize;
        qbcGetBuWeiBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        qbcGetBuWeiBody.partName=clinicName;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getBuWei(qbcGetBuWeiBody, headmap);
        //对服务器返回结果的处理，只返回数据
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())  //在子线程获取数据
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())  //在主线程回调
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    /**
     * 搜 标本
     *

     * @param subscriberNetWork
     */
    public void getBiaoBen(int pageSize,int pageIndex,String clinicName,SubscriberNetWork<Object> subscriberNetWork) {
        // Paged specimen search in the user's org, with clinicName sent as sampleName.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCGetBiaoBenBody qbcGetBiaoBenBody = new QBCGetBiaoBenBody();
        qbcGetBiaoBenBody.pageIndex = pageIndex;
        qbcGetBiaoBenBody.pageSize = pageSize;
        qbcGetBiaoBenBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        qbcGetBiaoBenBody.sampleName=clinicName;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getBiaoBen(qbcGetBiaoBenBody, headmap);
        //对服务器返回结果的处理，只返回数据
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())  //在子线程获取数据
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())  //在主线程回调
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }



    /**
     * 医生端 -问诊 -聊天- 检验/检查   查看
     *
     * @param subscriberNetWork
     */
    public void getJCJY(String id,SubscriberNetWork<Object> subscriberNetWork) {
        // Detail of one examination or test order by id, through getJCJY.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCGetBody qbcGetBody = new QBCGetBody();
        qbcGetBody.id = id;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getJCJY(qbcGetBody, headmap);
        //对服务器返回结果的处理，只返回数据
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())  //在子线程获取数据
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())  //在主线程回调
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    /**
     * 检验查询
     * @param subscriberNetWork
     */
    public void getJCJY_srm(String id ,SubscriberNetWork<Object> subscriberNetWork) {
        // Same id-only body as getJCJY, sent to the getJCJY_srm endpoint.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCGetBody qbcGetBody = new QBCGetBody();
        qbcGetBody.id=id;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getJCJY_srm(qbcGetBody, headmap);
        //对服务器返回结果的处理，只返回数据
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())  //在子线程获取数据
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())  //在主线程回调
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    /**
     开检查开检验取消
     */
    public void JCJY_recipecancel( String recipeDetailId,String consultNo,SubscriberNetWork<Object> subscriberNetWork) {

        // Cancels one examination or test order line by recipeDetailId within a consult, in the
        // user's org.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCJcjycanceBody qbcGetBody = new QBCJcjycanceBody();
        qbcGetBody.recipeDetailId=recipeDetailId;
        qbcGetBody.consultNo=consultNo;
        qbcGetBody.orgCode=QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().JCJY_recipecancel(qbcGetBody, headmap);
        //对服务器返回结果的处理，只返回数据
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())  //在子线程获取数据
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())  //在主线程回调
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    /**
     开检查修改
     */
    public void jcjymodify(List<String> stringList, String consultId,String compareT,String newFlag,SubscriberNetWork<Object> subscriberNetWork) {

        // Updates the examination orders listed in stringList, which is sent as recipeMasterIds,
        // together with compareT and newFlag. The list object goes into the body as is.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCJcjymodifyBody qbcJcjymodifyBody = new QBCJcjymodifyBody();
        qbcJcjymodifyBody.recipeMasterIds=stringList;
        qbcJcjymodifyBody.compareT=compareT;
        qbcJcjymodifyBody.newFlag=newFlag;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().jcjymodify(qbcJcjymodifyBody, headmap);
        //对服务器返回结果的处理，只返回数据
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())  //在子线程获取数据
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())  //在主线程回调
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    /**
     * Drug types available to the logged-in user's org and department.
     */
    public void getDrugsType(SubscriberNetWork<Object> subscriberNetWork) {
        Map<String,Object> headmap=QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCgetDrugsTypeBody mQBCgetDrugsTypeBody=new QBCgetDrugsTypeBody();
        mQBCgetDrugsTypeBody.orgCode=QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        mQBCgetDrugsTypeBody.deptCode=QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptCode();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getDrugsType(mQBCgetDrugsTypeBody, headmap);
        //对服务器返回结果的处理，只返回数据
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())  //在子线程获取数据
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())  //在主线程回调
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }



    /**
     * Drug instructions by physicCode. In hospital, orgCode is assigned twice; the second value,
     * QBCAppConfig.shuomingshu_orgCode, is what goes to findOneById. Outside the hospital, the
     * tenant id in QBC_Xufang_preTenantId goes to findOneById_yuanwai.
     */
    public void FindOneById(SubscriberNetWork<Object> subscriberNetWork,String physicCode) {
         Map<String,Object> headmap=QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCFindOneByIdBody body=new QBCFindOneByIdBody();
        body.physicCode=physicCode;
        if (QBCAppConfig.kaifangisyuannei()){//源内
            body.orgCode=QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
            body.orgCode= QBCAppConfig.shuomingshu_orgCode;
            Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().findOneById(body, headmap);
            //对服务器返回结果的处理，只返回数据
            httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                    .subscribeOn(Schedulers.io())  //在子线程获取数据
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())  //在主线程回调
                    .onBackpressureDrop()
                    .subscribe(subscriberNetWork);
        }else {//源外
            body.tenantId=QBCAppConfig.QBC_Xufang_preTenantId;
            Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().findOneById_yuanwai(body, headmap);
            //对服务器返回结果的处理，只返回数据
            httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                    .subscribeOn(Schedulers.io())  //在子线程获取数据
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())  //在主线程回调
                    .onBackpressureDrop()
                    .subscribe(subscriberNetWork);
        }
    }


    //获取列表
    public void srt_dept(String subjectClass, String consultNo, String itemCode,String subOrgCode, SubscriberNetWork<Object> subscriberNetWork) {
        // Executing departments for one item in a consult, requested as a single page of up to
        // 9999 rows starting at page 1.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCYiZhuBody bean = new QBCYiZhuBody();
        // subOrgCode is sent only under is_shirenmin_zuhu; other tenants leave it at the default.
        if (QBCAppConfig.is_shirenmin_zuhu){
            bean.subOrgCode=subOrgCode;
        }
        bean.subjectClass = subjectClass;
        bean.consultNo = consultNo;
        bean.itemCode = itemCode;
        bean.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        bean.pageIndex=1;
        bean.pageSize=9999;

        Observable<QBCHttpResult<Object>> httpResultObservable;
        // The endpoint is chosen by tenant, and the first match wins.
        // is_baodingshidiyizhongxinyiyuan_zuhu uses excedeptlist even when another flag is also
        // on; xiongke, shengzhongyi, shirenmin or nanpi use sz_dept; all others use srt_dept. The
        // same body goes to each.
        if (QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu){
            httpResultObservable = QBCHttpUtil.getApiServer().excedeptlist(bean, headmap);
        }else if (QBCAppConfig.is_xiongke_zuhu||
                QBCAppConfig.is_shengzhongyi_zuhu||
                QBCAppConfig.is_shirenmin_zuhu||
                QBCAppConfig.is_nanpi_zuhu) {
            httpResultObservable = QBCHttpUtil.getApiServer().sz_dept(bean, headmap);
        } else {
            httpResultObservable = QBCHttpUtil.getApiServer().srt_dept(bean, headmap);
        }
        //对服务器返回结果的处理，只返回数据
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())  //在子线程获取数据
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())  //在主线程回调
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //获取价格
    public void itemprice(String consultNo, String itemCode, SubscriberNetWork<Object> subscriberNetWork) {
        // Price of one item in a consult. The body carries the consult number, item code and org.
        // dictrelation and h003checkout below send the same three fields to their own endpoints.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCYiZhuBody bean = new QBCYiZhuBody();
        bean.consultNo = consultNo;
        bean.itemCode = itemCode;
        bean.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().itemprice(bean, headmap);
        //对服务器返回结果的处理，只返回数据
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())  //在子线程获取数据
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())  //在主线程回调
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //dictrelation
    public void dictrelation(String consultNo, String itemCode, SubscriberNetWork<Object> subscriberNetWork) {
        // Same three-field body as itemprice, sent to dictrelation.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCYiZhuBody bean = new QBCYiZhuBody();
        bean.consultNo = consultNo;
        bean.itemCode = itemCode;
        bean.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().dictrelation(bean, headmap);
        //对服务器返回结果的处理，只返回数据
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())  //在子线程获取数据
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())  //在主线程回调
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    //h003checkout
    public void h003checkout(String consultNo, String itemCode, SubscriberNetWork<Object> subscriberNetWork) {
        // Same three-field body as itemprice, sent to h003checkout.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCYiZhuBody bean = new QBCYiZhuBody();
        bean.consultNo = consultNo;
        bean.itemCode = itemCode;
        bean.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().h003checkout(bean, headmap);
        //对服务器返回结果的处理，只返回数据
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())  //在子线程获取数据
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())  //在主线程回调
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    /**
     * 查询处方是否绑定医保  是否是医保对照品
     *
     * @param subscriberNetWork
     */
    public void queryPresItemRelate(final Activity curActivity, QBCqueryPresItemRelateBody mQBCqueryPresItemRelateBody, final SubscriberNetWork<Object> subscriberNetWork) {
        ((QBCCommonAppCompatActivity) curActivity).showProgressDialog();
        // Just above, the progress dialog is shown on curActivity, which must be a
        // QBCCommonAppCompatActivity or the cast throws. The caller's body goes out unchanged, but
        // the reply is handled by the wrapper subscriber below rather than by subscriberNetWork
        // directly.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().queryPresItemRelate(mQBCqueryPresItemRelateBody, headmap);
        //对服务器返回结果的处理，只返回数据
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())  //在子线程获取数据
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())  //在主线程回调
                .onBackpressureDrop()
                .subscribe(new SubscriberNetWork<Object>() {

                    // On failure the error text is shown in a one-button popup and the progress
                    // dialog is closed. The caller's subscriber gets no error callback.
                    @Override
                    public void showErrorInfo(String ErrorInfo) {

                        QBCBasePop_one_bt mQBCBasePop = new QBCBasePop_one_bt(curActivity);
                        mQBCBasePop.neirong.setText(ErrorInfo);
                        mQBCBasePop.queding.setText("知道了");

                        mQBCBasePop.showPopupWindow();
                        ((QBCCommonAppCompatActivity) curActivity).dismissProgressDialog();
                    }

                    // On success the dialog is closed first, then the reply is checked before the
                    // caller sees it.
                    @Override
                    public void showNetResult(Object s) throws JSONException {
                        ((QBCCommonAppCompatActivity) curActivity).dismissProgressDialog();
                        String errorInfo = "";
                        final QBCBasePop_one_bt mQBCBasePop = new QBCBasePop_one_bt(curActivity);

                        // The payload's toString() must be JSON for a list of
                        // QBCqueryPresItemRelateBean, since Gson throws on text that does not
                        // match.
                        String datajson = s.toString();
                        List<QBCqueryPresItemRelateBean> listdata_net = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCqueryPresItemRelateBean>>() {
                        }.getType());

                        // Parsed items are copied into a new list, so a null parse result becomes
                        // an empty list.
                        List<QBCqueryPresItemRelateBean> listdata = new ArrayList<>();
                        if (listdata_net!=null){
                            for (int i = 0; i < listdata_net.size(); i++) {
                                listdata.add(listdata_net.get(i));
                            }
                        }

                        //返回的医保对照品个数与传入的项目个数不一致时，不让开处方
                        if (listdata != null && listdata.size() > 0) {
                            if (mQBCqueryPresItemRelateBody.getItemCodeList().size() != listdata.size()) {//判断  传入的参数size   和返回的  数据的size  是否相等
                                errorInfo = "该处方包含医保未对照药品,无法使用";
                            }
                        } else {
                            // An empty reply blocks prescribing with the message that the
                            // insurance mapping could not be fetched.
                            errorInfo = "该项目医保对照关系获取失败";
                        }

                        // The caller's showNetResult runs only when no message was set, that is,
                        // when the reply is non-empty and its size equals
                        // getItemCodeList().size(). It then receives the unparsed payload.
                        // Example: 3 codes with 3 relations pass; 3 codes with 2 relations show
                        // the popup and the caller hears nothing.
                        if (StringUtils.isBlank(errorInfo)) {
                            subscriberNetWork.showNetResult(s);
                        } else {
                            // The blocking message reuses the popup built before parsing, and the
                            // caller's subscriber is not told.
                            mQBCBasePop.neirong.setText(errorInfo);
                            mQBCBasePop.queding.setText("知道了");
                            mQBCBasePop.showPopupWindow();
                        }
                    }
                });
    }

	/**
	 * 审方合并接口开方
	 */
	public void queryInApp(String tcmDosageFormCode, String mrecipeClass, String itemName, String RecipeMasterTemplateName, String spellCode, int pageIndex, int pageSize, final SubscriberNetWork<Object> subscriberNetWork) {
		// Template search through the merged review endpoint queryInApp. RecipeMasterTemplateName
		// goes into condition, not recipeMasterTemplateName, while dosage form, class, spell code,
		// doctor, org and paging are set as in getcycf.
		Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

		QBCgetcycfBody cgetcycfBody = new QBCgetcycfBody();
		cgetcycfBody.tcmDosageFormCode = tcmDosageFormCode;
		cgetcycfBody.recipeClass = mrecipeClass;
		cgetcycfBody.condition = RecipeMasterTemplateName;
		cgetcycfBody.spellCode = spellCode;
		cgetcycfBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
		cgetcycfBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
		cgetcycfBody.pageIndex = pageIndex;
		cgetcycfBody.pageSize = pageSize;


		// Out of hospital an empty drugType is added, as in getcycf; unlike getcycf there is no
		// pharmacy blanking for class "C".
		if (QBCAppConfig.kaifangisyuannei()) {
			cgetcycfBody.recipeType = "1";
		} else {
			cgetcycfBody.recipeType = "2";
			cgetcycfBody.drugType = "";
		}

		Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().queryInApp(cgetcycfBody, headmap);
		httpResultObservable.map(new QBCHttpResultStrFunc<>())
			.subscribeOn(Schedulers.io())
			.unsubscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.onBackpressureDrop()
			.subscribe(subscriberNetWork);
	}

	/**
	 * 问诊医嘱列表
	 */
	public void voeList(String consultNo, final SubscriberNetWork<Object> subscriberNetWork) {
		// Order list of one consult in the logged-in user's org, looked up by consult number.
		Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

		QBCYiZhuBody mQBCYiZhuBody=new QBCYiZhuBody();
		mQBCYiZhuBody.consultNo=consultNo;
		mQBCYiZhuBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
		Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().voeList(mQBCYiZhuBody, headmap);
		httpResultObservable.map(new QBCHttpResultStrFunc<>())
			.subscribeOn(Schedulers.io())
			.unsubscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.onBackpressureDrop()
			.subscribe(subscriberNetWork);

	}
}
