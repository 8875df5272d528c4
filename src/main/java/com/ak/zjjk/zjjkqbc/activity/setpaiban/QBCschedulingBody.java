/*
 * Request body for outpatient scheduling: organisation code, doctor uid, work date and shift type.
 */
package com.ak.zjjk.zjjkqbc.activity.setpaiban;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 门诊排班：机构、医生、日期、班次类型。
 */
public class QBCschedulingBody extends QBCBaseBody {
    public String orgCode;
    public String doctorUid;
    public String workDate;
    public String workType;
}
