/*
 * Holds three string fields, name, orgCode and orgName, with plain accessors and no checks, so
 * unset fields read as null. Being Serializable lets it go into an Intent extra.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo;

import java.io.Serializable;

/**
 * 协作机构（下级机构）。
 */
public class QBCGetJiGouListBean implements Serializable {
    private String name;
    private String orgCode;
    private String orgName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
}
