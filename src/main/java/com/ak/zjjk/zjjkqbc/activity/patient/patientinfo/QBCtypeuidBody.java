/*
 * Request body holding a type string and a doctor uid.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

public class QBCtypeuidBody {
    public String type;
    public String doctorUid;
}
