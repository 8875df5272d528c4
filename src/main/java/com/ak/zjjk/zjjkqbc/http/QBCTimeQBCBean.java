/*
 * Gson target that reads only code and message; other keys are ignored.
 */
package com.ak.zjjk.zjjkqbc.http;

/**
 * 整个返回结构中的 code / message（由输出整个返回结构的转换得到）
 */
public class QBCTimeQBCBean {
    public String code;
    public String message;
}
