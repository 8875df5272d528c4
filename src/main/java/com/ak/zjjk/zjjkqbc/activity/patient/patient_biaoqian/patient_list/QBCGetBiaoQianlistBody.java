/*
 * Holds three public Strings with no accessors; fields are set directly.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list;

public class QBCGetBiaoQianlistBody {
    public String labelManageDetailId;
    public String patientName;
    public String showSelectedFlag;
}
