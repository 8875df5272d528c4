/*
 * Plain holder of template request fields on top of QBCBaseBody. All fields are public strings
 * that stay null until assigned, and it has no logic.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCAddMoBanBody extends QBCBaseBody {
    public String deptCode;
    public String deptName;
    public String doctorName;
    public String doctorUid;
    public String id;
    public String orgCode;
    public String sortNo;
    public String templateContent;
    public String templateName;
    public String templateType;
}
