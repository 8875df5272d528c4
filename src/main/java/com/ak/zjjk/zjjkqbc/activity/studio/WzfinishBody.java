/*
 * Request body carrying only the id of the consultation to end.
 */
package com.ak.zjjk.zjjkqbc.activity.studio;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 结束问诊。
 */
public class WzfinishBody extends QBCBaseBody {
    public String id;
}
