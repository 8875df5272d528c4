/*
 * Request body carrying hisPatientId, orgCode, ignoreReason with its code, and visitNo, on top of
 * the inherited context and paging.
 */
package com.ak.zjjk.zjjkqbc.activity.zhuyuan;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCHuLuehlBody extends QBCBaseBody {
    public String hisPatientId;
    public String orgCode;
    public String ignoreReason;
    public String ignoreReasonCode;
    public String visitNo;
}
