/*
 * Request body holding a patient id and a plan-user record id.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

public class QBCUserpucountBody {
    public String patientId;
    public String planUserRecId;
}
