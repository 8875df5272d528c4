/*
 * Public id and labelName strings with no accessors or logic.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list;

public class QBC_BQmodifyBody {
    public String id;
    public String labelName;
}
