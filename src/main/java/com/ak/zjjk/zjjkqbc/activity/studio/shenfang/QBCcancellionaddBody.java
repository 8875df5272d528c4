/*
 * One body type shared by the cancellation add, get and withdraw calls and the three dual-sign
 * calls.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.shenfang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 处方作废申请：问诊单号、处方号、处方组号、申请说明、药师审核说明。
 */
public class QBCcancellionaddBody extends QBCBaseBody {
    public String consultNo;
    public String prescribeNo;
    public String prescribeGroupNo;
    public String applyRemark;
    public String pharmacistReviewRemark;
}
