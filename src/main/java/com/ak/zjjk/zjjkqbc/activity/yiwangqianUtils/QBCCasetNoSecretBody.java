package com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

//AUTO
public class QBCCasetNoSecretBody extends QBCBaseBody {
    public String certSubjectId;
    public String signNoSecret;
}
