package com.ak.zjjk.zjjkqbc.http;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCGetdialogueBody;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCMessagesreceivergetBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCAddMoBanBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysicgetBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysicliststockBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCorgBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCorgmanagegetBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCphysicinventoryBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCphysicpriceBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCprescribepilistBody;
import com.ak.zjjk.zjjkqbc.activity.login.QBCAuthenticationBody;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCHeBingBody;
import com.ak.zjjk.zjjkqbc.activity.main.QBCListBody;
import com.ak.zjjk.zjjkqbc.activity.main.QBCsendfanganBody;
import com.ak.zjjk.zjjkqbc.activity.main.QBCsendfangancountBody;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCResetBySmsBody;
import com.ak.zjjk.zjjkqbc.activity.main.myteam.QBCdelMYTuanDuibody;
import com.ak.zjjk.zjjkqbc.activity.main.zhaomu.QBCMyZaoMuBody;
import com.ak.zjjk.zjjkqbc.activity.main.zhaomu.QBCMyZhaomuJiluBody;
import com.ak.zjjk.zjjkqbc.activity.manbing.mb_body.QBClabeljudgeshowBody;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCPlanuseraddBody;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCPlanusergetBody;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCPlanusersimplelistBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.QBCMonitorguidgetBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCYongyaoBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu.QBCRuyuanBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientidCardNoBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientsaveBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientsimplegetBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientsimplegetBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCQuestionaireaddsendBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCpmpatientBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx.QBCAddMassBody;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCModifyFwglBody;
import com.ak.zjjk.zjjkqbc.activity.studio.wenzhen.QBCTuiFei_qxBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCXiaJiJiGuBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCXieZuoJiGuBody;
import com.ak.zjjk.zjjkqbc.activity.yddy.QBCOrderCountBody;
import com.ak.zjjk.zjjkqbc.activity.zhuyuan.QBCHuLuehlBody;
import com.ak.zjjk.zjjkqbc.activity.zhuyuan.QBCMenZHeninfoBody;
import com.ak.zjjk.zjjkqbc.activity.zhuyuan.QBCPlangetBody;
import com.ak.zjjk.zjjkqbc.activity.zhuyuan.QBC_dept_groupBody;
import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;
import com.ak.zjjk.zjjkqbc.pop.QBCShopBody;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit builds the implementation of this interface. Each call returns a cold Observable: no
 * request is sent until it is subscribed, and every new subscription sends the request again.
 * Retrying or subscribing twice to a save, modify, remove or set call therefore repeats that
 * change on the server. Every response is a QBCHttpResult whose payload type is Object, so callers
 * get whatever structure the converter produces and must convert it to their own type.
 */
public interface QBCApiServer {

    /**
     * Every method carries these same two static headers; a new endpoint should copy both. The
     * HeaderMap argument must not be null and must not hold null keys or values, because Retrofit
     * rejects those when it builds the request. Each map value is sent in its string form.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/auth/logout")
    Observable<QBCHttpResult<Object>> logout(@Body QBCBaseBody myLogout, @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/auth/logoff")
    Observable<QBCHttpResult<Object>> logoff(@HeaderMap Map<String, Object> map);

    /**
     * physic and physicpx post the same QBCYongyaoBody type and differ only by the "fusion" path
     * segment. A field added to that body is sent to both endpoints.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-convenient/outpatient/physic")
    Observable<QBCHttpResult<Object>> physic(@Body QBCYongyaoBody physic, @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-convenient/fusion/outpatient/physic")
    Observable<QBCHttpResult<Object>> physicpx(@Body QBCYongyaoBody physic, @HeaderMap Map<String, Object> map);

    /**
     * out and medical both post QBCRuyuanBody, so a change to that class reaches both endpoints.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-his/radar/hospital/out")
    Observable<QBCHttpResult<Object>> out(@Body QBCRuyuanBody physic, @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-his/radar/clinic/medical")
    Observable<QBCHttpResult<Object>> medical(@Body QBCRuyuanBody physic, @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-his/clean/his/visit/info")
    Observable<QBCHttpResult<Object>> menzhen_info(@Body QBCMenZHeninfoBody physic, @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/user/listByUid")
    Observable<QBCHttpResult<Object>> listByUid(@Body QBCListBody physic, @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-hrdc/external/app/monitor/list")
    Observable<QBCHttpResult<Object>> monitorlist(@Body QBCMonitorguidgetBody monitorguidget, @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-hrdc/external/app/monitor/guid/get/all")
    Observable<QBCHttpResult<Object>> monitorguidget(@Body QBCMonitorguidgetBody monitorguidget, @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/check/recipe/opsp/dise")
    Observable<QBCHttpResult<Object>> opspdise(@Body QBCprescribepilistBody opspdise, @HeaderMap Map<String, Object> map);

    /**
     * patientmanagepage, patientserverpage and patientall all post QBCpmpatientBody. A change to
     * that class affects all three requests.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/doctor/pm/patient/manage/page")
    Observable<QBCHttpResult<Object>> patientmanagepage(@Body QBCpmpatientBody opspdise, @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/doctor/pm/patient/server/page")
    Observable<QBCHttpResult<Object>> patientserverpage(@Body QBCpmpatientBody physic, @HeaderMap Map<String, Object> map);


    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/external/app/dict/org/manage/get")
    Observable<QBCHttpResult<Object>> orgmanageget(@Body QBCorgmanagegetBody orgmanageget, @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-edu/messages/receiver/get")
    Observable<QBCHttpResult<Object>> messagesreceiverget(@Body QBCMessagesreceivergetBody messages, @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsTeamInfoRec/modify")
    Observable<QBCHttpResult<Object>> modifyMYTuanDui(@Body QBCdelMYTuanDuibody body, @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/user/label/judge/show")
    Observable<QBCHttpResult<Object>> labeljudgeshow(@Body QBClabeljudgeshowBody labeljudgeshow, @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/refund/apply/listSimpleRec")
    Observable<QBCHttpResult<Object>> listSimpleRec(@Body QBCTuiFei_qxBody labeljudgeshow, @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("commerce-ms/order/mergeLogistics")
    Observable<QBCHttpResult<Object>> mergeLogistics(@Body QBCHeBingBody labeljudgeshow, @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/sysOrgDeptPharmacy/list")
    Observable<QBCHttpResult<Object>> orglist(@Body QBCorgBody labeljudgeshow, @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/shared/chronic/disease/all/patients")
    Observable<QBCHttpResult<Object>> patientall(@Body QBCpmpatientBody patientall, @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("commerce-ms/order/orderCount")
    Observable<QBCHttpResult<Object>> orderCount(@Body QBCOrderCountBody counts, @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/manage/user/staff/listBizDept")
    Observable<QBCHttpResult<Object>> listBizDept(@Body QBC_dept_groupBody counts, @HeaderMap Map<String, Object> map);

    /**
     * Authentication and password calls go through the same header map as the rest of the
     * interface. Any credentials travel in that map or in the body, never in the static headers.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/oauth/authentication")
    Observable<QBCHttpResult<Object>> oauthAuthentication(@Body QBCAuthenticationBody info, @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/auth/password/check")
    Observable<QBCHttpResult<Object>> passwordcheck(@Body QBCBaseBody info, @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/auth/password/set")
    Observable<QBCHttpResult<Object>> passwordset(@Body QBCResetBySmsBody info, @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/external/physic/get")
    Observable<QBCHttpResult<Object>> physicget(@Body QBCPhysicgetBody monitorguidget, @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/user/lm/all/list")
    Observable<QBCHttpResult<Object>> lmalllist(@Body QBCBaseBody labeljudgeshow, @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-convenient/recruit/program/business/my/page")
    Observable<QBCHttpResult<Object>> my_zhaomu(@Body QBCMyZaoMuBody my_zhaomu, @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-convenient/recruit/apply/business/page")
    Observable<QBCHttpResult<Object>> my_zhaomu_jilu(@Body QBCMyZhaomuJiluBody my_zhaomu, @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/std/org/low/org/list")
    Observable<QBCHttpResult<Object>> loworglist(@Body QBCXiaJiJiGuBody loworglist, @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/std/org/upper/org/ownwer/list")
    Observable<QBCHttpResult<Object>> ownwer_list(@Body QBCXieZuoJiGuBody loworglist, @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/ph/biz/person/params")
    Observable<QBCHttpResult<Object>> params(@HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/api/template/modify")
    Observable<QBCHttpResult<Object>> modifymoban(@Body QBCAddMoBanBody addmoban, @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/doctor/config/modify")
    Observable<QBCHttpResult<Object>> modify_fwgl(@Body QBCModifyFwglBody modify_fwgl, @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/market/config/get")
    Observable<QBCHttpResult<Object>> marketconfigget(@Body QBCShopBody marketconfigget, @HeaderMap Map<String, Object> map);

    /**
     * mzignore and mzignore_off post the same QBCHuLuehlBody to paired paths. One sets the ignore
     * state and the other cancels it, so the same body value is used for both directions.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-his/clinic/patient/ignore")
    Observable<QBCHttpResult<Object>> mzignore(@Body QBCHuLuehlBody mzignore, @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-his/clinic/patient/cancel/ignore")
    Observable<QBCHttpResult<Object>> mzignore_off(@Body QBCHuLuehlBody mzignore, @HeaderMap Map<String, Object> map);

    /**
     * physicprice and physicpriceinventory share QBCphysicpriceBody, while physicinventory has its
     * own body class. A field added for price lookups also goes to the combined price and
     * inventory endpoint.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/his/prescribe/physic/price")
    Observable<QBCHttpResult<Object>> physicprice(@Body QBCphysicpriceBody physicpriceBody, @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/his/prescribe/physic/inventory")
    Observable<QBCHttpResult<Object>> physicinventory(@Body QBCphysicinventoryBody physicinventoryBody, @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/his/prescribe/physic/price/inventory")
    Observable<QBCHttpResult<Object>> physicpriceinventory(@Body QBCphysicpriceBody physicinventoryBody, @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-his/hospital/patient/plan/get")
    Observable<QBCHttpResult<Object>> planget(@Body QBCPlangetBody plangetBody, @HeaderMap Map<String, Object> map);

    /**
     * physiclist and physiclistplatform post the same QBCPhysiclistBody and differ only by the
     * "platform" path segment.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/external/physic/list")
    Observable<QBCHttpResult<Object>> physiclist(@Body QBCPhysiclistBody monitorguidget, @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/external/physic/platform/list")
    Observable<QBCHttpResult<Object>> physiclistplatform(@Body QBCPhysiclistBody monitorguidget, @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/bus/physic/yd/stock/list")
    Observable<QBCHttpResult<Object>> physicstocklist(@Body QBCPhysicliststockBody physicstock, @HeaderMap Map<String, Object> map);

    /**
     * This request saves data, so resubscribing or retrying sends the save again.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/edu/mass/plan/save")
    Observable<QBCHttpResult<Object>> massplansave(@Body QBCAddMassBody QBCAddMassBody, @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/plan/user/simple/list")
    Observable<QBCHttpResult<Object>> planusersimplelist(@Body QBCPlanusersimplelistBody planusersimplelistBody, @HeaderMap Map<String, Object> map);

    /**
     * planuserget, planuserremove and planuserstop all post QBCPlanusergetBody. A change to that
     * class affects reading, removing and stopping a plan alike.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/plan/user/get")
    Observable<QBCHttpResult<Object>> planuserget(@Body QBCPlanusergetBody planusergetBody, @HeaderMap Map<String, Object> map);

    /**
     * planuseradd and planusermodify share QBCPlanuseraddBody. The two calls differ only in their
     * path.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/plan/user/add")
    Observable<QBCHttpResult<Object>> planuseradd(@Body QBCPlanuseraddBody planuseradd, @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/user/patient/simple/get")
    Observable<QBCHttpResult<Object>> patientsimpleget(@Body QBCPatientsimplegetBody patientsimple, @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/plan/user/send/list")
    Observable<QBCHttpResult<Object>> planusersendlist(@Body QBCsendfanganBody planuserget, @HeaderMap Map<String, Object> map);

    /**
     * This request posts QBCPatientsimplegetBean rather than one of the Body classes, so every
     * field the converter serializes from that bean is sent with the request.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/user/patient/modify")
    Observable<QBCHttpResult<Object>> patientmodify(@Body QBCPatientsimplegetBean patientget, @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/plan/user/remove")
    Observable<QBCHttpResult<Object>> planuserremove(@Body QBCPlanusergetBody planuserget, @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/plan/user/stop")
    Observable<QBCHttpResult<Object>> planuserstop(@Body QBCPlanusergetBody planuserget, @HeaderMap Map<String, Object> map);

    /**
     * planuserlistbd posts QBCGetdialogueBody, a type from the chat package, rather than one of
     * the plan body classes.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/plan/user/list/bd")
    Observable<QBCHttpResult<Object>> planuserlistbd(@Body QBCGetdialogueBody planusersimplelistBody, @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/plan/user/modify")
    Observable<QBCHttpResult<Object>> planusermodify(@Body QBCPlanuseraddBody planuseradd, @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/plan/utd/exec")
    Observable<QBCHttpResult<Object>> planutdexec(@Body QBCQuestionaireaddsendBody querysend, @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/plan/user/send/count")
    Observable<QBCHttpResult<Object>> planusersendcount(@Body QBCsendfangancountBody quesendcount, @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-his/hospital/patient/get/archive")
    Observable<QBCHttpResult<Object>> patientgetarchive(@Body QBCPatientidCardNoBody physicget, @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/user/patient/save")
    Observable<QBCHttpResult<Object>> patientsave(@Body QBCPatientsaveBody planuseradd, @HeaderMap Map<String, Object> map);
}
