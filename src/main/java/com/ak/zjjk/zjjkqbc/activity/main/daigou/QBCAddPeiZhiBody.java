/*
 * Request body that the presenter fills to save the auto-check switch and signature.
 */
package com.ak.zjjk.zjjkqbc.activity.main.daigou;

public class QBCAddPeiZhiBody {
    public String autoCheckFlag;
    public String doctorSignUrl;
    public String doctorUid;
    public String orgCode;
    public String orgName;
    public String doctorName;

}
