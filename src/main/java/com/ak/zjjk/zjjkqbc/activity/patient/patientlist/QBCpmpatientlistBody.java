/*
 * A doctorUid and a patientName as public fields, with no methods.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientlist;

public class QBCpmpatientlistBody {
    public String doctorUid;
    public String patientName;
}
