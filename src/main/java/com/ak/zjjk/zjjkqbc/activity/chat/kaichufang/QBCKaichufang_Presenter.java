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

/**
 * Prescription presenter. Its request methods build a parameter map, fill a request body and
 * send it through the HTTP API for patient, dictionary, drug and prescription queries.
 */
public class QBCKaichufang_Presenter {
    public Context mContext;
    /**
     * The context is kept for building token headers and reading the logged-in user on each
     * request.
     */
    public QBCKaichufang_Presenter(Context curContext) {
        mContext = curContext;
    }

    public void getPatientInfo(String icCardNo, SubscriberNetWork<Object> subscriberNetWork) {
         // Headers are built on every call, so each request carries the token held at the time of
         // the call.
         Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCIcBody body = new QBCIcBody();
        body.icCardNo = icCardNo;

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getPatientInfo(body, headmap);
        // The request runs on an IO thread and results arrive on the main thread, so the
        // subscriber may update views. Items the subscriber cannot keep up with are dropped rather
        // than buffered.
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
    public void getPatientratetype(QBCrateBody mQBCrateBody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        // The caller's body is sent as is. It is the same object, not a copy.
        QBCrateBody body = mQBCrateBody;

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getPatientratetype(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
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
     * type filters by ICD-10 class and searchText filters by ICD-10 name. pageIndex and pageSize
     * are passed through unchanged.
     */
    public void dictlist(String type, SubscriberNetWork<Object> subscriberNetWork, String searchText, int pageIndex, int pageSize) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCDictlistBody mQBCDictlistBody = new QBCDictlistBody();
        mQBCDictlistBody.icd10Name = searchText;
        mQBCDictlistBody.icd10Class = type;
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
     * This goes to the stock-list endpoint with no tenant or in/out-of-hospital branching. It
     * always asks for saleFlag "1", and every other filter is sent as an explicit empty string.
     */
    public void physiclistall(SubscriberNetWork<Object> subscriberNetWork, String searchText, int pageIndex, int pageSize) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCPhysicliststockBody mQBCPhysiclistBody = new QBCPhysicliststockBody();

        mQBCPhysiclistBody.pageIndex = pageIndex;
        mQBCPhysiclistBody.pageSize = pageSize;
        mQBCPhysiclistBody.saleFlag = "1";
        mQBCPhysiclistBody.physicName = searchText;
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
     * This filters by physicCode rather than by physicName. Apart from that, it follows the same
     * class, flag and routing rules as physiclist.
     */
    public void physiclistone(SubscriberNetWork<Object> subscriberNetWork, String searchText,String physicCode, int pageIndex, int pageSize) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCPhysiclistBody mQBCPhysiclistBody = new QBCPhysiclistBody();

        // Only an incoming "1" is kept; any other value becomes empty, or "0" for the xianghe
        // tenant. The same rule is repeated in physiclist and should change in both places.
        if (mQBCPhysiclistBody.stdFlag.equals("1")) {
            mQBCPhysiclistBody.stdFlag = "1";
        } else {
            mQBCPhysiclistBody.stdFlag = "";
            if (QBCAppConfig.is_xianghe_zuhu) {
                mQBCPhysiclistBody.stdFlag = "0";
            }
        }

        // The hengshuirenmin tenant sends both classes "A" and "B" as a list and leaves
        // physicClass unset. Every other tenant sends a single class: "B" when pagetType is 7,
        // otherwise "A".
        if (QBCAppConfig.is_hengshuirenmin_zuhu) {
            mQBCPhysiclistBody.physicClassArr = new ArrayList<>();
            mQBCPhysiclistBody.physicClassArr.add("A");
            mQBCPhysiclistBody.physicClassArr.add("B");
        } else {
            if (QBCAppConfig.pagetType == 7) {
                mQBCPhysiclistBody.physicClass = "B";
            } else {
                mQBCPhysiclistBody.physicClass = "A";

                // tuberculosFlag is set to "0" only when all three hold: in-hospital prescribing,
                // the xiongke tenant, and no jiehe menu. In every other case the field keeps the
                // body's default.
                if (QBCAppConfig.kaifangisyuannei() && QBCAppConfig.is_xiongke_zuhu) {
                    if (!QBCAppConfig.hasjiehemenu(mContext)) {
                        mQBCPhysiclistBody.tuberculosFlag = "0";
                    }
                }
            }
        }
        mQBCPhysiclistBody.physicCode = physicCode;
        mQBCPhysiclistBody.pageIndex = pageIndex;
        mQBCPhysiclistBody.pageSize = pageSize;

        // saleFlag is forced to "1" unless this is a QUICK_PRESCRIPTION consult for the xiongke
        // tenant, or the tenant is one of the five listed. In those cases it keeps the body's
        // default.
        if (!(QBCAppConfig.QBC_Consult_Type.equals("QUICK_PRESCRIPTION") && QBCAppConfig.is_xiongke_zuhu)) {
            if (!QBCAppConfig.is_tangshanshirenmin_zuhu && !QBCAppConfig.is_hengshui_zuhu && !QBCAppConfig.is_aiwanhongfeng_zuhu && !QBCAppConfig.is_hengshuisiyuan_zuhu && !QBCAppConfig.is_weichang_zuhu) {
                mQBCPhysiclistBody.saleFlag = "1";
            }
        }

        // There are three routes. In-hospital and out-of-hospital with the yuanwai pharmacy both
        // call physiclist, with orgCode taken from the chosen pharmacy. Any other case calls
        // prescriptionphysiclist with the previous tenant id and no orgCode.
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
     * Drugs are searched by name, with tenant-specific class and flag rules. The backend is chosen
     * by in-hospital prescribing, the yuanwai pharmacy or the previous tenant id.
     */
    public void physiclist(SubscriberNetWork<Object> subscriberNetWork, String searchText, int pageIndex, int pageSize) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCPhysiclistBody mQBCPhysiclistBody = new QBCPhysiclistBody();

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

        mQBCPhysiclistBody.physicName = searchText;
        mQBCPhysiclistBody.pageIndex = pageIndex;
        mQBCPhysiclistBody.pageSize = pageSize;

        if (!(QBCAppConfig.QBC_Consult_Type.equals("QUICK_PRESCRIPTION") && QBCAppConfig.is_xiongke_zuhu)) {
            if (!QBCAppConfig.is_tangshanshirenmin_zuhu && !QBCAppConfig.is_hengshui_zuhu && !QBCAppConfig.is_aiwanhongfeng_zuhu && !QBCAppConfig.is_hengshuisiyuan_zuhu && !QBCAppConfig.is_weichang_zuhu) {
                mQBCPhysiclistBody.saleFlag = "1";
            }
        }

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
     * The drug class comes from the caller instead of tenant rules. The saleFlag rule has no
     * QUICK_PRESCRIPTION exception here, and no stdFlag or tuberculosFlag is set.
     */
    public void physiclist_zhongyao(String type, SubscriberNetWork<Object> subscriberNetWork, String searchText, int pageIndex, int pageSize) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCPhysiclistBody mQBCPhysiclistBody = new QBCPhysiclistBody();
        mQBCPhysiclistBody.physicClass = type;
        mQBCPhysiclistBody.physicName = searchText;
        mQBCPhysiclistBody.pageIndex = pageIndex;
        mQBCPhysiclistBody.pageSize = pageSize;

        if (!QBCAppConfig.is_tangshanshirenmin_zuhu && !QBCAppConfig.is_hengshui_zuhu && !QBCAppConfig.is_aiwanhongfeng_zuhu && !QBCAppConfig.is_hengshuisiyuan_zuhu && !QBCAppConfig.is_weichang_zuhu) {
            mQBCPhysiclistBody.saleFlag = "1";
        }

        if (QBCAppConfig.kaifangisyuannei()) {
            // The order matters here. The logged-in user's org is the default, and it is
            // overwritten below only when several pharmacies are in use.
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

    public void physicget(QBCPhysicgetBody mQBCPhysicgetBody, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        // This writes orgCode into the caller's own body object, so the caller sees the changed
        // value after the call. The user's org is replaced by the chosen pharmacy when several
        // pharmacies are in use.
        mQBCPhysicgetBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();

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

    public void prescribepilist(QBCprescribepilistBody mQBCprescribepilistBody, SubscriberNetWork<Object> subscriberNetWork) {
        // consultNo and consultId are filled from the current dialogue only when one is set. With
        // no dialogue, whatever the caller put in the body is sent unchanged.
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
     * The body type is shared with prescribepilist, but it is sent here without filling in consult
     * fields.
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

    public void getscyp(String itemName, String recipeMasterTemplateName, String spellCode, int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCgetcyypBody qbCgetcyypBody = new QBCgetcyypBody();
        qbCgetcyypBody.itemName = itemName;
        qbCgetcyypBody.recipeMasterTemplateName = recipeMasterTemplateName;
        qbCgetcyypBody.spellCode = spellCode;

        // The doctor and org always come from the logged-in user, never from the caller.
        // Favourites are therefore scoped to the current doctor.
        qbCgetcyypBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        qbCgetcyypBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        qbCgetcyypBody.pageIndex = pageIndex;
        qbCgetcyypBody.pageSize = pageSize;

        // recipeType is derived only from the prescribing mode, so a caller cannot request the
        // other list.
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
}
