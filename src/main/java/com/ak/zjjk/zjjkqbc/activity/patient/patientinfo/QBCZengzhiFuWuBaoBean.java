/*
 * Serializable wrapper around one nested resource record that holds a name, a count and a price,
 * all as Strings.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

import java.io.Serializable;

public class QBCZengzhiFuWuBaoBean implements Serializable {
    /**
     * Null until set.
     */
    private SchemeResourceBean schemeResource;

    /**
     * Static and Serializable, since the outer field holds it and is serialized with it.
     */
    public static class SchemeResourceBean implements Serializable {
        private String resourceName;
        /**
         * Count and price are text; nothing here parses, validates or formats them.
         */
        private String resourceCount;
        private String formatPrice;

        public String getResourceName() {
            return resourceName;
        }

        public void setResourceName(String resourceName) {
            this.resourceName = resourceName;
        }

        public String getResourceCount() {
            return resourceCount;
        }

        public void setResourceCount(String resourceCount) {
            this.resourceCount = resourceCount;
        }

        public String getFormatPrice() {
            return formatPrice;
        }

        public void setFormatPrice(String formatPrice) {
            this.formatPrice = formatPrice;
        }
    }

    public SchemeResourceBean getSchemeResource() {
        return schemeResource;
    }

    public void setSchemeResource(SchemeResourceBean schemeResource) {
        this.schemeResource = schemeResource;
    }
}
