/*
 * Five public string fields sent as a request body; none has a default.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean;

public class QBCPostRisResultForAppBody {
    public String orgCode;
    public String subOrgCode;
    public String examClinicCode;
    public String hisBillNo;
    public String platformOrgCode;
}
