/*
 * Request body on QBCBaseBody with organization, patient, apply-time range, visit, prescription,
 * sort and tenant fields, all public and unchecked.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCYongyaoBody extends QBCBaseBody {
    public String orgCode;
    public String patientId;
    public String applyTimeStart;
    public String applyTimeEnd;
    public String visitNo;
    public String idCardNo;
    public String prescribeNo;
    public String sort;
    public Object extParam;
    public String tenantId;
    public String subOrgCode;
}
