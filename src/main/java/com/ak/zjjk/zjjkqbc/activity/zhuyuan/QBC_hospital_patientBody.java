/*
 * Request body that hospitalpatientlist fills for all four patient-list endpoints. Any field it
 * does not assign stays null.
 */
package com.ak.zjjk.zjjkqbc.activity.zhuyuan;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBC_hospital_patientBody extends QBCBaseBody {
    public String regulateStatus;
    public String deptCode;
    public String doctorUid;
    public String inOrOut;
    public String manageStatus;
    public String orgCode;
    public String outDiagnoseName;
    public String outTimeEnd;
    public String outTimeStart;
    public String patientNameOrBedNo;
    public String queryStatus;
    /**
     * Assigned only when type is "2". It mirrors patientNameOrBedNo, and the two fields below
     * mirror the out-time range.
     */
    public String patientName;
    public String visitTimeStart;
    public String visitTimeEnd;
}
