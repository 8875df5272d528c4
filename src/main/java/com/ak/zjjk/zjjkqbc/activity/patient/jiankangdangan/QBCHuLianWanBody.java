/*
 * Carries only idCardNo beyond what QBCBaseBody supplies, for a request.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCHuLianWanBody extends QBCBaseBody {
    public  String idCardNo;
}
