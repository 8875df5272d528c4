/*
 * Query for the medication frequency dictionary, filtered by description, its code, organization
 * and tenant.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 用药频次字典分页查询。contrastFlag "0" 表示不做对照。
 */
public class QBCFrequencyBody extends QBCBaseBody {
    public String freqDescribe;
    public String freqDescribeCode;
    public String contrastFlag;
    public String orgCode;
    public String tenantId;
}
