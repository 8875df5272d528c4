/*
 * Holds one department's code and name; QBCRuYuanShenQingActivity reads the same two keys from the
 * JSON its department chooser returns.
 */
package com.ak.zjjk.zjjkqbc.activity.main.ruyuanshenqing;

public class QBCGetKeShiBean {
    private String deptCode;
    private String deptName;

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }
}
