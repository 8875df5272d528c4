/*
 * Request body with a doctorUid and a patientName, both as strings.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCpmscanlistBody extends QBCBaseBody {
    public String doctorUid;
    public String patientName;
}
