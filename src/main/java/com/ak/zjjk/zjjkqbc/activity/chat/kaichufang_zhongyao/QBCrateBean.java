/*
 * Getter/setter holder for two strings, insuType and insuTypeDesc, both null until set.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao;

public class QBCrateBean {

    private String insuType;
    private String insuTypeDesc;

    public String getInsuType() {
        return insuType;
    }

    public void setInsuType(String insuType) {
        this.insuType = insuType;
    }

    public String getInsuTypeDesc() {
        return insuTypeDesc;
    }

    public void setInsuTypeDesc(String insuTypeDesc) {
        this.insuTypeDesc = insuTypeDesc;
    }
}
