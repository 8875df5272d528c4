/*
 * Patient id card number and name; pageIndex and pageSize come from QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.main.lieshibingli;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCLisBLBody extends QBCBaseBody {
    public String idCardNo;
    public String patientName;
}
