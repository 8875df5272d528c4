/*
 * Holds a count kept as a string; the field is public and also has accessors.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

public class QBCTodocountBean {
    public String count;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
