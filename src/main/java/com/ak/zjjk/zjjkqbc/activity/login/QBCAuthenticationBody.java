/*
 * Holds an access token and an owner as public strings.
 */
package com.ak.zjjk.zjjkqbc.activity.login;

public class QBCAuthenticationBody {
    public String accessToken;
    public String owner;
}
