/*
 * Reply of the doctor's CA record lookup, filled by Gson. YwqActivity treats a blank certSubjectId
 * as no certificate, and treats signNoSecret "1" as no-password signing being on.
 */
package com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils;

public class QBCCagetByUserBean {
    private String signNoSecret;
    private String certSubjectId;
    private String sealInfo;

    public String getSignNoSecret() {
        return signNoSecret;
    }

    public void setSignNoSecret(String signNoSecret) {
        this.signNoSecret = signNoSecret;
    }

    public String getCertSubjectId() {
        return certSubjectId;
    }

    public void setCertSubjectId(String certSubjectId) {
        this.certSubjectId = certSubjectId;
    }

    public String getSealInfo() {
        return sealInfo;
    }

    public void setSealInfo(String sealInfo) {
        this.sealInfo = sealInfo;
    }
}
