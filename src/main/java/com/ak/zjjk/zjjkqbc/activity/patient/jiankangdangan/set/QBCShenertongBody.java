/*
 * Request body by ID card, organisation and patient id, with start/end strings bounding admission
 * time and visit time.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCShenertongBody extends QBCBaseBody {
    public String idCardNo;
    public String inTimeEnd;
    public String inTimeStart;
    public String orgCode;
    public String patientId;
    public String visitTimeEnd;
    public String visitTimeStart;
}
