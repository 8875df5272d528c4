/*
 * Public-field holder for idCardNo, orgCode and patientName, all null until assigned.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao;

public class QBCrateBody {
    public String idCardNo;
    public String orgCode;
    public String patientName;
}
