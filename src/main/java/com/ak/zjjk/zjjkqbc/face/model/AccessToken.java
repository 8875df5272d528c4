/*
 * Plain bean holding a token string and its expiresIn value, filled through setters and read back
 * through getters, with no checks.
 */
package com.ak.zjjk.zjjkqbc.face.model;

/**
 * 百度云 access_token
 */
public class AccessToken {

    private String accessToken;
    private int expiresIn;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }
}
