/*
 * Adds a single consultId to the shared QBCBaseBody fields.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.wenzhen;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 退费申请取消 / 退费记录：问诊 id。
 */
public class QBCTuiFei_qxBody extends QBCBaseBody {
    public String consultId;
}
