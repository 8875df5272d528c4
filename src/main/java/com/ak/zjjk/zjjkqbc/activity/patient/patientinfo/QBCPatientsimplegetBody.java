/*
 * Holds a single public id field and nothing else.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

public class QBCPatientsimplegetBody {
    public String id;
}
