/*
 * Two-string display row for the cost screen: QBCMzZyADatactivity puts an item name in tv_1 and
 * its cost in tv_2, and QBCMZZyDataAdapter shows them.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set;

import java.io.Serializable;

public class QBCMZZYAllBean implements Serializable {
    private String tv_1;
    private String tv_2;

    public String getTv_1() {
        return tv_1;
    }

    public void setTv_1(String tv_1) {
        this.tv_1 = tv_1;
    }

    public String getTv_2() {
        return tv_2;
    }

    public void setTv_2(String tv_2) {
        this.tv_2 = tv_2;
    }
}
