/*
 * Request body that adds organization, department, label group, label and management-level filters
 * to QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.send;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 慢病人数统计：机构、科室、标签组、标签、管理级别。
 */
public class QBCGetmanbingslBody extends QBCBaseBody {
    public String orgCode;
    public String deptCode;
    public String labelGroupCode;
    public String labelCode;
    public String manageLevel;
}
