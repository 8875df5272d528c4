/*
 * Plain holder of five strings set by the caller; it does not extend QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

public class QBCcadiagnosismodifyBody {
    public String compareT;
    public String consultId;
    public String diagnosisId;
    public String newFlag;
    public String caFlag;
}
