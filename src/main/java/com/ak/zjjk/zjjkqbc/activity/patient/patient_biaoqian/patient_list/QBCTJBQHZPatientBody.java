/*
 * Public archiveIds list plus two Strings; same fields as QBCpatientBody.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list;

import java.util.List;

public class QBCTJBQHZPatientBody {
    public List<String> archiveIds;
    public String labelManageDetailId;
    public String labelName;
}
