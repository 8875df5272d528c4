package com.ak.zjjk.zjjkqbc.http;

import com.ak.zjjk.zjjkqbc.activity.chat.QBCGetdialogueBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCFrequencyBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCGetBiaoBenBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCGetBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCGetBuWeiBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCJianCaKsBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCJianChalistBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCgetDrugsTypeBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.yueyueshijian.QBCgetHaoYuanlistBody;
import com.ak.zjjk.zjjkqbc.activity.chat.remind.QBCGetJkTxlistBody;
import com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan.QBCGetBiaoBenBody_srm;
import com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan.QBCJcJyBody;
import com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan.QBCYQBody_srm;
import com.ak.zjjk.zjjkqbc.activity.login.QBCPicBody;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCGeDinDanDataBody;
import com.ak.zjjk.zjjkqbc.activity.main.QBCwindowBody;
import com.ak.zjjk.zjjkqbc.activity.main.daigou.QBCShenqingBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiance.body.QBCgetJianCeListBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCGetJIGouBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCfindPageBody;
import com.ak.zjjk.zjjkqbc.activity.main.lieshibingli.QBCLsblDataBody;
import com.ak.zjjk.zjjkqbc.activity.main.task.QBCGetDaiBanListBody;
import com.ak.zjjk.zjjkqbc.activity.main.task.QBCIdBean;
import com.ak.zjjk.zjjkqbc.activity.main.xvyue.QBCGetExpiredRenewSignListBody;
import com.ak.zjjk.zjjkqbc.activity.main.xvyue.QBCgetContractListBody;
import com.ak.zjjk.zjjkqbc.activity.main.yaopin.QBCYAoPingBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.QBCHuLianWanBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.QBCJianChaPDFBean_sey;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.QBChs_srmBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCJianYanBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCZljlDataBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCHisBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCJianChaPDFBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCJyanChaSETBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCJyanYanSETBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu.QBCgetHuLianWanDataBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list.QBCGetBiaoQianlistBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list.QBCHZIdBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCFuwubaoBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCFwBaoBenan;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.GetDanAnIdBean;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCFindOneByIdBody;
import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCGetCountBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.QBCFindOneByTenantBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCgetDzblBody;
import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;
import com.ak.zjjk.zjjkqbc.pop.QBCHengshuiBody;
import com.ak.zjjk.zjjkqbc.third.cos.QBCUpLoadBody;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface QBCApiServer {

    /**
     * The whole relative path is supplied at call time, and encoded = true keeps its slashes and
     * other reserved characters unescaped. The caller must pass text that is already
     * percent-encoded, since a raw space or '?' would go out as written. Here the header map comes
     * before the body, unlike every other method, but Retrofit binds by annotation, so the order
     * does not matter to the request. Retrofit trims the value after the first colon, so
     * "Host-Type:microservices" is sent the same as with a space.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("{path}")
    Observable<QBCHttpResult<Object>> file_upload(@Path(value = "path", encoded = true) String path, @HeaderMap Map<String, Object> token, @Body QBCUpLoadBody body);


    //获取图形验证码
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("zj-infra/captcha/graphic/get")
    Observable<QBCHttpResult<Object>> getAsync(@Body QBCPicBody body0, @HeaderMap Map<String, Object> headerMap0);

    //履约评价记录
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-familysign/fdsPerformeEvaluationRec/findByPerformeId")
    Observable<QBCHttpResult<Object>> findByPerformeId(@Body QBCIdBean body, @HeaderMap Map<String, Object> headerMap);

    //根据id查询药品
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("zj-infra/external/physic/findOneById")
    Observable<QBCHttpResult<Object>> findOneById(@Body QBCFindOneByIdBody body, @HeaderMap Map<String, Object> headerMap);

    /**
     * This takes the same body type as findOneById but posts to the prescription service instead
     * of the external physic one. Java forbids two methods with identical parameter lists under
     * one name, so the suffix is what tells them apart.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("zj-infra/prescription/findOneById")
    Observable<QBCHttpResult<Object>> findOneById_yuanwai(@Body QBCFindOneByIdBody body, @HeaderMap Map<String, Object> headerMap);


    /**
     * This looks up a coop configuration by tenant. The result is only as specific as the fields
     * set on QBCFindOneByTenantBody.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("zj-coop/coopConfig/findOneByTenant")
    Observable<QBCHttpResult<Object>> findOneByTenant(@Body QBCFindOneByTenantBody body, @HeaderMap Map<String, Object> headerMap);

    //转接记录分页
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-familysign/fdsReferralRec/findPage")
    Observable<QBCHttpResult<Object>> findPage(@Body QBCfindPageBody body, @HeaderMap Map<String, Object> headerMap);

    //频率字典
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("zj-infra/external/app/dict/frequency")
    Observable<QBCHttpResult<Object>> frequency(@Body QBCFrequencyBody body, @HeaderMap Map<String, Object> headerMap);

    //问诊记录
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-consult/consult/details/fwd/list")
    Observable<QBCHttpResult<Object>> fwdlist(@Body QBCGetdialogueBody body, @HeaderMap Map<String, Object> headerMap);


    //获取科室列表
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-convenient/dept/standard/findPage")
    Observable<QBCHttpResult<Object>> gatYQ_SRM(@Body QBCYQBody_srm body, @HeaderMap Map<String, Object> headerMap);

    //获取订单详情
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("commerce-ms/order/get")
    Observable<QBCHttpResult<Object>> geDinDanData(@Body QBCGeDinDanDataBody body, @HeaderMap Map<String, Object> headerMap);

    //根据编码获取订单详情
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("commerce-ms/order/get/code")
    Observable<QBCHttpResult<Object>> geDinDanData_bycode(@Body QBCGeDinDanDataBody body, @HeaderMap Map<String, Object> headerMap);


    /**
     * This lists physic entries from the platform catalogue. Keep the method name as it stands,
     * because callers bind to it by name.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("zj-infra/external/physic/platform/list")
    Observable<QBCHttpResult<Object>> gertYaoPing(@Body QBCYAoPingBody body, @HeaderMap Map<String, Object> headerMap);

    //获取标签变更记录
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-familysign/fdsLabelCurrentRec/getAlternations")
    Observable<QBCHttpResult<Object>> getAlternations(@Body QBCgetContractListBody body, @HeaderMap Map<String, Object> headerMap);


    //获取患者简要信息
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-special/user/patient/simple/get")
    Observable<QBCHttpResult<Object>> getBQHZ(@Body QBCHZIdBody body, @HeaderMap Map<String, Object> headerMap);


    //检验标本
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("/zj-infra/external/inspection/sample/list")
    Observable<QBCHttpResult<Object>> getBiaoBen(@Body QBCGetBiaoBenBody body, @HeaderMap Map<String, Object> headerMap);

    //检验标本
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/check/recipe/sample/list")
    Observable<QBCHttpResult<Object>> getBiaoBen_srm(@Body QBCGetBiaoBenBody_srm body, @HeaderMap Map<String, Object> headerMap);



    //获取标签列表
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-special/user/label/manage/list")
    Observable<QBCHttpResult<Object>> getBiaoQianlist(@Body QBCGetBiaoQianlistBody body, @HeaderMap Map<String, Object> headerMap);

    //获取标签数量
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-special/user/label/count")
    Observable<QBCHttpResult<Object>> getBiaoQianlist_(@Body QBCBaseBody body, @HeaderMap Map<String, Object> headerMap);

    //检查部位
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("zj-infra/external/inspection/part/list")
    Observable<QBCHttpResult<Object>> getBuWei(@Body QBCGetBuWeiBody body, @HeaderMap Map<String, Object> headerMap);

    //检查部位
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/check/recipe/part/list")
    Observable<QBCHttpResult<Object>> getBuWei_srm(@Body QBCGetBiaoBenBody_srm body, @HeaderMap Map<String, Object> headerMap);


    //获取合同列表
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-familysign/fdsSignCurrentRec/getContractList")
    Observable<QBCHttpResult<Object>> getContractList(@Body QBCgetContractListBody body, @HeaderMap Map<String, Object> headerMap);

    //获取患者教育数量
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-edu/send/messages/edu/count")
    Observable<QBCHttpResult<Object>> getCount(@Body QBCGetCountBody body, @HeaderMap Map<String, Object> headerMap);

//    待办列表（我的任务）
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-special/doctor/td/dod/list")
    Observable<QBCHttpResult<Object>> getDaiBanList(@Body QBCGetDaiBanListBody body, @HeaderMap Map<String, Object> headerMap);

//    代购申请列表
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/behalf/apply/list")
    Observable<QBCHttpResult<Object>> getDaiGouList(@Body QBCShenqingBody body, @HeaderMap Map<String, Object> headerMap);

    //查询患者档案id
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-special/user/patient/uid/get")
    Observable<QBCHttpResult<Object>> getDanAnId(@Body GetDanAnIdBean body, @HeaderMap Map<String, Object> headerMap);


    //删除排班
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-consult/work/schedule/delete")
    Observable<QBCHttpResult<Object>> getDelete(@Body QBCIdBean body, @HeaderMap Map<String, Object> headerMap);
    //诊疗详情
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/history/records/getDiagnosisDetail")
    Observable<QBCHttpResult<Object>> getDiagnosisDetail(@Body QBCLsblDataBody body, @HeaderMap Map<String, Object> headerMap);
    //诊疗记录综合
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-convenient/healthRecord/getDiagnosisRecordInfo")
    Observable<QBCHttpResult<Object>> getDiagnosisRecordInfo(@Body QBCZljlDataBody body, @HeaderMap Map<String, Object> headerMap);
    //诊疗记录门诊
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-convenient/fusion/outpatient/get")
    Observable<QBCHttpResult<Object>> getDiagnosisRecordInfopxmz(@Body QBCZljlDataBody body, @HeaderMap Map<String, Object> headerMap);
    //诊疗记录住院
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-convenient/fusion/hospitalized/get")
    Observable<QBCHttpResult<Object>> getDiagnosisRecordInfopxzy(@Body QBCZljlDataBody body, @HeaderMap Map<String, Object> headerMap);
    //药品类型
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/drug/type/getDrugsType")
    Observable<QBCHttpResult<Object>> getDrugsType(@Body QBCgetDrugsTypeBody body, @HeaderMap Map<String, Object> headerMap);

    //电子病历
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("zj-coop/prescription/get")
    Observable<QBCHttpResult<Object>> getDzbl(@Body QBCgetDzblBody body, @HeaderMap Map<String, Object> headerMap);

    //获取已到期列表
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-familysign/fdsRenewRemindRec/getExpiredRenewSignList")
    Observable<QBCHttpResult<Object>> getExpiredRenewSignList(@Body QBCGetExpiredRenewSignListBody body, @HeaderMap Map<String, Object> headerMap);


    //频率字典
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/h025/getFreqDict")
    Observable<QBCHttpResult<Object>> getFreqDict(@Body QBCHengshuiBody body, @HeaderMap Map<String, Object> headerMap);


    //获取服务包
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-special/familysign/find/user/scheme")
    Observable<QBCHttpResult<Object>> getFuWuBao(@Body QBCFwBaoBenan body, @HeaderMap Map<String, Object> headerMap);

    /**
     * The URL path is sent exactly as written, and changing any letter of "pateintid" calls a
     * different endpoint.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-convenient/his/pateintid")
    Observable<QBCHttpResult<Object>> getHIs(@Body QBCHisBody body, @HeaderMap Map<String, Object> headerMap);

    /**
     * This lists check sources under the prescribe service. It is separate from the zj-infra
     * inspection lists above, which use different body types.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/check/recipe/check/source/list")
    Observable<QBCHttpResult<Object>> getHaoYuanlist(@Body QBCgetHaoYuanlistBody body, @HeaderMap Map<String, Object> headerMap);

    /**
     * This requests window data for a prescription from the prescribe service's his path, using a
     * QBCwindowBody.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/his/prescribe/physic/window")
    Observable<QBCHttpResult<Object>> getHisWindowsNo(@Body QBCwindowBody body, @HeaderMap Map<String, Object> headerMap);

    //获取患者互联网健康档案列表
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/api/diagnosis/health/page")
    Observable<QBCHttpResult<Object>> getHuLianWan(@Body QBCHuLianWanBody body, @HeaderMap Map<String, Object> headerMap);

    //获取患者互联网健康档案数据
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/api/diagnosis/dar/info")
    Observable<QBCHttpResult<Object>> getHuLianWanData(@Body QBCgetHuLianWanDataBody body, @HeaderMap Map<String, Object> headerMap);

//    检验检查（已开）
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-recipe/jyjc/records/detail/get")
    Observable<QBCHttpResult<Object>> getJCJY(@Body QBCGetBody body, @HeaderMap Map<String, Object> headerMap);

    //发起申请-->检验检查
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/check/recipe/check/list")
    Observable<QBCHttpResult<Object>> getJCJY_SRM(@Body QBCJcJyBody body, @HeaderMap Map<String, Object> headerMap);

    /**
     * This name differs from getJCJY_SRM only by letter case, which Java treats as distinct
     * methods. It shares its path tail and body type with getJCJY, but calls urm-prescribe instead
     * of urm-recipe. Pick by service, not by the similar names.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/jyjc/records/detail/get")
    Observable<QBCHttpResult<Object>> getJCJY_srm(@Body QBCGetBody body, @HeaderMap Map<String, Object> headerMap);

//检测报告
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-convenient/h008/inspect/pdf")
    Observable<QBCHttpResult<Object>> getJC_hs_rm(@Body QBChs_srmBody body, @HeaderMap Map<String, Object> headerMap);



    //    机构查询
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("zj-infra/std/org/low/org/list")
    Observable<QBCHttpResult<Object>> getJIGouList(@Body QBCGetJIGouBody body, @HeaderMap Map<String, Object> headerMap);

    //获取检查报告
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-convenient/report/examine/pdf")
    Observable<QBCHttpResult<Object>> getJIanChanPDf(@Body QBCJianChaPDFBean body, @HeaderMap Map<String, Object> headerMap);
    //获取检查报告--sey
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-convenient//h011/file/getByUrl")
    Observable<QBCHttpResult<Object>> getJIanChanPDf_SEY(@Body QBCJianChaPDFBean_sey body, @HeaderMap Map<String, Object> headerMap);

    //异常列表
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-special/user/abnormal/list")
    Observable<QBCHttpResult<Object>> getJianCeList(@Body QBCgetJianCeListBody body, @HeaderMap Map<String, Object> headerMap);
    //检查报告
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-convenient/report/examine/report")
    Observable<QBCHttpResult<Object>> getJianCha_SET(@Body QBCJyanChaSETBody body, @HeaderMap Map<String, Object> headerMap);
    //检验报告
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-convenient/report/inspection/report")
    Observable<QBCHttpResult<Object>> getJianYan_SET(@Body QBCJyanYanSETBody body, @HeaderMap Map<String, Object> headerMap);

    //检验详情
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-his/fusion/detail/lab")
    Observable<QBCHttpResult<Object>> getJianYan_px(@Body QBCJianYanBean.ListBean body, @HeaderMap Map<String, Object> headerMap);

    /**
     * This lists clinic departments for inspection under zj-infra. The department list under
     * gatYQ_SRM comes from urm-convenient with its own body type.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("zj-infra/external/inspection/clinic/dept/list")
    Observable<QBCHttpResult<Object>> getJiancaKeShi(@Body QBCJianCaKsBody body, @HeaderMap Map<String, Object> headerMap);

    //检查检验方案
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("zj-infra/external/inspection/clinic/list")
    Observable<QBCHttpResult<Object>> getJiancalist(@Body QBCJianChalistBody body, @HeaderMap Map<String, Object> headerMap);
    //健康提醒接口
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-edu/edu/alert/list")
    Observable<QBCHttpResult<Object>> getJkTxlist(@Body QBCGetJkTxlistBody body, @HeaderMap Map<String, Object> headerMap);

    /**
     * This reads label info from the familysign service. It takes a QBCFuwubaoBody, not the
     * label-list body types used for the urm-special label endpoints.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-familysign/fdsLabelCurrentRec/getLabelInfo")
    Observable<QBCHttpResult<Object>> getLabelInfo(@Body QBCFuwubaoBody body, @HeaderMap Map<String, Object> headerMap);
}
