/*
 * Request body carrying one patientId and a list of labelCodes on top of QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.manbing.mb_body;

import java.util.List;
import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCBaoCungBody extends QBCBaseBody {
    public String patientId;
    public List<String> labelCodes;
}
