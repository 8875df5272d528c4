/*
 * Request body that adds label code filters and a doctor uid to the base body.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientlist;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

import java.util.List;

public class QBCUserservicelistBody extends QBCBaseBody {
    public List<String> labelCodeList;
    public String doctorUid;
}
