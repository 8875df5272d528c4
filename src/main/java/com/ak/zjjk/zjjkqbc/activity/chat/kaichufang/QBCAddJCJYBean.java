/*
 * Carries the result of creating an examination or lab order: a diagnosis id, three lists of ids,
 * and the strings compareT and newFlag. Every field is private with a plain getter and setter
 * pair, so each value is null until set. The list getters return the stored list itself, so a
 * caller that changes it changes this object too.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import java.util.List;

/**
 * 检查检验开单返回：签章需要的主单 id、诊断 id 与 CA 比对信息。
 */
public class QBCAddJCJYBean {
    private String diagnosisId;
    /**
     * recipeMasterIds, compareT and newFlag have namesakes in QBCJcjymodifyBody, the request that
     * reports CA status after signing.
     */
    private List<String> recipeMasterIds;
    private List<String> prescriptionMasterIds;
    private List<String> uniqueIds;
    private String compareT;
    private String newFlag;

    public String getDiagnosisId() {
        return diagnosisId;
    }

    public void setDiagnosisId(String diagnosisId) {
        this.diagnosisId = diagnosisId;
    }

    public List<String> getRecipeMasterIds() {
        return recipeMasterIds;
    }

    public void setRecipeMasterIds(List<String> recipeMasterIds) {
        this.recipeMasterIds = recipeMasterIds;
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

    public String getCompareT() {
        return compareT;
    }

    public void setCompareT(String compareT) {
        this.compareT = compareT;
    }

    public String getNewFlag() {
        return newFlag;
    }

    public void setNewFlag(String newFlag) {
        this.newFlag = newFlag;
    }
}
