/*
 * Holds growth readings as Strings that start empty, while monitorTime and statueRespList start
 * null and statueRespList is an untyped Object.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan;

/**
 * 体重
 */
public class QBCWeightBody {

    public    String weight	="" ; //体重单位kg
    public    String height  ="";//	身高单位cm
    public    String headCircumference ="";//	头围单位cm
    public    String childAge ="";//	年龄(月)
    public    String jaundiceValue  ="";//	黄疸值
    public    String monitorTime;//监测时间
    public Object statueRespList;
}
