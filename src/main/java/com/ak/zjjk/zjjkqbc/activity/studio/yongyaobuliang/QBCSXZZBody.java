/*
 * Referral status change: id and new status, plus cancel reason and accepting doctor fields.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.yongyaobuliang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 双向转诊申请单状态修改。
 */
public class QBCSXZZBody extends QBCBaseBody {
    public String id;
    public String status;
    public String cancelReason;
    public String acceptDoctorUid;
    public String acceptDoctorName;
}
