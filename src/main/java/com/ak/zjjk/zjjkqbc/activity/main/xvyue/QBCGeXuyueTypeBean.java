/*
 * Holds a renew type and a referral-management setting as strings; referralManage is also public,
 * so it can be read without the getter.
 */
package com.ak.zjjk.zjjkqbc.activity.main.xvyue;

public class QBCGeXuyueTypeBean {
    public String referralManage;
    private String renewType;

    public String getReferralManage() {
        return referralManage;
    }

    public void setReferralManage(String referralManage) {
        this.referralManage = referralManage;
    }

    public String getRenewType() {
        return renewType;
    }

    public void setRenewType(String renewType) {
        this.renewType = renewType;
    }
}
