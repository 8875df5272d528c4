/*
 * One rational-drug-use engine notice, with type and drugName held beside severity and message.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

/**
 * 合理用药引擎的一条提示：severity 为严重程度，message 为提示内容。
 */
public class QBCEngineasyncengineBean {
    public String severity;
    public String message;
    public String type;
    public String drugName;
}
