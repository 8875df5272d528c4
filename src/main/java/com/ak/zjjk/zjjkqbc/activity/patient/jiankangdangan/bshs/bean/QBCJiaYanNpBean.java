/*
 * Holds one page of lab report records: three int paging counters plus a list of ListBean rows,
 * each row carrying report, specimen, visit and patient details as plain strings. Every member is
 * a bare getter/setter pair or a public field, so nothing here validates, parses or derives
 * values, and callers read exactly what was stored. Three row members are typed Object (sourceExt,
 * sourceExtSub, hisLabDetailRespList), so their runtime shape depends on whoever fills them, and
 * callers must check and cast before use. SourceExtSubBean describes single result items, but no
 * field here is declared with that type.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean;

import java.util.List;

public class QBCJiaYanNpBean {
    /**
     * The three ints default to 0 when never set, so a 0 here cannot tell an empty page from one
     * that was never filled; nothing ties pageIndex or pageSize to the size of list.
     */
    private int count;
    private int pageSize;
    private int pageIndex;
    /**
     * Null until setList is called, so code that iterates it must guard against null as well as an
     * empty list.
     */
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list object itself, not a copy, so later adds or removals on that list
     * show up through getList, and the reverse.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One report row; its fields are private behind accessors except hisLabDetailRespList and
     * orgName, which are public with no accessors and are read and written directly.
     */
    public static class ListBean {

        /**
         * orgCode and subOrgCode are stored separately and neither is checked against the other.
         */
        private String orgCode;
        private String subOrgCode;
        private String labBillNo;
        private String hisBillNo;
        private String lisType;
        private String lisTypeName;
        private String barcodeNo;
        private String patientId;
        private String idCardNo;
        private String patientSex;
        private String patientName;
        /**
         * Age is kept as text, so a value with a unit or an empty value passes through unchanged;
         * arithmetic needs parsing first.
         */
        private String patientAge;
        private String visitNo;
        private String visitType;
        private String visitDeptName;
        private String bedNo;
        private String prescribeNo;
        private String prescribePriority;
        private String diagnoseCode;
        private String diagnoseName;
        private String reportTitle;
        private String reportStatus;
        /**
         * All times from applyTime through auditTime are strings with no format imposed here;
         * sorting or comparing them as text only matches time order if every value shares one
         * fixed-width format.
         */
        private String applyTime;
        private String applyDept;
        private String applyOperator;
        private String specimenCollectTime;
        private String specimenCollectOperator;
        private String specimenAcceptTime;
        private String specimenAcceptOperator;
        private String labTime;
        private String labDept;
        private String labName;
        private String labOperator;
        private String reportTime;
        private String reportOperator;
        private String auditTime;
        private String auditOperator;
        private String reportContent;
        private String remark;
        private String specimenTypeName;
        private String displayType;
        /**
         * Declared Object rather than SourceExtSubBean, so a caller reading it gets whatever
         * instance was stored and must convert it before using item fields.
         */
        private Object sourceExtSub;
        /**
         * Public with no getter or setter, unlike its neighbours, so access is by field only.
         */
        public Object hisLabDetailRespList;
        /**
         * Also typed Object, so the same check-and-cast rule applies before use.
         */
        private Object sourceExt;
        private String rnw;
        private String bizExtResp;
        /**
         * The only field with an initializer: a new row starts with "" here, while every other
         * String field starts as null.
         */
        public String orgName="";

        /**
         * bizExtResp is a String, so any structured content stays raw text until the caller parses
         * it.
         */
        public String getBizExtResp() {
            return bizExtResp;
        }

        public void setBizExtResp(String bizExtResp) {
            this.bizExtResp = bizExtResp;
        }

        /**
         * Returns the stored reference unchanged; since the static type is Object, callers need an
         * instanceof check before casting.
         */
        public Object getSourceExt() {
            return sourceExt;
        }

        public void setSourceExt(Object sourceExt) {
            this.sourceExt = sourceExt;
        }

        public String getRnw() {
            return rnw;
        }

        public void setRnw(String rnw) {
            this.rnw = rnw;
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

        public String getLabBillNo() {
            return labBillNo;
        }

        public void setLabBillNo(String labBillNo) {
            this.labBillNo = labBillNo;
        }

        public String getHisBillNo() {
            return hisBillNo;
        }

        public void setHisBillNo(String hisBillNo) {
            this.hisBillNo = hisBillNo;
        }

        public String getLisType() {
            return lisType;
        }

        public void setLisType(String lisType) {
            this.lisType = lisType;
        }

        public String getLisTypeName() {
            return lisTypeName;
        }

        public void setLisTypeName(String lisTypeName) {
            this.lisTypeName = lisTypeName;
        }

        public String getBarcodeNo() {
            return barcodeNo;
        }

        public void setBarcodeNo(String barcodeNo) {
            this.barcodeNo = barcodeNo;
        }

        public String getPatientId() {
            return patientId;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }

        public String getPatientSex() {
            return patientSex;
        }

        public void setPatientSex(String patientSex) {
            this.patientSex = patientSex;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getPatientAge() {
            return patientAge;
        }

        public void setPatientAge(String patientAge) {
            this.patientAge = patientAge;
        }

        public String getVisitNo() {
            return visitNo;
        }

        public void setVisitNo(String visitNo) {
            this.visitNo = visitNo;
        }

        public String getVisitType() {
            return visitType;
        }

        public void setVisitType(String visitType) {
            this.visitType = visitType;
        }

        public String getVisitDeptName() {
            return visitDeptName;
        }

        public void setVisitDeptName(String visitDeptName) {
            this.visitDeptName = visitDeptName;
        }

        public String getBedNo() {
            return bedNo;
        }

        public void setBedNo(String bedNo) {
            this.bedNo = bedNo;
        }

        public String getPrescribeNo() {
            return prescribeNo;
        }

        public void setPrescribeNo(String prescribeNo) {
            this.prescribeNo = prescribeNo;
        }

        public String getPrescribePriority() {
            return prescribePriority;
        }

        public void setPrescribePriority(String prescribePriority) {
            this.prescribePriority = prescribePriority;
        }

        public String getDiagnoseCode() {
            return diagnoseCode;
        }

        public void setDiagnoseCode(String diagnoseCode) {
            this.diagnoseCode = diagnoseCode;
        }

        public String getDiagnoseName() {
            return diagnoseName;
        }

        public void setDiagnoseName(String diagnoseName) {
            this.diagnoseName = diagnoseName;
        }

        public String getReportTitle() {
            return reportTitle;
        }

        public void setReportTitle(String reportTitle) {
            this.reportTitle = reportTitle;
        }

        /**
         * No set of allowed status values is enforced; any string, null included, is accepted and
         * returned as is.
         */
        public String getReportStatus() {
            return reportStatus;
        }

        public void setReportStatus(String reportStatus) {
            this.reportStatus = reportStatus;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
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

        public String getSpecimenCollectTime() {
            return specimenCollectTime;
        }

        public void setSpecimenCollectTime(String specimenCollectTime) {
            this.specimenCollectTime = specimenCollectTime;
        }

        public String getSpecimenCollectOperator() {
            return specimenCollectOperator;
        }

        public void setSpecimenCollectOperator(String specimenCollectOperator) {
            this.specimenCollectOperator = specimenCollectOperator;
        }

        public String getSpecimenAcceptTime() {
            return specimenAcceptTime;
        }

        public void setSpecimenAcceptTime(String specimenAcceptTime) {
            this.specimenAcceptTime = specimenAcceptTime;
        }

        public String getSpecimenAcceptOperator() {
            return specimenAcceptOperator;
        }

        public void setSpecimenAcceptOperator(String specimenAcceptOperator) {
            this.specimenAcceptOperator = specimenAcceptOperator;
        }

        public String getLabTime() {
            return labTime;
        }

        public void setLabTime(String labTime) {
            this.labTime = labTime;
        }

        public String getLabDept() {
            return labDept;
        }

        public void setLabDept(String labDept) {
            this.labDept = labDept;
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

        public String getReportTime() {
            return reportTime;
        }

        public void setReportTime(String reportTime) {
            this.reportTime = reportTime;
        }

        public String getReportOperator() {
            return reportOperator;
        }

        public void setReportOperator(String reportOperator) {
            this.reportOperator = reportOperator;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public String getAuditOperator() {
            return auditOperator;
        }

        public void setAuditOperator(String auditOperator) {
            this.auditOperator = auditOperator;
        }

        public String getReportContent() {
            return reportContent;
        }

        public void setReportContent(String reportContent) {
            this.reportContent = reportContent;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSpecimenTypeName() {
            return specimenTypeName;
        }

        public void setSpecimenTypeName(String specimenTypeName) {
            this.specimenTypeName = specimenTypeName;
        }

        public String getDisplayType() {
            return displayType;
        }

        /**
         * Like every setter in this class, stores the argument as given, null included, with no
         * checks.
         */
        public void setDisplayType(String displayType) {
            this.displayType = displayType;
        }

        /**
         * The value passes through untouched, so a row built by hand may hold any object here.
         */
        public Object getSourceExtSub() {
            return sourceExtSub;
        }

        public void setSourceExtSub(Object sourceExtSub) {
            this.sourceExtSub = sourceExtSub;
        }

        /**
         * Describes one result item of a report, with name, result, unit, range, flag and sort
         * order; being a static nested class, it can be created without a ListBean instance.
         */
        public static class SourceExtSubBean {

            private String itemEngName;
            private String itemResult;
            /**
             * The reference range is a single string, not separate low and high bounds.
             */
            private String ranges;
            private String itemChiName;
            private String itemCode;
            private String billSubNo;
            private String labBillNo;
            private String itemResultUnit;
            /**
             * itemSortNo is a String, so ordering items by it compares text: "10" comes before "9"
             * under String.compareTo, and numeric order needs the values parsed as integers first.
             */
            private String itemSortNo;
            /**
             * The flag is free text here; nothing in this class checks it against a fixed set of
             * codes.
             */
            private String itemResultFlag;

            public String getItemEngName() {
                return itemEngName;
            }

            public void setItemEngName(String itemEngName) {
                this.itemEngName = itemEngName;
            }

            public String getItemSortNo() {
                return itemSortNo;
            }

            public void setItemSortNo(String itemSortNo) {
                this.itemSortNo = itemSortNo;
            }

            public String getItemResult() {
                return itemResult;
            }

            public void setItemResult(String itemResult) {
                this.itemResult = itemResult;
            }

            public String getRanges() {
                return ranges;
            }

            public void setRanges(String ranges) {
                this.ranges = ranges;
            }

            public String getItemChiName() {
                return itemChiName;
            }

            public void setItemChiName(String itemChiName) {
                this.itemChiName = itemChiName;
            }

            public String getItemCode() {
                return itemCode;
            }

            public void setItemCode(String itemCode) {
                this.itemCode = itemCode;
            }

            public String getBillSubNo() {
                return billSubNo;
            }

            public void setBillSubNo(String billSubNo) {
                this.billSubNo = billSubNo;
            }

            /**
             * This labBillNo is independent of the enclosing ListBean's field of the same name;
             * setting one never changes the other.
             */
            public String getLabBillNo() {
                return labBillNo;
            }

            public void setLabBillNo(String labBillNo) {
                this.labBillNo = labBillNo;
            }

            public String getItemResultUnit() {
                return itemResultUnit;
            }

            public void setItemResultUnit(String itemResultUnit) {
                this.itemResultUnit = itemResultUnit;
            }

            public String getItemResultFlag() {
                return itemResultFlag;
            }

            public void setItemResultFlag(String itemResultFlag) {
                this.itemResultFlag = itemResultFlag;
            }
        }
    }
}
