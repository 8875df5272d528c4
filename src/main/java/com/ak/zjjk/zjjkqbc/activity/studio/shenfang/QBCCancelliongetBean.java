/*
 * Holds the detail of one prescription cancellation application: the applicant's note plus the
 * pharmacist's review status, note and time. All five values are plain strings with no checks, so
 * review fields can stay null when nothing set them.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.shenfang;

import java.io.Serializable;

/**
 * 处方作废申请详情。
 */
public class QBCCancelliongetBean implements Serializable {
    private String applyRemark;
    private String id;
    private String pharmacistReviewRemark;
    /**
     * Status is a string, so comparisons against status codes must be string comparisons;
     * QBCcancellionreviewBody sends a field of the same name.
     */
    private String pharmacistReviewStatus;
    private String pharmacistReviewTime;

    public String getApplyRemark() {
        return applyRemark;
    }

    public void setApplyRemark(String applyRemark) {
        this.applyRemark = applyRemark;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPharmacistReviewRemark() {
        return pharmacistReviewRemark;
    }

    public void setPharmacistReviewRemark(String pharmacistReviewRemark) {
        this.pharmacistReviewRemark = pharmacistReviewRemark;
    }

    public String getPharmacistReviewStatus() {
        return pharmacistReviewStatus;
    }

    public void setPharmacistReviewStatus(String pharmacistReviewStatus) {
        this.pharmacistReviewStatus = pharmacistReviewStatus;
    }

    public String getPharmacistReviewTime() {
        return pharmacistReviewTime;
    }

    public void setPharmacistReviewTime(String pharmacistReviewTime) {
        this.pharmacistReviewTime = pharmacistReviewTime;
    }
}
