/*
 * Holds one page of records: count, pageIndex and pageSize as ints, and the records in list, each
 * a ListBean of String fields. From each ListBean, QBCHuLianWanAdapter reads createTime, the three
 * diagnosis names it joins, deptName, visitDoctorName and serviceName; the other fields are only
 * stored. Every accessor stores or returns the value as is, with no checks.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan;

import java.util.List;

public class QBCHuLianWanBean {


    /**
     * The ints start at 0, so a fresh instance reads count 0, pageIndex 0 and pageSize 0 until
     * they are set.
     */
    private int count;
    private int pageIndex;
    private int pageSize;
    /**
     * Null until setList is called. getList hands back the same list reference, so changes made
     * through it show in this bean.
     */
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static, so instances can be made without an outer QBCHuLianWanBean.
     */
    public static class ListBean {
        private String auxiliaryDiagnosisName;
        /**
         * chiDiagnoseName and chiDiagnosisName are separate fields. The adapter shows only
         * chiDiagnosisName, so a value set only in chiDiagnoseName never reaches the row.
         */
        private String chiDiagnoseName;
        private String chiDiagnosisName;
        private String consultNo;
        private String createTime;
        private String deptName;
        private String hisPatientId;
        private String icdName;
        private String mainDescribe;
        private String nowIllRecord;
        private String nullahNumber;
        private String patientName;
        private String visitDoctorName;
        private String visitNo;

        /**
         * Read by the adapter for the service type line, unlike most of the fields above it.
         */
        private String serviceName;

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        /**
         * Appended last with no trailing comma, so when it is present the adapter's comma trim has
         * nothing to remove.
         */
        public String getAuxiliaryDiagnosisName() {
            return auxiliaryDiagnosisName;
        }

        public void setAuxiliaryDiagnosisName(String auxiliaryDiagnosisName) {
            this.auxiliaryDiagnosisName = auxiliaryDiagnosisName;
        }

        public String getChiDiagnoseName() {
            return chiDiagnoseName;
        }

        public void setChiDiagnoseName(String chiDiagnoseName) {
            this.chiDiagnoseName = chiDiagnoseName;
        }

        /**
         * Feeds the middle part of the adapter's diagnosis text, after icdName and before
         * auxiliaryDiagnosisName.
         */
        public String getChiDiagnosisName() {
            return chiDiagnosisName;
        }

        public void setChiDiagnosisName(String chiDiagnosisName) {
            this.chiDiagnosisName = chiDiagnosisName;
        }

        public String getConsultNo() {
            return consultNo;
        }

        public void setConsultNo(String consultNo) {
            this.consultNo = consultNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getHisPatientId() {
            return hisPatientId;
        }

        public void setHisPatientId(String hisPatientId) {
            this.hisPatientId = hisPatientId;
        }

        /**
         * Placed first in the adapter's diagnosis text, followed by a comma when it is not empty.
         */
        public String getIcdName() {
            return icdName;
        }

        public void setIcdName(String icdName) {
            this.icdName = icdName;
        }

        public String getMainDescribe() {
            return mainDescribe;
        }

        public void setMainDescribe(String mainDescribe) {
            this.mainDescribe = mainDescribe;
        }

        public String getNowIllRecord() {
            return nowIllRecord;
        }

        public void setNowIllRecord(String nowIllRecord) {
            this.nowIllRecord = nowIllRecord;
        }

        public String getNullahNumber() {
            return nullahNumber;
        }

        public void setNullahNumber(String nullahNumber) {
            this.nullahNumber = nullahNumber;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getVisitDoctorName() {
            return visitDoctorName;
        }

        public void setVisitDoctorName(String visitDoctorName) {
            this.visitDoctorName = visitDoctorName;
        }

        public String getVisitNo() {
            return visitNo;
        }

        public void setVisitNo(String visitNo) {
            this.visitNo = visitNo;
        }
    }
}
