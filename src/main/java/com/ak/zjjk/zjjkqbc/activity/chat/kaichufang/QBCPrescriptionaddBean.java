/*
 * Holds the result of creating a prescription: the ids needed for the later signature step and for
 * the CA status write-back. diagnosisId, compareT and newFlag are public fields that are read
 * directly. The four id lists are private and reached only through their getters and setters. Each
 * list stays null until it is set, so callers must check for null before iterating.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import java.util.List;

/**
 * 开处方返回：签章需要的主单 id、诊断 id 与 CA 比对信息。
 */
public class QBCPrescriptionaddBean {
    public String diagnosisId;
    public String compareT;
    public String newFlag;
    private List<String> recipeMasterIds;
    /**
     * This is a separate field from recipeMasterIds despite the similar name, and it has its own
     * accessor pair.
     */
    private List<String> recipeMasterId;
    private List<String> prescriptionMasterIds;
    private List<String> uniqueIds;

    public List<String> getRecipeMasterIds() {
        return recipeMasterIds;
    }

    public void setRecipeMasterIds(List<String> recipeMasterIds) {
        this.recipeMasterIds = recipeMasterIds;
    }

    public List<String> getRecipeMasterId() {
        return recipeMasterId;
    }

    public void setRecipeMasterId(List<String> recipeMasterId) {
        this.recipeMasterId = recipeMasterId;
    }

    public List<String> getPrescriptionMasterIds() {
        return prescriptionMasterIds;
    }

    public void setPrescriptionMasterIds(List<String> prescriptionMasterIds) {
        this.prescriptionMasterIds = prescriptionMasterIds;
    }

    public List<String> getUniqueIds() {
        return uniqueIds;
    }

    public void setUniqueIds(List<String> uniqueIds) {
        this.uniqueIds = uniqueIds;
    }
}
