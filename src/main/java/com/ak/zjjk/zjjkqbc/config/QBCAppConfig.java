package com.ak.zjjk.zjjkqbc.config;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import cn.org.bjca.sdk.core.kit.BJCASDK;
import cn.org.bjca.sdk.core.values.EnvType;

import com.ak.commonlibrary.config.CommonConfig;
import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCGYSQBean;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCGetdialogueBean;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCMarketconfiggetBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCDictlistBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCYaoFangBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCYaopinchufangRpBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCorgBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCorgmanagegetBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.QBCAPPMenuBean;
import com.ak.zjjk.zjjkqbc.activity.main.task.QBCZhuanZenBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.pop.QBCZhongyao_Type_Bean;
import com.ak.zjjk.zjjkqbc.pop.QBCorg_Bean;
import com.ak.zjjk.zjjkqbc.pop.QBCorg_ExtendBean;
import com.ak.zjjk.zjjkqbc.third.cos.QBCDateUtils;
import com.ak.zjjk.zjjkqbc.utils.QBCStrUtil;
import com.alibaba.fastjson.JSONObject;
import com.baidu.aip.fl.Config;
import com.example.myim.QBCImSingleBean;
import com.github.lazylibrary.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.hbzjjkinfo.unifiedplatform.config.AllUtilConfig;
import com.hbzjjkinfo.unifiedplatform.constant.SConstant;
import com.hbzjjkinfo.unifiedplatform.constant.SState;
import com.tencent.liteav.base.ContextUtils;
import com.tencent.qcloud.tim.tuiofflinepush.PrivateConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import org.json.JSONException;

/**
 * Describe: 统一管理sp的保存记录
 */
public class QBCAppConfig {

    public static boolean istest = false;
    public static String shuomingshu_orgCode = "";//入院门诊开方药品说明书
    /**
     * 主业务key
     */
    public static final String APP_CODE = "SD_HB_ADR";
    public static final String SP_FILE_NAME = "qbcConfig";
    public static final String SP_FILE_Agreement = "SP_FILE_Agreement";//同意协议
    public static final String SP_FILE_KEY_TYPE = "SERVICE_TYPE";
    public static final String SP_FILE_KEY_terminal = "SP_FILE_KEY_terminal";
    /**
     * Default value; initHost(Context) replaces Wxid and WxSecret only in the QBC_PX and QBC_GZL
     * branches, so every other app type keeps these values.
     */
    public static String Wxid = "YOUR_WECHAT_APP_ID";//微信id
    public static String WxSecret = "YOUR_WECHAT_APP_SECRET";//微信密钥

    /**
     * clientId is copied into CLIENTID by the "Huidu", "release" and default cases of
     * initHost(Context, String); cclientId is used by the "debug", "preRelease" and "ShenXin"
     * cases.
     */
    public static final String clientId = "YOUR_CLIENT_ID";//正式
    public static final String cclientId = "YOUR_TEST_CLIENT_ID";//测试
    public static final String FILE_PROVIDER_AUTHORITIES = ".provider";
    /**
     * The deviceType field and the deviceType() method near the end share a name, which Java
     * allows because fields and methods are looked up separately: the field is this fixed string,
     * while the method returns "phone" or "pad" from the device model.
     */
    public static final String deviceType = "6";
    /**
     * Unlike the other list fields here, drugStoreCodes starts as null rather than as an empty
     * list, so it must be checked before use.
     */
    public static List<String> drugStoreCodes;
    public static String QBC_renlian_patientId = "";//人脸后的patientid
    public static int QBC_Jigoujuese = 0;//机构角色

    public static String QBC_Shuangxiangzhuanzhen_Id = "";//转给了谁
    public static QBCZhuanZenBean QBC_Shuangxiangzhuanzhen_item = null;//转给了谁

    public static boolean QBCCaNoSecret = false;//CA是否支持免密

    public static String QBC_Xufang_preTenantId = "";//续方药房selftenantId + "," + preTenantId

    /**
     * Read only through kaifangisyuannei(), whose answer feeds canShowyaofang and useKucunjiekou.
     */
    public static String QBC_Kaifang_Type = "";//2 院外 其他为院内
    public static String QBC_Yaopin_Xianghe_Type = "";//1 医保 2自费
    public static String QBC_Yaopin_Xianghe_Name = "";//患者名称

    /**
     * useKucunjiekou compares this with "1": the value "1" turns off the stock-interface check in
     * the is_baodingshidiyizhongxinyiyuan_zuhu and is_shengeryuan_zuhu branches.
     */
    public static String QBC_Shuangtongdao_Type = "0";//1 医保 0自费
    public static String QBC_binglizhenduan_Type = "";//诊断名称
    public static String QBC_fuzhuzhenduan_Type = "0";//0:单个诊断code;  1：推荐诊断code; 无 不显示推荐code，只显示单个诊断code
    public static String QBC_fuzhuzhenduan_Name = "辅助诊断";//辅助诊断名称
    public static String QBC_zhuzhenduan_Name = "主诊断";//为了与辅助诊断name区分
    public static String QBC_null_hideZhenduan = "1";//0：没有主诊断不隐藏 1 隐藏

    public static String QBC_Jiwangyongyao_sourceOrgCode = "";
    public static String QBC_Jiwangyongyao_sourceOrgName = "";

    public static boolean IS_YaoPinShuMing = true;

    /**
     * Starts as a new empty bean, so reading it never gives null unless other code assigns null.
     */
    public static QBCYaoFangBean QBC_Kaifang_Yaofang = new QBCYaoFangBean();

    public static String writeFlag = "0";//写方写病历
    public static String PDF_URL = "";
    public static String huanzheyibao = "0"; //患者医保 1是 0 否
    public static boolean useOss = false;//是否使用oss
    public static boolean getUseOss() {
        return useOss;
    }

    public static String QBC_Consult_Type = "";

    public static String QBC_dialoguleId = "";
    public static QBCGetdialogueBean qbcGetdialogueBean_single;
    /**
     * 参数分发
     */
    public static String CANSHUFENFA_TIMConfig = "0";
    public static String CANSHUFENFA_TIMConfigCode = "TIMConfig";
    public static Boolean is_xianzhichat = false;//是否开启聊天限制
    public static String CANSHUFENFA_Chat = "";//聊天发送分发
    public static String CANSHUFENFA_ChatCode = "ChatMessageLimit";
    public static String CANSHUFENFA_SHUANGTONGDAOSHENFANG = "";//双通道审方
    public static String CANSHUFENFA_SHUANGTONGDAOSHENFANGCode = "DualChannelPharmacistReview";
    public static String CANSHUFENFA_Referral = "0";//是否启用分诊
    public static String CANSHUFENFA_ReferralCode = "Referral";
    /**
     * canZhijieTuifei and showtuifei test this with the exact string "1"; the default "0", an
     * empty string or any other value hides the refund in all of their branches.
     */
    public static String CANSHUFENFA_TUIFEI = "0";//退费按钮控制
    public static String CANSHUFENFA_TUIFEICode = "RefundApplication";
    public static String CANSHUFENFA_PIC_HEGUI = "0";//图片合规 0：不开启 1：开启
    public static String CANSHUFENFA_COS = "";//图片地址
    public static String CANSHUFENFA_COSCode = "NewStorageBucket";
    public static String CANSHUFENFA_PIC = "";//图片上传
    public static String CANSHUFENFA_PICCode = "UploadPhotoCompliance";

    public static String CANSHUFENFA_IsUseMedicalInsurance = "";//kaifang是否是用电子医保问诊 如果启用电子医保签署知情同意书 不用两个都是启用电子医保
    public static String CANSHUFENFA_IsUseMedicalInsuranceCode = "IsUseMedicalInsurance";
    public static String CANSHUFENFA_FamilySignProControl = "";
    public static String CANSHUFENFA_FamilySignProControlCode = "FamilySignProControl";

    public static String CANSHUFENFA_CA = "0";//是否是CA医院

    public static QBCGYSQBean appQBCGYSQBean = null;
    public static QBCH5Bean qbch5Bean = null;
    public static String IS_XuNiYaoFang = "0";//1是虚拟的单子 0 不是
    public static Boolean Wenzhen_Sign = true;
    public static String QBC_Kaifang_sourceType = "";//1医保，0自费 听诊器传过来的界面跳转是否需要显示医保自费都需要带过去
    public static String MSG_H5OPENAPP = "";//H5跳转开处方
    public static String MSG_H5OPENAPPquery = "";//H5跳转开处方
    public static String CANSHUFENFA_QRCODE = "1";
    public static String CANSHUFENFA_QRCODECode = "QrCodeType";
    public static String CANSHUFENFA_PINGJIAUI = "0";//问诊结束界面终止 评价UI样式 0原样式，1新样式
    public static String CANSHUFENFA_PINGJIAUICode = "TextEvaluation";
    public static String CANSHUFENFA_YIBAO = "0";//0自费，1医保
    public static String CANSHUFENFA_YIBAOCode = "MedicalInsurancePay";
    public static String HELIYONGYAO_Type = "1";//1启用，其他不启用
    public static String HELIYONGYAO_Code = "Reasonable";
    public static String CANSHUFENFA_SHUANGQIAN = "0";//1是双签  0依次
    public static String CANSHUFENFA_SHUANGQIANCode = "IsDoubleSign";
    public static String HELIYONGYAO_JGJ = "jgj";//监管局
    public static String XMJ = "xmj";//卫生局

    public static String Scan_Type = "0";

    public static boolean app_allow = false;
    public static String xiazaidizhiUrl = "";

    /**
     * Null until initHost(Context, String) assigns one of four URL sets; initHost(Context) calls
     * microservicesUrl() on it straight after that call, so calling into it any earlier throws
     * NullPointerException.
     */
    public static QBCApiUrls ApiUrls;
    /**
     * Empty until initHost(Context) chooses it per app type; terminal_zh and CommonConfig.terminal
     * are copied from it at the end of that method, so they match it only after that call.
     */
    public static String terminal = "";
    public static String terminal_zh = "";
    /**
     * Starts as the formal id; every case of initHost(Context, String) overwrites it.
     */
    public static String CLIENTID = clientId;
    public static String appCode = "ZJ-PUB-D-AN";
    public static String identType = "ZJ-PUB-D";
    /**
     * Assigned in each case of initHost(Context, String) and then copied to
     * CommonConfig.CommonConfigappBuildType.
     */
    public static int appBuildType = 1;//1正式 2preview 3 测试 4神星
    /**
     * Reset to 0 at the start of every initHost(Context, String) call, so it is 1 only right after
     * a "Huidu" call.
     */
    public static int appHuiduType = 0;//0正常  1 灰度
    /**
     * Read by useKucunjiekou, where the is_shengertong_zuhu, is_baodingshidiyizhongxinyiyuan_zuhu
     * and is_hengshuirenmin_zuhu branches need it to be true.
     */
    public static boolean kaifang_needkucun = false;
    public static boolean kaifang_needkucun_zy = false;
    public static String old_phone = "old_phone";
    public static String terminal_zh_sp = "terminal_zh_sp";
    public static String pharmacistCancelFlag = "0";
    public static float pharmacistCancelHour = 0.0f;
    public static String kaifang_orderValidityFlag = "";
    public static String kaifang_orderOtherValidity = "";
    public static String kaifang_checkValidityFlag = "";
    public static String kaifang_checkOtherValidity = "";
    /**
     * Dictionary that getSTAFFName searches to turn a staff type code into its display value;
     * while it is empty, codes are returned unchanged.
     */
    public static List<QBCCancel_listBean> STAFF_TYPE_listBeans = new ArrayList<>();
    /**
     * Menu tree that every has_*_permission method scans; while it is null or empty those methods
     * return false at once.
     */
    public static List<QBCAPPMenuBean> QBCAPPMenuBeans = new ArrayList<>();

    public static String singleDialoguleId = "";
    public static QBCMarketconfiggetBean singleQBCMarketconfiggetBean = null;

    public static List<QBCYaopinchufangRpBean> chufangRpList = new ArrayList<>();

    /**
     * Built by initHost(Context) from ApiUrls.microservicesUrl() plus a fixed path, so it stays
     * empty until that method has run.
     */
    public static String transformUrl = "";

    /**
     * Returns false only for the exact value "2" in QBC_Kaifang_Type; the empty default, null and
     * any other value give true. canShowyaofang and useKucunjiekou both depend on it.
     */
    public static boolean kaifangisyuannei() {
        if ("2".equals(QBC_Kaifang_Type)) {
            return false;
        }
        return true;
    }

    /**
     * Gives the same answer as useYIzhu: both mirror is_xiongke_zuhu.
     */
    public static boolean xiongkeyaofang() {
        if (is_xiongke_zuhu) {
            return true;
        }
        return false;
    }

    public static boolean showqianzhui() {
        if (is_shengeryuan_zuhu || is_hengshuirenmin_zuhu) {
            return true;
        }
        return false;
    }

    /**
     * Compares the value getappType() computes with QBC_PX; OpenBankCamera uses the same test with
     * QBC_GZL.
     */
    public static boolean isPxDangan() {
        if (getappType().equals(QBC_PX)) {
            return true;
        }
        return false;
    }

    /**
     * Maps the HospitalIn and HospitalOut flags of the org's extend dictionary to a flow type.
     * Both blank gives "1", both "1" gives "0", In "1" with Out "0" gives "2", In "0" with Out "1"
     * gives "3", and any other mix, such as In "1" with Out blank, gives "1". If the bean or its
     * dictionary is null, the exception is caught and the starting value "0" is returned, the same
     * answer as both flags being "1".
     */
    public static String getchufangliuzhuanType(QBCorgmanagegetBean list_mQBCorgmanagegetBean) {
        String ChufangliuzhuanType = "0";
        try {
            if (StringUtils.isBlank(list_mQBCorgmanagegetBean.getSysStdOrgExtendDictResp().getHospitalIn()) &&
                    StringUtils.isBlank(list_mQBCorgmanagegetBean.getSysStdOrgExtendDictResp().getHospitalOut())) {
                ChufangliuzhuanType = "1";
            } else if ("1".equals(list_mQBCorgmanagegetBean.getSysStdOrgExtendDictResp().getHospitalIn()) &&
                    "1".equals(list_mQBCorgmanagegetBean.getSysStdOrgExtendDictResp().getHospitalOut())) {
                ChufangliuzhuanType = "0";
            } else if ("1".equals(list_mQBCorgmanagegetBean.getSysStdOrgExtendDictResp().getHospitalIn()) &&
                    "0".equals(list_mQBCorgmanagegetBean.getSysStdOrgExtendDictResp().getHospitalOut())) {
                ChufangliuzhuanType = "2";
            } else if ("0".equals(list_mQBCorgmanagegetBean.getSysStdOrgExtendDictResp().getHospitalIn()) &&
                    "1".equals(list_mQBCorgmanagegetBean.getSysStdOrgExtendDictResp().getHospitalOut())) {
                ChufangliuzhuanType = "3";
            } else {
                ChufangliuzhuanType = "1";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ChufangliuzhuanType;
    }

    public static Boolean useQianzhishenfang() {
        if (is_shirenmin_zuhu) {
            return true;
        }
        return false;
    }

    public static Boolean useMantebingJianchajianyan() {
        if (is_shirenmin_zuhu) {
            return true;
        }
        return false;
    }

    /**
     * Uses the same tenant list as useMantebingXiyao, except that this list lacks is_xianghe_zuhu;
     * a tenant added to one is not added to the other.
     */
    public static Boolean useMantebingZhongyao() {
        if (is_252_zuhu || is_hengshui_zuhu ||
                is_raoyang_zuhu || is_aiwanhongfeng_zuhu ||
                is_huayou_zuhu || is_fengning_zuhu||
                is_hengshuirenmin_zuhu || is_pingxiangzhongxi_zuhu || is_pingxiangrenmin_zuhu || is_huaao_zuhu || is_shengeryuan_zuhu || is_shisan_zuhu||is_baodingshidiyizhongxinyiyuan_zuhu
                ||is_shirenmin_zuhu) {
            return true;
        }
        return false;
    }

    public static Boolean useMantebingXiyao() {
        if (is_252_zuhu || is_hengshui_zuhu ||
                is_raoyang_zuhu || is_aiwanhongfeng_zuhu ||
                is_huayou_zuhu || is_fengning_zuhu||
                is_hengshuirenmin_zuhu || is_pingxiangzhongxi_zuhu || is_pingxiangrenmin_zuhu || is_huaao_zuhu || is_shengeryuan_zuhu|| is_shisan_zuhu ||is_xianghe_zuhu||is_baodingshidiyizhongxinyiyuan_zuhu
                ||is_shirenmin_zuhu) {
            return true;
        }
        return false;
    }

    public static Boolean useYIzhu() {
        if (is_xiongke_zuhu) {
            return true;
        }
        return false;
    }

    public static Boolean OpenBankCamera() {
        if (getappType().equals(QBC_GZL)) {
            return true;
        }
        return false;
    }

    public static Boolean useCA() {
        if (is_shengertong_zuhu) {
        }
        return true;
    }

    public static Boolean showtdisanfangjiancha(String serviceCode) {
        if(is_xiongke_zuhu&&serviceCode.equals("QUICK_PRESCRIPTION")){
            return false;
        }
        return false;
    }

    /**
     * Gives an answer only for in-hospital prescribing under is_baodingshidiyizhongxinyiyuan_zuhu,
     * and then is true if serviceCode contains one of four consult codes. contains is a substring
     * test, so a longer code that embeds one of them, such as "X_VIDEO_CONSULT", also matches.
     * Every other tenant or prescribing mode gets false.
     */
    public static Boolean canShowyaofang(String serviceCode) {
        // A blank or null code is replaced by "" so that contains is never called on null; ""
        // contains none of the four codes, so the result is then false.
        if (StringUtils.isBlank(serviceCode)) {
            serviceCode = "";
        }
        if (kaifangisyuannei() && is_baodingshidiyizhongxinyiyuan_zuhu) {
            if (serviceCode.contains("CONTINUATION_CONSULT")) {
                return true;
            }
            if (serviceCode.contains("NHS_CONSULT")) {
                return true;
            }
            if (serviceCode.contains("GRAPHIC_CONSULT")) {
                return true;
            }
            if (serviceCode.contains("VIDEO_CONSULT")) {
                return true;
            }
            return false;
        } else {
            return false;
        }
    }


    /**
     * Needs is_baodingshidiyizhongxinyiyuan_zuhu, CANSHUFENFA_TUIFEI equal to "1", and a
     * serviceCode that contains CONTINUATION_CONSULT or NHS_CONSULT; every other tenant gets
     * false. Unlike showtuifei, which needs exact codes, the match here is by substring.
     */
    public static Boolean canZhijieTuifei(String serviceCode) {
        if (StringUtils.isBlank(serviceCode)) {
            serviceCode = "";
        }
        if (is_baodingshidiyizhongxinyiyuan_zuhu) {
            if ("1".equals(CANSHUFENFA_TUIFEI) && serviceCode.contains("CONTINUATION_CONSULT")) {
                return true;
            }
            if ("1".equals(CANSHUFENFA_TUIFEI) && serviceCode.contains("NHS_CONSULT")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Three tenant cases, and the first flag that is set wins. Under
     * is_baodingshidiyizhongxinyiyuan_zuhu, refund shows only for the exact codes
     * QUICK_PRESCRIPTION, CONTINUATION_CONSULT or NHS_CONSULT with CANSHUFENFA_TUIFEI "1", and any
     * other code falls through to the final false. Under is_shirenmin_zuhu it also needs
     * serviceFee other than "0", so serviceFee must be non-null there. For other tenants
     * CANSHUFENFA_TUIFEI "1" alone decides. Example: first tenant, TUIFEI "1", code
     * "VIDEO_CONSULT" gives false.
     */
    public static Boolean showtuifei(String serviceCode, String serviceFee) {
        if (StringUtils.isBlank(serviceCode)) {
            serviceCode = "";
        }
        if (is_baodingshidiyizhongxinyiyuan_zuhu) {
            if ("1".equals(CANSHUFENFA_TUIFEI)&& serviceCode.equals("QUICK_PRESCRIPTION")) {
                return true;
            }
            if ("1".equals(CANSHUFENFA_TUIFEI) && serviceCode.equals("CONTINUATION_CONSULT")) {
                 return true;
            }
            if ("1".equals(CANSHUFENFA_TUIFEI) && serviceCode.equals("NHS_CONSULT")) {
                return true;
            }
        } else if (is_shirenmin_zuhu) {
            if ("1".equals(CANSHUFENFA_TUIFEI) && !serviceFee.equals("0")) {
                return true;
            }
            return false;
        } else {
            if ("1".equals(CANSHUFENFA_TUIFEI)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public static Boolean useShuangtongdaoyuannei() {
        if (is_shengeryuan_zuhu || is_xianghe_zuhu||is_nanpi_zuhu||is_baodingshidiyizhongxinyiyuan_zuhu||is_huayou_zuhu) {
            return true;
        }
        return false;
    }

    public static Boolean useNewZhongyaoUI() {
        if (is_huayou_zuhu) {
            return true;
        }
        return false;
    }

    /**
     * Checks run in order and the first that holds returns true. The first three tenants need
     * kaifang_needkucun and in-hospital prescribing, and the second of them also needs
     * QBC_Shuangtongdao_Type other than "1". is_shengeryuan_zuhu does not look at
     * kaifang_needkucun, seven tenants return true unconditionally, and is_pingxiang_zuhu needs
     * only in-hospital prescribing. Example: kaifang_needkucun false, QBC_Kaifang_Type "2", and
     * only is_shengeryuan_zuhu set gives false, because kaifangisyuannei() is false.
     */
    public static Boolean useKucunjiekou() {
        if (kaifang_needkucun && is_shengertong_zuhu&&kaifangisyuannei()) {
            return true;
        }
        if (kaifang_needkucun && is_baodingshidiyizhongxinyiyuan_zuhu&&kaifangisyuannei()&&!QBC_Shuangtongdao_Type.equals("1")) {
            return true;
        }
        if (kaifang_needkucun &&is_hengshuirenmin_zuhu&&kaifangisyuannei()) {
            return true;
        }
        if (is_shengeryuan_zuhu&&!QBC_Shuangtongdao_Type.equals("1")&&kaifangisyuannei()) {
            return true;
        }
        if (is_tangshanshirenmin_zuhu) {
            return true;
        }
        if (is_weichang_zuhu) {
            return true;
        }
        if (is_shengzhongyi_zuhu) {
            return true;
        }
        if (is_hengshuisiyuan_zuhu) {
            return true;
        }
        if (is_aiwanhongfeng_zuhu) {
            return true;
        }
        if (is_xiongke_zuhu) {
            return true;
        }
        if (is_shisan_zuhu) {
            return true;
        }
        if (is_pingxiang_zuhu&&kaifangisyuannei()) {
            return true;
        }
        return false;
    }

    /**
     * False for is_hengshuirenmin_zuhu or is_pingxiangrenmin_zuhu, otherwise true.
     * getzhongyaoyaofang uses it to decide whether each org's extended recipe list is read, or
     * replaced by an empty one.
     */
    public static Boolean useZhongyaoleixing() {
        if (is_hengshuirenmin_zuhu) {
            return false;
        }
        if (is_pingxiangrenmin_zuhu) {
            return false;
        }
        return true;
    }

    /**
     * getzhongyaoyaofang branches on this to choose between loading pharmacies from the server and
     * filling the fixed seven-type list.
     */
    public static Boolean useDuoyaofang() {
        if (is_shirenmin_zuhu) {
            return true;
        }
        if (is_hengshuirenmin_zuhu) {
            return true;
        }
        if (is_shengzhongyi_zuhu) {
            return true;
        }
        if (is_baodingshidiyizhongxinyiyuan_zuhu) {
            return true;
        }
        if (is_shengeryuan_zuhu) {
            return true;
        }
        if (is_hengshui_zuhu) {
            return true;
        }
        if (is_pingxiangrenmin_zuhu) {
            return true;
        }
        if (is_weichang_zuhu) {
            return true;
        }
        if (is_huayou_zuhu) {
            return true;
        }
        return true;
    }


    /**
     * Turns comma-joined diagnosis names and codes into list beans, paired by position. Only code
     * decides whether to split: if code has a comma, both strings are split and the loop runs once
     * per code part, so name must have at least as many parts; if it has none, one bean gets the
     * whole name even when name contains commas. An empty name gives an empty list, and both
     * arguments must be non-null. Example: name "A,B" with code "J01,J02" gives the beans (J01, A)
     * and (J02, B).
     */
    public static List<QBCDictlistBean.ListBean> fuzhuzhenduan_zhuanhuan(String name, String code) {
        List<QBCDictlistBean.ListBean> fuzhuzhenduan = new ArrayList<>();
        if (!name.equals("")) {
            if (code.contains(",")) {//中间有，来分割
                String[] split_name = name.split(",");
                String[] split_code = code.split(",");
                for (int i = 0; i < split_code.length; i++) {
                    QBCDictlistBean.ListBean listBean = new QBCDictlistBean.ListBean();
                    listBean.setIcd10Code(split_code[i]);
                    listBean.setIcd10Name(split_name[i]);
                    fuzhuzhenduan.add(listBean);
                }
            } else {
                QBCDictlistBean.ListBean listBean = new QBCDictlistBean.ListBean();
                listBean.setIcd10Code(code);
                listBean.setIcd10Name(name);
                fuzhuzhenduan.add(listBean);
            }
        }
        return fuzhuzhenduan;
    }

    /**
     * Returns the dictValue of the last entry whose dictCode equals mcode, because the loop does
     * not stop at a match. With a null or empty list, or no match, the code itself comes back.
     * Each entry needs a non-null dictCode, since equals is called on it.
     */
    public static String getSTAFFName(String mcode) {
        String name = mcode;
        if (STAFF_TYPE_listBeans == null || STAFF_TYPE_listBeans.size() == 0) {
            return name;
        }
        for (int i = 0; i < STAFF_TYPE_listBeans.size(); i++) {
            if (STAFF_TYPE_listBeans.get(i).getDictCode().equals(mcode)) {
                name = STAFF_TYPE_listBeans.get(i).getDictValue();
            }
        }
        return name;
    }


    /**
     * Both lists are replaced rather than cleared on each getzhongyaoyaofang call, so a caller
     * that kept an earlier list reference still sees the old contents.
     */
    public static List<QBCorg_Bean> zhongyaoyaofangs = new ArrayList<>();
    public static List<QBCZhongyao_Type_Bean> zhongyao_type_beans = new ArrayList<>();

    /**
     * 获取中药药房及中药类型，未启用多药房时使用默认类型
     */
    public static void getzhongyaoyaofang() {
        // Fresh lists are in place before the request starts, so until showNetResult runs they are
        // empty, or hold only the fixed types added further down.
        zhongyao_type_beans = new ArrayList<>();
        zhongyaoyaofangs = new ArrayList<>();
        // With multiple pharmacies, the orgs come from the server through orglist. Otherwise the
        // else branch adds seven fixed types and zhongyaoyaofangs stays empty.
        if (useDuoyaofang()) {
            QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(ContextUtils.getApplicationContext());
            QBCorgBody mQBCorgBody = new QBCorgBody();
            // The request body carries the logged-in user's department, org and tenant, read from
            // QBCUserInfoBean using the application context.
            mQBCorgBody.deptName = QBCUserInfoBean.getQBCUserInfoBean(ContextUtils.getApplicationContext()).getDeptName();
            mQBCorgBody.deptCode = QBCUserInfoBean.getQBCUserInfoBean(ContextUtils.getApplicationContext()).getDeptCode();
            mQBCorgBody.orgName = QBCUserInfoBean.getQBCUserInfoBean(ContextUtils.getApplicationContext()).getOrgName();
            mQBCorgBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(ContextUtils.getApplicationContext()).getOrgCode();
            mQBCorgBody.tenantId = QBCUserInfoBean.getQBCUserInfoBean(ContextUtils.getApplicationContext()).getTenantId();
            // showErrorInfo does nothing, so a failed request leaves both lists as they were set
            // before the call.
            mQBCKaichufang_Presenter.orglist(mQBCorgBody, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String errorInfo) {
                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    // The response's toString() is parsed as a JSON array of QBCorg_Bean, then
                    // narrowed by getyaofang_zhongyao to the orgs whose pharmacyType contains "2".
                    String datajson = o.toString();
                    List<QBCorg_Bean> curdatas = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCorg_Bean>>() {
                    }.getType());
                    curdatas = getyaofang_zhongyao(curdatas);
                    List<QBCorg_ExtendBean.RecipeBean> extend_Beans = new ArrayList<>();
                    for (int i = 0; i < curdatas.size(); i++) {
                        // When useZhongyaoleixing() is true, an org is kept only if its extended
                        // JSON is non-blank and has a non-null recipe list, whose entries become
                        // candidate types. Otherwise every org is kept and its extended is
                        // overwritten with the JSON of an empty recipe list, so no types come from
                        // the server.
                        if (useZhongyaoleixing()) {
                            if (!StringUtils.isBlank(curdatas.get(i).extended)) {
                                QBCorg_ExtendBean mQBCorg_ExtendBean = GsonUtils.getGson().fromJson(curdatas.get(i).extended, QBCorg_ExtendBean.class);
                                if (mQBCorg_ExtendBean.getRecipe() != null) {
                                    extend_Beans.addAll(mQBCorg_ExtendBean.getRecipe());
                                    zhongyaoyaofangs.add(curdatas.get(i));
                                }
                            }
                        } else {
                            QBCorg_ExtendBean qbCorg_extendBean = new QBCorg_ExtendBean();
                            qbCorg_extendBean.setRecipe(new ArrayList<>());
                            curdatas.get(i).extended = GsonUtils.getGson().toJson(qbCorg_extendBean);
                            zhongyaoyaofangs.add(curdatas.get(i));
                        }
                    }
                    // Each recipe entry becomes a type bean with label as name, value as
                    // physicClass and one shared icon. The inner loop skips a value already in the
                    // list, so a type found in several orgs appears once, in first-seen order; for
                    // example, recipes C01, C02, C01 give two beans.
                    for (int i = 0; i < extend_Beans.size(); i++) {
                        String value = extend_Beans.get(i).getValue();
                        String label = extend_Beans.get(i).getLabel();
                        QBCZhongyao_Type_Bean mQBCZhongyao_Type_Bean = new QBCZhongyao_Type_Bean();
                        mQBCZhongyao_Type_Bean.name = label;
                        mQBCZhongyao_Type_Bean.physicClass = value;
                        mQBCZhongyao_Type_Bean.icon = R.mipmap.qbc_icon_zhongyao_type_zhongyaoyinpian;
                        //同一类型只添加一次
                        boolean adddata = true;
                        for (int j = 0; j < zhongyao_type_beans.size(); j++) {
                            if (zhongyao_type_beans.get(j).physicClass.equals(value)) {
                                adddata = false;
                            }
                        }
                        if (adddata) {
                            zhongyao_type_beans.add(mQBCZhongyao_Type_Bean);
                        }
                    }
                }
            });
            // Runs right after orglist is started, not from inside the callback. For
            // is_hengshuirenmin_zuhu the list is reset to seven fixed types, and because
            // useZhongyaoleixing() is false for that tenant, the callback finds no recipe entries
            // to add to it.
            if (is_hengshuirenmin_zuhu) {
                zhongyao_type_beans.clear();
                zhongyao_type_beans.add(new QBCZhongyao_Type_Bean("中药饮片", R.mipmap.qbc_icon_zhongyao_type_zhongyaoyinpian, "C01"));
                zhongyao_type_beans.add(new QBCZhongyao_Type_Bean("精致饮片", R.mipmap.qbc_icon_zhongyao_type_jingzhiyinpian, "C03"));
                zhongyao_type_beans.add(new QBCZhongyao_Type_Bean("小包装饮片", R.mipmap.qbc_icon_zhongyao_type_xiaobaozhuang, "C04"));
                zhongyao_type_beans.add(new QBCZhongyao_Type_Bean("神威颗粒", R.mipmap.qbc_icon_zhongyao_type_shenwei, "C02"));
                zhongyao_type_beans.add(new QBCZhongyao_Type_Bean("一方颗粒", R.mipmap.qbc_icon_zhongyao_type_yifangkeli, "C05"));
                zhongyao_type_beans.add(new QBCZhongyao_Type_Bean("散装免煎 (自费)", R.mipmap.qbc_icon_zhongyao_type_mianjianzifei, "C06"));
                zhongyao_type_beans.add(new QBCZhongyao_Type_Bean("以方颗粒", R.mipmap.qbc_icon_zhongyao_type_yifanglastkeli, "C08"));
            }
        } else {
            // Same seven entries in the same order as the is_hengshuirenmin_zuhu list above, so a
            // change to one list needs the same change in the other to keep them alike.
            zhongyao_type_beans.add(new QBCZhongyao_Type_Bean("中药饮片", R.mipmap.qbc_icon_zhongyao_type_zhongyaoyinpian, "C01"));
            zhongyao_type_beans.add(new QBCZhongyao_Type_Bean("精致饮片", R.mipmap.qbc_icon_zhongyao_type_jingzhiyinpian, "C03"));
            zhongyao_type_beans.add(new QBCZhongyao_Type_Bean("小包装饮片", R.mipmap.qbc_icon_zhongyao_type_xiaobaozhuang, "C04"));
            zhongyao_type_beans.add(new QBCZhongyao_Type_Bean("神威颗粒", R.mipmap.qbc_icon_zhongyao_type_shenwei, "C02"));
            zhongyao_type_beans.add(new QBCZhongyao_Type_Bean("一方颗粒", R.mipmap.qbc_icon_zhongyao_type_yifangkeli, "C05"));
            zhongyao_type_beans.add(new QBCZhongyao_Type_Bean("散装免煎 (自费)", R.mipmap.qbc_icon_zhongyao_type_mianjianzifei, "C06"));
            zhongyao_type_beans.add(new QBCZhongyao_Type_Bean("以方颗粒", R.mipmap.qbc_icon_zhongyao_type_yifanglastkeli, "C08"));
        }
    }

    /**
     * Keeps, in input order, the entries whose deptTypeClass contains type as a substring; a null
     * or empty input gives a new empty list. deptTypeClass and type must be non-null, and an empty
     * type matches every entry.
     */
    public static List<QBCZhongyao_Type_Bean> getyaopinleixing(List<QBCZhongyao_Type_Bean> oldList, String type) {
        List<QBCZhongyao_Type_Bean> mlist = new ArrayList<>();
        if (oldList == null || oldList.size() <= 0) {
            return mlist;
        }
        for (int i = 0; i < oldList.size(); i++) {
            if (oldList.get(i).deptTypeClass.contains(type)) {
                mlist.add(oldList.get(i));
            }
        }
        return mlist;
    }

    /**
     * Drops an org only when its extended JSON gives a non-empty pharmacyType that lacks "1"; a
     * blank extended, or a null or empty pharmacyType, keeps it. Example: "1,2" and "" are kept,
     * "2,3" is dropped. contains is a substring test, so "21" also counts as having "1". Extended
     * text that is not valid JSON makes Gson throw out of this method.
     */
    public static List<QBCorg_Bean> getyaofang_xiyao(List<QBCorg_Bean> oldList) {
        List<QBCorg_Bean> mlist = new ArrayList<>();
        if (oldList == null || oldList.size() <= 0) {
            return mlist;
        }
        for (int i = 0; i < oldList.size(); i++) {
            boolean isxiyao = true;
            if (!StringUtils.isBlank(oldList.get(i).extended)) {
                QBCorg_ExtendBean mQBCorg_ExtendBean = GsonUtils.getGson().fromJson(oldList.get(i).extended, QBCorg_ExtendBean.class);
                if (mQBCorg_ExtendBean.pharmacyType != null) {
                    if (mQBCorg_ExtendBean.pharmacyType.contains("1") || StringUtils.isEmpty(mQBCorg_ExtendBean.pharmacyType)) {
                        isxiyao = true;
                    } else {
                        isxiyao = false;
                    }
                }
            }
            if (isxiyao) {
                mlist.add(oldList.get(i));
            }
        }
        return mlist;
    }

    /**
     * The opposite default from getyaofang_xiyao: an org is kept only when extended is non-blank
     * and pharmacyType contains "2", so a blank extended or a null pharmacyType drops it. isxiyao
     * here just means "not selected". An org marked "1,2" is returned by both this method and
     * getyaofang_xiyao.
     */
    public static List<QBCorg_Bean> getyaofang_zhongyao(List<QBCorg_Bean> oldList) {
        List<QBCorg_Bean> mlist = new ArrayList<>();
        if (oldList == null || oldList.size() <= 0) {
            return mlist;
        }
        for (int i = 0; i < oldList.size(); i++) {
            boolean isxiyao = true;
            if (!StringUtils.isBlank(oldList.get(i).extended)) {
                QBCorg_ExtendBean mQBCorg_ExtendBean = GsonUtils.getGson().fromJson(oldList.get(i).extended, QBCorg_ExtendBean.class);
                if (mQBCorg_ExtendBean.pharmacyType != null && mQBCorg_ExtendBean.pharmacyType.contains("2")) {
                    isxiyao = false;
                }
            }
            if (!isxiyao) {
                mlist.add(oldList.get(i));
            }
        }
        return mlist;
    }

    /**
     * Same rule as getyaofang_zhongyao with "3" as the marker.
     */
    public static List<QBCorg_Bean> getyaofang_zhongchengyao(List<QBCorg_Bean> oldList) {
        List<QBCorg_Bean> mlist = new ArrayList<>();
        if (oldList == null || oldList.size() <= 0) {
            return mlist;
        }
        for (int i = 0; i < oldList.size(); i++) {
            boolean isxiyao = true;
            if (!StringUtils.isBlank(oldList.get(i).extended)) {
                QBCorg_ExtendBean mQBCorg_ExtendBean = GsonUtils.getGson().fromJson(oldList.get(i).extended, QBCorg_ExtendBean.class);
                if (mQBCorg_ExtendBean.pharmacyType != null && mQBCorg_ExtendBean.pharmacyType.contains("3")) {
                    isxiyao = false;
                }
            }
            if (!isxiyao) {
                mlist.add(oldList.get(i));
            }
        }
        return mlist;
    }

    /**
     * Same rule as getyaofang_zhongyao with "4" as the marker.
     */
    public static List<QBCorg_Bean> getyaofang_shuangtongdao(List<QBCorg_Bean> oldList) {
        List<QBCorg_Bean> mlist = new ArrayList<>();
        if (oldList == null || oldList.size() <= 0) {
            return mlist;
        }
        for (int i = 0; i < oldList.size(); i++) {
            boolean isxiyao = true;
            if (!StringUtils.isBlank(oldList.get(i).extended)) {
                QBCorg_ExtendBean mQBCorg_ExtendBean = GsonUtils.getGson().fromJson(oldList.get(i).extended, QBCorg_ExtendBean.class);
                if (mQBCorg_ExtendBean.pharmacyType != null && mQBCorg_ExtendBean.pharmacyType.contains("4")) {
                    isxiyao = false;
                }
            }
            if (!isxiyao) {
                mlist.add(oldList.get(i));
            }
        }
        return mlist;
    }

    public static boolean useYuanwaiyaofang(){
     if (is_baodingshidiyizhongxinyiyuan_zuhu) {
            return true;
        }
        return false;
    }

    /**
     * Same rule with "6" as the marker. Because markers are single characters tested as
     * substrings, a value such as "16" would be selected here and also kept by getyaofang_xiyao.
     */
    public static List<QBCorg_Bean> getyaofang_yuanwaixiyao(List<QBCorg_Bean> oldList) {
        List<QBCorg_Bean> mlist = new ArrayList<>();
        if (oldList == null || oldList.size() <= 0) {
            return mlist;
        }
        for (int i = 0; i < oldList.size(); i++) {
            boolean isxiyao = true;
            if (!StringUtils.isBlank(oldList.get(i).extended)) {
                QBCorg_ExtendBean mQBCorg_ExtendBean = GsonUtils.getGson().fromJson(oldList.get(i).extended, QBCorg_ExtendBean.class);
                if (mQBCorg_ExtendBean.pharmacyType != null && mQBCorg_ExtendBean.pharmacyType.contains("6")) {
                    isxiyao = false;
                }
            }
            if (!isxiyao) {
                mlist.add(oldList.get(i));
            }
        }
        return mlist;
    }

    /**
     * 结合中医馆医助
     */
    public static boolean hasjiehemenu(Context mContext) {
        // staffType is searched as a plain substring, so any staff type string containing KJHYYS
        // grants the menu; staffType must be non-null.
        boolean has = false;
        if (QBCUserInfoBean.getQBCUserInfoBean(mContext).getStaffType().contains("KJHYYS")) {
            has = true;
        }
        return has;
    }
    public static boolean hasfenzhenkefumenu(Context mContext) {
        // Same substring test on staffType, here for REFERRAL_CUSTOMER.
        boolean has = false;
        if (QBCUserInfoBean.getQBCUserInfoBean(mContext).getStaffType().contains("REFERRAL_CUSTOMER")) {
            has = true;
        }
        return has;
    }
    //服务执行人 服务审核人 普照人员  护工 服务患者服群员 服务排单人
    public static boolean hashulimenu(Context mContext) {
        // Grants the menu if staffType contains any of six codes. Since contains is a substring
        // test, the short code "HG" also matches inside any longer staff type string that includes
        // those letters. QBCUserInfoBean is fetched once per code checked.
        boolean has = false;
        if (QBCUserInfoBean.getQBCUserInfoBean(mContext).getStaffType().contains("SMFWYS")
                || QBCUserInfoBean.getQBCUserInfoBean(mContext).getStaffType().contains("SMFWHS")
                || QBCUserInfoBean.getQBCUserInfoBean(mContext).getStaffType().contains("PZRY")
                || QBCUserInfoBean.getQBCUserInfoBean(mContext).getStaffType().contains("HG")
                || QBCUserInfoBean.getQBCUserInfoBean(mContext).getStaffType().contains("FWZKR")
                || QBCUserInfoBean.getQBCUserInfoBean(mContext).getStaffType().contains("FWPDR")) {
            has = true;
        }
        return has;
    }
    /**
     * 是否有MDT权限
     */
    public static boolean hasmdtmenu(Context mContext) {
        boolean has = false;
        if (QBCUserInfoBean.getQBCUserInfoBean(mContext).getStaffType().contains("MDT_LIAISON")) {
            has = true;
        }
        return has;
    }

    /**
     * Filled by initHost(Context) and read by canChangeZuhu(), so before that call it is empty and
     * canChangeZuhu() returns false.
     */
    public static List<String> CanzuhuList = new ArrayList<>();

    /**
     * True if any entry equals the base package string. initHost(Context) always adds that string
     * first, so after initHost has run this returns true.
     */
    public static boolean canChangeZuhu() {
        boolean canChane = false;
        for (int i = 0; i < CanzuhuList.size(); i++) {
            if (CanzuhuList.get(i).equals("com.ak.zjjk.zjjkqbc")) {
                canChane = true;
            }
        }
        return canChane;
    }

    /**
     * Joins three parts with no separator: the formatted current time, QBCStrUtil.md5 of a random
     * UUID, and nextInt(899) + 100. That number lies between 100 and 998, so it is always three
     * digits: nextInt returning 0 gives 100, and returning 898 gives 998. A new Random is made on
     * each call.
     */
    public static String getRequestId() {
        String date = QBCDateUtils.formatCurTime();
        UUID uuid = UUID.randomUUID();
        String uniqueId = QBCStrUtil.md5(uuid.toString());
        Random ran = new Random();
        int suijishu = ran.nextInt(899) + 100;
        return date + uniqueId + suijishu;
    }

    /**
     * Maps "1", "2" and "3" to the three diagnosis status labels; any other value gives an empty
     * string. type must be non-null, since equals is called on it.
     */
    public static String getZhenduanzhuangtaiName(String type) {
        String name = "";
        if (type.equals("1")) {
            name = "疑诊";
        }
        if (type.equals("2")) {
            name = "待诊";
        }
        if (type.equals("3")) {
            name = "确诊";
        }
        return name;
    }

    /**
     * Tenant switches that the feature methods above read each time they are called. From
     * startHuanzhegongguan down to is_xiongke_zuhu they start true; is_huaao_zuhu through
     * is_raoyang_zuhu start false. They are boxed Booleans, so a null assigned to one throws when
     * a method tests it.
     */
    public static Boolean startHuanzhegongguan = true;
    public static Boolean is_pingxiangrenmin_zuhu = true;
    public static Boolean is_pingxiangzhongxi_zuhu = true;
    public static Boolean is_shirenmin_zuhu = true;
    public static Boolean is_shengeryuan_zuhu = true;
    public static Boolean is_shengertong_zuhu = true;
    public static Boolean is_xianghe_zuhu = true;
    public static Boolean is_hengshui_zuhu = true;
    public static Boolean is_nanpi_zuhu = true;
    public static Boolean is_chufangliuzhuan_zuhu = true;
    public static Boolean is_baodingshidiyizhongxinyiyuan_zuhu = true;
    public static Boolean is_252_zuhu = true;
    public static Boolean is_hengshuirenmin_zuhu = true;
    public static Boolean is_hengshuisiyuan_zuhu = true;
    public static Boolean is_shengzhongyi_zuhu = true;
    public static Boolean is_tangshanshirenmin_zuhu = true;
    public static Boolean is_pingxiang_zuhu = true;
    public static Boolean is_huayou_zuhu = true;
    public static Boolean is_qinghezhongxin_zuhu = true;
    public static Boolean is_aiwanhongfeng_zuhu = true;
    public static Boolean is_weichang_zuhu = true;
    public static Boolean is_shiwu_zuhu = true;
    public static Boolean is_pingxiangzhihuiyiliao_zuhu = true;
    public static Boolean is_shengzhifuchan_zuhu = true;
    public static Boolean is_tangshangongren_zuhu = true;
    public static String videoType_chat = "0";
    public static Boolean is_zhendin_zhuhu = true;
    public static Boolean is_shisan_zuhu = true;
    public static Boolean is_yanke_zuhu = true;
    public static Boolean is_huanghua_zuhu = true;
    public static Boolean is_xiongke_zuhu = true;
    public static Boolean is_huaao_zuhu = false;
    public static Boolean is_xinji_zuhu = false;
    public static Boolean is_fengning_zuhu = false;
    public static Boolean is_nantong_zuhu = false;
    public static Boolean is_raoyang_zuhu = false;
    public static int pagetType = 0;//0不用修改
    //Minio图片上传参数
    public static String MiniodeleteUrl = "";
    public static String MiniouploadUrl = "";
    public static String MiniovisitUrl = "";
    public static Boolean is_shuangqian =false;
    public static Boolean is_yibao_kaifang =false;

    /**
     * App type codes returned by getappType() and compared with equals in initHost(Context),
     * isPxDangan and OpenBankCamera. They are not final, so reassigning one changes what those
     * comparisons match.
     */
    public static String QBC_NP = "np";
    public static String QBC_PT = "pt";
    public static String QBC_SRM = "srm";
    public static String QBC_SRMYAOSHI = "srmyaoshi";
    public static String QBC_SEY = "sey";
    public static String QBC_SEYPT = "seypt";
    public static String QBC_BD = "bd";
    public static String QBC_SET = "set";
    public static String QBC_SHENGRENMIN = "shengrenmin";
    public static String QBC_CFLZPT = "cflzpt";
    public static String QBC_XH = "xh";
    public static String QBC_LQ = "lq";
    public static String QBC_HSSZYYY = "hsszyyy";
    public static String QBC_HDFS = "hdfs";
    public static String QBC_HY = "hy";
    public static String QBC_SJZSDSYY = "sjzsdsyy";
    public static String QBC_ZD = "zd";
    public static String QBC_TSSRM = "tssrm";
    public static String QBC_PX = "px";
    public static String QBC_SZY = "szy";
    public static String QBC_GZL = "gzl";
    public static String QBC_GZLPAD = "gzlpad";
    public static String QBC_HA = "ha";
    public static String QBC_XK = "xk";
    public static String QBC_SWY = "swy";
    public static String QBC_NANTONG = "NANTONG";
    public static String QBC_HUANGHUA = "HUANGHUA";
    public static String QBC_SHENGZHIFUCHAN = "SHENGZHIFUCHAN";
    public static String QBC_LONGHUA = "LONGHUA";
    public static String QBC_FEIXIANG = "FEIXIANG";
    public static String Yuwenzhen_singleStr = "";

    /**
     * 根据包名判断当前租户类型
     */
    public static String getappType() {
        // The package name is a fixed literal, not read from a Context. With this literal the
        // first branch matches and QBC_PT is returned, so every method that compares getappType()
        // sees QBC_PT.
        String packageName = "com.ak.zjjk.zjjkqbc";
        String appType = QBC_PT;
        // A chain of exact package-name matches. QBC_XK is the only type reached by two different
        // names, and a name not listed keeps the QBC_PT default.
        if (packageName.equals("com.ak.zjjk.zjjkqbc")) {
            appType = QBC_PT;
        } else if (packageName.equals("com.ak.zjjk.zjjkqbc_np")) {
            appType = QBC_NP;
        } else if (packageName.equals("com.ak.zjjk.zjjkqbc_srm")) {
            appType = QBC_SRM;
        } else if (packageName.equals("com.ak.zjjk.zjjkqbc_srmyaoshi")) {
            appType = QBC_SRMYAOSHI;
        } else if (packageName.equals("com.ak.zjjk.zjjkqbc_bd")) {
            appType = QBC_BD;
        } else if (packageName.equals("com.ak.zjjk.zjjkqbc_set")) {
            appType = QBC_SET;
        } else if (packageName.equals("com.ak.zjjk.zjjkqbc_shengrenmin")) {
            appType = QBC_SHENGRENMIN;
        } else if (packageName.equals("com.ak.zjjk.zjjkqbc_cflzpt")) {
            appType = QBC_CFLZPT;
        } else if (packageName.equals("com.ak.zjjk.zjjkqbc_xh")) {
            appType = QBC_XH;
        } else if (packageName.equals("com.ak.zjjk.zjjkqbc_sey")) {
            appType = QBC_SEY;
        } else if (packageName.equals("com.ak.zjjk.zjjkqbc_lq")) {
            appType = QBC_LQ;
        } else if (packageName.equals("com.ak.zjjk.zjjkqbc_hsszyyy")) {
            appType = QBC_HSSZYYY;
        } else if (packageName.equals("com.ak.zjjk.zjjkqbc_seypt")) {
            appType = QBC_SEYPT;
        } else if (packageName.equals("com.ak.zjjk.zjjkqbc_hdfs")) {
            appType = QBC_HDFS;
        } else if (packageName.equals("com.ak.zjjk.zjjkqbc_hy")) {
            appType = QBC_HY;
        } else if (packageName.equals("com.ak.zjjk.zjjkqbc_sjzsdsyy")) {
            appType = QBC_SJZSDSYY;
        } else if (packageName.equals("com.ak.zjjk.zjjkqbc_zd")) {
            appType = QBC_ZD;
        } else if (packageName.equals("com.ak.zjjk.zjjkqbc_tssrm")) {
            appType = QBC_TSSRM;
        } else if (packageName.equals("com.ak.zjjk.zjjkqbc_px")) {
            appType = QBC_PX;
        } else if (packageName.equals("com.ak.zjjk.zjjkqbc_szy")) {
            appType = QBC_SZY;
        } else if (packageName.equals("com.ak.zjjk.zjjkqbc_gzl")) {
            appType = QBC_GZL;
        } else if (packageName.equals("com.ak.zjjk.zjjkqbc_gzlpad")) {
            appType = QBC_GZLPAD;
        } else if (packageName.equals("com.ak.zjjk.zjjkqbc_huaao")) {
            appType = QBC_HA;
        } else if (packageName.equals("com.hbzjjkinfo.xkdoctor") || packageName.equals("com.ak.zjjk.zjjkqbc_xk")) {
            appType = QBC_XK;
        } else if (packageName.equals("com.ak.zjjk.zjjkqbc_shiwu")) {
            appType = QBC_SWY;
        } else if (packageName.equals("com.ak.zjjk.zjjkqbc_nantong")) {
            appType = QBC_NANTONG;
        } else if (packageName.equals("com.ak.zjjk.zjjkqbc_huanghua")) {
            appType = QBC_HUANGHUA;
        } else if (packageName.equals("com.ak.zjjk.zjjkqbc_lhxyy")) {
            appType = QBC_LONGHUA;
        } else if (packageName.equals("com.ak.zjjk.zjjkqbc_szfcyy")) {
            appType = QBC_SHENGZHIFUCHAN;
        } else if (packageName.equals("com.ak.zjjk.zjjkqbc_feixiang")) {
            appType = QBC_FEIXIANG;
        }
        return appType;
    }

    /**
     * Sets identity per app type first (tenant switch list, terminal, face licence, push ids, Wxid
     * and WxSecret). It then always calls initHost(context, "release"), so this entry point always
     * ends with the online URL set. transformUrl and the terminal copies are set last because they
     * depend on ApiUrls and on the final terminal.
     */
    public static void initHost(Context context) {

        // Cleared before adding, so repeated calls leave the same four entries and the list does
        // not grow.
        CanzuhuList.clear();
        CanzuhuList.add("com.ak.zjjk.zjjkqbc");
        CanzuhuList.add("com.ak.zjjk.zjjkqbc_cflzpt");
        CanzuhuList.add("com.ak.zjjk.zjjkqbc_seypt");
        CanzuhuList.add("com.ak.zjjk.zjjkqbc_px");

        // Defaults set before the branch. Branches that set only terminal keep this licence id,
        // and licenseFileName is never changed afterwards.
        terminal = "YOUR_TERMINAL_ID_PT";
        Config.licenseID = "YOUR_FACE_LICENSE_ID";
        Config.licenseFileName = "idl-license.face-android";
        // getappType() is computed again for each comparison, and the first equal branch wins.
        // Push constants are written only for QBC_PT, QBC_SEY and QBC_SET; other types keep
        // whatever PrivateConstants already holds.
        if (getappType().equals(QBC_PT)) {
            Config.licenseID = "YOUR_FACE_LICENSE_ID";
            terminal = "YOUR_TERMINAL_ID_PT";
            PrivateConstants.HW_PUSH_BUZID = 27534;
            PrivateConstants.XM_PUSH_BUZID = 27596;
            PrivateConstants.XM_PUSH_APPID = "YOUR_XM_PUSH_APPID";
            PrivateConstants.XM_PUSH_APPKEY = "YOUR_XM_PUSH_APPKEY";
            PrivateConstants.VIVO_PUSH_BUZID = 37761;
        } else if (getappType().equals(QBC_NP)) {
            terminal = "YOUR_TERMINAL_ID_NP";
        } else if (getappType().equals(QBC_SRM)) {
            terminal = "YOUR_TERMINAL_ID_SRM";
        } else if (getappType().equals(QBC_SRMYAOSHI)) {
            terminal = "YOUR_TERMINAL_ID_SRM";
        } else if (getappType().equals(QBC_SEY)) {
            terminal = "YOUR_TERMINAL_ID_SEY";
            PrivateConstants.XM_PUSH_APPID = "YOUR_XM_PUSH_APPID_SEY";
            PrivateConstants.XM_PUSH_APPKEY = "YOUR_XM_PUSH_APPKEY_SEY";
            PrivateConstants.OPPO_PUSH_APPKEY = "YOUR_OPPO_PUSH_APPKEY_SEY";
            PrivateConstants.OPPO_PUSH_APPSECRET = "YOUR_OPPO_PUSH_APPSECRET_SEY";
            PrivateConstants.VIVO_PUSH_BUZID = 37738;
            PrivateConstants.OPPO_PUSH_BUZID = 37739;
            PrivateConstants.XM_PUSH_BUZID = 37737;
            PrivateConstants.HW_PUSH_BUZID = 32468;
        } else if (getappType().equals(QBC_SHENGRENMIN)) {
            terminal = "YOUR_TERMINAL_ID_SHENGRENMIN";
        } else if (getappType().equals(QBC_CFLZPT)) {
            terminal = "YOUR_TERMINAL_ID_PT";
        } else if (getappType().equals(QBC_PX)) {
            Config.licenseID = "YOUR_FACE_LICENSE_ID_PX";
            terminal = "YOUR_TERMINAL_ID_PT";
            Wxid = "YOUR_WECHAT_APP_ID_PX";
            WxSecret = "YOUR_WECHAT_APP_SECRET_PX";
        } else if (getappType().equals(QBC_SEYPT)) {
            terminal = "YOUR_TERMINAL_ID_PT";
        } else if (getappType().equals(QBC_XH)) {
            terminal = "YOUR_TERMINAL_ID_XH";
        } else if (getappType().equals(QBC_HDFS)) {
            terminal = "YOUR_TERMINAL_ID_HDFS";
        } else if (getappType().equals(QBC_BD)) {
            terminal = "YOUR_TERMINAL_ID_BD";
        } else if (getappType().equals(QBC_LQ)) {
            Config.licenseID = "YOUR_FACE_LICENSE_ID_LQ";
            terminal = "YOUR_TERMINAL_ID_LQ";
        } else if (getappType().equals(QBC_HSSZYYY)) {
            terminal = "YOUR_TERMINAL_ID_HSSZYYY";
        } else if (getappType().equals(QBC_HY)) {
            terminal = "YOUR_TERMINAL_ID_HY";
        } else if (getappType().equals(QBC_SJZSDSYY)) {
            terminal = "YOUR_TERMINAL_ID_SJZSDSYY";
        } else if (getappType().equals(QBC_SET)) {
            terminal = "YOUR_TERMINAL_ID_SET";
            PrivateConstants.HW_PUSH_BUZID = 27543;
        } else if (getappType().equals(QBC_ZD)) {
            terminal = "YOUR_TERMINAL_ID_ZD";
        } else if (getappType().equals(QBC_TSSRM)) {
            terminal = "YOUR_TERMINAL_ID_TSSRM";
        } else if (getappType().equals(QBC_SZY)) {
            terminal = "YOUR_TERMINAL_ID_SZY";
        } else if (getappType().equals(QBC_HA)) {
            terminal = "YOUR_TERMINAL_ID_HA";
        } else if (getappType().equals(QBC_XK)) {
            terminal = "YOUR_TERMINAL_ID_XK";
        } else if (getappType().equals(QBC_SWY)) {
            terminal = "YOUR_TERMINAL_ID_SWY";
        } else if (getappType().equals(QBC_NANTONG)) {
            terminal = "YOUR_TERMINAL_ID_NANTONG";
        } else if (getappType().equals(QBC_HUANGHUA)) {
            terminal = "YOUR_TERMINAL_ID_HUANGHUA";
        }else if (getappType().equals(QBC_LONGHUA)) {
            terminal = "YOUR_TERMINAL_ID_LONGHUA";
        }else if (getappType().equals(QBC_SHENGZHIFUCHAN)) {
            terminal = "YOUR_TERMINAL_ID_SHENGZHIFUCHAN";
        }else if (getappType().equals(QBC_FEIXIANG)) {
            terminal = "YOUR_TERMINAL_ID_FEIXIANG";
        }else if (getappType().equals(QBC_GZL)) {
            Config.licenseID = "YOUR_FACE_LICENSE_ID_GZL";
            terminal = "YOUR_TERMINAL_ID_GZL";
            Wxid = "YOUR_WECHAT_APP_ID_GZL";
            WxSecret = "YOUR_WECHAT_APP_SECRET_GZL";
        } else if (getappType().equals(QBC_GZLPAD)) {
            terminal = "YOUR_TERMINAL_ID_GZL";
        }
        // Always the "release" environment from here; other environments are reached only through
        // a direct call to the two-argument form.
        initHost(context, "release");
        // Must come after the call above, because ApiUrls is null until that call assigns it.
        transformUrl = ApiUrls.microservicesUrl() + "/zj-infra/cos/get/cos/transform";
        // terminal_zh gets a string copy of the terminal chosen above, and CommonConfig.terminal
        // is set to the same value.
        terminal_zh = "" + terminal;
        CommonConfig.terminal = terminal;
    }


    /**
     * Selects the environment by exact, case-sensitive name. "debug", "preRelease" and "ShenXin"
     * use the test client id and set the BJCASDK server to EnvType.INTEGRATE. "Huidu", "release"
     * and any unknown name use QBCOnlineApiUrls and the formal client id, and leave the BJCASDK
     * server URL as it was. A null type makes the String switch throw. context is not read.
     */
    public static void initHost(Context context, String type) {

        // Both host strings and LibStatus are reset on every call, before the environment is
        // chosen.
        SConstant.Internet_HOST = "";
        SConstant.Web_HOST = "";
        SConstant.LibStatus = "1";//0 Library   1 APP
        AllUtilConfig.LogSwitch = SState.isDebug;//Log输出开关,请勿在生产环境中修改默认值
        // Cleared before the switch so that a later call with another type undoes an earlier
        // "Huidu" call.
        appHuiduType = 0;
        switch (type) {
            case "debug":
                appBuildType = 3;//1正式 2preview 3 测试 4神星
                ApiUrls = new QBCTestApiUrls();
                CLIENTID = cclientId;
                BJCASDK.getInstance().setServerUrl(EnvType.INTEGRATE);
                break;
            case "preRelease":
                appBuildType = 2;//1正式 2preview 3 测试 4神星
                ApiUrls = new QBCPreApiUrls();
                CLIENTID = cclientId;
                BJCASDK.getInstance().setServerUrl(EnvType.INTEGRATE);
                break;
            case "ShenXin":
                appBuildType = 4;//1正式 2preview 3 测试 4神星
                ApiUrls = new QBCHwApiUrls();
                CLIENTID = cclientId;
                BJCASDK.getInstance().setServerUrl(EnvType.INTEGRATE);
                break;
            case "Huidu": {
                appHuiduType = 1;
                appBuildType = 1;
                ApiUrls = new QBCOnlineApiUrls();
                CLIENTID = clientId;
                break;
            }
            case "release":
                appBuildType = 1;
                ApiUrls = new QBCOnlineApiUrls();
                CLIENTID = clientId;
                break;
            default:
                appBuildType = 1;
                ApiUrls = new QBCOnlineApiUrls();
                CLIENTID = clientId;
                break;
        }
        // Copied after the switch, so QBCImSingleBean and CommonConfig match the case just taken.
        // CommonConfig.url needs ApiUrls, and every case, the default included, assigns it.
        QBCImSingleBean.appHuiduType = appHuiduType;
        CommonConfig.CommonConfigappBuildType = appBuildType;
        CommonConfig.url = ApiUrls.microservicesUrl();
    }

    /**
     * Pattern shared by the has_*_permission methods below: for every top-level bean whose
     * resourceCode equals the parent code, skip it if its children are null, and set the result
     * when a child's resourceCode equals the target code. The loops do not break, so every match
     * is visited, and each bean and child needs a non-null resourceCode. Here the parent is
     * AN-D-ACCESS and the child AN-D-ACCESS-006.
     */
    public static boolean has_yaoqing_permission() {
        boolean has = false;
        if (QBCAPPMenuBeans == null || QBCAPPMenuBeans.size() <= 0) {
            return has;
        }
        for (int i = 0; i < QBCAPPMenuBeans.size(); i++) {
            if (QBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-ACCESS")) {
                List<QBCAPPMenuBean.ChildrenBean> m_QBCAPPMenuBeans = QBCAPPMenuBeans.get(i).getChildren();
                if (m_QBCAPPMenuBeans == null) {
                    continue;
                }
                for (int j = 0; j < m_QBCAPPMenuBeans.size(); j++) {
                    if (m_QBCAPPMenuBeans.get(j).getResourceCode().equals("AN-D-ACCESS-006")) {
                        has = true;
                    }
                }
            }
        }
        return has;
    }

    /**
     * Besides checking AN-D-ACCESS-001, reads the matched child's resourceDesc as JSON and stores
     * its btnText value in btnText_kaixiyao. The label is only ever overwritten: without the
     * permission or the key, it keeps its default or an earlier value. Any exception while reading
     * the description is caught, and has is already true by then, so the permission still counts.
     */
    public static boolean has_Xiyao_permission() {
        boolean has = false;
        if (QBCAPPMenuBeans == null || QBCAPPMenuBeans.size() <= 0) {
            return has;
        }
        for (int i = 0; i < QBCAPPMenuBeans.size(); i++) {
            if (QBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-ACCESS")) {
                List<QBCAPPMenuBean.ChildrenBean> m_QBCAPPMenuBeans = QBCAPPMenuBeans.get(i).getChildren();
                if (m_QBCAPPMenuBeans == null) {
                    continue;
                }
                for (int j = 0; j < m_QBCAPPMenuBeans.size(); j++) {
                    if (m_QBCAPPMenuBeans.get(j).getResourceCode().equals("AN-D-ACCESS-001")) {
                        has = true;
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = JSONObject.parseObject(m_QBCAPPMenuBeans.get(j).resourceDesc);
                            if (jsonObject.containsKey("btnText")) {
                                btnText_kaixiyao = jsonObject.getString("btnText");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return has;
    }

    /**
     * Default button labels. The has_* methods for AN-D-ACCESS-005, -001, -002, -035, -026, -031,
     * -003 and -024 replace them from resourceDesc, and nothing here sets them back to these
     * defaults.
     */
    public static String btnText_xiebingli = "写病历";
    public static String btnText_kaixiyao = "开西药";
    public static String btnText_kaizhongyao = "开中药";
    public static String btnText_yuanwaixiyao = "院外西药";
    public static String btnText_zhongchengyao = "开中成药";
    public static String btnText_jianyan = "开检验";
    public static String btnText_jiancha = "开检查";
    public static String btnText_zhiliao = "开治疗";

    /**
     * Child AN-D-ACCESS-035; same label handling as has_Xiyao_permission, writing
     * btnText_yuanwaixiyao.
     */
    public static boolean has_Xiyaoyuanwai_permission() {
        boolean has = false;
        if (QBCAPPMenuBeans == null || QBCAPPMenuBeans.size() <= 0) {
            return has;
        }
        for (int i = 0; i < QBCAPPMenuBeans.size(); i++) {
            if (QBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-ACCESS")) {
                List<QBCAPPMenuBean.ChildrenBean> m_QBCAPPMenuBeans = QBCAPPMenuBeans.get(i).getChildren();
                if (m_QBCAPPMenuBeans == null) {
                    continue;
                }
                for (int j = 0; j < m_QBCAPPMenuBeans.size(); j++) {
                    if (m_QBCAPPMenuBeans.get(j).getResourceCode().equals("AN-D-ACCESS-035")) {
                        has = true;
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = JSONObject.parseObject(m_QBCAPPMenuBeans.get(j).resourceDesc);
                            if (jsonObject.containsKey("btnText")) {
                                btnText_yuanwaixiyao = jsonObject.getString("btnText");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return has;
    }

    /**
     * Child AN-D-ACCESS-015; reports the permission only and stores nothing.
     */
    public static boolean has_Xianxiayizhu_permission() {
        boolean has = false;
        if (QBCAPPMenuBeans == null || QBCAPPMenuBeans.size() <= 0) {
            return has;
        }
        for (int i = 0; i < QBCAPPMenuBeans.size(); i++) {
            if (QBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-ACCESS")) {
                List<QBCAPPMenuBean.ChildrenBean> m_QBCAPPMenuBeans = QBCAPPMenuBeans.get(i).getChildren();
                if (m_QBCAPPMenuBeans == null) {
                    continue;
                }
                for (int j = 0; j < m_QBCAPPMenuBeans.size(); j++) {
                    if (m_QBCAPPMenuBeans.get(j).getResourceCode().equals("AN-D-ACCESS-015")) {
                        has = true;
                    }
                }
            }
        }
        return has;
    }

    /**
     * Child AN-D-ACCESS-013; reports the permission only.
     */
    public static boolean has_Shuangtongdao_permission() {
        boolean has = false;
        if (QBCAPPMenuBeans == null || QBCAPPMenuBeans.size() <= 0) {
            return has;
        }
        for (int i = 0; i < QBCAPPMenuBeans.size(); i++) {
            if (QBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-ACCESS")) {
                List<QBCAPPMenuBean.ChildrenBean> m_QBCAPPMenuBeans = QBCAPPMenuBeans.get(i).getChildren();
                if (m_QBCAPPMenuBeans == null) {
                    continue;
                }
                for (int j = 0; j < m_QBCAPPMenuBeans.size(); j++) {
                    if (m_QBCAPPMenuBeans.get(j).getResourceCode().equals("AN-D-ACCESS-013")) {
                        has = true;
                    }
                }
            }
        }
        return has;
    }

    /**
     * Child AN-D-ACCESS-002; on a match also writes btnText_kaizhongyao from the description, with
     * the same catch behaviour.
     */
    public static boolean has_Zhongyao_permission() {
        boolean has = false;
        if (QBCAPPMenuBeans == null || QBCAPPMenuBeans.size() <= 0) {
            return has;
        }
        for (int i = 0; i < QBCAPPMenuBeans.size(); i++) {
            if (QBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-ACCESS")) {
                List<QBCAPPMenuBean.ChildrenBean> m_QBCAPPMenuBeans = QBCAPPMenuBeans.get(i).getChildren();
                if (m_QBCAPPMenuBeans == null) {
                    continue;
                }
                for (int j = 0; j < m_QBCAPPMenuBeans.size(); j++) {
                    if (m_QBCAPPMenuBeans.get(j).getResourceCode().equals("AN-D-ACCESS-002")) {
                        has = true;
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = JSONObject.parseObject(m_QBCAPPMenuBeans.get(j).resourceDesc);
                            if (jsonObject.containsKey("btnText")) {
                                btnText_kaizhongyao = jsonObject.getString("btnText");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return has;
    }

    /**
     * Child AN-D-ACCESS-024; on a match also writes btnText_zhiliao from the description.
     */
    public static boolean has_Zhiliao_permission() {
        boolean has = false;
        if (QBCAPPMenuBeans == null || QBCAPPMenuBeans.size() <= 0) {
            return has;
        }
        for (int i = 0; i < QBCAPPMenuBeans.size(); i++) {
            if (QBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-ACCESS")) {
                List<QBCAPPMenuBean.ChildrenBean> m_QBCAPPMenuBeans = QBCAPPMenuBeans.get(i).getChildren();
                if (m_QBCAPPMenuBeans == null) {
                    continue;
                }
                for (int j = 0; j < m_QBCAPPMenuBeans.size(); j++) {
                    if (m_QBCAPPMenuBeans.get(j).getResourceCode().equals("AN-D-ACCESS-024")) {
                        has = true;
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = JSONObject.parseObject(m_QBCAPPMenuBeans.get(j).resourceDesc);
                            if (jsonObject.containsKey("btnText")) {
                                btnText_zhiliao = jsonObject.getString("btnText");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return has;
    }

    /**
     * Child AN-D-ACCESS-025; reports the permission only.
     */
    public static boolean has_wodejifen_permission() {
        boolean has = false;
        if (QBCAPPMenuBeans == null || QBCAPPMenuBeans.size() <= 0) {
            return has;
        }
        for (int i = 0; i < QBCAPPMenuBeans.size(); i++) {
            if (QBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-ACCESS")) {
                List<QBCAPPMenuBean.ChildrenBean> m_QBCAPPMenuBeans = QBCAPPMenuBeans.get(i).getChildren();
                if (m_QBCAPPMenuBeans == null) {
                    continue;
                }
                for (int j = 0; j < m_QBCAPPMenuBeans.size(); j++) {
                    if (m_QBCAPPMenuBeans.get(j).getResourceCode().equals("AN-D-ACCESS-025")) {
                        has = true;
                    }
                }
            }
        }
        return has;
    }

    /**
     * Child AN-D-ACCESS-027; reports the permission only.
     */
    public static boolean has_yuanchengzhenmai_permission() {
        boolean has = false;
        if (QBCAPPMenuBeans == null || QBCAPPMenuBeans.size() <= 0) {
            return has;
        }
        for (int i = 0; i < QBCAPPMenuBeans.size(); i++) {
            if (QBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-ACCESS")) {
                List<QBCAPPMenuBean.ChildrenBean> m_QBCAPPMenuBeans = QBCAPPMenuBeans.get(i).getChildren();
                if (m_QBCAPPMenuBeans == null) {
                    continue;
                }
                for (int j = 0; j < m_QBCAPPMenuBeans.size(); j++) {
                    if (m_QBCAPPMenuBeans.get(j).getResourceCode().equals("AN-D-ACCESS-027")) {
                        has = true;
                    }
                }
            }
        }
        return has;
    }

    /**
     * Child AN-D-ACCESS-028; reports the permission only.
     */
    public static boolean has_jiankangfangan_permission() {
        boolean has = false;
        if (QBCAPPMenuBeans == null || QBCAPPMenuBeans.size() <= 0) {
            return has;
        }
        for (int i = 0; i < QBCAPPMenuBeans.size(); i++) {
            if (QBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-ACCESS")) {
                List<QBCAPPMenuBean.ChildrenBean> m_QBCAPPMenuBeans = QBCAPPMenuBeans.get(i).getChildren();
                if (m_QBCAPPMenuBeans == null) {
                    continue;
                }
                for (int j = 0; j < m_QBCAPPMenuBeans.size(); j++) {
                    if (m_QBCAPPMenuBeans.get(j).getResourceCode().equals("AN-D-ACCESS-028")) {
                        has = true;
                    }
                }
            }
        }
        return has;
    }

    /**
     * Child AN-D-ACCESS-026; on a match also writes btnText_zhongchengyao from the description.
     */
    public static boolean has_zhongchengyao_permission() {
        boolean has = false;
        if (QBCAPPMenuBeans == null || QBCAPPMenuBeans.size() <= 0) {
            return has;
        }
        for (int i = 0; i < QBCAPPMenuBeans.size(); i++) {
            if (QBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-ACCESS")) {
                List<QBCAPPMenuBean.ChildrenBean> m_QBCAPPMenuBeans = QBCAPPMenuBeans.get(i).getChildren();
                if (m_QBCAPPMenuBeans == null) {
                    continue;
                }
                for (int j = 0; j < m_QBCAPPMenuBeans.size(); j++) {
                    if (m_QBCAPPMenuBeans.get(j).getResourceCode().equals("AN-D-ACCESS-026")) {
                        has = true;
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = JSONObject.parseObject(m_QBCAPPMenuBeans.get(j).resourceDesc);
                            if (jsonObject.containsKey("btnText")) {
                                btnText_zhongchengyao = jsonObject.getString("btnText");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return has;
    }

    /**
     * Child AN-D-ACCESS-003; on a match also writes btnText_jiancha from the description.
     */
    public static boolean has_Jiancha_permission() {
        boolean has = false;
        if (QBCAPPMenuBeans == null || QBCAPPMenuBeans.size() <= 0) {
            return has;
        }
        for (int i = 0; i < QBCAPPMenuBeans.size(); i++) {
            if (QBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-ACCESS")) {
                List<QBCAPPMenuBean.ChildrenBean> m_QBCAPPMenuBeans = QBCAPPMenuBeans.get(i).getChildren();
                if (m_QBCAPPMenuBeans == null) {
                    continue;
                }
                for (int j = 0; j < m_QBCAPPMenuBeans.size(); j++) {
                    if (m_QBCAPPMenuBeans.get(j).getResourceCode().equals("AN-D-ACCESS-003")) {
                        has = true;
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = JSONObject.parseObject(m_QBCAPPMenuBeans.get(j).resourceDesc);
                            if (jsonObject.containsKey("btnText")) {
                                btnText_jiancha = jsonObject.getString("btnText");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return has;
    }

    /**
     * Child AN-D-ACCESS-031; on a match also writes btnText_jianyan from the description.
     */
    public static boolean has_Jianyan_permission() {
        boolean has = false;
        if (QBCAPPMenuBeans == null || QBCAPPMenuBeans.size() <= 0) {
            return has;
        }
        for (int i = 0; i < QBCAPPMenuBeans.size(); i++) {
            if (QBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-ACCESS")) {
                List<QBCAPPMenuBean.ChildrenBean> m_QBCAPPMenuBeans = QBCAPPMenuBeans.get(i).getChildren();
                if (m_QBCAPPMenuBeans == null) {
                    continue;
                }
                for (int j = 0; j < m_QBCAPPMenuBeans.size(); j++) {
                    if (m_QBCAPPMenuBeans.get(j).getResourceCode().equals("AN-D-ACCESS-031")) {
                        has = true;
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = JSONObject.parseObject(m_QBCAPPMenuBeans.get(j).resourceDesc);
                            if (jsonObject.containsKey("btnText")) {
                                btnText_jianyan = jsonObject.getString("btnText");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return has;
    }

    /**
     * Child AN-D-ACCESS-019; reports the permission only.
     */
    public static boolean has_Shaichadengji_permission() {
        boolean has = false;
        if (QBCAPPMenuBeans == null || QBCAPPMenuBeans.size() <= 0) {
            return has;
        }
        for (int i = 0; i < QBCAPPMenuBeans.size(); i++) {
            if (QBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-ACCESS")) {
                List<QBCAPPMenuBean.ChildrenBean> m_QBCAPPMenuBeans = QBCAPPMenuBeans.get(i).getChildren();
                if (m_QBCAPPMenuBeans == null) {
                    continue;
                }
                for (int j = 0; j < m_QBCAPPMenuBeans.size(); j++) {
                    if (m_QBCAPPMenuBeans.get(j).getResourceCode().equals("AN-D-ACCESS-019")) {
                        has = true;
                    }
                }
            }
        }
        return has;
    }

    /**
     * Decided by is_shengeryuan_zuhu alone; QBCAPPMenuBeans is not read.
     */
    public static boolean has_sendfile_permission() {
        boolean has = false;
        if (is_shengeryuan_zuhu) {
            has = true;
        }
        return has;
    }

    /**
     * Child AN-D-ACCESS-032; reports the permission only.
     */
    public static boolean has_tuanduiXiebingli_permission() {
        boolean has = false;
        if (QBCAPPMenuBeans == null || QBCAPPMenuBeans.size() <= 0) {
            return has;
        }
        for (int i = 0; i < QBCAPPMenuBeans.size(); i++) {
            if (QBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-ACCESS")) {
                List<QBCAPPMenuBean.ChildrenBean> m_QBCAPPMenuBeans = QBCAPPMenuBeans.get(i).getChildren();
                if (m_QBCAPPMenuBeans == null) {
                    continue;
                }
                for (int j = 0; j < m_QBCAPPMenuBeans.size(); j++) {
                    if (m_QBCAPPMenuBeans.get(j).getResourceCode().equals("AN-D-ACCESS-032")) {
                        has = true;
                    }
                }
            }
        }
        return has;
    }

    /**
     * Child AN-D-ACCESS-005; on a match also writes btnText_xiebingli from the description.
     */
    public static boolean has_Xiebingli_permission() {
        boolean has = false;
        if (QBCAPPMenuBeans == null || QBCAPPMenuBeans.size() <= 0) {
            return has;
        }
        for (int i = 0; i < QBCAPPMenuBeans.size(); i++) {
            if (QBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-ACCESS")) {
                List<QBCAPPMenuBean.ChildrenBean> m_QBCAPPMenuBeans = QBCAPPMenuBeans.get(i).getChildren();
                if (m_QBCAPPMenuBeans == null) {
                    continue;
                }
                for (int j = 0; j < m_QBCAPPMenuBeans.size(); j++) {
                    if (m_QBCAPPMenuBeans.get(j).getResourceCode().equals("AN-D-ACCESS-005")) {
                        has = true;
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = JSONObject.parseObject(m_QBCAPPMenuBeans.get(j).resourceDesc);
                            if (jsonObject.containsKey("btnText")) {
                                btnText_xiebingli = jsonObject.getString("btnText");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return has;
    }

    /**
     * Child AN-D-ACCESS-021; reports the permission only.
     */
    public static boolean has_Ruyuan_permission() {
        boolean has = false;
        if (QBCAPPMenuBeans == null || QBCAPPMenuBeans.size() <= 0) {
            return has;
        }
        for (int i = 0; i < QBCAPPMenuBeans.size(); i++) {
            if (QBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-ACCESS")) {
                List<QBCAPPMenuBean.ChildrenBean> m_QBCAPPMenuBeans = QBCAPPMenuBeans.get(i).getChildren();
                if (m_QBCAPPMenuBeans == null) {
                    continue;
                }
                for (int j = 0; j < m_QBCAPPMenuBeans.size(); j++) {
                    if (m_QBCAPPMenuBeans.get(j).getResourceCode().equals("AN-D-ACCESS-021")) {
                        has = true;
                    }
                }
            }
        }
        return has;
    }

    /**
     * Child AN-D-ACCESS-030; reports the permission only.
     */
    public static boolean has_zhuyuan_permission() {
        boolean has = false;
        if (QBCAPPMenuBeans == null || QBCAPPMenuBeans.size() <= 0) {
            return has;
        }
        for (int i = 0; i < QBCAPPMenuBeans.size(); i++) {
            if (QBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-ACCESS")) {
                List<QBCAPPMenuBean.ChildrenBean> m_QBCAPPMenuBeans = QBCAPPMenuBeans.get(i).getChildren();
                if (m_QBCAPPMenuBeans == null) {
                    continue;
                }
                for (int j = 0; j < m_QBCAPPMenuBeans.size(); j++) {
                    if (m_QBCAPPMenuBeans.get(j).getResourceCode().equals("AN-D-ACCESS-030")) {
                        has = true;
                    }
                }
            }
        }
        return has;
    }

    /**
     * Child AN-D-ACCESS-022; reports the permission only.
     */
    public static boolean has_Jiancezhongxin_permission() {
        boolean has = false;
        if (QBCAPPMenuBeans == null || QBCAPPMenuBeans.size() <= 0) {
            return has;
        }
        for (int i = 0; i < QBCAPPMenuBeans.size(); i++) {
            if (QBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-ACCESS")) {
                List<QBCAPPMenuBean.ChildrenBean> m_QBCAPPMenuBeans = QBCAPPMenuBeans.get(i).getChildren();
                if (m_QBCAPPMenuBeans == null) {
                    continue;
                }
                for (int j = 0; j < m_QBCAPPMenuBeans.size(); j++) {
                    if (m_QBCAPPMenuBeans.get(j).getResourceCode().equals("AN-D-ACCESS-022")) {
                        has = true;
                    }
                }
            }
        }
        return has;
    }

    /**
     * Uses parent AN-D-M1 rather than AN-D-ACCESS, with child AN-D-M1-005.
     */
    public static boolean has_Buchongjilu_permission() {
        boolean has = false;
        if (QBCAPPMenuBeans == null || QBCAPPMenuBeans.size() <= 0) {
            return has;
        }
        for (int i = 0; i < QBCAPPMenuBeans.size(); i++) {
            if (QBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-M1")) {
                List<QBCAPPMenuBean.ChildrenBean> m_QBCAPPMenuBeans = QBCAPPMenuBeans.get(i).getChildren();
                if (m_QBCAPPMenuBeans == null) {
                    continue;
                }
                for (int j = 0; j < m_QBCAPPMenuBeans.size(); j++) {
                    if (m_QBCAPPMenuBeans.get(j).getResourceCode().equals("AN-D-M1-005")) {
                        has = true;
                    }
                }
            }
        }
        return has;
    }

    /**
     * Uses parent AN-D-M7, with child AN-D-M7-020.
     */
    public static boolean has_Baogao_permission() {
        boolean has = false;
        if (QBCAPPMenuBeans == null || QBCAPPMenuBeans.size() <= 0) {
            return has;
        }
        for (int i = 0; i < QBCAPPMenuBeans.size(); i++) {
            if (QBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-M7")) {
                List<QBCAPPMenuBean.ChildrenBean> m_QBCAPPMenuBeans = QBCAPPMenuBeans.get(i).getChildren();
                if (m_QBCAPPMenuBeans == null) {
                    continue;
                }
                for (int j = 0; j < m_QBCAPPMenuBeans.size(); j++) {
                    if (m_QBCAPPMenuBeans.get(j).getResourceCode().equals("AN-D-M7-020")) {
                        has = true;
                    }
                }
            }
        }
        return has;
    }

    /**
     * Child AN-D-ACCESS-004; reports the permission only.
     */
    public static boolean has_EditInfo_permission() {
        boolean has = false;
        if (QBCAPPMenuBeans == null || QBCAPPMenuBeans.size() <= 0) {
            return has;
        }
        for (int i = 0; i < QBCAPPMenuBeans.size(); i++) {
            if (QBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-ACCESS")) {
                List<QBCAPPMenuBean.ChildrenBean> m_QBCAPPMenuBeans = QBCAPPMenuBeans.get(i).getChildren();
                if (m_QBCAPPMenuBeans == null) {
                    continue;
                }
                for (int j = 0; j < m_QBCAPPMenuBeans.size(); j++) {
                    if (m_QBCAPPMenuBeans.get(j).getResourceCode().equals("AN-D-ACCESS-004")) {
                        has = true;
                    }
                }
            }
        }
        return has;
    }

    /**
     * Child AN-D-ACCESS-007; reports the permission only.
     */
    public static boolean has_HomeVideo_permission() {
        boolean has = false;
        if (QBCAPPMenuBeans == null || QBCAPPMenuBeans.size() <= 0) {
            return has;
        }
        for (int i = 0; i < QBCAPPMenuBeans.size(); i++) {
            if (QBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-ACCESS")) {
                List<QBCAPPMenuBean.ChildrenBean> m_QBCAPPMenuBeans = QBCAPPMenuBeans.get(i).getChildren();
                if (m_QBCAPPMenuBeans == null) {
                    continue;
                }
                for (int j = 0; j < m_QBCAPPMenuBeans.size(); j++) {
                    if (m_QBCAPPMenuBeans.get(j).getResourceCode().equals("AN-D-ACCESS-007")) {
                        has = true;
                    }
                }
            }
        }
        return has;
    }

    /**
     * Child AN-D-ACCESS-008; reports the permission only.
     */
    public static boolean has_UserVideo_permission() {
        boolean has = false;
        if (QBCAPPMenuBeans == null || QBCAPPMenuBeans.size() <= 0) {
            return has;
        }
        for (int i = 0; i < QBCAPPMenuBeans.size(); i++) {
            if (QBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-ACCESS")) {
                List<QBCAPPMenuBean.ChildrenBean> m_QBCAPPMenuBeans = QBCAPPMenuBeans.get(i).getChildren();
                if (m_QBCAPPMenuBeans == null) {
                    continue;
                }
                for (int j = 0; j < m_QBCAPPMenuBeans.size(); j++) {
                    if (m_QBCAPPMenuBeans.get(j).getResourceCode().equals("AN-D-ACCESS-008")) {
                        has = true;
                    }
                }
            }
        }
        return has;
    }

    /**
     * Holds the AN-D-ACCESS-020 child found by has_huanzheguanli_permission_manbing, or null when
     * none is found.
     */
    public static QBCAPPMenuBean.ChildrenBean huanzheguanli = null;

    /**
     * Clears huanzheguanli before the early return and the scan, so after the call it is null
     * exactly when the result is false; with several matches it holds the last one.
     */
    public static boolean has_huanzheguanli_permission_manbing() {
        boolean has = false;
        huanzheguanli = null;
        if (QBCAPPMenuBeans == null || QBCAPPMenuBeans.size() <= 0) {
            return has;
        }
        for (int i = 0; i < QBCAPPMenuBeans.size(); i++) {
            if (QBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-ACCESS")) {
                List<QBCAPPMenuBean.ChildrenBean> m_QBCAPPMenuBeans = QBCAPPMenuBeans.get(i).getChildren();
                if (m_QBCAPPMenuBeans == null) {
                    continue;
                }
                for (int j = 0; j < m_QBCAPPMenuBeans.size(); j++) {
                    if (m_QBCAPPMenuBeans.get(j).getResourceCode().equals("AN-D-ACCESS-020")) {
                        has = true;
                        huanzheguanli = m_QBCAPPMenuBeans.get(j);
                    }
                }
            }
        }
        return has;
    }

    /**
     * Holds the AN-D-ACCESS-018 child found by has_Patientzhuyuan_permission_manbing.
     */
    public static QBCAPPMenuBean.ChildrenBean zhuyuanMenuBean_manbing = null;

    /**
     * Clears the holder first, like has_huanzheguanli_permission_manbing, so it is null exactly
     * when the result is false.
     */
    public static boolean has_Patientzhuyuan_permission_manbing() {
        boolean has = false;
        zhuyuanMenuBean_manbing = null;
        if (QBCAPPMenuBeans == null || QBCAPPMenuBeans.size() <= 0) {
            return has;
        }
        for (int i = 0; i < QBCAPPMenuBeans.size(); i++) {
            if (QBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-ACCESS")) {
                List<QBCAPPMenuBean.ChildrenBean> m_QBCAPPMenuBeans = QBCAPPMenuBeans.get(i).getChildren();
                if (m_QBCAPPMenuBeans == null) {
                    continue;
                }
                for (int j = 0; j < m_QBCAPPMenuBeans.size(); j++) {
                    if (m_QBCAPPMenuBeans.get(j).getResourceCode().equals("AN-D-ACCESS-018")) {
                        has = true;
                        zhuyuanMenuBean_manbing = m_QBCAPPMenuBeans.get(j);
                    }
                }
            }
        }
        return has;
    }

    /**
     * Holds the AN-D-ACCESS-017 child found by has_Patientmenzhen_permission_manbing.
     */
    public static QBCAPPMenuBean.ChildrenBean menzhenMenuBean_manbing = null;

    /**
     * Clears menzhenMenuBean_manbing first, then keeps the last matching child.
     */
    public static boolean has_Patientmenzhen_permission_manbing() {
        boolean has = false;
        menzhenMenuBean_manbing = null;
        if (QBCAPPMenuBeans == null || QBCAPPMenuBeans.size() <= 0) {
            return has;
        }
        for (int i = 0; i < QBCAPPMenuBeans.size(); i++) {
            if (QBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-ACCESS")) {
                List<QBCAPPMenuBean.ChildrenBean> m_QBCAPPMenuBeans = QBCAPPMenuBeans.get(i).getChildren();
                if (m_QBCAPPMenuBeans == null) {
                    continue;
                }
                for (int j = 0; j < m_QBCAPPMenuBeans.size(); j++) {
                    if (m_QBCAPPMenuBeans.get(j).getResourceCode().equals("AN-D-ACCESS-017")) {
                        has = true;
                        menzhenMenuBean_manbing = m_QBCAPPMenuBeans.get(j);
                    }
                }
            }
        }
        return has;
    }

    /**
     * Holds the AN-D-ACCESS-009 child found by has_Patientzhuyuan_permission.
     */
    public static QBCAPPMenuBean.ChildrenBean zhuyuanMenuBean = null;

    /**
     * Clears zhuyuanMenuBean first, so a stale bean from an earlier menu tree never survives a
     * failed check.
     */
    public static boolean has_Patientzhuyuan_permission() {
        boolean has = false;
        zhuyuanMenuBean = null;
        if (QBCAPPMenuBeans == null || QBCAPPMenuBeans.size() <= 0) {
            return has;
        }
        for (int i = 0; i < QBCAPPMenuBeans.size(); i++) {
            if (QBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-ACCESS")) {
                List<QBCAPPMenuBean.ChildrenBean> m_QBCAPPMenuBeans = QBCAPPMenuBeans.get(i).getChildren();
                if (m_QBCAPPMenuBeans == null) {
                    continue;
                }
                for (int j = 0; j < m_QBCAPPMenuBeans.size(); j++) {
                    if (m_QBCAPPMenuBeans.get(j).getResourceCode().equals("AN-D-ACCESS-009")) {
                        has = true;
                        zhuyuanMenuBean = m_QBCAPPMenuBeans.get(j);
                    }
                }
            }
        }
        return has;
    }

    /**
     * Holds the AN-D-ACCESS-010 child found by has_Patientmenzhen_permission.
     */
    public static QBCAPPMenuBean.ChildrenBean menzhenMenuBean = null;

    /**
     * Clears menzhenMenuBean first, then keeps the last matching child.
     */
    public static boolean has_Patientmenzhen_permission() {
        boolean has = false;
        menzhenMenuBean = null;
        if (QBCAPPMenuBeans == null || QBCAPPMenuBeans.size() <= 0) {
            return has;
        }
        for (int i = 0; i < QBCAPPMenuBeans.size(); i++) {
            if (QBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-ACCESS")) {
                List<QBCAPPMenuBean.ChildrenBean> m_QBCAPPMenuBeans = QBCAPPMenuBeans.get(i).getChildren();
                if (m_QBCAPPMenuBeans == null) {
                    continue;
                }
                for (int j = 0; j < m_QBCAPPMenuBeans.size(); j++) {
                    if (m_QBCAPPMenuBeans.get(j).getResourceCode().equals("AN-D-ACCESS-010")) {
                        has = true;
                        menzhenMenuBean = m_QBCAPPMenuBeans.get(j);
                    }
                }
            }
        }
        return has;
    }

    /**
     * Holds the AN-D-ACCESS-011 child found by has_Patientzhuanbing_permission.
     */
    public static QBCAPPMenuBean.ChildrenBean guanliMenuBean = null;

    /**
     * Clears guanliMenuBean first; it is non-null afterwards only when the result is true.
     */
    public static boolean has_Patientzhuanbing_permission() {
        boolean has = false;
        guanliMenuBean = null;
        if (QBCAPPMenuBeans == null || QBCAPPMenuBeans.size() <= 0) {
            return has;
        }
        for (int i = 0; i < QBCAPPMenuBeans.size(); i++) {
            if (QBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-ACCESS")) {
                List<QBCAPPMenuBean.ChildrenBean> m_QBCAPPMenuBeans = QBCAPPMenuBeans.get(i).getChildren();
                if (m_QBCAPPMenuBeans == null) {
                    continue;
                }
                for (int j = 0; j < m_QBCAPPMenuBeans.size(); j++) {
                    if (m_QBCAPPMenuBeans.get(j).getResourceCode().equals("AN-D-ACCESS-011")) {
                        has = true;
                        guanliMenuBean = m_QBCAPPMenuBeans.get(j);
                    }
                }
            }
        }
        return has;
    }

    /**
     * Holds the AN-D-ACCESS-012 child found by has_Patientbiaoqian_permission.
     */
    public static QBCAPPMenuBean.ChildrenBean biaoqianMenuBean = null;

    /**
     * Clears biaoqianMenuBean first, then keeps the last matching child.
     */
    public static boolean has_Patientbiaoqian_permission() {
        boolean has = false;
        biaoqianMenuBean = null;
        if (QBCAPPMenuBeans == null || QBCAPPMenuBeans.size() <= 0) {
            return has;
        }
        for (int i = 0; i < QBCAPPMenuBeans.size(); i++) {
            if (QBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-ACCESS")) {
                List<QBCAPPMenuBean.ChildrenBean> m_QBCAPPMenuBeans = QBCAPPMenuBeans.get(i).getChildren();
                if (m_QBCAPPMenuBeans == null) {
                    continue;
                }
                for (int j = 0; j < m_QBCAPPMenuBeans.size(); j++) {
                    if (m_QBCAPPMenuBeans.get(j).getResourceCode().equals("AN-D-ACCESS-012")) {
                        has = true;
                        biaoqianMenuBean = m_QBCAPPMenuBeans.get(j);
                    }
                }
            }
        }
        return has;
    }

    /**
     * Holds the AN-D-ACCESS-016 child found by has_Patientqita_permission.
     */
    public static QBCAPPMenuBean.ChildrenBean qitaMenuBean = null;

    /**
     * Clears qitaMenuBean first; it is non-null afterwards only when the result is true.
     */
    public static boolean has_Patientqita_permission() {
        boolean has = false;
        qitaMenuBean = null;
        if (QBCAPPMenuBeans == null || QBCAPPMenuBeans.size() <= 0) {
            return has;
        }
        for (int i = 0; i < QBCAPPMenuBeans.size(); i++) {
            if (QBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-ACCESS")) {
                List<QBCAPPMenuBean.ChildrenBean> m_QBCAPPMenuBeans = QBCAPPMenuBeans.get(i).getChildren();
                if (m_QBCAPPMenuBeans == null) {
                    continue;
                }
                for (int j = 0; j < m_QBCAPPMenuBeans.size(); j++) {
                    if (m_QBCAPPMenuBeans.get(j).getResourceCode().equals("AN-D-ACCESS-016")) {
                        has = true;
                        qitaMenuBean = m_QBCAPPMenuBeans.get(j);
                    }
                }
            }
        }
        return has;
    }

    public static QBCCancel_listBean qbcyaofang_single = null;

    /**
     * Child AN-D-ACCESS-029; reports the permission only.
     */
    public static boolean has_quanbusousuo_permission() {
        boolean has = false;
        if (QBCAPPMenuBeans == null || QBCAPPMenuBeans.size() <= 0) {
            return has;
        }
        for (int i = 0; i < QBCAPPMenuBeans.size(); i++) {
            if (QBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-ACCESS")) {
                List<QBCAPPMenuBean.ChildrenBean> m_QBCAPPMenuBeans = QBCAPPMenuBeans.get(i).getChildren();
                if (m_QBCAPPMenuBeans == null) {
                    continue;
                }
                for (int j = 0; j < m_QBCAPPMenuBeans.size(); j++) {
                    if (m_QBCAPPMenuBeans.get(j).getResourceCode().equals("AN-D-ACCESS-029")) {
                        has = true;
                    }
                }
            }
        }
        return has;
    }

    /**
     * Parent AN-D-M5, child AN-D-M5-001, stored in GaoWei. Unlike the Patient* methods, GaoWei is
     * not cleared first, so when the permission is absent it keeps any bean stored by an earlier
     * call.
     */
    public static boolean has_ManBing_gw_permission() {
        boolean has = false;
        if (QBCAPPMenuBeans == null || QBCAPPMenuBeans.size() <= 0) {
            return has;
        }
        for (int i = 0; i < QBCAPPMenuBeans.size(); i++) {
            if (QBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-M5")) {
                List<QBCAPPMenuBean.ChildrenBean> m_QBCAPPMenuBeans = QBCAPPMenuBeans.get(i).getChildren();
                if (m_QBCAPPMenuBeans == null) {
                    continue;
                }
                for (int j = 0; j < m_QBCAPPMenuBeans.size(); j++) {
                    if (m_QBCAPPMenuBeans.get(j).getResourceCode().equals("AN-D-M5-001")) {
                        has = true;
                        GaoWei = m_QBCAPPMenuBeans.get(j);
                    }
                }
            }
        }
        return has;
    }

    /**
     * Parent AN-D-M5, child AN-D-M5-002, stored in ManBing; like has_ManBing_gw_permission, the
     * holder is not cleared first.
     */
    public static boolean has_ManBing_mb_permission() {
        boolean has = false;
        if (QBCAPPMenuBeans == null || QBCAPPMenuBeans.size() <= 0) {
            return has;
        }
        for (int i = 0; i < QBCAPPMenuBeans.size(); i++) {
            if (QBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-M5")) {
                List<QBCAPPMenuBean.ChildrenBean> m_QBCAPPMenuBeans = QBCAPPMenuBeans.get(i).getChildren();
                if (m_QBCAPPMenuBeans == null) {
                    continue;
                }
                for (int j = 0; j < m_QBCAPPMenuBeans.size(); j++) {
                    if (m_QBCAPPMenuBeans.get(j).getResourceCode().equals("AN-D-M5-002")) {
                        has = true;
                        ManBing = m_QBCAPPMenuBeans.get(j);
                    }
                }
            }
        }
        return has;
    }

    /**
     * Parent AN-D-M7, child AN-D-M7-002, stored in QianYue; the holder is not cleared first.
     */
    public static boolean has_ManBing_qy_permission() {
        boolean has = false;
        if (QBCAPPMenuBeans == null || QBCAPPMenuBeans.size() <= 0) {
            return has;
        }
        for (int i = 0; i < QBCAPPMenuBeans.size(); i++) {
            if (QBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-M7")) {
                List<QBCAPPMenuBean.ChildrenBean> m_QBCAPPMenuBeans = QBCAPPMenuBeans.get(i).getChildren();
                if (m_QBCAPPMenuBeans == null) {
                    continue;
                }
                for (int j = 0; j < m_QBCAPPMenuBeans.size(); j++) {
                    if (m_QBCAPPMenuBeans.get(j).getResourceCode().equals("AN-D-M7-002")) {
                        has = true;
                        QianYue = m_QBCAPPMenuBeans.get(j);
                    }
                }
            }
        }
        return has;
    }

    /**
     * Child AN-D-ACCESS-033; reports the permission only.
     */
    public static boolean has_fz_huanzhexinxi_permission() {
        boolean has = false;
        if (QBCAPPMenuBeans == null || QBCAPPMenuBeans.size() <= 0) {
            return has;
        }
        for (int i = 0; i < QBCAPPMenuBeans.size(); i++) {
            if (QBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-ACCESS")) {
                List<QBCAPPMenuBean.ChildrenBean> m_QBCAPPMenuBeans = QBCAPPMenuBeans.get(i).getChildren();
                if (m_QBCAPPMenuBeans == null) {
                    continue;
                }
                for (int j = 0; j < m_QBCAPPMenuBeans.size(); j++) {
                    if (m_QBCAPPMenuBeans.get(j).getResourceCode().equals("AN-D-ACCESS-033")) {
                        has = true;
                    }
                }
            }
        }
        return has;
    }

    /**
     * Child AN-D-ACCESS-034; reports the permission only.
     */
    public static boolean has_fz_buchongxinxi_permission() {
        boolean has = false;
        if (QBCAPPMenuBeans == null || QBCAPPMenuBeans.size() <= 0) {
            return has;
        }
        for (int i = 0; i < QBCAPPMenuBeans.size(); i++) {
            if (QBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-ACCESS")) {
                List<QBCAPPMenuBean.ChildrenBean> m_QBCAPPMenuBeans = QBCAPPMenuBeans.get(i).getChildren();
                if (m_QBCAPPMenuBeans == null) {
                    continue;
                }
                for (int j = 0; j < m_QBCAPPMenuBeans.size(); j++) {
                    if (m_QBCAPPMenuBeans.get(j).getResourceCode().equals("AN-D-ACCESS-034")) {
                        has = true;
                    }
                }
            }
        }
        return has;
    }

    /**
     * Written only by has_ManBing_gw_permission, has_ManBing_mb_permission and
     * has_ManBing_qy_permission; null until one of them finds its child.
     */
    public static QBCAPPMenuBean.ChildrenBean GaoWei = null;
    public static QBCAPPMenuBean.ChildrenBean ManBing = null;
    public static QBCAPPMenuBean.ChildrenBean QianYue = null;

    public static Boolean useDetailJiezhen() {
        return true;
    }

    /**
     * Returns "pad" when Build.MODEL contains the exact, case-sensitive text "AUTOID Pad Air",
     * otherwise "phone". The model is logged at error level on every call.
     */
    public static String deviceType() {
        String use = "phone";
        Log.e("onCreate: ", Build.MODEL);
        if (Build.MODEL.contains("AUTOID Pad Air")) {
            use = "pad";
        }
        return use;
    }

    /**
     * Same model test as deviceType(), returned as a Boolean and without logging.
     */
    public static Boolean ispad() {
        Boolean use = false;
        if (Build.MODEL.contains("AUTOID Pad Air")) {
            use = true;
        }
        return use;
    }
}
