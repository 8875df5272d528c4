package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan;

/**
 * One filter label above the visit-record list: its text and whether it is the selected one.
 */
public class QBCZhenliao_BiaotiBean {
    public String name;
    public boolean ischeck;

    public QBCZhenliao_BiaotiBean(String name, boolean ischeck) {
        this.name = name;
        this.ischeck = ischeck;
    }
}
