/*
 * Pairs an area name with a selected flag; the flag starts false and the accessors only read or
 * write the two fields.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.jiankandanan;

public class QBCReadHealthyCardPopupBean {
    private boolean select;
    private String areaName;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
