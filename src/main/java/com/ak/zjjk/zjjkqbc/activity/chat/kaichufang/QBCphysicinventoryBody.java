/*
 * Request body extending QBCBaseBody that pairs a consultation and organisation with a list of
 * drug lines. Each line gives amount, pack spec, department, code and name. The caller builds the
 * PhysicInventoryReqsBean items, fills them through their setters, then attaches the list with
 * setPhysicInventoryReqs. The pharmacy fields fill themselves from QBCAppConfig.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

import java.util.List;

public class QBCphysicinventoryBody extends QBCBaseBody {
    /**
     * The private fields are reached only through the accessors below. The public pharmacy fields
     * are written directly.
     */
    private String consultNo;
    private String orgCode;
    private String subOrgCode;
    /**
     * Held by reference: the setter keeps the caller's list and the getter returns that same
     * object. Edits to the list after setting therefore change this body. The field is null until
     * set.
     */
    private List<PhysicInventoryReqsBean> physicInventoryReqs;
    /**
     * Copied from QBCAppConfig once per instance at construction; later config changes are not
     * seen here.
     */
    public String qbcPharmacyCode=QBCAppConfig.QBC_Kaifang_Yaofang.value;//药房编码
    public String pharmacyCode=QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode;
    public String pharmacyName=QBCAppConfig.QBC_Kaifang_Yaofang.label;
    public String getConsultNo() {
        return consultNo;
    }

    public void setConsultNo(String consultNo) {
        this.consultNo = consultNo;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getSubOrgCode() {
        return subOrgCode;
    }

    public void setSubOrgCode(String subOrgCode) {
        this.subOrgCode = subOrgCode;
    }

    public List<PhysicInventoryReqsBean> getPhysicInventoryReqs() {
        return physicInventoryReqs;
    }

    public void setPhysicInventoryReqs(List<PhysicInventoryReqsBean> physicInventoryReqs) {
        this.physicInventoryReqs = physicInventoryReqs;
    }

    /**
     * One drug line. Every field, drugAmount included, is a string that starts null; nothing here
     * parses or range-checks the amount.
     */
    public static class PhysicInventoryReqsBean {
        private String drugAmount;
        private String packSpec;
        private String performDeptCode;
        private String physicCode;
        private String physicName;

        public String getDrugAmount() {
            return drugAmount;
        }

        public void setDrugAmount(String drugAmount) {
            this.drugAmount = drugAmount;
        }

        public String getPackSpec() {
            return packSpec;
        }

        public void setPackSpec(String packSpec) {
            this.packSpec = packSpec;
        }

        public String getPerformDeptCode() {
            return performDeptCode;
        }

        public void setPerformDeptCode(String performDeptCode) {
            this.performDeptCode = performDeptCode;
        }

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
