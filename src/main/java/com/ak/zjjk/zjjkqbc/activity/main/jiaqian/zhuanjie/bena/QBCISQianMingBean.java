/*
 * Holds one string, the doctor's signature image URL, which stays null until its setter is called.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena;

public class QBCISQianMingBean {
    private String doctorSignImageUrl;

    public String getDoctorSignImageUrl() {
        return doctorSignImageUrl;
    }

    public void setDoctorSignImageUrl(String doctorSignImageUrl) {
        this.doctorSignImageUrl = doctorSignImageUrl;
    }
}
