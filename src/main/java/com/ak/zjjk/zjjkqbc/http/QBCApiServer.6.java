package com.ak.zjjk.zjjkqbc.http;
import com.ak.zjjk.zjjkqbc.activity.caozuosp.QBCTopListBody;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCGetdialogueBody;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCGoodskeywordBody;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCdurationBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCJcjymodifyBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCgetMoBanBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCgetcyypBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBChistorycfBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCprescribepilistBody;
import com.ak.zjjk.zjjkqbc.activity.chat.moban.QBCgettemplatelistBody;
import com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan.QBCYiZhuBody;
import com.ak.zjjk.zjjkqbc.activity.login.QBCGrantloginBody;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCGetorgFsrBody;
import com.ak.zjjk.zjjkqbc.activity.main.QBCGrantBody;
import com.ak.zjjk.zjjkqbc.activity.main.fenzhen.QBCFenZhenBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiance.body.QBCInterveneBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiance.body.QBCgetheadBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiance.body.QBCgetjianceDataBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe.QBCgetTuanDuiBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.jiankandanan.QBCgetjianqian_jkddBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.jiankandanan.QBCgetjianqian_jkddBodygy;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.jiuzhenhuanzhe.QBCJzhzBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.jiuzhenhuanzhe.QBCgetJwhBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCGeTuanDuiBody;
import com.ak.zjjk.zjjkqbc.activity.main.ruyuanshenqing.QBCGetkeshiBody;
import com.ak.zjjk.zjjkqbc.activity.main.ruyuanshenqing.QBCZhuyuanitemBean;
import com.ak.zjjk.zjjkqbc.activity.main.task.QBCIdBean;
import com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.body.QBCYungSLBody;
import com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.body.QBCroomConfigBody;
import com.ak.zjjk.zjjkqbc.activity.manbing.QBCFenXianBody;
import com.ak.zjjk.zjjkqbc.activity.manbing.QBCShuFanBody;
import com.ak.zjjk.zjjkqbc.activity.manbing.QBCgetmanbingBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCShenertongBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCZhuYuanSetBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientidBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientidCardNoBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPmdprelationshipBody;
import com.ak.zjjk.zjjkqbc.activity.pingjia.body.QBCPinJiaBody;
import com.ak.zjjk.zjjkqbc.activity.pingjia.body.QBCPinJiaDataBody;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCJzShiJIanListBody;
import com.ak.zjjk.zjjkqbc.activity.studio.hangyezixun.QBCZiXungBody;
import com.ak.zjjk.zjjkqbc.activity.studio.send.QBCGetmanbingslBody;
import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCGetWJToplistBody;
import com.ak.zjjk.zjjkqbc.activity.zhuyuan.QBCHuLuehlBody;
import com.ak.zjjk.zjjkqbc.activity.zhuyuan.QBC_hospital_patientBody;
import com.ak.zjjk.zjjkqbc.config.QBCUidBody;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 描    述：所有地址
 * =======================================================================
 */
public interface QBCApiServer {

    /**
     * 基础选项列表
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-edu/edu/basic/option/list")
    Observable<QBCHttpResult<Object>> getxjpop(@Body QBCGetWJToplistBody accountBean,
                                           @HeaderMap Map<String, Object> headerMap);

    /**
     * 查门诊
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-convenient/outpatient/list")
    Observable<QBCHttpResult<Object>> getmz_list(@Body QBCShenertongBody accountBean,
                                               @HeaderMap Map<String, Object> headerMap);
    /**
     * 查询住院
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-convenient/hospitalized/list")
    Observable<QBCHttpResult<Object>> getzy_list(@Body QBCZhuYuanSetBody accountBean,
                                               @HeaderMap Map<String, Object> headerMap);

    /**
     * 内容列表
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-edu/content/vgc/list")
    Observable<QBCHttpResult<Object>> getop_list(@Body QBCTopListBody accountBean,
                                               @HeaderMap Map<String, Object> headerMap);

    /*
     * 评估列表
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-chronic/chronic/estimate/list")
    Observable<QBCHttpResult<Object>> getfenxian_list(@Body QBCFenXianBody accountBean,
                                                    @HeaderMap Map<String, Object> headerMap);
    /*
     * 随访列表
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-chronic/chronic/followup/list")
    Observable<QBCHttpResult<Object>> getshufan_list(@Body QBCShuFanBody accountBean,
                                                     @HeaderMap Map<String, Object> headerMap);

    /*
     * 分诊列表
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("zj-coop/frontent/coopDualReferralRec/list")
    Observable<QBCHttpResult<Object>> getfenzhen(@Body QBCFenZhenBody accountBean,
                                                     @HeaderMap Map<String, Object> headerMap);

    /**
     * 慢病分级列表
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-special/chronic/grade/list")
    Observable<QBCHttpResult<Object>> getmanbing_list(@Body QBCgetmanbingBody accountBean,
                                                      @HeaderMap Map<String, Object> headerMap);

    /**  获取对话
     * @param accountBean
     * @param headerMap
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-consult/consult/details/get/dialogue")
    Observable<QBCHttpResult<Object>> getdialogue(@Body QBCGetdialogueBody accountBean,
                                                  @HeaderMap Map<String, Object> headerMap);

    /**
     * 查询公卫数量
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-chronic/fdsPerformeRec/ph/gw/nums")
    Observable<QBCHttpResult<Object>> gwNums(@Body QBCUidBody keshiAddersBodyBean,
                                             @HeaderMap Map<String, Object> headerMap);

    /*
     * 获取机构扩展信息
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("zj-infra/bus/org/extend/org/get")
    Observable<QBCHttpResult<Object>> getorg_fsr(@Body QBCGetorgFsrBody registrationBodys,
                                                   @HeaderMap Map<String, Object> headerMap);

    /*
     * 查询常用药品
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/api/collected/page/drug")
    Observable<QBCHttpResult<Object>> getscyp(@Body QBCgetcyypBody markedBody,
                                              @HeaderMap Map<String, Object> headerMap);

    /*
     * 诊室上线
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-consult/room/config/online")
    Observable<QBCHttpResult<Object>> getyzs_ok(@Body QBCroomConfigBody markedBody,
                                                            @HeaderMap Map<String, Object> headerMap);
    /*
     * 诊室下线
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-consult/room/config/offline")
    Observable<QBCHttpResult<Object>> getyzs_off(@Body QBCroomConfigBody markedBody,
                                                       @HeaderMap Map<String, Object> headerMap);

    /**
     * 转介记录详情
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-familysign/fdsReferralRec/findOne")
    Observable<QBCHttpResult<Object>> getfindvOne_zhuanjie(@Body QBCIdBean markedBody,
                                                          @HeaderMap Map<String, Object> headerMap);
   /**
     * 根据患者id查询家签信息
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-familysign/fdsSignCurrentRec/getSignInfo")
    Observable<QBCHttpResult<Object>> getjiaqianInfo_id(@Body QBCPatientidBody markedBody,
                                                                   @HeaderMap Map<String, Object> headerMap);

    /**
     * Same team service as gettuandui below, but it takes QBCGeTuanDuiBody, not QBCgetTuanDuiBody.
     * The two names differ only in letter case, so check the import before swapping them. The path
     * has no leading slash, so Retrofit resolves it under the base URL's own path, and that base
     * URL must end in "/".
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-familysign/fdsTeamInfoRec/findPageByXml")
    Observable<QBCHttpResult<Object>> getfindPageByXml(@Body QBCGeTuanDuiBody body,
                                                       @HeaderMap Map<String, Object> headerMap);

    /**
     * 签约申请详情
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-familysign/fdsSignApplyRec/findOne")
    Observable<QBCHttpResult<Object>> getfindvOne(@Body QBCIdBean body,
                                                  @HeaderMap Map<String, Object> headerMap);

    /**
     * 解约申请详情
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-familysign/fdsReleaseApplyRec/findOne")
    Observable<QBCHttpResult<Object>> getfindvOne_jieyue(@Body QBCIdBean body,
                                                         @HeaderMap Map<String, Object> headerMap);

    /**
     * Posts to urm-his. Nothing is sent until the returned Observable is subscribed, and every new
     * subscription sends the POST again.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-his/radar/hospital/head")
    Observable<QBCHttpResult<Object>> gethead(@Body QBCgetheadBody body,
                                              @HeaderMap Map<String, Object> headerMap);

    /**
     * 历史处方
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/api/collected/history/prescription")
    Observable<QBCHttpResult<Object>> gethistorycf(@Body QBChistorycfBody body,
                                                   @HeaderMap Map<String, Object> headerMap);

    /**
     * 监测数据
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("zj-hrdc/external/app/monitor/get")
    Observable<QBCHttpResult<Object>> getjianceData(@Body QBCgetjianceDataBody body,
                                                    @HeaderMap Map<String, Object> headerMap);

    /**
     * Uses the plain QBCgetjianqian_jkddBody against ph/biz/person/list. getpatientpage takes the
     * "gy" variant against a different path, so the two bodies are not interchangeable.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-special/ph/biz/person/list")
    Observable<QBCHttpResult<Object>> getjianqian_jkdd(@Body QBCgetjianqian_jkddBody body,
                                                       @HeaderMap Map<String, Object> headerMap);

    /**
     * 排班列表
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-consult/work/schedule/page")
    Observable<QBCHttpResult<Object>> getjianzjiezheng(@Body QBCJzShiJIanListBody body,
                                                       @HeaderMap Map<String, Object> headerMap);

    /**
     * Shares QBCPatientidCardNoBody with getjiaqianInfo_bukuazuhu. Only the path differs
     * (ByReleaseCardNo here, ByCardNo there), so calling the wrong method still compiles but asks
     * the other endpoint.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-familysign/fdsSignCurrentRec/getSignStateByReleaseCardNo")
    Observable<QBCHttpResult<Object>> getjiaqianInfo(@Body QBCPatientidCardNoBody body,
                                                     @HeaderMap Map<String, Object> headerMap);

    /**
     * Same body type as getjiaqianInfo. This one posts to getSignStateByCardNo.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-familysign/fdsSignCurrentRec/getSignStateByCardNo")
    Observable<QBCHttpResult<Object>> getjiaqianInfo_bukuazuhu(@Body QBCPatientidCardNoBody body,
                                                               @HeaderMap Map<String, Object> headerMap);

    /**
     * 家签标签列表
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-special/familysign/label/list")
    Observable<QBCHttpResult<Object>> getjqfl(@HeaderMap Map<String, Object> headerMap);

    /**
     * Posts to the zj-infra service, like getorg_fsr, not to a urm-* service.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("zj-infra/std/org/list")
    Observable<QBCHttpResult<Object>> getjvweihui(@Body QBCgetJwhBody body,
                                                  @HeaderMap Map<String, Object> headerMap);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-special/user/patient/sign/list")
    Observable<QBCHttpResult<Object>> getjzhzlist(@Body QBCJzhzBody body,
                                                  @HeaderMap Map<String, Object> headerMap);

    /**
     * Goes to the admission/apply path under urm-consult. inHospitalApplyapply and
     * inHospitalApplyget, by contrast, post under consult/inHospitalApply.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-consult/admission/apply/hbd/list")
    Observable<QBCHttpResult<Object>> getkeshi(@Body QBCGetkeshiBody body,
                                               @HeaderMap Map<String, Object> headerMap);

    /**
     * A count endpoint. The payload comes back typed as Object inside QBCHttpResult, so the caller
     * has to convert it.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-special/shared/chronic/disease/send/count")
    Observable<QBCHttpResult<Object>> getmanbingsl(@Body QBCGetmanbingslBody body,
                                                   @HeaderMap Map<String, Object> headerMap);

    /**
     * 处方模板
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/api/template/get")
    Observable<QBCHttpResult<Object>> getmoban(@Body QBCgetMoBanBody body,
                                               @HeaderMap Map<String, Object> headerMap);

    /**
     * Takes QBCgetjianqian_jkddBodygy, not the plain QBCgetjianqian_jkddBody that getjianqian_jkdd
     * uses.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-special/user/patient/page")
    Observable<QBCHttpResult<Object>> getpatientpage(@Body QBCgetjianqian_jkddBodygy body,
                                                     @HeaderMap Map<String, Object> headerMap);

    /**
     * 医生评价列表
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-consult/consult/appraise/doctor/list")
    Observable<QBCHttpResult<Object>> getpjList(@Body QBCPinJiaBody body,
                                                @HeaderMap Map<String, Object> headerMap);

    /**
     * Fetches one appraisal with QBCPinJiaDataBody. The list call getpjList takes QBCPinJiaBody
     * instead.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-consult/consult/appraise/get")
    Observable<QBCHttpResult<Object>> getpjgetData(@Body QBCPinJiaDataBody body,
                                                   @HeaderMap Map<String, Object> headerMap);

    /**
     * Lists typical diagnosis templates. This is a different path and body from getmoban, which
     * posts to api/template/get.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/typical/diagnosis/template/list")
    Observable<QBCHttpResult<Object>> gettemplatelist(@Body QBCgettemplatelistBody body,
                                                      @HeaderMap Map<String, Object> headerMap);

    /**
     * Team page with QBCgetTuanDuiBody. The findPageByXml variant above takes a different body
     * class.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-familysign/fdsTeamInfoRec/findPage")
    Observable<QBCHttpResult<Object>> gettuandui(@Body QBCgetTuanDuiBody body,
                                                 @HeaderMap Map<String, Object> headerMap);

    /**
     * Shares QBCYungSLBody with getyunnum, but this one goes to urm-consult and getyunnum goes to
     * urm-prescribe.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-consult/doctor/config/one")
    Observable<QBCHttpResult<Object>> getyunONe(@Body QBCYungSLBody body,
                                                @HeaderMap Map<String, Object> headerMap);

    /**
     * Same body as getyunONe, sent to urm-prescribe prescribe/master/num.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/prescribe/master/num")
    Observable<QBCHttpResult<Object>> getyunnum(@Body QBCYungSLBody body,
                                                @HeaderMap Map<String, Object> headerMap);

    /**
     * The path carries a v2 segment, unlike the other urm-edu calls here.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-edu/v2/content/information/simple/list")
    Observable<QBCHttpResult<Object>> getzixungList(@Body QBCZiXungBody body,
                                                    @HeaderMap Map<String, Object> headerMap);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-consult/goods/keyword/map")
    Observable<QBCHttpResult<Object>> goodskeyword(@Body QBCGoodskeywordBody body,
                                                   @HeaderMap Map<String, Object> headerMap);

    /**
     * 扫码授权
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("uaa/auth/scan/grant")
    Observable<QBCHttpResult<Object>> grant(@Body QBCGrantBody body,
                                            @HeaderMap Map<String, Object> headerMap);

    /**
     * Posts to the uaa service with the same fixed headers as the other calls. Any per-call
     * headers must arrive through headerMap.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("uaa/auth/tenant/grant/login")
    Observable<QBCHttpResult<Object>> grantlogin(@Body QBCGrantloginBody body,
                                                 @HeaderMap Map<String, Object> headerMap);

    /**
     * Shares QBCYiZhuBody with itemprice, which uses the h003/item/price path.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/h003/check/out")
    Observable<QBCHttpResult<Object>> h003checkout(@Body QBCYiZhuBody body,
                                                   @HeaderMap Map<String, Object> headerMap);

    /**
     * The body and service are the same as hospitalpatientlist_manbing. Only the trailing /chronic
     * segment tells the two apart.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-his/hospital/patient/list")
    Observable<QBCHttpResult<Object>> hospitalpatientlist(@Body QBC_hospital_patientBody body,
                                                          @HeaderMap Map<String, Object> headerMap);

    /**
     * Same body as hospitalpatientlist, posted to list/chronic.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-his/hospital/patient/list/chronic")
    Observable<QBCHttpResult<Object>> hospitalpatientlist_manbing(@Body QBC_hospital_patientBody body,
                                                                  @HeaderMap Map<String, Object> headerMap);

    /**
     * 忽略住院患者
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-his/hospital/patient/ignore")
    Observable<QBCHttpResult<Object>> ignore(@Body QBCHuLuehlBody body,
                                             @HeaderMap Map<String, Object> headerMap);

    /**
     * 取消忽略住院患者
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-his/hospital/patient/cancel/ignore")
    Observable<QBCHttpResult<Object>> ignore_off(@Body QBCHuLuehlBody body,
                                                 @HeaderMap Map<String, Object> headerMap);

    /**
     * Submits the application. Each subscription to the Observable sends a separate POST, so
     * subscribing twice submits twice.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-consult/consult/inHospitalApply/apply")
    Observable<QBCHttpResult<Object>> inHospitalApplyapply(@Body QBCZhuyuanitemBean body,
                                                           @HeaderMap Map<String, Object> headerMap);

    /**
     * Reads one application by id through QBCIdBean, the same body type the findOne calls use.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-consult/consult/inHospitalApply/get")
    Observable<QBCHttpResult<Object>> inHospitalApplyget(@Body QBCIdBean body,
                                                         @HeaderMap Map<String, Object> headerMap);

    /**
     * An increase call that takes the same QBCdurationBody as increasenum. Every subscription
     * sends the request again, so repeating the subscribe repeats the increase.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-consult/consult/details/increase/duration")
    Observable<QBCHttpResult<Object>> increaseduration(@Body QBCdurationBody body,
                                                       @HeaderMap Map<String, Object> headerMap);

    /**
     * Same body as increaseduration, posted to increase/num. Resubscribing sends another increase.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-consult/consult/details/increase/num")
    Observable<QBCHttpResult<Object>> increasenum(@Body QBCdurationBody body,
                                                  @HeaderMap Map<String, Object> headerMap);

    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/check/recipe/insurance/type")
    Observable<QBCHttpResult<Object>> insurancetype(@Body QBCprescribepilistBody body,
                                                    @HeaderMap Map<String, Object> headerMap);

    /**
     * Posts to zj-hrdc, the service getjianceData also reads monitor data from.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("zj-hrdc/bus/monitor/intervene")
    Observable<QBCHttpResult<Object>> intervene(@Body QBCInterveneBody body,
                                                @HeaderMap Map<String, Object> headerMap);

    /**
     * Same QBCYiZhuBody as h003checkout, posted to h003/item/price.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/h003/item/price")
    Observable<QBCHttpResult<Object>> itemprice(@Body QBCYiZhuBody body,
                                                @HeaderMap Map<String, Object> headerMap);

    /**
     * Shares QBCJcjymodifyBody with jcjymodify_srm. This one goes to urm-recipe and the other to
     * urm-prescribe, so the choice decides which service gets the change.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-recipe/api/ca/jyjc/modify/new")
    Observable<QBCHttpResult<Object>> jcjymodify(@Body QBCJcjymodifyBody body,
                                                 @HeaderMap Map<String, Object> headerMap);

    /**
     * Same body as jcjymodify, sent to urm-prescribe check/recipe/ca/modify.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/check/recipe/ca/modify")
    Observable<QBCHttpResult<Object>> jcjymodify_srm(@Body QBCJcjymodifyBody body,
                                                     @HeaderMap Map<String, Object> headerMap);

    /**
     * Takes QBCPmdprelationshipBody and posts to the familysign serviceRelationship path.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-familysign/fdsSignCurrentRec/serviceRelationship")
    Observable<QBCHttpResult<Object>> jiaqianserviceRelationship(@Body QBCPmdprelationshipBody body,
                                                                 @HeaderMap Map<String, Object> headerMap);
}
