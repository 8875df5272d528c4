package com.ak.zjjk.zjjkqbc.activity.chat;

import java.util.List;

/**
 * Unpaid prescriptions of the patient (h031); a non-empty list means something is unpaid.
 */
public class QBCGetNotPayDetailsBean_weichang {
    private List<Object> presInfoList;

    public List<Object> getPresInfoList() {
        return presInfoList;
    }

    public void setPresInfoList(List<Object> presInfoList) {
        this.presInfoList = presInfoList;
    }
}
