/*
 * Three public String identifiers, archiveId, doctorUid and patientUid, and no methods.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

public class QBCPmcanceljionBody {
    public String archiveId;
    public String doctorUid;
    public String patientUid;
}
