/*
 * Holds the relative paths of the H5 pages the app shows in its in-app browser, and turns a path
 * plus a parameter map into a full page URL. Callers pass one of the path constants to toBrowser,
 * toBrowserPad or toBrowser_View. Each of these runs getBrowserUrl, which matches the path text
 * against the constants, prefixes QBCAppConfig.ApiUrls.h5Url() and appends the query string that
 * page expects. The URL then goes to QBCBroserActivity, QBCBroserActivityPad or
 * QBCBroserActivityQianming, or is started inside a LocalActivityManager so that its window can be
 * embedded as a View. All state is static: the constants, plus web_yuanchengjiaoyu, which is
 * computed when the class loads.
 */
package com.ak.zjjk.zjjkqbc.activity.web;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;

import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.config.QBCHostConfig;
import com.github.lazylibrary.util.StringUtils;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Every path constant that getBrowserUrl uses is also a case label in its first switch. Each must
 * therefore stay a compile-time constant whose text differs from every other label, or that switch
 * will not compile.
 */
public class QBCUrlH5Config {
	/**
	 * Cases 11 and 10 in getBrowserUrl. When params is non-null, each writes "?id=" with
	 * params.get("id"), so a map without "id" yields "?id=null".
	 */
	public static final String fz_huanzheurl = "/qbc/edit-paitent-info";//分诊患者信息编辑
	public static final String fz_buchongurl = "/qbc/referral-supply-detail-info";//补充病史


	/**
	 * getBrowserUrl handles these four as cases 20, 21, 19 and 85. Cases 20 and 21 send orgCode
	 * and deptCode, and case 19 sends teamId and leadFlag. Case 85 adds archiveId only when the
	 * map contains that key.
	 */
	public static final String supplementary_record = "/qbc/supplementary-record";//补充病史记录
	public static final String supplementary_record_type = "/qbc/supplementary-record-type";//补充病史类型列表
	public static final String supplementary_record_Data = "/qbc/supplementary-record-data";//补充病史类型数据统计
	public static final String supplementary_record_patient = "/qbc/supplementary-record-patient";//补充病史签约患者选择

	/**
	 * The text already carries a query ("?takeOverFlag=1"), so a caller must pass this exact
	 * string for the switch to match. Case 49 then appends its fields with "&".
	 */
	public static final String signmain= "/doctor/sign-family-home?takeOverFlag=1";//签约管理
	/**
	 * Case 22 sends teamId and leadFlag, the same pair as case 19.
	 */
	public static final String statistics= "/doctor/sign-data-statistics";//签约统计
	/**
	 * Cases 36 and 31 in getBrowserUrl. Case 36 sends only signId. Case 31 sends residentId,
	 * "Type" with a capital T, and id.
	 */
	public static final String change_record= "/doctor/crowd-change-record";//异动人群记录
	public static final String death_registration= "/doctor/death-registration";//死亡登记
	/**
	 * Case 35 sends only residentId.
	 */
	public static final String death_registrationread= "/doctor/death-registration-read";//死亡登记阅读
	/**
	 * Case 37 sends signId and expired. ContractDetail is case 46, which adds protocolId,
	 * residentId and signId only for keys the map contains.
	 */
	public static final  String doctorrenew="/doctor/sign-renew-detail";//续约详情
	public static final  String ContractDetail="/doctor/contractDetail";//查看协议

	/**
	 * Cases 14 and 15 build the page URL with no query, whatever params holds.
	 */
	public static final String signature = "/qbc/signature";//电子签名
	public static final String instrumentlist = "/qbc/instrument-list";//智能设备列表

	/**
	 * Case 38 also takes no query. performancebegin (case 45) writes residentId, personType,
	 * signCurrentId and servicePackItemId when present, with personType commas turned into
	 * underscores.
	 */
	public static final String rescission = "/doctor/rescission";//退出签约首页
	public static final String performancebegin = "/doctor/performance-begin";//履约
	public static final String performancefollowlist = "/doctor/performance-follow-list";//履约随访列表
	public static final String remind_detail = "/doctor/perform-remind-detail";//预警提醒详情

	/**
	 * These three end in "?id=" and are not case labels in getBrowserUrl. The default branch
	 * returns them exactly as given, without the h5Url() prefix, so any id and host must already
	 * be on the string the caller passes.
	 */
	public static final String baselinequestionnaire = "/chronic/copd-baseline-questionnaire?id=";//基线调查信息表
	public static final String screenquestionnaire = "/chronic/copd-self-screen-questionnaire?id=";//慢阻肺自我筛查问卷
	public static final String epworth = "/chronic/epworth?id=";//epworth嗜睡量表
	/**
	 * Cases 74 and 75 send the archiveId, id, detail and bizId group plus "type", each only when
	 * the map contains the key.
	 */
	public static final String chronicrisk = "/chronic/risk";//新增慢病风险因素诊断
	public static final String chronichighrisk = "/chronic/high-risk";//新增慢病高危因素诊断

	/**
	 * Case 12 sends "?id=" from params.
	 */
	public static final String InstrumentListData = "/qbc/instrument-list-data";//智能设备列表详情链接

	/**
	 * Case 52 adds "?id=" only when the map contains "id"; with no "id" key it returns the bare
	 * page URL.
	 */
	public static final String detai = "/cooperation/initiate-referral-detail";//发起转诊详情
	/**
	 * Case 1 sends only id. writeoffinfo is case 0, which sends id and serviceRecId.
	 */
	public static final String writeoffrecord = "/qbc/writeoff-record";//销账记录
	public static final String writeoffinfo = "/qbc/writeoff-info";//销账手册
	/**
	 * Case 54 writes "?source=android" before looking at params, then "&id=" if present.
	 * applygouyao (case 13) sends "?id=".
	 */
	public static final String adjustmedicineinfo="/qbc/adjust-medicine-info";//调药以及出院带药
	public static final String applygouyao = "/qbc/apply-gouyao";//申请购药
	/**
	 * Case 34 sends id and type. Cases 32 and 33 follow: checkrecord sends archiveId, and
	 * reportuploadinfo sends id plus a fixed "&detail=2".
	 */
	public static final String techinfo = "/qbc/medical-tech-info";//医技详情
	public static final String checkrecord = "/qbc/check-record";//检查记录
	public static final String reportuploadinfo = "/qbc/report-upload-info";//报告上传详情
	/**
	 * Carries its own "?type=2" and is not a case label, so getBrowserUrl returns it unchanged
	 * through the default branch.
	 */
	public static final String patientmanager = "/qbc/patient-manager?type=2";//患者管理

	/**
	 * Case 24 sends residentId, id and serviceCode, in that order.
	 */
	public static final String luyue_DATA = "/doctor/performance-public-detail";//绩效考量
	/**
	 * Case 26 sends archiveId and pageType. informationarticle (case 56) sends the map's "id"
	 * value under the query name informationId.
	 */
	public static final String initiatereferral="/cooperation/initiate-referral";//转诊申请开始页面
	public static final String informationarticle = "/information-article";//阅读知识
	/**
	 * Cases 53 and 51. Case 53 writes "?source=android" then optional id and editType. Case 51
	 * writes "?source=Android", with a capital A, and an optional historyId.
	 */
	public static final String renderform="/render-form";//干预计划
	public static final String healthinfo="/health-plan/health-info";//体格检查
	/**
	 * Case 9 sends "?id=" from params.
	 */
	public static final String fen_fhendata="/qbc/fen-zhen-data";//分诊数据

	//呼吸疾病
	public static final  String copddiseasegrade="/chronic/copd-disease-grade";//呼吸疾病评分
	/**
	 * Cases 62 and 66. The grade pages (cases 60 to 65) add labelCode to the archiveId, id, detail
	 * and bizId group; case 66 does not.
	 */
	public static final String copdDisease = "/chronic/copd-disease";//呼吸疾病详情

	/**
	 * Cases 84 and 83, both using the four-key group: archiveId first with "?", then id, detail
	 * and bizId with "&".
	 */
	public static final String ckdfollowup="/chronic/ckd-follow-up";//慢性肾病随访
	public static final String complicationfollowup="/chronic/complication-follow-up";//高血压糖尿病生化指标并发症复查
	public static final String diabetesgrade="/chronic/diabetes-grade";//糖尿病分级
	public static final String coronaryheartgrade="/chronic/coronary-heart-grade";//冠心病分级
	public static final String nephropathygrade="/chronic/nephropathy-grade";//慢性肾病分级
	public static final String apoplexygrade="/chronic/apoplexy-grade";//脑卒中分级
	public static final String copdfollowup="/chronic/copd-disease-follow-up";//慢阻肺随访
	public static final String strokefollowup="/chronic/stroke-disease-follow-up";//脑卒中随访
	public static final String heartfollowup="/chronic/heart-disease-follow-up";//冠心病 心功能不全随访
	public static final String hypertensionfollowup="/chronic/hypertension-follow-up";//原发性高血压随访
	public static final String diabetesfollowup="/chronic/diabetes-follow-up";//2型糖尿病随访
	public static final String eat="/chronic/eat";//饮食评估
	/**
	 * Cases 67 and 68 use the same four optional keys as the other chronic pages, each written
	 * only if the map contains it.
	 */
	public static final String chineseMedicine="/chronic/chineseMedicine";
	public static final String chronicNephrosis="/chronic/chronic-nephrosis";
	public static final String psychological="/chronic/psychological";//心理评估
	public static final String sleepAssessment="/chronic/sleep-assessment";//睡眠评估
	public static final String sports="/chronic/sports";//体育锻炼评估
	public static final String coronaryheartdisease="/chronic/coronary-heart-disease";//冠心病
	/**
	 * Cases 29 and 30 send only sceneId.
	 */
	public static final String bloodmonitoringlist="/qbc/blood-monitoring-list";//血糖监测列表
	public static final String bloodpressurelist="/qbc/blood-pressure-list";//血压监测列表
	/**
	 * These /health-monitoring/ paths are cases 6, 17, 3, 18, 8, 7, 5, 4 and 2. When params is
	 * non-null, each writes all six patient fields even if some keys are absent, so a missing
	 * field appears as the text "null".
	 */
	public static final String bloodpressure="/health-monitoring/bloodpressure-doctor";//血压医生端列表
	public static final String bloodsugar="/health-monitoring/bloodsugar-doctor";//血糖记录
	public static final String bmi="/health-monitoring/weightsystem";//体重记录
	public static final String waisthip="/health-monitoring/waisthip-doctor";//腰臀比
	public static final String jaundicedoctor="/health-monitoring/jaundice-doctor";//黄疸医生端
	public static final String babybmidoctor="/health-monitoring/babybmi-doctor";//婴儿BMI
	public static final String uricacid="/health-monitoring/uricacid-doctor";//尿酸
	public static final String fat="/health-monitoring/fat-doctor";//体脂率
	public static final String heartrate="/health-monitoring/heartrate-doctor";//脉率
	public static final String apoplexy="/chronic/apoplexy";//脑卒中
	/**
	 * Case 27 sends archiveId. aiscreening (case 28) sends archiveId and idCardNo.
	 */
	public static final String fitnesslist="/qbc/fitness-list";//健身运动列表
	public static final String aiscreening="/qbc/ai-screening-records";//AI筛查记录
	/**
	 * Cases 58 and 57, using the four-key chronic group.
	 */
	public static final String diabetes="/chronic/diabetes";//糖尿病
	public static final String highbloodpressure="/chronic/high-blood-pressure";//高血压
	/**
	 * Case 40 sends only archiveId, like diseasecase (case 39).
	 */
	public static final String selectchronic="/chronic/select-chronic";//疾病选择
	/**
	 * The built-in "?type=update" is why case 43 appends every field with "&"; passing this path
	 * without that suffix would miss the label and fall to the default branch.
	 */
	public static final String signfamilyselectpackage="/doctor/sign-family-select-package?type=update";//服务包选择
	/**
	 * No built-in query; case 44 writes "?type=update" itself, but only inside its params != null
	 * block.
	 */
	public static final String signfamilyselectpersontype="/doctor/sign-family-select-person-type";//人群选择
	/**
	 * Case 48 writes "?terminal=" with QBCAppConfig.terminal even when params is null, then an
	 * optional protocolType.
	 */
	public static final String protocol = "/protocol";//协议模板
	/**
	 * Case 55 writes "?source=android" then optional id, editType and type.
	 */
	public static final String renderarticle="/render-article";//干预计划，推送，评估

	/**
	 * Case 25 sends archiveId, labelCode, scene, detail and id unchecked, then a literal
	 * "&fromNative=1".
	 */
	public static final String projectinformations = "/chronic/project-informations";//慢病医生端

	/**
	 * Case 47 adds "?applyId=" only when params is non-null and contains that key.
	 */
	public static final String Sign_OK = "/doctor/sign-application-detail";//签约记录列表展示详情

	/**
	 * Case 23 sends only teamId.
	 */
	public static final String operation = "/doctor/operation-note";//操作记录

	/**
	 * Cases 60, 39, 76 and 82. Case 76 adds type and scene to the four-key group; case 82 uses the
	 * group alone.
	 */
	public static final String highbloodpressuregrade = "/chronic/highbloodpressure-grade";//高血压分级
	public static final String diseasecase = "/chronic/chronic-disease-case";//签约居民疾病监控
	public static final String highscreeningdetail = "/chronic/high-screening-detail";//慢病筛查高危检查
	public static final String highscreeningfollowup = "/chronic/high-screening-follow-up";


	/**
	 * Case 50 builds the page URL with no query at all.
	 */
	public static final String receivereferral = "/cooperation/receive-referral";//接收转诊

	/**
	 * Case 16 ignores params.
	 */
	public static final String mypoints = "/qbc/my-points";//我的积分

	/**
	 * Not final, and computed once from QBCHostConfig.getHost() when the class initialises. A
	 * later change of host is not reflected unless this field is reassigned. It is a full URL
	 * rather than a label, so getBrowserUrl would return it unchanged.
	 */
	public static String web_yuanchengjiaoyu=QBCHostConfig.getHost()+"/dist/#/index";//远程教育视频




	/**
	 * Passes a null map, so for a known path getBrowserUrl returns just h5Url() plus the path.
	 * Cases 48, 51 and 53 to 56 still write their fixed query parts; for example, protocol yields
	 * "...?terminal=" plus QBCAppConfig.terminal.
	 */
	public static void toBrowser(@NonNull Context activity, @NonNull String url) {
		toBrowser(activity, url, null);
	}

	/**
	 * getBrowserUrl is evaluated twice with the same arguments, and the results fill the first two
	 * arguments of QBCBroserActivity.toActivity, matching the "BrowserUrl" and "type" extras
	 * toBrowser_View sets. The raw map is passed as well, so the opened page receives both the
	 * encoded query and the original values.
	 */
	public static void toBrowser(@NonNull Context activity, @NonNull String url, Map<String, Object> params) {
		QBCBroserActivity.toActivity(activity, getBrowserUrl(activity, url, params), getBrowserUrl(activity, url, params), params);
	}

	/**
	 * QBCAppConfig.ispad() chooses the target. A tablet opens QBCBroserActivityPad; any other
	 * device opens QBCBroserActivityQianming. Both receive the same URL arguments that toBrowser
	 * passes.
	 */
	public static void toBrowserPad(@NonNull Context activity, @NonNull String url, Map<String, Object> params) {
		if (QBCAppConfig.ispad()) {
			QBCBroserActivityPad.toActivity(activity, getBrowserUrl(activity, url, params), getBrowserUrl(activity, url, params), params);
		} else {
			QBCBroserActivityQianming.toActivity(activity, getBrowserUrl(activity, url, params), getBrowserUrl(activity, url, params), params);
		}
	}


	/**
	 * Runs QBCBroserActivity as an embedded child instead of a new screen and returns its root
	 * View for the caller to place in its own layout. The Activity passed in becomes the manager's
	 * parent.
	 */
	public static View toBrowser_View(Activity activity, String url, Map<String, Object> params,Bundle savedInstanceState) {
		// Built once here, unlike toBrowser, and reused for both URL extras.
		String goUrl = getBrowserUrl(activity,url, params);
		// singleMode true keeps at most one embedded activity resumed at a time.
		LocalActivityManager localActivityManager = new LocalActivityManager(activity, true);
		// Must precede startActivity. It restores the child ids recorded in savedInstanceState,
		// which is null on a fresh start.
		localActivityManager.dispatchCreate(savedInstanceState);
		Intent intent = new Intent(activity, QBCBroserActivity.class);
		// "BrowserUrl" and "type" both carry the built URL, mirroring the two URL arguments
		// toBrowser hands to toActivity.
		intent.putExtra("BrowserUrl", goUrl);
		intent.putExtra("type", goUrl);
		// The cast requires the map's runtime class to implement Serializable; otherwise it throws
		// ClassCastException before the activity starts. A null map casts without error.
		intent.putExtra("PARAMS", (Serializable) params);
		// The flag is the String "1", not a boolean, so the reading side must compare it as text.
		intent.putExtra("isFragment", "1");
		// "QBCBroserActivity" is the child id inside this manager; the returned Window belongs to
		// the started activity.
		Window subActivityWindow = localActivityManager.startActivity("QBCBroserActivity", intent);
		return subActivityWindow.getDecorView();
	}

	/**
	 * Maps a known page path to its full URL with query parameters. Any other string is returned
	 * unchanged. Values are appended as their toString() text, so a key that is missing where the
	 * code does not check containsKey is written as "null". Only case 49, the resident name in case 43
	 * and the patient name in the health-monitoring cases are URL-encoded.
	 */
	public static String getBrowserUrl(@NonNull Context activity, @NonNull String url, Map<String, Object> params){
		// Stays "" if something throws before any branch assigns it. A null url, for example,
		// makes the String switch throw NullPointerException, which the outer catch swallows, so
		// the method returns "".
		String tempUrl="";
		// -1 matches no case in the second switch, so any url not listed as a label reaches the
		// default branch.
		int pageCase= -1;
        // The try is required because URLEncoder.encode declares UnsupportedEncodingException. It
        // also catches runtime failures, such as a personType key mapped to null in cases 43 to
        // 45; the method then returns whatever tempUrl held before the throw.
        try {
			// A String switch compares with equals, so the whole text must match, including any
			// query already inside a constant. Bare and QBCUrlH5Config-qualified labels name the
			// same constants.
			switch (url) {
				// Trace: url "/qbc/writeoff-info" sets pageCase 0 here, and the second switch
				// builds h5Url() + "/qbc/writeoff-info?id=…&serviceRecId=…".
				case writeoffinfo:
					pageCase = 0;
					break;

				case writeoffrecord:
					pageCase = 1;
					break;

				case heartrate:
					pageCase = 2;
					break;

				case bmi:
					pageCase = 3;
					break;

				case fat:
					pageCase = 4;
					break;

				case uricacid:
					pageCase = 5;
					break;

				case bloodpressure:
					pageCase = 6;
					break;

				case babybmidoctor:
					pageCase = 7;
					break;

				case jaundicedoctor:
					pageCase = 8;
					break;

				case fen_fhendata:
					pageCase = 9;
					break;

				case fz_buchongurl:
					pageCase = 10;
					break;

				case fz_huanzheurl:
					pageCase = 11;
					break;

				case InstrumentListData:
					pageCase = 12;
					break;

				case applygouyao:
					pageCase = 13;
					break;

				case signature:
					pageCase = 14;
					break;
				case instrumentlist:
					pageCase = 15;
					break;
				case mypoints:
					pageCase = 16;
					break;
				case bloodsugar:
					pageCase = 17;
					break;
				case waisthip:
					pageCase = 18;
					break;
				case supplementary_record_Data:
					pageCase = 19;
					break;
				case supplementary_record:
					pageCase = 20;
					break;
				case supplementary_record_type:
					pageCase = 21;
					break;
				case statistics:
					pageCase = 22;
					break;

				case operation:
					pageCase = 23;
					break;

				case luyue_DATA:
					pageCase = 24;
					break;

				case projectinformations:
					pageCase = 25;
					break;
				case initiatereferral:
					pageCase = 26;
					break;

				case fitnesslist:
					pageCase = 27;
					break;

				case aiscreening:
					pageCase = 28;
					break;

				case bloodmonitoringlist:
					pageCase = 29;
					break;

				case bloodpressurelist:
					pageCase = 30;
					break;

				case death_registration:
					pageCase = 31;
					break;
				case checkrecord:
					pageCase = 32;
					break;
				case reportuploadinfo:
					pageCase = 33;
					break;
				// The qualified labels here and below are the same constants as the bare names
				// above; the qualifier changes nothing in matching.
				case QBCUrlH5Config.techinfo:
					pageCase = 34;
					break;
				case QBCUrlH5Config.death_registrationread:
					pageCase = 35;
					break;
				case QBCUrlH5Config.change_record:
					pageCase = 36;
					break;
				case QBCUrlH5Config.doctorrenew:
					pageCase = 37;
					break;
				case QBCUrlH5Config.rescission:
					pageCase = 38;
					break;
				case QBCUrlH5Config.diseasecase:
					pageCase = 39;
					break;
				case QBCUrlH5Config.selectchronic:
					pageCase = 40;
					break;
				case QBCUrlH5Config.performancefollowlist:
					pageCase = 41;
					break;
				case QBCUrlH5Config.remind_detail:
					pageCase = 42;
					break;
				case QBCUrlH5Config.signfamilyselectpackage:
					pageCase = 43;
					break;
				case QBCUrlH5Config.signfamilyselectpersontype:
					pageCase = 44;
					break;
				case QBCUrlH5Config.performancebegin:
					pageCase = 45;
					break;
				case QBCUrlH5Config.ContractDetail:
					pageCase = 46;
					break;
				case QBCUrlH5Config.Sign_OK:
					pageCase = 47;
					break;
				case QBCUrlH5Config.protocol:
					pageCase = 48;
					break;
				case QBCUrlH5Config.signmain:
					pageCase = 49;
					break;
				case QBCUrlH5Config.receivereferral:
					pageCase = 50;
					break;

				case QBCUrlH5Config.healthinfo:
					pageCase = 51;
					break;

				case QBCUrlH5Config.detai:
					pageCase = 52;
					break;

				case QBCUrlH5Config.renderform:
					pageCase = 53;
					break;

				case QBCUrlH5Config.adjustmedicineinfo:
					pageCase = 54;
					break;

				case QBCUrlH5Config.renderarticle:
					pageCase = 55;
					break;

				case QBCUrlH5Config.informationarticle:
					pageCase = 56;
					break;

				case QBCUrlH5Config.highbloodpressure:
					pageCase = 57;
					break;

				case QBCUrlH5Config.diabetes:
					pageCase = 58;
					break;

				case QBCUrlH5Config.sports:
					pageCase = 59;
					break;

				case QBCUrlH5Config.highbloodpressuregrade:
					pageCase = 60;
					break;

				case QBCUrlH5Config.diabetesgrade:
					pageCase = 61;
					break;

				case QBCUrlH5Config.copddiseasegrade:
					pageCase = 62;
					break;

				case QBCUrlH5Config.coronaryheartgrade:
					pageCase = 63;
					break;

				case QBCUrlH5Config.nephropathygrade:
					pageCase = 64;
					break;

				case QBCUrlH5Config.apoplexygrade:
					pageCase = 65;
					break;

				case QBCUrlH5Config.copdDisease:
					pageCase = 66;
					break;

				case QBCUrlH5Config.chineseMedicine:
					pageCase = 67;
					break;

				case QBCUrlH5Config.chronicNephrosis:
					pageCase = 68;
					break;

				case QBCUrlH5Config.psychological:
					pageCase = 69;
					break;

				case QBCUrlH5Config.sleepAssessment:
					pageCase = 70;
					break;

				case QBCUrlH5Config.eat:
					pageCase = 71;
					break;

				case QBCUrlH5Config.coronaryheartdisease:
					pageCase = 72;
					break;

				case QBCUrlH5Config.apoplexy:
					pageCase = 73;
					break;

				case QBCUrlH5Config.chronicrisk:
					pageCase = 74;
					break;

				case QBCUrlH5Config.chronichighrisk:
					pageCase = 75;
					break;

				case QBCUrlH5Config.highscreeningdetail:
					pageCase = 76;
					break;

				//高血压医生端
				case QBCUrlH5Config.hypertensionfollowup:
					pageCase = 77;
					break;

				//糖尿病医生端
				case QBCUrlH5Config.diabetesfollowup:
					pageCase = 78;
					break;

				//冠心病医生端
				case QBCUrlH5Config.heartfollowup:
					pageCase = 79;
					break;

				//脑卒中随访
				case QBCUrlH5Config.strokefollowup:
					pageCase = 80;
					break;

				//慢阻肺随访
				case QBCUrlH5Config.copdfollowup:
					pageCase = 81;
					break;

				case QBCUrlH5Config.highscreeningfollowup:
					pageCase = 82;
					break;

				case QBCUrlH5Config.complicationfollowup:
					pageCase = 83;
					break;
				case QBCUrlH5Config.ckdfollowup:
					pageCase = 84;
					break;

				case QBCUrlH5Config.supplementary_record_patient:
					pageCase = 85;
					break;
			}
			// Each branch starts from QBCAppConfig.ApiUrls.h5Url() plus the page path, then
			// appends that page's query in a fixed order. The first query field uses "?", except
			// where the path constant already holds one.
			switch (pageCase) {
				// With params {id=7, serviceRecId=9} the result is h5Url() +
				// "/qbc/writeoff-info?id=7&serviceRecId=9". Without "serviceRecId" the map returns
				// null, and concatenation writes "&serviceRecId=null".
				case 0:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.writeoffinfo;
					if (params != null) {
						tempUrl = tempUrl + "?id=" + params.get("id");
						tempUrl = tempUrl + "&serviceRecId=" + params.get("serviceRecId");
					}
					break;

				// With a null map only the page URL is returned; the same holds for the other
				// id-only cases 9 to 13.
				case 1:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.writeoffrecord;
					if (params != null) {
						tempUrl = tempUrl + "?id=" + params.get("id");
					}
					break;

				// The health-monitoring pages in cases 2–8, 17 and 18 all send the same six
				// patient fields in the same order. Only patientRealName is URL-encoded.
				case 2:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.heartrate;
					if (params != null) {
						tempUrl = tempUrl + "?guid=" + params.get("guid");
						tempUrl = tempUrl + "&patientAge=" + params.get("patientAge");
						// String.valueOf turns a missing name into the text "null" before
						// encoding, so encode never sees null here. Encoding uses form rules, so
						// "A B" becomes "A+B".
						tempUrl = tempUrl + "&patientRealName=" + URLEncoder.encode(String.valueOf(params.get("patientRealName")), "UTF-8");
						tempUrl = tempUrl + "&patientGender=" + params.get("patientGender");
						tempUrl = tempUrl + "&uid=" + params.get("uid");
						tempUrl = tempUrl + "&patientIdCardNo=" + params.get("patientIdCardNo");
					}
					break;
				case 3:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.bmi;
					if (params != null) {
						tempUrl = tempUrl + "?guid=" + params.get("guid");
						tempUrl = tempUrl + "&patientAge=" + params.get("patientAge");
						tempUrl = tempUrl + "&patientRealName=" + URLEncoder.encode(String.valueOf(params.get("patientRealName")), "UTF-8");
						tempUrl = tempUrl + "&patientGender=" + params.get("patientGender");
						tempUrl = tempUrl + "&uid=" + params.get("uid");
						tempUrl = tempUrl + "&patientIdCardNo=" + params.get("patientIdCardNo");
					}
					break;
				case 4:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.fat;
					if (params != null) {
						tempUrl = tempUrl + "?guid=" + params.get("guid");
						tempUrl = tempUrl + "&patientAge=" + params.get("patientAge");
						tempUrl = tempUrl + "&patientRealName=" + URLEncoder.encode(String.valueOf(params.get("patientRealName")), "UTF-8");
						tempUrl = tempUrl + "&patientGender=" + params.get("patientGender");
						tempUrl = tempUrl + "&uid=" + params.get("uid");
						tempUrl = tempUrl + "&patientIdCardNo=" + params.get("patientIdCardNo");
					}
					break;

				case 5:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.uricacid;
					if (params != null) {
						tempUrl = tempUrl + "?guid=" + params.get("guid");
						tempUrl = tempUrl + "&patientAge=" + params.get("patientAge");
						tempUrl = tempUrl + "&patientRealName=" + URLEncoder.encode(String.valueOf(params.get("patientRealName")), "UTF-8");
						tempUrl = tempUrl + "&patientGender=" + params.get("patientGender");
						tempUrl = tempUrl + "&uid=" + params.get("uid");
						tempUrl = tempUrl + "&patientIdCardNo=" + params.get("patientIdCardNo");
					}
					break;

				case 6:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.bloodpressure;
					if (params != null) {
						tempUrl = tempUrl + "?guid=" + params.get("guid");
						tempUrl = tempUrl + "&patientAge=" + params.get("patientAge");
						tempUrl = tempUrl + "&patientRealName=" + URLEncoder.encode(String.valueOf(params.get("patientRealName")), "UTF-8");
						tempUrl = tempUrl + "&patientGender=" + params.get("patientGender");
						tempUrl = tempUrl + "&uid=" + params.get("uid");
						tempUrl = tempUrl + "&patientIdCardNo=" + params.get("patientIdCardNo");
					}
					break;

				case 7:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.babybmidoctor;
					if (params != null) {
						tempUrl = tempUrl + "?guid=" + params.get("guid");
						tempUrl = tempUrl + "&patientAge=" + params.get("patientAge");
						tempUrl = tempUrl + "&patientRealName=" + URLEncoder.encode(String.valueOf(params.get("patientRealName")), "UTF-8");
						tempUrl = tempUrl + "&patientGender=" + params.get("patientGender");
						tempUrl = tempUrl + "&uid=" + params.get("uid");
						tempUrl = tempUrl + "&patientIdCardNo=" + params.get("patientIdCardNo");
					}
					break;

				case 8:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.jaundicedoctor;
					if (params != null) {
						tempUrl = tempUrl + "?guid=" + params.get("guid");
						tempUrl = tempUrl + "&patientAge=" + params.get("patientAge");
						tempUrl = tempUrl + "&patientRealName=" + URLEncoder.encode(String.valueOf(params.get("patientRealName")), "UTF-8");
						tempUrl = tempUrl + "&patientGender=" + params.get("patientGender");
						tempUrl = tempUrl + "&uid=" + params.get("uid");
						tempUrl = tempUrl + "&patientIdCardNo=" + params.get("patientIdCardNo");
					}
					break;

				// Cases 9 to 13 differ only in the page path; each writes "?id=" from the map.
				case 9:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.fen_fhendata;
					if (params != null) {
						tempUrl = tempUrl + "?id=" + params.get("id");
					}
					break;

				case 10:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.fz_buchongurl;
					if (params != null) {
						tempUrl = tempUrl + "?id=" + params.get("id");
					}
					break;

				case 11:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.fz_huanzheurl;
					if (params != null) {
						tempUrl = tempUrl + "?id=" + params.get("id");
					}
					break;

				case 12:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.InstrumentListData;
					if (params != null) {
						tempUrl = tempUrl + "?id=" + params.get("id");
					}
					break;

				case 13:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.applygouyao;
					if (params != null) {
						tempUrl = tempUrl + "?id=" + params.get("id");
					}
					break;
				// Cases 14 to 16 do not read params, so a non-null map adds nothing.
				case 14:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.signature;
					break;
				case 15:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.instrumentlist;
					break;
				case 16:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.mypoints;
					break;

				case 17:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.bloodsugar;
					if (params != null) {
						tempUrl = tempUrl + "?guid=" + params.get("guid");
						tempUrl = tempUrl + "&patientAge=" + params.get("patientAge");
						tempUrl = tempUrl + "&patientRealName=" + URLEncoder.encode(String.valueOf(params.get("patientRealName")), "UTF-8");
						tempUrl = tempUrl + "&patientGender=" + params.get("patientGender");
						tempUrl = tempUrl + "&uid=" + params.get("uid");
						tempUrl = tempUrl + "&patientIdCardNo=" + params.get("patientIdCardNo");
					}
					break;

				case 18:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.waisthip;
					if (params != null) {
						tempUrl = tempUrl + "?guid=" + params.get("guid");
						tempUrl = tempUrl + "&patientAge=" + params.get("patientAge");
						tempUrl = tempUrl + "&patientRealName=" + URLEncoder.encode(String.valueOf(params.get("patientRealName")), "UTF-8");
						tempUrl = tempUrl + "&patientGender=" + params.get("patientGender");
						tempUrl = tempUrl + "&uid=" + params.get("uid");
						tempUrl = tempUrl + "&patientIdCardNo=" + params.get("patientIdCardNo");
					}
					break;

				// teamId and leadFlag are written even when absent, for example
				// "?teamId=null&leadFlag=null" on an empty map.
				case 19:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.supplementary_record_Data;
					if (params != null) {
						tempUrl = tempUrl + "?teamId=" + params.get("teamId");
						tempUrl = tempUrl + "&leadFlag=" + params.get("leadFlag");
					}
					break;

				// Cases 20 and 21 differ only in the page path and both send orgCode then
				// deptCode.
				case 20:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.supplementary_record;
					if (params != null) {
						tempUrl = tempUrl + "?orgCode=" + params.get("orgCode");
						tempUrl = tempUrl + "&deptCode=" + params.get("deptCode");
					}
					break;

				case 21:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.supplementary_record_type;
					if (params != null) {
						tempUrl = tempUrl + "?orgCode=" + params.get("orgCode");
						tempUrl = tempUrl + "&deptCode=" + params.get("deptCode");
					}
					break;
				case 22:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.statistics;
					if (params != null) {
						tempUrl = tempUrl + "?teamId=" + params.get("teamId");
						tempUrl = tempUrl + "&leadFlag=" + params.get("leadFlag");
					}
					break;

				case 23:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.operation;
					if (params != null) {
						tempUrl = tempUrl + "?teamId=" + params.get("teamId");
					}
					break;
				// The three keys are written in this order whether present or not.
				case 24:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.luyue_DATA;
					if (params != null) {
						tempUrl = tempUrl + "?residentId=" + params.get("residentId");
						tempUrl = tempUrl + "&id=" + params.get("id");
						tempUrl = tempUrl + "&serviceCode=" + params.get("serviceCode");
					}
					break;

				// The fields are read without containsKey, so absent ones read "null". fromNative
				// is the int literal 1 and is written as "1".
				case 25:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.projectinformations;
					if (params != null) {
						tempUrl = tempUrl + "?archiveId=" + params.get("archiveId");
						tempUrl = tempUrl + "&labelCode=" + params.get("labelCode");
						tempUrl = tempUrl + "&scene=" + params.get("scene");
						tempUrl = tempUrl + "&detail=" + params.get("detail");
						tempUrl = tempUrl + "&id=" + params.get("id");
						tempUrl = tempUrl + "&fromNative=" + 1;
					}
					break;

				// An empty map yields "?archiveId=null&pageType=null".
				case 26:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.initiatereferral;
					if (params != null) {
						tempUrl = tempUrl + "?archiveId=" + params.get("archiveId");
						tempUrl = tempUrl + "&pageType=" + params.get("pageType");
					}
					break;

				case 27:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.fitnesslist;
					if (params != null) {
						tempUrl = tempUrl + "?archiveId=" + params.get("archiveId");
					}
					break;

				case 28:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.aiscreening;
					if (params != null) {
						tempUrl = tempUrl + "?archiveId=" + params.get("archiveId");
						tempUrl = tempUrl + "&idCardNo=" + params.get("idCardNo");
					}
					break;

				// Cases 29 and 30 share one shape and differ only in the page path.
				case 29:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.bloodmonitoringlist;
					if (params != null) {
						tempUrl = tempUrl + "?sceneId=" + params.get("sceneId");
					}
					break;

				case 30:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.bloodpressurelist;
					if (params != null) {
						tempUrl = tempUrl + "?sceneId=" + params.get("sceneId");
					}
					break;

				// Map lookups are case-sensitive, so the caller's key must be "Type", not "type".
				case 31:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.death_registration;
					if (params != null) {
						tempUrl = tempUrl + "?residentId=" + params.get("residentId");
						tempUrl = tempUrl + "&Type=" + params.get("Type");
						tempUrl = tempUrl + "&id=" + params.get("id");
					}
					break;

				case 32:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.checkrecord;
					if (params != null) {
						tempUrl = tempUrl + "?archiveId=" + params.get("archiveId");
					}
					break;

				// detail is the fixed int 2, and is written only when params is non-null.
				case 33:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.reportuploadinfo;
					if (params != null) {
						tempUrl = tempUrl + "?id=" + params.get("id");
						tempUrl = tempUrl + "&detail=" + 2;
					}
					break;

				case 34:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.techinfo;
					if (params != null) {
						tempUrl = tempUrl + "?id=" + params.get("id");
						tempUrl = tempUrl + "&type=" + params.get("type");
					}
					break;
				case 35:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.death_registrationread;
					if (params != null) {
						tempUrl = tempUrl + "?residentId=" + params.get("residentId");
					}
					break;
				case 36:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.change_record;
					if (params != null) {
						tempUrl = tempUrl + "?signId=" + params.get("signId");
					}
					break;
				case 37:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.doctorrenew;
					if (params != null) {
						tempUrl = tempUrl + "?signId=" + params.get("signId");
						tempUrl = tempUrl + "&expired=" + params.get("expired");
					}
					break;
				// Case 38 ignores params entirely.
				case 38:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.rescission;
					break;
				case 39:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.diseasecase;
					if (params != null) {
						tempUrl = tempUrl + "?archiveId=" + params.get("archiveId");
					}
					break;
				case 40:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.selectchronic;
					if (params != null) {
						tempUrl = tempUrl + "?archiveId=" + params.get("archiveId");
					}
					break;
				case 41:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.performancefollowlist;
					if (params != null) {
						tempUrl = tempUrl + "?visitUser=" + params.get("visitUser");
					}
					break;
				case 42:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.remind_detail;
					if (params != null) {
						tempUrl = tempUrl + "?doctorId=" + params.get("doctorId");
						tempUrl = tempUrl + "&teamId=" + params.get("teamId");
						tempUrl = tempUrl + "&personType=" + params.get("personType");
					}
					break;
				// Keys are checked with containsKey, so absent ones are left out instead of
				// written as "null". Example: {residentId=5, personType="1,3"} gives h5Url() +
				// "/doctor/sign-family-select-package?type=update&residentId=5&personType=1_3".
				case 43:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.signfamilyselectpackage;
					if (params != null) {
						if (params.containsKey("residentId")) {
							tempUrl = tempUrl + "&residentId=" + params.get("residentId");
						}
						if (params.containsKey("signId")) {
							tempUrl = tempUrl + "&signId=" + params.get("signId");
						}
						if (params.containsKey("residentMobile")) {
							tempUrl = tempUrl + "&residentMobile=" + params.get("residentMobile");
						}
						if (params.containsKey("residentName")) {
							tempUrl = tempUrl + "&residentName=" + URLEncoder.encode(String.valueOf(params.get("residentName")), "UTF-8");
						}
						if (params.containsKey("personType")) {
							// toString() on a null value throws NullPointerException; the outer
							// catch returns the URL as built up to the fields before personType.
							String persontype = params.get("personType").toString();
							if (!StringUtils.isEmpty(persontype)) {
								if (persontype.contains(",")) {
									// replaceAll treats "," as a regex, which here is just a
									// literal comma; "1,3,5" becomes "1_3_5".
									persontype = persontype.replaceAll(",", "_");
								}
							}
							tempUrl = tempUrl + "&personType=" + persontype;
						}
						if (params.containsKey("selected")) {
							tempUrl = tempUrl + "&selected=" + params.get("selected");
						}
						if (params.containsKey("gender")) {
							tempUrl = tempUrl + "&gender=" + params.get("gender");
						}
						if (params.containsKey("idCardNo")) {
							tempUrl = tempUrl + "&idCardNo=" + params.get("idCardNo");
						}
						if (params.containsKey("needSelect")) {
							tempUrl = tempUrl + "&needSelect=" + params.get("needSelect");
						}
						if (params.containsKey("onlyZengzhi")) {
							tempUrl = tempUrl + "&onlyZengzhi=" + params.get("onlyZengzhi");
						}
					}
					break;
				// "?type=update" opens the query here, so each field below uses "&". With a null
				// map the result is only h5Url() plus the path.
				case 44:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.signfamilyselectpersontype;
					if (params != null) {
						tempUrl = tempUrl + "?type=update";
						if (params.containsKey("residentId")) {
							tempUrl = tempUrl + "&residentId=" + params.get("residentId");
						}
						if (params.containsKey("personType")) {
							// Same comma-to-underscore step as case 43, and it fails the same way
							// on a null value.
							String persontype = params.get("personType").toString();
							if (!StringUtils.isEmpty(persontype)) {
								if (persontype.contains(",")) {
									persontype = persontype.replaceAll(",", "_");
								}
							}
							tempUrl = tempUrl + "&personType=" + persontype;
						}
						if (params.containsKey("signId")) {
							tempUrl = tempUrl + "&signId=" + params.get("signId");
						}
						if (params.containsKey("residentCardNo")) {
							tempUrl = tempUrl + "&residentCardNo=" + params.get("residentCardNo");
						}
						if (params.containsKey("residentSex")) {
							tempUrl = tempUrl + "&residentSex=" + params.get("residentSex");
						}
					}
					break;
				// Only residentId is written with "?", so it is the key that opens the query; the
				// other keys follow with "&".
				case 45:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.performancebegin;
					if (params != null) {
						if (params.containsKey("residentId")) {
							tempUrl = tempUrl + "?residentId=" + params.get("residentId");
						}
						if (params.containsKey("personType")) {
							// Same comma-to-underscore step as cases 43 and 44.
							String persontype = params.get("personType").toString();
							if (!StringUtils.isEmpty(persontype)) {
								if (persontype.contains(",")) {
									persontype = persontype.replaceAll(",", "_");
								}
							}
							tempUrl = tempUrl + "&personType=" + persontype;
						}
						if (params.containsKey("signCurrentId")) {
							tempUrl = tempUrl + "&signCurrentId=" + params.get("signCurrentId");
						}
						if (params.containsKey("servicePackItemId")) {
							tempUrl = tempUrl + "&servicePackItemId=" + params.get("servicePackItemId");
						}
					}
					break;
				// protocolId is the key written with "?"; residentId and signId follow with "&".
				case 46:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.ContractDetail;
					if (params != null) {
						if (params.containsKey("protocolId")) {
							tempUrl = tempUrl + "?protocolId=" + params.get("protocolId");
						}
						if (params.containsKey("residentId")) {
							tempUrl = tempUrl + "&residentId=" + params.get("residentId");
						}
						if (params.containsKey("signId")) {
							tempUrl = tempUrl + "&signId=" + params.get("signId");
						}
					}
					break;
				// containsKey and the null check share one condition, so a null map returns the
				// bare page URL.
				case 47:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.Sign_OK;
					if (params != null && params.containsKey("applyId")) {
						tempUrl = tempUrl + "?applyId=" + params.get("applyId");
					}
					break;
				// terminal is written before the params check, so the query exists even when
				// params is null.
				case 48:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.protocol;
					tempUrl = tempUrl + "?terminal=" + QBCAppConfig.terminal;
					if (params != null && params.containsKey("protocolType")) {
						tempUrl = tempUrl + "&protocolType=" + params.get("protocolType");
					}
					break;
				// The constant already ends in "?takeOverFlag=1", so every field here starts with
				// "&". Example: {residentName="A B"} gives
				// "...sign-family-home?takeOverFlag=1&residentName=A+B".
				case 49:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.signmain;
					if (params != null) {
						// The (String) cast throws ClassCastException for a non-String value, and
						// encode throws on null. This inner catch logs the error and skips only
						// that field, so residentCardNo and later fields are still added.
						try {
							if (params.containsKey("residentName")) {
								tempUrl = tempUrl + "&residentName=" + URLEncoder.encode((String) params.get("residentName"), "UTF-8");
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

						if (params.containsKey("residentCardNo")) {
							tempUrl = tempUrl + "&residentCardNo=" + params.get("residentCardNo");
						}
						// Same guarded pattern for the address. It is the only other encoded field
						// in this case; card number and mobile go out as raw text.
						try {
							if (params.containsKey("residentAddress")) {
								tempUrl = tempUrl + "&residentAddress=" + URLEncoder.encode((String) params.get("residentAddress"), "UTF-8");
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						if (params.containsKey("residentMobile")) {
							tempUrl = tempUrl + "&residentMobile=" + params.get("residentMobile");
						}
					}
					break;
				// Case 50 ignores params.
				case 50:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.receivereferral;
					break;
				// "source=Android" is written with a capital A even with a null map; cases 53 to
				// 56 write lowercase "android". Pages read the text exactly as sent.
				case 51:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.healthinfo;
					tempUrl = tempUrl + "?source=Android";
					if (params != null && params.containsKey("historyId")) {
						tempUrl = tempUrl + "&historyId=" + params.get("historyId");
					}
					break;
				// id is the only field, and it is added only if present.
				case 52:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.detai;
					if (params != null && params.containsKey("id")) {
						tempUrl = tempUrl + "?id=" + params.get("id");
					}
					break;
				// source comes first so that optional id and editType can always use "&".
				case 53:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.renderform;
					tempUrl = tempUrl + "?source=android";
					if (params != null) {
						if (params.containsKey("id")) {
							tempUrl = tempUrl + "&id=" + params.get("id");
						}
						if (params.containsKey("editType")) {
							tempUrl = tempUrl + "&editType=" + params.get("editType");
						}
					}
					break;
				// Same shape as case 53 without editType.
				case 54:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.adjustmedicineinfo;
					tempUrl = tempUrl + "?source=android";
					if (params != null && params.containsKey("id")) {
						tempUrl = tempUrl + "&id=" + params.get("id");
					}
					break;
				// Case 55 adds "type" to the id and editType pair of case 53.
				case 55:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.renderarticle;
					tempUrl = tempUrl + "?source=android";
					if (params != null) {
						if (params.containsKey("id")) {
							tempUrl = tempUrl + "&id=" + params.get("id");
						}
						if (params.containsKey("editType")) {
							tempUrl = tempUrl + "&editType=" + params.get("editType");
						}
						if (params.containsKey("type")) {
							tempUrl = tempUrl + "&type=" + params.get("type");
						}
					}
					break;
				// The map key is "id", but it goes out as informationId; a caller that puts
				// "informationId" in the map gets nothing added.
				case 56:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.informationarticle;
					tempUrl = tempUrl + "?source=android";
					if (params != null) {
						if (params.containsKey("id")) {
							tempUrl = tempUrl + "&informationId=" + params.get("id");
						}
						if (params.containsKey("editType")) {
							tempUrl = tempUrl + "&editType=" + params.get("editType");
						}
					}
					break;
				// Cases 57 to 84 follow one shape. archiveId is written with "?", then id, detail
				// and bizId with "&", each only when present. Example: {archiveId=3, id=8,
				// detail=1} gives h5Url() +
				// "/chronic/high-blood-pressure?archiveId=3&id=8&detail=1".
				case 57:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.highbloodpressure;
					if (params != null) {
						if (params.containsKey("archiveId")) {
							tempUrl = tempUrl + "?archiveId=" + params.get("archiveId");
						}
						if (params.containsKey("id")) {
							tempUrl = tempUrl + "&id=" + params.get("id");
						}
						if (params.containsKey("detail")) {
							tempUrl = tempUrl + "&detail=" + params.get("detail");
						}
						if (params.containsKey("bizId")) {
							tempUrl = tempUrl + "&bizId=" + params.get("bizId");
						}
					}
					break;
				case 58:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.diabetes;
					if (params != null) {
						if (params.containsKey("archiveId")) {
							tempUrl = tempUrl + "?archiveId=" + params.get("archiveId");
						}
						if (params.containsKey("id")) {
							tempUrl = tempUrl + "&id=" + params.get("id");
						}
						if (params.containsKey("detail")) {
							tempUrl = tempUrl + "&detail=" + params.get("detail");
						}
						if (params.containsKey("bizId")) {
							tempUrl = tempUrl + "&bizId=" + params.get("bizId");
						}
					}
					break;
				case 59:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.sports;
					if (params != null) {
						if (params.containsKey("archiveId")) {
							tempUrl = tempUrl + "?archiveId=" + params.get("archiveId");
						}
						if (params.containsKey("id")) {
							tempUrl = tempUrl + "&id=" + params.get("id");
						}
						if (params.containsKey("detail")) {
							tempUrl = tempUrl + "&detail=" + params.get("detail");
						}
						if (params.containsKey("bizId")) {
							tempUrl = tempUrl + "&bizId=" + params.get("bizId");
						}
					}
					break;
				// Cases 60 to 65 append labelCode after bizId.
				case 60:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.highbloodpressuregrade;
					if (params != null) {
						if (params.containsKey("archiveId")) {
							tempUrl = tempUrl + "?archiveId=" + params.get("archiveId");
						}
						if (params.containsKey("id")) {
							tempUrl = tempUrl + "&id=" + params.get("id");
						}
						if (params.containsKey("detail")) {
							tempUrl = tempUrl + "&detail=" + params.get("detail");
						}
						if (params.containsKey("bizId")) {
							tempUrl = tempUrl + "&bizId=" + params.get("bizId");
						}

						if (params.containsKey("labelCode")) {
							tempUrl = tempUrl + "&labelCode=" + params.get("labelCode");
						}
					}
					break;
				case 61:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.diabetesgrade;
					if (params != null) {
						if (params.containsKey("archiveId")) {
							tempUrl = tempUrl + "?archiveId=" + params.get("archiveId");
						}
						if (params.containsKey("id")) {
							tempUrl = tempUrl + "&id=" + params.get("id");
						}
						if (params.containsKey("detail")) {
							tempUrl = tempUrl + "&detail=" + params.get("detail");
						}
						if (params.containsKey("bizId")) {
							tempUrl = tempUrl + "&bizId=" + params.get("bizId");
						}
						if (params.containsKey("labelCode")) {
							tempUrl = tempUrl + "&labelCode=" + params.get("labelCode");
						}
					}
					break;
				case 62:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.copddiseasegrade;
					if (params != null) {
						if (params.containsKey("archiveId")) {
							tempUrl = tempUrl + "?archiveId=" + params.get("archiveId");
						}
						if (params.containsKey("id")) {
							tempUrl = tempUrl + "&id=" + params.get("id");
						}
						if (params.containsKey("detail")) {
							tempUrl = tempUrl + "&detail=" + params.get("detail");
						}
						if (params.containsKey("bizId")) {
							tempUrl = tempUrl + "&bizId=" + params.get("bizId");
						}
						if (params.containsKey("labelCode")) {
							tempUrl = tempUrl + "&labelCode=" + params.get("labelCode");
						}
					}
					break;
				case 63:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.coronaryheartgrade;
					if (params != null) {
						if (params.containsKey("archiveId")) {
							tempUrl = tempUrl + "?archiveId=" + params.get("archiveId");
						}
						if (params.containsKey("id")) {
							tempUrl = tempUrl + "&id=" + params.get("id");
						}
						if (params.containsKey("detail")) {
							tempUrl = tempUrl + "&detail=" + params.get("detail");
						}
						if (params.containsKey("bizId")) {
							tempUrl = tempUrl + "&bizId=" + params.get("bizId");
						}
						if (params.containsKey("labelCode")) {
							tempUrl = tempUrl + "&labelCode=" + params.get("labelCode");
						}
					}
					break;
				case 64:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.nephropathygrade;
					if (params != null) {
						if (params.containsKey("archiveId")) {
							tempUrl = tempUrl + "?archiveId=" + params.get("archiveId");
						}
						if (params.containsKey("id")) {
							tempUrl = tempUrl + "&id=" + params.get("id");
						}
						if (params.containsKey("detail")) {
							tempUrl = tempUrl + "&detail=" + params.get("detail");
						}
						if (params.containsKey("bizId")) {
							tempUrl = tempUrl + "&bizId=" + params.get("bizId");
						}
						if (params.containsKey("labelCode")) {
							tempUrl = tempUrl + "&labelCode=" + params.get("labelCode");
						}
					}
					break;
				case 65:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.apoplexygrade;
					if (params != null) {
						if (params.containsKey("archiveId")) {
							tempUrl = tempUrl + "?archiveId=" + params.get("archiveId");
						}
						if (params.containsKey("id")) {
							tempUrl = tempUrl + "&id=" + params.get("id");
						}
						if (params.containsKey("detail")) {
							tempUrl = tempUrl + "&detail=" + params.get("detail");
						}
						if (params.containsKey("bizId")) {
							tempUrl = tempUrl + "&bizId=" + params.get("bizId");
						}
						if (params.containsKey("labelCode")) {
							tempUrl = tempUrl + "&labelCode=" + params.get("labelCode");
						}
					}
					break;
				// Case 66 returns to the four-key shape, as do cases 67 to 73.
				case 66:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.copdDisease;
					if (params != null) {
						if (params.containsKey("archiveId")) {
							tempUrl = tempUrl + "?archiveId=" + params.get("archiveId");
						}
						if (params.containsKey("id")) {
							tempUrl = tempUrl + "&id=" + params.get("id");
						}
						if (params.containsKey("detail")) {
							tempUrl = tempUrl + "&detail=" + params.get("detail");
						}
						if (params.containsKey("bizId")) {
							tempUrl = tempUrl + "&bizId=" + params.get("bizId");
						}
					}
					break;
				case 67:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.chineseMedicine;
					if (params != null) {
						if (params.containsKey("archiveId")) {
							tempUrl = tempUrl + "?archiveId=" + params.get("archiveId");
						}
						if (params.containsKey("id")) {
							tempUrl = tempUrl + "&id=" + params.get("id");
						}
						if (params.containsKey("detail")) {
							tempUrl = tempUrl + "&detail=" + params.get("detail");
						}
						if (params.containsKey("bizId")) {
							tempUrl = tempUrl + "&bizId=" + params.get("bizId");
						}
					}
					break;
				case 68:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.chronicNephrosis;
					if (params != null) {
						if (params.containsKey("archiveId")) {
							tempUrl = tempUrl + "?archiveId=" + params.get("archiveId");
						}
						if (params.containsKey("id")) {
							tempUrl = tempUrl + "&id=" + params.get("id");
						}
						if (params.containsKey("detail")) {
							tempUrl = tempUrl + "&detail=" + params.get("detail");
						}
						if (params.containsKey("bizId")) {
							tempUrl = tempUrl + "&bizId=" + params.get("bizId");
						}
					}
					break;
				case 69:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.psychological;
					if (params != null) {
						if (params.containsKey("archiveId")) {
							tempUrl = tempUrl + "?archiveId=" + params.get("archiveId");
						}
						if (params.containsKey("id")) {
							tempUrl = tempUrl + "&id=" + params.get("id");
						}
						if (params.containsKey("detail")) {
							tempUrl = tempUrl + "&detail=" + params.get("detail");
						}
						if (params.containsKey("bizId")) {
							tempUrl = tempUrl + "&bizId=" + params.get("bizId");
						}
					}
					break;
				case 70:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.sleepAssessment;
					if (params != null) {
						if (params.containsKey("archiveId")) {
							tempUrl = tempUrl + "?archiveId=" + params.get("archiveId");
						}
						if (params.containsKey("id")) {
							tempUrl = tempUrl + "&id=" + params.get("id");
						}
						if (params.containsKey("detail")) {
							tempUrl = tempUrl + "&detail=" + params.get("detail");
						}
						if (params.containsKey("bizId")) {
							tempUrl = tempUrl + "&bizId=" + params.get("bizId");
						}
					}
					break;
				case 71:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.eat;
					if (params != null) {
						if (params.containsKey("archiveId")) {
							tempUrl = tempUrl + "?archiveId=" + params.get("archiveId");
						}
						if (params.containsKey("id")) {
							tempUrl = tempUrl + "&id=" + params.get("id");
						}
						if (params.containsKey("detail")) {
							tempUrl = tempUrl + "&detail=" + params.get("detail");
						}
						if (params.containsKey("bizId")) {
							tempUrl = tempUrl + "&bizId=" + params.get("bizId");
						}
					}
					break;
				case 72:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.coronaryheartdisease;
					if (params != null) {
						if (params.containsKey("archiveId")) {
							tempUrl = tempUrl + "?archiveId=" + params.get("archiveId");
						}
						if (params.containsKey("id")) {
							tempUrl = tempUrl + "&id=" + params.get("id");
						}
						if (params.containsKey("detail")) {
							tempUrl = tempUrl + "&detail=" + params.get("detail");
						}
						if (params.containsKey("bizId")) {
							tempUrl = tempUrl + "&bizId=" + params.get("bizId");
						}
					}
					break;
				case 73:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.apoplexy;
					if (params != null) {
						if (params.containsKey("archiveId")) {
							tempUrl = tempUrl + "?archiveId=" + params.get("archiveId");
						}
						if (params.containsKey("id")) {
							tempUrl = tempUrl + "&id=" + params.get("id");
						}
						if (params.containsKey("detail")) {
							tempUrl = tempUrl + "&detail=" + params.get("detail");
						}
						if (params.containsKey("bizId")) {
							tempUrl = tempUrl + "&bizId=" + params.get("bizId");
						}
					}
					break;
				// Cases 74 and 75 append "type" after bizId.
				case 74:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.chronicrisk;
					if (params != null) {
						if (params.containsKey("archiveId")) {
							tempUrl = tempUrl + "?archiveId=" + params.get("archiveId");
						}
						if (params.containsKey("id")) {
							tempUrl = tempUrl + "&id=" + params.get("id");
						}
						if (params.containsKey("detail")) {
							tempUrl = tempUrl + "&detail=" + params.get("detail");
						}
						if (params.containsKey("bizId")) {
							tempUrl = tempUrl + "&bizId=" + params.get("bizId");
						}
						if (params.containsKey("type")) {
							tempUrl = tempUrl + "&type=" + params.get("type");
						}
					}
					break;
				case 75:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.chronichighrisk;
					if (params != null) {
						if (params.containsKey("archiveId")) {
							tempUrl = tempUrl + "?archiveId=" + params.get("archiveId");
						}
						if (params.containsKey("id")) {
							tempUrl = tempUrl + "&id=" + params.get("id");
						}
						if (params.containsKey("detail")) {
							tempUrl = tempUrl + "&detail=" + params.get("detail");
						}
						if (params.containsKey("bizId")) {
							tempUrl = tempUrl + "&bizId=" + params.get("bizId");
						}
						if (params.containsKey("type")) {
							tempUrl = tempUrl + "&type=" + params.get("type");
						}
					}
					break;
				// Case 76 appends type and then scene, in that order.
				case 76:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.highscreeningdetail;
					if (params != null) {
						if (params.containsKey("archiveId")) {
							tempUrl = tempUrl + "?archiveId=" + params.get("archiveId");
						}
						if (params.containsKey("id")) {
							tempUrl = tempUrl + "&id=" + params.get("id");
						}
						if (params.containsKey("detail")) {
							tempUrl = tempUrl + "&detail=" + params.get("detail");
						}
						if (params.containsKey("bizId")) {
							tempUrl = tempUrl + "&bizId=" + params.get("bizId");
						}
						if (params.containsKey("type")) {
							tempUrl = tempUrl + "&type=" + params.get("type");
						}
						if (params.containsKey("scene")) {
							tempUrl = tempUrl + "&scene=" + params.get("scene");
						}
					}
					break;
				// Cases 77 to 84 use the four-key shape and differ only in the page path.
				case 77:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.hypertensionfollowup;
					if (params != null) {
						if (params.containsKey("archiveId")) {
							tempUrl = tempUrl + "?archiveId=" + params.get("archiveId");
						}
						if (params.containsKey("id")) {
							tempUrl = tempUrl + "&id=" + params.get("id");
						}
						if (params.containsKey("detail")) {
							tempUrl = tempUrl + "&detail=" + params.get("detail");
						}
						if (params.containsKey("bizId")) {
							tempUrl = tempUrl + "&bizId=" + params.get("bizId");
						}
					}
					break;
				case 78:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.diabetesfollowup;
					if (params != null) {
						if (params.containsKey("archiveId")) {
							tempUrl = tempUrl + "?archiveId=" + params.get("archiveId");
						}
						if (params.containsKey("id")) {
							tempUrl = tempUrl + "&id=" + params.get("id");
						}
						if (params.containsKey("detail")) {
							tempUrl = tempUrl + "&detail=" + params.get("detail");
						}
						if (params.containsKey("bizId")) {
							tempUrl = tempUrl + "&bizId=" + params.get("bizId");
						}
					}
					break;
				case 79:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.heartfollowup;
					if (params != null) {
						if (params.containsKey("archiveId")) {
							tempUrl = tempUrl + "?archiveId=" + params.get("archiveId");
						}
						if (params.containsKey("id")) {
							tempUrl = tempUrl + "&id=" + params.get("id");
						}
						if (params.containsKey("detail")) {
							tempUrl = tempUrl + "&detail=" + params.get("detail");
						}
						if (params.containsKey("bizId")) {
							tempUrl = tempUrl + "&bizId=" + params.get("bizId");
						}
					}
					break;
				case 80:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.strokefollowup;
					if (params != null) {
						if (params.containsKey("archiveId")) {
							tempUrl = tempUrl + "?archiveId=" + params.get("archiveId");
						}
						if (params.containsKey("id")) {
							tempUrl = tempUrl + "&id=" + params.get("id");
						}
						if (params.containsKey("detail")) {
							tempUrl = tempUrl + "&detail=" + params.get("detail");
						}
						if (params.containsKey("bizId")) {
							tempUrl = tempUrl + "&bizId=" + params.get("bizId");
						}
					}
					break;
				case 81:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.copdfollowup;
					if (params != null) {
						if (params.containsKey("archiveId")) {
							tempUrl = tempUrl + "?archiveId=" + params.get("archiveId");
						}
						if (params.containsKey("id")) {
							tempUrl = tempUrl + "&id=" + params.get("id");
						}
						if (params.containsKey("detail")) {
							tempUrl = tempUrl + "&detail=" + params.get("detail");
						}
						if (params.containsKey("bizId")) {
							tempUrl = tempUrl + "&bizId=" + params.get("bizId");
						}
					}
					break;
				case 82:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.highscreeningfollowup;
					if (params != null) {
						if (params.containsKey("archiveId")) {
							tempUrl = tempUrl + "?archiveId=" + params.get("archiveId");
						}
						if (params.containsKey("id")) {
							tempUrl = tempUrl + "&id=" + params.get("id");
						}
						if (params.containsKey("detail")) {
							tempUrl = tempUrl + "&detail=" + params.get("detail");
						}
						if (params.containsKey("bizId")) {
							tempUrl = tempUrl + "&bizId=" + params.get("bizId");
						}
					}
					break;
				case 83:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.complicationfollowup;
					if (params != null) {
						if (params.containsKey("archiveId")) {
							tempUrl = tempUrl + "?archiveId=" + params.get("archiveId");
						}
						if (params.containsKey("id")) {
							tempUrl = tempUrl + "&id=" + params.get("id");
						}
						if (params.containsKey("detail")) {
							tempUrl = tempUrl + "&detail=" + params.get("detail");
						}
						if (params.containsKey("bizId")) {
							tempUrl = tempUrl + "&bizId=" + params.get("bizId");
						}
					}
					break;
				case 84:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.ckdfollowup;
					if (params != null) {
						if (params.containsKey("archiveId")) {
							tempUrl = tempUrl + "?archiveId=" + params.get("archiveId");
						}
						if (params.containsKey("id")) {
							tempUrl = tempUrl + "&id=" + params.get("id");
						}
						if (params.containsKey("detail")) {
							tempUrl = tempUrl + "&detail=" + params.get("detail");
						}
						if (params.containsKey("bizId")) {
							tempUrl = tempUrl + "&bizId=" + params.get("bizId");
						}
					}
					break;
				// A null map or missing archiveId returns the bare page URL.
				case 85:
					tempUrl = QBCAppConfig.ApiUrls.h5Url() + QBCUrlH5Config.supplementary_record_patient;
					if (params != null && params.containsKey("archiveId")) {
						tempUrl = tempUrl + "?archiveId=" + params.get("archiveId");
					}
					break;
				// Reached when pageCase is still -1. The url is returned as given, with no h5Url()
				// prefix. This covers path constants that are not labels, such as epworth, and
				// full URLs such as web_yuanchengjiaoyu.
				default:
					tempUrl = url;
					break;
			}
		}catch (Exception e){

		}
		// The result is "" only when an exception is thrown before any branch assigns tempUrl, for
		// example on a null url. Otherwise it is the full URL, the unchanged input, or a partly
		// built URL if a later step threw.
		return tempUrl;
	}

}
