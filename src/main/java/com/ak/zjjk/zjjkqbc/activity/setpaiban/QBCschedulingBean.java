/*
 * Plain holder for an organization code and a doctor UID.
 */
package com.ak.zjjk.zjjkqbc.activity.setpaiban;

public class QBCschedulingBean {
    //入参

    public String orgCode;
    public String doctorUid;
}
