/*
 * Pairs a heart-rate reading with its monitor time, both unparsed Strings.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan;

/**
 * 心率
 */
public class QBCHeartoRateBean {
    public  String heartRate;  //	心率
    public  String monitorTime;//	监测时间
}
