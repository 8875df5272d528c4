/*
 * Body for reporting a video clinic participant: record id, status and last active time, all
 * strings.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.bean;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 视频门诊参与人状态：记录 id、状态、最后活跃时间。
 */
public class QBCcoopVideoClinicParticipantBody extends QBCBaseBody {
    public String id;
    public String status;
    public String lastActiveTime;
}
