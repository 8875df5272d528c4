package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan.QBCYiZhuBody;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QBCKaichufang_Presenter {
	/**
	 * Must be set before either request; it supplies the token headers and the signed-in user's
	 * uid and orgCode.
	 */
	public Context mContext;

	/**
	 * 审方合并接口开方
	 */
	public void queryInApp(String tcmDosageFormCode, String mrecipeClass, String itemName, String RecipeMasterTemplateName, String spellCode, int pageIndex, int pageSize, final SubscriberNetWork<Object> subscriberNetWork) {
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


		// Outside the kaifangisyuannei() case, recipeType becomes "2" and drugType is sent as an
		// empty string; inside it, drugType keeps whatever the new body holds.
		if (QBCAppConfig.kaifangisyuannei()) {
			cgetcycfBody.recipeType = "1";
		} else {
			cgetcycfBody.recipeType = "2";
			cgetcycfBody.drugType = "";
		}

		Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().queryInApp(cgetcycfBody, headmap);
		// The request runs on the io scheduler and subscriberNetWork is called back on the Android
		// main thread, so it may touch views; items it cannot keep up with are dropped.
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
