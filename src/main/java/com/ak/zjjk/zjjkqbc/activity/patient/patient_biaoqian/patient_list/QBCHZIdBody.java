/*
 * Holds one public String id; same shape as QBCBQRemoveBody.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list;

public class QBCHZIdBody {
    public String id;
}
