/*
 * Pairs a uric acid value and its monitor time with an untyped statueRespList.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan;

/**
 * 尿酸
 */
public class QBCUricAcidBody {
    public    String uric	;   //尿酸获取检验值
    public    String monitorTime;//监测时间
    public Object statueRespList;//尿酸统计
}
