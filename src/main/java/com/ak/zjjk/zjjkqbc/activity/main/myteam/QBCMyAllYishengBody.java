/*
 * Adds four public string fields, orgCode, doctorName, status and enabledFlag, to whatever
 * QBCBaseBody carries, with no logic of its own.
 */
package com.ak.zjjk.zjjkqbc.activity.main.myteam;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCMyAllYishengBody extends QBCBaseBody {
    public String orgCode;
    public String doctorName;
    public String status;
    public String enabledFlag;
}
