/*
 * Request body naming one visit by ID card, organisation, patient id, tenant and visit number, on
 * top of QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCMenZhenSetBodt extends QBCBaseBody {
    public String idCardNo;
    public String orgCode;
    public String patientId;
    public String tenantId;
    public String visitNo;
}
