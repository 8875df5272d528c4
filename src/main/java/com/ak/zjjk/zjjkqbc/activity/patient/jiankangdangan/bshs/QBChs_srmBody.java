/*
 * Mutable holder of ten public fields, nine strings and the idList string list, with no methods;
 * callers set every value directly.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs;

import java.util.List;

public class QBChs_srmBody {
    public String archiveId;
    public String examBillNo;
    public String hisBillNo;
    public List<String> idList;
    public String labelCode;
    public String orgCode;
    public String patientId;
    public String scene;
    public String serviceCode;
    public String userType;
}
