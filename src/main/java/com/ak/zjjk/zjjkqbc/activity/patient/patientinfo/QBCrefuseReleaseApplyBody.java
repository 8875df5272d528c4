/*
 * Adds an id and a refuse reason to QBCBaseBody's fields, with no methods.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCrefuseReleaseApplyBody extends QBCBaseBody {
    public String id;
    public String refuseReason;
}
