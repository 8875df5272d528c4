package com.ak.zjjk.zjjkqbc.http;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCGetdialogueBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCCollectedaddBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCNewPrescriptionaddBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCUsageBody;
import com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan.QBCYiZhuBody;
import com.ak.zjjk.zjjkqbc.activity.chat.weiyingyong.QBCWyyBody;
import com.ak.zjjk.zjjkqbc.activity.chat.weiyingyong.QBCWyyStaffBody;
import com.ak.zjjk.zjjkqbc.activity.login.QBCZhiWen;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCTraceBody;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCYjtBody;
import com.ak.zjjk.zjjkqbc.activity.main.LogintokenBody;
import com.ak.zjjk.zjjkqbc.activity.main.QBCTodocountBody;
import com.ak.zjjk.zjjkqbc.activity.main.QBCusergetcountBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.jiuzhenhuanzhe.QBCDetailBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.jiuzhenhuanzhe.QBCJzhzBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCZhuanjBody;
import com.ak.zjjk.zjjkqbc.activity.main.myset.FingerRegBody;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCSetUpdateBody;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCUpdateBody;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCUserupdateBody;
import com.ak.zjjk.zjjkqbc.activity.main.task.QBCIdBean;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCPlanuseraddALLBody;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCStafflistByStaffTypeBody;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCUserpreviewlistBody;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCUserscenelistBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.QBCMonitorguidgetBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list.QBCXgbc_BQBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCUserpucountBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCUserservicelistBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCUsersplistBody;
import com.ak.zjjk.zjjkqbc.activity.pingjia.bean.QBCHuiFuBody;
import com.ak.zjjk.zjjkqbc.activity.setpaiban.QBCschedulingBody;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCDetailsGetBody;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCFwglUidBody;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCWenZhenListBody;
import com.ak.zjjk.zjjkqbc.activity.studio.WzfinishBody;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCUpdate_Tongguo_FauditBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.QBCGetJiGouListbody;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCasealaddBody;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCasetNoSecretBody;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCloseCaBody;
import com.ak.zjjk.zjjkqbc.activity.zhuyuan.QBCStatisticsBody;
import com.ak.zjjk.zjjkqbc.activity.zhuyuan.QBC_staff_listGrantBody;
import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;
import com.example.myim.http.httpBean_qbc.QBCAddDialogueUserBody;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

/**
 * HTTP endpoints of the QBC service; each method maps to a POST path with a JSON body
 * and a header map.
 */
public interface QBCApiServer {


    /**
     * scheduleoff
     *
     * @param map
     * @param headerMap
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/pharmacist/schedule/off/auto")
    Observable<QBCHttpResult<Object>> scheduleoffauto(@Body QBCCloseCaBody map, @HeaderMap Map<String, Object> headerMap);



    /**
     * 排班
     *
     * @param qbcpaibanBody
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-convenient/outpatient/scheduling")
    Observable<QBCHttpResult<Object>> scheduling(@Body QBCschedulingBody qbcpaibanBody, @HeaderMap Map<String, Object> map);

    /**
     * HIS排班
     *
     * @param qbcpaibanBody
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-convenient/his/work/outpatient/scheduling")
    Observable<QBCHttpResult<Object>> schedulingxk(@Body QBCschedulingBody qbcpaibanBody, @HeaderMap Map<String, Object> map);

    /**
     * 签章添加
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/external/seal/add")
    Observable<QBCHttpResult<Object>> sealadd(@Body QBCCasealaddBody qbcCasealaddBody, @HeaderMap Map<String, Object> map);

    /**
     * 签章修改
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/external/ca/doctor/seal/update")
    Observable<QBCHttpResult<Object>> sealupdate(@Body QBCCasealaddBody qbcCasealaddBody, @HeaderMap Map<String, Object> map);


    /**
     * 获取服务对象用户信息
     *
     * @param userGetBean
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-medical/medical/serviceUser/userInfo")
    Observable<QBCHttpResult<Object>> serviceUseruserInfo(@Body QBCAddDialogueUserBody userGetBean, @HeaderMap Map<String, Object> map);

    /**
     * 设置CA免密签名
     *
     * @param userGetBean
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/external/ca/doctor/setNoSecret")
    Observable<QBCHttpResult<Object>> setNoSecret(@Body QBCCasetNoSecretBody userGetBean, @HeaderMap Map<String, Object> map);

    /**
     * 修改手机号
     *
     * @param qbcSetUpdateBody
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/auth/phone/update")
    Observable<QBCHttpResult<Object>> setupdate(@Body QBCSetUpdateBody qbcSetUpdateBody, @HeaderMap Map<String, Object> map);


    /**
     * 获取审核科室
     *
     * @param groupId
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/h005/check/dept")
    Observable<QBCHttpResult<Object>> srt_dept(@Body QBCYiZhuBody groupId, @HeaderMap Map<String, Object> map);

    /**
     * 查询HIS员工科室信息
     *
     * @param getDeptBean
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-convenient/his/staff/get/dept")
    Observable<QBCHttpResult<Object>> staffgetdept(@Body QBCWyyBody getDeptBean, @HeaderMap Map<String, Object> map);

    /**
     * 按机构获取员工列表
     *
     * @param staffBody
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/user/staff/listByOrg")
    Observable<QBCHttpResult<Object>> stafflistByOrg(@Body QBCStafflistByStaffTypeBody staffBody, @HeaderMap Map<String, Object> map);

    /**
     * 按员工类型获取员工列表
     *
     * @param service
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/manage/user/staff/listByStaffType")
    Observable<QBCHttpResult<Object>> stafflistByStaffType(@Body QBCStafflistByStaffTypeBody service, @HeaderMap Map<String, Object> map);


    /**
     * 获取员工授权列表
     *
     * @param orgId
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/manage/user/staff/listGrant")
    Observable<QBCHttpResult<Object>> stafflistGrant(@Body QBC_staff_listGrantBody orgId, @HeaderMap Map<String, Object> map);

    /**
     * 住院患者管理统计
     *
     * @param qbcStatisticsBody
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-his/hospital/patient/manage/statistics")
    Observable<QBCHttpResult<Object>> statistics(@Body QBCStatisticsBody qbcStatisticsBody, @HeaderMap Map<String, Object> map);

    /**
     * 监测量表获取
     *
     * @param qbcMonitorguidgetBody
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-hrdc/external/app/monitor/statue/scale/get")
    Observable<QBCHttpResult<Object>> statuescaleget(@Body QBCMonitorguidgetBody qbcMonitorguidgetBody, @HeaderMap Map<String, Object> map);

    /**
     * 审方科室列表
     *
     * @param yiZhuBody
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/check/recipe/check/dept/list")
    Observable<QBCHttpResult<Object>> sz_dept(@Body QBCYiZhuBody yiZhuBody, @HeaderMap Map<String, Object> map);

    /**
     * 待办数量
     *
     * @param todoBody
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/doctor/td/all/pow/count")
    Observable<QBCHttpResult<Object>> tdallpowcount(@Body QBCTodocountBody todoBody, @HeaderMap Map<String, Object> map);

    /**
     * 待办数量
     *
     * @param todoBody
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/doctor/td/dow/count")
    Observable<QBCHttpResult<Object>> tddowcount(@Body QBCTodocountBody todoBody, @HeaderMap Map<String, Object> map);

    /**
     * 待办处理
     *
     * @param qbcRecieveANDReplyDoingBody
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/doctor/td/handle")
    Observable<QBCHttpResult<Object>> tdhandle(@Body QBCIdBean qbcRecieveANDReplyDoingBody, @HeaderMap Map<String, Object> map);

    /**
     * 添加模板
     *
     * @param qbcNewPrescriptionaddBody
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/typical/diagnosis/template/add")
    Observable<QBCHttpResult<Object>> templateadd(@Body QBCNewPrescriptionaddBody qbcNewPrescriptionaddBody, @HeaderMap Map<String, Object> map);

    /**
     * 删除模板
     *
     * @param qbcCollectedaddBody
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/typical/diagnosis/template/delete")
    Observable<QBCHttpResult<Object>> templatedelete(@Body QBCCollectedaddBody qbcCollectedaddBody, @HeaderMap Map<String, Object> map);

    /**
     * 修改模板
     *
     * @param qbcNewPrescriptionaddBody
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/typical/diagnosis/template/modify")
    Observable<QBCHttpResult<Object>> templatemodify(@Body QBCNewPrescriptionaddBody qbcNewPrescriptionaddBody, @HeaderMap Map<String, Object> map);

    /**
     * 获取token
     *
     * @param qbcLoginBody
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/oauth/token/get")
    Observable<QBCHttpResult<Object>> tokenget(@Body LogintokenBody qbcLoginBody, @HeaderMap Map<String, Object> map);

    /**
     * 刷新token
     *
     * @param qbcHttpBaseAppBean
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/auth/token/refresh")
    Observable<QBCHttpResult<Object>> tokenrefresh(@Body QBCBaseBody qbcHttpBaseAppBean, @HeaderMap Map<String, Object> map);

    /**
     * 物流跟踪
     *
     * @param qbcTraceBody
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("express/express/trace")
    Observable<QBCHttpResult<Object>> trace(@Body QBCTraceBody qbcTraceBody, @HeaderMap Map<String, Object> map);

    /**
     * 医生服务配置列表
     *
     * @param qbcFwglUidBody
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/doctor/config/list/uid")
    Observable<QBCHttpResult<Object>> uid_ffgl(@Body QBCFwglUidBody qbcFwglUidBody, @HeaderMap Map<String, Object> map);

    /**
     * 修改个人信息
     *
     * @param updateBean
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/manage/user/staff/base/update")
    Observable<QBCHttpResult<Object>> update(@Body QBCUpdateBody updateBean, @HeaderMap Map<String, Object> map);

    /**
     * 药品审核签名上传
     *
     * @param upd_fauditbody
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/drug/check/upl/sign")
    Observable<QBCHttpResult<Object>> uplsign(@Body QBCUpdate_Tongguo_FauditBody upd_fauditbody, @HeaderMap Map<String, Object> map);

    /**
     * 用药途径
     *
     * @param qbcUsageBody
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/external/app/dict/usage")
    Observable<QBCHttpResult<Object>> usage(@Body QBCUsageBody qbcUsageBody, @HeaderMap Map<String, Object> map);

    /**
     * 获取当前登录人用户信息
     *
     * @param qbcFinishInquiryBodyBody
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/auth/current/user/get")
    Observable<QBCHttpResult<Object>> userget(@Body QBCBaseBody qbcFinishInquiryBodyBody, @HeaderMap Map<String, Object> map);

    /**
     * 计划用户数量
     *
     * @param planBody
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/plan/user/get/count")
    Observable<QBCHttpResult<Object>> usergetcount(@Body QBCusergetcountBody planBody, @HeaderMap Map<String, Object> map);

    /**
     * HIS计划用户添加
     *
     * @param groupId
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/plan/user/his/add")
    Observable<QBCHttpResult<Object>> userhisadd(@Body QBCPlanuseraddALLBody groupId, @HeaderMap Map<String, Object> map);

    /**
     * 签约患者列表
     *
     * @param userListBody
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/user/patient/sign/user/list")
    Observable<QBCHttpResult<Object>> userlist(@Body QBCJzhzBody userListBody, @HeaderMap Map<String, Object> map);

    /**
     * 查询租户用户列表
     *
     * @param qbcTodoAll
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/user/listTenantUser")
    Observable<QBCHttpResult<Object>> userlistTenantUser(@Body QBCBaseBody qbcTodoAll, @HeaderMap Map<String, Object> map);

    /**
     * userpreviewlist预览列表
     *
     * @param previewlistBody
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/plan/user/preview/list")
    Observable<QBCHttpResult<Object>> userpreviewlist(@Body QBCUserpreviewlistBody previewlistBody, @HeaderMap Map<String, Object> map);

    /**
     * 计划用户数量
     *
     * @param pucountBody
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/plan/user/pu/count")
    Observable<QBCHttpResult<Object>> userpucount(@Body QBCUserpucountBody pucountBody, @HeaderMap Map<String, Object> map);

    /**
     * 场景列表
     *
     * @param scenelistBody
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/plan/user/scene/list")
    Observable<QBCHttpResult<Object>> userscenelist(@Body QBCUserscenelistBody scenelistBody, @HeaderMap Map<String, Object> map);


    /**
     * userservicelist服务列表
     *
     * @param servicelistBody
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/plan/user/service/list")
    Observable<QBCHttpResult<Object>> userservicelist(@Body QBCUserservicelistBody servicelistBody, @HeaderMap Map<String, Object> map);


    /**
     * usersplist签约计划
     *
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/plan/user/sp/list")
    Observable<QBCHttpResult<Object>> usersplist(@Body QBCUsersplistBody qbcUsersplistBody, @HeaderMap Map<String, Object> map);

    /**
     * 个人信息修改
     *
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/auth/user/update")
    Observable<QBCHttpResult<Object>> userupdate(@Body QBCUserupdateBody qbcUsersplistBody, @HeaderMap Map<String, Object> map);

    /**
     * 问诊视频消息
     *
     * @param welcomeDetailBody
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/consult/details/video/message")
    Observable<QBCHttpResult<Object>> videomessage(@Body QBCGetdialogueBody welcomeDetailBody, @HeaderMap Map<String, Object> map);

    /**
     * HIS医嘱列表
     *
     * @param yiZhuBody
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/his/prescribe/voe/List")
    Observable<QBCHttpResult<Object>> voeList(@Body QBCYiZhuBody yiZhuBody, @HeaderMap Map<String, Object> map);

    /**
     * 问诊标记
     *
     * @param getdialogueBody
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/consult/details/wd/flag")
    Observable<QBCHttpResult<Object>> wdflag(@Body QBCGetdialogueBody getdialogueBody, @HeaderMap Map<String, Object> map);

    /**
     * 按问诊单号获取问诊详情
     *
     * @param detailsGetBody
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/consult/details/one/consultNo")
    Observable<QBCHttpResult<Object>> wenzhengetData(@Body QBCDetailsGetBody detailsGetBody, @HeaderMap Map<String, Object> map);

    /**
     * 获取问诊详情
     *
     * @param detailsGetBody
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/consult/details/get")
    Observable<QBCHttpResult<Object>> wenzhengetDataid(@Body QBCDetailsGetBody detailsGetBody, @HeaderMap Map<String, Object> map);

    /**
     * 医生问诊列表
     *
     * @param wenZhenListBody
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/consult/details/doctor/order")
    Observable<QBCHttpResult<Object>> wenzhenlist(@Body QBCWenZhenListBody wenZhenListBody, @HeaderMap Map<String, Object> map);

    /**
     * 转诊撤回
     *
     * @param zhuanjBody
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsReferralRec/withdrawn")
    Observable<QBCHttpResult<Object>> withdrawn(@Body QBCZhuanjBody zhuanjBody, @HeaderMap Map<String, Object> map);

    /**
     * 全部微应用列表
     *
     * @param baseBody
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("micro-app/business/app/list/all")
    Observable<QBCHttpResult<Object>> wyyall(@Body QBCBaseBody baseBody, @HeaderMap Map<String, Object> map);

    /**
     * 预约科室配置
     *
     * @param wyyBody
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-convenient/appointment/config/dept/config")
    Observable<QBCHttpResult<Object>> wyydepthis(@Body QBCWyyBody wyyBody, @HeaderMap Map<String, Object> map);

    /**
     * 获取员工信息
     *
     * @param wyyStaffBody
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/manage/user/staff/get")
    Observable<QBCHttpResult<Object>> wyystaffget(@Body QBCWyyStaffBody wyyStaffBody, @HeaderMap Map<String, Object> map);

    /**
     * HIS员工分页列表
     *
     * @param wyyBody
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-convenient/his/staff/findPage")
    Observable<QBCHttpResult<Object>> wyystaffhis(@Body QBCWyyBody wyyBody, @HeaderMap Map<String, Object> map);

    /**
     * 员工列表
     *
     * @param wyyBody
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/manage/user/staff/list")
    Observable<QBCHttpResult<Object>> wyystaffpt(@Body QBCWyyBody wyyBody, @HeaderMap Map<String, Object> map);

    /**
     * 结束问诊
     *
     * @param wzfinishBody
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/consult/details/finish")
    Observable<QBCHttpResult<Object>> wzfinish(@Body WzfinishBody wzfinishBody, @HeaderMap Map<String, Object> map);

    /**
     * 添加患者标签
     *
     * @param xgbcBQBody
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/user/label/add")
    Observable<QBCHttpResult<Object>> xgbc_BQ(@Body QBCXgbc_BQBody xgbcBQBody, @HeaderMap Map<String, Object> map);

    /**
     * 按类型获取下级机构
     *
     * @param jiGouListbody
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/bus/org/extend/low/org/type")
    Observable<QBCHttpResult<Object>> xz_JIGuo(@Body QBCGetJiGouListbody jiGouListbody, @HeaderMap Map<String, Object> map);

    /**
     * 医生回复评价
     *
     * @param huiFuBody
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/consult/appraise/reply")
    Observable<QBCHttpResult<Object>> yiShenHuiFu(@Body QBCHuiFuBody huiFuBody, @HeaderMap Map<String, Object> map);


    /**
     * 按传入路径请求的接口
     *
     * @param path        请求路径
     * @param headerMaps  headmap数据
     * @param itemBean    请求实体对象
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("{path}")
    Observable<QBCHttpResult<Object>> yjt_xd(@Path(value = "path", encoded = true) String path, @HeaderMap Map<String, Object> headerMaps, @Body QBCYjtBody itemBean);

    /**
     * 患者卡简要信息
     *
     * @param welcomeDetailBody
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/user/patient/card/simple/get")
    Observable<QBCHttpResult<Object>> zcyhdetail(@Body QBCDetailBody welcomeDetailBody, @HeaderMap Map<String, Object> map);

    /**
     * 注册指纹
     *
     * @param res
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/auth/social/biometric/register")
    Observable<QBCHttpResult<Object>> zhuwen_register(@Body FingerRegBody res, @HeaderMap Map<String, Object> map);

    /**
     * 指纹登陆
     *
     * @param welcomeDetailBody
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/auth/social/biometric/login")
    Observable<QBCHttpResult<Object>> zhuwen_login(@Body QBCZhiWen welcomeDetailBody, @HeaderMap Map<String, Object> map);

}
