/*
 * Holds one page of favorite or common medicines as parsed by Gson. count is the server's total
 * across all pages, and list holds the rows of the requested page. ListBean is reused as the row
 * type by the search list, the prescription medicine list and the data passed between screens.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang;

import java.io.Serializable;
import java.util.List;

/**
 * 收藏（常用）药品分页结果。
 */
public class QBCgetcyypBean {
    /**
     * This is the total number of matches, not the size of list. The screens divide it by
     * PAGE_SIZE to decide whether more pages exist.
     */
    private int count;
    /**
     * This is null when the reply carries no list. The callers substitute an empty list in that
     * case.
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

    /**
     * ListBean is Serializable because lists of it are copied into an ArrayList and handed from
     * the prescription list to the next activity. Every field is a String, including the price,
     * quantity, dosage and day count, so any arithmetic needs parsing first.
     */
    public static class ListBean implements Serializable {
        private String id;
        /**
         * The item code and item name together identify the medicine when the search screen looks
         * it up again through physiclistone.
         */
        private String itemCode;
        /**
         * The adapters set this into a TextView without a null check.
         */
        private String itemName;
        /**
         * The adapters show a null spec as empty text.
         */
        private String itemSpec;
        private String itemUnit;
        private String itemPrice;
        private String itemQuantity;
        private String drugCode;
        private String drugName;
        private String platDrugCode;
        /**
         * The usage line is built from the dosage and drugDosageUnit, not from dosageUnit.
         */
        private String drugDosage;
        private String drugDosageUnit;
        private String dosageUnit;
        private String dayCount;
        private String frequency;
        private String frequencyCode;
        private String usageCode;
        /**
         * When this is null, QBCShoucangyaopinAdapter shows no usage line at all.
         */
        private String usageName;
        /**
         * The favorite-medicine rows show this, with null shown as empty.
         */
        private String factoryName;
        /**
         * These three fields are public and have no accessors, so code reads and writes them
         * directly. Gson fills them like the private fields.
         */
        public String selfFlag;
        public String drugAmount;
        public String drugAmountUnit;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getItemCode() {
            return itemCode;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemSpec() {
            return itemSpec;
        }

        public void setItemSpec(String itemSpec) {
            this.itemSpec = itemSpec;
        }

        public String getItemUnit() {
            return itemUnit;
        }

        public void setItemUnit(String itemUnit) {
            this.itemUnit = itemUnit;
        }

        public String getItemPrice() {
            return itemPrice;
        }

        public void setItemPrice(String itemPrice) {
            this.itemPrice = itemPrice;
        }

        public String getItemQuantity() {
            return itemQuantity;
        }

        public void setItemQuantity(String itemQuantity) {
            this.itemQuantity = itemQuantity;
        }

        public String getDrugCode() {
            return drugCode;
        }

        public void setDrugCode(String drugCode) {
            this.drugCode = drugCode;
        }

        public String getDrugName() {
            return drugName;
        }

        public void setDrugName(String drugName) {
            this.drugName = drugName;
        }

        public String getPlatDrugCode() {
            return platDrugCode;
        }

        public void setPlatDrugCode(String platDrugCode) {
            this.platDrugCode = platDrugCode;
        }

        public String getDrugDosage() {
            return drugDosage;
        }

        public void setDrugDosage(String drugDosage) {
            this.drugDosage = drugDosage;
        }

        public String getDrugDosageUnit() {
            return drugDosageUnit;
        }

        public void setDrugDosageUnit(String drugDosageUnit) {
            this.drugDosageUnit = drugDosageUnit;
        }

        public String getDosageUnit() {
            return dosageUnit;
        }

        public void setDosageUnit(String dosageUnit) {
            this.dosageUnit = dosageUnit;
        }

        public String getDayCount() {
            return dayCount;
        }

        public void setDayCount(String dayCount) {
            this.dayCount = dayCount;
        }

        public String getFrequency() {
            return frequency;
        }

        public void setFrequency(String frequency) {
            this.frequency = frequency;
        }

        public String getFrequencyCode() {
            return frequencyCode;
        }

        public void setFrequencyCode(String frequencyCode) {
            this.frequencyCode = frequencyCode;
        }

        public String getUsageCode() {
            return usageCode;
        }

        public void setUsageCode(String usageCode) {
            this.usageCode = usageCode;
        }

        public String getUsageName() {
            return usageName;
        }

        public void setUsageName(String usageName) {
            this.usageName = usageName;
        }

        public String getFactoryName() {
            return factoryName;
        }

        public void setFactoryName(String factoryName) {
            this.factoryName = factoryName;
        }
    }
}
