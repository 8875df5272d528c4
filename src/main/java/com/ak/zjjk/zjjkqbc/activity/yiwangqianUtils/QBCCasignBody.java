package com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

//AUTO
public class QBCCasignBody extends QBCBaseBody {
    public String certSubjectId;
    public String password;
    public String diagnosisId;
    public String recipeMasterIds;
    public String prescriptionMasterIds;
    public String type;
}
