/*
 * Carries one line item of a lab result, from name and value through microbiology data such as
 * germ and inhibition fields. Three getters, getItemResultFlag, getItemResultUnit and getRanges,
 * read the static QBCAppConfig.is_qinghezhongxin_zuhu on every call. When it is true they return
 * the public fields dangerFlag, labRepItemUnitCode and referenceDesc instead of the private fields
 * their setters write. Because the choice is made at read time, flipping the flag changes what
 * existing objects report without touching their data. All other accessors plainly store and
 * return their field.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean;

import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;

public class QBCJiaqnYanMinXiBean {
    private String orgCode;
    private String labBillNo;
    private String billSubNo;
    private String itemCode;
    private String itemChiName;
    private String itemEngName;
    private String itemResult;
    private String itemResultFlag;
    private String itemResultUnit;
    private String ranges;
    private String itemSortNo;
    private String subOrgCode;
    private String referenceLowLimit;//参考区间下限；
    private String referenceHighLimit;//参考区间上限；
    private String germCount;//菌落数
    private String germName;//菌名
    private String pdfUrl;//pdf链接
    private String remark;//备注
    private String minInhibitoryConcentration;//最小抑菌浓度
    private String inhibitoryDiameter;//抑菌圈直径
    private String reagentMethod;//试剂方法
    /**
     * These three public fields start as "", so with the flag on, an unfilled item yields "" from
     * its getter rather than null.
     */
    public String labRepItemUnitCode = "";
    public String referenceDesc = "";
    public String dangerFlag="";

    public String getBillSubNo() {
        return billSubNo;
    }

    public void setBillSubNo(String billSubNo) {
        this.billSubNo = billSubNo;
    }

    public String getGermCount() {
        return germCount;
    }

    public void setGermCount(String germCount) {
        this.germCount = germCount;
    }

    public String getGermName() {
        return germName;
    }

    public void setGermName(String germName) {
        this.germName = germName;
    }

    public String getInhibitoryDiameter() {
        return inhibitoryDiameter;
    }

    public void setInhibitoryDiameter(String inhibitoryDiameter) {
        this.inhibitoryDiameter = inhibitoryDiameter;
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

    public String getItemEngName() {
        return itemEngName;
    }

    public void setItemEngName(String itemEngName) {
        this.itemEngName = itemEngName;
    }

    public String getItemResult() {
        return itemResult;
    }

    public void setItemResult(String itemResult) {
        this.itemResult = itemResult;
    }

    public String getItemResultFlag() {
        // With the flag on, setItemResultFlag("H") followed by this call returns dangerFlag, which
        // is "" if never assigned, so the adapter draws the row as normal; with the flag off the
        // same call returns "H".
        return QBCAppConfig.is_qinghezhongxin_zuhu ? dangerFlag : itemResultFlag;
    }

    /**
     * Writes only the private field; while the flag is on, getItemResultFlag never reads back the
     * value stored here.
     */
    public void setItemResultFlag(String itemResultFlag) {
        this.itemResultFlag = itemResultFlag;
    }

    public String getItemResultUnit() {
        // Same switch as getItemResultFlag: with itemResultUnit set to "mmol/L" and
        // labRepItemUnitCode left at "", this returns "" while the flag is on.
        return QBCAppConfig.is_qinghezhongxin_zuhu ? labRepItemUnitCode : itemResultUnit;
    }

    public void setItemResultUnit(String itemResultUnit) {
        this.itemResultUnit = itemResultUnit;
    }

    public String getItemSortNo() {
        return itemSortNo;
    }

    public void setItemSortNo(String itemSortNo) {
        this.itemSortNo = itemSortNo;
    }

    public String getLabBillNo() {
        return labBillNo;
    }

    public void setLabBillNo(String labBillNo) {
        this.labBillNo = labBillNo;
    }

    public String getMinInhibitoryConcentration() {
        return minInhibitoryConcentration;
    }

    public void setMinInhibitoryConcentration(String minInhibitoryConcentration) {
        this.minInhibitoryConcentration = minInhibitoryConcentration;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public String getRanges() {
        // Under the flag this returns referenceDesc, the same field the adapter falls back to when
        // the range is empty, so in that mode both paths show referenceDesc.
        return QBCAppConfig.is_qinghezhongxin_zuhu ? referenceDesc : ranges;
    }

    public void setRanges(String ranges) {
        this.ranges = ranges;
    }

    public String getReagentMethod() {
        return reagentMethod;
    }

    public void setReagentMethod(String reagentMethod) {
        this.reagentMethod = reagentMethod;
    }

    public String getReferenceHighLimit() {
        return referenceHighLimit;
    }

    public void setReferenceHighLimit(String referenceHighLimit) {
        this.referenceHighLimit = referenceHighLimit;
    }

    public String getReferenceLowLimit() {
        return referenceLowLimit;
    }

    public void setReferenceLowLimit(String referenceLowLimit) {
        this.referenceLowLimit = referenceLowLimit;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSubOrgCode() {
        return subOrgCode;
    }

    public void setSubOrgCode(String subOrgCode) {
        this.subOrgCode = subOrgCode;
    }
}
