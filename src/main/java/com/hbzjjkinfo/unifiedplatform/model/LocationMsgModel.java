package com.hbzjjkinfo.unifiedplatform.model;

/**
 * 类描述: 定位点
 */
public class LocationMsgModel {
    private String latitude;
    private String longitude;
    public String speed;
    public String direction;
    public String altitude;
    public String accuracy;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
