/*
 * Adds doctorUid, executeUid and orgCode to QBCBaseBody's context and paging fields.
 */
package com.ak.zjjk.zjjkqbc.config;

/**
 * 按医生uid查询的请求体
 */
public class QBCUidBody extends QBCBaseBody {
    public String doctorUid;
    public String executeUid;
    public String orgCode;
}
