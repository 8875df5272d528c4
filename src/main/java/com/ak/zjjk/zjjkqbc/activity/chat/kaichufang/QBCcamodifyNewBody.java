/*
 * Request body that writes back CA status after a prescription is signed. It carries two public
 * comparison values, compareT and newFlag, which share their names with fields of
 * QBCPrescriptionaddBean. It also carries the consultation, recipe type, doctor and organization
 * data. The CA flag and the two id lists are private and go through accessors.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;
import java.util.List;

/**
 * 处方签章后回写 CA 状态。
 */
public class QBCcamodifyNewBody extends QBCBaseBody {
    public String compareT;
    public String newFlag;
    public String consultNo;
    public String consultId;
    public String recipeType;
    public String doctorUid;
    public String orgCode;
    private String caFlag;
    /**
     * Recipe ids and prescription ids are held as two separate lists with separate setters.
     */
    private List<String> recipeMasterIds;
    private List<String> prescriptionMasterIds;

    public String getCaFlag() {
        return caFlag;
    }

    public void setCaFlag(String caFlag) {
        this.caFlag = caFlag;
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
}
