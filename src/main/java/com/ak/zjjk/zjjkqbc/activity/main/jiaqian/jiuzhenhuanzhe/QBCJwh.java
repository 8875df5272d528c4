package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.jiuzhenhuanzhe;

//AUTO
public class QBCJwh {
    private String list;

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }
}
