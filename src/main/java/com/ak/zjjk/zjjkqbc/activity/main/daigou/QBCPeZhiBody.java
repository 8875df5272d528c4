/*
 * Request body for fetching a doctor's setting, keyed by doctor uid.
 */
package com.ak.zjjk.zjjkqbc.activity.main.daigou;

public class QBCPeZhiBody {
    public String doctorUid;
}
