/*
 * The name, code and icon are private with accessors, while the two badge fields are public. The
 * class does not keep hasweidu and weidunum in step, so whoever updates the badge must set both;
 * otherwise a true flag with count 0 can occur.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

/**
 * A business row of the home list (云诊室 / 监测中心): name, code, icon and its unread badge.
 */
public class QBCBeanYw {
    private String boxName;
    private String boxCode;
    private String boxIcon;
    /**
     * Defaults to false, so a new row shows no unread mark until it is set.
     */
    public boolean hasweidu;
    /**
     * Defaults to 0 and is independent of hasweidu.
     */
    public int weidunum;

    public String getBoxName() {
        return boxName;
    }

    public void setBoxName(String boxName) {
        this.boxName = boxName;
    }

    public String getBoxCode() {
        return boxCode;
    }

    public void setBoxCode(String boxCode) {
        this.boxCode = boxCode;
    }

    public String getBoxIcon() {
        return boxIcon;
    }

    public void setBoxIcon(String boxIcon) {
        this.boxIcon = boxIcon;
    }

    public boolean isHasweidu() {
        return hasweidu;
    }

    public void setHasweidu(boolean hasweidu) {
        this.hasweidu = hasweidu;
    }

    public int getWeidunum() {
        return weidunum;
    }

    public void setWeidunum(int weidunum) {
        this.weidunum = weidunum;
    }
}
