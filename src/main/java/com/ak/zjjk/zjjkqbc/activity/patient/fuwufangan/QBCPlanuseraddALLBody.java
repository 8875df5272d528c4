/*
 * Declares no fields and holds only what QBCBaseBody provides.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCPlanuseraddALLBody extends QBCBaseBody {
}
