/*
 * Request body that writes back a CA check flag for a set of prescription master ids once review
 * has passed. Both fields are private and are set through their setters.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;
import java.util.List;

/**
 * 审方通过后回写处方 CA 状态。
 */
public class QBCcamodifyBody extends QBCBaseBody {
    private String checkCaFlag;
    /**
     * The ids of the prescriptions whose CA flag is updated; the list is null until set.
     */
    private List<String> prescriptionMasterIds;

    public String getCheckCaFlag() {
        return checkCaFlag;
    }

    public void setCheckCaFlag(String checkCaFlag) {
        this.checkCaFlag = checkCaFlag;
    }

    public List<String> getPrescriptionMasterIds() {
        return prescriptionMasterIds;
    }

    public void setPrescriptionMasterIds(List<String> prescriptionMasterIds) {
        this.prescriptionMasterIds = prescriptionMasterIds;
    }
}
