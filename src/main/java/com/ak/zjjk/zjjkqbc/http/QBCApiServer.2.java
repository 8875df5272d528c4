package com.ak.zjjk.zjjkqbc.http;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCBindroomBody;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCByconsultBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCAddMoBanBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCDictlistBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCadddrugBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCcadiagnosismodifyBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCcamodifyBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCcamodifyNewBody;
import com.ak.zjjk.zjjkqbc.activity.login.QBCCaptchasendBody;
import com.ak.zjjk.zjjkqbc.activity.login.QBCLoginBody;
import com.ak.zjjk.zjjkqbc.activity.login.QBCPicBody;
import com.ak.zjjk.zjjkqbc.activity.main.QBCCadatacheckBody;
import com.ak.zjjk.zjjkqbc.activity.main.QBCCallowcfgcheckBody;
import com.ak.zjjk.zjjkqbc.activity.main.QBCCheckfaceBody;
import com.ak.zjjk.zjjkqbc.activity.main.QBCGrantBody;
import com.ak.zjjk.zjjkqbc.activity.main.QBCsaveTravelBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCZhuanjBody;
import com.ak.zjjk.zjjkqbc.activity.main.zhaomu.QBCMyZhaomuJiluBody;
import com.ak.zjjk.zjjkqbc.activity.manbing.mb_body.QBCchronicpatientBody;
import com.ak.zjjk.zjjkqbc.activity.manbing.mb_body.QBCchronicpatientsearchBody;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCChronicplanBody;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCPlanuseraddBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCGetzljl_bdhsBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu.QBCCheckBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCJieYueBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientappointBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientidCardNoBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx.QBCAddChatBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx.QBCAddMassBody;
import com.ak.zjjk.zjjkqbc.activity.setpaiban.QBCappointmentBody;
import com.ak.zjjk.zjjkqbc.activity.studio.CfdataGetBody;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCAdmissionsBody;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancelBody;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCCheckpagelistBody;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCUpdateFauditBody;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCUpdate_Tongguo_FauditBody;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCcancellionaddBody;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCcancellionreviewBody;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCacheckBody;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCagetByUserBody;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCaupdatePasswordBody;
import com.ak.zjjk.zjjkqbc.activity.zhuyuan.QBC_hospital_patientBody;
import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;
import com.ak.zjjk.zjjkqbc.pop.DictNameBean;
import com.ak.zjjk.zjjkqbc.pop.QBCAreaBody;
import com.alibaba.fastjson.JSONObject;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 网络请求接口     <p>
 */
public interface QBCApiServer {
    /**
     * Every method repeats the same two static headers, and Retrofit sends them alongside whatever
     * the per-call header map adds. "Host-Type:microservices" is a plain custom header that only
     * matters to whatever reads it, so a method declared without it goes out without it. The
     * header map must not be null or hold null keys or values, and the body must not be null, or
     * Retrofit throws IllegalArgumentException while building the request. Map values are sent as
     * their string form.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-edu/send/messages/add/chat")
    Observable<QBCHttpResult<Object>> addchat(@Body QBCAddChatBody body , @HeaderMap Map<String, Object> map);

    /**
     * Paths have no leading slash, so Retrofit appends them to the base URL's path. That base URL
     * must end in '/'. The first segment changes from method to method, yet all of them resolve
     * against that one base URL.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/api/collected/add/drug")
    Observable<QBCHttpResult<Object>> adddrug(@Body QBCadddrugBody body , @HeaderMap Map<String, Object> map);

    /**
     * The returned Observable sends nothing until it is subscribed, and it sends the POST again on
     * every subscription. Retrying or resubscribing this add call therefore repeats the add
     * request. The same holds for addchat, adddrug, addmoban and cancellionadd.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-edu/send/messages/add/mass")
    Observable<QBCHttpResult<Object>> addmass(@Body QBCAddMassBody body , @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/api/template/add")
    Observable<QBCHttpResult<Object>> addmoban(@Body QBCAddMoBanBody body , @HeaderMap Map<String, Object> map);

    /**
     * The result's type argument is Object here, as in every method of this interface, so no
     * response model is bound. Callers get whatever the configured converter builds for untyped
     * JSON and must map it themselves.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/consult/details/admissions")
    Observable<QBCHttpResult<Object>> admissions(@Body QBCAdmissionsBody body , @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsReferralRec/agreeReferralApply")
    Observable<QBCHttpResult<Object>> agreeReferralApply(@Body QBCZhuanjBody body , @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsReleaseApplyRec/agreeReleaseApply")
    Observable<QBCHttpResult<Object>> agreeReleaseApply(@Body QBCJieYueBody body , @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-edu/edu/alert/get")
    Observable<QBCHttpResult<Object>> alertget(@Body QBCPlanuseraddBody body , @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/external/allow/cfg/check")
    Observable<QBCHttpResult<Object>> allowcfgcheck(@Body QBCCallowcfgcheckBody body , @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/auth/resource/app/get")
    Observable<QBCHttpResult<Object>> appget(@Body QBCBaseBody body , @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-convenient/recruit/apply/status/edit")
    Observable<QBCHttpResult<Object>> applyStatusEdit(@Body QBCMyZhaomuJiluBody body , @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-convenient/appointment/patient/info")
    Observable<QBCHttpResult<Object>> appointmentpatientinfo(@Body QBCPatientappointBody body , @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-convenient/appointment/record")
    Observable<QBCHttpResult<Object>> appointmentrecord(@Body QBCappointmentBody body , @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/std/area/low/list")
    Observable<QBCHttpResult<Object>> arealist(@Body QBCAreaBody body , @HeaderMap Map<String, Object> map);

    /**
     * The body is a raw fastjson JSONObject, so the request JSON holds exactly the keys the caller
     * put into it. No body type records which fields this endpoint expects.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/ca/state/auto/check")
    Observable<QBCHttpResult<Object>> autocheck(@Body JSONObject body , @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-convenient/healthRecord/diagnosisRecordList")
    Observable<QBCHttpResult<Object>> bdhs(@Body QBCGetzljl_bdhsBody body , @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/consult/details/bind/room")
    Observable<QBCHttpResult<Object>> bindroom(@Body QBCBindroomBody body , @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-recipe/api/diagnosis/by/consult")
    Observable<QBCHttpResult<Object>> byconsult(@Body QBCByconsultBody body , @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/ca/state/check/modify")
    Observable<QBCHttpResult<Object>> cacheckmodify(@Body QBCcamodifyBody body , @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/bus/ca/data/check")
    Observable<QBCHttpResult<Object>> cadatacheck(@Body QBCCadatacheckBody body , @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/ca/state/diagnosis/modify")
    Observable<QBCHttpResult<Object>> cadiagnosismodify(@Body QBCcadiagnosismodifyBody body , @HeaderMap Map<String, Object> map);

    /**
     * Takes the same body type as cadiagnosismodify but posts under zj-coop instead of
     * urm-prescribe. Changes to QBCcadiagnosismodifyBody reach both endpoints.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-coop/prescription/diagnosis/modify")
    Observable<QBCHttpResult<Object>> cadiagnosismodify_xiezuo(@Body QBCcadiagnosismodifyBody body , @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/external/ca/doctor/getByUser")
    Observable<QBCHttpResult<Object>> cadoctorgetByUser(@Body QBCCagetByUserBody body , @HeaderMap Map<String, Object> map);

    /**
     * This call uses QBCcamodifyNewBody, while cacheckmodify uses QBCcamodifyBody. The two body
     * types are separate, so a change to one does not carry over to the other.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/ca/state/new/modify")
    Observable<QBCHttpResult<Object>> camodify(@Body QBCcamodifyNewBody body , @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/consult/details/cancel")
    Observable<QBCHttpResult<Object>> cancel(@Body QBCCancelBody body , @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/auth/scan/cancelGrant")
    Observable<QBCHttpResult<Object>> cancelGrant(@Body QBCGrantBody body , @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/std/basic/dict/list")
    Observable<QBCHttpResult<Object>> cancel_list(@Body DictNameBean body , @HeaderMap Map<String, Object> map);

    /**
     * Sends the same DictNameBean as cancel_list, but to a different zj-infra path.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/sysBasicDict/list")
    Observable<QBCHttpResult<Object>> cancel_list_zh(@Body DictNameBean body , @HeaderMap Map<String, Object> map);

    /**
     * QBCcancellionaddBody is shared by the add, get and pharmacist-cancel calls. Its fields go to
     * all three paths.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/prescribe/cancellion/add")
    Observable<QBCHttpResult<Object>> cancellionadd(@Body QBCcancellionaddBody body , @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/prescribe/cancellion/get")
    Observable<QBCHttpResult<Object>> cancellionget(@Body QBCcancellionaddBody body , @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/prescribe/cancellion/list")
    Observable<QBCHttpResult<Object>> cancellionlist(@Body QBCDictlistBody body , @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/prescribe/cancellion/pharmacist/cancel")
    Observable<QBCHttpResult<Object>> cancellionpharmacistcancel(@Body QBCcancellionaddBody body , @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/prescribe/cancellion/pharmacist/review")
    Observable<QBCHttpResult<Object>> cancellionpharmacistreview(@Body QBCcancellionreviewBody body , @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/external/ca/doctor/password/check")
    Observable<QBCHttpResult<Object>> capasswordcheck(@Body QBCCacheckBody body , @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/auth/sms/captcha/login")
    Observable<QBCHttpResult<Object>> captchalogin(@Body QBCLoginBody body , @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/auth/phone/captcha/send")
    Observable<QBCHttpResult<Object>> captchasend(@Body QBCCaptchasendBody body , @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/user/patient/card/info/get")
    Observable<QBCHttpResult<Object>> cardinfoget(@Body QBCPatientidCardNoBody body , @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/external/ca/doctor/updatePassword")
    Observable<QBCHttpResult<Object>> caupdatePassword(@Body QBCCaupdatePasswordBody body , @HeaderMap Map<String, Object> map);

    /**
     * The six cfdata_get variants all take CfdataGetBody and differ only in path. A field added to
     * that body is sent to all six endpoints.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/recipe/prescribe/prescribeGroupNo")
    Observable<QBCHttpResult<Object>> cfdata_get(@Body CfdataGetBody body , @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/recipe/platform/prescribeGroupNo")
    Observable<QBCHttpResult<Object>> cfdata_get_p2(@Body CfdataGetBody body , @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/drug/store/prescribe/info")
    Observable<QBCHttpResult<Object>> cfdata_get_yaodian(@Body CfdataGetBody body , @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/drug/store/inside/prescribe/info")
    Observable<QBCHttpResult<Object>> cfdata_get_yaodian_p1(@Body CfdataGetBody body , @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/recipe/prescribe/platform/prescribe")
    Observable<QBCHttpResult<Object>> cfdata_getprescription(@Body CfdataGetBody body , @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/recipe/prescribe/detail")
    Observable<QBCHttpResult<Object>> cfdata_getprescription_np(@Body CfdataGetBody body , @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-his/radar/clinic/check")
    Observable<QBCHttpResult<Object>> check(@Body QBCCheckBody body , @HeaderMap Map<String, Object> map);

    /**
     * Despite the name, this call starts only when its Observable is subscribed, like every other
     * method here.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/captcha/graphic/check")
    Observable<QBCHttpResult<Object>> checkAsync(@Body QBCPicBody body , @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-medical/medical/serviceOrder/checkCode")
    Observable<QBCHttpResult<Object>> checkCode(@Body QBCsaveTravelBody body , @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/familysign/getCheckFaceIsMatched")
    Observable<QBCHttpResult<Object>> checkFace(@Body QBCCheckfaceBody body , @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/api/check/page/list")
    Observable<QBCHttpResult<Object>> checkpagelist(@Body QBCCheckpagelistBody body , @HeaderMap Map<String, Object> map);

    /**
     * This is the drug/ counterpart of checkpagelist and uses the same body type.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/drug/check/page/list")
    Observable<QBCHttpResult<Object>> checkpagelist_yaodian(@Body QBCCheckpagelistBody body , @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/api/check/pass/modify")
    Observable<QBCHttpResult<Object>> checkpassmodify(@Body QBCUpdate_Tongguo_FauditBody body , @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/api/check/refuse/modify")
    Observable<QBCHttpResult<Object>> checkrefusemodify(@Body QBCUpdateFauditBody body , @HeaderMap Map<String, Object> map);

    /**
     * This is the drug/ counterpart of checkrefusemodify and shares QBCUpdateFauditBody with it.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/drug/check/refuse/modify")
    Observable<QBCHttpResult<Object>> checkrefusemodify_yaodian(@Body QBCUpdateFauditBody body , @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/chronic/patient/app/list")
    Observable<QBCHttpResult<Object>> chronicpatientapplist(@Body QBCchronicpatientBody body , @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/chronic/plan/count/list")
    Observable<QBCHttpResult<Object>> chronicplanlist(@Body QBCChronicplanBody body , @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/chronic/patient/search/list")
    Observable<QBCHttpResult<Object>> chronicsearchlist(@Body QBCchronicpatientsearchBody body , @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-his/clinic/patient/list")
    Observable<QBCHttpResult<Object>> clinicpatientlist(@Body QBC_hospital_patientBody body , @HeaderMap Map<String, Object> map);

    /**
     * This call uses the same body as clinicpatientlist. The path differs only by the trailing
     * /chronic segment.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-his/clinic/patient/list/chronic")
    Observable<QBCHttpResult<Object>> clinicpatientlist_manbing(@Body QBC_hospital_patientBody body , @HeaderMap Map<String, Object> map);

}
