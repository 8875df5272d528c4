/*
 * Holds one string field, qrcode, read and written through its accessors.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

public class QBCQrcodeBuildBean {
    private String qrcode;

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }
}
