/*
 * Builds request bodies for a set of server endpoints and sends them for the logged-in user. Each
 * method takes header parameters from QBCHttpUtil.getQBCParamMap_ZH_Token, and all but getDanAnId
 * fill fields such as uid, organisation, department or real name from QBCUserInfoBean. The body
 * and headers go to the matching call on QBCHttpUtil.getApiServer(). Every resulting Observable
 * goes through the same chain: it is mapped by QBCHttpResultStrFunc, subscribed and unsubscribed
 * on the io scheduler, and delivered to the caller's SubscriberNetWork on the Android main thread.
 * The only shared state is mContext, which every method reads for headers and user info.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientlist;

import android.content.Context;
import android.text.TextUtils;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx.QBCAddChatBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx.QBCAddMassBody;
import com.ak.zjjk.zjjkqbc.activity.studio.send.QBCGetmanbingslBody;
import com.ak.zjjk.zjjkqbc.activity.studio.send.QBCqfLslistBody;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * No request state is kept between calls; each method builds or fills its own body, so one
 * instance can serve many requests in any order.
 */
public class QBCfuwuzhongxin_Presenter {
    /**
     * Public and reassignable; every method reads it at call time, so replacing it changes the
     * context later requests use for headers and user info.
     */
    public Context mContext;

    public QBCfuwuzhongxin_Presenter(Context curContext) {
        this.mContext = curContext;
    }


    public void userservicelist(List<String> labelCodeList, SubscriberNetWork<Object> SubscriberNetWork) {
        // The header map is built again on every request rather than cached, so each call uses
        // whatever getQBCParamMap_ZH_Token returns at that moment.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCUserservicelistBody mQBCuserservicelistBody = new QBCUserservicelistBody();
        mQBCuserservicelistBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        // A null list leaves labelCodeList unset instead of writing null; an empty non-null list
        // is still sent as given.
        if (labelCodeList != null) {
            mQBCuserservicelistBody.labelCodeList = labelCodeList;
        }
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().userservicelist(mQBCuserservicelistBody, headmap);
        // The map step sits before observeOn, so it runs on the io scheduler. Only the subscriber
        // sees results, and onBackpressureDrop discards emissions it cannot take yet. Nothing is
        // returned, so cancelling is done through the passed subscriber.
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(SubscriberNetWork);
    }


    /**
     * Despite its parameter name, sceneid is sent in the body's patientName field.
     */
    public void pmpatientlist(String sceneid, SubscriberNetWork<Object> SubscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCpmpatientlistBody mQBCpmpatientlistBody = new QBCpmpatientlistBody();
        mQBCpmpatientlistBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        mQBCpmpatientlistBody.patientName = sceneid;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().pmpatientlist(mQBCpmpatientlistBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(SubscriberNetWork);
    }

    /**
     * sceneid becomes the keyWord search text, and pageIndex and pageSize pass through unchecked,
     * so their base and range are whatever the server accepts.
     */
    public void patientserverpage(int pageIndex, int pageSize, String sceneid, SubscriberNetWork<Object> SubscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCpmpatientBody mQBCpmpatientBody = new QBCpmpatientBody();
        mQBCpmpatientBody.keyWord = sceneid;
        mQBCpmpatientBody.pageIndex = pageIndex;
        mQBCpmpatientBody.pageSize = pageSize;
        mQBCpmpatientBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().patientserverpage(mQBCpmpatientBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(SubscriberNetWork);
    }

    /**
     * Builds exactly the same body as patientserverpage; only the endpoint differs.
     */
    public void patientmanagepage(int pageIndex, int pageSize, String sceneid, SubscriberNetWork<Object> SubscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCpmpatientBody mQBCpmpatientBody = new QBCpmpatientBody();
        mQBCpmpatientBody.keyWord = sceneid;
        mQBCpmpatientBody.pageIndex = pageIndex;
        mQBCpmpatientBody.pageSize = pageSize;
        mQBCpmpatientBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().patientmanagepage(mQBCpmpatientBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(SubscriberNetWork);
    }

    /**
     * Unlike the two paged calls above, this scopes the body by the user's orgCode and leaves
     * doctorUid unset.
     */
    public void patientall(int pageIndex, int pageSize, String sceneid, SubscriberNetWork<Object> SubscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCpmpatientBody mQBCpmpatientBody = new QBCpmpatientBody();
        mQBCpmpatientBody.keyWord = sceneid;
        mQBCpmpatientBody.pageIndex = pageIndex;
        mQBCpmpatientBody.pageSize = pageSize;
        mQBCpmpatientBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().patientall(mQBCpmpatientBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(SubscriberNetWork);
    }

    /**
     * Only a page index is set here, with no page size; servicenormsid is sent as
     * serviceObjectName.
     */
    public void usersplist(int pageIndex, String servicenormsid, SubscriberNetWork<Object> SubscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCUsersplistBody mQBCUsersplistBody = new QBCUsersplistBody();
        mQBCUsersplistBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        mQBCUsersplistBody.serviceObjectName = servicenormsid;
        mQBCUsersplistBody.pageIndex = pageIndex;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().usersplist(mQBCUsersplistBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(SubscriberNetWork);
    }


    /**
     * Changes the caller's body in place, overwriting any department and organisation values it
     * already held, so a body reused after this call keeps them.
     */
    public void addmass(QBCAddMassBody mQBCAddMassBody, SubscriberNetWork<Object> SubscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        mQBCAddMassBody.deptCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptCode();
        mQBCAddMassBody.deptName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptName();
        mQBCAddMassBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        mQBCAddMassBody.orgName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgName();
        mQBCAddMassBody.massType = "2";   //群发信息类型
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().addmass(mQBCAddMassBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(SubscriberNetWork);

    }


    /**
     * Fills the same department and organisation fields as addmass but does not touch massType, so
     * the caller's value for it is sent unchanged.
     */
    public void massplansave(QBCAddMassBody mQBCAddMassBody, SubscriberNetWork<Object> SubscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        mQBCAddMassBody.deptCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptCode();
        mQBCAddMassBody.deptName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptName();
        mQBCAddMassBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        mQBCAddMassBody.orgName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgName();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().massplansave(mQBCAddMassBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(SubscriberNetWork);

    }

    /**
     * Also stamps sendName with the user's real name; as with addmass, the passed body is changed
     * in place.
     */
    public void addchat(QBCAddChatBody mQBCAddChatBody, SubscriberNetWork<Object> SubscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        mQBCAddChatBody.sendName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getRealName();
        mQBCAddChatBody.deptCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptCode();
        mQBCAddChatBody.deptName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getDeptName();
        mQBCAddChatBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        mQBCAddChatBody.orgName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgName();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().addchat(mQBCAddChatBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(SubscriberNetWork);
    }

   /**
    * Only the name field is filled here, from the user's real name; every other field must already
    * be set by the caller.
    */
   public void questionaireaddsend(QBCQuestionaireaddsendBody mQBCQuestionaireaddsendBody, SubscriberNetWork<Object> SubscriberNetWork) {
       Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
       mQBCQuestionaireaddsendBody.name=QBCUserInfoBean.getQBCUserInfoBean(mContext).getRealName();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().questionaireaddsend(mQBCQuestionaireaddsendBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(SubscriberNetWork);
    }

    /**
     * Takes the same body type and fills it the same way as questionaireaddsend; only the endpoint
     * differs.
     */
    public void planutdexec(QBCQuestionaireaddsendBody mQBCQuestionaireaddsendBody, SubscriberNetWork<Object> SubscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        mQBCQuestionaireaddsendBody.name=QBCUserInfoBean.getQBCUserInfoBean(mContext).getRealName();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().planutdexec(mQBCQuestionaireaddsendBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(SubscriberNetWork);
    }

    /**
     * The user's uid goes into sendUid rather than doctorUid; pageIndex and pageSize pass through
     * unchanged.
     */
    public void qfLslist(int pageIndex, int pageSize, SubscriberNetWork<Object> SubscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCqfLslistBody qbCqfLslistBody = new QBCqfLslistBody();
        qbCqfLslistBody.sendUid=QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        qbCqfLslistBody.pageIndex = pageIndex;
        qbCqfLslistBody.pageSize = pageSize;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().qfLslist(qbCqfLslistBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(SubscriberNetWork);
    }

    /**
     * The given id is sent as uid in place of the logged-in user's uid, and no other field is
     * filled.
     */
    public void getDanAnId(String id, SubscriberNetWork<Object> SubscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        GetDanAnIdBean getDanAnIdBean = new GetDanAnIdBean();
        getDanAnIdBean.uid = id;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getDanAnId(getDanAnIdBean, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(SubscriberNetWork);
    }


    /**
     * Each of the three optional filters is set only when TextUtils.isEmpty is false, so null and
     * "" both leave it unset. For example, labelCode "" and manageLevel "1" send only manageLevel.
     */
    public void getmanbingsl(String deptCode,String labelCode,String labelGroupCode,String manageLevel,SubscriberNetWork<Object> SubscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGetmanbingslBody qbcGetmanbingslBody=new QBCGetmanbingslBody();
        if(!TextUtils.isEmpty(labelCode))
            qbcGetmanbingslBody.labelCode=labelCode;
        if(!TextUtils.isEmpty(labelGroupCode))
            qbcGetmanbingslBody.labelGroupCode=labelGroupCode;
        if(!TextUtils.isEmpty(manageLevel))
            qbcGetmanbingslBody.manageLevel=manageLevel;
        // deptCode has no emptiness check, so a null or empty value is written as given, unlike
        // the three filters above.
        qbcGetmanbingslBody.deptCode=deptCode;
        qbcGetmanbingslBody.orgCode= QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getmanbingsl(qbcGetmanbingslBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(SubscriberNetWork);
    }

}
