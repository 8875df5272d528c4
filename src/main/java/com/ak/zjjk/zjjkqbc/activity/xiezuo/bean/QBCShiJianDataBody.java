/*
 * Query body for slot times: doctor, scene, scheduling ids and status, all strings.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.bean;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 号源时间段查询：医生、场景、排班 id（逗号分隔）、排班状态。
 */
public class QBCShiJianDataBody extends QBCBaseBody {
    public String doctorUid;
    public String scene;
    public String schedulingIds;
    public String schedulingStatus;
}
