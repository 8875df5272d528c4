/*
 * Request body extending QBCBaseBody that names a consultation, organisation, sub-organisation and
 * ID card number, plus a list of drugs given by department and drug code.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

import java.util.List;

public class QBCprescribepilistBody extends QBCBaseBody {
    /**
     * Both consult fields are public and written directly; the other fields go through accessors.
     */
    public String consultNo;
    public String consultId;
    private String orgCode;
    private String subOrgCode;
    private String idCardNo;
    /**
     * Held by reference: setPhysicList keeps the caller's list and getPhysicList returns that same
     * object. It is null until set.
     */
    private List<PhysicListBean> physicList;

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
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

    public List<PhysicListBean> getPhysicList() {
        return physicList;
    }

    public void setPhysicList(List<PhysicListBean> physicList) {
        this.physicList = physicList;
    }

    /**
     * One drug entry. platDrugCode is public and starts as an empty string, while the two private
     * codes start null.
     */
    public static class PhysicListBean {
        private String performDeptCode;
        private String physicCode;
        public String platDrugCode="";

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
    }
}
