/*
 * Request body with public fields only and no base class; it carries two separate time ranges, and
 * extParam is an Object that an ExtParam can fill.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean;

public class QBCZljlDataBody {
    public String orgCode;
    public String patientId;
    public String visitTimeStart;
    public String visitTimeEnd;
    public String startTime;
    public String endTime;
    public String idCardNo;
    public String visitNo;
    public String type;
    public String tenantId;
    public Object extParam;

    public static class ExtParam {
        public String hzxm;
    }
}
