/*
 * Adds no fields of its own; it sends only what QBCBaseBody defines.
 */
package com.ak.zjjk.zjjkqbc.activity.manbing;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCShuFanBody extends QBCBaseBody {
}
