/*
 * Declares no members of its own and carries only what QBCBaseBody defines.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCPatientsaveBody extends QBCBaseBody {
}
