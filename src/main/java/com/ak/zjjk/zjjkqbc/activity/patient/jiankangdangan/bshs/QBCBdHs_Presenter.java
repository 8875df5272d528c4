/*
 * Sends the patient-archive queries: diagnosis, prescription, lab, exam and medication records,
 * report details, monitor alarms and imaging results. Each method builds token headers from
 * mContext and fills a request body, usually stamped with the logged-in user's org code. It then
 * picks an API call and runs the same chain: QBCHttpResultStrFunc unwraps the result, the request
 * runs on io, and values reach the caller's SubscriberNetWork on the main thread. Nothing is
 * returned; results and errors arrive only through that subscriber. When QBCAppConfig.isPxDangan()
 * is true, two queries take tenant and org from QBCJiuZhenDataActivity's static fields and switch
 * to px endpoints.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs;

import android.content.Context;
import android.text.TextUtils;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCJianCaBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCJianCaBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCJianYan;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCJianYanBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCJianYanMiXiVBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCPostRisResultForAppBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCYongyaoBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCZhuYuanYiZhuBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCZljlDataBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCJyanYanSETBody;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QBCBdHs_Presenter {
    /**
     * The context is used to build token headers and to look up the current user's org code, so it
     * must be set before any request.
     */
    public Context mContext;
    public QBCBdHs_Presenter(Context curContext) {
        mContext = curContext;
    }


    //获取诊疗记录
    public void getDiagnosisRecordInfo(String hzxm, String idcard, String visitNo, String patientId, String type
            , String sta, String end, SubscriberNetWork<Object> subscriberNetWork) {
        // Asks for diagnosis records for one visit within a time window, with the patient name
        // hzxm carried in extParam.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCZljlDataBody body = new QBCZljlDataBody();
        body.idCardNo = idcard;
        body.visitNo = visitNo;
        body.startTime = sta;
        body.endTime = end;
        // The caller's type 0 is sent as 1, and anything else, null included, as 2. Under the px
        // archive the same 0 also picks the outpatient endpoint, and anything else the inpatient
        // one.
        if("0".equals(type)){
            body.type ="1";
        }else{
            body.type ="2";
        }
        QBCZljlDataBody.ExtParam extParam= new QBCZljlDataBody.ExtParam();
        extParam.hzxm=hzxm;
        body.extParam=extParam;
        body.patientId =patientId;
        body.orgCode= QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        // This default observable is built first; the px branch below discards it and builds a new
        // one.
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer()
                .getDiagnosisRecordInfo(body, headmap);
        if(QBCAppConfig.isPxDangan()){
            // In the px case tenant and org come from static fields, overriding the user org code
            // set above. If this throws, the stack trace is printed and the request goes on with
            // the values already set.
            try {
                body.tenantId = QBCJiuZhenDataActivity.tenantId;
                body.orgCode= QBCJiuZhenDataActivity.orgCode;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Besides startTime and endTime, the px endpoints also get the window as
            // visitTimeStart and visitTimeEnd.
            body.visitTimeStart=sta;
            body.visitTimeEnd=end;
            if("0".equals(type)){
                httpResultObservable = QBCHttpUtil.getApiServer().getDiagnosisRecordInfopxmz(body, headmap);
            }else{
                httpResultObservable = QBCHttpUtil.getApiServer().getDiagnosisRecordInfopxzy(body, headmap);
            }
        }
        // Shared chain: the request runs and is unsubscribed on io, and values reach the
        // subscriber on the main thread. onBackpressureDrop discards items the subscriber has not
        // requested.
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //获取处方记录
    public void recipeList(String idcard, String visitNo, String patientId, String type
            , String sta, String end
            , int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCZhuYuanYiZhuBody body = new QBCZhuYuanYiZhuBody();

        body.idCardNo = idcard;
        body.visitNo = visitNo;
        body.startTime = sta;
        body.endTime = end;
        body.pageIndex = pageIndex;
        // The page size is fixed at 99999 whatever the pageSize argument, so a single page is
        // meant to hold the whole list; pageIndex passes through.
        body.pageSize = 99999;
        body.patientId =patientId;
        body.orgCode= QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer()
                .recipeList(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //获取检验记录
    public void report(String InTime, String OutTime, String idcard, String visitNo, String patientId, String type
            , String sta, String end
            , int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        // Lab reports: the window goes in labTimeStart and labTimeEnd. Admission and discharge
        // times and the patient id travel in extParam rather than the top-level body.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCJianYan body = new QBCJianYan();

        body.idCardNo = idcard;
        body.visitNo = visitNo;
        body.labTimeStart = sta;
        body.labTimeEnd = end;
        body.pageIndex = pageIndex;
        // Unlike the diagnosis query, the visit type is sent as received, with no mapping from 0
        // to 1.
        body.visitType = type;
        body.pageSize = 99999;
        QBCJianYan.ExtParam extParam= new QBCJianYan.ExtParam();
        extParam.inTime = InTime;
        extParam.outTime = OutTime;
        extParam.patientId= patientId;
        body.extParam=extParam;
        body.orgCode= QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer()
                .report(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //获取检查记录
    public void report_jc(String InTime, String OutTime, String idcard, String visitNo, String patientId, String type
            , String sta, String end
            , int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCJianCaBody body = new QBCJianCaBody();
        body.idCardNo = idcard;
        body.visitNo = visitNo;
        // Same shape as the lab request, with the window in examTimeStart and examTimeEnd and the
        // exam endpoint report_jc.
        body.examTimeStart = sta;
        body.examTimeEnd = end;
        body.pageIndex = pageIndex;
        body.visitType = type;
        body.pageSize = 99999;
        QBCJianCaBody.ExtParam extParam= new QBCJianCaBody.ExtParam();
        extParam.inTime = InTime;
        extParam.outTime = OutTime;
        extParam.patientId= patientId;
        body.extParam=extParam;
        body.orgCode= QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer()
                .report_jc(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //获取用药记录
    public void physic(String hzxm,String idcard, String visitNo, String patientId, String sta, String end, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCYongyaoBody body = new QBCYongyaoBody();
        body.idCardNo = idcard;
        body.visitNo = visitNo;
        body.applyTimeStart = sta;
        body.applyTimeEnd = end;
        // Fixed at 99999, so one page is meant to cover the whole medication list.
        body.pageSize = 99999;
        body.patientId=patientId;

        // The medication body reuses the diagnosis request's ExtParam type to carry the patient
        // name.
        QBCZljlDataBody.ExtParam extParam= new QBCZljlDataBody.ExtParam();
        extParam.hzxm=hzxm;
        body.extParam=extParam;
        body.orgCode= QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> httpResultObservable= QBCHttpUtil.getApiServer()
                .physic(body, headmap);
        // Same px switch as in getDiagnosisRecordInfo, but there is a single px endpoint and no
        // visitTime fields are set.
        if(QBCAppConfig.isPxDangan()){
            try {
                body.tenantId = QBCJiuZhenDataActivity.tenantId;
                body.orgCode= QBCJiuZhenDataActivity.orgCode;
            } catch (Exception e) {
                e.printStackTrace();
            }
            httpResultObservable = QBCHttpUtil.getApiServer().physicpx(body, headmap);
        }
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //检验明细
    public void detail(String bglbdm, String labBillNo, String bgdh,SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCJianYanMiXiVBody body = new QBCJianYanMiXiVBody();
        body.labBillNo = labBillNo;
        body.orgCode= QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();

        // extParam, and with it bgdh, is attached only when bglbdm is non-empty. TextUtils.isEmpty
        // treats null and an empty string the same way.
        if(!TextUtils.isEmpty(bglbdm)){
            QBCJianYanMiXiVBody.ExtParam extParam = new QBCJianYanMiXiVBody.ExtParam();
            extParam.bglbdm = bglbdm;
            extParam.bgdh = bgdh;
            body.extParam = extParam;
        }

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().detail(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //诊疗记录
    public void getDiagnosisRecordInfo_SEY(String idcard, String visitNo, String patientId,String type
            ,String sta,String end, SubscriberNetWork<Object> subscriberNetWork) {
        // Same request as getDiagnosisRecordInfo, but with no patient-name extParam and no px
        // switch, so it always calls the default endpoint.
        Map<String, Object> headmap =QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCZljlDataBody body = new QBCZljlDataBody();
        body.idCardNo = idcard;
        body.visitNo = visitNo;
        body.startTime = sta;
        body.endTime = end;
        if("0".equals(type)){
            body.type ="1";
        }else{
            body.type ="2";
        }
        body.patientId =patientId;
        body.orgCode= QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer()
                .getDiagnosisRecordInfo(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //检查列表
    public void JianChan_Np(String visitNo, String patientId, String reportId, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCJianCaBody body = new QBCJianCaBody();
        body.visitNo = visitNo;
        // Asks for one page of up to 1000 entries from the same report_jc endpoint. Entries are
        // looked up by visit number and the reportId in extParam, not by id card and time window.
        body.pageIndex = 1;
        body.pageSize = 1000;
        QBCJianCaBody.ExtParam extParam= new QBCJianCaBody.ExtParam();
        extParam.reportId = reportId;
        body.extParam=extParam;
        body.orgCode= QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer()
                .report_jc(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //检查列表
    public void JianChan_px( QBCJianCaBean.ListBean listBean, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String,Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // The selected list row itself is posted as the request body, with no fields added and no
        // org code stamped.
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer()
                .report_jcpx(listBean,headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //获取检验列表
    public void getJianYan_px(QBCJianYanBean.ListBean listBean, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // As with the exam list, the lab list row is sent unchanged as the request body.
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer()
                .getJianYan_px(listBean,headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //检验列表
    public void getJianYan_Np(String visitNo, String patientId, String reportId, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // The lab set body borrows the exam request's ExtParam type to carry reportId; visit
        // number, patient id and org code sit on the body.
        QBCJyanYanSETBody qbcJyanYanSETBody = new QBCJyanYanSETBody();
        qbcJyanYanSETBody.patientId=patientId;
        QBCJianCaBody.ExtParam extParam= new QBCJianCaBody.ExtParam();
        extParam.reportId = reportId;
        qbcJyanYanSETBody.extParam=extParam;
        qbcJyanYanSETBody.visitNo = visitNo;
        qbcJyanYanSETBody.orgCode= QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer()
                .getJianYan_SET(qbcJyanYanSETBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //获取用户上传的报警数据
    public void getUserMonitor(String beginTime, String deviceNum, String endTime, String userPhone,String orderId
            , int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Monitor alarms are paged with the caller's pageIndex and pageSize as given, and this
        // body carries no org code.
        QBCTaXinJianHuBody body = new QBCTaXinJianHuBody();
        body.beginTime= beginTime;
        body.deviceNum= deviceNum;
        body.endTime= endTime;
        body.userPhone= userPhone;
        body.orderId= orderId;
        body.pageIndex = pageIndex;
        body.pageSize = pageSize;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer()
                .getUserMonitor(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    //(查询APP的检查检验胶片<+阅片要求>)
    public void postRisResultForApp(String hisBillNo, String examClinicCode,SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCPostRisResultForAppBody body = new QBCPostRisResultForAppBody();
        body.hisBillNo = hisBillNo;
        body.examClinicCode = examClinicCode;
        // The same user org code fills platformOrgCode, subOrgCode and orgCode.
        body.platformOrgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        body.subOrgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        body.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().postRisResultForApp(body, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
}
