/*
 * Adds no fields, so a request sends only what QBCBaseBody holds.
 */
package com.ak.zjjk.zjjkqbc.activity.xuanjiao;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCXuanJiaXIngBody extends QBCBaseBody {
}
