package com.example.myim.bean;

import java.io.Serializable;

/**
 * Parameters of a system (message box) message; which fields are filled depends on tmplCode.
 */
public class MSGparamJoBean implements Serializable {
    public String id;
    public String archiveId;
    public String bizId;
    public String consultId;
    public String dataType;
    public String diagnosisId;
    public String dualReferralId;
    public String idCardNo;
    public String orgCode;
    public String patientIdCardNo;
    public String patientName;
    public String patientUid;
    public String prescribeGroupNo;
    public String relativesPhone;
    public String servicePackItemId;
    public String sourceType;
    public String url;
    public String visitNo;
}
