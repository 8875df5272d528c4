/*
 * Holds program-query fields as public strings on top of QBCBaseBody; none has a default, so any
 * field left unset stays null.
 */
package com.ak.zjjk.zjjkqbc.activity.main.zhaomu;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCMyZaoMuBody extends QBCBaseBody {
    public String indication;//适应症
    public String orgCode;
    public String deptId;
    public String startTime;
    public String doctorName;
    public String endTime;
    public String deptName;
    public String enableFlag;
    public String programName;
}
