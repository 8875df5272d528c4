package com.ak.zjjk.zjjkqbc.http;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCCollectedaddBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCDictlistBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCJcjycanceBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCRepiceaddBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCalldrugBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCorgmanagegetBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.yueyueshijian.QBCconfirmBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.yueyueshijian.QBCgetHaoYuanlistBody;
import com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan.QBCYiZhuBody;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCDDFaHuBody;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCWuLiuBody;
import com.ak.zjjk.zjjkqbc.activity.main.QBCCanshuBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.jiuzhenhuanzhe.QBCDetailBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCZhuanJieBody;
import com.ak.zjjk.zjjkqbc.activity.main.task.QBCIdBean;
import com.ak.zjjk.zjjkqbc.activity.manbing.mb_body.QBCcrowdlistBody;
import com.ak.zjjk.zjjkqbc.activity.manbing.mb_body.QBCdiseasepatientsBody;
import com.ak.zjjk.zjjkqbc.activity.mypinjia.body.QBCMyhuifu;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCDicttreelistBody;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCPlanconfiguremodifyBody;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCPlansencegetBody;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCUserscenelistBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.QBCEventpagelistBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCGetzljl_bdhsBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCJianYanMiXiVBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu.QBCCheckBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCagreeSignBody;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCDecryptBody;
import com.ak.zjjk.zjjkqbc.activity.studio.deathinfo.GetDeathMemberByTeamBody;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCDataurgetBody;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCcancellionaddBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCConfigListBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCShiJianBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCShiJianDataBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCcoopVideoClinicParticipantBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCdetailListBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCcoopDiagnosisRecgetBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCcoopDiagnosisReclistBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCcoopDiagnosisRecmodifyBody;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCasignBody;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCloseCaBody;
import com.ak.zjjk.zjjkqbc.activity.zhuyuan.QBC_tenantIdBody;
import com.ak.zjjk.zjjkqbc.config.QBCUidBody;
import com.ak.zjjk.zjjkqbc.third.cos.QBCDisanfangBody;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface QBCApiServer {

    /**
     * public is redundant on interface methods, and this behaves like the methods without it.
     * Posts QBCCloseCaBody to the urm-consult doctor config path.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/doctor/config/close/continuation")
    public Observable<QBCHttpResult<Object>> closecontinuation(@Body QBCCloseCaBody body, @HeaderMap Map<String, Object> headerMap);

    /**
     * Adds an entry through the collected API. It shares QBCCollectedaddBody with the delete and
     * modify calls below, so field changes there reach all three.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/api/collected/add")
    Observable<QBCHttpResult<Object>> collectedadd(@Body QBCCollectedaddBody bean, @HeaderMap Map<String, Object> headerMap);


    /**
     * Annotation order does not matter to Retrofit; this behaves exactly like its neighbours. It
     * takes the same QBCCollectedaddBody as collectedadd and collectedmodify, and only the path
     * decides whether the entry is added, deleted or modified.
     */
    @POST("urm-prescribe/api/collected/delete")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<QBCHttpResult<Object>> collecteddelete(@Body QBCCollectedaddBody bean, @HeaderMap Map<String, Object> headerMap);


    /**
     * Uses QBCalldrugBody rather than the shared collected body, though it sits under the same
     * urm-prescribe/api/collected prefix.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/api/collected/drugs")
    Observable<QBCHttpResult<Object>> collecteddrugs(@Body QBCalldrugBody bean, @HeaderMap Map<String, Object> headerMap);


    /**
     * Modify variant of the collected calls, with the same body type as add and delete.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/api/collected/modify")
    Observable<QBCHttpResult<Object>> collectedmodify(@Body QBCCollectedaddBody bean, @HeaderMap Map<String, Object> headerMap);

    /**
     * 查询医生端会诊配置列表
     * @param body
     * @param headerMap
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-coop/doctor/config/list/detail")
    public Observable<QBCHttpResult<Object>> config_list(@Body QBCdetailListBody body, @HeaderMap Map<String, Object> headerMap);



    /**
     * 配置方案应用疾病列表
     * @param bean
     * @param headerMap
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/plan/configure/app/list")
    Observable<QBCHttpResult<Object>> configureapplist(@Body QBCUserscenelistBody bean, @HeaderMap Map<String, Object> headerMap);

    /**
     * 配置方案人群列表
     * @param bean
     * @param headerMap
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/plan/configure/crowd/list")
    Observable<QBCHttpResult<Object>> configurecrowdlist(@Body QBCcrowdlistBody bean, @HeaderMap Map<String, Object> headerMap);



    /**
     * 修改配置方案配置信息
     * @param bean
     * @param headerMap
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/plan/configure/modify")
    Observable<QBCHttpResult<Object>> configuremodify(@Body QBCPlanconfiguremodifyBody bean, @HeaderMap Map<String, Object> headerMap);




    /**
     * Scene lookup for a configuration plan, under the same urm-special/plan/configure prefix as
     * the list and modify calls above.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/plan/configure/scene/get")
    Observable<QBCHttpResult<Object>> configuresceneget(@Body QBCPlansencegetBody bean, @HeaderMap Map<String, Object> headerMap);


    /**
     * Same check/recipe/check prefix as deptroom, but takes QBCconfirmBody instead of the
     * number-source list body.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/check/recipe/check/source/confirm")
    Observable<QBCHttpResult<Object>> confirm(@Body QBCconfirmBody bean, @HeaderMap Map<String, Object> headerMap);


    /**
     * 协作医生端-获取会诊申请信息
     * @param bean
     * @param headerMap
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-coop/coopDiagnosisRec/getOne")
    Observable<QBCHttpResult<Object>> coopDiagnosisRecget(@Body QBCcoopDiagnosisRecgetBody bean, @HeaderMap Map<String, Object> headerMap);



    /**
     * 协作医生端-患者时间选择列表
     * @param bean
     * @param headerMap
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-coop/coopDiagnosisRec/list")
    Observable<QBCHttpResult<Object>> coopDiagnosisReclist(@Body QBCcoopDiagnosisReclistBody bean, @HeaderMap Map<String, Object> headerMap);




    /**
     * 协作医生端-修改会诊申请信息
     * @param bean
     * @param headerMap
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-coop/coopDiagnosisRec/modify")
    Observable<QBCHttpResult<Object>> coopDiagnosisRecmodify(@Body QBCcoopDiagnosisRecmodifyBody bean, @HeaderMap Map<String, Object> headerMap);





    /**
     * 协作医生端-修改患者疾病、体征、现病史
     * @param bean
     * @param headerMap
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-coop/coopDiagnosisRec/modify/illness")
    Observable<QBCHttpResult<Object>> coopDiagnosisRecmodifyillness(@Body QBCcoopDiagnosisRecmodifyBody bean, @HeaderMap Map<String, Object> headerMap);







    /**
     * 协作医生端-修改诊间会诊参与人
     * @param bean
     * @param headerMap
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-coop/coopVideoClinicParticipant/modify")
    Observable<QBCHttpResult<Object>> coopVideoClinicParticipantmodify(@Body QBCcoopVideoClinicParticipantBody bean, @HeaderMap Map<String, Object> headerMap);


    /**
     * Reuses the coopDiagnosisRec modify body, so any field added to QBCcoopDiagnosisRecmodifyBody
     * for this time check is also sent on both modify calls.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-coop/coopDiagnosisRec/checkSourceTime")
    Observable<QBCHttpResult<Object>> coopcheckSourceTime(@Body QBCcoopDiagnosisRecmodifyBody bean, @HeaderMap Map<String, Object> headerMap);


    /**
     * Posts the QBCZhuanJieBody to the familysign referral service.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsReferralRec/createReferralSignUserApply")
    Observable<QBCHttpResult<Object>> createReferralSignUserApply(@Body QBCZhuanJieBody bean, @HeaderMap Map<String, Object> headerMap);

    /**
     * Agree and refuse below post the same QBCagreeSignBody type, and only the path differs.
     * Swapping the two method names would invert the doctor's decision with no compile error.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsSignSubstituteRec/agreeSignApply")
    Observable<QBCHttpResult<Object>> daiqianagreeSignApply(@Body QBCagreeSignBody bean, @HeaderMap Map<String, Object> headerMap);


    /**
     * Same body type as daiqianagreeSignApply; only the path marks the apply as refused.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsSignSubstituteRec/refuseSignApply")
    Observable<QBCHttpResult<Object>> daiqianrefuseSignApply(@Body QBCagreeSignBody bean, @HeaderMap Map<String, Object> headerMap);


    /**
     * 处方单签名
     * @param bean
     * @param headerMap
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/ca/sign/recipe/sign")
    Observable<QBCHttpResult<Object>> datasign(@Body QBCCasignBody bean, @HeaderMap Map<String, Object> headerMap);


    /**
     * 处方单签名
     * @param bean
     * @param headerMap
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-coop/prescription/recipe/sign")
    Observable<QBCHttpResult<Object>> datasign_xiezuo(@Body QBCCasignBody bean, @HeaderMap Map<String, Object> headerMap);


    /**
     * 获取需签署的链接
     * @param bean
     * @param header
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/external/ca/data/getSign")
    Observable<QBCHttpResult<Object>> dataurget(@Body QBCDataurgetBody bean, @HeaderMap Map<String, Object> header);



    /**
     * Coop 协同会诊 获取可预约日期列表
     * @param bean
     * @param headerMap
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-coop/coop/scheduling/date/list")
    Observable<QBCHttpResult<Object>> date_list(@Body QBCShiJianBody bean, @HeaderMap Map<String, Object> headerMap);


    /**
     * 协同会诊 获取可预约时间列表
     * @param bean
     * @param headerMap
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-coop/coop/scheduling/time/list")
    Observable<QBCHttpResult<Object>> date_list_2(@Body QBCShiJianDataBody bean, @HeaderMap Map<String, Object> headerMap);


    /**
     * 开处方->护士发货
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/drug/order/delivery")
    Observable<QBCHttpResult<Object>> delivery(@Body QBCDDFaHuBody bean, @HeaderMap Map<String, Object> headerMap);



    /**
     * 处方流转单发货
     * @param bean
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/platform/drug/delivery")
    Observable<QBCHttpResult<Object>> delivery_cflz(@Body QBCDDFaHuBody bean, @HeaderMap Map<String, Object> headerMap);


    /**
     * 获取配置管理列表
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-coop/dept/config/list")
    Observable<QBCHttpResult<Object>> deptconfig_list(@Body QBCConfigListBody bean, @HeaderMap Map<String, Object> headerMap);


    /**
     * Takes QBCgetHaoYuanlistBody, the body type also used for number-source listing, under the
     * check/recipe/check prefix shared with confirm.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/check/recipe/check/dept/room")
    Observable<QBCHttpResult<Object>> deptroom(@Body QBCgetHaoYuanlistBody body, @HeaderMap Map<String, Object> headerMap);

    /**
     * 开处方-科室查询
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/external/app/dept/depts/list")
    Observable<QBCHttpResult<Object>> deptslist(@Body QBCorgmanagegetBody bean, @HeaderMap Map<String, Object> headerMap);

    /** 解密 */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/doctor/config/desensitizationDecrypt")
    Observable<QBCHttpResult<Object>> desensitizationDecrypt(@Body QBCDecryptBody body, @HeaderMap Map<String, Object> headerMap);


    /**
     * Overloaded with the detail method below. The argument type alone picks the endpoint at
     * compile time: a QBCDetailBody goes to urm-special and a QBCJianYanMiXiVBody goes to
     * urm-convenient. Changing either parameter type can silently reroute existing calls.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/user/patient/sign/detail")
    Observable<QBCHttpResult<Object>> detail(@Body QBCDetailBody bean, @HeaderMap Map<String, Object> headerMap);


    /**
     * 查询检验报告详情
     * @param body
     * @param headerMap
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-convenient/report/inspection/detail")
    public Observable<QBCHttpResult<Object>> detail(@Body QBCJianYanMiXiVBody body, @HeaderMap Map<String, Object> headerMap);

    /**
     * 医生开处方-添加诊断
     * @param bean
     * @param headerMap
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/api/diagnosis/add/diagnosis")
    Observable<QBCHttpResult<Object>> diagnosisadd(@Body QBCRepiceaddBody bean, @HeaderMap Map<String, Object> headerMap);

    /**
     * 选择诊断分页列表
     * @param body
     * @param headerMap
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/external/icd/dict/list")
    Observable<QBCHttpResult<Object>> dictlist(@Body QBCDictlistBody body, @HeaderMap Map<String, Object> headerMap);


    /**
     * Shares QBCYiZhuBody with excedeptlist, so a field added for one of these endpoints is also
     * sent to the other.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/check/recipe/dict/relation")
    Observable<QBCHttpResult<Object>> dictrelation(@Body QBCYiZhuBody body, @HeaderMap Map<String, Object> headerMap);


    /**
     * 根据科室id查询字典分类树接口
     * @param body
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/dept/dict/tree/list")
    Observable<QBCHttpResult<Object>> dicttreelist(@Body QBCDicttreelistBody body, @HeaderMap Map<String, Object> headerMap);



    /**
     * 禁用坐班排班
     * @param bean
     * @param headerMap
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/work/schedule/disabled")
    Observable<QBCHttpResult<Object>> disabled_off(@Body QBCIdBean bean, @HeaderMap Map<String, Object> headerMap);



    /**
     * 自定义第三方接口url
     * @param fullUrl
     * @param headerMap
     * @param bean
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST
    Observable<QBCHttpResult<Object>> disanfangApi(@Url String fullUrl,@HeaderMap Map<String, Object> headerMap, @Body QBCDisanfangBody bean);


    /**
     * 获取所有慢病(疾病库)
     * @param bean
     * @param headerMap
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/shared/chronic/disease/all/patients")
    Observable<QBCHttpResult<Object>> diseasepatients(@Body QBCdiseasepatientsBody bean, @HeaderMap Map<String, Object> headerMap);


    /**
     * 回访评价信息录入
     * @param body
     * @param headerMap
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsPerformeEvaluationRec/doctorEvaluation")
    Observable<QBCHttpResult<Object>> doctorEvaluation(@Body QBCMyhuifu body, @HeaderMap Map<String, Object> headerMap);


    /**
     * 开处方->开医嘱接口
     * @param body
     * @param headerMap
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/recipe/prescribe/doctorsAdvice")
    Observable<QBCHttpResult<Object>> doctorsAdvice(@Body QBCJcjycanceBody body, @HeaderMap Map<String, Object> headerMap);


    /**
     * 添加双签提醒记录
     * @param body
     * @param signstate
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/recipe/dualSign/access")
    Observable<QBCHttpResult<Object>> dualSignaccess(@Body QBCcancellionaddBody body, @HeaderMap Map<String, Object> signstate);

    /**
     * 查询是否双签通过
     * @param bean
     * @param headerMap
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/recipe/dualSign/apply")
    Observable<QBCHttpResult<Object>> dualSignapply(@Body QBCcancellionaddBody bean, @HeaderMap Map<String, Object> headerMap);


    /**
     * Third of the dualSign calls (access, apply, cancel), all sending QBCcancellionaddBody to the
     * same urm-prescribe/recipe/dualSign prefix. A change to that body type affects all three.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/recipe/dualSign/cancel")
    Observable<QBCHttpResult<Object>> dualSigncancel(@Body QBCcancellionaddBody body, @HeaderMap Map<String, Object> headerMap);


    /**
     * 开启坐班排班
     * @param bean
     * @param headerMap
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/work/schedule/enable")
    Observable<QBCHttpResult<Object>> enable_ok(@Body QBCIdBean bean, @HeaderMap Map<String, Object> headerMap);



    /**
     * 医生点击开处方的时候判断是否需要远程用药流程
     * @param bean
     * @param headerMap
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/pharmary/engine/asyncengine")
    Observable<QBCHttpResult<Object>> engineasyncengine(@Body QBCRepiceaddBody bean, @HeaderMap Map<String, Object> headerMap);


    /**
     * Posts to the urm-special event list. The similarly named eventpagelistpx below goes to a
     * different service (urm-his) with a different body type.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/user/event/page/list")
    public Observable<QBCHttpResult<Object>> eventpagelist(@Body QBCEventpagelistBody body, @HeaderMap Map<String, Object> headerMap);

    /**
     * Despite the name, this is not a variant of eventpagelist: it posts QBCGetzljl_bdhsBody to
     * urm-his/fusion/page.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-his/fusion/page")
    public Observable<QBCHttpResult<Object>> eventpagelistpx(@Body QBCGetzljl_bdhsBody body, @HeaderMap Map<String, Object> headerMap);


    /**
     * Posts QBCCheckBody to the urm-his radar clinic exam path.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-his/radar/clinic/exam")
    Observable<QBCHttpResult<Object>> exam(@Body QBCCheckBody bean, @HeaderMap Map<String, Object> headerMap);



    /**
     * Same QBCYiZhuBody as dictrelation, posted to a different service path.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/exce/dept/list")
    Observable<QBCHttpResult<Object>> excedeptlist(@Body QBCYiZhuBody body, @HeaderMap Map<String, Object> headerMap);


    /**
     * 物流信息
     * @param bean
     * @param headerMap
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("express/express")
    Observable<QBCHttpResult<Object>> express(@Body QBCWuLiuBody bean, @HeaderMap Map<String, Object> headerMap);



    /**
     * Takes only the QBC_tenantIdBody and posts to the zj-infra org extend list.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/bus/org/extend/org/list")
    Observable<QBCHttpResult<Object>> extendorglist(@Body QBC_tenantIdBody body, @HeaderMap Map<String, Object> headerMap);



    /**
     * 查询参数
     * @param bean
     * @param headerMap
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/external/parm/get")
    Observable<QBCHttpResult<Object>> externalparmget(@Body QBCCanshuBody bean, @HeaderMap Map<String, Object> headerMap);

    /**
     * Single-record lookup keyed by QBCIdBean. The paged list for the same records is
     * fdsPatientDeathRecfindPage, which uses a different body type.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsPatientDeathRec/findOne")
    Observable<QBCHttpResult<Object>> fdsPatientDeathRec(@Body QBCIdBean bean, @HeaderMap Map<String, Object> headerMap);


    /**
     * 查询去世人员列表
     * @param bean
     * @param headerMap
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsPatientDeathRec/findPage")
    Observable<QBCHttpResult<Object>> fdsPatientDeathRecfindPage(@Body GetDeathMemberByTeamBody bean, @HeaderMap Map<String, Object> headerMap);



    /**
     * 查询接受代签约待处理数量
     * @param bean
     * @param headerMap
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsSignSubstituteRec/findNum")
    Observable<QBCHttpResult<Object>> fdsSignSubstituteRecFindNum(@Body QBCUidBody bean, @HeaderMap Map<String, Object> headerMap);






}
