package com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;
import java.util.List;

public class QBCXgbc_BQBody extends QBCBaseBody {
    public String archiveId;
    public List<String> labelManageDetailIdList;
}
