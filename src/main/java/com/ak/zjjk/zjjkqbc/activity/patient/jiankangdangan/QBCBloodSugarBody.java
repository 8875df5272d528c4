package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan;

/**
 * 监测血糖
 */
public class QBCBloodSugarBody {

    public     String bloodSugar;//血糖
    public    String monitorPeriod;//时段
    public    String monitorTime;//监测时间
    /**
     * This is typed as Object, so it must be cast or converted before use.
     */
    public Object statueRespList;//	血糖评判
}
