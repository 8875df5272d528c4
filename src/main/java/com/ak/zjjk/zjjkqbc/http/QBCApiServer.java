package com.ak.zjjk.zjjkqbc.http;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCAddJcJyBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCJcjycanceBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCRepiceaddBody;
import com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie.QBCBinLiBody;
import com.ak.zjjk.zjjkqbc.activity.login.QBCCaptchasendBody;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCGeDinDanDataBody;
import com.ak.zjjk.zjjkqbc.activity.logistics.pingjia.QBCGetPinJiaListBody;
import com.ak.zjjk.zjjkqbc.activity.logistics.pingjia.QBCXiuGaiBody;
import com.ak.zjjk.zjjkqbc.activity.main.QBCBindBody;
import com.ak.zjjk.zjjkqbc.activity.main.daigou.QBCAddPeiZhiBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiance.body.QBCAppinterveneBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe.QBCJiaqianhzBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCGeianMingBody;
import com.ak.zjjk.zjjkqbc.activity.main.kaifan_pc.QBCCApwdBody;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCMIMA_jyBody;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCMiMaupdateBody;
import com.ak.zjjk.zjjkqbc.activity.main.ruyuanshenqing.QBCRySQaddBody;
import com.ak.zjjk.zjjkqbc.activity.main.ruyuanshenqing.QBCZhuFeiBody;
import com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.body.QBCYungFwBody;
import com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.body.QBCYungSLBody;
import com.ak.zjjk.zjjkqbc.activity.manbing.mb_body.QBCBaoCungBody;
import com.ak.zjjk.zjjkqbc.activity.manbing.mb_body.QBCGWlistBody;
import com.ak.zjjk.zjjkqbc.activity.manbing.mb_body.QBCMBISBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list.QBCHZIdBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list.QBCTJBQHZPatientBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list.QBC_BQmodifyBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list.QBCpatientBody;
import com.ak.zjjk.zjjkqbc.activity.pingjia.body.QBCPinJiaDataBody;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCAddOrUpdataBody;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCgetPhysicDictBody;
import com.ak.zjjk.zjjkqbc.activity.studio.wenzhen.QBCTuiFei_qxBody;
import com.ak.zjjk.zjjkqbc.activity.studio.wenzhen.QBCTuiFei_sqBean;
import com.ak.zjjk.zjjkqbc.activity.studio.yongyaobuliang.QBCSXZZBody;
import com.ak.zjjk.zjjkqbc.activity.studio.yongyaobuliang.QBCYaoPinNOModifyBody;
import com.ak.zjjk.zjjkqbc.activity.studio.yongyaobuliang.QBCYaoPinNOaddBody;
import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCAddWJBody;
import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCDelWJBody;
import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCWJdetaiBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCPaiBanDataBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCQCXZ_saveBody;
import com.ak.zjjk.zjjkqbc.activity.xuanjiao.QBCDelMyXJBody;
import com.ak.zjjk.zjjkqbc.activity.xuanjiao.QBCXuanJiaXIngBody;
import com.ak.zjjk.zjjkqbc.activity.yddy.GetYAOListBody;
import com.ak.zjjk.zjjkqbc.activity.yuanfanghuodong.QBCActivitylistBody;
import com.ak.zjjk.zjjkqbc.activity.yuanfanghuodong.QBCActivitylistByIdBody;
import com.ak.zjjk.zjjkqbc.activity.yuanfanghuodong.QBCActivitylistByuidBody;
import com.ak.zjjk.zjjkqbc.activity.yuanfanghuodong.QBCActivitylistaddBody;
import com.ak.zjjk.zjjkqbc.activity.yuanfanghuodong.QBCQvXiaoBody;
import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * HTTP POST endpoint declarations, each taking a request body and a header map
 * and returning an observable wrapped result.
 */
public interface QBCApiServer {

    /**
     * Every method here is a Retrofit POST whose path has no leading slash, so Retrofit resolves
     * it against the base URL's path instead of replacing that path. The base URL must end with
     * "/" for this to work.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/behalf/config/add")
    Observable<QBCHttpResult<Object>> AddPeiZhi(@Body QBCAddPeiZhiBody ee, @HeaderMap Map<String, Object> paramsMap);



    //取消检查检验单
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/check/recipe/cancel")
    Observable<QBCHttpResult<Object>> JCJY_recipecancel(@Body QBCJcjycanceBody body,@HeaderMap Map<String,Object> paramsMap);



    //入组申请
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/admission/apply/add")
    Observable<QBCHttpResult<Object>> RySQadd(@Body QBCRySQaddBody ee, @HeaderMap Map<String, Object> paramsMap);

    //入组申请撤销
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/admission/apply/cancel")
    Observable<QBCHttpResult<Object>> CancelRySQ(@Body QBCZhuFeiBody ee, @HeaderMap Map<String, Object> paramsMap);

    //批量添加问卷
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-edu/custom/questionnaire/batch/add")
    Observable<QBCHttpResult<Object>> addWJ(@Body QBCAddWJBody ee, @HeaderMap Map<String, Object> paramsMap);

    //患者标签添加
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/user/lm/add/patient")
    Observable<QBCHttpResult<Object>> addbqhzpatient(@Body QBCTJBQHZPatientBody ee, @HeaderMap Map<String, Object> paramsMap);

    //患者标签列表.2
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/user/label/set/list")
    Observable<QBCHttpResult<Object>> BQHZID(@Body QBCHZIdBody ee, @HeaderMap Map<String, Object> paramsMap);

    //患者标签修改
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/user/ld/modify")
    Observable<QBCHttpResult<Object>> BQ_modify(@Body QBC_BQmodifyBody ee, @HeaderMap Map<String, Object> paramsMap);

    //新增标签添加患者
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/user/label/add/patient")
    Observable<QBCHttpResult<Object>> addBQ_HZ(@Body QBCpatientBody ee, @HeaderMap Map<String, Object> paramsMap);



    //添加检查检验单
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-recipe/api/prescription/jcjy/add")
    Observable<QBCHttpResult<Object>> addJCJY(@Body QBCAddJcJyBody ee, @HeaderMap Map<String, Object> paramsMap);

    //添加检查检验处方
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/check/recipe/add")
    Observable<QBCHttpResult<Object>> addJCJY_srm(@Body QBCRepiceaddBody ee, @HeaderMap Map<String, Object> paramsMap);

    //规定时间内问卷信息
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-edu/send/messages/get/detail")
    Observable<QBCHttpResult<Object>> WJdetail(@Body QBCWJdetaiBody ee, @HeaderMap Map<String, Object> paramsMap);


    //获取验证码
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/auth/phone/captcha/v1/send")
    Observable<QBCHttpResult<Object>> Getsend(@Body QBCCaptchasendBody ee, @HeaderMap Map<String, Object> paramsMap);

    //删除问卷列表
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-edu/custom/questionnaire/remove")
    Observable<QBCHttpResult<Object>> OFfDelWJ(@Body QBCDelWJBody ee, @HeaderMap Map<String, Object> paramsMap);

    //删除问卷列表新版接口
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-edu/custom/questionnaire/remove/platform")
    Observable<QBCHttpResult<Object>> DelWJ(@Body QBCDelWJBody ee, @HeaderMap Map<String, Object> paramsMap);

    //删除宣教列表 自己的
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-edu/health/information/remove")
    Observable<QBCHttpResult<Object>> OFFremove(@Body QBCDelMyXJBody ee, @HeaderMap Map<String, Object> paramsMap);

    //电子签名
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsDoctorSignImageRec/findOne")
    Observable<QBCHttpResult<Object>> IS_QianMing(@Body QBCGeianMingBody ee, @HeaderMap Map<String, Object> paramsMap);

    //公卫绑定查询
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsBindingPublicHealth/findBindingId")
    Observable<QBCHttpResult<Object>> IS_GongWei(@HeaderMap Map<String, Object> paramsMap);

    //慢病接口 是否显示显示
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/chronic/screen/list")
    Observable<QBCHttpResult<Object>> MB_GetGwLIst(@Body QBCGWlistBody ee, @HeaderMap Map<String, Object> paramsMap);

    //慢病接口 是否显示
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/user/lm/pd/list")
    Observable<QBCHttpResult<Object>> MB_IS_qz(@Body QBCMBISBody ee, @HeaderMap Map<String, Object> paramsMap);


    //慢病接口 基础字典-疾病字典
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/std/basic/dicts/list")
    Observable<QBCHttpResult<Object>> MB_GetJiBing(@Body List<String> ee, @HeaderMap Map<String, Object> paramsMap);


    //慢病接口 慢病就诊人的保存
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/user/patient/chronic/save")
    Observable<QBCHttpResult<Object>> MB_BaoCung(@Body QBCBaoCungBody ee, @HeaderMap Map<String, Object> paramsMap);

    //加签小助手加签列表
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsSignCurrentRec/findPage")
    Observable<QBCHttpResult<Object>> JQ_findPage(@Body QBCJiaqianhzBody ee, @HeaderMap Map<String, Object> paramsMap);

    //app_intervene 添加干预/结单
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/user/abnormal/intervene")
    Observable<QBCHttpResult<Object>> App_intervene(@Body QBCAppinterveneBody ee, @HeaderMap Map<String, Object> paramsMap);

    //手机登录修改密码/忘记密码
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/auth/password/update")
    Observable<QBCHttpResult<Object>> MiMaupdate(@Body QBCMiMaupdateBody ee, @HeaderMap Map<String, Object> paramsMap);


    // 手机密码校验
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/auth/password/level/check")
    Observable<QBCHttpResult<Object>> MIMA_jy(@Body QBCMIMA_jyBody ee, @HeaderMap Map<String, Object> paramsMap);

    //app移动端不满意反馈列表
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/user/abnormal/last")
    Observable<QBCHttpResult<Object>> abnormallast(@Body QBCBaseBody ee, @HeaderMap Map<String, Object> paramsMap);

    //获取宣教推荐列表
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-edu/health/information/add/list")
    Observable<QBCHttpResult<Object>> GetXJNew20(@Body QBCXuanJiaXIngBody ee, @HeaderMap Map<String, Object> paramsMap);


    //坐诊申请
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/work/schedule/addOrUpdate")
    Observable<QBCHttpResult<Object>> addOrUpdate(@Body QBCAddOrUpdataBody ee, @HeaderMap Map<String, Object> paramsMap);

    //电脑登录
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/auth/scan/bind")
    Observable<QBCHttpResult<Object>> PCbind(@Body QBCBindBody ee, @HeaderMap Map<String, Object> paramsMap);

    //运营服务数据
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/consult/details/service/count")
    Observable<QBCHttpResult<Object>> YungFw(@Body QBCYungFwBody ee, @HeaderMap Map<String, Object> paramsMap);


    //运营服务自己数量
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/consult/details/status/count")
    Observable<QBCHttpResult<Object>> YungSL(@Body QBCYungSLBody ee, @HeaderMap Map<String, Object> paramsMap);

    //就诊详情 病历资料
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/api/diagnosis/info")
    Observable<QBCHttpResult<Object>> BinLi_info(@Body QBCBinLiBody ee, @HeaderMap Map<String, Object> paramsMap);

    //主治处方 2
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/api/diagnosis/pwd")
    Observable<QBCHttpResult<Object>> CA_pwd_BL(@Body QBCCApwdBody ee, @HeaderMap Map<String, Object> paramsMap);

    //主治处方 3 处方验证开方权限
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/recipe/master/check/pwd")
    Observable<QBCHttpResult<Object>> CA_pwd_PCCHECK(@Body QBCCApwdBody ee, @HeaderMap Map<String, Object> paramsMap);


    //主治处方 4 处方验证开方权限
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/recipe/master/pwd")
    Observable<QBCHttpResult<Object>> CA_pwd(@Body QBCCApwdBody ee, @HeaderMap Map<String, Object> paramsMap);

    //好评服务列表
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/external/appraiseRecord/findPage")
    Observable<QBCHttpResult<Object>> GetPinJiaList(@Body QBCGetPinJiaListBody ee, @HeaderMap Map<String, Object> paramsMap);


    //好评服务列表-修改
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/external/appraiseRecord/modify")
    Observable<QBCHttpResult<Object>> XiuGaiPinJia(@Body QBCXiuGaiBody ee, @HeaderMap Map<String, Object> paramsMap);

    //好评服务列表-数据
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/external/appraiseRecord/findOne")
    Observable<QBCHttpResult<Object>> GetPinJiaData(@Body QBCPinJiaDataBody ee, @HeaderMap Map<String, Object> paramsMap);


    //医生直接退费
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/consult/details/doctor/refund")
    Observable<QBCHttpResult<Object>> TuiFei_zhijietuifei(@Body QBCTuiFei_sqBean ee, @HeaderMap Map<String, Object> paramsMap);

    //申请退费
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/refund/apply/apply")
    Observable<QBCHttpResult<Object>> TuiFei_sq(@Body QBCTuiFei_sqBean ee, @HeaderMap Map<String, Object> paramsMap);


    //取消退费
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/refund/apply/cancel")
    Observable<QBCHttpResult<Object>> TuiFei_qx(@Body QBCTuiFei_qxBody ee, @HeaderMap Map<String, Object> paramsMap);

    //订单 配送完成
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/drug/order/self/pick")
    Observable<QBCHttpResult<Object>> DDcomplete(@Body QBCGeDinDanDataBody ee, @HeaderMap Map<String, Object> paramsMap);

    //处方流转 配送完成
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/platform/drug/self/pick")
    Observable<QBCHttpResult<Object>> DDcomplete_cflz(@Body QBCGeDinDanDataBody ee, @HeaderMap Map<String, Object> paramsMap);

    //协作诊疗记录保存
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-coop/coopDiagnosisRec/save")
    Observable<QBCHttpResult<Object>> QCXZ_save(@Body QBCQCXZ_saveBody ee, @HeaderMap Map<String, Object> paramsMap);


    //转诊申请间接转诊申请单取消
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-coop/frontent/coopDualReferralRec/modify")
    Observable<QBCHttpResult<Object>> SXZZ_modify(@Body QBCSXZZBody ee, @HeaderMap Map<String, Object> paramsMap);
    //用药不良上报修改
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/drug/report/modify")
    Observable<QBCHttpResult<Object>> YaoPin_NO_modify(@Body QBCYaoPinNOModifyBody ee, @HeaderMap Map<String, Object> paramsMap);
    //用药不良上报新增
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/drug/report/add")
    Observable<QBCHttpResult<Object>> YaoPin_NO_add(@Body QBCYaoPinNOaddBody ee, @HeaderMap Map<String, Object> paramsMap);

    //协作诊疗排班列表
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-coop/coopDiagnosisRec/list")
    Observable<QBCHttpResult<Object>> PaiBan_Data(@Body QBCPaiBanDataBody ee, @HeaderMap Map<String, Object> paramsMap);
    //录入电子病历
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/h012/getPhysicDict")
    Observable<QBCHttpResult<Object>> QBCgetPhysicDict(@Body QBCgetPhysicDictBody ee, @HeaderMap Map<String, Object> paramsMap);
    //新增宣教或审核
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-edu/health/information/batch/add")
    Observable<QBCHttpResult<Object>> AddXJ(@Body QBCAddWJBody ee, @HeaderMap Map<String, Object> paramsMap);
    //取消活动报名
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-edu/activity/apply/cancel")
    Observable<QBCHttpResult<Object>> Offcancel(@Body QBCQvXiaoBody ee, @HeaderMap Map<String, Object> paramsMap);
    //活动添加
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-edu/activity/apply/add")
    Observable<QBCHttpResult<Object>> activityapplyadd(@Body QBCActivitylistaddBody ee, @HeaderMap Map<String, Object> paramsMap);
    //活动列表
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-edu/activity/app/list")
    Observable<QBCHttpResult<Object>> activitylist(@Body QBCActivitylistBody ee, @HeaderMap Map<String, Object> paramsMap);

    //药店订单列表
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("commerce-ms/order/pageByDrugStoreCode")
    Observable<QBCHttpResult<Object>> GetYAOList(@Body GetYAOListBody ee, @HeaderMap Map<String, Object> paramsMap);
    //活动详情
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-edu/activity/get")
    Observable<QBCHttpResult<Object>> activityget(@Body QBCActivitylistByIdBody ee, @HeaderMap Map<String, Object> paramsMap);
    //报名列表
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-edu/activity/apply/listByUid")
    Observable<QBCHttpResult<Object>> activitylistByUid(@Body QBCActivitylistByuidBody ee, @HeaderMap Map<String, Object> paramsMap);
}
