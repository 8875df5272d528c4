/*
 * Models one page of a paged response: a total record count, the page index and size, and a list
 * of ListBean entries. Each ListBean describes a saved template or prescription. It carries its
 * names and diagnosis codes, Chinese-medicine preparation and usage settings as code/name pairs,
 * and two lists of the drug item type QBCgetcyypBean.ListBean. Both classes implement
 * Serializable, so an instance can be passed whole through a Bundle or Intent only if every list
 * and nested drug item it holds is serializable too.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang;

import java.io.Serializable;
import java.util.List;

public class QBCgetcycfBean implements Serializable {

    /**
     * Total number of records across all pages. Pagers elsewhere divide such a count by the page
     * size to work out when to stop loading.
     */
    private int count;
    /**
     * Echoes the paging request. These values are not used to compute anything in this class.
     */
    private int pageIndex;
    private int pageSize;
    /**
     * Stays null until set, so callers must check it before iterating.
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
     * Static nested class, so it can be created without an outer instance. It has the implicit
     * no-argument constructor that Gson-style mappers use, which means the field initializers
     * below run before any values are assigned.
     */
    public static class ListBean implements Serializable {


        private String templateName;//模板名称
        /**
         * Holds the same element type as recipeDetailRecOneRespList, so one adapter can display
         * either list.
         */
        private List<QBCgetcyypBean.ListBean> medicines;//模板中的药品列表

        /**
         * Kept as a String, so any arithmetic on it needs a parse that can fail on empty or
         * non-numeric text.
         */
        private String drugCount;//药品种类数量

        public String getTemplateName() {
            return templateName;
        }

        public void setTemplateName(String templateName) {
            this.templateName = templateName;
        }

        public List<QBCgetcyypBean.ListBean> getMedicines() {
            return medicines;
        }

        public void setMedicines(List<QBCgetcyypBean.ListBean> medicines) {
            this.medicines = medicines;
        }

        /**
         * Identifier of this entry, stored as text. No format is enforced here.
         */
        private String id;
        private String remark;
        /**
         * The Chinese-medicine settings come in pairs: a Code field for the stored key and a Name
         * field for display text. A change to one side is not mirrored to the other, so set both
         * together.
         */
        private String tcmDosageCode;//剂型编号
        private String tcmDosageFormCode;//剂型类型编号
        private String tcmDosageFormName;//剂型类型
        private String tcmDosageName;//剂型
        private String tcmFrequencyCode;//频次编号
        private String tcmFrequencyName;//频次
        private String tcmMakingDurationCode;//煎法时长编号
        private String tcmMakingDurationName;//煎法时长
        private String tcmMakingFireCode;//煎法火候编号
        private String tcmMakingFireName;//煎法火候
        private String tcmMakingQuantity;//制备量
        private String tcmMakingSoakCode;//煎法浸泡编号
        private String tcmMakingSoakName;//煎法浸泡
        private String tcmMakingWayCode;//煎法方式编号
        private String tcmMakingWayName;//煎法方式
        private String tcmMedicineUsage;//用法
        private String tcmPresTypeCode;//处方类型编号
        private String tcmPresTypeName;//处方类型
        private String tcmUsageQuantity;//用量
        private String tcmUsageQuantityName;//用量单位编号
        private String tcmUsageTimesCode;//用药疗程编号
        private String tcmUsageTimesName;//用药疗程
        private String tcmUsageWayCode;//用法编号
        private String tcmUsageWayName;//用法


        /**
         * Unlike the private fields, these public fields default to an empty string. When left
         * unassigned they read as "" instead of null, so string methods can be called on them
         * without a null check.
         */
        public String weight = "";//用量
        public String tcmProcessModeCode = "";//中药加工方式
        public String tcmProcessModeName = "";//中药加工方式
        public String tcmMakingPlanCode = "";//中药制备方案
        public String tcmMakingPlanName = "";//中药制备方案

        /**
         * Accessed directly, with no getters or setters.
         */
        public String qbcPharmacyCode = "";//药库编号
        public String pharmacyCode = "";//产地编号
        public String pharmacyName = "";//产地名称

        public String getDrugCount() {
            return drugCount;
        }

        public void setDrugCount(String drugCount) {
            this.drugCount = drugCount;
        }

        /**
         * 医嘱模板主数据
         */
        private String recipeMasterTemplateName;
        /**
         * 模板处方从数据
         */
        private List<QBCgetcyypBean.ListBean> recipeDetailRecOneRespList;
        /**
         * Kept as raw text. No date parsing or validation happens in this class.
         */
        private String recipeTime;//处方时间
        private String chiDiagnoseCode;//中医诊断编号
        private String chiDiagnoseName;//中医诊断
        /**
         * The diagnoses come in two separate code/name pairs, one Chinese (chiDiagnose) and one
         * Western (icd). Both pairs can be set independently.
         */
        private String icdCode;//西医诊断编号
        private String icdName;//西医诊断

        public String getRecipeMasterTemplateName() {
            return recipeMasterTemplateName;
        }

        public void setRecipeMasterTemplateName(String recipeMasterTemplateName) {
            this.recipeMasterTemplateName = recipeMasterTemplateName;
        }

        public List<QBCgetcyypBean.ListBean> getRecipeDetailRecOneRespList() {
            return recipeDetailRecOneRespList;
        }

        public void setRecipeDetailRecOneRespList(List<QBCgetcyypBean.ListBean> recipeDetailRecOneRespList) {
            this.recipeDetailRecOneRespList = recipeDetailRecOneRespList;
        }

        public String getRecipeTime() {
            return recipeTime;
        }

        public void setRecipeTime(String recipeTime) {
            this.recipeTime = recipeTime;
        }

        public String getChiDiagnoseCode() {
            return chiDiagnoseCode;
        }

        public void setChiDiagnoseCode(String chiDiagnoseCode) {
            this.chiDiagnoseCode = chiDiagnoseCode;
        }

        public String getChiDiagnoseName() {
            return chiDiagnoseName;
        }

        public void setChiDiagnoseName(String chiDiagnoseName) {
            this.chiDiagnoseName = chiDiagnoseName;
        }

        public String getIcdCode() {
            return icdCode;
        }

        public void setIcdCode(String icdCode) {
            this.icdCode = icdCode;
        }

        public String getIcdName() {
            return icdName;
        }

        public void setIcdName(String icdName) {
            this.icdName = icdName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getTcmDosageCode() {
            return tcmDosageCode;
        }

        public void setTcmDosageCode(String tcmDosageCode) {
            this.tcmDosageCode = tcmDosageCode;
        }

        public String getTcmDosageFormCode() {
            return tcmDosageFormCode;
        }

        public void setTcmDosageFormCode(String tcmDosageFormCode) {
            this.tcmDosageFormCode = tcmDosageFormCode;
        }

        public String getTcmDosageFormName() {
            return tcmDosageFormName;
        }

        public void setTcmDosageFormName(String tcmDosageFormName) {
            this.tcmDosageFormName = tcmDosageFormName;
        }

        public String getTcmDosageName() {
            return tcmDosageName;
        }

        public void setTcmDosageName(String tcmDosageName) {
            this.tcmDosageName = tcmDosageName;
        }

        public String getTcmFrequencyCode() {
            return tcmFrequencyCode;
        }

        public void setTcmFrequencyCode(String tcmFrequencyCode) {
            this.tcmFrequencyCode = tcmFrequencyCode;
        }

        public String getTcmFrequencyName() {
            return tcmFrequencyName;
        }

        public void setTcmFrequencyName(String tcmFrequencyName) {
            this.tcmFrequencyName = tcmFrequencyName;
        }

        public String getTcmMakingDurationCode() {
            return tcmMakingDurationCode;
        }

        public void setTcmMakingDurationCode(String tcmMakingDurationCode) {
            this.tcmMakingDurationCode = tcmMakingDurationCode;
        }

        public String getTcmMakingDurationName() {
            return tcmMakingDurationName;
        }

        public void setTcmMakingDurationName(String tcmMakingDurationName) {
            this.tcmMakingDurationName = tcmMakingDurationName;
        }

        public String getTcmMakingFireCode() {
            return tcmMakingFireCode;
        }

        public void setTcmMakingFireCode(String tcmMakingFireCode) {
            this.tcmMakingFireCode = tcmMakingFireCode;
        }

        public String getTcmMakingFireName() {
            return tcmMakingFireName;
        }

        public void setTcmMakingFireName(String tcmMakingFireName) {
            this.tcmMakingFireName = tcmMakingFireName;
        }

        /**
         * This lower-case accessor reads the same tcmMakingWayCode field as getTcmMakingWayCode
         * further down, so both always return the same value.
         */
        public String gettcmMakingWayCode() {
            return tcmMakingWayCode;
        }

        /**
         * Writes the same field as setTcmMakingWayCode, so whichever setter is called last decides
         * the value.
         */
        public void settcmMakingWayCode(String tcmMakingWayCode) {
            this.tcmMakingWayCode = tcmMakingWayCode;
        }

        /**
         * Shares the tcmMakingWayName field with getTcmMakingWayName, so both accessor spellings
         * see the same value.
         */
        public String gettcmMakingWayName() {
            return tcmMakingWayName;
        }

        /**
         * Writes the same field as setTcmMakingWayName.
         */
        public void settcmMakingWayName(String tcmMakingWayName) {
            this.tcmMakingWayName = tcmMakingWayName;
        }

        public String getTcmMakingQuantity() {
            return tcmMakingQuantity;
        }

        public void setTcmMakingQuantity(String tcmMakingQuantity) {
            this.tcmMakingQuantity = tcmMakingQuantity;
        }

        public String getTcmMakingSoakCode() {
            return tcmMakingSoakCode;
        }

        public void setTcmMakingSoakCode(String tcmMakingSoakCode) {
            this.tcmMakingSoakCode = tcmMakingSoakCode;
        }

        public String getTcmMakingSoakName() {
            return tcmMakingSoakName;
        }

        public void setTcmMakingSoakName(String tcmMakingSoakName) {
            this.tcmMakingSoakName = tcmMakingSoakName;
        }

        /**
         * Capitalised twin of gettcmMakingWayCode. Frameworks that derive property names from
         * accessors may treat the two spellings as different properties, even though they share
         * one field.
         */
        public String getTcmMakingWayCode() {
            return tcmMakingWayCode;
        }

        public void setTcmMakingWayCode(String tcmMakingWayCode) {
            this.tcmMakingWayCode = tcmMakingWayCode;
        }

        public String getTcmMakingWayName() {
            return tcmMakingWayName;
        }

        public void setTcmMakingWayName(String tcmMakingWayName) {
            this.tcmMakingWayName = tcmMakingWayName;
        }

        public String getTcmMedicineUsage() {
            return tcmMedicineUsage;
        }

        public void setTcmMedicineUsage(String tcmMedicineUsage) {
            this.tcmMedicineUsage = tcmMedicineUsage;
        }

        public String getTcmPresTypeCode() {
            return tcmPresTypeCode;
        }

        public void setTcmPresTypeCode(String tcmPresTypeCode) {
            this.tcmPresTypeCode = tcmPresTypeCode;
        }

        public String getTcmPresTypeName() {
            return tcmPresTypeName;
        }

        public void setTcmPresTypeName(String tcmPresTypeName) {
            this.tcmPresTypeName = tcmPresTypeName;
        }

        /**
         * The usage quantity and its unit are stored separately as text. Callers join them for
         * display and parse the quantity if they need a number.
         */
        public String getTcmUsageQuantity() {
            return tcmUsageQuantity;
        }

        public void setTcmUsageQuantity(String tcmUsageQuantity) {
            this.tcmUsageQuantity = tcmUsageQuantity;
        }

        /**
         * Despite the Name suffix, the field comment calls this the unit's code.
         */
        public String getTcmUsageQuantityName() {
            return tcmUsageQuantityName;
        }

        public void setTcmUsageQuantityName(String tcmUsageQuantityName) {
            this.tcmUsageQuantityName = tcmUsageQuantityName;
        }

        public String getTcmUsageTimesCode() {
            return tcmUsageTimesCode;
        }

        public void setTcmUsageTimesCode(String tcmUsageTimesCode) {
            this.tcmUsageTimesCode = tcmUsageTimesCode;
        }

        public String getTcmUsageTimesName() {
            return tcmUsageTimesName;
        }

        public void setTcmUsageTimesName(String tcmUsageTimesName) {
            this.tcmUsageTimesName = tcmUsageTimesName;
        }

        public String getTcmUsageWayCode() {
            return tcmUsageWayCode;
        }

        public void setTcmUsageWayCode(String tcmUsageWayCode) {
            this.tcmUsageWayCode = tcmUsageWayCode;
        }

        public String getTcmUsageWayName() {
            return tcmUsageWayName;
        }

        public void setTcmUsageWayName(String tcmUsageWayName) {
            this.tcmUsageWayName = tcmUsageWayName;
        }
    }
}
