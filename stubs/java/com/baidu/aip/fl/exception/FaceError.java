// Stand-in for the Baidu face-liveness online sample (com.baidu.aip), written from this app's callers.
package com.baidu.aip.fl.exception;

/**
 * An error of the face online service.
 */
public class FaceError extends Exception {

    private final int errorCode;

    public FaceError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public FaceError(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
