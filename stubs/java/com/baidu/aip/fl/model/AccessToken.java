// Stand-in for the Baidu face-liveness online sample (com.baidu.aip), written from this app's callers.
package com.baidu.aip.fl.model;

/**
 * OAuth access token of the Baidu cloud.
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
