/*
 * Carries certificate and seal data as plain strings. The outer object holds certificate serials,
 * encoded certificate bodies, passwords and the notBefore/notAfter bounds. A nested SealInfoBean
 * holds one seal's picture, size, dates and owner fields. Neither class has logic: every accessor
 * reads or writes one field directly, so values are exactly what the last setter or a name-based
 * mapper stored. All fields start null, sealInfo included, so callers must check before
 * dereferencing.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie;

public class QBCQianZhangBean {

    /**
     * Setters store the given reference as is, with no validation, trimming or null check; a
     * getter returns null for any field never set.
     */
    private String certPassword;
    private String certSubjectId;
    private String encryptCertBase64;
    private String encryptCertSn;
    /**
     * The validity bounds are kept as unparsed strings, so this class never checks that notBefore
     * precedes notAfter. Comparing them or testing the current time against them is left to
     * callers, in whatever format the source supplied.
     */
    private String notAfter;
    private String notBefore;
    /**
     * pfxBase64 and pfxPassword are set independently, and nothing here ties one to the other. A
     * caller can end up with one filled and the other null.
     */
    private String pfxBase64;
    private String pfxPassword;
    /**
     * Stays null until setSealInfo or a mapper fills it. getSealInfo returns the same instance
     * rather than a copy, so changes made through it are seen by every holder of this bean.
     */
    private SealInfoBean sealInfo;
    private String signCertBase64;
    private String signCertSn;
    private String signNoSecret;

    public String getCertPassword() {
        return certPassword;
    }

    public void setCertPassword(String certPassword) {
        this.certPassword = certPassword;
    }

    public String getCertSubjectId() {
        return certSubjectId;
    }

    public void setCertSubjectId(String certSubjectId) {
        this.certSubjectId = certSubjectId;
    }

    public String getEncryptCertBase64() {
        return encryptCertBase64;
    }

    public void setEncryptCertBase64(String encryptCertBase64) {
        this.encryptCertBase64 = encryptCertBase64;
    }

    public String getEncryptCertSn() {
        return encryptCertSn;
    }

    public void setEncryptCertSn(String encryptCertSn) {
        this.encryptCertSn = encryptCertSn;
    }

    public String getNotAfter() {
        return notAfter;
    }

    public void setNotAfter(String notAfter) {
        this.notAfter = notAfter;
    }

    public String getNotBefore() {
        return notBefore;
    }

    public void setNotBefore(String notBefore) {
        this.notBefore = notBefore;
    }

    public String getPfxBase64() {
        return pfxBase64;
    }

    public void setPfxBase64(String pfxBase64) {
        this.pfxBase64 = pfxBase64;
    }

    public String getPfxPassword() {
        return pfxPassword;
    }

    public void setPfxPassword(String pfxPassword) {
        this.pfxPassword = pfxPassword;
    }

    public SealInfoBean getSealInfo() {
        return sealInfo;
    }

    public void setSealInfo(SealInfoBean sealInfo) {
        this.sealInfo = sealInfo;
    }

    public String getSignCertBase64() {
        return signCertBase64;
    }

    public void setSignCertBase64(String signCertBase64) {
        this.signCertBase64 = signCertBase64;
    }

    public String getSignCertSn() {
        return signCertSn;
    }

    public void setSignCertSn(String signCertSn) {
        this.signCertSn = signCertSn;
    }

    public String getSignNoSecret() {
        return signNoSecret;
    }

    public void setSignNoSecret(String signNoSecret) {
        this.signNoSecret = signNoSecret;
    }

    /**
     * Static, so it can be created on its own without an enclosing QBCQianZhangBean. A mapper can
     * therefore build it directly before it is passed to setSealInfo.
     */
    public static class SealInfoBean {

        /**
         * This certSubjectId is separate storage from the outer class's field of the same name.
         * Nothing keeps the two equal.
         */
        private String certSubjectId;
        private String certType;
        private String id;
        private String orgCode;
        private String orgName;
        private String orgText;
        /**
         * The field, getter and setter all share this spelling. Under JavaBeans naming the
         * property name comes from the accessors, so renaming one without the others changes which
         * key a name-based mapper reads or writes.
         */
        private String sealExprie;
        /**
         * sealHeight and sealWidth are strings, not numbers, so callers must parse them before
         * doing any layout math. A missing or non-numeric value is not caught here.
         */
        private String sealHeight;
        private String sealName;
        /**
         * sealPicB64 and sealPicType are stored side by side with no decoding. Whatever reads the
         * picture must decode it itself, using sealPicType as supplied.
         */
        private String sealPicB64;
        private String sealPicType;
        private String sealSn;
        /**
         * sealStart, sealExprie and sealStatus are all raw strings, so this class does no date or
         * status checks.
         */
        private String sealStart;
        private String sealStatus;
        private String sealType;
        private String sealWidth;
        private String userCode;
        private String userType;

        public String getCertSubjectId() {
            return certSubjectId;
        }

        public void setCertSubjectId(String certSubjectId) {
            this.certSubjectId = certSubjectId;
        }

        public String getCertType() {
            return certType;
        }

        public void setCertType(String certType) {
            this.certType = certType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getOrgText() {
            return orgText;
        }

        public void setOrgText(String orgText) {
            this.orgText = orgText;
        }

        public String getSealExprie() {
            return sealExprie;
        }

        public void setSealExprie(String sealExprie) {
            this.sealExprie = sealExprie;
        }

        public String getSealHeight() {
            return sealHeight;
        }

        public void setSealHeight(String sealHeight) {
            this.sealHeight = sealHeight;
        }

        public String getSealName() {
            return sealName;
        }

        public void setSealName(String sealName) {
            this.sealName = sealName;
        }

        public String getSealPicB64() {
            return sealPicB64;
        }

        public void setSealPicB64(String sealPicB64) {
            this.sealPicB64 = sealPicB64;
        }

        public String getSealPicType() {
            return sealPicType;
        }

        public void setSealPicType(String sealPicType) {
            this.sealPicType = sealPicType;
        }

        public String getSealSn() {
            return sealSn;
        }

        public void setSealSn(String sealSn) {
            this.sealSn = sealSn;
        }

        public String getSealStart() {
            return sealStart;
        }

        public void setSealStart(String sealStart) {
            this.sealStart = sealStart;
        }

        public String getSealStatus() {
            return sealStatus;
        }

        public void setSealStatus(String sealStatus) {
            this.sealStatus = sealStatus;
        }

        public String getSealType() {
            return sealType;
        }

        public void setSealType(String sealType) {
            this.sealType = sealType;
        }

        public String getSealWidth() {
            return sealWidth;
        }

        public void setSealWidth(String sealWidth) {
            this.sealWidth = sealWidth;
        }

        public String getUserCode() {
            return userCode;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }
    }
}
