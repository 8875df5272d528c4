/*
 * Sends the app's login and account requests to the QBC API server, each as one asynchronous
 * RxJava call. Every public method builds a header map through QBCHttpUtil and fills a request
 * body from its arguments or from stored user data. It then calls the matching API server method
 * and passes the returned Observable through the same chain: map through QBCHttpResultStrFunc, run
 * on the io scheduler, deliver on the Android main thread. Methods return at once and report only
 * through the caller's SubscriberNetWork. The only shared state is mContext, which the token-based
 * header builders and serviceUseruserInfo read.
 */
package com.ak.zjjk.zjjkqbc.activity.login;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.login.forgetpassword.QBCPowloginBody;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCUpdateBody;
import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;
import com.example.myim.http.httpBean_qbc.QBCAddDialogueUserBody;
import com.github.lazylibrary.util.StringUtils;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QBCLogin_Presenter {

    /**
     * Context handed to the header builders that read a stored token and to QBCUserInfoBean. It is
     * public, so callers can replace it after construction.
     */
    public Context mContext;

    public QBCLogin_Presenter(Context curContext){
        this.mContext = curContext;
    }

    /**
     * Uses headers from getQBCParamMap_ZH_Token and an empty base body. The result reaches
     * subscriberNetWork on the main thread after QBCHttpResultStrFunc has mapped it.
     */
    public void platformtokenget(SubscriberNetWork<Object> subscriberNetWork){
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCBaseBody mQBCBaseBody = new QBCBaseBody();

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().platformtokenget(mQBCBaseBody,headmap);
        // subscribeOn(io) runs the request and the map step on a background thread, and
        // observeOn(mainThread) moves the subscriber callbacks to the UI thread.
        // onBackpressureDrop discards items the subscriber has not requested instead of buffering
        // them. Every method below repeats this chain, so a threading change has to be made in
        // each one.
        httpResultObservable
                .map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }


    /**
     * The headers come from the token argument rather than from mContext, so the caller chooses
     * which token goes with the request.
     */
    public void userget(String token, SubscriberNetWork<Object> subscriberNetWork){
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap(token);
        QBCBaseBody mQBCBaseBody = new QBCBaseBody();

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().userget(mQBCBaseBody,headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);

    }

    /**
     * Uses the getQBCParamMap_PT_Token header set, not the ZH one, and the body carries only the
     * uid.
     */
    public void grantlogin(String uid, SubscriberNetWork<Object> subscriberNetWork){
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_PT_Token(mContext);
        QBCGrantloginBody mQBCGrantloginBody = new QBCGrantloginBody();
        mQBCGrantloginBody.uid = uid;

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().grantlogin(mQBCGrantloginBody,headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Same PT token headers as grantlogin, sent with an empty base body.
     */
    public void userlistTenantUser(SubscriberNetWork<Object> subscriberNetWork){
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_PT_Token(mContext);
        QBCBaseBody mQBCBaseBody = new QBCBaseBody();

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().userlistTenantUser(mQBCBaseBody,headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);

    }

    /**
     * Headers come from getQBCParamMap with an empty argument rather than a stored token. The pwd
     * argument is sent in the captcha field, not as a password.
     */
    public void captchalogin(String phone, String pwd, SubscriberNetWork<Object> subscriberNetWork){
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap("");
        QBCLoginBody mQBCLoginInBody = new QBCLoginBody();
        mQBCLoginInBody.phone = phone;
        mQBCLoginInBody.captcha = pwd;

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().captchalogin(mQBCLoginInBody,headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);

    }

    public void captchasend(String phone, String captchaVerification, SubscriberNetWork<Object> subscriberNetWork){
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap("");
        QBCCaptchasendBody mQBCCaptchasendBody = new QBCCaptchasendBody();
        mQBCCaptchasendBody.phone = phone;
        // A null or blank verification leaves the body field unassigned, so the request carries
        // whatever default QBCCaptchasendBody gives it.
        if (!StringUtils.isBlank(captchaVerification)) {
            mQBCCaptchasendBody.captchaVerification = captchaVerification;
        }

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().captchasend(mQBCCaptchasendBody,headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);

    }

    /**
     * The loginProtocol argument is written to the account field and password goes through
     * unchanged. captchaVerification is set only when it is not blank, as in captchasend.
     */
    public void powlogin(String captchaVerification, String loginProtocol, String password,
                         SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap("");
        QBCPowloginBody qbcPowloginBody = new QBCPowloginBody();
        qbcPowloginBody.account = loginProtocol;
        qbcPowloginBody.password = password;

        if (!StringUtils.isBlank(captchaVerification)) {
            qbcPowloginBody.captchaVerification = captchaVerification;
        }

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().powlogin(qbcPowloginBody,headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Sends a QBCUpdateBody typed as QBCBaseBody with PT token headers; no fields are set on it
     * here.
     */
    public void logout(SubscriberNetWork<Object> subscriberNetWork){
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_PT_Token(mContext);
        QBCBaseBody mQBCBaseBody = new QBCUpdateBody();

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().logout(mQBCBaseBody,headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);

    }

    /**
     * Builds the same body as captchasend, with the same non-blank rule for captchaVerification,
     * but uses ZH token headers from mContext and the Getsend endpoint.
     */
    public void Getsend(String phone, String captchaVerification, SubscriberNetWork<Object> subscriberNetWork) {

        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCCaptchasendBody mQBCCaptchasendBody = new QBCCaptchasendBody();
        mQBCCaptchasendBody.phone = phone;
        if (!StringUtils.isBlank(captchaVerification)) {
            mQBCCaptchasendBody.captchaVerification = captchaVerification;
        }
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().Getsend(mQBCCaptchasendBody,headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);


    }
    public void zhuwen_login(String biometric,String phone_num, SubscriberNetWork<Object> subscriberNetWork){
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_PT_Token(mContext);
        QBCZhiWen  qbcZhiWen = new QBCZhiWen();
        // The two arguments are joined with no separator, so "X1" and "555" give "X1555". By Java
        // string concatenation, a null argument becomes the text "null" instead of failing.
        qbcZhiWen.biometric = biometric+phone_num;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().zhuwen_login(qbcZhiWen,headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    public void serviceUseruserInfo(SubscriberNetWork<Object> subscriberNetWork){

        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCAddDialogueUserBody mQBCAddDialogueUserBody=new QBCAddDialogueUserBody();
        // The uid is read from the stored QBCUserInfoBean when the call is made, so it reflects
        // whichever user was saved before this method runs.
        mQBCAddDialogueUserBody.uid= QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().serviceUseruserInfo(mQBCAddDialogueUserBody,headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);


    }
    /**
     * Sends a fresh QBCAuthenticationBody with no fields set, using ZH token headers.
     */
    public void oauthAuthentication(SubscriberNetWork<Object> subscriberNetWork){
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCAuthenticationBody mQBCAuthenticationBody=new QBCAuthenticationBody();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().oauthAuthentication(mQBCAuthenticationBody,headmap);
        httpResultObservable
                .map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
}
