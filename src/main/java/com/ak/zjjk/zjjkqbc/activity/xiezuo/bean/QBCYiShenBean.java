package com.ak.zjjk.zjjkqbc.activity.xiezuo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 协作专家列表（分页）。
 */
public class QBCYiShenBean implements Serializable {
    private int count;
    private List<ListBean> list;
    //@@FIELDS QBCYiShenBean

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }
    //@@METHODS QBCYiShenBean

    public static class ListBean implements Serializable {
        //@@FIELDS ListBean
        //@@METHODS ListBean
    }
}
