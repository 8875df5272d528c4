package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.jiuzhenhuanzhe;

//AUTO
public class QBCQuhuaBean {
    private String areaName;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
