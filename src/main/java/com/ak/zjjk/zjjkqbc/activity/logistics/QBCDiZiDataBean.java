/*
 * Province, city and county names of an address, each a String behind a getter and setter. The
 * class is Serializable, so an instance can be put in an Intent extra or a Bundle; every name
 * stays null until it is set or parsed.
 */
package com.ak.zjjk.zjjkqbc.activity.logistics;

import java.io.Serializable;

/**
 * 机构地址（省市区）。
 */
public class QBCDiZiDataBean implements Serializable {
    private String cityAreaName;
    private String countyAreaName;
    private String provinceAreaName;

    public String getCityAreaName() {
        return cityAreaName;
    }

    public void setCityAreaName(String cityAreaName) {
        this.cityAreaName = cityAreaName;
    }

    public String getCountyAreaName() {
        return countyAreaName;
    }

    public void setCountyAreaName(String countyAreaName) {
        this.countyAreaName = countyAreaName;
    }

    public String getProvinceAreaName() {
        return provinceAreaName;
    }

    public void setProvinceAreaName(String provinceAreaName) {
        this.provinceAreaName = provinceAreaName;
    }
}
