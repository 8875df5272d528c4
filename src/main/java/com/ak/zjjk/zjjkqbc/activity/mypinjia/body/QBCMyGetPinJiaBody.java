/*
 * Carries seventeen public String filter fields on top of QBCBaseBody for a request, with no
 * checks or defaults, so every field starts null and performeOrgCodeList is held as one String
 * rather than a list.
 */
package com.ak.zjjk.zjjkqbc.activity.mypinjia.body;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCMyGetPinJiaBody extends QBCBaseBody {
    public String labelSize;
    public String patientName;
    public String areaCode;
    public String idCardNo;
    public String performeOrgCode;
    public String loginOrgCode;
    public String teamId;
    public String executeUid;
    public String mobile;
    public String performeStartDate;
    public String performeEndDate;
    public String labelCode;
    public String labelFlag;
    public String archiveId;
    public String evaluationStatus;
    public String servicePackItemId;
    public String performeOrgCodeList;
}
