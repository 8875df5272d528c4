/*
 * Serializable holder of two strings, an int and a boolean, with plain getters and setters, so it
 * can travel as a Bundle or Intent extra. Until they are set, the values are null, null, 0 and
 * false.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs;

import java.io.Serializable;

public class ShiJianBean implements Serializable {
    private String data;
    private String name;
    private int TYPE;
    private boolean aBoolean;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTYPE() {
        return TYPE;
    }

    public void setTYPE(int TYPE) {
        this.TYPE = TYPE;
    }

    public boolean isaBoolean() {
        return aBoolean;
    }

    public void setaBoolean(boolean aBoolean) {
        this.aBoolean = aBoolean;
    }
}
