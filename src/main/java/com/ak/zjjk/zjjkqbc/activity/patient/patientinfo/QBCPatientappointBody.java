/*
 * Request body naming a patient by ID card, organisation, name and phone.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

public class QBCPatientappointBody {
    public String idCardNo;
    public String orgCode;
    public String patientName;
    public String telephone;
}
