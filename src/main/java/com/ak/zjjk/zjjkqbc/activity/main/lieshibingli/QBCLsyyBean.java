/*
 * Holds one drug line of a prescription as plain strings, with a getter and setter per field.
 * QBCYyData_2Adapter reads the name, spec, quantity, unit, usage, frequency and dosage through the
 * getters to build each list row. Every field, the numeric ones included, is a String and stays
 * null until it is set. A value therefore has to pass through QBCBeanUtil.getString, or be parsed,
 * before it is shown or used in arithmetic.
 */
package com.ak.zjjk.zjjkqbc.activity.main.lieshibingli;

public class QBCLsyyBean {
    private String id;
    /**
     * Links this line to its prescription, and like every other field here it is kept as text.
     */
    private String prescriptionId;
    private String drugCode;
    private String drugName;
    private String platDrugCode;
    private String itemCode;
    private String itemName;
    private String itemSpec;
    /**
     * Quantity, unit and price are strings, so a caller that sums or compares them must parse them
     * first. A non-numeric value fails at that parse, not when it is stored here.
     */
    private String itemQuantity;
    private String itemUnit;
    private String itemPrice;
    /**
     * The adapter prints the per-dose amount and its unit after "每次" with no space between them,
     * so "0.5" and "g" give "每次0.5g".
     */
    private String drugDosage;
    private String drugDosageUnit;
    private String frequencyCode;
    private String frequencyName;
    private String usageCode;
    private String usageName;
    private String dayCount;
    private String drugAmount;
    private String drugAmountUnit;
    private String factoryName;
    /**
     * Unlike the fields above, the two insurance fields are public. They can be written without
     * the setters, and the getters simply return whatever was last written directly.
     */
    public String insuranceStr;
    public String insuranceType;

    /**
     * Each accessor reads or writes its field unchanged, with no trimming, defaulting or null
     * check.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPrescriptionId() {
        return prescriptionId;
    }

    public void setPrescriptionId(String prescriptionId) {
        this.prescriptionId = prescriptionId;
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

    public String getItemQuantity() {
        return itemQuantity;
    }

    public void setItemQuantity(String itemQuantity) {
        this.itemQuantity = itemQuantity;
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

    public String getFrequencyCode() {
        return frequencyCode;
    }

    public void setFrequencyCode(String frequencyCode) {
        this.frequencyCode = frequencyCode;
    }

    public String getFrequencyName() {
        return frequencyName;
    }

    public void setFrequencyName(String frequencyName) {
        this.frequencyName = frequencyName;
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

    public String getDayCount() {
        return dayCount;
    }

    public void setDayCount(String dayCount) {
        this.dayCount = dayCount;
    }

    public String getDrugAmount() {
        return drugAmount;
    }

    public void setDrugAmount(String drugAmount) {
        this.drugAmount = drugAmount;
    }

    public String getDrugAmountUnit() {
        return drugAmountUnit;
    }

    public void setDrugAmountUnit(String drugAmountUnit) {
        this.drugAmountUnit = drugAmountUnit;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public String getInsuranceStr() {
        return insuranceStr;
    }

    public void setInsuranceStr(String insuranceStr) {
        this.insuranceStr = insuranceStr;
    }

    public String getInsuranceType() {
        return insuranceType;
    }

    public void setInsuranceType(String insuranceType) {
        this.insuranceType = insuranceType;
    }
}
