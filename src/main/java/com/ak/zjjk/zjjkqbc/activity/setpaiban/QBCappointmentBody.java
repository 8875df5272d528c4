/*
 * Request body for one half-day's appointments, filled in by the presenter's appointmentrecord
 * method.
 */
package com.ak.zjjk.zjjkqbc.activity.setpaiban;

public class QBCappointmentBody {

    public String orgCode;
    public String doctorUid;
    public String workDate;
    public String workType;
}
