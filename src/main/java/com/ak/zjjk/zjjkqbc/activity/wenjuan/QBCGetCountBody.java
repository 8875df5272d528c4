/*
 * Another field-less QBCBaseBody subtype; its requests send only inherited fields.
 */
package com.ak.zjjk.zjjkqbc.activity.wenjuan;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCGetCountBody extends QBCBaseBody {
}
