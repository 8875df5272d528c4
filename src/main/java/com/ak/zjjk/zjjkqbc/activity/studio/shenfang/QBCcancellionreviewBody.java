/*
 * Sent by QBCFaudit_Presenter.cancellionpharmacistreview; the status is a string, as in
 * QBCCancelliongetBean.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.shenfang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 药师审核作废申请：申请 id、审核状态、审核说明。
 */
public class QBCcancellionreviewBody extends QBCBaseBody {
    public String id;
    public String pharmacistReviewStatus;
    public String pharmacistReviewRemark;
}
