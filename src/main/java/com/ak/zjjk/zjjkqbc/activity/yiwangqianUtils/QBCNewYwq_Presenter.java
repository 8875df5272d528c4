/*
 * Wraps a set of server requests for the doctor's CA signing account: looking up the doctor,
 * creating and updating a seal, signing and collaborative signing, changing or checking the
 * password, setting no-password mode and switching off CA or continuous login. Each public method
 * follows the same steps. It builds a header map from mContext, builds or takes a request body,
 * calls the matching QBCHttpUtil API method and maps the reply through QBCHttpResultStrFunc. It
 * then subscribes the caller's SubscriberNetWork right away. The only shared state is mContext,
 * and results reach the caller only through that subscriber, since every method returns void.
 */
package com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils;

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

public class QBCNewYwq_Presenter {

    /**
     * Stores the context that every request method reads for its header map and, in some methods,
     * for the logged-in user's details.
     */
    public QBCNewYwq_Presenter(Context curContext) {
        mContext = curContext;
    }

    /**
     * A public field, so it can be replaced after construction; calls made after that use the new
     * context.
     */
    public Context mContext;


    /**
     * 按当前用户证件号获取CA医生信息
     */
    public void cadoctorgetByUser(SubscriberNetWork<Object> mySubscriber) {
        // The header map is built again on every call from mContext rather than kept in a field.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCCagetByUserBody mQBCCagetByUserBody = new QBCCagetByUserBody();
        // Both lookup overloads send the same fixed userType of "1"; only the way userCode is
        // filled differs.
        mQBCCagetByUserBody.userType = "1";
        // Appending "" turns the card number into a String; if getCardNo returns null, Java string
        // concatenation sends the text "null" rather than a null field.
        mQBCCagetByUserBody.userCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getCardNo() + "";
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().cadoctorgetByUser(mQBCCagetByUserBody, headmap);
        // Shared chain used by every method: the request and its unsubscription run on the io
        // scheduler, and results are delivered on the Android main thread so the subscriber can
        // update views. onBackpressureDrop sits after observeOn, so items the subscriber has not
        // requested are dropped rather than buffered. Subscribing here starts the request at once.
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop()
                .subscribe(mySubscriber);
    }

    /**
     * 按指定用户编码获取CA医生信息
     */
    public void cadoctorgetByUser(String userCode, SubscriberNetWork<Object> mySubscriber) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCCagetByUserBody mQBCCagetByUserBody = new QBCCagetByUserBody();
        mQBCCagetByUserBody.userType = "1";
        // Unlike the no-argument overload, the caller's code is sent exactly as given, with no ""
        // appended, so a null stays null in the body.
        mQBCCagetByUserBody.userCode = userCode;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().cadoctorgetByUser(mQBCCagetByUserBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop()
                .subscribe(mySubscriber);
    }

    /**
     * 制章
     */
    public void sealadd(QBCCasealaddBody curQBCCasealaddBody, SubscriberNetWork<Object> mySubscriber) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // The caller builds and owns the body; it is passed to the API unchanged, with no fields
        // added here.
        QBCCasealaddBody mQBCCasealaddBody = curQBCCasealaddBody;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().sealadd(mQBCCasealaddBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop()
                .subscribe(mySubscriber);
    }

    /**
     * 更新印章
     */
    public void sealupdate(QBCCasealaddBody curQBCCasealaddBody, SubscriberNetWork<Object> mySubscriber) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCCasealaddBody mQBCCasealaddBody = curQBCCasealaddBody;
        // Takes the same body type as sealadd but sends it to the sealupdate endpoint instead.
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().sealupdate(mQBCCasealaddBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop()
                .subscribe(mySubscriber);
    }


    /**
     * 签名
     */
    public void QBCCasignBody(QBCCasignBody curQBCCasignBody, SubscriberNetWork<Object> mySubscriber) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCCasignBody mQBCCasealaddBody = curQBCCasignBody;
        // Sends the caller's body to the datasign endpoint.
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().datasign(mQBCCasealaddBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop()
                .subscribe(mySubscriber);
    }


    /**
     * 协作签名
     */
    public void QBCCasignBody_xiezuo(QBCCasignBody curQBCCasignBody, SubscriberNetWork<Object> mySubscriber) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCCasignBody mQBCCasealaddBody = curQBCCasignBody;
        // Same body type and chain as the plain signing method; only the endpoint differs
        // (datasign_xiezuo).
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().datasign_xiezuo(mQBCCasealaddBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop()
                .subscribe(mySubscriber);
    }


    /**
     * 修改密码
     */
    public void caupdatePassword(QBCCaupdatePasswordBody curQBCCaupdatePasswordBody, SubscriberNetWork<Object> mySubscriber) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().caupdatePassword(curQBCCaupdatePasswordBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop()
                .subscribe(mySubscriber);
    }

    /**
     * 设置免密
     */
    public void setNoSecret(QBCCasetNoSecretBody curQBCCasetNoSecretBody, SubscriberNetWork<Object> mySubscriber) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().setNoSecret(curQBCCasetNoSecretBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop()
                .subscribe(mySubscriber);
    }

    /**
     * 取消CA登录
     */
    public void scheduleoffauto(SubscriberNetWork<Object> mySubscriber) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCCloseCaBody mQBCCloseCaBody = new QBCCloseCaBody();
        // The doctor is identified by the uid of the user stored for mContext, not by any
        // argument.
        mQBCCloseCaBody.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().scheduleoffauto(mQBCCloseCaBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop()
                .subscribe(mySubscriber);
    }


    /**
     * 关闭连续登录
     */
    public void closecontinuation(SubscriberNetWork<Object> mySubscriber) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCCloseCaBody mQBCCloseCaBody = new QBCCloseCaBody();
        // Uses the same body class as scheduleoffauto but writes the uid into id instead of
        // doctorUid, leaving the other fields at their defaults.
        mQBCCloseCaBody.id = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().closecontinuation(mQBCCloseCaBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop()
                .subscribe(mySubscriber);
    }

    /**
     * 校验密码
     */
    public void capasswordcheck(QBCCacheckBody curQBCCacheckBody, SubscriberNetWork<Object> mySubscriber) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCCacheckBody mQBCCacheckBody = curQBCCacheckBody;
        // The caller fills the check body; it is forwarded unchanged to the capasswordcheck
        // endpoint.
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().capasswordcheck(mQBCCacheckBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop()
                .subscribe(mySubscriber);
    }

}
