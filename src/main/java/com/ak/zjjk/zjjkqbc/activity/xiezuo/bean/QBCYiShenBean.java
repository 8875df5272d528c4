/*
 * Paged result of collaboration experts: count as an int and a list of ListBean rows. ListBean
 * holds the doctor uid and name, organisation and department codes and names, and tenantId, all
 * strings. QBCXuanzehaoyuanAdapter shows the three names. Every class here is Serializable, and
 * nothing is validated.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 协作专家列表（分页）。
 */
public class QBCYiShenBean implements Serializable {
    /**
     * A primitive int, so it reads 0 when never set. It is stored apart from list and not computed
     * from its size.
     */
    private int count;
    /**
     * Stays null until set rather than empty.
     */
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        /**
         * These fields line up by name with the accept* fields of QBCQCXZ_saveBody, such as
         * acceptUid, acceptOrgCode, acceptDeptName and acceptTenantId.
         */
        private String doctorUid;
        private String doctorName;
        private String orgCode;
        private String orgName;
        private String deptCode;
        private String deptName;
        private String tenantId;

        public String getDoctorUid() {
            return doctorUid;
        }

        public void setDoctorUid(String doctorUid) {
            this.doctorUid = doctorUid;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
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

        public String getDeptCode() {
            return deptCode;
        }

        public void setDeptCode(String deptCode) {
            this.deptCode = deptCode;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getTenantId() {
            return tenantId;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }
    }
}
