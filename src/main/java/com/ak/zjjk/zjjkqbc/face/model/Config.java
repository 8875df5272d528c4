package com.ak.zjjk.zjjkqbc.face.model;

/**
 * Configuration parameters for FaceSDK.
 * <p>
 * LICENSE_NAME和LICENSE_KEY是SDK授权的身份验证信息。
 * <p>
 * KEY_NAME是FaceSDK授权文件的文件名。
 */


public class Config {
    /**
     * Compile-time constants, so callers inline them; recompile dependents after any change.
     */
    public static final String LICENSE_NAME = "idl-license.face-android";
    public static final String LICENSE_KEY = "zjjkqbcgzl-face-android";
    public static final String KEY_NAME = "idl-key.face-android";
}
