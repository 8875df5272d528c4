/*
 * Request body for a query by organization, patient, time range, ID card and archive, built on
 * QBCBaseBody; extParam is an Object that an ExtParam instance can fill.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCGetzljl_bdhsBody extends QBCBaseBody {

    public String orgCode;
    public String patientId;
    public String startTime;
    public String endTime;
    public String idCardNo;
    public String archiveId;
    public Object extParam;
    public String type;

    public static class ExtParam {
        public String reportId;
        public String hzxm;
    }
}
