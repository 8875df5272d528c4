/*
 * Request body for adding a seal: the certificate subject, the user's type and code, the seal name
 * and the seal picture fields.
 */
package com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCCasealaddBody extends QBCBaseBody {
    public String certSubjectId;
    public String userType;
    public String userCode;
    public String sealName;
    public String sealPicType;
    public String sealPicB64;
}
