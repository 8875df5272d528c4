/*
 * Gson target for a pharmacy's extended settings. It holds the pharmacy type string, a default
 * usage, the dosage forms it may prescribe (recipe) and its usage options (usage). Both lists are
 * label and value pairs, and usage rows also carry dictionary code and value fields.
 */
package com.ak.zjjk.zjjkqbc.pop;

import java.io.Serializable;
import java.util.List;

/**
 * 药房扩展信息（QBCorg_Bean.extended 的 JSON）：pharmacyType 药房类型（1 西药 2 中药 3 中成药 4 双通道 6 院外西药，可多值），recipe 可开剂型，usage 用法。
 */
public class QBCorg_ExtendBean implements Serializable {
    /**
     * Kept as one raw string; any multi-value form must be split by the reader.
     */
    public String pharmacyType;
    /**
     * 默认用法（usage 中某项的 value）。
     */
    public String defaultUsage;
    /**
     * Dosage forms allowed for prescribing, as label and value pairs; it may be null if the JSON
     * omits it.
     */
    private List<RecipeBean> recipe;
    /**
     * Usage options; defaultUsage is meant to match one option's value.
     */
    private List<UsageBean> usage;

    public List<RecipeBean> getRecipe() {
        return recipe;
    }

    public void setRecipe(List<RecipeBean> recipe) {
        this.recipe = recipe;
    }

    public List<UsageBean> getUsage() {
        return usage;
    }

    public void setUsage(List<UsageBean> usage) {
        this.usage = usage;
    }

    public static class RecipeBean implements Serializable {
        private String label;
        private String value;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public static class UsageBean implements Serializable {
        private String label;
        private String value;
        /**
         * Public and filled by Gson alongside label and value; nothing in this class links the two
         * pairs.
         */
        public String dictCode;
        public String dictValue;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
