package com.ak.zjjk.zjjkqbc.activity.chat;

/**
 * "Offline medical advice" card (IM type 45).
 */
public class QBCXianxiayizhuBean {
    public String text = "[线下医嘱]";
    public String title = "线下医嘱";
    public String content = "医生建议您到线下医院就诊";
}
