/*
 * Query fields for service packs, filtered by patient, user, scene and payment inclusion.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

public class QBCFwBaoBenan {
    public String patientId;
    public String scene;
    public String uid;
    public String userType;
    public String incluedPay;
    public String schemeStatus;
    //查询全部-不传
    //查询生效中的-传 1
    //查询失效的-传 0
}
