/*
 * Query body for the herbal dosage forms that an organization, optionally narrowed to one
 * department, may prescribe.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 查询本机构（科室）可开的中药剂型。
 */
public class QBCgetDrugsTypeBody extends QBCBaseBody {
    public String orgCode;
    public String deptCode;
}
