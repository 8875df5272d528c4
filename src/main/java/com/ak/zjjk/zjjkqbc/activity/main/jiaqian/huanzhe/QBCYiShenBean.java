package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe;

//AUTO
public class QBCYiShenBean {
    private String doctorName;
    private boolean aBoolean;

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public boolean isaBoolean() {
        return aBoolean;
    }

    public void setABoolean(boolean aBoolean) {
        this.aBoolean = aBoolean;
    }
}
