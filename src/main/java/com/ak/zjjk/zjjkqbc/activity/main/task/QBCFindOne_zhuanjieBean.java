/*
 * Carries one referral status string; the getter returns whatever the setter last stored, or null
 * until it is set.
 */
package com.ak.zjjk.zjjkqbc.activity.main.task;

public class QBCFindOne_zhuanjieBean {
    private String referralStatus;

    public String getReferralStatus() {
        return referralStatus;
    }

    public void setReferralStatus(String referralStatus) {
        this.referralStatus = referralStatus;
    }
}
