/*
 * Carries one public uid field and nothing else.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientlist;

public class GetDanAnIdBean {
    public String uid;
}
