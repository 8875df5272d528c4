/*
 * Holds one signing application as strings: the applicant's sex, age and address, the doctor's
 * name, the apply time, an id and an organisation code. The accessors only store and return these
 * values.
 */
package com.ak.zjjk.zjjkqbc.activity.main.task;

public class QBCQianYueBean {
    private String sex;
    /**
     * Age is a String, so arithmetic or numeric sorting needs parsing first, and an empty or
     * non-numeric value would make Integer.parseInt throw.
     */
    private String age;
    private String doctorName;
    private String applyTime;
    private String address;
    private String id;
    private String orgCode;

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }
}
