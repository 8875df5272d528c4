/*
 * Request body of public strings (consult, doctor, user and visit ids, org and sub-org codes,
 * subject class, search text) added to QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCJcJyBody extends QBCBaseBody {

    public String consultNo;
    public String doctorId;
    public String orgCode;
    public String searchText;
    public String subOrgCode;
    public String subjectClass;
    public String userId;
    public String visitNo;

}
