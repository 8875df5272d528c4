/*
 * One booked appointment from the appointment record response, shown in the appointment grid.
 */
package com.ak.zjjk.zjjkqbc.activity.setpaiban;

public class QBCappointmentBean {

    public String patientId;
    public String patientName;
    public String reservationTime;
}
