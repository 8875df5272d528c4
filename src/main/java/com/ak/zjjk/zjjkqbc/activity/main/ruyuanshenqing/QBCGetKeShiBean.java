package com.ak.zjjk.zjjkqbc.activity.main.ruyuanshenqing;

public class QBCGetKeShiBean {
    private String deptName;

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }
}
