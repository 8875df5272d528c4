/*
 * The outer class declares no fields; only its nested ListBean is used. ListBean pairs a labelName
 * and a labelCode with a selection flag.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe;

public class QBCJiaQianFenLeiBean {

    public static class ListBean {
        private String labelCode;
        /**
         * Selection flag read through isIS. It is false by default, including after the
         * two-argument constructor.
         */
        private boolean iS;
        private String labelName;

        public ListBean() {
        }

        /**
         * The display name comes first in the arguments, then the code.
         */
        public ListBean(String labelName, String labelCode) {
            this.labelName = labelName;
            this.labelCode = labelCode;
        }

        public String getLabelCode() {
            return labelCode;
        }

        public void setLabelCode(String labelCode) {
            this.labelCode = labelCode;
        }

        public boolean isIS() {
            return iS;
        }

        public void setIS(boolean iS) {
            this.iS = iS;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }
    }
}
