/*
 * Plain holder for the prescription card, filled from JSON by field name. Both a single
 * recipeMasterId and a recipeMasterIds list exist, and the holder does not reconcile them, so a
 * reader must check which one is filled. Every getter returns its field as stored, so an absent
 * value comes back as null.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

import java.util.ArrayList;

/**
 * Prescription card (IM type 26): ids of the prescription and uiType (0/1/5 prescription, 2 exam/lab list).
 */
public class QBCChufangdanBean {
    /**
     * Public, with no accessors.
     */
    public String consultNo;
    private String id;
    private String recipeMasterId;
    /**
     * Null when the card carries no list, so check before iterating.
     */
    private ArrayList<String> recipeMasterIds;
    private String prescribeGroupNo;
    /**
     * Held as a String, so compare against "0", "1", "2" or "5" rather than numbers.
     */
    private String uiType;
    private String consultUid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRecipeMasterId() {
        return recipeMasterId;
    }

    public void setRecipeMasterId(String recipeMasterId) {
        this.recipeMasterId = recipeMasterId;
    }

    public ArrayList<String> getRecipeMasterIds() {
        return recipeMasterIds;
    }

    public void setRecipeMasterIds(ArrayList<String> recipeMasterIds) {
        this.recipeMasterIds = recipeMasterIds;
    }

    public String getPrescribeGroupNo() {
        return prescribeGroupNo;
    }

    public void setPrescribeGroupNo(String prescribeGroupNo) {
        this.prescribeGroupNo = prescribeGroupNo;
    }

    public String getUiType() {
        return uiType;
    }

    public void setUiType(String uiType) {
        this.uiType = uiType;
    }

    public String getConsultUid() {
        return consultUid;
    }

    public void setConsultUid(String consultUid) {
        this.consultUid = consultUid;
    }
}
