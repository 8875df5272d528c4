/*
 * Gathers one record update as public fields over QBCBaseBody; illnessFiles holds String entries,
 * and null is distinct from an empty list.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

import java.util.List;

/**
 * 协作记录修改：接收 / 取消（状态、原因、时间）、补充病情图片。
 */
public class QBCcoopDiagnosisRecmodifyBody extends QBCBaseBody {
    public String id;
    public String status;
    public String sessionId;
    public String cancelBy;
    public String cancelReason;
    public String cancelTime;
    public List<String> illnessFiles;
}
