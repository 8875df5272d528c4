/*
 * Request body carrying one consultation number for the presenter's getHuLianWanData call.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu;

public class QBCgetHuLianWanDataBody {
    public String consultNo;//咨询编码
}
