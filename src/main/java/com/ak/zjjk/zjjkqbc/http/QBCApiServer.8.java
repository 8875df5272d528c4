package com.ak.zjjk.zjjkqbc.http;

import com.ak.zjjk.zjjkqbc.activity.chat.QBCPushmsgchatBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCAddMoBanBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCNewPrescriptionaddBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCRepiceaddBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCRepicereviewdoBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCgetcycfBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCprescribepilistBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCprescriptionconfiggetBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCqueryPresItemRelateBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCremovedrugBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_yaopinxiangqing.QBCqueryPhysicBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kuaijiehuifu.QBCQuickReplyBody;
import com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie.QBCRecordsgetBody;
import com.ak.zjjk.zjjkqbc.activity.login.forgetpassword.QBCPowloginBody;
import com.ak.zjjk.zjjkqbc.activity.main.QBCQrcodeBuildBody;
import com.ak.zjjk.zjjkqbc.activity.main.QBCQrcodeBuildBodyLong;
import com.ak.zjjk.zjjkqbc.activity.main.QBCpmscanlistBody;
import com.ak.zjjk.zjjkqbc.activity.main.QBCsaveTravelBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCQueryFdsAreaDictBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCZhuanjBody;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCResetBySmsBody;
import com.ak.zjjk.zjjkqbc.activity.main.myteam.QBCAddMYTuanDuibody;
import com.ak.zjjk.zjjkqbc.activity.main.task.QBCxzjszhuanzBody;
import com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.QBCHuanZheBody;
import com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.body.QBCroomConfigBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCJianCaBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCJianCaBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCJianYan;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCPostRisResultForAppBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCZhuYuanYiZhuBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu.QBCRuyuanBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list.QBCBQRemoveBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientidCardNoBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPmcanceljionBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPmdprelationshipBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCRemoveFuWuBao;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCrefuseReleaseApplyBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCQuestionaireaddsendBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCpmpatientlistBody;
import com.ak.zjjk.zjjkqbc.activity.studio.PrescriptionBody;
import com.ak.zjjk.zjjkqbc.activity.studio.send.QBCqfLslistBody;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCRefuseSignApplyBody;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCUpdateFauditBody;
import com.ak.zjjk.zjjkqbc.activity.xuanjiao.QBCDelMyXJBody;
import com.ak.zjjk.zjjkqbc.activity.zhuyuan.QBCReportarchiveBody;
import com.ak.zjjk.zjjkqbc.activity.zhuyuan.QBCReportplanBody;
import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;
import com.ak.zjjk.zjjkqbc.config.ReportRequest;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface QBCApiServer {


    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-convenient/report/inspection/report")
    Observable<QBCHttpResult<Object>> report(@Body QBCJianYan key, @HeaderMap Map<String, Object> paramMap);


    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-medical/medical/serviceOrder/saveTravel")
    Observable<QBCHttpResult<Object>> saveTravel(@Body QBCsaveTravelBody key, @HeaderMap Map<String, Object> paramMap);


    /**
     * This is the only method that sends Host-Type:uba. All the others send
     * Host-Type:microservices, so copying this annotation block onto another method changes that
     * header. The body is serialized as a JSON array of ReportRequest, and an empty list still
     * sends a request with an empty array.
     */
    @Headers({"Content-Type: application/json","Host-Type:uba"})
    @POST("report/batch")
    Observable<QBCHttpResult<Object>> reportbatch(@Body List<ReportRequest> key, @HeaderMap Map<String, Object> paramMap);

    /**
     * The body is the nested QBCJianCaBean.ListBean, not a class made for this request, so any
     * field added to that list item is also serialized into this request.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-his/fusion/detail/exam")
    Observable<QBCHttpResult<Object>> report_jcpx(@Body QBCJianCaBean.ListBean key, @HeaderMap Map<String, Object> paramMap);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-convenient/report/examine/report")
    Observable<QBCHttpResult<Object>> report_jc(@Body QBCJianCaBody key, @HeaderMap Map<String, Object> paramMap);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-his/radar/hospital/medical/head")
    Observable<QBCHttpResult<Object>> ruyuan(@Body QBCRuyuanBody key, @HeaderMap Map<String, Object> paramMap);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-convenient/hospitalized/recipeList")
    Observable<QBCHttpResult<Object>> recipeList(@Body QBCZhuYuanYiZhuBody key, @HeaderMap Map<String, Object> paramMap);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-familysign/fdsSignApplyRec/refuseSignApply")
    Observable<QBCHttpResult<Object>> refuseSignApply(@Body QBCRefuseSignApplyBody key, @HeaderMap Map<String, Object> paramMap);

    /**
     * Uses the same QBCPmcanceljionBody as pmcanceljoin, although the two paths sit under
     * different services (urm-familysign here, urm-special there). A field change in that class
     * reaches both requests.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-familysign/fdsReleaseRec/captainReleaseSign")
    Observable<QBCHttpResult<Object>> pmcanceljoin_jiaqian(@Body QBCPmcanceljionBody key, @HeaderMap Map<String, Object> paramMap);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-familysign/fdsReleaseApplyRec/refuseReleaseApply")
    Observable<QBCHttpResult<Object>> refuseReleaseApply(@Body QBCrefuseReleaseApplyBody key, @HeaderMap Map<String, Object> paramMap);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/recipe/master/doctor/recipe")
    Observable<QBCHttpResult<Object>> prescription(@Body PrescriptionBody key, @HeaderMap Map<String, Object> paramMap);

    /**
     * roomconfigget sends the same QBCroomConfigBody, so the close and get requests always carry
     * the same set of fields.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-consult/room/config/close")
    Observable<QBCHttpResult<Object>> roomconfigclose(@Body QBCroomConfigBody key, @HeaderMap Map<String, Object> paramMap);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-familysign/fdsReferralRec/refuseReferralApply")
    Observable<QBCHttpResult<Object>> refuseReferralApply(@Body QBCZhuanjBody key, @HeaderMap Map<String, Object> paramMap);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-familysign/fdsTeamInfoRec/queryFdsAreaDict")
    Observable<QBCHttpResult<Object>> queryFdsAreaDict(@Body QBCQueryFdsAreaDictBody key, @HeaderMap Map<String, Object> paramMap);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-consult/room/config/get")
    Observable<QBCHttpResult<Object>> roomconfigget(@Body QBCroomConfigBody key, @HeaderMap Map<String, Object> paramMap);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-special/api/visit/receive")
    Observable<QBCHttpResult<Object>> receive(@Body QBCxzjszhuanzBody key, @HeaderMap Map<String, Object> paramMap);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-special/doctor/pm/patient/list")
    Observable<QBCHttpResult<Object>> pmpatientlist(@Body QBCpmpatientlistBody key, @HeaderMap Map<String, Object> paramMap);

    /**
     * Differs from qrcodebuild_long in both path ("build/and/rebuild" here, "build" there) and
     * body type, so the two calls cannot be swapped for each other.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("zj-infra/bus/qrcode/build/and/rebuild")
    Observable<QBCHttpResult<Object>> qrcodebuild(@Body QBCQrcodeBuildBody key, @HeaderMap Map<String, Object> paramMap);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("zj-infra/bus/qrcode/build")
    Observable<QBCHttpResult<Object>> qrcodebuild_long(@Body QBCQrcodeBuildBodyLong key, @HeaderMap Map<String, Object> paramMap);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-special/doctor/pm/scan/list")
    Observable<QBCHttpResult<Object>> pmscanlist(@Body QBCpmscanlistBody key, @HeaderMap Map<String, Object> paramMap);

    /**
     * The server sees only the path string. Renaming the method affects callers only, while
     * editing the path changes which endpoint is hit.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/recipe/prescribe/get/diagnosis")
    Observable<QBCHttpResult<Object>> recordsget(@Body QBCRecordsgetBody key, @HeaderMap Map<String, Object> paramMap);

    /**
     * Sits next to prescriptionadd_xz, which posts a different body type to a path under zj-coop.
     * The two are separate endpoints, not aliases.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/add/recipe/add")
    Observable<QBCHttpResult<Object>> prescriptionadd(@Body QBCRepiceaddBody key, @HeaderMap Map<String, Object> paramMap);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/pre/review/do")
    Observable<QBCHttpResult<Object>> prereviewdo(@Body QBCRepicereviewdoBody key, @HeaderMap Map<String, Object> paramMap);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/his/prescribe/pi/list")
    Observable<QBCHttpResult<Object>> prescribepilist(@Body QBCprescribepilistBody key, @HeaderMap Map<String, Object> paramMap);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/prescription/config/get")
    Observable<QBCHttpResult<Object>> prescriptionconfigget(@Body QBCprescriptionconfiggetBody key, @HeaderMap Map<String, Object> paramMap);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("zj-infra/prescription/physic/list")
    Observable<QBCHttpResult<Object>> prescriptionphysiclist(@Body QBCPhysiclistBody key, @HeaderMap Map<String, Object> paramMap);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/recipe/master/cancel")
    Observable<QBCHttpResult<Object>> prescriptioncancel(@Body QBCUpdateFauditBody key, @HeaderMap Map<String, Object> paramMap);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-convenient/h015/queryPresItemRelate")
    Observable<QBCHttpResult<Object>> queryPresItemRelate(@Body QBCqueryPresItemRelateBody key, @HeaderMap Map<String, Object> paramMap);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("zj-infra/prescription/queryPhysic")
    Observable<QBCHttpResult<Object>> queryPhysic(@Body QBCqueryPhysicBody key, @HeaderMap Map<String, Object> paramMap);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/presTemplate/queryInApp")
    Observable<QBCHttpResult<Object>> queryInApp(@Body QBCgetcycfBody key, @HeaderMap Map<String, Object> paramMap);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("zj-coop/prescription/new/add")
    Observable<QBCHttpResult<Object>> prescriptionadd_xz(@Body QBCNewPrescriptionaddBody key, @HeaderMap Map<String, Object> paramMap);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-edu/send/messages/list")
    Observable<QBCHttpResult<Object>> qfLslist(@Body QBCqfLslistBody key, @HeaderMap Map<String, Object> paramMap);

    /**
     * QBCQuickReplyBody is the body for sort, remove, modify, list and add alike. Every field it
     * holds is serialized into all five requests, so adding a field for one of them changes the
     * others too.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-edu/quick/reply/sort")
    Observable<QBCHttpResult<Object>> quickreplysort(@Body QBCQuickReplyBody key, @HeaderMap Map<String, Object> paramMap);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-edu/quick/reply/remove")
    Observable<QBCHttpResult<Object>> quickreplyremove(@Body QBCQuickReplyBody key, @HeaderMap Map<String, Object> paramMap);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-edu/quick/reply/modify")
    Observable<QBCHttpResult<Object>> quickreplymodify(@Body QBCQuickReplyBody key, @HeaderMap Map<String, Object> paramMap);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-edu/quick/reply/list")
    Observable<QBCHttpResult<Object>> quickreplylist(@Body QBCQuickReplyBody key, @HeaderMap Map<String, Object> paramMap);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-edu/user/questionaire/add/send")
    Observable<QBCHttpResult<Object>> questionaireaddsend(@Body QBCQuestionaireaddsendBody key, @HeaderMap Map<String, Object> paramMap);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("uaa/auth/password/resetBySms")
    Observable<QBCHttpResult<Object>> resetBySms(@Body QBCResetBySmsBody key, @HeaderMap Map<String, Object> paramMap);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-special/ai/screen/rec/result/pdf")
    Observable<QBCHttpResult<Object>> resultpdf(@Body QBCPatientidCardNoBody key, @HeaderMap Map<String, Object> paramMap);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-special/doctor/pm/cancel/join")
    Observable<QBCHttpResult<Object>> pmcanceljoin(@Body QBCPmcanceljionBody key, @HeaderMap Map<String, Object> paramMap);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-special/doctor/pm/dp/relationship")
    Observable<QBCHttpResult<Object>> pmdprelationship(@Body QBCPmdprelationshipBody key, @HeaderMap Map<String, Object> paramMap);

    /**
     * Token and login requests go through this same interface and take the same header map as
     * every other call, so whatever the caller puts in that map is sent here as well.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("uaa/auth/platform/token/get")
    Observable<QBCHttpResult<Object>> platformtokenget(@Body QBCBaseBody key, @HeaderMap Map<String, Object> paramMap);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("uaa/auth/login")
    Observable<QBCHttpResult<Object>> powlogin(@Body QBCPowloginBody key, @HeaderMap Map<String, Object> paramMap);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/api/collected/remove/drug")
    Observable<QBCHttpResult<Object>> removedrug(@Body QBCremovedrugBody key, @HeaderMap Map<String, Object> paramMap);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-special/familysign/remove/scheme/id")
    Observable<QBCHttpResult<Object>> removeFuWuBao(@Body QBCRemoveFuWuBao key, @HeaderMap Map<String, Object> paramMap);

    /**
     * The path segment "h021" is kept exactly as the server expects it; only the path text, not
     * the method name, picks the endpoint.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-convenient/h021/postRisResultForApp")
    Observable<QBCHttpResult<Object>> postRisResultForApp(@Body QBCPostRisResultForAppBody key, @HeaderMap Map<String, Object> paramMap);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-familysign/fdsTeamInfoRec/save")
    Observable<QBCHttpResult<Object>> saveMYTuanDui(@Body QBCAddMYTuanDuibody key, @HeaderMap Map<String, Object> paramMap);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/api/template/remove")
    Observable<QBCHttpResult<Object>> removemoban(@Body QBCAddMoBanBody key, @HeaderMap Map<String, Object> paramMap);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-consult/push/message/chat")
    Observable<QBCHttpResult<Object>> pushmessagechat(@Body QBCPushmsgchatBody key, @HeaderMap Map<String, Object> paramMap);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-edu/quick/reply/add")
    Observable<QBCHttpResult<Object>> quickreplyadd(@Body QBCQuickReplyBody key, @HeaderMap Map<String, Object> paramMap);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-edu/health/information/remove/platform")
    Observable<QBCHttpResult<Object>> removeSXJ(@Body QBCDelMyXJBody key, @HeaderMap Map<String, Object> paramMap);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-special/plan/user/duplicate/patient/list")
    Observable<QBCHttpResult<Object>> qbc_huanzhe(@Body QBCHuanZheBody key, @HeaderMap Map<String, Object> paramMap);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-special/user/ld/remove")
    Observable<QBCHttpResult<Object>> qb_remove(@Body QBCBQRemoveBody key, @HeaderMap Map<String, Object> paramMap);
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-his/hospital/patient/report/archive")
    Observable<QBCHttpResult<Object>> reportarchive(@Body QBCReportarchiveBody key, @HeaderMap Map<String, Object> paramMap);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-his/hospital/patient/report/plan")
    Observable<QBCHttpResult<Object>> reportplan(@Body QBCReportplanBody key, @HeaderMap Map<String, Object> paramMap);

}
