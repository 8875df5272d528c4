/*
 * Request body of String filters: status, department, doctor uid, inOrOut, org, a name-or-bed
 * search, an out-time range and out-diagnosis. Because they are Strings, the range ends travel as
 * text.
 */
package com.ak.zjjk.zjjkqbc.activity.zhuyuan;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCStatisticsBody extends QBCBaseBody {
    public String queryStatus;
    public String deptCode;
    public String doctorUid;
    public String inOrOut;
    public String manageStatus;
    public String orgCode;
    public String patientNameOrBedNo;
    public String outTimeStart;
    public String outTimeEnd;
    public String outDiagnoseName;
}
