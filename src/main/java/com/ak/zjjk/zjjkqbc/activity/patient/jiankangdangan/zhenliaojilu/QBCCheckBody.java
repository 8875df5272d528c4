/*
 * Request body naming one record by consult number, id, patient id, visit number and visit type.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu;

public class QBCCheckBody {
    public String consultNo;
    public String id;
    public String patientId;
    public String visitNo;
    public String visitType;
}
