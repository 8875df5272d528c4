package com.ak.zjjk.zjjkqbc.activity.main;

/**
 * data is a plain String, not a dataBean, so a dataBean has to be turned into text before it is
 * stored here.
 */
public class LogintokenBody {
    public String data;
    public String doctorName;
    public String owner;
    public String phone;


    /**
     * sourceChannel and terminal come preset; a caller only needs to fill authUser and
     * patientInfo.
     */
    public static class dataBean {
        public String sourceChannel = "ASSISTANT_DOCTOR";
        public String terminal = "YOUR_TERMINAL_ID";
        public AuthUser authUser;
        public PatientInfo patientInfo;
    }

    /**
     * Every field starts as an empty string, never null, which matches the field comments' rule of
     * sending empty when a value is unavailable.
     */
    public static class AuthUser {
        public String realName = "";   //带入就诊人姓名，取不到就穿空，真实姓名
        public String cardNo = "";   //带入就诊人身份证号，取不到就穿空，证件号码/
        public String cardType = "";   //1：身份证/2：护照/3：台湾通行证/4：港澳通行证/5：外国人永久居留通行证 /6：港澳居民居住证 /7：台湾居民居住证 /8：营业执照
        public String nation = "";//民族id，取不到就穿空
        public String nationName = "";//民族名称，取不到就穿空
        public String areaCode = "";//地区code，取不到就穿空
        public String areaName = "";//地区范围名称，取不到就穿空
        public String areaDetails = "";//地区名称详情，取不到就穿空
        public String patientPhone = "";//就诊人电话号码，取不到就穿空
        public String realVerified = "";//是否认证
        public String uid = "";
    }

    /**
     * Same empty-string default as AuthUser; patientBirthday is yyyy-MM-dd and patientGender is M
     * or F.
     */
    public static class PatientInfo {
        public String id = "";//就诊人档案id，取不到就穿空
        public String patientAge = "";//就诊人年龄
        public String patientIdCardNo = "";//就诊人身份证号，取不到就穿空
        public String patientRealName = "";//就诊人姓名，取不到就穿空
        public String patientRelation = "";//就诊人关系，取不到就穿空
        public String patientRelationName = "";//就诊人关系名称，取不到就穿空
        public String patientNation = "";//就诊人民族id，取不到就穿空
        public String patientPhone = "";//就诊人电话
        public String patientAreaCode = "";//地区code，取不到就穿空
        public String patientAreaName = "";//地区名称
        public String patientAreaDetails = "";//详细地址名称
        public String patientBirthday = "";//生日-yyyy-MM-dd,取不到就穿空
        public String patientGender = "";//性别，男-M,女-F，取不到就穿空
        public String patientNationName = "";//民族名称，取不到就穿空
    }

}
