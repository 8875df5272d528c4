/*
 * Request fields for an institution-list query: type or types, organisation code, enabled flag,
 * tenant id.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo;

public class QBCGetJiGouListbody {

    /**
     *   类型
     */
    public String type;
    /**
     *   机构code
     */
    public String orgCode;
    public String enabledFlag;
    public String tenantId;

    public String[] types;
}
