/*
 * Filter body for the request list. The presenter sets only status and behalfDoctorUid here, plus
 * the pageIndex and pageSize inherited from QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.main.daigou;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCShenqingBody extends QBCBaseBody {
    public String patientPhone;
    public String status;
    public String behalfDoctorUid;
    public String id;
    public String patientIdCardNo;
    public String patientName;
    public String behalfDoctorName;
    public String behalfTenantId;
    public String behalfOrgCode;
    public String behalfOrgName;
}
