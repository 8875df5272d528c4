package com.hbzjjkinfo.unifiedplatform.model;

/**
 * 类描述: H5 导航（gotoMap）参数
 */
public class GpsName {
    private String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
