/*
 * One HIS stock row for a drug: its code, its stock, a quantity and the platform dictionary entry
 * for the same drug. Every value is a String behind an accessor. The nested dictionary bean is
 * null until it is set.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

/**
 * HIS 药品库存一条：药品编码、库存量、数量及平台药品信息。
 */
public class QBCprescribepilistBean {
    private String physicCode;
    /**
     * The stock and the quantity are both Strings, so any numeric comparison needs parsing by the
     * caller.
     */
    private String physicStock;
    private String quantity;
    /**
     * The platform's own entry for this drug. Its physicCode is a separate field from the outer
     * physicCode.
     */
    private SysStdPhysicDictRespBean sysStdPhysicDictResp;

    public String getPhysicCode() {
        return physicCode;
    }

    public void setPhysicCode(String physicCode) {
        this.physicCode = physicCode;
    }

    public String getPhysicStock() {
        return physicStock;
    }

    public void setPhysicStock(String physicStock) {
        this.physicStock = physicStock;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public SysStdPhysicDictRespBean getSysStdPhysicDictResp() {
        return sysStdPhysicDictResp;
    }

    public void setSysStdPhysicDictResp(SysStdPhysicDictRespBean sysStdPhysicDictResp) {
        this.sysStdPhysicDictResp = sysStdPhysicDictResp;
    }

    /**
     * The platform dictionary's code and name for the drug.
     */
    public static class SysStdPhysicDictRespBean {
        private String physicCode;
        private String physicName;

        public String getPhysicCode() {
            return physicCode;
        }

        public void setPhysicCode(String physicCode) {
            this.physicCode = physicCode;
        }

        public String getPhysicName() {
            return physicName;
        }

        public void setPhysicName(String physicName) {
            this.physicName = physicName;
        }
    }
}
