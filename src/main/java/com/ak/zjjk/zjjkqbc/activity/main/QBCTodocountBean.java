package com.ak.zjjk.zjjkqbc.activity.main;

//AUTO
public class QBCTodocountBean {
    public int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
