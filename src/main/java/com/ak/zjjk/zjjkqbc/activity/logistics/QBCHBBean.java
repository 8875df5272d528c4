/*
 * Holds one receiver group for the merge screen: a name-and-phone label, an address, the group's
 * orders, and a count that the activity requires to be above zero before it opens the shipping
 * dialog.
 */
package com.ak.zjjk.zjjkqbc.activity.logistics;

import com.ak.zjjk.zjjkqbc.activity.yddy.GetYAOListBean;

import java.util.List;

public class QBCHBBean {
    private String NAME;
    private String string;
    private int I;
    private List<GetYAOListBean.ListBean> Data;

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public int getI() {
        return I;
    }

    public void setI(int i) {
        I = i;
    }

    public List<GetYAOListBean.ListBean> getData() {
        return Data;
    }

    public void setData(List<GetYAOListBean.ListBean> data) {
        Data = data;
    }
}
