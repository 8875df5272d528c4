/*
 * A request holder: a biometric string and a type field that defaults to "8".
 */
package com.ak.zjjk.zjjkqbc.activity.main.myset;

public class FingerRegBody {

    public String biometric;
    public String type = "8";
}
