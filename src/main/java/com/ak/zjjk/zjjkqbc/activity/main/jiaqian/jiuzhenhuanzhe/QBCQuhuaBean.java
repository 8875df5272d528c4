/*
 * Holds a list of area name strings, null until set; getAreaName returns the stored list itself.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.jiuzhenhuanzhe;

import java.util.List;

public class QBCQuhuaBean {
    private List<String> areaName;

    public List<String> getAreaName() {
        return areaName;
    }

    public void setAreaName(List<String> areaName) {
        this.areaName = areaName;
    }
}
