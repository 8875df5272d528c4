/*
 * A data holder with one public string field, id, and no behaviour.
 */
package com.ak.zjjk.zjjkqbc.activity.main.myset;

public class FingerRegBean {

    public String id;
}
