package com.ak.zjjk.zjjkqbc.activity.chat.weiyingyong;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * Body of the staff / department look-ups of micro-apps (QBCApiServer only).
 */
public class QBCWyyBody extends QBCBaseBody {
    public String orgCode;
    public String deptCode;
    public String staffName;
    public String uid;
}
