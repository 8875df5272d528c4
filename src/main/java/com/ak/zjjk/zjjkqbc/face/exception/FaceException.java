/*
 * Exception that carries a numeric code alongside its message. APIService uses NETWORK_ERROR for
 * failed calls, JSON_PARSE_ERROR for unparsable replies and SERVICE_ERROR for rejected or
 * incomplete replies.
 */
package com.ak.zjjk.zjjkqbc.face.exception;

/**
 * 人脸在线服务异常（错误码 + 错误信息）
 */
public class FaceException extends Exception {

    /** 网络错误 */
    public static final int NETWORK_ERROR = 10000;
    /** 返回数据解析错误 */
    public static final int JSON_PARSE_ERROR = 11000;
    /** 服务端返回错误 */
    public static final int SERVICE_ERROR = 12000;

    private int errorCode;
    private String errorMessage;

    public FaceException(int errorCode, String errorMessage) {
        // The message is passed to Exception as well, so getMessage() and getErrorMessage() return
        // the same text.
        super(errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public FaceException(int errorCode, String errorMessage, Throwable cause) {
        // Keeps the underlying exception as the cause, so stack traces show where it came from.
        super(errorMessage, cause);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
