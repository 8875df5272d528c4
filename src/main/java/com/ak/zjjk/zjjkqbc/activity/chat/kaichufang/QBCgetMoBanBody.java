/*
 * One body shape is shared by the medical-record template query, add, update and delete calls;
 * each call fills only the fields it needs.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 病历模板的查询、新增、修改、删除。
 */
public class QBCgetMoBanBody extends QBCBaseBody {
    public String id;
    public String deptCode;
    public String deptName;
    public String templateType;
    public String doctorUid;
    public String doctorName;
    public String orgCode;
    public String sortNo;
    public String templateContent;
}
