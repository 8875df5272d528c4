package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import android.app.Activity;
import android.content.Context;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan.QBCYiZhuBody;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCFindOneByIdBody;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop_one_bt;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.github.lazylibrary.util.StringUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the prescription and examination screens. Every method reads the public mContext
 * field to build the token header map and the user's org data, so mContext must be set before any
 * call. Each request maps its result through QBCHttpResultStrFunc, does the network work on the io
 * scheduler, delivers callbacks on the Android main thread and drops items under backpressure.
 */
public class QBCKaichufang_Presenter {


    public Context mContext;

    public void cadiagnosismodify_xiezuo(QBCcadiagnosismodifyBody mdata,
                                           SubscriberNetWork<Object> subscriberNetWork) {

        // The header map is built fresh for each request, so the current token is read on every
        // call.
        Map<String,Object> headmap=QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCcadiagnosismodifyBody mQBCalldrugBody=mdata;
        // This writes caFlag into the caller's own body object, since mQBCalldrugBody is the same
        // reference as mdata and not a copy. The caller sees caFlag as "3" after this call,
        // whatever it held before.
        mQBCalldrugBody.caFlag="3";

        // The subscriber's callbacks run on the main thread, so it may update views directly.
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
        Map<String,Object> headmap=QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCorgmanagegetBody mQBCorgmanagegetBody=new QBCorgmanagegetBody();
        mQBCorgmanagegetBody.orgCode=QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        // orgCode and tenantId come from the stored user info at call time, so a change of user or
        // org takes effect on the next call.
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
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCJianChalistBody jianChalistBody = new QBCJianChalistBody();
        jianChalistBody.subjectClassCode = subjectClassCode;
        // Paging values are passed through unchanged; no range check is made here.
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
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCJianCaKsBody jianChalistBody = new QBCJianCaKsBody();
        jianChalistBody.pageIndex = pageIndex;
        jianChalistBody.pageSize = pageSize;
        jianChalistBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        // The clinicName argument is used as the department name filter (subDeptName).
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
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCGetBuWeiBody qbcGetBuWeiBody = new QBCGetBuWeiBody();
        qbcGetBuWeiBody.pageIndex = pageIndex;
        qbcGetBuWeiBody.pageSize = pageSize;
        qbcGetBuWeiBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        // The clinicName argument is used as the body part name filter (partName).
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
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCGetBiaoBenBody qbcGetBiaoBenBody = new QBCGetBiaoBenBody();
        qbcGetBiaoBenBody.pageIndex = pageIndex;
        qbcGetBiaoBenBody.pageSize = pageSize;
        qbcGetBiaoBenBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        // The clinicName argument is used as the specimen name filter (sampleName).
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
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        // Only the id is sent; unlike the list queries, no orgCode is added.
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
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        // Same body shape as getJCJY, but sent to the getJCJY_srm endpoint.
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

        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCJcjycanceBody qbcGetBody = new QBCJcjycanceBody();
        // A cancel request is identified by the detail id together with the consult number, within
        // the user's org.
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

        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        // Only the id list, compareT and newFlag are placed in the body; no orgCode is added here.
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


    public void getDrugsType(SubscriberNetWork<Object> subscriberNetWork) {
        Map<String,Object> headmap=QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCgetDrugsTypeBody mQBCgetDrugsTypeBody=new QBCgetDrugsTypeBody();
        mQBCgetDrugsTypeBody.orgCode=QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        // Both the org and the department of the logged-in user are sent.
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
     * Unlike the other methods, this one takes the subscriber first and the physic code second.
     */
    public void FindOneById(SubscriberNetWork<Object> subscriberNetWork,String physicCode) {
         Map<String,Object> headmap=QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCFindOneByIdBody body=new QBCFindOneByIdBody();
        body.physicCode=physicCode;
        // The kaifangisyuannei flag chooses both the endpoint and the identifying field: orgCode
        // for one endpoint, tenantId for the other.
        if (QBCAppConfig.kaifangisyuannei()){//源内
            body.orgCode=QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
            // The request carries QBCAppConfig.shuomingshu_orgCode. The user's org code assigned
            // on the line above is replaced before the body is sent.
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
            // In this branch only tenantId is set and orgCode stays unset, and the request goes to
            // findOneById_yuanwai instead of findOneById.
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
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCYiZhuBody bean = new QBCYiZhuBody();
        // subOrgCode is sent only for this tenant. For every other tenant the subOrgCode argument
        // is ignored.
        if (QBCAppConfig.is_shirenmin_zuhu){
            bean.subOrgCode=subOrgCode;
        }
        bean.subjectClass = subjectClass;
        bean.consultNo = consultNo;
        bean.itemCode = itemCode;
        bean.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        // The whole list is requested as one page: page 1 with up to 9999 rows. Entries beyond
        // 9999 would not be returned.
        bean.pageIndex=1;
        bean.pageSize=9999;

        Observable<QBCHttpResult<Object>> httpResultObservable;
        // The flags are checked in this order, so if the baoding flag and one of the others are
        // both true, excedeptlist is used. is_shirenmin_zuhu also decides, above, whether
        // subOrgCode is sent at all.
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
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        QBCYiZhuBody bean = new QBCYiZhuBody();
        // Price lookup uses the same body type as the department list, but without paging or
        // subOrgCode.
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
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().queryPresItemRelate(mQBCqueryPresItemRelateBody, headmap);
        //对服务器返回结果的处理，只返回数据
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())  //在子线程获取数据
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())  //在主线程回调
                .onBackpressureDrop()
                .subscribe(new SubscriberNetWork<Object>() {

                    // Server and network errors end here. The caller's own showErrorInfo is never
                    // called; a pop-up shows the message instead and the progress dialog is
                    // closed.
                    @Override
                    public void showErrorInfo(String ErrorInfo) {

                        // A new pop-up is created for each error shown.
                        QBCBasePop_one_bt mQBCBasePop = new QBCBasePop_one_bt(curActivity);
                        mQBCBasePop.neirong.setText(ErrorInfo);
                        mQBCBasePop.queding.setText("知道了");

                        mQBCBasePop.showPopupWindow();
                        ((QBCCommonAppCompatActivity) curActivity).dismissProgressDialog();
                    }

                    // The progress dialog is dismissed first, so it closes on every outcome of the
                    // check below.
                    @Override
                    public void showNetResult(Object s) throws JSONException {
                        ((QBCCommonAppCompatActivity) curActivity).dismissProgressDialog();
                        String errorInfo = "";
                        // The pop-up is built before it is known whether it will be needed; it is
                        // shown only when errorInfo is non-blank.
                        final QBCBasePop_one_bt mQBCBasePop = new QBCBasePop_one_bt(curActivity);

                        // The mapped result is turned back into text and parsed as a JSON array of
                        // relation beans.
                        String datajson = s.toString();
                        List<QBCqueryPresItemRelateBean> listdata_net = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCqueryPresItemRelateBean>>() {
                        }.getType());

                        // Copying into a new list turns a null parse result into an empty list.
                        // Because of this, listdata is never null below, and a null result takes
                        // the same path as an empty one.
                        List<QBCqueryPresItemRelateBean> listdata = new ArrayList<>();
                        if (listdata_net!=null){
                            for (int i = 0; i < listdata_net.size(); i++) {
                                listdata.add(listdata_net.get(i));
                            }
                        }

                        //返回的医保对照品个数与传入的项目个数不一致时，不让开处方
                        if (listdata != null && listdata.size() > 0) {
                            // Only the counts are compared, not which item codes came back. For
                            // example, 3 item codes sent and 2 relations returned is rejected,
                            // while 3 sent and 3 returned passes even if the codes differ.
                            if (mQBCqueryPresItemRelateBody.getItemCodeList().size() != listdata.size()) {//判断  传入的参数size   和返回的  数据的size  是否相等
                                errorInfo = "该处方包含医保未对照药品,无法使用";
                            }
                        } else {
                            // Reached when the server returns no relations at all, including when
                            // the parsed result was null.
                            errorInfo = "该项目医保对照关系获取失败";
                        }

                        if (StringUtils.isBlank(errorInfo)) {
                            // The caller's subscriber gets the raw result s, not the parsed list,
                            // and only when no error text was set. On a mismatch, an empty result
                            // or a server error, the caller is never called back; only the pop-up
                            // is shown.
                            subscriberNetWork.showNetResult(s);
                        } else {
                            mQBCBasePop.neirong.setText(errorInfo);
                            mQBCBasePop.queding.setText("知道了");
                            mQBCBasePop.showPopupWindow();
                        }
                    }
                });
    }
}
