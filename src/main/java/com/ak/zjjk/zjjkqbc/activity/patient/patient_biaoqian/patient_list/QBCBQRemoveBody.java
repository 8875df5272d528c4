/*
 * Holds one public String id with no accessors or logic.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list;

public class QBCBQRemoveBody {
    public String id;
}
