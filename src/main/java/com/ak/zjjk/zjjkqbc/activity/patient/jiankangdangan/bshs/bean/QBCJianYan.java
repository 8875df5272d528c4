/*
 * Declares the same public fields as QBCJianCaBody, including its own nested ExtParam, and
 * likewise has no methods, so callers set fields directly and unset ones stay null.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCJianYan extends QBCBaseBody {
    public String applyTimeEnd;
    public String applyTimeStart;
    public String beginTime;
    public String deviceNum;
    public String endTime;
    public String examClinicCode;
    public String examTimeEnd;
    public String examTimeStart;
    public ExtParam extParam;
    public String hisBillNo;
    public String idCardNo;
    public String labBillNo;
    public String labTimeEnd;
    public String labTimeStart;
    public String orderId;
    public String orgCode;
    public String patientId;
    public String platformOrgCode;
    public String startTime;
    public String subOrgCode;
    public String tenantId;
    public String type;
    public String userPhone;
    public String visitNo;
    public String visitTimeEnd;
    public String visitTimeStart;
    public String visitType;

    /**
     * This is a separate type from QBCJianCaBody.ExtParam even though the fields are identical, so
     * an instance of one cannot be assigned to the other's extParam; values must be copied field
     * by field.
     */
    public static class ExtParam {
        public String hzxm;
        public String inTime;
        public String outTime;
        public String patientId;
        public String reportId;
    }
}
