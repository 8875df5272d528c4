package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena;

//AUTO
public class QBCReferralOrgPageBean {
    private String list;
    private String count;

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
