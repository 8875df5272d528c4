package com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie;

/**
 * Medical-record card (bld): the consultation it belongs to.
 */
public class QBCBinLiBeaan {
    public String consultNo;
    private String consultId;

    public String getConsultId() {
        return consultId;
    }

    public void setConsultId(String consultId) {
        this.consultId = consultId;
    }
}
