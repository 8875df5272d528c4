package com.ak.zjjk.zjjkqbc.activity.chat;

/**
 * Whole answer envelope of get/dialogue (QBCHttpResultStrFuncwithTime): the consultation and the server time (ms).
 */
public class QBCTimeQBCGetdialogueBean {
    public QBCGetdialogueBean data;
    public String timestamp;
}
