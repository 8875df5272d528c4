/*
 * Plain holder for one staff entry: realName, hisStaffNo and uid, each a String with a getter and
 * setter. It has no constructor arguments, so it is filled after construction through the setters.
 */
package com.ak.zjjk.zjjkqbc.activity.zhuyuan;

public class QBC_staff_listGrantBean {
    private String realName;
    private String hisStaffNo;
    private String uid;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getHisStaffNo() {
        return hisStaffNo;
    }

    public void setHisStaffNo(String hisStaffNo) {
        this.hisStaffNo = hisStaffNo;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
