/*
 * Request body for signing: the certificate subject, a password, a diagnosis id, lists of recipe
 * and prescription ids, and a type.
 */
package com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils;

import java.util.List;
import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCCasignBody extends QBCBaseBody {
    public String certSubjectId;
    public String password;
    public String diagnosisId;
    public List<String> recipeMasterIds;
    public List<String> prescriptionMasterIds;
    public String type;
}
