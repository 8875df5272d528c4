package com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;
import java.util.List;

public class QBCpatientBody extends QBCBaseBody {
    public List<String> archiveIds;
    public String labelManageDetailId;
    public String labelName;
}
