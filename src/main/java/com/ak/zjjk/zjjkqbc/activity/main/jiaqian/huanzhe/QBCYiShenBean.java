/*
 * Holds a doctor name, a boolean flag, a string named list and an int count, with one getter and
 * setter per field and no other logic. Nothing links count to list, which is a single string, not
 * a collection.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe;

public class QBCYiShenBean {
    private String doctorName;
    private boolean aBoolean;
    private String list;
    private int count;

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public boolean isaBoolean() {
        return aBoolean;
    }

    public void setABoolean(boolean aBoolean) {
        this.aBoolean = aBoolean;
    }

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
