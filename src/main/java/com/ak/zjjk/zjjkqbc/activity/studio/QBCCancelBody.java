/*
 * Callers build this body and hand it whole to QBCStudio_Presenter.cancel, which sets no field
 * itself.
 */
package com.ak.zjjk.zjjkqbc.activity.studio;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 取消问诊 / 申请退费的原因：字典编码、原因文字，选“其他”时填写的说明。
 */
public class QBCCancelBody extends QBCBaseBody {
    public String id;
    public String cancelKey;
    public String cancelRemark;
    public String cancelqitaRemark;
    public String rejectDesc;
}
