/*
 * Pairs a doctorUid with a patientUid as public fields, with no methods.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

public class QBCPmdprelationshipBody {
    public String doctorUid;
    public String patientUid;
}
