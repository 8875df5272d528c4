package com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCGetBiaoQianlistBody extends QBCBaseBody {
    public String labelManageDetailId;
    public String patientName;
    public String showSelectedFlag;
}
