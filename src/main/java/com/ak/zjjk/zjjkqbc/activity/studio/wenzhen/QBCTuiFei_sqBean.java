/*
 * Plain data holder with public String fields for an audited application record: doctor, patient
 * and department, the service and its fee, audit status, key and reason, the linked consult with
 * its times, and cancellation details.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.wenzhen;

public class QBCTuiFei_sqBean {

    public String id;
    public String doctorUid;
    public String doctorName;
    public String patientUid;
    public String patientName;
    public String deptCode;
    public String deptName;
    public String serviceCode;
    public String serviceEffective;
    public String serviceFee;
    public String auditStatus;
    public String applyKey;
    public String applyReason;
    public String auditTime;
    public String errorMsg;

    public String orgCode;
    public String consultId;
    public String consultCreateTime;
    public String consultStatusCancel;
    public String consultEndTime;

    public String cancelKey;
    public String cancelRemark;
    public String cancelTime;

}
