/*
 * Each public method turns its arguments into a request body, or takes a ready-made one, and picks
 * the matching call on QBCHttpUtil.getApiServer(). It then passes the observable to toSubscribe,
 * the single place that maps the result, sets the threads and delivers to the caller's subscriber.
 * The class keeps no state between calls beyond the context, so the methods can be called in any
 * order. Each call is independent, and results arrive in whatever order the server answers.
 */
package com.ak.zjjk.zjjkqbc.activity.studio;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCJcjycanceBody;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.task.QBCIdBean;
import com.ak.zjjk.zjjkqbc.activity.main.task.QBCxzjszhuanzBody;
import com.ak.zjjk.zjjkqbc.activity.main.xvyue.QBCgetContractListBody;
import com.ak.zjjk.zjjkqbc.activity.studio.deathinfo.GetDeathMemberByTeamBody;
import com.ak.zjjk.zjjkqbc.activity.studio.hangyezixun.QBCZiXungBody;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCCheckpagelistBody;
import com.ak.zjjk.zjjkqbc.activity.studio.yongyaobuliang.QBCgetYaoPinNOListBody;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.activity.studio.wenzhen.QBCTuiFei_qxBody;
import com.ak.zjjk.zjjkqbc.activity.studio.wenzhen.QBCTuiFei_sqBean;
import com.ak.zjjk.zjjkqbc.activity.studio.yongyaobuliang.QBCSXZZBody;
import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;
import com.ak.zjjk.zjjkqbc.pop.DictNameBean;
import com.ak.zjjk.zjjkqbc.pop.QBCHengshuiBody;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Requests of the doctor's studio: consultation list, accept / cancel / finish a consultation,
 * refunds, prescription details, dictionaries and the app menu. Every method builds the token
 * header map and the body, and hands the result to the given subscriber on the main thread.
 */
public class QBCStudio_Presenter {

    /**
     * Used only to build the token headers and, in uid_ffgl and SXZZ_modify, to read the saved
     * login info. The presenter holds this reference for as long as it lives.
     */
    public Context mContext;

    public QBCStudio_Presenter(Context curContext) {
        mContext = curContext;
    }

    /**
     * QBCHttpResultStrFunc runs on each result before the subscriber sees it. subscribeOn and
     * unsubscribeOn keep the request and its teardown on the io pool, and observeOn moves delivery
     * to the main thread so subscribers can update views. onBackpressureDrop discards values the
     * subscriber cannot take yet. Errors from the request or from the mapping reach the
     * subscriber's onError.
     */
    private void toSubscribe(Observable<QBCHttpResult<Object>> httpResultObservable, SubscriberNetWork subscriberNetWork) {
        httpResultObservable
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 问诊列表（医生的订单），status 为空时不过滤状态
     */
    public void wenzhenlist(int pageIndex, int pageSize, String status, String serviceCode, SubscriberNetWork subscriberNetWork) {
        // serviceCode is copied as given, like status, so a null value goes out unset.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCWenZhenListBody body = new QBCWenZhenListBody();
        body.pageIndex = pageIndex;
        body.pageSize = pageSize;
        body.consultStatus = status;
        body.serviceCode = serviceCode;
        toSubscribe(QBCHttpUtil.getApiServer().wenzhenlist(body, headmap), subscriberNetWork);
    }

    /**
     * 接诊
     */
    public void admissions(String id, String dialogueId, SubscriberNetWork subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCAdmissionsBody body = new QBCAdmissionsBody();
        body.id = id;
        body.dialogueId = dialogueId;
        toSubscribe(QBCHttpUtil.getApiServer().admissions(body, headmap), subscriberNetWork);
    }

    /**
     * 取消（拒绝）问诊
     */
    public void cancel(QBCCancelBody qbcCancelBody, SubscriberNetWork subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // The caller's body is sent as is; nothing is filled or checked here, so the caller must
        // set id and the reason fields.
        toSubscribe(QBCHttpUtil.getApiServer().cancel(qbcCancelBody, headmap), subscriberNetWork);
    }

    /**
     * 结束问诊
     */
    public void Wzfinish(String id, SubscriberNetWork subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Only id is set on the body.
        WzfinishBody body = new WzfinishBody();
        body.id = id;
        toSubscribe(QBCHttpUtil.getApiServer().wzfinish(body, headmap), subscriberNetWork);
    }

    /**
     * 问诊详情（按 id 或问诊单号）
     */
    public void wenzhengetData(String id, String consultNo, SubscriberNetWork subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Both identifiers go out as given, null included.
        QBCDetailsGetBody body = new QBCDetailsGetBody();
        body.id = id;
        body.consultNo = consultNo;
        toSubscribe(QBCHttpUtil.getApiServer().wenzhengetData(body, headmap), subscriberNetWork);
    }

    /**
     * 解密脱敏的证件号和手机号
     */
    public void desensitizationDecrypt(String idCardNo, String phone, SubscriberNetWork subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCDecryptBody body = new QBCDecryptBody();
        body.idCardNo = idCardNo;
        body.phone = phone;
        toSubscribe(QBCHttpUtil.getApiServer().desensitizationDecrypt(body, headmap), subscriberNetWork);
    }

    /**
     * 基础字典列表（取消原因、快递类型、人员类型……）
     */
    public void cancel_list(String dictTypeCode, SubscriberNetWork subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Only dictTypeCode is set. The reply is a dictionary list of the kind QBCCancel_listBean
        // models.
        DictNameBean body = new DictNameBean();
        body.dictTypeCode = dictTypeCode;
        toSubscribe(QBCHttpUtil.getApiServer().cancel_list(body, headmap), subscriberNetWork);
    }

    /**
     * 取消退费申请
     */
    public void TuiFei_QX(String id, SubscriberNetWork subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // The consultation id goes into consultId, not into id.
        QBCTuiFei_qxBody body = new QBCTuiFei_qxBody();
        body.consultId = id;
        toSubscribe(QBCHttpUtil.getApiServer().TuiFei_qx(body, headmap), subscriberNetWork);
    }

    /**
     * 退费记录
     */
    public void listSimpleRec(String id, SubscriberNetWork subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Reuses the refund-cancel body, since this call also keys only on consultId.
        QBCTuiFei_qxBody body = new QBCTuiFei_qxBody();
        body.consultId = id;
        toSubscribe(QBCHttpUtil.getApiServer().listSimpleRec(body, headmap), subscriberNetWork);
    }

    /**
     * 申请退费（需审核）
     */
    public void TuiFei_sq(String cancelKey, String cancelRemark, String id, SubscriberNetWork subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // The reason key and text are written twice, into applyKey/applyReason and into
        // cancelKey/cancelRemark, so the request carries them under both names.
        QBCTuiFei_sqBean body = new QBCTuiFei_sqBean();
        body.consultId = id;
        body.applyKey = cancelKey;
        body.applyReason = cancelRemark;
        body.cancelKey = cancelKey;
        body.cancelRemark = cancelRemark;
        toSubscribe(QBCHttpUtil.getApiServer().TuiFei_sq(body, headmap), subscriberNetWork);
    }

    /**
     * 医生直接退费
     */
    public void TuiFei_zhijietuifei(String cancelKey, String cancelRemark, String id, SubscriberNetWork subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Unlike TuiFei_sq, the id goes into both id and consultId, while applyKey and applyReason
        // stay unset.
        QBCTuiFei_sqBean body = new QBCTuiFei_sqBean();
        body.id = id;
        body.consultId = id;
        body.cancelKey = cancelKey;
        body.cancelRemark = cancelRemark;
        toSubscribe(QBCHttpUtil.getApiServer().TuiFei_zhijietuifei(body, headmap), subscriberNetWork);
    }

    /**
     * 问诊下的医嘱（退费前查询是否已开处方）
     */
    public void doctorsAdvice(String consultNo, SubscriberNetWork subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Only consultNo is set on the borrowed QBCJcjycanceBody.
        QBCJcjycanceBody body = new QBCJcjycanceBody();
        body.consultNo = consultNo;
        toSubscribe(QBCHttpUtil.getApiServer().doctorsAdvice(body, headmap), subscriberNetWork);
    }

    /**
     * Shared builder for the four prescription detail calls. continueApplyRecId stays null here,
     * unlike in cfdata_getprescription.
     */
    private CfdataGetBody cfdataGetBody(String id, String sourceType, String prescribeGroupNo) {
        CfdataGetBody body = new CfdataGetBody();
        body.id = id;
        body.sourceType = sourceType;
        body.prescribeGroupNo = prescribeGroupNo;
        return body;
    }

    /**
     * 处方详情（按处方组号）
     */
    public void cfdata_get(String id, String sourceType, String prescribeGroupNo, SubscriberNetWork subscriberNetWork) {
        // The four detail methods differ only in the endpoint they call; all four send the same
        // three-field body.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        toSubscribe(QBCHttpUtil.getApiServer().cfdata_get(cfdataGetBody(id, sourceType, prescribeGroupNo), headmap), subscriberNetWork);
    }

    /**
     * 处方详情（平台处方）
     */
    public void cfdata_get_p2(String id, String sourceType, String prescribeGroupNo, SubscriberNetWork subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        toSubscribe(QBCHttpUtil.getApiServer().cfdata_get_p2(cfdataGetBody(id, sourceType, prescribeGroupNo), headmap), subscriberNetWork);
    }

    /**
     * 处方详情（药店处方）
     */
    public void cfdata_get_yaodian(String id, String sourceType, String prescribeGroupNo, SubscriberNetWork subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        toSubscribe(QBCHttpUtil.getApiServer().cfdata_get_yaodian(cfdataGetBody(id, sourceType, prescribeGroupNo), headmap), subscriberNetWork);
    }

    /**
     * 处方详情（药店内部处方）
     */
    public void cfdata_get_yaodian_p1(String id, String sourceType, String prescribeGroupNo, SubscriberNetWork subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        toSubscribe(QBCHttpUtil.getApiServer().cfdata_get_yaodian_p1(cfdataGetBody(id, sourceType, prescribeGroupNo), headmap), subscriberNetWork);
    }

    /**
     * 续方：取原处方（或续方申请）的内容
     */
    public void cfdata_getprescription(String id, String continueApplyRecId, SubscriberNetWork subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Builds its own body with only id and continueApplyRecId, leaving sourceType and
        // prescribeGroupNo null.
        CfdataGetBody body = new CfdataGetBody();
        body.id = id;
        body.continueApplyRecId = continueApplyRecId;
        toSubscribe(QBCHttpUtil.getApiServer().cfdata_getprescription(body, headmap), subscriberNetWork);
    }

    /**
     * 频率字典
     */
    public void getFreqDict(QBCHengshuiBody body, SubscriberNetWork subscriberNetWork) {
        // The caller's QBCHengshuiBody is passed through untouched.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        toSubscribe(QBCHttpUtil.getApiServer().getFreqDict(body, headmap), subscriberNetWork);
    }

    /**
     * 用法字典
     */
    public void getUsageDict(QBCHengshuiBody body, SubscriberNetWork subscriberNetWork) {
        // Same pass-through as getFreqDict, sent to the usage endpoint instead.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        toSubscribe(QBCHttpUtil.getApiServer().getUsageDict(body, headmap), subscriberNetWork);
    }

    /**
     * 应用菜单
     */
    public void appget(SubscriberNetWork subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Sends a fresh QBCBaseBody on which this method sets nothing.
        toSubscribe(QBCHttpUtil.getApiServer().appget(new QBCBaseBody(), headmap), subscriberNetWork);
    }

    /**
     * 患者死亡登记详情
     */
    public void fdsPatientDeathRec(String id, SubscriberNetWork subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // A QBCIdBean with only id set; tdhandle sends the same shape to a different endpoint.
        QBCIdBean body = new QBCIdBean();
        body.id = id;
        toSubscribe(QBCHttpUtil.getApiServer().fdsPatientDeathRec(body, headmap), subscriberNetWork);
    }

    /**
     * 待办处理完成
     */
    public void tdhandle(String id, SubscriberNetWork subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCIdBean body = new QBCIdBean();
        body.id = id;
        toSubscribe(QBCHttpUtil.getApiServer().tdhandle(body, headmap), subscriberNetWork);
    }

    /**
     * 接收转诊患者
     */
    public void receive(String archiveId, SubscriberNetWork subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Keyed by archiveId rather than by a referral id.
        QBCxzjszhuanzBody body = new QBCxzjszhuanzBody();
        body.archiveId = archiveId;
        toSubscribe(QBCHttpUtil.getApiServer().receive(body, headmap), subscriberNetWork);
    }

    /**
     * 双向转诊申请单状态修改（1 接收，2 已到诊，3 取消）。withDoctor 为 true 时带上当前医生。
     */
    public void SXZZ_modify(boolean withDoctor, String id, String status, String reason, SubscriberNetWork subscriberNetWork) {
        // reason goes into cancelReason whatever the status is, so a caller that is not cancelling
        // can pass null.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCSXZZBody body = new QBCSXZZBody();
        body.id = id;
        body.status = status;
        body.cancelReason = reason;
        // The accepting doctor is read from the saved login info at call time. When withDoctor is
        // false, acceptDoctorUid and acceptDoctorName stay null.
        if (withDoctor) {
            body.acceptDoctorUid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
            body.acceptDoctorName = QBCUserInfoBean.getQBCUserInfoBean(mContext).getRealName();
        }
        toSubscribe(QBCHttpUtil.getApiServer().SXZZ_modify(body, headmap), subscriberNetWork);
    }

    /**
     * 死亡登记记录（分页）
     */
    public void fdsPatientDeathRecfindPage(int pageIndex, int pageSize, SubscriberNetWork subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Paged methods copy only pageIndex and pageSize; every other field of the body keeps its
        // default.
        GetDeathMemberByTeamBody body = new GetDeathMemberByTeamBody();
        body.pageIndex = pageIndex;
        body.pageSize = pageSize;
        toSubscribe(QBCHttpUtil.getApiServer().fdsPatientDeathRecfindPage(body, headmap), subscriberNetWork);
    }

    /**
     * 行业资讯（分页）
     */
    public void getzixungList(int pageIndex, int pageSize, SubscriberNetWork subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Paging values are sent exactly as passed. QBCStudioJsonListActivity counts its pages
        // from 1.
        QBCZiXungBody body = new QBCZiXungBody();
        body.pageIndex = pageIndex;
        body.pageSize = pageSize;
        toSubscribe(QBCHttpUtil.getApiServer().getzixungList(body, headmap), subscriberNetWork);
    }

    /**
     * 药品不良反应上报记录（分页）
     */
    public void get_YaoPinNOList(int pageIndex, int pageSize, SubscriberNetWork subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Only the two paging values are set on this body.
        QBCgetYaoPinNOListBody body = new QBCgetYaoPinNOListBody();
        body.pageIndex = pageIndex;
        body.pageSize = pageSize;
        toSubscribe(QBCHttpUtil.getApiServer().get_YaoPinNOList(body, headmap), subscriberNetWork);
    }

    /**
     * 医生接诊时间（排班）列表（分页）
     */
    public void getjianzjiezheng(int pageIndex, int pageSize, SubscriberNetWork subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // QBCJzShiJIanListBody declares no fields of its own, so only the inherited paging values
        // are set.
        QBCJzShiJIanListBody body = new QBCJzShiJIanListBody();
        body.pageIndex = pageIndex;
        body.pageSize = pageSize;
        toSubscribe(QBCHttpUtil.getApiServer().getjianzjiezheng(body, headmap), subscriberNetWork);
    }

    /**
     * 保存一个半天的排班（有 id 时修改该条）
     */
    public void addOrUpdate(QBCAddOrUpdataBody body, SubscriberNetWork subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Whether this adds or edits depends on whether the caller filled body.id; nothing here
        // decides.
        toSubscribe(QBCHttpUtil.getApiServer().addOrUpdate(body, headmap), subscriberNetWork);
    }

    /**
     * 医生的服务配置（图文、复诊……）
     */
    public void uid_ffgl(SubscriberNetWork subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCFwglUidBody body = new QBCFwglUidBody();
        // uid comes from the saved login info rather than from an argument, so the list is always
        // the current user's.
        body.uid = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        toSubscribe(QBCHttpUtil.getApiServer().uid_ffgl(body, headmap), subscriberNetWork);
    }

    /**
     * 修改一项服务配置的开关
     */
    public void modify_fwgl(QBCModifyFwglBody body, SubscriberNetWork subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Body passed through; QBCServiceActivity fills all four fields before calling.
        toSubscribe(QBCHttpUtil.getApiServer().modify_fwgl(body, headmap), subscriberNetWork);
    }

    /**
     * 患者标签变更记录（分页）
     */
    public void getAlternations(int pageIndex, int pageSize, SubscriberNetWork subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Borrows the contract list body; only paging is set.
        QBCgetContractListBody body = new QBCgetContractListBody();
        body.pageIndex = pageIndex;
        body.pageSize = pageSize;
        toSubscribe(QBCHttpUtil.getApiServer().getAlternations(body, headmap), subscriberNetWork);
    }

    /**
     * 医生开具的处方（分页）
     */
    public void prescription(int pageIndex, int pageSize, SubscriberNetWork subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // PrescriptionBody declares no fields of its own, so only the paging values are set.
        PrescriptionBody body = new PrescriptionBody();
        body.pageIndex = pageIndex;
        body.pageSize = pageSize;
        toSubscribe(QBCHttpUtil.getApiServer().prescription(body, headmap), subscriberNetWork);
    }

    /**
     * 处方审核列表（分页），药师机构用药店的审核列表
     */
    public void checkpagelist(int pageIndex, int pageSize, String checkStatus, SubscriberNetWork subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCCheckpagelistBody body = new QBCCheckpagelistBody();
        body.pageIndex = pageIndex;
        body.pageSize = pageSize;
        // checkStatus is copied as given, null included.
        body.checkStatus = checkStatus;
        // QBC_Jigoujuese is read at call time. 0 sends the request to checkpagelist and any other
        // value to checkpagelist_yaodian, with the same body either way; for example, 1 routes to
        // checkpagelist_yaodian.
        if (QBCAppConfig.QBC_Jigoujuese == 0) {
            toSubscribe(QBCHttpUtil.getApiServer().checkpagelist(body, headmap), subscriberNetWork);
        } else {
            toSubscribe(QBCHttpUtil.getApiServer().checkpagelist_yaodian(body, headmap), subscriberNetWork);
        }
    }
}
