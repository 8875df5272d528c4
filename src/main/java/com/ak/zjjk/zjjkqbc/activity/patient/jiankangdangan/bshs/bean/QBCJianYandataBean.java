/*
 * Holds a count and a list of ListBean records, each a set of String fields about one lab report
 * plus an untyped sourceExt, all reached through plain getters and setters. Nothing links count to
 * the list: count stays 0 and list stays null until their setters run. Both classes implement
 * Serializable, so an instance survives Java serialization only while sourceExt holds a
 * serializable value or null.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean;

import java.io.Serializable;
import java.util.List;

public class QBCJianYandataBean implements Serializable {
    /**
     * A primitive int, so it reads 0 rather than null when never set, and it may differ from
     * list.size().
     */
    private int count;
    /**
     * Stored and returned as the same reference, so changes made through getList() show up in this
     * object.
     */
    private List<ListBean> list;

    /**
     * Static, so a record can be created without an outer QBCJianYandataBean instance.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String applyDept;
        private String applyOperator;
        private String applyTime;
        private String auditOperator;
        private String auditTime;
        private String barcodeNo;
        private String labBillNo;
        private String labName;
        private String labOperator;
        /**
         * Times are kept as plain Strings and nothing here parses them, so ordering or comparing
         * them requires the caller to parse them first.
         */
        private String labTime;
        private String lisType;
        private String prescribeNo;
        private String reportOperator;
        private String reportTime;
        private String specimenTypeName;
        /**
         * Declared as Object, so it accepts any value, and readers must test its runtime type
         * before casting.
         */
        private Object sourceExt;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getApplyDept() {
            return applyDept;
        }

        public void setApplyDept(String applyDept) {
            this.applyDept = applyDept;
        }

        public String getApplyOperator() {
            return applyOperator;
        }

        public void setApplyOperator(String applyOperator) {
            this.applyOperator = applyOperator;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public String getAuditOperator() {
            return auditOperator;
        }

        public void setAuditOperator(String auditOperator) {
            this.auditOperator = auditOperator;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public String getBarcodeNo() {
            return barcodeNo;
        }

        public void setBarcodeNo(String barcodeNo) {
            this.barcodeNo = barcodeNo;
        }

        public String getLabBillNo() {
            return labBillNo;
        }

        public void setLabBillNo(String labBillNo) {
            this.labBillNo = labBillNo;
        }

        public String getLabName() {
            return labName;
        }

        public void setLabName(String labName) {
            this.labName = labName;
        }

        public String getLabOperator() {
            return labOperator;
        }

        public void setLabOperator(String labOperator) {
            this.labOperator = labOperator;
        }

        public String getLabTime() {
            return labTime;
        }

        public void setLabTime(String labTime) {
            this.labTime = labTime;
        }

        public String getLisType() {
            return lisType;
        }

        public void setLisType(String lisType) {
            this.lisType = lisType;
        }

        public String getPrescribeNo() {
            return prescribeNo;
        }

        public void setPrescribeNo(String prescribeNo) {
            this.prescribeNo = prescribeNo;
        }

        public String getReportOperator() {
            return reportOperator;
        }

        public void setReportOperator(String reportOperator) {
            this.reportOperator = reportOperator;
        }

        public String getReportTime() {
            return reportTime;
        }

        public void setReportTime(String reportTime) {
            this.reportTime = reportTime;
        }

        public String getSpecimenTypeName() {
            return specimenTypeName;
        }

        public void setSpecimenTypeName(String specimenTypeName) {
            this.specimenTypeName = specimenTypeName;
        }

        /**
         * Returns the raw Object, and a cast to the wrong type throws ClassCastException at the
         * caller.
         */
        public Object getSourceExt() {
            return sourceExt;
        }

        /**
         * Java serialization of the enclosing ListBean throws NotSerializableException if the
         * value stored here is neither Serializable nor null.
         */
        public void setSourceExt(Object sourceExt) {
            this.sourceExt = sourceExt;
        }
    }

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
}
