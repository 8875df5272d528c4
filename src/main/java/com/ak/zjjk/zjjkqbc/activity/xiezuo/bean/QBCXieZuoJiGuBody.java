/*
 * Query body holding the own organisation code, orgCode.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.bean;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 上级（协作）机构查询：本机构编码。
 */
public class QBCXieZuoJiGuBody extends QBCBaseBody {
    public String orgCode;
}
