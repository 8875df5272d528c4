/*
 * Generic envelope that Gson fills from each response. code and message carry the server status,
 * data holds the payload typed by T, and timestamp holds the server time as a string. The result
 * functions check code before they touch data.
 */
package com.ak.zjjk.zjjkqbc.http;

/**
 * 接口统一返回结构：{"code":"0","message":"","data":{...},"timestamp":"1700000000000"}
 * code 为 "0" 或 "" 表示成功（见 QBCHttpResultStrFunc）；timestamp 为服务器时间（毫秒）
 */
public class QBCHttpResult<T> {

    private String code;
    private String message;
    private T data;
    private String timestamp;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        // data is printed through its own toString; this is for logging only.
        return "QBCHttpResult{code=" + code + ", message=" + message + ", data=" + data + ", timestamp=" + timestamp + "}";
    }
}
