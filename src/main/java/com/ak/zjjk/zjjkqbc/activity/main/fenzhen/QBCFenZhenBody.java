package com.ak.zjjk.zjjkqbc.activity.main.fenzhen;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * Request body for the triage list query. The trailing comments give, per field, whether it is
 * required, its type and its meaning.
 */
public class QBCFenZhenBody extends QBCBaseBody {
    public String acceptDeptId;//	是	string	接收机构科室code
    public String acceptDeptName;//是	string	接收机构科室名称
    public String acceptDoctorName;//	是	string	接收机构医生名称
    public String acceptOrgCode	;//是	string	接收机构code
    public String acceptOrgName;//	是	string	接收机构名称
    public String acceptTenantId;//	是	string	接收机构id
    public String acceptUid	;//是	string	接收机构医生id
    public String applyDeptCode;//	是	string	发起机构科室code
    public String applyDeptName;//	是	string	发起机构科室名称
    public String applyDoctorName;//	是	string	发起机构医生名称
    public String applyOrgCode;//	是	string	发起机构code
    public String applyOrgName;//	是	string	发起机构名称
    public String applyTenantId;//	是	string	发起机构id
    public String applyType;//	是	string	转诊转状态信息 1门诊转诊 2住院转诊 3患者管理
    public String applyUid;//	是	string	发起机构医生id
    public String endTime;
    /**
     * The presenter always sends true here.
     */
    public boolean fz;
    /**
     * "0" pending triage, "1" triaged. When this is "0", the presenter also forces status to "0".
     */
    public String fzStatus;//	是	string	已分诊：1；待分诊：0
    public String isBackend;
    public String labelCode;//	是	string	转诊分类code
    public String labelName;//	是	string	转诊分类label
    public String orgCode;//	是	string	查询当前登录机构
    public String param;
    public String patientAge;
    public String patientBirthday;
    public String patientGender;
    public String patientId;
    public String patientIdCardNo;
    public String patientMobile;
    public String patientName;
    public String patientUid;
    public String reason;
    public String transferAudit;
    public String subLabelCode;//转诊子分类code或者子模板code
    public String subLabelName;//转诊子分类名称或者子模板名称
    public String subMbLabelCode; //否 子模板code
    public String subMbLabelName; //否 子模板名称

    public String referralReason;

  public String referralType;//	1	转诊类型：1-门诊转诊 2-住院转诊
    /**
     * These are the same codes the adapter renders and the fragment advances.
     */
    public String status;//		状态：0-待接收 1-已接收 2-已完成 3-已取消
    public String startTime;
}
