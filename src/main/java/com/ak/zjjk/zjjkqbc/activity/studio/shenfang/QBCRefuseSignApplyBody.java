/*
 * Request body filled by QBCFaudit_Presenter.refuseSignApply from its two arguments.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.shenfang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 拒绝签约申请：申请 id 和拒绝原因。
 */
public class QBCRefuseSignApplyBody extends QBCBaseBody {
    public String id;
    public String refuseReason;
}
