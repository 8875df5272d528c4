/*
 * Bean for one area entry. id, areaCode, areaName and parentCode are all strings, read and written
 * through plain accessors. JuweihuiAdapter displays only areaName.
 */
package com.ak.zjjk.zjjkqbc.pop;

/**
 * 行政区划一条（省/市/县/村居委会）。
 */
public class JuweihuiAreaBean {
    private String id;
    private String areaCode;
    private String areaName;
    private String parentCode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }
}
