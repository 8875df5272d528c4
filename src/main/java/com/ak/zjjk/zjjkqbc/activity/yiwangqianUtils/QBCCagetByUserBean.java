package com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils;

//AUTO
public class QBCCagetByUserBean {
    private String signNoSecret;
    private String certSubjectId;
    private Object sealInfo;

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

    public Object getSealInfo() {
        return sealInfo;
    }

    public void setSealInfo(Object sealInfo) {
        this.sealInfo = sealInfo;
    }
}
