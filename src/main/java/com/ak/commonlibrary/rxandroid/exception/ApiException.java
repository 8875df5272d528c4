/*
 * Unchecked exception for failed API calls that keeps a server code string apart from the message,
 * plus a set of fixed user-facing messages that callers can pass in.
 */
package com.ak.commonlibrary.rxandroid.exception;

/**
 * 类描述: 接口返回错误
 */
public class ApiException extends RuntimeException {

    public static final String webdefault = "服务器繁忙，请稍后重试";
    public static final String webhttpstr = "网络连接失败，请检查网络";
    public static final String webtimeout = "网络连接超时，请稍后重试";
    public static final String web10000 = "请求失败，请稍后重试(10000)";
    public static final String web10001 = "请求失败，请稍后重试(10001)";
    public static final String web10005 = "请求失败，请稍后重试(10005)";
    public static final String web11000 = "请求失败，请稍后重试(11000)";
    public static final String web11040 = "请求失败，请稍后重试(11040)";
    public static final String web11041 = "请求失败，请稍后重试(11041)";

    /**
     * The code is stored as given, may be null, and is never parsed as a number here.
     */
    private String code;

    public ApiException(String message, String code) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
