/*
 * Links an organisation code to its parent organisation's code and name. All three are plain
 * strings with getters and setters, unchecked and null until set. Being Serializable lets the bean
 * go into an Intent extra.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.bean;

import java.io.Serializable;

/**
 * 上级（协作）机构。
 */
public class QBCJiGuoBean implements Serializable {
    private String orgCode;
    private String parentOrgCode;
    private String parentOrgName;

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getParentOrgCode() {
        return parentOrgCode;
    }

    public void setParentOrgCode(String parentOrgCode) {
        this.parentOrgCode = parentOrgCode;
    }

    public String getParentOrgName() {
        return parentOrgName;
    }

    public void setParentOrgName(String parentOrgName) {
        this.parentOrgName = parentOrgName;
    }
}
