/*
 * Organization management configuration. sysStdOrgDictResp holds the organization's basic data and
 * is a public field. sysStdOrgExtendDictResp holds its switches (in-hospital and out-of-hospital,
 * stock checks, CA type, virtual pharmacy) and is reached through a getter and setter. Each switch
 * is kept as a raw String, so callers compare the text themselves. Both nested beans are null
 * until they are set.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

/**
 * 机构管理配置：sysStdOrgDictResp 为机构信息，sysStdOrgExtendDictResp 为机构扩展开关（院内/院外、库存判断、CA 类型、虚拟药房）。
 */
public class QBCorgmanagegetBean {
    public SysStdOrgDictRespBean sysStdOrgDictResp;
    /**
     * This field is private, unlike sysStdOrgDictResp above, so it is read only through
     * getSysStdOrgExtendDictResp.
     */
    private SysStdOrgExtendDictRespBean sysStdOrgExtendDictResp;

    public SysStdOrgExtendDictRespBean getSysStdOrgExtendDictResp() {
        return sysStdOrgExtendDictResp;
    }

    public void setSysStdOrgExtendDictResp(SysStdOrgExtendDictRespBean sysStdOrgExtendDictResp) {
        this.sysStdOrgExtendDictResp = sysStdOrgExtendDictResp;
    }

    /**
     * Basic organization data. The code, name, pre-tenant id and app config are private with
     * accessors.
     */
    public static class SysStdOrgDictRespBean {
        private String orgCode;
        private String orgName;
        private String preTenantId;
        /**
         * appConfig is kept as one String with no parsing in this class.
         */
        private String appConfig;
        /**
         * areaCode is the only public field here and has no accessor.
         */
        public String areaCode;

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

        public String getPreTenantId() {
            return preTenantId;
        }

        public void setPreTenantId(String preTenantId) {
            this.preTenantId = preTenantId;
        }

        public String getAppConfig() {
            return appConfig;
        }

        public void setAppConfig(String appConfig) {
            this.appConfig = appConfig;
        }
    }

    /**
     * Extension switches for the organization. Each value is a private String, so there is no
     * boolean conversion in this class.
     */
    public static class SysStdOrgExtendDictRespBean {
        private String hospitalIn;
        private String hospitalOut;
        /**
         * Two stock-check switches are kept as separate fields: this one and the zy-prefixed one
         * below.
         */
        private String stockManageKfkcpd;
        private String zyStockManageKfkcpd;
        private String caType;
        private String virtualFlag;

        public String getHospitalIn() {
            return hospitalIn;
        }

        public void setHospitalIn(String hospitalIn) {
            this.hospitalIn = hospitalIn;
        }

        public String getHospitalOut() {
            return hospitalOut;
        }

        public void setHospitalOut(String hospitalOut) {
            this.hospitalOut = hospitalOut;
        }

        public String getStockManageKfkcpd() {
            return stockManageKfkcpd;
        }

        public void setStockManageKfkcpd(String stockManageKfkcpd) {
            this.stockManageKfkcpd = stockManageKfkcpd;
        }

        public String getZyStockManageKfkcpd() {
            return zyStockManageKfkcpd;
        }

        public void setZyStockManageKfkcpd(String zyStockManageKfkcpd) {
            this.zyStockManageKfkcpd = zyStockManageKfkcpd;
        }

        public String getCaType() {
            return caType;
        }

        public void setCaType(String caType) {
            this.caType = caType;
        }

        public String getVirtualFlag() {
            return virtualFlag;
        }

        public void setVirtualFlag(String virtualFlag) {
            this.virtualFlag = virtualFlag;
        }
    }
}
