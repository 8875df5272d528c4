/*
 * Request body adding search text and organisation, department and doctor identifiers to
 * QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCsendfanganBody extends QBCBaseBody {
    public String searchText;
    public String orgCode;
    public String deptCode;
    public String doctorUid;
}
