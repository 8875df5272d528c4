/*
 * Error payload with code and message held as plain public strings.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

/**
 * 接口返回的错误信息：code 与 message。
 */
public class QBCMsgBean {
    public String code;
    public String message;
}
