package com.ak.zjjk.zjjkqbc.activity.chat;

/**
 * "Offline medical advice" card (IM type 45).
 */
public class QBCXianxiayizhuBean {
    public String = "[线下医嘱]" text;
    public String = "线下医嘱" title;
    public String = "医生建议您到线下医院就诊" content;
}
