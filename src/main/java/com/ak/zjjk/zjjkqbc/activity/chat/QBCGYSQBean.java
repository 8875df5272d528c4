/*
 * Nested holder for the application card. The outer object wraps one DataBean, which holds the
 * application ids, the diagnosis name, the recipe identifiers and a list of DrugListBean rows. The
 * classes have no logic: each getter returns its field as stored, so anything missing from the
 * message comes back as null. Some fields are public with no accessors and others are private with
 * getter and setter pairs, so code reading the card must use whichever form a field offers.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

/**
 * Drug-purchase / renewal application card (IM types 35 and 62): the application and its drugs.
 */
public class QBCGYSQBean {
    /**
     * Null when the message has no "data" object, so check it before calling getData().get…().
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public String recipeClass;
        public String recipeType;
        public String miChannelFlag;
        public String prescribeNo;
        public String prescribeGroupNo;
        /**
         * Typed as Object, so any JSON shape is accepted. A reader has to check its runtime type
         * before using it.
         */
        public Object recipeDetail;
        /**
         * Public and also returned by getsourceDetail, which has no matching setter.
         */
        public String sourceDetail;
        private String id;
        private String adviceId;
        private String applicationIdCardNo;
        private String continueApplyRecId;
        private String icdName;
        private String recipeId;
        private String recipeTime;
        /**
         * Null when the card has no drug list, so check before iterating.
         */
        private java.util.List<DrugListBean> drugList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAdviceId() {
            return adviceId;
        }

        public void setAdviceId(String adviceId) {
            this.adviceId = adviceId;
        }

        public String getApplicationIdCardNo() {
            return applicationIdCardNo;
        }

        public void setApplicationIdCardNo(String applicationIdCardNo) {
            this.applicationIdCardNo = applicationIdCardNo;
        }

        public String getContinueApplyRecId() {
            return continueApplyRecId;
        }

        public void setContinueApplyRecId(String continueApplyRecId) {
            this.continueApplyRecId = continueApplyRecId;
        }

        public String getIcdName() {
            return icdName;
        }

        public void setIcdName(String icdName) {
            this.icdName = icdName;
        }

        public String getRecipeId() {
            return recipeId;
        }

        public void setRecipeId(String recipeId) {
            this.recipeId = recipeId;
        }

        public String getRecipeTime() {
            return recipeTime;
        }

        public void setRecipeTime(String recipeTime) {
            this.recipeTime = recipeTime;
        }

        public java.util.List<DrugListBean> getDrugList() {
            return drugList;
        }

        public void setDrugList(java.util.List<DrugListBean> drugList) {
            this.drugList = drugList;
        }

        /**
         * One drug or item row. It carries several parallel sets of names and quantities: the
         * physic*, outpatientDefault*, drug* and item* fields. The class does not merge them, so a
         * reader uses the set that is filled for the card at hand.
         */
        public static class DrugListBean {
            public String physicName;
            public String physicSpec;
            public String physicCode;
            public String platPhysicCode;
            /**
             * The price is kept as a String, so converting it to a number is the caller's job and
             * fails on empty or non-numeric text.
             */
            public String physicPrice;
            public String physicUnitName;
            public String packUnitName;
            public String doseUnitName;
            public String factoryName;
            /**
             * Days, dosage and frequency are all Strings, taken as received with no unit handling.
             */
            public String outpatientDefaultDay;
            public String outpatientDefaultDosage;
            public String outpatientDefaultDosageUnitName;
            public String outpatientDefaultFrequency;
            public String outpatientDefaultFrequencyName;
            public String outpatientDefaultUsage;
            public String outpatientDefaultUsageName;
            private String drugName;
            private String drugDosage;
            private String drugDosageUnit;
            private String drugAmount;
            private String drugAmountUnit;
            private String dayCount;
            /**
             * Public, and also reachable through getFrequencyName and setFrequencyName; both paths
             * touch the same field.
             */
            public String frequencyName;
            private String usageName;
            /**
             * Public as well as exposed through getItemName and setItemName.
             */
            public String itemName;
            private String itemSpec;

            public String getDrugName() {
                return drugName;
            }

            public void setDrugName(String drugName) {
                this.drugName = drugName;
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

            public String getDayCount() {
                return dayCount;
            }

            public void setDayCount(String dayCount) {
                this.dayCount = dayCount;
            }

            public String getFrequencyName() {
                return frequencyName;
            }

            public void setFrequencyName(String frequencyName) {
                this.frequencyName = frequencyName;
            }

            public String getUsageName() {
                return usageName;
            }

            public void setUsageName(String usageName) {
                this.usageName = usageName;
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
        }

        /**
         * Returns the public sourceDetail field.
         */
        public String getsourceDetail() {
            return sourceDetail;
        }
    }
}
