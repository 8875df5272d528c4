/*
 * Holds one label row from the MB_IS_qz result. labelCode is what the confirm screen ticks and
 * saves, and labelName is the text it shows.
 */
package com.ak.zjjk.zjjkqbc.activity.manbing.mb_bean;

public class QBCIsManBingBean {
    private String labelCode;
    private String labelName;

    public String getLabelCode() {
        return labelCode;
    }

    public void setLabelCode(String labelCode) {
        this.labelCode = labelCode;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }
}
