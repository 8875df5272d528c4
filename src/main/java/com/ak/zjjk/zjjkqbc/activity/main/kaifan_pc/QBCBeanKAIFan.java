/*
 * Parsed form of a scanned PC signing payload: a doctor uid plus either a list of unique ids or
 * one unique id. QBCPCKaiFanActivity uses the list when it is non-null and otherwise falls back to
 * the single id.
 */
package com.ak.zjjk.zjjkqbc.activity.main.kaifan_pc;

import java.util.List;

public class QBCBeanKAIFan {
    private String doctorUid;
    private List<String> uniqueIds;
    private String uniqueId;

    public String getDoctorUid() {
        return doctorUid;
    }

    public void setDoctorUid(String doctorUid) {
        this.doctorUid = doctorUid;
    }

    public List<String> getUniqueIds() {
        return uniqueIds;
    }

    public void setUniqueIds(List<String> uniqueIds) {
        this.uniqueIds = uniqueIds;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }
}
