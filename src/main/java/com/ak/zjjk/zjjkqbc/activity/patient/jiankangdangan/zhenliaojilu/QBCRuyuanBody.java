/*
 * Plain holder of five public String fields with no accessors or logic.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu;

public class QBCRuyuanBody {
    public String consultNo;
    public String id;
    public String patientId;
    public String visitNo;
    public String visitType;
}
