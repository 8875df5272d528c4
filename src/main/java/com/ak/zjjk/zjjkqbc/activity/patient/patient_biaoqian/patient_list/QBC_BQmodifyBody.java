package com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBC_BQmodifyBody extends QBCBaseBody {
    public String id;
    public String labelName;
}
