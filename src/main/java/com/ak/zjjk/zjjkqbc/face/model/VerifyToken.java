/*
 * Data object for a face-detection response; VerifyTokenParser fills only verifyToken, while
 * success, result and logId have no setters and keep their defaults.
 */
package com.ak.zjjk.zjjkqbc.face.model;

/**
 * 
 * 人脸检测结果解析成对象的实体类
 */
public class VerifyToken {

    private boolean success;
    private String verifyToken;
    private String result;
    private String logId;

    public boolean isSuccess() {
        return success;
    }

    public String getVerifyToken() {
        return verifyToken;
    }

    public void setVerifyToken(String verifyToken) {
        this.verifyToken = verifyToken;
    }


}
