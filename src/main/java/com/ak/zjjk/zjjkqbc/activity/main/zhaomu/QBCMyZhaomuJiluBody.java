/*
 * Request body for the sign-up list and status-edit calls; each call sets only the fields it needs
 * and leaves the rest null.
 */
package com.ak.zjjk.zjjkqbc.activity.main.zhaomu;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCMyZhaomuJiluBody extends QBCBaseBody {
    public String status;
    public String patientName;
    public String patientPhone;
    public String programId;
    public String id;
}
