/*
 * Request body adding consult number, item row id, org and part codes, and search text to
 * QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCGetBiaoBenBody_srm extends QBCBaseBody {


    public String consultNo;
    public String itemRowId;
    public String orgCode;
    public String partCode;
    public String searchText;



}
