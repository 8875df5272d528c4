/*
 * Request body YwqActivity sends to switch no-password signing, with signNoSecret "1" for on and
 * "0" for off.
 */
package com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCCasetNoSecretBody extends QBCBaseBody {
    public String certSubjectId;
    public String signNoSecret;
}
