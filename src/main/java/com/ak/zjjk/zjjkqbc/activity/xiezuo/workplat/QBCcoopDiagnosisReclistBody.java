/*
 * Adds status and sessionId filters to the shared QBCBaseBody fields of a list request.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 协作记录列表：状态（空为全部）、会话 id（按会话查一条时用）。
 */
public class QBCcoopDiagnosisReclistBody extends QBCBaseBody {
    public String status;
    public String sessionId;
}
