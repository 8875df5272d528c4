/*
 * Has the same fields as QBCJyanChaSETBody but does not extend QBCBaseBody, so it carries none of
 * the base body's fields.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set;

public class QBCZY_JIanYan {
    public String examTimeEnd;
    public String examTimeStart;
    public String idCardNo;
    public String labTimeEnd;
    public String labTimeStart;
    public String orgCode;
    public String patientId;
    public String patientType;
    public String reportBeginDate;
    public String reportEndDate;
    public String visitType;
}
