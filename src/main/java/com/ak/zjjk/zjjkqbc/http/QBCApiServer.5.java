package com.ak.zjjk.zjjkqbc.http;

import com.ak.zjjk.zjjkqbc.activity.Index.QBCAppVersionCfgBody;
import com.ak.zjjk.zjjkqbc.activity.caozuosp.QBCczspBody;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCGetNotPayDetailsBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCgetcycfBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.yueyueshijian.QBCgetHaoYuanlistBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao.QBCIcBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao.QBCrateBody;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCWuLiuTpBody;
import com.ak.zjjk.zjjkqbc.activity.main.QBCsaveTravelBody;
import com.ak.zjjk.zjjkqbc.activity.main.daigou.QBCPeZhiBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe.QBCgetTDysBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.lvyuetinxing.QBCLvYueBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCGetTuanDui;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCgetReferralStateBody;
import com.ak.zjjk.zjjkqbc.activity.main.lieshibingli.QBCLisBLBody;
import com.ak.zjjk.zjjkqbc.activity.main.lieshibingli.QBCLsblDataBody;
import com.ak.zjjk.zjjkqbc.activity.main.myteam.QBCMyAllYishengBody;
import com.ak.zjjk.zjjkqbc.activity.main.ruyuanshenqing.QBCGetallkeshiBody;
import com.ak.zjjk.zjjkqbc.activity.main.task.QBCIdBean;
import com.ak.zjjk.zjjkqbc.activity.main.xvyue.QBCGetQianYue_typeBody;
import com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.body.QBCYungFwBody;
import com.ak.zjjk.zjjkqbc.activity.manbing.QBCSaiXuanBody;
import com.ak.zjjk.zjjkqbc.activity.manbing.mb_body.QBCGetMbBody;
import com.ak.zjjk.zjjkqbc.activity.mypinjia.body.QBCMyGetPinJiaBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.QBCTaXinJianHuBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCMZPDFBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCMenZhenSetBodt;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCPDFBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCZY_JIanYan;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCZhuYuanDataBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientidCardNoBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCRemoveFuWuBao;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCZengzhiFuwubaoBody;
import com.ak.zjjk.zjjkqbc.activity.studio.send.QBCMyHuanZhe;
import com.ak.zjjk.zjjkqbc.activity.studio.yongyaobuliang.QBCGetYaoPinNOBody;
import com.ak.zjjk.zjjkqbc.activity.studio.yongyaobuliang.QBCgetYaoPinNOListBody;
import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCGetLishieduBody;
import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCGetWJDatalistBody;
import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCGetWJMYBody;
import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCGetWJToplistBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCOnIdBean;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCShiPinListBody;
import com.ak.zjjk.zjjkqbc.activity.xuanjiao.QBCGetXJDatalistBody;
import com.ak.zjjk.zjjkqbc.activity.zhuyuan.QBC_dept_groupBody;
import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;
import com.ak.zjjk.zjjkqbc.pop.QBCHengshuiBody;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface QBCApiServer {

    /**
     * 问卷搜索
     *
     * @param body
     * @param headers
     * @return
     */
    @Headers({"Content-Type: application/json",
            "Host-Type:microservices"})
    @POST("urm-edu/custom/questionnaire/list/add")
    Observable<QBCHttpResult<Object>> getXin20Data(@Body QBCGetWJMYBody body,
                                                   @HeaderMap Map<String, Object> headers);

/**
 * This endpoint shares QBCLsblDataBody with getPrescriptionDetail even though the two are under
 * different services. A field added to or renamed in that class changes the JSON both endpoints
 * receive.
 */
@Headers({"Content-Type: application/json","Host-Type:microservices"})
@POST("urm-preconsult/patient/answer/get")
Observable<QBCHttpResult<Object>> getPreconsultDetail(@Body QBCLsblDataBody body,
                                                      @HeaderMap Map<String, Object> headers);

    @Headers({"Content-Type: application/json",
            "Host-Type:microservices"})
    @POST("urm-special/user/patient/get")
    Observable<QBCHttpResult<Object>> getMB_BaoCung(@Body QBCGetMbBody body,
                                                    @HeaderMap Map<String, Object> headers);

    /**
     * getMyHuanZhe posts QBCMyHuanZhe, a type kept in the studio.send package rather than with the
     * other bodies of this service.
     */
    @Headers({"Content-Type: application/json",
            "Host-Type:microservices"})
    @POST("urm-special/doctor/pm/manage/list")
    Observable<QBCHttpResult<Object>> getMyHuanZhe(@Body QBCMyHuanZhe body,
                                                   @HeaderMap Map<String, Object> headers);

    @Headers({"Content-Type: application/json",
            "Host-Type:microservices"})
    @POST("urm-familysign/fdsPerformeRec/findPage")
        Observable<QBCHttpResult<Object>> getMyPinjia_findPage(@Body QBCMyGetPinJiaBody body,
                                                                               @HeaderMap Map<String, Object> headers);

    /**
     * 问卷专区 问卷列表
     *
     * @param body
     * @param headers
     * @return
     */
    @Headers({"Content-Type: application/json",
            "Host-Type:microservices"})
    @POST("urm-edu/custom/questionnaire/list")
    Observable<QBCHttpResult<Object>> getWJDatalist(@Body QBCGetWJDatalistBody body,
                                                    @HeaderMap Map<String, Object> headers);

    /**
     * 宣教发送历史列表
     *
     * @param body
     * @param headers
     * @return
     */
    @Headers({"Content-Type: application/json",
            "Host-Type:microservices"})
    @POST("urm-edu/send/messages/list/edu")
    Observable<QBCHttpResult<Object>> getLishiedu(@Body QBCGetLishieduBody body,
                                                  @HeaderMap Map<String, Object> headers);

    /**
     * 宣教专区 健康资讯列表
     *
     * @param body
     * @param headers
     * @return
     */
    @Headers({"Content-Type: application/json",
            "Host-Type:microservices"})
    @POST("urm-edu/health/information/list")
    Observable<QBCHttpResult<Object>> getXJlistData(@Body QBCGetXJDatalistBody body,
                                                    @HeaderMap Map<String, Object> headers);

    @Headers({"Content-Type: application/json",
            "Host-Type:microservices"})
    @POST("urm-special/familysign/resource/dist/list")
    Observable<QBCHttpResult<Object>> getLabelInfozengzhi(@Body QBCZengzhiFuwubaoBody body,
                                                          @HeaderMap Map<String, Object> headers);

    @Headers({"Content-Type: application/json",
            "Host-Type:microservices"})
    @POST("zj-infra/external/app/dept/get/dept/group")
    Observable<QBCHttpResult<Object>> get_dept_group(@Body QBC_dept_groupBody body,
                                                     @HeaderMap Map<String, Object> headers);

    /*验证码是否打开*/
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("uaa/auth/login/captcha/getOpenFlag")
    Observable<QBCHttpResult<Object>> getOpenFlag(@Body QBCBaseBody body, @HeaderMap Map<String, Object> headers);

    /**
     * getListLisShi and getMasterList send the same QBCLisBLBody to sibling paths under
     * history/records. Any change to that class reaches both requests.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/history/records/getList")
    Observable<QBCHttpResult<Object>> getListLisShi(
            @Body QBCLisBLBody bean,
            @HeaderMap Map<String, Object> headers
    );

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/history/records/getMasterList")
    Observable<QBCHttpResult<Object>> getMasterList(
            @Body QBCLisBLBody bean,
            @HeaderMap Map<String, Object> headers
    );

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("zj-coop/coopVideoClinicParticipant/list")
    Observable<QBCHttpResult<Object>> getShiPinlist(@Body QBCShiPinListBody body,
                                                    @HeaderMap Map<String, Object> headers);

    /**
     * getTravelEntity and getUserProgressOrder both post QBCsaveTravelBody, so its fields must
     * suit both serviceOrder endpoints.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-medical/medical/serviceOrder/getTravelEntity")
    Observable<QBCHttpResult<Object>> getTravelEntity(@Body QBCsaveTravelBody body,
                                                       @HeaderMap Map<String, Object> headers);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-medical/medical/serviceOrder/getUserProgressOrder")
    Observable<QBCHttpResult<Object>> getUserProgressOrder(@Body QBCsaveTravelBody body,
                                                      @HeaderMap Map<String, Object> headers);


    /**
     * getRySQ and getWzSj both post QBCIdBean. That class's fields are serialized for the
     * admission-apply call and the schedule call alike.
     */
    @Headers({"Content-Type: application/json",
            "Host-Type:microservices"})
    @POST("urm-consult/admission/apply/get")
    Observable<QBCHttpResult<Object>> getRySQ(@Body QBCIdBean body,
                                              @HeaderMap Map<String, Object> headers);

    /**
     * This is the only path here that starts with "/". Retrofit resolves it against the host root,
     * so any path segments in the base URL are dropped for this call. The other paths are appended
     * to the base URL's own path, which only works if the base URL ends in "/". Removing or adding
     * the slash changes which URL is hit.
     */
    @Headers({"Content-Type: application/json",
            "Host-Type:microservices"})
    @POST("/urm-consult/work/schedule/get")
    Observable<QBCHttpResult<Object>> getWzSj(@Body QBCIdBean body,
                                              @HeaderMap Map<String, Object> headers);

    @Headers({"Content-Type: application/json",
            "Host-Type:microservices"})
    @POST("zj-infra/std/basic/dict/get")
    Observable<QBCHttpResult<Object>> getWuLiuTp(@Body QBCWuLiuTpBody bean,
                                                 @HeaderMap Map<String, Object> headers);

    @Headers({"Content-Type: application/json",
            "Host-Type:microservices"})
    @POST("zj-infra/dept/dict/list")
    Observable<QBCHttpResult<Object>> getallkeshi(@Body QBCGetallkeshiBody bean,
                                                  @HeaderMap Map<String, Object> headers);

    @Headers({"Content-Type: application/json",
            "Host-Type:microservices"})
    @POST("urm-familysign/fdsPatientDeathRec/getByArchiveId")
    Observable<QBCHttpResult<Object>> getdeathInfo(@Body QBCPatientidCardNoBody bean,
                                                   @HeaderMap Map<String, Object> headers);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/h025/getUsageDict")
    Observable<QBCHttpResult<Object>> getUsageDict(@Body QBCHengshuiBody  groupBody,
                                                    @HeaderMap Map<String, Object> headers);

    @Headers({"Content-Type: application/json",
            "Host-Type:microservices"})
    @POST("urm-edu/edu/basic/list")
    Observable<QBCHttpResult<Object>> getWJToplist(@Body QBCGetWJToplistBody body,
                                                   @HeaderMap Map<String, Object> headers);
    @Headers({"Content-Type: application/json",
            "Host-Type:microservices"})
    @POST("urm-convenient/h002/patient/rate/type")
    Observable<QBCHttpResult<Object>> getPatientratetype(@Body QBCrateBody body,
                                                         @HeaderMap Map<String, Object> headers);

    @Headers({"Content-Type: application/json",
            "Host-Type:microservices"})
    @POST("urm-edu/v2/content/visitguide/simple/list")
    Observable<QBCHttpResult<Object>> getcaspData(@Body QBCczspBody body,
                                                  @HeaderMap Map<String, Object> headers);

    /**
     * Shares QBCLsblDataBody with getPreconsultDetail, so the same field set is serialized for
     * both.
     */
    @Headers({"Content-Type: application/json",
            "Host-Type:microservices"})
    @POST("urm-prescribe/history/records/getPrescribeDetail")
    Observable<QBCHttpResult<Object>> getPrescriptionDetail(@Body QBCLsblDataBody body,
                                                       @HeaderMap Map<String, Object> headers);

    @Headers({"Content-Type: application/json",
            "Host-Type:microservices"})
    @POST("urm-familysign/fdsDoctorRec/getOrgDoctorList")
    Observable<QBCHttpResult<Object>> getOrgDoctorList(@Body QBCMyAllYishengBody body,
                                                      @HeaderMap Map<String, Object> headers);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-familysign/fdsReferralRec/getReferralState")
    Observable<QBCHttpResult<Object>> getReferralState(@Body QBCgetReferralStateBody body,
                                        @HeaderMap Map<String, Object> headers);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-familysign/fdsTeamMemberRec/getMemberList")
    Observable<QBCHttpResult<Object>> getMemberList(@Body QBCGetTuanDui body,
                                        @HeaderMap Map<String, Object> headers);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-familysign/fdsPerformeRemindRec/findList")
    Observable<QBCHttpResult<Object>> getLvYue(@Body QBCLvYueBody  groupBody,
                                               @HeaderMap Map<String, Object> headers);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/behalf/config/get")
    Observable<QBCHttpResult<Object>> getPeiZhi(@Body QBCPeZhiBody  groupBody,
                                               @HeaderMap Map<String, Object> headers);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-familysign/fdsTeamMemberRec/findPage")
    Observable<QBCHttpResult<Object>> getTD_ys(@Body QBCgetTDysBody  groupBody,
                                               @HeaderMap Map<String, Object> headers);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-special/drug/report/get")
    Observable<QBCHttpResult<Object>> getYaoPinNO(@Body QBCGetYaoPinNOBody  groupBody,
                                               @HeaderMap Map<String, Object> headers);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-special/drug/report/app/list")
    Observable<QBCHttpResult<Object>> get_YaoPinNOList(@Body QBCgetYaoPinNOListBody  groupBody,
                                               @HeaderMap Map<String, Object> headers);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/api/collected/recipe")
    Observable<QBCHttpResult<Object>> getcycf(@Body QBCgetcycfBody  groupBody,
                                               @HeaderMap Map<String, Object> headers);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/check/recipe/check/dept/room/source")
    Observable<QBCHttpResult<Object>> getdeptHaoYuanlist(@Body QBCgetHaoYuanlistBody  groupBody,
                                              @HeaderMap Map<String, Object> headers);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-consult/api/consult/zysz/getReportByUuid")
    Observable<QBCHttpResult<Object>> getReportByUuid(@Body QBCYungFwBody  groupBody,
                                               @HeaderMap Map<String, Object> headers);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-medical/medical/serviceOrder/getUserMonitor")
    Observable<QBCHttpResult<Object>> getUserMonitor(@Body QBCTaXinJianHuBody  groupBody,
                                                @HeaderMap Map<String, Object> headers);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-special/user/patient/card/info/get")
     Observable<QBCHttpResult<Object>> getOniD(@Body QBCOnIdBean  groupBody,
                                               @HeaderMap Map<String, Object> headers);

    /**
     * The four getNotPayDetails variants take the same QBCGetNotPayDetailsBody and differ only in
     * path and service prefix: urm-convenient here, urm-prescribe for the other three. The caller
     * picks the variant. The body's shape is shared, so a change to it reaches all four endpoints.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-convenient/examineRoomPay/getNotPayDetails")
    Observable<QBCHttpResult<Object>> getNotPayDetails(@Body QBCGetNotPayDetailsBody body, @HeaderMap Map<String, Object> headers);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/h031/getNotPayDetailed")
    Observable<QBCHttpResult<Object>> getNotPayDetails_weichang(@Body QBCGetNotPayDetailsBody body, @HeaderMap Map<String, Object> headers);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/h007/getNotPayDetailed")
    Observable<QBCHttpResult<Object>> getNotPayDetails_huayou(@Body QBCGetNotPayDetailsBody body, @HeaderMap Map<String, Object> headers);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/his/prescribe/getNotPayFlagWithVisit")
    Observable<QBCHttpResult<Object>> getNotPayDetails_xinji(@Body QBCGetNotPayDetailsBody body, @HeaderMap Map<String, Object> headers);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-convenient/h015/getPatientInfo")
    Observable<QBCHttpResult<Object>> getPatientInfo(@Body QBCIcBody body, @HeaderMap Map<String, Object> headers);

    /**
     * The body here is the nested type QBCRemoveFuWuBao.QBCRemoveFuWuBaoBean, not a dedicated body
     * class. Changes to that nested class also change this request.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-familysign/fdsSignProtocolRec/getProtocolState")
    Observable<QBCHttpResult<Object>> getProtocolState(@Body QBCRemoveFuWuBao.QBCRemoveFuWuBaoBean body, @HeaderMap Map<String, Object> headers);

    //签约页面
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-familysign/fdsBasicConfigRec/get")
    Observable<QBCHttpResult<Object>> getQianYue_type(@Body QBCGetQianYue_typeBody body,
                                                      @HeaderMap Map<String, Object> headers);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-special/chronic/riskscreen/list")
    Observable<QBCHttpResult<Object>> getShaiXuan(@Body QBCSaiXuanBody body,
                                                  @HeaderMap Map<String, Object> headers);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("uaa/terminal/version/check")
    Observable<QBCHttpResult<Object>> getVersionInfo(@Body QBCAppVersionCfgBody body,
                                                     @HeaderMap Map<String, Object> headers);

    /**
     * The _px and _Set calls post the same QBCZhuYuanDataBody. Their paths differ only by the
     * extra "fusion" segment.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-convenient/fusion/hospitalized/cost")
    Observable<QBCHttpResult<Object>> getZuYuanData_px(@Body QBCZhuYuanDataBody body,
                                                      @HeaderMap Map<String, Object> headers);
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-convenient/hospitalized/cost")
    Observable<QBCHttpResult<Object>> getZuYuanData_Set(@Body QBCZhuYuanDataBody body,
                                                       @HeaderMap Map<String, Object> headers);

    /**
     * getZYJY_PDF and getMZJY_PDF each have their own body class and service path. A field added
     * for one does not reach the other.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-convenient/hospitalization/lab/pdf")
    Observable<QBCHttpResult<Object>> getZYJY_PDF(@Body QBCPDFBody body,
                                                       @HeaderMap Map<String, Object> headers);
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-convenient/hospitalization/lab/master")
    Observable<QBCHttpResult<Object>> getMaster(@Body QBCZY_JIanYan body,
                                                @HeaderMap Map<String, Object> headers);
    /**
     * Same pairing as the hospitalized cost calls: _Set and _px share QBCMenZhenSetBodt, and only
     * the _px path carries the "fusion" segment.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-convenient/outpatient/cost")
    Observable<QBCHttpResult<Object>> getMenZhenData_Set(@Body QBCMenZhenSetBodt body,
                                                         @HeaderMap Map<String, Object> headers);
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-convenient/fusion/outpatient/cost")
    Observable<QBCHttpResult<Object>> getMenZhenData_px(@Body QBCMenZhenSetBodt body,
                                                        @HeaderMap Map<String, Object> headers);
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-convenient/report/inspection/detail")
    Observable<QBCHttpResult<Object>> getMZJY_PDF(@Body QBCMZPDFBody body,
                                                  @HeaderMap Map<String, Object> headers);

}
