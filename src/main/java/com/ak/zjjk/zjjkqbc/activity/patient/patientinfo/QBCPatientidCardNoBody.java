/*
 * Two public String fields, archiveId and idCardNo, and no methods.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

public class QBCPatientidCardNoBody {
    public String archiveId;
    public String idCardNo;
}
