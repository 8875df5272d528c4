/*
 * Adds a doctorUid and a serviceObjectName to QBCBaseBody's fields.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientlist;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCUsersplistBody extends QBCBaseBody {
    public String doctorUid;
    public String serviceObjectName;
}
