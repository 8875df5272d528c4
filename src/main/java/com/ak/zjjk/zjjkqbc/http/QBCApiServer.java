/*
 * Declares a Retrofit service whose abstract methods each describe one HTTP POST to a path
 * relative to the client's base URL. Retrofit supplies the implementation, so no state is shared
 * and no call order is imposed here. Every method returns an RxJava 1 Observable of
 * QBCHttpResult<Object>, so a request runs only when a caller subscribes, and the payload stays
 * untyped. Most methods send static Content-Type json and Host-Type microservices headers,
 * per-call headers from a @HeaderMap Map, and one @Body object as JSON. The exceptions are the
 * body-less calls, disanfangApi with a full @Url and no Host-Type, reportbatch with Host-Type uba,
 * and file_upload and yjt_xd, whose paths come from the caller.
 */
package com.ak.zjjk.zjjkqbc.http;

import com.ak.zjjk.zjjkqbc.activity.Index.QBCAppVersionCfgBody;
import com.ak.zjjk.zjjkqbc.activity.caozuosp.QBCTopListBody;
import com.ak.zjjk.zjjkqbc.activity.caozuosp.QBCczspBody;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCBindroomBody;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCByconsultBody;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCGetNotPayDetailsBody;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCGetdialogueBody;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCGoodskeywordBody;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCMessagesreceivergetBody;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCPushmsgchatBody;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCdurationBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCAddJcJyBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCAddMoBanBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCCollectedaddBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCDictlistBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCFrequencyBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCGetBiaoBenBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCGetBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCGetBuWeiBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCJcjycanceBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCJcjymodifyBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCJianCaKsBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCJianChalistBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCNewPrescriptionaddBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysicgetBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysicliststockBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCRepiceaddBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCRepicereviewdoBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCUsageBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCadddrugBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCalldrugBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCcadiagnosismodifyBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCcamodifyBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCcamodifyNewBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCgetDrugsTypeBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCgetMoBanBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCgetcycfBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCgetcyypBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBChistorycfBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCorgBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCorgmanagegetBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCphysicinventoryBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCphysicpriceBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCprescribepilistBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCprescriptionconfiggetBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCqueryPresItemRelateBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCremovedrugBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_yaopinxiangqing.QBCqueryPhysicBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.yueyueshijian.QBCconfirmBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.yueyueshijian.QBCgetHaoYuanlistBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao.QBCIcBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao.QBCrateBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kuaijiehuifu.QBCQuickReplyBody;
import com.ak.zjjk.zjjkqbc.activity.chat.moban.QBCgettemplatelistBody;
import com.ak.zjjk.zjjkqbc.activity.chat.remind.QBCGetJkTxlistBody;
import com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan.QBCGetBiaoBenBody_srm;
import com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan.QBCJcJyBody;
import com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan.QBCYQBody_srm;
import com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan.QBCYiZhuBody;
import com.ak.zjjk.zjjkqbc.activity.chat.weiyingyong.QBCWyyBody;
import com.ak.zjjk.zjjkqbc.activity.chat.weiyingyong.QBCWyyStaffBody;
import com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie.QBCBinLiBody;
import com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie.QBCRecordsgetBody;
import com.ak.zjjk.zjjkqbc.activity.login.QBCAuthenticationBody;
import com.ak.zjjk.zjjkqbc.activity.login.QBCCaptchasendBody;
import com.ak.zjjk.zjjkqbc.activity.login.QBCGrantloginBody;
import com.ak.zjjk.zjjkqbc.activity.login.QBCLoginBody;
import com.ak.zjjk.zjjkqbc.activity.login.QBCPicBody;
import com.ak.zjjk.zjjkqbc.activity.login.QBCZhiWen;
import com.ak.zjjk.zjjkqbc.activity.login.forgetpassword.QBCPowloginBody;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCDDFaHuBody;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCGeDinDanDataBody;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCGetorgFsrBody;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCHeBingBody;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCTraceBody;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCWuLiuBody;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCWuLiuTpBody;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCYjtBody;
import com.ak.zjjk.zjjkqbc.activity.logistics.pingjia.QBCGetPinJiaListBody;
import com.ak.zjjk.zjjkqbc.activity.logistics.pingjia.QBCXiuGaiBody;
import com.ak.zjjk.zjjkqbc.activity.main.LogintokenBody;
import com.ak.zjjk.zjjkqbc.activity.main.QBCBindBody;
import com.ak.zjjk.zjjkqbc.activity.main.QBCCadatacheckBody;
import com.ak.zjjk.zjjkqbc.activity.main.QBCCallowcfgcheckBody;
import com.ak.zjjk.zjjkqbc.activity.main.QBCCanshuBody;
import com.ak.zjjk.zjjkqbc.activity.main.QBCCheckfaceBody;
import com.ak.zjjk.zjjkqbc.activity.main.QBCGrantBody;
import com.ak.zjjk.zjjkqbc.activity.main.QBCListBody;
import com.ak.zjjk.zjjkqbc.activity.main.QBCQrcodeBuildBody;
import com.ak.zjjk.zjjkqbc.activity.main.QBCQrcodeBuildBodyLong;
import com.ak.zjjk.zjjkqbc.activity.main.QBCTodocountBody;
import com.ak.zjjk.zjjkqbc.activity.main.QBCpmscanlistBody;
import com.ak.zjjk.zjjkqbc.activity.main.QBCsaveTravelBody;
import com.ak.zjjk.zjjkqbc.activity.main.QBCsendfanganBody;
import com.ak.zjjk.zjjkqbc.activity.main.QBCsendfangancountBody;
import com.ak.zjjk.zjjkqbc.activity.main.QBCusergetcountBody;
import com.ak.zjjk.zjjkqbc.activity.main.QBCwindowBody;
import com.ak.zjjk.zjjkqbc.activity.main.daigou.QBCAddPeiZhiBody;
import com.ak.zjjk.zjjkqbc.activity.main.daigou.QBCPeZhiBody;
import com.ak.zjjk.zjjkqbc.activity.main.daigou.QBCShenqingBody;
import com.ak.zjjk.zjjkqbc.activity.main.fenzhen.QBCFenZhenBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiance.body.QBCAppinterveneBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiance.body.QBCInterveneBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiance.body.QBCgetJianCeListBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiance.body.QBCgetheadBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiance.body.QBCgetjianceDataBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe.QBCJiaqianhzBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe.QBCgetTDysBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe.QBCgetTuanDuiBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.jiankandanan.QBCgetjianqian_jkddBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.jiankandanan.QBCgetjianqian_jkddBodygy;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.jiuzhenhuanzhe.QBCDetailBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.jiuzhenhuanzhe.QBCJzhzBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.jiuzhenhuanzhe.QBCgetJwhBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.lvyuetinxing.QBCLvYueBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCGeTuanDuiBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCGeianMingBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCGetJIGouBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCGetTuanDui;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCQueryFdsAreaDictBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCZhuanJieBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCZhuanjBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCfindPageBody;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCgetReferralStateBody;
import com.ak.zjjk.zjjkqbc.activity.main.kaifan_pc.QBCCApwdBody;
import com.ak.zjjk.zjjkqbc.activity.main.lieshibingli.QBCLisBLBody;
import com.ak.zjjk.zjjkqbc.activity.main.lieshibingli.QBCLsblDataBody;
import com.ak.zjjk.zjjkqbc.activity.main.myset.FingerRegBody;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCMIMA_jyBody;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCMiMaupdateBody;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCResetBySmsBody;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCSetUpdateBody;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCUpdateBody;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCUserupdateBody;
import com.ak.zjjk.zjjkqbc.activity.main.myteam.QBCAddMYTuanDuibody;
import com.ak.zjjk.zjjkqbc.activity.main.myteam.QBCMyAllYishengBody;
import com.ak.zjjk.zjjkqbc.activity.main.myteam.QBCdelMYTuanDuibody;
import com.ak.zjjk.zjjkqbc.activity.main.ruyuanshenqing.QBCGetallkeshiBody;
import com.ak.zjjk.zjjkqbc.activity.main.ruyuanshenqing.QBCGetkeshiBody;
import com.ak.zjjk.zjjkqbc.activity.main.ruyuanshenqing.QBCRySQaddBody;
import com.ak.zjjk.zjjkqbc.activity.main.ruyuanshenqing.QBCZhuFeiBody;
import com.ak.zjjk.zjjkqbc.activity.main.ruyuanshenqing.QBCZhuyuanitemBean;
import com.ak.zjjk.zjjkqbc.activity.main.task.QBCGetDaiBanListBody;
import com.ak.zjjk.zjjkqbc.activity.main.task.QBCIdBean;
import com.ak.zjjk.zjjkqbc.activity.main.task.QBCxzjszhuanzBody;
import com.ak.zjjk.zjjkqbc.activity.main.xvyue.QBCGetExpiredRenewSignListBody;
import com.ak.zjjk.zjjkqbc.activity.main.xvyue.QBCGetQianYue_typeBody;
import com.ak.zjjk.zjjkqbc.activity.main.xvyue.QBCgetContractListBody;
import com.ak.zjjk.zjjkqbc.activity.main.yaopin.QBCYAoPingBody;
import com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.QBCHuanZheBody;
import com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.body.QBCYungFwBody;
import com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.body.QBCYungSLBody;
import com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.body.QBCroomConfigBody;
import com.ak.zjjk.zjjkqbc.activity.main.zhaomu.QBCMyZaoMuBody;
import com.ak.zjjk.zjjkqbc.activity.main.zhaomu.QBCMyZhaomuJiluBody;
import com.ak.zjjk.zjjkqbc.activity.manbing.QBCFenXianBody;
import com.ak.zjjk.zjjkqbc.activity.manbing.QBCSaiXuanBody;
import com.ak.zjjk.zjjkqbc.activity.manbing.QBCShuFanBody;
import com.ak.zjjk.zjjkqbc.activity.manbing.QBCgetmanbingBody;
import com.ak.zjjk.zjjkqbc.activity.manbing.mb_body.QBCBaoCungBody;
import com.ak.zjjk.zjjkqbc.activity.manbing.mb_body.QBCGWlistBody;
import com.ak.zjjk.zjjkqbc.activity.manbing.mb_body.QBCGetMbBody;
import com.ak.zjjk.zjjkqbc.activity.manbing.mb_body.QBCMBISBody;
import com.ak.zjjk.zjjkqbc.activity.manbing.mb_body.QBCchronicpatientBody;
import com.ak.zjjk.zjjkqbc.activity.manbing.mb_body.QBCchronicpatientsearchBody;
import com.ak.zjjk.zjjkqbc.activity.manbing.mb_body.QBCcrowdlistBody;
import com.ak.zjjk.zjjkqbc.activity.manbing.mb_body.QBCdiseasepatientsBody;
import com.ak.zjjk.zjjkqbc.activity.manbing.mb_body.QBClabeljudgeshowBody;
import com.ak.zjjk.zjjkqbc.activity.mypinjia.body.QBCMyGetPinJiaBody;
import com.ak.zjjk.zjjkqbc.activity.mypinjia.body.QBCMyhuifu;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCChronicplanBody;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCDicttreelistBody;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCPlanconfiguremodifyBody;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCPlansencegetBody;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCPlanuseraddALLBody;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCPlanuseraddBody;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCPlanusergetBody;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCPlanusersimplelistBody;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCStafflistByStaffTypeBody;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCUserpreviewlistBody;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCUserscenelistBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.QBCEventpagelistBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.QBCHuLianWanBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.QBCJianChaPDFBean_sey;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.QBCMonitorguidgetBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.QBCTaXinJianHuBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.QBChs_srmBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCGetzljl_bdhsBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCJianCaBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCJianCaBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCJianYan;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCJianYanBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCJianYanMiXiVBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCPostRisResultForAppBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCYongyaoBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCZhuYuanYiZhuBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCZljlDataBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCHisBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCJianChaPDFBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCJyanChaSETBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCJyanYanSETBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCMZPDFBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCMenZhenSetBodt;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCPDFBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCShenertongBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCZY_JIanYan;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCZhuYuanDataBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCZhuYuanSetBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu.QBCCheckBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu.QBCRuyuanBody;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu.QBCgetHuLianWanDataBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list.QBCBQRemoveBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list.QBCGetBiaoQianlistBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list.QBCHZIdBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list.QBCTJBQHZPatientBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list.QBCXgbc_BQBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list.QBC_BQmodifyBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list.QBCpatientBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCFuwubaoBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCFwBaoBenan;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCJieYueBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientappointBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientidBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientidCardNoBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientsaveBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientsimplegetBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientsimplegetBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPmcanceljionBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPmdprelationshipBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCRemoveFuWuBao;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCUserpucountBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCZengzhiFuwubaoBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCagreeSignBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCrefuseReleaseApplyBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.GetDanAnIdBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCQuestionaireaddsendBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCUserservicelistBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCUsersplistBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCpmpatientBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCpmpatientlistBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx.QBCAddChatBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx.QBCAddMassBody;
import com.ak.zjjk.zjjkqbc.activity.pingjia.bean.QBCHuiFuBody;
import com.ak.zjjk.zjjkqbc.activity.pingjia.body.QBCPinJiaBody;
import com.ak.zjjk.zjjkqbc.activity.pingjia.body.QBCPinJiaDataBody;
import com.ak.zjjk.zjjkqbc.activity.setpaiban.QBCappointmentBody;
import com.ak.zjjk.zjjkqbc.activity.setpaiban.QBCschedulingBody;
import com.ak.zjjk.zjjkqbc.activity.studio.CfdataGetBody;
import com.ak.zjjk.zjjkqbc.activity.studio.PrescriptionBody;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCAddOrUpdataBody;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCAdmissionsBody;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancelBody;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCDecryptBody;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCDetailsGetBody;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCFwglUidBody;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCJzShiJIanListBody;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCModifyFwglBody;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCWenZhenListBody;
import com.ak.zjjk.zjjkqbc.activity.studio.WzfinishBody;
import com.ak.zjjk.zjjkqbc.activity.studio.deathinfo.GetDeathMemberByTeamBody;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCDataurgetBody;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCFindOneByIdBody;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCgetPhysicDictBody;
import com.ak.zjjk.zjjkqbc.activity.studio.hangyezixun.QBCZiXungBody;
import com.ak.zjjk.zjjkqbc.activity.studio.send.QBCGetmanbingslBody;
import com.ak.zjjk.zjjkqbc.activity.studio.send.QBCMyHuanZhe;
import com.ak.zjjk.zjjkqbc.activity.studio.send.QBCqfLslistBody;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCCheckpagelistBody;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCRefuseSignApplyBody;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCUpdateFauditBody;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCUpdate_Tongguo_FauditBody;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCcancellionaddBody;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCcancellionreviewBody;
import com.ak.zjjk.zjjkqbc.activity.studio.wenzhen.QBCTuiFei_qxBody;
import com.ak.zjjk.zjjkqbc.activity.studio.wenzhen.QBCTuiFei_sqBean;
import com.ak.zjjk.zjjkqbc.activity.studio.yongyaobuliang.QBCGetYaoPinNOBody;
import com.ak.zjjk.zjjkqbc.activity.studio.yongyaobuliang.QBCSXZZBody;
import com.ak.zjjk.zjjkqbc.activity.studio.yongyaobuliang.QBCYaoPinNOModifyBody;
import com.ak.zjjk.zjjkqbc.activity.studio.yongyaobuliang.QBCYaoPinNOaddBody;
import com.ak.zjjk.zjjkqbc.activity.studio.yongyaobuliang.QBCgetYaoPinNOListBody;
import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCAddWJBody;
import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCDelWJBody;
import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCGetCountBody;
import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCGetLishieduBody;
import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCGetWJDatalistBody;
import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCGetWJMYBody;
import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCGetWJToplistBody;
import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCWJdetaiBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.QBCFindOneByTenantBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.QBCGetJiGouListbody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCConfigListBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCPaiBanDataBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCQCXZ_saveBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCShiJianBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCShiJianDataBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCXiaJiJiGuBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCXieZuoJiGuBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCcoopVideoClinicParticipantBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCdetailListBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCgetDzblBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCOnIdBean;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCShiPinListBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCcoopDiagnosisRecgetBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCcoopDiagnosisReclistBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCcoopDiagnosisRecmodifyBody;
import com.ak.zjjk.zjjkqbc.activity.xuanjiao.QBCDelMyXJBody;
import com.ak.zjjk.zjjkqbc.activity.xuanjiao.QBCGetXJDatalistBody;
import com.ak.zjjk.zjjkqbc.activity.xuanjiao.QBCXuanJiaXIngBody;
import com.ak.zjjk.zjjkqbc.activity.yddy.GetYAOListBody;
import com.ak.zjjk.zjjkqbc.activity.yddy.QBCOrderCountBody;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCacheckBody;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCagetByUserBody;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCasealaddBody;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCasetNoSecretBody;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCasignBody;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCaupdatePasswordBody;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCloseCaBody;
import com.ak.zjjk.zjjkqbc.activity.yuanfanghuodong.QBCActivitylistBody;
import com.ak.zjjk.zjjkqbc.activity.yuanfanghuodong.QBCActivitylistByIdBody;
import com.ak.zjjk.zjjkqbc.activity.yuanfanghuodong.QBCActivitylistByuidBody;
import com.ak.zjjk.zjjkqbc.activity.yuanfanghuodong.QBCActivitylistaddBody;
import com.ak.zjjk.zjjkqbc.activity.yuanfanghuodong.QBCQvXiaoBody;
import com.ak.zjjk.zjjkqbc.activity.zhuyuan.QBCHuLuehlBody;
import com.ak.zjjk.zjjkqbc.activity.zhuyuan.QBCMenZHeninfoBody;
import com.ak.zjjk.zjjkqbc.activity.zhuyuan.QBCPlangetBody;
import com.ak.zjjk.zjjkqbc.activity.zhuyuan.QBCReportarchiveBody;
import com.ak.zjjk.zjjkqbc.activity.zhuyuan.QBCReportplanBody;
import com.ak.zjjk.zjjkqbc.activity.zhuyuan.QBCStatisticsBody;
import com.ak.zjjk.zjjkqbc.activity.zhuyuan.QBC_dept_groupBody;
import com.ak.zjjk.zjjkqbc.activity.zhuyuan.QBC_hospital_patientBody;
import com.ak.zjjk.zjjkqbc.activity.zhuyuan.QBC_staff_listGrantBody;
import com.ak.zjjk.zjjkqbc.activity.zhuyuan.QBC_tenantIdBody;
import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;
import com.ak.zjjk.zjjkqbc.config.QBCUidBody;
import com.ak.zjjk.zjjkqbc.config.ReportRequest;
import com.ak.zjjk.zjjkqbc.pop.DictNameBean;
import com.ak.zjjk.zjjkqbc.pop.QBCAreaBody;
import com.ak.zjjk.zjjkqbc.pop.QBCHengshuiBody;
import com.ak.zjjk.zjjkqbc.pop.QBCShopBody;
import com.ak.zjjk.zjjkqbc.third.cos.QBCDisanfangBody;
import com.ak.zjjk.zjjkqbc.third.cos.QBCUpLoadBody;
import com.alibaba.fastjson.JSONObject;
import com.example.myim.http.httpBean_qbc.QBCAddDialogueUserBody;
import java.util.List;
import java.util.Map;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;
import rx.Observable;

/**
 * HTTP POST endpoint declarations, each taking a request body and a header map
 * and returning an observable wrapped result.
 */
public interface QBCApiServer {
    /**
     * Posts a QBCAddPeiZhiBody to urm-prescribe/behalf/config/add. The read counterpart,
     * getPeiZhi, uses a different body type, QBCPeZhiBody, at behalf/config/get, so field changes
     * in one type do not carry over to the other. Retrofit rejects a null body or header map with
     * an IllegalArgumentException when it builds the request. Through the Observable this arrives
     * as an error, not as a thrown call.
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

    /**
     * Sends a QBCAddChatBody to urm-edu/send/messages/add/chat. The sibling addmass posts to
     * add/mass on the same service with its own body type, so the path alone decides which kind of
     * send is made.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-edu/send/messages/add/chat")
    Observable<QBCHttpResult<Object>> addchat(@Body QBCAddChatBody body , @HeaderMap Map<String, Object> map);

    /**
     * Adds one entry under urm-prescribe/api/collected/add/drug. The reverse step is removedrug,
     * which takes a separate QBCremovedrugBody at collected/remove/drug, and collecteddrugs reads
     * the list back.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/api/collected/add/drug")
    Observable<QBCHttpResult<Object>> adddrug(@Body QBCadddrugBody body , @HeaderMap Map<String, Object> map);

    /**
     * QBCAddMassBody is also the body of massplansave, which targets
     * urm-special/edu/mass/plan/save. Any field added to or removed from this type therefore
     * changes the JSON sent to both services.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-edu/send/messages/add/mass")
    Observable<QBCHttpResult<Object>> addmass(@Body QBCAddMassBody body , @HeaderMap Map<String, Object> map);

    /**
     * QBCAddMoBanBody carries add, modify and remove: the same type is posted by modifymoban and
     * removemoban to api/template/modify and api/template/remove. A removal therefore sends the
     * whole object, not just an id. getmoban reads templates with QBCgetMoBanBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/api/template/add")
    Observable<QBCHttpResult<Object>> addmoban(@Body QBCAddMoBanBody body , @HeaderMap Map<String, Object> map);

    /**
     * Posts to urm-consult/consult/details/admissions. It is one of several consult/details
     * actions, alongside cancel, finish, bind/room and the increase calls, and each takes its own
     * body type even though they share the path prefix.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/consult/details/admissions")
    Observable<QBCHttpResult<Object>> admissions(@Body QBCAdmissionsBody body , @HeaderMap Map<String, Object> map);

    /**
     * QBCZhuanjBody is shared by agreeReferralApply, refuseReferralApply and withdrawn, all under
     * urm-familysign/fdsReferralRec. Only the method chosen decides whether the same object
     * agrees, refuses or withdraws. Creating a referral uses the differently spelled
     * QBCZhuanJieBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsReferralRec/agreeReferralApply")
    Observable<QBCHttpResult<Object>> agreeReferralApply(@Body QBCZhuanjBody body , @HeaderMap Map<String, Object> map);

    /**
     * Agreeing uses QBCJieYueBody, but refuseReleaseApply on the same fdsReleaseApplyRec resource
     * uses QBCrefuseReleaseApplyBody. The two outcomes are therefore not interchangeable objects.
     * getfindvOne_jieyue fetches a single record by QBCIdBean.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsReleaseApplyRec/agreeReleaseApply")
    Observable<QBCHttpResult<Object>> agreeReleaseApply(@Body QBCJieYueBody body , @HeaderMap Map<String, Object> map);

    /**
     * The body type is QBCPlanuseraddBody, the same type that planuseradd and planusermodify send
     * to urm-special. Here it is posted to urm-edu/edu/alert/get. The list form, getJkTxlist, uses
     * QBCGetJkTxlistBody at edu/alert/list.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-edu/edu/alert/get")
    Observable<QBCHttpResult<Object>> alertget(@Body QBCPlanuseraddBody body , @HeaderMap Map<String, Object> map);

    /**
     * Posts QBCCallowcfgcheckBody to zj-infra/external/allow/cfg/check. Because the result is
     * QBCHttpResult<Object>, the declared type gives callers no structure for the check outcome;
     * they must read the data field themselves.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/external/allow/cfg/check")
    Observable<QBCHttpResult<Object>> allowcfgcheck(@Body QBCCallowcfgcheckBody body , @HeaderMap Map<String, Object> map);

    /**
     * Sends the shared QBCBaseBody to uaa/auth/resource/app/get. The same base type is the body
     * for many uaa calls, including logout, passwordcheck, tokenrefresh, userget and
     * userlistTenantUser.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/auth/resource/app/get")
    Observable<QBCHttpResult<Object>> appget(@Body QBCBaseBody body , @HeaderMap Map<String, Object> map);

    /**
     * QBCMyZhaomuJiluBody is both the query of my_zhaomu_jilu (recruit/apply/business/page) and
     * the body of this status edit at recruit/apply/status/edit. One object type therefore serves
     * paging and updating.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-convenient/recruit/apply/status/edit")
    Observable<QBCHttpResult<Object>> applyStatusEdit(@Body QBCMyZhaomuJiluBody body , @HeaderMap Map<String, Object> map);

    /**
     * Posts QBCPatientappointBody to urm-convenient/appointment/patient/info. The similarly named
     * appointmentrecord uses the separate type QBCappointmentBody, so the two bodies are not
     * interchangeable despite sharing the appointment prefix.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-convenient/appointment/patient/info")
    Observable<QBCHttpResult<Object>> appointmentpatientinfo(@Body QBCPatientappointBody body , @HeaderMap Map<String, Object> map);

    /**
     * Sends QBCappointmentBody to urm-convenient/appointment/record. The type name begins with a
     * lowercase letter after QBC and is distinct from QBCPatientappointBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-convenient/appointment/record")
    Observable<QBCHttpResult<Object>> appointmentrecord(@Body QBCappointmentBody body , @HeaderMap Map<String, Object> map);

    /**
     * Posts QBCAreaBody to zj-infra/std/area/low/list. Like the other std lists here, it relies on
     * the header map for any per-call headers beyond the two static ones.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/std/area/low/list")
    Observable<QBCHttpResult<Object>> arealist(@Body QBCAreaBody body , @HeaderMap Map<String, Object> map);

    /**
     * The body is a fastjson JSONObject rather than a typed bean. Keys and values are chosen
     * freely by the caller and nothing is checked at compile time. Its siblings under
     * urm-prescribe/ca/state (check/modify, diagnosis/modify, new/modify) all take typed bodies.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/ca/state/auto/check")
    Observable<QBCHttpResult<Object>> autocheck(@Body JSONObject body , @HeaderMap Map<String, Object> map);

    /**
     * Posts QBCGetzljl_bdhsBody to urm-convenient/healthRecord/diagnosisRecordList.
     * eventpagelistpx sends the same type to urm-his/fusion/page, so one query object can drive
     * either service.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-convenient/healthRecord/diagnosisRecordList")
    Observable<QBCHttpResult<Object>> bdhs(@Body QBCGetzljl_bdhsBody body , @HeaderMap Map<String, Object> map);

    /**
     * Posts QBCBindroomBody to urm-consult/consult/details/bind/room. It is one of the
     * consult/details actions, each with a dedicated body type.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/consult/details/bind/room")
    Observable<QBCHttpResult<Object>> bindroom(@Body QBCBindroomBody body , @HeaderMap Map<String, Object> map);

    /**
     * Targets the urm-recipe service, not urm-prescribe, at api/diagnosis/by/consult. Most
     * diagnosis endpoints in this interface live on urm-prescribe, so the service prefix here must
     * not be changed to match them.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-recipe/api/diagnosis/by/consult")
    Observable<QBCHttpResult<Object>> byconsult(@Body QBCByconsultBody body , @HeaderMap Map<String, Object> map);

    /**
     * Uses QBCcamodifyBody at ca/state/check/modify. camodify uses the distinct QBCcamodifyNewBody
     * at ca/state/new/modify, so the body type must match the path the caller means to hit.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/ca/state/check/modify")
    Observable<QBCHttpResult<Object>> cacheckmodify(@Body QBCcamodifyBody body , @HeaderMap Map<String, Object> map);

    /**
     * Posts QBCCadatacheckBody to zj-infra/bus/ca/data/check. This is on the bus branch of
     * zj-infra, separate from the external/ca/doctor calls such as capasswordcheck and
     * caupdatePassword.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/bus/ca/data/check")
    Observable<QBCHttpResult<Object>> cadatacheck(@Body QBCCadatacheckBody body , @HeaderMap Map<String, Object> map);

    /**
     * QBCcadiagnosismodifyBody is shared with cadiagnosismodify_xiezuo. The same object can go to
     * urm-prescribe/ca/state/diagnosis/modify here or to zj-coop/prescription/diagnosis/modify
     * there, and only the method chosen decides the service.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/ca/state/diagnosis/modify")
    Observable<QBCHttpResult<Object>> cadiagnosismodify(@Body QBCcadiagnosismodifyBody body , @HeaderMap Map<String, Object> map);

    /**
     * The zj-coop counterpart of cadiagnosismodify, with an identical body type. The same pairing
     * pattern appears in datasign and datasign_xiezuo for recipe signing.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-coop/prescription/diagnosis/modify")
    Observable<QBCHttpResult<Object>> cadiagnosismodify_xiezuo(@Body QBCcadiagnosismodifyBody body , @HeaderMap Map<String, Object> map);

    /**
     * Posts QBCCagetByUserBody to zj-infra/external/ca/doctor/getByUser. Other calls under the
     * same ca/doctor prefix are password/check, updatePassword, setNoSecret and seal/update, each
     * with its own body type.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/external/ca/doctor/getByUser")
    Observable<QBCHttpResult<Object>> cadoctorgetByUser(@Body QBCCagetByUserBody body , @HeaderMap Map<String, Object> map);

    /**
     * Sends QBCcamodifyNewBody to urm-prescribe/ca/state/new/modify. The older-looking
     * check/modify path takes QBCcamodifyBody, so the two are not interchangeable.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/ca/state/new/modify")
    Observable<QBCHttpResult<Object>> camodify(@Body QBCcamodifyNewBody body , @HeaderMap Map<String, Object> map);

    /**
     * Posts QBCCancelBody to urm-consult/consult/details/cancel. Despite the generic name, it
     * targets consult details only; prescription and refund cancels are separate methods with
     * their own paths.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/consult/details/cancel")
    Observable<QBCHttpResult<Object>> cancel(@Body QBCCancelBody body , @HeaderMap Map<String, Object> map);

    /**
     * QBCGrantBody is the body of both grant (uaa/auth/scan/grant) and this cancelGrant. The same
     * object issues and revokes a scan grant, depending only on which method is called.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/auth/scan/cancelGrant")
    Observable<QBCHttpResult<Object>> cancelGrant(@Body QBCGrantBody body , @HeaderMap Map<String, Object> map);

    /**
     * Posts DictNameBean to zj-infra/std/basic/dict/list. cancel_list_zh posts the same type to
     * zj-infra/sysBasicDict/list, while MB_GetJiBing uses the plural dicts/list with a raw
     * List<String> body instead of a bean.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/std/basic/dict/list")
    Observable<QBCHttpResult<Object>> cancel_list(@Body DictNameBean body , @HeaderMap Map<String, Object> map);

    /**
     * Same DictNameBean as cancel_list but a different dictionary path,
     * zj-infra/sysBasicDict/list. Callers choose the dictionary source by method, not by any field
     * in the body.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/sysBasicDict/list")
    Observable<QBCHttpResult<Object>> cancel_list_zh(@Body DictNameBean body , @HeaderMap Map<String, Object> map);

    /**
     * QBCcancellionaddBody is reused by six methods: cancellionadd, cancellionget and
     * cancellionpharmacistcancel, plus dualSignaccess, dualSignapply and dualSigncancel under
     * recipe/dualSign. A field change here alters the JSON for all of them.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/prescribe/cancellion/add")
    Observable<QBCHttpResult<Object>> cancellionadd(@Body QBCcancellionaddBody body , @HeaderMap Map<String, Object> map);

    /**
     * Reads with the same QBCcancellionaddBody used to add. The get request therefore serializes
     * every field of the add object, not just an identifier.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/prescribe/cancellion/get")
    Observable<QBCHttpResult<Object>> cancellionget(@Body QBCcancellionaddBody body , @HeaderMap Map<String, Object> map);

    /**
     * Lists cancellions with QBCDictlistBody, the same type dictlist sends to
     * zj-infra/external/icd/dict/list. One paging/query shape thus serves both a prescription list
     * and a diagnosis dictionary.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/prescribe/cancellion/list")
    Observable<QBCHttpResult<Object>> cancellionlist(@Body QBCDictlistBody body , @HeaderMap Map<String, Object> map);

    /**
     * Sends QBCcancellionaddBody to prescribe/cancellion/pharmacist/cancel. The review step,
     * cancellionpharmacistreview, uses the separate QBCcancellionreviewBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/prescribe/cancellion/pharmacist/cancel")
    Observable<QBCHttpResult<Object>> cancellionpharmacistcancel(@Body QBCcancellionaddBody body , @HeaderMap Map<String, Object> map);

    /**
     * Unlike the other cancellion calls, this takes QBCcancellionreviewBody at
     * prescribe/cancellion/pharmacist/review, so the review payload can differ from the
     * add/get/cancel shape.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/prescribe/cancellion/pharmacist/review")
    Observable<QBCHttpResult<Object>> cancellionpharmacistreview(@Body QBCcancellionreviewBody body , @HeaderMap Map<String, Object> map);

    /**
     * Posts QBCCacheckBody to zj-infra/external/ca/doctor/password/check. It is distinct from
     * uaa/auth/password/check (passwordcheck), which takes QBCBaseBody on the uaa service.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/external/ca/doctor/password/check")
    Observable<QBCHttpResult<Object>> capasswordcheck(@Body QBCCacheckBody body , @HeaderMap Map<String, Object> map);

    /**
     * Posts QBCLoginBody to uaa/auth/sms/captcha/login. The password-based login is powlogin at
     * uaa/auth/login with QBCPowloginBody, and the captcha is requested through captchasend or
     * Getsend.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/auth/sms/captcha/login")
    Observable<QBCHttpResult<Object>> captchalogin(@Body QBCLoginBody body , @HeaderMap Map<String, Object> map);

    /**
     * captchasend and Getsend both post QBCCaptchasendBody. The only difference is the path,
     * uaa/auth/phone/captcha/send here versus phone/captcha/v1/send there.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/auth/phone/captcha/send")
    Observable<QBCHttpResult<Object>> captchasend(@Body QBCCaptchasendBody body , @HeaderMap Map<String, Object> map);

    /**
     * Posts QBCPatientidCardNoBody to urm-special/user/patient/card/info/get. getOniD posts
     * QBCOnIdBean to this exact path, so the server receives two body shapes at one endpoint
     * depending on which method is used.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/user/patient/card/info/get")
    Observable<QBCHttpResult<Object>> cardinfoget(@Body QBCPatientidCardNoBody body , @HeaderMap Map<String, Object> map);

    /**
     * Posts QBCCaupdatePasswordBody to zj-infra/external/ca/doctor/updatePassword. It is separate
     * from the uaa password calls (MiMaupdate, passwordset, resetBySms), which live on another
     * service.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/external/ca/doctor/updatePassword")
    Observable<QBCHttpResult<Object>> caupdatePassword(@Body QBCCaupdatePasswordBody body , @HeaderMap Map<String, Object> map);

    /**
     * CfdataGetBody is shared by six cfdata_get methods that differ only in path. This one uses
     * recipe/prescribe/prescribeGroupNo; the others use recipe/platform/prescribeGroupNo,
     * drug/store/prescribe/info, drug/store/inside/prescribe/info,
     * recipe/prescribe/platform/prescribe and recipe/prescribe/detail.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/recipe/prescribe/prescribeGroupNo")
    Observable<QBCHttpResult<Object>> cfdata_get(@Body CfdataGetBody body , @HeaderMap Map<String, Object> map);

    /**
     * Same CfdataGetBody as cfdata_get, but the path has platform in place of the first prescribe
     * segment: recipe/platform/prescribeGroupNo.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/recipe/platform/prescribeGroupNo")
    Observable<QBCHttpResult<Object>> cfdata_get_p2(@Body CfdataGetBody body , @HeaderMap Map<String, Object> map);

    /**
     * Sends CfdataGetBody to urm-prescribe/drug/store/prescribe/info. This is the drug/store
     * branch, paired with cfdata_get_yaodian_p1, which inserts inside into the path.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/drug/store/prescribe/info")
    Observable<QBCHttpResult<Object>> cfdata_get_yaodian(@Body CfdataGetBody body , @HeaderMap Map<String, Object> map);

    /**
     * Differs from cfdata_get_yaodian only by the extra inside segment in
     * drug/store/inside/prescribe/info. The body type and headers are identical.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/drug/store/inside/prescribe/info")
    Observable<QBCHttpResult<Object>> cfdata_get_yaodian_p1(@Body CfdataGetBody body , @HeaderMap Map<String, Object> map);

    /**
     * Posts CfdataGetBody to recipe/prescribe/platform/prescribe. The segment order here is
     * prescribe then platform, the reverse of cfdata_get_p2's platform-first path.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/recipe/prescribe/platform/prescribe")
    Observable<QBCHttpResult<Object>> cfdata_getprescription(@Body CfdataGetBody body , @HeaderMap Map<String, Object> map);

    /**
     * Posts CfdataGetBody to recipe/prescribe/detail. It is the last of the six variants that
     * share this body type.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/recipe/prescribe/detail")
    Observable<QBCHttpResult<Object>> cfdata_getprescription_np(@Body CfdataGetBody body , @HeaderMap Map<String, Object> map);

    /**
     * Posts QBCCheckBody to urm-his/radar/clinic/check. exam sends the same type to
     * radar/clinic/exam, so one object can query either.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-his/radar/clinic/check")
    Observable<QBCHttpResult<Object>> check(@Body QBCCheckBody body , @HeaderMap Map<String, Object> map);

    /**
     * QBCPicBody is shared with getAsync (graphic captcha get). Despite the Async suffix, both are
     * ordinary Observables that send nothing until subscribed, and each subscription issues a
     * fresh request.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/captcha/graphic/check")
    Observable<QBCHttpResult<Object>> checkAsync(@Body QBCPicBody body , @HeaderMap Map<String, Object> map);

    /**
     * QBCsaveTravelBody is the body of four urm-medical/medical/serviceOrder calls: checkCode,
     * getTravelEntity, getUserProgressOrder and saveTravel. Its fields therefore shape all four
     * requests.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-medical/medical/serviceOrder/checkCode")
    Observable<QBCHttpResult<Object>> checkCode(@Body QBCsaveTravelBody body , @HeaderMap Map<String, Object> map);

    /**
     * Posts QBCCheckfaceBody to urm-special/familysign/getCheckFaceIsMatched. The outcome comes
     * back untyped in QBCHttpResult<Object>.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/familysign/getCheckFaceIsMatched")
    Observable<QBCHttpResult<Object>> checkFace(@Body QBCCheckfaceBody body , @HeaderMap Map<String, Object> map);

    /**
     * QBCCheckpagelistBody serves checkpagelist at api/check/page/list and checkpagelist_yaodian
     * at drug/check/page/list. Only the path decides which list is paged.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/api/check/page/list")
    Observable<QBCHttpResult<Object>> checkpagelist(@Body QBCCheckpagelistBody body , @HeaderMap Map<String, Object> map);

    /**
     * The drug/check counterpart of checkpagelist, with an identical body type and headers.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/drug/check/page/list")
    Observable<QBCHttpResult<Object>> checkpagelist_yaodian(@Body QBCCheckpagelistBody body , @HeaderMap Map<String, Object> map);

    /**
     * QBCUpdate_Tongguo_FauditBody is also sent by uplsign to drug/check/upl/sign. The same object
     * thus passes an api check here and uploads a signature there.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/api/check/pass/modify")
    Observable<QBCHttpResult<Object>> checkpassmodify(@Body QBCUpdate_Tongguo_FauditBody body , @HeaderMap Map<String, Object> map);

    /**
     * QBCUpdateFauditBody is shared by checkrefusemodify, checkrefusemodify_yaodian and
     * prescriptioncancel. A refusal object can be sent to api/check, to drug/check or to
     * recipe/master/cancel.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/api/check/refuse/modify")
    Observable<QBCHttpResult<Object>> checkrefusemodify(@Body QBCUpdateFauditBody body , @HeaderMap Map<String, Object> map);

    /**
     * The drug/check variant of checkrefusemodify. Body and headers are the same; only api becomes
     * drug in the path.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/drug/check/refuse/modify")
    Observable<QBCHttpResult<Object>> checkrefusemodify_yaodian(@Body QBCUpdateFauditBody body , @HeaderMap Map<String, Object> map);

    /**
     * Posts QBCchronicpatientBody to urm-special/chronic/patient/app/list. The search form,
     * chronicsearchlist, uses a separate QBCchronicpatientsearchBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/chronic/patient/app/list")
    Observable<QBCHttpResult<Object>> chronicpatientapplist(@Body QBCchronicpatientBody body , @HeaderMap Map<String, Object> map);

    /**
     * Posts QBCChronicplanBody to urm-special/chronic/plan/count/list.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/chronic/plan/count/list")
    Observable<QBCHttpResult<Object>> chronicplanlist(@Body QBCChronicplanBody body , @HeaderMap Map<String, Object> map);

    /**
     * Posts QBCchronicpatientsearchBody to chronic/patient/search/list. It is distinct from
     * chronicpatientapplist's body type even though both list chronic patients.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/chronic/patient/search/list")
    Observable<QBCHttpResult<Object>> chronicsearchlist(@Body QBCchronicpatientsearchBody body , @HeaderMap Map<String, Object> map);

    /**
     * QBC_hospital_patientBody is shared by four urm-his calls. clinicpatientlist and
     * hospitalpatientlist use clinic or hospital in the path, and each has a _manbing variant that
     * appends /chronic to the same path.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-his/clinic/patient/list")
    Observable<QBCHttpResult<Object>> clinicpatientlist(@Body QBC_hospital_patientBody body , @HeaderMap Map<String, Object> map);

    /**
     * Identical to clinicpatientlist except for the trailing /chronic segment. The same body
     * object can be sent to either.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-his/clinic/patient/list/chronic")
    Observable<QBCHttpResult<Object>> clinicpatientlist_manbing(@Body QBC_hospital_patientBody body , @HeaderMap Map<String, Object> map);

    /**
     * The public modifier is implicit for interface methods and changes nothing. QBCCloseCaBody is
     * also the body of scheduleoffauto on urm-prescribe.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/doctor/config/close/continuation")
    public Observable<QBCHttpResult<Object>> closecontinuation(@Body QBCCloseCaBody body, @HeaderMap Map<String, Object> headerMap);

    /**
     * QBCCollectedaddBody is the body for collectedadd, collecteddelete and collectedmodify under
     * api/collected, and also for templatedelete on typical/diagnosis/template.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/api/collected/add")
    Observable<QBCHttpResult<Object>> collectedadd(@Body QBCCollectedaddBody bean, @HeaderMap Map<String, Object> headerMap);


    @POST("urm-prescribe/api/collected/delete")
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    Observable<QBCHttpResult<Object>> collecteddelete(@Body QBCCollectedaddBody bean, @HeaderMap Map<String, Object> headerMap);


    /**
     * Unlike the other collected calls, this takes QBCalldrugBody at api/collected/drugs. getscyp
     * pages drugs separately with QBCgetcyypBody at collected/page/drug.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/api/collected/drugs")
    Observable<QBCHttpResult<Object>> collecteddrugs(@Body QBCalldrugBody bean, @HeaderMap Map<String, Object> headerMap);


    /**
     * Sends the same QBCCollectedaddBody as add and delete to api/collected/modify. The server
     * sees identical field sets for all three actions.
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
     * Posts QBCPlansencegetBody to urm-special/plan/configure/scene/get. It sits beside
     * configureapplist, configurecrowdlist and configuremodify, each with its own body type.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/plan/configure/scene/get")
    Observable<QBCHttpResult<Object>> configuresceneget(@Body QBCPlansencegetBody bean, @HeaderMap Map<String, Object> headerMap);


    /**
     * Posts QBCconfirmBody to urm-prescribe/check/recipe/check/source/confirm. The sources being
     * confirmed are listed by getHaoYuanlist at check/source/list with QBCgetHaoYuanlistBody.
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
     * Reuses QBCcoopDiagnosisRecmodifyBody, the body of coopDiagnosisRecmodify and
     * coopDiagnosisRecmodifyillness. One object shape therefore serves modify, modify/illness and
     * checkSourceTime on zj-coop/coopDiagnosisRec.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-coop/coopDiagnosisRec/checkSourceTime")
    Observable<QBCHttpResult<Object>> coopcheckSourceTime(@Body QBCcoopDiagnosisRecmodifyBody bean, @HeaderMap Map<String, Object> headerMap);


    /**
     * Uses QBCZhuanJieBody (capital J), not the QBCZhuanjBody that agree, refuse and withdrawn
     * take. Creation and decision steps on fdsReferralRec carry different payloads.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsReferralRec/createReferralSignUserApply")
    Observable<QBCHttpResult<Object>> createReferralSignUserApply(@Body QBCZhuanJieBody bean, @HeaderMap Map<String, Object> headerMap);

    /**
     * QBCagreeSignBody is shared with daiqianrefuseSignApply. The same object agrees or refuses at
     * fdsSignSubstituteRec, depending only on the method.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsSignSubstituteRec/agreeSignApply")
    Observable<QBCHttpResult<Object>> daiqianagreeSignApply(@Body QBCagreeSignBody bean, @HeaderMap Map<String, Object> headerMap);


    /**
     * The refusal counterpart of daiqianagreeSignApply, with the same body type. Compare
     * refuseSignApply, which targets fdsSignApplyRec with QBCRefuseSignApplyBody.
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
     * QBCgetHaoYuanlistBody is shared by deptroom, getHaoYuanlist and getdeptHaoYuanlist. Their
     * paths are check/dept/room, check/source/list and check/dept/room/source under
     * urm-prescribe/check/recipe.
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
     * detail is overloaded. Java picks this version for a QBCDetailBody argument and the
     * urm-convenient report/inspection/detail version for QBCJianYanMiXiVBody. A bare null literal
     * as the first argument would be ambiguous and fails to compile. zcyhdetail also sends
     * QBCDetailBody, to card/simple/get.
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
     * QBCYiZhuBody is the body for many urm-prescribe calls: dictrelation, excedeptlist,
     * h003checkout, itemprice, srt_dept, sz_dept and voeList. A change to it affects each of those
     * requests.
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
     * Third of the dualSign calls sharing QBCcancellionaddBody with access and apply. The path
     * suffix alone selects cancel.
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
     * The public modifier is redundant in an interface. Posts QBCEventpagelistBody to
     * urm-special/user/event/page/list.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/user/event/page/list")
    public Observable<QBCHttpResult<Object>> eventpagelist(@Body QBCEventpagelistBody body, @HeaderMap Map<String, Object> headerMap);

    /**
     * Sends QBCGetzljl_bdhsBody to urm-his/fusion/page. This is the same body that bdhs sends to
     * urm-convenient/healthRecord/diagnosisRecordList.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-his/fusion/page")
    public Observable<QBCHttpResult<Object>> eventpagelistpx(@Body QBCGetzljl_bdhsBody body, @HeaderMap Map<String, Object> headerMap);


    /**
     * Shares QBCCheckBody with check; the path ends in radar/clinic/exam instead of
     * radar/clinic/check.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-his/radar/clinic/exam")
    Observable<QBCHttpResult<Object>> exam(@Body QBCCheckBody bean, @HeaderMap Map<String, Object> headerMap);



    /**
     * Posts QBCYiZhuBody to urm-prescribe/exce/dept/list. The path segment is exce exactly as
     * written.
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
     * Posts QBC_tenantIdBody to zj-infra/bus/org/extend/org/list. The single-record form,
     * getorg_fsr, uses QBCGetorgFsrBody at extend/org/get.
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
     * Fetches one death record by QBCIdBean at fdsPatientDeathRec/findOne.
     * fdsPatientDeathRecfindPage pages them with GetDeathMemberByTeamBody, and getdeathInfo looks
     * one up by archive id with QBCPatientidCardNoBody.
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

    /**
     * The whole relative URL comes from path. With encoded true, Retrofit inserts it verbatim, so
     * slashes stay separators and the caller must pre-encode reserved characters; a null path is
     * rejected. A value beginning with a slash resolves from the host root, dropping any base-URL
     * path. Despite its name, token is the header map.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("{path}")
    Observable<QBCHttpResult<Object>> file_upload(@Path(value = "path", encoded = true) String path, @HeaderMap Map<String, Object> token, @Body QBCUpLoadBody body);


    //获取图形验证码
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("zj-infra/captcha/graphic/get")
    Observable<QBCHttpResult<Object>> getAsync(@Body QBCPicBody body, @HeaderMap Map<String, Object> headerMap);

    //履约评价记录
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-familysign/fdsPerformeEvaluationRec/findByPerformeId")
    Observable<QBCHttpResult<Object>> findByPerformeId(@Body QBCIdBean body, @HeaderMap Map<String, Object> headerMap);

    //根据id查询药品
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("zj-infra/external/physic/findOneById")
    Observable<QBCHttpResult<Object>> findOneById(@Body QBCFindOneByIdBody body, @HeaderMap Map<String, Object> headerMap);

    /**
     * Same QBCFindOneByIdBody as findOneById, but on zj-infra/prescription/findOneById instead of
     * external/physic/findOneById. Callers pick the lookup source by method.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("zj-infra/prescription/findOneById")
    Observable<QBCHttpResult<Object>> findOneById_yuanwai(@Body QBCFindOneByIdBody body, @HeaderMap Map<String, Object> headerMap);


    /**
     * Posts QBCFindOneByTenantBody to zj-coop/coopConfig/findOneByTenant.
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
     * Posts QBCYAoPingBody to zj-infra/external/physic/platform/list. physiclistplatform sends
     * QBCPhysiclistBody to the exact same path, so two body shapes reach one endpoint.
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
     * Posts QBCHisBody to urm-convenient/his/pateintid. The path is used exactly as spelled, and
     * any change to it changes the endpoint hit.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-convenient/his/pateintid")
    Observable<QBCHttpResult<Object>> getHIs(@Body QBCHisBody body, @HeaderMap Map<String, Object> headerMap);

    /**
     * Lists sources at urm-prescribe/check/recipe/check/source/list with QBCgetHaoYuanlistBody.
     * confirm then posts QBCconfirmBody to check/source/confirm.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/check/recipe/check/source/list")
    Observable<QBCHttpResult<Object>> getHaoYuanlist(@Body QBCgetHaoYuanlistBody body, @HeaderMap Map<String, Object> headerMap);

    /**
     * Posts QBCwindowBody to urm-prescribe/his/prescribe/physic/window. It sits beside
     * physic/price, physic/inventory and physic/price/inventory on the same his/prescribe branch.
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
     * Shares QBCGetBody and the sub-path jyjc/records/detail/get with getJCJY. This one calls
     * urm-prescribe while getJCJY calls urm-recipe, so the method chosen decides the service.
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
     * Posts QBCJianCaKsBody to zj-infra/external/inspection/clinic/dept/list. getJiancalist uses
     * clinic/list with QBCJianChalistBody.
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
     * Posts QBCFuwubaoBody to urm-familysign/fdsLabelCurrentRec/getLabelInfo. getLabelInfozengzhi
     * uses QBCZengzhiFuwubaoBody on urm-special instead.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-familysign/fdsLabelCurrentRec/getLabelInfo")
    Observable<QBCHttpResult<Object>> getLabelInfo(@Body QBCFuwubaoBody body, @HeaderMap Map<String, Object> headerMap);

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
 * QBCLsblDataBody is shared with getDiagnosisDetail and getPrescriptionDetail on
 * urm-prescribe/history/records. This one alone goes to the urm-preconsult service.
 */
@Headers({"Content-Type: application/json","Host-Type:microservices"})
@POST("urm-preconsult/patient/answer/get")
Observable<QBCHttpResult<Object>> getPreconsultDetail(@Body QBCLsblDataBody body,
                                                      @HeaderMap Map<String, Object> headers);

    /**
     * The read side of MB_BaoCung. It posts QBCGetMbBody to urm-special/user/patient/get, while
     * saving uses QBCBaoCungBody at user/patient/chronic/save.
     */
    @Headers({"Content-Type: application/json",
            "Host-Type:microservices"})
    @POST("urm-special/user/patient/get")
    Observable<QBCHttpResult<Object>> getMB_BaoCung(@Body QBCGetMbBody body,
                                                    @HeaderMap Map<String, Object> headers);

    /**
     * Posts QBCMyHuanZhe, whose type name lacks a Body suffix, to
     * urm-special/doctor/pm/manage/list.
     */
    @Headers({"Content-Type: application/json",
            "Host-Type:microservices"})
    @POST("urm-special/doctor/pm/manage/list")
    Observable<QBCHttpResult<Object>> getMyHuanZhe(@Body QBCMyHuanZhe body,
                                                   @HeaderMap Map<String, Object> headers);

    /**
     * Pages fdsPerformeRec/findPage with QBCMyGetPinJiaBody. The evaluation calls doctorEvaluation
     * and findByPerformeId sit on the separate fdsPerformeEvaluationRec resource.
     */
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

    /**
     * Posts QBCZengzhiFuwubaoBody to urm-special/familysign/resource/dist/list. It is distinct
     * from getLabelInfo, which uses urm-familysign and QBCFuwubaoBody.
     */
    @Headers({"Content-Type: application/json",
            "Host-Type:microservices"})
    @POST("urm-special/familysign/resource/dist/list")
    Observable<QBCHttpResult<Object>> getLabelInfozengzhi(@Body QBCZengzhiFuwubaoBody body,
                                                          @HeaderMap Map<String, Object> headers);

    /**
     * QBC_dept_groupBody also serves listBizDept at uaa/manage/user/staff/listBizDept. The same
     * object can query a zj-infra dept group or a uaa staff dept list.
     */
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
     * QBCLisBLBody is shared with getMasterList. The two differ only in the final path segment,
     * getList versus getMasterList, under urm-prescribe/history/records.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/history/records/getList")
    Observable<QBCHttpResult<Object>> getListLisShi(
            @Body QBCLisBLBody bean,
            @HeaderMap Map<String, Object> headers
    );

    /**
     * Identical in body and headers to getListLisShi; the path ends in getMasterList.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/history/records/getMasterList")
    Observable<QBCHttpResult<Object>> getMasterList(
            @Body QBCLisBLBody bean,
            @HeaderMap Map<String, Object> headers
    );

    /**
     * Lists zj-coop/coopVideoClinicParticipant with QBCShiPinListBody. Modifying participants uses
     * coopVideoClinicParticipantmodify with a different body type.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("zj-coop/coopVideoClinicParticipant/list")
    Observable<QBCHttpResult<Object>> getShiPinlist(@Body QBCShiPinListBody body,
                                                    @HeaderMap Map<String, Object> headers);

    /**
     * Shares QBCsaveTravelBody with saveTravel, checkCode and getUserProgressOrder. A fetch and a
     * save therefore send the same field set.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-medical/medical/serviceOrder/getTravelEntity")
    Observable<QBCHttpResult<Object>> getTravelEntity(@Body QBCsaveTravelBody body,
                                                       @HeaderMap Map<String, Object> headers);

    /**
     * Third serviceOrder call on QBCsaveTravelBody, posting to getUserProgressOrder.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-medical/medical/serviceOrder/getUserProgressOrder")
    Observable<QBCHttpResult<Object>> getUserProgressOrder(@Body QBCsaveTravelBody body,
                                                      @HeaderMap Map<String, Object> headers);


    /**
     * Reads one admission apply by QBCIdBean. RySQadd creates with QBCRySQaddBody and CancelRySQ
     * cancels with QBCZhuFeiBody under the same admission/apply path.
     */
    @Headers({"Content-Type: application/json",
            "Host-Type:microservices"})
    @POST("urm-consult/admission/apply/get")
    Observable<QBCHttpResult<Object>> getRySQ(@Body QBCIdBean body,
                                              @HeaderMap Map<String, Object> headers);

    /**
     * The path starts with a slash, so Retrofit resolves it from the host root and drops any path
     * in the base URL. Its work/schedule siblings (addOrUpdate, page, delete, enable, disabled)
     * have no leading slash.
     */
    @Headers({"Content-Type: application/json",
            "Host-Type:microservices"})
    @POST("/urm-consult/work/schedule/get")
    Observable<QBCHttpResult<Object>> getWzSj(@Body QBCIdBean body,
                                              @HeaderMap Map<String, Object> headers);

    /**
     * Posts QBCWuLiuTpBody to zj-infra/std/basic/dict/get. This is the singular get, unlike the
     * dict/list and dicts/list calls elsewhere.
     */
    @Headers({"Content-Type: application/json",
            "Host-Type:microservices"})
    @POST("zj-infra/std/basic/dict/get")
    Observable<QBCHttpResult<Object>> getWuLiuTp(@Body QBCWuLiuTpBody bean,
                                                 @HeaderMap Map<String, Object> headers);

    /**
     * Posts QBCGetallkeshiBody to zj-infra/dept/dict/list. dicttreelist uses dept/dict/tree/list
     * with its own body type.
     */
    @Headers({"Content-Type: application/json",
            "Host-Type:microservices"})
    @POST("zj-infra/dept/dict/list")
    Observable<QBCHttpResult<Object>> getallkeshi(@Body QBCGetallkeshiBody bean,
                                                  @HeaderMap Map<String, Object> headers);

    /**
     * Looks up a death record with QBCPatientidCardNoBody at fdsPatientDeathRec/getByArchiveId.
     * The same type is used by cardinfoget, getjiaqianInfo and others.
     */
    @Headers({"Content-Type: application/json",
            "Host-Type:microservices"})
    @POST("urm-familysign/fdsPatientDeathRec/getByArchiveId")
    Observable<QBCHttpResult<Object>> getdeathInfo(@Body QBCPatientidCardNoBody bean,
                                                   @HeaderMap Map<String, Object> headers);

    /**
     * QBCHengshuiBody is shared with getFreqDict. Both use urm-prescribe/h025 and differ only in
     * getUsageDict versus getFreqDict.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/h025/getUsageDict")
    Observable<QBCHttpResult<Object>> getUsageDict(@Body QBCHengshuiBody  groupBody,
                                                    @HeaderMap Map<String, Object> headers);

    /**
     * QBCGetWJToplistBody is shared with getxjpop, which targets urm-edu/edu/basic/option/list.
     * This call targets edu/basic/list.
     */
    @Headers({"Content-Type: application/json",
            "Host-Type:microservices"})
    @POST("urm-edu/edu/basic/list")
    Observable<QBCHttpResult<Object>> getWJToplist(@Body QBCGetWJToplistBody body,
                                                   @HeaderMap Map<String, Object> headers);
    /**
     * Posts QBCrateBody to urm-convenient/h002/patient/rate/type.
     */
    @Headers({"Content-Type: application/json",
            "Host-Type:microservices"})
    @POST("urm-convenient/h002/patient/rate/type")
    Observable<QBCHttpResult<Object>> getPatientratetype(@Body QBCrateBody body,
                                                         @HeaderMap Map<String, Object> headers);

    /**
     * Posts QBCczspBody to urm-edu/v2/content/visitguide/simple/list. getzixungList uses the
     * parallel v2/content/information/simple/list path.
     */
    @Headers({"Content-Type: application/json",
            "Host-Type:microservices"})
    @POST("urm-edu/v2/content/visitguide/simple/list")
    Observable<QBCHttpResult<Object>> getcaspData(@Body QBCczspBody body,
                                                  @HeaderMap Map<String, Object> headers);

    /**
     * Third user of QBCLsblDataBody, at history/records/getPrescribeDetail. The same object also
     * feeds getDiagnosisDetail and getPreconsultDetail.
     */
    @Headers({"Content-Type: application/json",
            "Host-Type:microservices"})
    @POST("urm-prescribe/history/records/getPrescribeDetail")
    Observable<QBCHttpResult<Object>> getPrescriptionDetail(@Body QBCLsblDataBody body,
                                                       @HeaderMap Map<String, Object> headers);

    /**
     * Posts QBCMyAllYishengBody to urm-familysign/fdsDoctorRec/getOrgDoctorList.
     */
    @Headers({"Content-Type: application/json",
            "Host-Type:microservices"})
    @POST("urm-familysign/fdsDoctorRec/getOrgDoctorList")
    Observable<QBCHttpResult<Object>> getOrgDoctorList(@Body QBCMyAllYishengBody body,
                                                      @HeaderMap Map<String, Object> headers);

    /**
     * Posts QBCgetReferralStateBody to fdsReferralRec/getReferralState. The referral decisions
     * themselves use QBCZhuanjBody.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-familysign/fdsReferralRec/getReferralState")
    Observable<QBCHttpResult<Object>> getReferralState(@Body QBCgetReferralStateBody body,
                                        @HeaderMap Map<String, Object> headers);

    /**
     * Uses QBCGetTuanDui, not the QBCgetTDysBody that getTD_ys sends to fdsTeamMemberRec/findPage
     * on the same resource.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-familysign/fdsTeamMemberRec/getMemberList")
    Observable<QBCHttpResult<Object>> getMemberList(@Body QBCGetTuanDui body,
                                        @HeaderMap Map<String, Object> headers);

    /**
     * Posts QBCLvYueBody to urm-familysign/fdsPerformeRemindRec/findList.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-familysign/fdsPerformeRemindRec/findList")
    Observable<QBCHttpResult<Object>> getLvYue(@Body QBCLvYueBody  groupBody,
                                               @HeaderMap Map<String, Object> headers);

    /**
     * The read counterpart of AddPeiZhi. It uses QBCPeZhiBody, not QBCAddPeiZhiBody, at
     * behalf/config/get.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/behalf/config/get")
    Observable<QBCHttpResult<Object>> getPeiZhi(@Body QBCPeZhiBody  groupBody,
                                               @HeaderMap Map<String, Object> headers);

    /**
     * Pages fdsTeamMemberRec/findPage with QBCgetTDysBody, while getMemberList on the same
     * resource takes QBCGetTuanDui.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-familysign/fdsTeamMemberRec/findPage")
    Observable<QBCHttpResult<Object>> getTD_ys(@Body QBCgetTDysBody  groupBody,
                                               @HeaderMap Map<String, Object> headers);

    /**
     * Fetches one drug report by QBCGetYaoPinNOBody. get_YaoPinNOList lists reports, and
     * YaoPin_NO_add and YaoPin_NO_modify write them, each with its own type under
     * urm-special/drug/report.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-special/drug/report/get")
    Observable<QBCHttpResult<Object>> getYaoPinNO(@Body QBCGetYaoPinNOBody  groupBody,
                                               @HeaderMap Map<String, Object> headers);

    /**
     * Posts QBCgetYaoPinNOListBody to drug/report/app/list, the paged counterpart of getYaoPinNO.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-special/drug/report/app/list")
    Observable<QBCHttpResult<Object>> get_YaoPinNOList(@Body QBCgetYaoPinNOListBody  groupBody,
                                               @HeaderMap Map<String, Object> headers);

    /**
     * QBCgetcycfBody is shared with queryInApp. The same object goes to api/collected/recipe here
     * and to presTemplate/queryInApp there.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/api/collected/recipe")
    Observable<QBCHttpResult<Object>> getcycf(@Body QBCgetcycfBody  groupBody,
                                               @HeaderMap Map<String, Object> headers);

    /**
     * Third user of QBCgetHaoYuanlistBody, at check/dept/room/source, which extends deptroom's
     * path by one segment.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/check/recipe/check/dept/room/source")
    Observable<QBCHttpResult<Object>> getdeptHaoYuanlist(@Body QBCgetHaoYuanlistBody  groupBody,
                                              @HeaderMap Map<String, Object> headers);

    /**
     * QBCYungFwBody is shared with YungFw. Here it goes to
     * urm-consult/api/consult/zysz/getReportByUuid instead of consult/details/service/count.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-consult/api/consult/zysz/getReportByUuid")
    Observable<QBCHttpResult<Object>> getReportByUuid(@Body QBCYungFwBody  groupBody,
                                               @HeaderMap Map<String, Object> headers);

    /**
     * Posts QBCTaXinJianHuBody to urm-medical/medical/serviceOrder/getUserMonitor.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-medical/medical/serviceOrder/getUserMonitor")
    Observable<QBCHttpResult<Object>> getUserMonitor(@Body QBCTaXinJianHuBody  groupBody,
                                                @HeaderMap Map<String, Object> headers);

    /**
     * Posts QBCOnIdBean to the same path as cardinfoget, which uses QBCPatientidCardNoBody. Either
     * object shape may reach user/patient/card/info/get.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-special/user/patient/card/info/get")
     Observable<QBCHttpResult<Object>> getOniD(@Body QBCOnIdBean  groupBody,
                                               @HeaderMap Map<String, Object> headers);

    /**
     * Four methods share QBCGetNotPayDetailsBody and differ only in path. This one targets
     * urm-convenient/examineRoomPay/getNotPayDetails; the others target urm-prescribe
     * h031/getNotPayDetailed, h007/getNotPayDetailed and his/prescribe/getNotPayFlagWithVisit.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-convenient/examineRoomPay/getNotPayDetails")
    Observable<QBCHttpResult<Object>> getNotPayDetails(@Body QBCGetNotPayDetailsBody body, @HeaderMap Map<String, Object> headers);

    /**
     * Same body as getNotPayDetails, sent to urm-prescribe/h031/getNotPayDetailed. The path ends
     * in Detailed, not Details.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/h031/getNotPayDetailed")
    Observable<QBCHttpResult<Object>> getNotPayDetails_weichang(@Body QBCGetNotPayDetailsBody body, @HeaderMap Map<String, Object> headers);

    /**
     * Identical to the h031 variant except the h007 segment.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/h007/getNotPayDetailed")
    Observable<QBCHttpResult<Object>> getNotPayDetails_huayou(@Body QBCGetNotPayDetailsBody body, @HeaderMap Map<String, Object> headers);

    /**
     * Same body again, at urm-prescribe/his/prescribe/getNotPayFlagWithVisit.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/his/prescribe/getNotPayFlagWithVisit")
    Observable<QBCHttpResult<Object>> getNotPayDetails_xinji(@Body QBCGetNotPayDetailsBody body, @HeaderMap Map<String, Object> headers);

    /**
     * Posts QBCIcBody to urm-convenient/h015/getPatientInfo. queryPresItemRelate shares the h015
     * segment with its own body type.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-convenient/h015/getPatientInfo")
    Observable<QBCHttpResult<Object>> getPatientInfo(@Body QBCIcBody body, @HeaderMap Map<String, Object> headers);

    /**
     * The body is the nested type QBCRemoveFuWuBao.QBCRemoveFuWuBaoBean, while removeFuWuBao sends
     * the enclosing QBCRemoveFuWuBao. Inner and outer objects go to different endpoints.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-familysign/fdsSignProtocolRec/getProtocolState")
    Observable<QBCHttpResult<Object>> getProtocolState(@Body QBCRemoveFuWuBao.QBCRemoveFuWuBaoBean body, @HeaderMap Map<String, Object> headers);

    //签约页面
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-familysign/fdsBasicConfigRec/get")
    Observable<QBCHttpResult<Object>> getQianYue_type(@Body QBCGetQianYue_typeBody body,
                                                      @HeaderMap Map<String, Object> headers);

    /**
     * Posts QBCSaiXuanBody to urm-special/chronic/riskscreen/list. MB_GetGwLIst uses
     * chronic/screen/list with QBCGWlistBody.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-special/chronic/riskscreen/list")
    Observable<QBCHttpResult<Object>> getShaiXuan(@Body QBCSaiXuanBody body,
                                                  @HeaderMap Map<String, Object> headers);

    /**
     * Posts QBCAppVersionCfgBody to uaa/terminal/version/check. The reply is untyped and must be
     * read by the caller.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("uaa/terminal/version/check")
    Observable<QBCHttpResult<Object>> getVersionInfo(@Body QBCAppVersionCfgBody body,
                                                     @HeaderMap Map<String, Object> headers);

    /**
     * QBCZhuYuanDataBody is shared with getZuYuanData_Set. The _px variant uses
     * urm-convenient/fusion/hospitalized/cost, and the _Set variant drops fusion; the same
     * px/fusion pairing recurs for outpatient cost and physic.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-convenient/fusion/hospitalized/cost")
    Observable<QBCHttpResult<Object>> getZuYuanData_px(@Body QBCZhuYuanDataBody body,
                                                      @HeaderMap Map<String, Object> headers);
    /**
     * Same body as getZuYuanData_px, at urm-convenient/hospitalized/cost without the fusion
     * segment.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-convenient/hospitalized/cost")
    Observable<QBCHttpResult<Object>> getZuYuanData_Set(@Body QBCZhuYuanDataBody body,
                                                       @HeaderMap Map<String, Object> headers);

    /**
     * Posts QBCPDFBody to urm-convenient/hospitalization/lab/pdf. getMaster uses lab/master with
     * QBCZY_JIanYan.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-convenient/hospitalization/lab/pdf")
    Observable<QBCHttpResult<Object>> getZYJY_PDF(@Body QBCPDFBody body,
                                                       @HeaderMap Map<String, Object> headers);
    /**
     * Posts QBCZY_JIanYan to hospitalization/lab/master, next to getZYJY_PDF on the same lab
     * branch.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-convenient/hospitalization/lab/master")
    Observable<QBCHttpResult<Object>> getMaster(@Body QBCZY_JIanYan body,
                                                @HeaderMap Map<String, Object> headers);
    /**
     * QBCMenZhenSetBodt is shared with getMenZhenData_px. This variant posts to
     * urm-convenient/outpatient/cost; the other inserts fusion.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-convenient/outpatient/cost")
    Observable<QBCHttpResult<Object>> getMenZhenData_Set(@Body QBCMenZhenSetBodt body,
                                                         @HeaderMap Map<String, Object> headers);
    /**
     * Same body as getMenZhenData_Set, at urm-convenient/fusion/outpatient/cost.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-convenient/fusion/outpatient/cost")
    Observable<QBCHttpResult<Object>> getMenZhenData_px(@Body QBCMenZhenSetBodt body,
                                                        @HeaderMap Map<String, Object> headers);
    /**
     * Posts QBCMZPDFBody to urm-convenient/report/inspection/detail, the same path that the detail
     * overload taking QBCJianYanMiXiVBody uses.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-convenient/report/inspection/detail")
    Observable<QBCHttpResult<Object>> getMZJY_PDF(@Body QBCMZPDFBody body,
                                                  @HeaderMap Map<String, Object> headers);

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
     * Posts QBCGeTuanDuiBody to fdsTeamInfoRec/findPageByXml. gettuandui pages the same resource
     * at findPage with QBCgetTuanDuiBody.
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
     * Posts QBCgetheadBody to urm-his/radar/hospital/head. ruyuan targets
     * radar/hospital/medical/head with QBCRuyuanBody.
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
     * Posts QBCgetjianqian_jkddBody to urm-special/ph/biz/person/list. getpatientpage uses the
     * gy-suffixed variant type at user/patient/page, and params reads ph/biz/person/params with no
     * body.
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
     * QBCPatientidCardNoBody is shared with getjiaqianInfo_bukuazuhu. The paths differ only as
     * getSignStateByReleaseCardNo here versus getSignStateByCardNo there.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-familysign/fdsSignCurrentRec/getSignStateByReleaseCardNo")
    Observable<QBCHttpResult<Object>> getjiaqianInfo(@Body QBCPatientidCardNoBody body,
                                                     @HeaderMap Map<String, Object> headerMap);

    /**
     * Same body as getjiaqianInfo; the path lacks the Release segment.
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
     * Posts QBCgetJwhBody to zj-infra/std/org/list, separate from the std/org/low/org/list and
     * upper/org/ownwer/list calls.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("zj-infra/std/org/list")
    Observable<QBCHttpResult<Object>> getjvweihui(@Body QBCgetJwhBody body,
                                                  @HeaderMap Map<String, Object> headerMap);

    /**
     * QBCJzhzBody is shared with userlist. Here it goes to user/patient/sign/list, and userlist
     * adds a user segment.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-special/user/patient/sign/list")
    Observable<QBCHttpResult<Object>> getjzhzlist(@Body QBCJzhzBody body,
                                                  @HeaderMap Map<String, Object> headerMap);

    /**
     * Posts QBCGetkeshiBody to urm-consult/admission/apply/hbd/list, alongside the other
     * admission/apply calls.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-consult/admission/apply/hbd/list")
    Observable<QBCHttpResult<Object>> getkeshi(@Body QBCGetkeshiBody body,
                                               @HeaderMap Map<String, Object> headerMap);

    /**
     * Posts QBCGetmanbingslBody to urm-special/shared/chronic/disease/send/count. diseasepatients
     * and patientall use the all/patients path on the same shared/chronic/disease branch.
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
     * Sends QBCgetjianqian_jkddBodygy to urm-special/user/patient/page. It is the gy-suffixed
     * sibling of the type that getjianqian_jkdd sends.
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
     * QBCPinJiaDataBody is shared with GetPinJiaData. This one goes to
     * urm-consult/consult/appraise/get, while GetPinJiaData goes to
     * zj-infra/external/appraiseRecord/findOne.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-consult/consult/appraise/get")
    Observable<QBCHttpResult<Object>> getpjgetData(@Body QBCPinJiaDataBody body,
                                                   @HeaderMap Map<String, Object> headerMap);

    /**
     * Lists typical diagnosis templates with QBCgettemplatelistBody. templateadd and
     * templatemodify write them with QBCNewPrescriptionaddBody, and templatedelete uses
     * QBCCollectedaddBody.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/typical/diagnosis/template/list")
    Observable<QBCHttpResult<Object>> gettemplatelist(@Body QBCgettemplatelistBody body,
                                                      @HeaderMap Map<String, Object> headerMap);

    /**
     * Pages fdsTeamInfoRec/findPage with QBCgetTuanDuiBody. The XML-backed variant is
     * getfindPageByXml.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-familysign/fdsTeamInfoRec/findPage")
    Observable<QBCHttpResult<Object>> gettuandui(@Body QBCgetTuanDuiBody body,
                                                 @HeaderMap Map<String, Object> headerMap);

    /**
     * QBCYungSLBody is shared by YungSL, getyunONe and getyunnum. This one targets
     * urm-consult/doctor/config/one.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-consult/doctor/config/one")
    Observable<QBCHttpResult<Object>> getyunONe(@Body QBCYungSLBody body,
                                                @HeaderMap Map<String, Object> headerMap);

    /**
     * Same QBCYungSLBody, sent to a different service: urm-prescribe/prescribe/master/num.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/prescribe/master/num")
    Observable<QBCHttpResult<Object>> getyunnum(@Body QBCYungSLBody body,
                                                @HeaderMap Map<String, Object> headerMap);

    /**
     * Posts QBCZiXungBody to urm-edu/v2/content/information/simple/list.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-edu/v2/content/information/simple/list")
    Observable<QBCHttpResult<Object>> getzixungList(@Body QBCZiXungBody body,
                                                    @HeaderMap Map<String, Object> headerMap);

    /**
     * Posts QBCGoodskeywordBody to urm-consult/goods/keyword/map.
     */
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
     * Posts QBCGrantloginBody to uaa/auth/tenant/grant/login, separate from the scan grant calls
     * that use QBCGrantBody.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("uaa/auth/tenant/grant/login")
    Observable<QBCHttpResult<Object>> grantlogin(@Body QBCGrantloginBody body,
                                                 @HeaderMap Map<String, Object> headerMap);

    /**
     * Sends QBCYiZhuBody to urm-prescribe/h003/check/out. itemprice shares the h003 segment and
     * the body type.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/h003/check/out")
    Observable<QBCHttpResult<Object>> h003checkout(@Body QBCYiZhuBody body,
                                                   @HeaderMap Map<String, Object> headerMap);

    /**
     * Third of the four QBC_hospital_patientBody lists, on urm-his/hospital/patient/list.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-his/hospital/patient/list")
    Observable<QBCHttpResult<Object>> hospitalpatientlist(@Body QBC_hospital_patientBody body,
                                                          @HeaderMap Map<String, Object> headerMap);

    /**
     * Adds /chronic to hospitalpatientlist's path with an identical body and headers.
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
     * The body type is QBCZhuyuanitemBean, a Bean rather than a Body, posted to
     * urm-consult/consult/inHospitalApply/apply. inHospitalApplyget reads by QBCIdBean.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-consult/consult/inHospitalApply/apply")
    Observable<QBCHttpResult<Object>> inHospitalApplyapply(@Body QBCZhuyuanitemBean body,
                                                           @HeaderMap Map<String, Object> headerMap);

    /**
     * Reads an inHospitalApply record by QBCIdBean, the generic id body that many other findOne
     * and get calls here also use.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-consult/consult/inHospitalApply/get")
    Observable<QBCHttpResult<Object>> inHospitalApplyget(@Body QBCIdBean body,
                                                         @HeaderMap Map<String, Object> headerMap);

    /**
     * QBCdurationBody is shared with increasenum. The paths differ only in the final segment,
     * duration versus num, under consult/details/increase.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-consult/consult/details/increase/duration")
    Observable<QBCHttpResult<Object>> increaseduration(@Body QBCdurationBody body,
                                                       @HeaderMap Map<String, Object> headerMap);

    /**
     * Same body as increaseduration, posted to consult/details/increase/num.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-consult/consult/details/increase/num")
    Observable<QBCHttpResult<Object>> increasenum(@Body QBCdurationBody body,
                                                  @HeaderMap Map<String, Object> headerMap);

    /**
     * QBCprescribepilistBody is shared by insurancetype, opspdise and prescribepilist on
     * urm-prescribe. A field change affects all three requests.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/check/recipe/insurance/type")
    Observable<QBCHttpResult<Object>> insurancetype(@Body QBCprescribepilistBody body,
                                                    @HeaderMap Map<String, Object> headerMap);

    /**
     * Posts QBCInterveneBody to zj-hrdc/bus/monitor/intervene. App_intervene is a separate
     * urm-special call with QBCAppinterveneBody.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("zj-hrdc/bus/monitor/intervene")
    Observable<QBCHttpResult<Object>> intervene(@Body QBCInterveneBody body,
                                                @HeaderMap Map<String, Object> headerMap);

    /**
     * Posts QBCYiZhuBody to urm-prescribe/h003/item/price, beside h003checkout.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/h003/item/price")
    Observable<QBCHttpResult<Object>> itemprice(@Body QBCYiZhuBody body,
                                                @HeaderMap Map<String, Object> headerMap);

    /**
     * QBCJcjymodifyBody is shared with jcjymodify_srm. This one posts to
     * urm-recipe/api/ca/jyjc/modify/new, and the _srm variant uses
     * urm-prescribe/check/recipe/ca/modify.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-recipe/api/ca/jyjc/modify/new")
    Observable<QBCHttpResult<Object>> jcjymodify(@Body QBCJcjymodifyBody body,
                                                 @HeaderMap Map<String, Object> headerMap);

    /**
     * The urm-prescribe counterpart of jcjymodify, with the same body type and headers.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/check/recipe/ca/modify")
    Observable<QBCHttpResult<Object>> jcjymodify_srm(@Body QBCJcjymodifyBody body,
                                                     @HeaderMap Map<String, Object> headerMap);

    /**
     * QBCPmdprelationshipBody is shared with pmdprelationship. Here it goes to
     * urm-familysign/fdsSignCurrentRec/serviceRelationship, and there to
     * urm-special/doctor/pm/dp/relationship.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-familysign/fdsSignCurrentRec/serviceRelationship")
    Observable<QBCHttpResult<Object>> jiaqianserviceRelationship(@Body QBCPmdprelationshipBody body,
                                                                 @HeaderMap Map<String, Object> headerMap);

    /**
     * Sends QBCBaseBody to uaa/auth/logout. logoff, by contrast, has no body parameter at all.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/auth/logout")
    Observable<QBCHttpResult<Object>> logout(@Body QBCBaseBody myLogout, @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/auth/logoff")
    Observable<QBCHttpResult<Object>> logoff(@HeaderMap Map<String, Object> map);

    /**
     * QBCYongyaoBody is shared with physicpx. This path is urm-convenient/outpatient/physic, and
     * the px variant inserts fusion.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-convenient/outpatient/physic")
    Observable<QBCHttpResult<Object>> physic(@Body QBCYongyaoBody physic, @HeaderMap Map<String, Object> map);

    /**
     * Same body as physic, at urm-convenient/fusion/outpatient/physic.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-convenient/fusion/outpatient/physic")
    Observable<QBCHttpResult<Object>> physicpx(@Body QBCYongyaoBody physic, @HeaderMap Map<String, Object> map);

    /**
     * QBCRuyuanBody is shared by out, medical and ruyuan. This one targets
     * urm-his/radar/hospital/out.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-his/radar/hospital/out")
    Observable<QBCHttpResult<Object>> out(@Body QBCRuyuanBody physic, @HeaderMap Map<String, Object> map);

    /**
     * Same QBCRuyuanBody, at radar/clinic/medical, on the clinic rather than the hospital branch.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-his/radar/clinic/medical")
    Observable<QBCHttpResult<Object>> medical(@Body QBCRuyuanBody physic, @HeaderMap Map<String, Object> map);

    /**
     * Posts QBCMenZHeninfoBody to urm-his/clean/his/visit/info.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-his/clean/his/visit/info")
    Observable<QBCHttpResult<Object>> menzhen_info(@Body QBCMenZHeninfoBody physic, @HeaderMap Map<String, Object> map);

    /**
     * Posts QBCListBody to uaa/user/listByUid. activitylistByUid is an unrelated urm-edu call with
     * a similar name.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/user/listByUid")
    Observable<QBCHttpResult<Object>> listByUid(@Body QBCListBody physic, @HeaderMap Map<String, Object> map);

    /**
     * QBCMonitorguidgetBody is shared by monitorlist, monitorguidget and statuescaleget, all on
     * zj-hrdc/external/app/monitor.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-hrdc/external/app/monitor/list")
    Observable<QBCHttpResult<Object>> monitorlist(@Body QBCMonitorguidgetBody monitorguidget, @HeaderMap Map<String, Object> map);

    /**
     * Same body as monitorlist, at monitor/guid/get/all.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-hrdc/external/app/monitor/guid/get/all")
    Observable<QBCHttpResult<Object>> monitorguidget(@Body QBCMonitorguidgetBody monitorguidget, @HeaderMap Map<String, Object> map);

    /**
     * Posts QBCprescribepilistBody to urm-prescribe/check/recipe/opsp/dise.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/check/recipe/opsp/dise")
    Observable<QBCHttpResult<Object>> opspdise(@Body QBCprescribepilistBody opspdise, @HeaderMap Map<String, Object> map);

    /**
     * QBCpmpatientBody is shared by patientmanagepage, patientserverpage and patientall. The first
     * two differ only as manage/page versus server/page under doctor/pm/patient.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/doctor/pm/patient/manage/page")
    Observable<QBCHttpResult<Object>> patientmanagepage(@Body QBCpmpatientBody opspdise, @HeaderMap Map<String, Object> map);

    /**
     * Same body as patientmanagepage, at doctor/pm/patient/server/page.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/doctor/pm/patient/server/page")
    Observable<QBCHttpResult<Object>> patientserverpage(@Body QBCpmpatientBody physic, @HeaderMap Map<String, Object> map);


    /**
     * QBCorgmanagegetBody is shared with deptslist. This one targets
     * zj-infra/external/app/dict/org/manage/get, and deptslist targets app/dept/depts/list.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/external/app/dict/org/manage/get")
    Observable<QBCHttpResult<Object>> orgmanageget(@Body QBCorgmanagegetBody orgmanageget, @HeaderMap Map<String, Object> map);

    /**
     * Posts QBCMessagesreceivergetBody to urm-edu/messages/receiver/get.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-edu/messages/receiver/get")
    Observable<QBCHttpResult<Object>> messagesreceiverget(@Body QBCMessagesreceivergetBody messages, @HeaderMap Map<String, Object> map);

    /**
     * Modifies with QBCdelMYTuanDuibody at fdsTeamInfoRec/modify. Saving a new team uses
     * QBCAddMYTuanDuibody at fdsTeamInfoRec/save.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-familysign/fdsTeamInfoRec/modify")
    Observable<QBCHttpResult<Object>> modifyMYTuanDui(@Body QBCdelMYTuanDuibody body, @HeaderMap Map<String, Object> map);

    /**
     * Posts QBClabeljudgeshowBody to urm-special/user/label/judge/show.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/user/label/judge/show")
    Observable<QBCHttpResult<Object>> labeljudgeshow(@Body QBClabeljudgeshowBody labeljudgeshow, @HeaderMap Map<String, Object> map);

    /**
     * QBCTuiFei_qxBody is shared with TuiFei_qx. Here it lists refund/apply/listSimpleRec, while
     * TuiFei_qx posts to refund/apply/cancel.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/refund/apply/listSimpleRec")
    Observable<QBCHttpResult<Object>> listSimpleRec(@Body QBCTuiFei_qxBody labeljudgeshow, @HeaderMap Map<String, Object> map);

    /**
     * Posts QBCHeBingBody to commerce-ms/order/mergeLogistics, alongside the other
     * commerce-ms/order calls.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("commerce-ms/order/mergeLogistics")
    Observable<QBCHttpResult<Object>> mergeLogistics(@Body QBCHeBingBody labeljudgeshow, @HeaderMap Map<String, Object> map);

    /**
     * Posts QBCorgBody to zj-infra/sysOrgDeptPharmacy/list.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/sysOrgDeptPharmacy/list")
    Observable<QBCHttpResult<Object>> orglist(@Body QBCorgBody labeljudgeshow, @HeaderMap Map<String, Object> map);

    /**
     * Posts QBCpmpatientBody to the same shared/chronic/disease/all/patients path that
     * diseasepatients posts QBCdiseasepatientsBody to, so one endpoint receives two body shapes.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/shared/chronic/disease/all/patients")
    Observable<QBCHttpResult<Object>> patientall(@Body QBCpmpatientBody patientall, @HeaderMap Map<String, Object> map);

    /**
     * Posts QBCOrderCountBody to commerce-ms/order/orderCount.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("commerce-ms/order/orderCount")
    Observable<QBCHttpResult<Object>> orderCount(@Body QBCOrderCountBody counts, @HeaderMap Map<String, Object> map);

    /**
     * Sends QBC_dept_groupBody, the body of get_dept_group, to uaa/manage/user/staff/listBizDept.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/manage/user/staff/listBizDept")
    Observable<QBCHttpResult<Object>> listBizDept(@Body QBC_dept_groupBody counts, @HeaderMap Map<String, Object> map);

    /**
     * Posts QBCAuthenticationBody to uaa/oauth/authentication. tokenget uses uaa/oauth/token/get
     * with LogintokenBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/oauth/authentication")
    Observable<QBCHttpResult<Object>> oauthAuthentication(@Body QBCAuthenticationBody info, @HeaderMap Map<String, Object> map);

    /**
     * Posts only QBCBaseBody to uaa/auth/password/check. Whatever is checked must come from base
     * fields or the header map.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/auth/password/check")
    Observable<QBCHttpResult<Object>> passwordcheck(@Body QBCBaseBody info, @HeaderMap Map<String, Object> map);

    /**
     * QBCResetBySmsBody is shared with resetBySms. This one posts to password/set, and resetBySms
     * to password/resetBySms.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("uaa/auth/password/set")
    Observable<QBCHttpResult<Object>> passwordset(@Body QBCResetBySmsBody info, @HeaderMap Map<String, Object> map);

    /**
     * Posts QBCPhysicgetBody to zj-infra/external/physic/get.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/external/physic/get")
    Observable<QBCHttpResult<Object>> physicget(@Body QBCPhysicgetBody monitorguidget, @HeaderMap Map<String, Object> map);

    /**
     * Posts QBCBaseBody to urm-special/user/lm/all/list.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/user/lm/all/list")
    Observable<QBCHttpResult<Object>> lmalllist(@Body QBCBaseBody labeljudgeshow, @HeaderMap Map<String, Object> map);

    /**
     * Posts QBCMyZaoMuBody to urm-convenient/recruit/program/business/my/page.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-convenient/recruit/program/business/my/page")
    Observable<QBCHttpResult<Object>> my_zhaomu(@Body QBCMyZaoMuBody my_zhaomu, @HeaderMap Map<String, Object> map);

    /**
     * Pages recruit/apply/business/page with QBCMyZhaomuJiluBody, the same type applyStatusEdit
     * sends.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-convenient/recruit/apply/business/page")
    Observable<QBCHttpResult<Object>> my_zhaomu_jilu(@Body QBCMyZhaomuJiluBody my_zhaomu, @HeaderMap Map<String, Object> map);

    /**
     * Same path as getJIGouList, zj-infra/std/org/low/org/list, but with QBCXiaJiJiGuBody instead
     * of QBCGetJIGouBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/std/org/low/org/list")
    Observable<QBCHttpResult<Object>> loworglist(@Body QBCXiaJiJiGuBody loworglist, @HeaderMap Map<String, Object> map);

    /**
     * Posts QBCXieZuoJiGuBody to zj-infra/std/org/upper/org/ownwer/list. The path is used exactly
     * as written.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/std/org/upper/org/ownwer/list")
    Observable<QBCHttpResult<Object>> ownwer_list(@Body QBCXieZuoJiGuBody loworglist, @HeaderMap Map<String, Object> map);

    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/ph/biz/person/params")
    Observable<QBCHttpResult<Object>> params(@HeaderMap Map<String, Object> map);

    /**
     * Sends the same QBCAddMoBanBody as addmoban, to api/template/modify.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/api/template/modify")
    Observable<QBCHttpResult<Object>> modifymoban(@Body QBCAddMoBanBody addmoban, @HeaderMap Map<String, Object> map);

    /**
     * Posts QBCModifyFwglBody to urm-consult/doctor/config/modify. uid_ffgl lists configs with
     * QBCFwglUidBody at doctor/config/list/uid.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/doctor/config/modify")
    Observable<QBCHttpResult<Object>> modify_fwgl(@Body QBCModifyFwglBody modify_fwgl, @HeaderMap Map<String, Object> map);

    /**
     * Posts QBCShopBody to urm-consult/market/config/get.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-consult/market/config/get")
    Observable<QBCHttpResult<Object>> marketconfigget(@Body QBCShopBody marketconfigget, @HeaderMap Map<String, Object> map);

    /**
     * QBCHuLuehlBody is shared by mzignore, mzignore_off, ignore and ignore_off. The mz pair
     * targets urm-his/clinic/patient, and the other pair targets hospital/patient.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-his/clinic/patient/ignore")
    Observable<QBCHttpResult<Object>> mzignore(@Body QBCHuLuehlBody mzignore, @HeaderMap Map<String, Object> map);

    /**
     * Same body as mzignore, at clinic/patient/cancel/ignore.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-his/clinic/patient/cancel/ignore")
    Observable<QBCHttpResult<Object>> mzignore_off(@Body QBCHuLuehlBody mzignore, @HeaderMap Map<String, Object> map);

    /**
     * QBCphysicpriceBody is shared with physicpriceinventory, while physicinventory uses its own
     * QBCphysicinventoryBody. All three sit on his/prescribe/physic.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/his/prescribe/physic/price")
    Observable<QBCHttpResult<Object>> physicprice(@Body QBCphysicpriceBody physicpriceBody, @HeaderMap Map<String, Object> map);

    /**
     * Takes QBCphysicinventoryBody, unlike the price and price/inventory calls, which take
     * QBCphysicpriceBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/his/prescribe/physic/inventory")
    Observable<QBCHttpResult<Object>> physicinventory(@Body QBCphysicinventoryBody physicinventoryBody, @HeaderMap Map<String, Object> map);

    /**
     * Despite its parameter name, the body is QBCphysicpriceBody, posted to
     * physic/price/inventory.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-prescribe/his/prescribe/physic/price/inventory")
    Observable<QBCHttpResult<Object>> physicpriceinventory(@Body QBCphysicpriceBody physicinventoryBody, @HeaderMap Map<String, Object> map);

    /**
     * Posts QBCPlangetBody to urm-his/hospital/patient/plan/get. reportplan and reportarchive also
     * sit under hospital/patient.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-his/hospital/patient/plan/get")
    Observable<QBCHttpResult<Object>> planget(@Body QBCPlangetBody plangetBody, @HeaderMap Map<String, Object> map);

    /**
     * QBCPhysiclistBody is shared by physiclist, physiclistplatform and prescriptionphysiclist.
     * This one targets zj-infra/external/physic/list.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/external/physic/list")
    Observable<QBCHttpResult<Object>> physiclist(@Body QBCPhysiclistBody monitorguidget, @HeaderMap Map<String, Object> map);

    /**
     * Uses the same path as gertYaoPing, zj-infra/external/physic/platform/list, but with
     * QBCPhysiclistBody instead of QBCYAoPingBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/external/physic/platform/list")
    Observable<QBCHttpResult<Object>> physiclistplatform(@Body QBCPhysiclistBody monitorguidget, @HeaderMap Map<String, Object> map);

    /**
     * Posts QBCPhysicliststockBody to zj-infra/bus/physic/yd/stock/list.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("zj-infra/bus/physic/yd/stock/list")
    Observable<QBCHttpResult<Object>> physicstocklist(@Body QBCPhysicliststockBody physicstock, @HeaderMap Map<String, Object> map);

    /**
     * Sends QBCAddMassBody, the body of addmass on urm-edu, to urm-special/edu/mass/plan/save.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/edu/mass/plan/save")
    Observable<QBCHttpResult<Object>> massplansave(@Body QBCAddMassBody QBCAddMassBody, @HeaderMap Map<String, Object> map);

    /**
     * Posts QBCPlanusersimplelistBody to urm-special/plan/user/simple/list.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/plan/user/simple/list")
    Observable<QBCHttpResult<Object>> planusersimplelist(@Body QBCPlanusersimplelistBody planusersimplelistBody, @HeaderMap Map<String, Object> map);

    /**
     * QBCPlanusergetBody is shared by planuserget, planuserremove and planuserstop under
     * urm-special/plan/user. Only the final segment selects get, remove or stop.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/plan/user/get")
    Observable<QBCHttpResult<Object>> planuserget(@Body QBCPlanusergetBody planusergetBody, @HeaderMap Map<String, Object> map);

    /**
     * QBCPlanuseraddBody is shared with planusermodify and with alertget on urm-edu.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/plan/user/add")
    Observable<QBCHttpResult<Object>> planuseradd(@Body QBCPlanuseraddBody planuseradd, @HeaderMap Map<String, Object> map);

    /**
     * Same path as getBQHZ, urm-special/user/patient/simple/get, but with QBCPatientsimplegetBody
     * instead of QBCHZIdBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/user/patient/simple/get")
    Observable<QBCHttpResult<Object>> patientsimpleget(@Body QBCPatientsimplegetBody patientsimple, @HeaderMap Map<String, Object> map);

    /**
     * Lists with QBCsendfanganBody at plan/user/send/list. The count, planusersendcount, uses
     * QBCsendfangancountBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/plan/user/send/list")
    Observable<QBCHttpResult<Object>> planusersendlist(@Body QBCsendfanganBody planuserget, @HeaderMap Map<String, Object> map);

    /**
     * The body type is QBCPatientsimplegetBean, a Bean, posted to user/patient/modify. New
     * patients are saved through patientsave with QBCPatientsaveBody.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/user/patient/modify")
    Observable<QBCHttpResult<Object>> patientmodify(@Body QBCPatientsimplegetBean patientget, @HeaderMap Map<String, Object> map);

    /**
     * Same QBCPlanusergetBody as planuserget, at plan/user/remove.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/plan/user/remove")
    Observable<QBCHttpResult<Object>> planuserremove(@Body QBCPlanusergetBody planuserget, @HeaderMap Map<String, Object> map);

    /**
     * Same QBCPlanusergetBody, at plan/user/stop.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/plan/user/stop")
    Observable<QBCHttpResult<Object>> planuserstop(@Body QBCPlanusergetBody planuserget, @HeaderMap Map<String, Object> map);

    /**
     * QBCGetdialogueBody is shared by planuserlistbd, fwdlist, getdialogue, videomessage and
     * wdflag. This one targets urm-special/plan/user/list/bd, while the rest target urm-consult.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/plan/user/list/bd")
    Observable<QBCHttpResult<Object>> planuserlistbd(@Body QBCGetdialogueBody planusersimplelistBody, @HeaderMap Map<String, Object> map);

    /**
     * Sends QBCPlanuseraddBody to plan/user/modify, the same type planuseradd uses.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/plan/user/modify")
    Observable<QBCHttpResult<Object>> planusermodify(@Body QBCPlanuseraddBody planuseradd, @HeaderMap Map<String, Object> map);

    /**
     * QBCQuestionaireaddsendBody is shared with questionaireaddsend. Here it goes to
     * urm-special/plan/utd/exec, there to urm-edu/user/questionaire/add/send.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/plan/utd/exec")
    Observable<QBCHttpResult<Object>> planutdexec(@Body QBCQuestionaireaddsendBody querysend, @HeaderMap Map<String, Object> map);

    /**
     * Posts QBCsendfangancountBody to plan/user/send/count, the count counterpart of
     * planusersendlist.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/plan/user/send/count")
    Observable<QBCHttpResult<Object>> planusersendcount(@Body QBCsendfangancountBody quesendcount, @HeaderMap Map<String, Object> map);

    /**
     * Posts QBCPatientidCardNoBody to urm-his/hospital/patient/get/archive.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-his/hospital/patient/get/archive")
    Observable<QBCHttpResult<Object>> patientgetarchive(@Body QBCPatientidCardNoBody physicget, @HeaderMap Map<String, Object> map);

    /**
     * Posts QBCPatientsaveBody to urm-special/user/patient/save. Edits go through patientmodify
     * with a different type.
     */
    @Headers({"Content-Type: application/json", "Host-Type:microservices"})
    @POST("urm-special/user/patient/save")
    Observable<QBCHttpResult<Object>> patientsave(@Body QBCPatientsaveBody planuseradd, @HeaderMap Map<String, Object> map);

    /**
     * Same path as getJianYan_SET, urm-convenient/report/inspection/report, but with QBCJianYan
     * instead of QBCJyanYanSETBody.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-convenient/report/inspection/report")
    Observable<QBCHttpResult<Object>> report(@Body QBCJianYan key, @HeaderMap Map<String, Object> paramMap);


    /**
     * Fourth serviceOrder call on QBCsaveTravelBody, at saveTravel.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-medical/medical/serviceOrder/saveTravel")
    Observable<QBCHttpResult<Object>> saveTravel(@Body QBCsaveTravelBody key, @HeaderMap Map<String, Object> paramMap);


    /**
     * The only method sending Host-Type uba instead of microservices. The body is a JSON array
     * from List<ReportRequest>, and the path report/batch has no service prefix.
     */
    @Headers({"Content-Type: application/json","Host-Type:uba"})
    @POST("report/batch")
    Observable<QBCHttpResult<Object>> reportbatch(@Body List<ReportRequest> key, @HeaderMap Map<String, Object> paramMap);

    /**
     * The body is the nested QBCJianCaBean.ListBean, an entry type sent straight back as a
     * request. getJianYan_px does the same with QBCJianYanBean.ListBean at fusion/detail/lab.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-his/fusion/detail/exam")
    Observable<QBCHttpResult<Object>> report_jcpx(@Body QBCJianCaBean.ListBean key, @HeaderMap Map<String, Object> paramMap);

    /**
     * Same path as getJianCha_SET, urm-convenient/report/examine/report, but with QBCJianCaBody
     * instead of QBCJyanChaSETBody.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-convenient/report/examine/report")
    Observable<QBCHttpResult<Object>> report_jc(@Body QBCJianCaBody key, @HeaderMap Map<String, Object> paramMap);

    /**
     * Posts QBCRuyuanBody to urm-his/radar/hospital/medical/head. out and medical share the body
     * type.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-his/radar/hospital/medical/head")
    Observable<QBCHttpResult<Object>> ruyuan(@Body QBCRuyuanBody key, @HeaderMap Map<String, Object> paramMap);

    /**
     * Posts QBCZhuYuanYiZhuBody to urm-convenient/hospitalized/recipeList.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-convenient/hospitalized/recipeList")
    Observable<QBCHttpResult<Object>> recipeList(@Body QBCZhuYuanYiZhuBody key, @HeaderMap Map<String, Object> paramMap);

    /**
     * Posts QBCRefuseSignApplyBody to fdsSignApplyRec/refuseSignApply. getfindvOne reads one
     * record of the same resource by QBCIdBean.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-familysign/fdsSignApplyRec/refuseSignApply")
    Observable<QBCHttpResult<Object>> refuseSignApply(@Body QBCRefuseSignApplyBody key, @HeaderMap Map<String, Object> paramMap);

    /**
     * QBCPmcanceljionBody is shared with pmcanceljoin. This one targets
     * urm-familysign/fdsReleaseRec/captainReleaseSign, and pmcanceljoin targets
     * urm-special/doctor/pm/cancel/join.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-familysign/fdsReleaseRec/captainReleaseSign")
    Observable<QBCHttpResult<Object>> pmcanceljoin_jiaqian(@Body QBCPmcanceljionBody key, @HeaderMap Map<String, Object> paramMap);

    /**
     * Posts QBCrefuseReleaseApplyBody to fdsReleaseApplyRec/refuseReleaseApply. Agreeing on the
     * same resource uses QBCJieYueBody.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-familysign/fdsReleaseApplyRec/refuseReleaseApply")
    Observable<QBCHttpResult<Object>> refuseReleaseApply(@Body QBCrefuseReleaseApplyBody key, @HeaderMap Map<String, Object> paramMap);

    /**
     * Posts PrescriptionBody to urm-prescribe/recipe/master/doctor/recipe. CA_pwd, CA_pwd_PCCHECK
     * and prescriptioncancel also sit under recipe/master.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/recipe/master/doctor/recipe")
    Observable<QBCHttpResult<Object>> prescription(@Body PrescriptionBody key, @HeaderMap Map<String, Object> paramMap);

    /**
     * QBCroomConfigBody is shared by roomconfigclose, roomconfigget, getyzs_ok and getyzs_off on
     * urm-consult/room/config.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-consult/room/config/close")
    Observable<QBCHttpResult<Object>> roomconfigclose(@Body QBCroomConfigBody key, @HeaderMap Map<String, Object> paramMap);

    /**
     * The refusal counterpart of agreeReferralApply, with the same QBCZhuanjBody.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-familysign/fdsReferralRec/refuseReferralApply")
    Observable<QBCHttpResult<Object>> refuseReferralApply(@Body QBCZhuanjBody key, @HeaderMap Map<String, Object> paramMap);

    /**
     * Posts QBCQueryFdsAreaDictBody to fdsTeamInfoRec/queryFdsAreaDict.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-familysign/fdsTeamInfoRec/queryFdsAreaDict")
    Observable<QBCHttpResult<Object>> queryFdsAreaDict(@Body QBCQueryFdsAreaDictBody key, @HeaderMap Map<String, Object> paramMap);

    /**
     * Same QBCroomConfigBody as roomconfigclose, at room/config/get.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-consult/room/config/get")
    Observable<QBCHttpResult<Object>> roomconfigget(@Body QBCroomConfigBody key, @HeaderMap Map<String, Object> paramMap);

    /**
     * Posts QBCxzjszhuanzBody to urm-special/api/visit/receive.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-special/api/visit/receive")
    Observable<QBCHttpResult<Object>> receive(@Body QBCxzjszhuanzBody key, @HeaderMap Map<String, Object> paramMap);

    /**
     * Posts QBCpmpatientlistBody to urm-special/doctor/pm/patient/list. It is distinct from the
     * QBCpmpatientBody page calls on the same branch.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-special/doctor/pm/patient/list")
    Observable<QBCHttpResult<Object>> pmpatientlist(@Body QBCpmpatientlistBody key, @HeaderMap Map<String, Object> paramMap);

    /**
     * Posts QBCQrcodeBuildBody to zj-infra/bus/qrcode/build/and/rebuild. qrcodebuild_long uses
     * QBCQrcodeBuildBodyLong at the shorter qrcode/build path.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("zj-infra/bus/qrcode/build/and/rebuild")
    Observable<QBCHttpResult<Object>> qrcodebuild(@Body QBCQrcodeBuildBody key, @HeaderMap Map<String, Object> paramMap);

    /**
     * Same prefix as qrcodebuild without the and/rebuild suffix, and with a distinct body type.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("zj-infra/bus/qrcode/build")
    Observable<QBCHttpResult<Object>> qrcodebuild_long(@Body QBCQrcodeBuildBodyLong key, @HeaderMap Map<String, Object> paramMap);

    /**
     * Posts QBCpmscanlistBody to urm-special/doctor/pm/scan/list.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-special/doctor/pm/scan/list")
    Observable<QBCHttpResult<Object>> pmscanlist(@Body QBCpmscanlistBody key, @HeaderMap Map<String, Object> paramMap);

    /**
     * Posts QBCRecordsgetBody to urm-prescribe/recipe/prescribe/get/diagnosis.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/recipe/prescribe/get/diagnosis")
    Observable<QBCHttpResult<Object>> recordsget(@Body QBCRecordsgetBody key, @HeaderMap Map<String, Object> paramMap);

    /**
     * QBCRepiceaddBody is shared by prescriptionadd, addJCJY_srm, diagnosisadd and
     * engineasyncengine on urm-prescribe. A field change here alters all four requests.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/add/recipe/add")
    Observable<QBCHttpResult<Object>> prescriptionadd(@Body QBCRepiceaddBody key, @HeaderMap Map<String, Object> paramMap);

    /**
     * Posts QBCRepicereviewdoBody to urm-prescribe/pre/review/do.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/pre/review/do")
    Observable<QBCHttpResult<Object>> prereviewdo(@Body QBCRepicereviewdoBody key, @HeaderMap Map<String, Object> paramMap);

    /**
     * Posts QBCprescribepilistBody to his/prescribe/pi/list, the third user of that body type.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/his/prescribe/pi/list")
    Observable<QBCHttpResult<Object>> prescribepilist(@Body QBCprescribepilistBody key, @HeaderMap Map<String, Object> paramMap);

    /**
     * Posts QBCprescriptionconfiggetBody to urm-prescribe/prescription/config/get.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/prescription/config/get")
    Observable<QBCHttpResult<Object>> prescriptionconfigget(@Body QBCprescriptionconfiggetBody key, @HeaderMap Map<String, Object> paramMap);

    /**
     * Sends QBCPhysiclistBody to zj-infra/prescription/physic/list rather than an external/physic
     * path.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("zj-infra/prescription/physic/list")
    Observable<QBCHttpResult<Object>> prescriptionphysiclist(@Body QBCPhysiclistBody key, @HeaderMap Map<String, Object> paramMap);

    /**
     * Sends the refusal body QBCUpdateFauditBody to urm-prescribe/recipe/master/cancel.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/recipe/master/cancel")
    Observable<QBCHttpResult<Object>> prescriptioncancel(@Body QBCUpdateFauditBody key, @HeaderMap Map<String, Object> paramMap);

    /**
     * Posts QBCqueryPresItemRelateBody to urm-convenient/h015/queryPresItemRelate.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-convenient/h015/queryPresItemRelate")
    Observable<QBCHttpResult<Object>> queryPresItemRelate(@Body QBCqueryPresItemRelateBody key, @HeaderMap Map<String, Object> paramMap);

    /**
     * Posts QBCqueryPhysicBody to zj-infra/prescription/queryPhysic.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("zj-infra/prescription/queryPhysic")
    Observable<QBCHttpResult<Object>> queryPhysic(@Body QBCqueryPhysicBody key, @HeaderMap Map<String, Object> paramMap);

    /**
     * Sends QBCgetcycfBody, also used by getcycf, to urm-prescribe/presTemplate/queryInApp.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/presTemplate/queryInApp")
    Observable<QBCHttpResult<Object>> queryInApp(@Body QBCgetcycfBody key, @HeaderMap Map<String, Object> paramMap);

    /**
     * QBCNewPrescriptionaddBody is shared with templateadd and templatemodify. This one targets
     * zj-coop/prescription/new/add, and the template calls target urm-prescribe.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("zj-coop/prescription/new/add")
    Observable<QBCHttpResult<Object>> prescriptionadd_xz(@Body QBCNewPrescriptionaddBody key, @HeaderMap Map<String, Object> paramMap);

    /**
     * Posts QBCqfLslistBody to urm-edu/send/messages/list.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-edu/send/messages/list")
    Observable<QBCHttpResult<Object>> qfLslist(@Body QBCqfLslistBody key, @HeaderMap Map<String, Object> paramMap);

    /**
     * QBCQuickReplyBody serves five methods: quickreplyadd, quickreplylist, quickreplymodify,
     * quickreplyremove and quickreplysort under urm-edu/quick/reply. Only the path suffix
     * distinguishes them.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-edu/quick/reply/sort")
    Observable<QBCHttpResult<Object>> quickreplysort(@Body QBCQuickReplyBody key, @HeaderMap Map<String, Object> paramMap);

    /**
     * Same QBCQuickReplyBody, at quick/reply/remove.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-edu/quick/reply/remove")
    Observable<QBCHttpResult<Object>> quickreplyremove(@Body QBCQuickReplyBody key, @HeaderMap Map<String, Object> paramMap);

    /**
     * Same QBCQuickReplyBody, at quick/reply/modify.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-edu/quick/reply/modify")
    Observable<QBCHttpResult<Object>> quickreplymodify(@Body QBCQuickReplyBody key, @HeaderMap Map<String, Object> paramMap);

    /**
     * Same QBCQuickReplyBody, at quick/reply/list.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-edu/quick/reply/list")
    Observable<QBCHttpResult<Object>> quickreplylist(@Body QBCQuickReplyBody key, @HeaderMap Map<String, Object> paramMap);

    /**
     * Posts QBCQuestionaireaddsendBody to urm-edu/user/questionaire/add/send. planutdexec sends
     * the same type to urm-special.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-edu/user/questionaire/add/send")
    Observable<QBCHttpResult<Object>> questionaireaddsend(@Body QBCQuestionaireaddsendBody key, @HeaderMap Map<String, Object> paramMap);

    /**
     * Shares QBCResetBySmsBody with passwordset. Only resetBySms versus set in the path differs.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("uaa/auth/password/resetBySms")
    Observable<QBCHttpResult<Object>> resetBySms(@Body QBCResetBySmsBody key, @HeaderMap Map<String, Object> paramMap);

    /**
     * Posts QBCPatientidCardNoBody to urm-special/ai/screen/rec/result/pdf.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-special/ai/screen/rec/result/pdf")
    Observable<QBCHttpResult<Object>> resultpdf(@Body QBCPatientidCardNoBody key, @HeaderMap Map<String, Object> paramMap);

    /**
     * The urm-special counterpart of pmcanceljoin_jiaqian, with the same QBCPmcanceljionBody.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-special/doctor/pm/cancel/join")
    Observable<QBCHttpResult<Object>> pmcanceljoin(@Body QBCPmcanceljionBody key, @HeaderMap Map<String, Object> paramMap);

    /**
     * The urm-special counterpart of jiaqianserviceRelationship, with the same
     * QBCPmdprelationshipBody.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-special/doctor/pm/dp/relationship")
    Observable<QBCHttpResult<Object>> pmdprelationship(@Body QBCPmdprelationshipBody key, @HeaderMap Map<String, Object> paramMap);

    /**
     * Posts QBCBaseBody to uaa/auth/platform/token/get, distinct from tokenget and tokenrefresh.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("uaa/auth/platform/token/get")
    Observable<QBCHttpResult<Object>> platformtokenget(@Body QBCBaseBody key, @HeaderMap Map<String, Object> paramMap);

    /**
     * Posts QBCPowloginBody to uaa/auth/login. The SMS route is captchalogin at
     * auth/sms/captcha/login.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("uaa/auth/login")
    Observable<QBCHttpResult<Object>> powlogin(@Body QBCPowloginBody key, @HeaderMap Map<String, Object> paramMap);

    /**
     * Posts QBCremovedrugBody to api/collected/remove/drug, reversing adddrug.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/api/collected/remove/drug")
    Observable<QBCHttpResult<Object>> removedrug(@Body QBCremovedrugBody key, @HeaderMap Map<String, Object> paramMap);

    /**
     * Sends the outer QBCRemoveFuWuBao to urm-special/familysign/remove/scheme/id.
     * getProtocolState sends its nested QBCRemoveFuWuBaoBean elsewhere.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-special/familysign/remove/scheme/id")
    Observable<QBCHttpResult<Object>> removeFuWuBao(@Body QBCRemoveFuWuBao key, @HeaderMap Map<String, Object> paramMap);

    /**
     * Posts QBCPostRisResultForAppBody to urm-convenient/h021/postRisResultForApp.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-convenient/h021/postRisResultForApp")
    Observable<QBCHttpResult<Object>> postRisResultForApp(@Body QBCPostRisResultForAppBody key, @HeaderMap Map<String, Object> paramMap);

    /**
     * Saves with QBCAddMYTuanDuibody at fdsTeamInfoRec/save. modifyMYTuanDui uses
     * QBCdelMYTuanDuibody.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-familysign/fdsTeamInfoRec/save")
    Observable<QBCHttpResult<Object>> saveMYTuanDui(@Body QBCAddMYTuanDuibody key, @HeaderMap Map<String, Object> paramMap);

    /**
     * Sends the whole QBCAddMoBanBody to api/template/remove, the same type used to add and
     * modify.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-prescribe/api/template/remove")
    Observable<QBCHttpResult<Object>> removemoban(@Body QBCAddMoBanBody key, @HeaderMap Map<String, Object> paramMap);

    /**
     * Posts QBCPushmsgchatBody to urm-consult/push/message/chat.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-consult/push/message/chat")
    Observable<QBCHttpResult<Object>> pushmessagechat(@Body QBCPushmsgchatBody key, @HeaderMap Map<String, Object> paramMap);

    /**
     * The add entry among the five QBCQuickReplyBody calls.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-edu/quick/reply/add")
    Observable<QBCHttpResult<Object>> quickreplyadd(@Body QBCQuickReplyBody key, @HeaderMap Map<String, Object> paramMap);

    /**
     * QBCDelMyXJBody is shared with OFFremove. This one targets
     * health/information/remove/platform, and OFFremove targets health/information/remove,
     * mirroring DelWJ and OFfDelWJ for questionnaires.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-edu/health/information/remove/platform")
    Observable<QBCHttpResult<Object>> removeSXJ(@Body QBCDelMyXJBody key, @HeaderMap Map<String, Object> paramMap);

    /**
     * Posts QBCHuanZheBody to urm-special/plan/user/duplicate/patient/list.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-special/plan/user/duplicate/patient/list")
    Observable<QBCHttpResult<Object>> qbc_huanzhe(@Body QBCHuanZheBody key, @HeaderMap Map<String, Object> paramMap);

    /**
     * Posts QBCBQRemoveBody to urm-special/user/ld/remove. BQ_modify uses ld/modify with
     * QBC_BQmodifyBody.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-special/user/ld/remove")
    Observable<QBCHttpResult<Object>> qb_remove(@Body QBCBQRemoveBody key, @HeaderMap Map<String, Object> paramMap);
    /**
     * Posts QBCReportarchiveBody to urm-his/hospital/patient/report/archive. reportplan is its
     * report/plan sibling.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-his/hospital/patient/report/archive")
    Observable<QBCHttpResult<Object>> reportarchive(@Body QBCReportarchiveBody key, @HeaderMap Map<String, Object> paramMap);

    /**
     * Posts QBCReportplanBody to urm-his/hospital/patient/report/plan, next to reportarchive under
     * the same prefix.
     */
    @Headers({"Content-Type: application/json","Host-Type:microservices"})
    @POST("urm-his/hospital/patient/report/plan")
    Observable<QBCHttpResult<Object>> reportplan(@Body QBCReportplanBody key, @HeaderMap Map<String, Object> paramMap);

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
