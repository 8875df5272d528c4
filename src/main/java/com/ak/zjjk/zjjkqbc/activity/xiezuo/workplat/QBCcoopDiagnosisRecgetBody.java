/*
 * Carries one record id on top of the shared QBCBaseBody request fields.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 协作记录详情：记录 id。
 */
public class QBCcoopDiagnosisRecgetBody extends QBCBaseBody {
    public String id;
}
