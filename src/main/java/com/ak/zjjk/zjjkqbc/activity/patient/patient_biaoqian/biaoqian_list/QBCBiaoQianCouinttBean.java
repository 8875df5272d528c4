/*
 * Serializable wrapper with no fields of its own that nests two types. Bean is a named group
 * holding a list of DetailListBean entries, and each entry carries a label name, a label code and
 * a boolean flag IS. Both nested classes implement Serializable so a group and its entries can be
 * serialized together. All accessors are plain field reads and writes.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.biaoqian_list;

import java.io.Serializable;
import java.util.List;

public class QBCBiaoQianCouinttBean implements Serializable {

    public static class Bean implements Serializable {
        private String labelGroupName;
        /**
         * Null until set; the getter returns the stored list, not a copy.
         */
        private List<DetailListBean> detailList;

        public String getLabelGroupName() {
            return labelGroupName;
        }

        public void setLabelGroupName(String labelGroupName) {
            this.labelGroupName = labelGroupName;
        }

        public List<DetailListBean> getDetailList() {
            return detailList;
        }

        public void setDetailList(List<DetailListBean> detailList) {
            this.detailList = detailList;
        }
    }

    public static class DetailListBean implements Serializable {
        private String labelName;
        private String labelCode;
        /**
         * Primitive boolean, so it is false until setIS is called.
         */
        private boolean IS;

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public String getLabelCode() {
            return labelCode;
        }

        public void setLabelCode(String labelCode) {
            this.labelCode = labelCode;
        }

        public boolean isIS() {
            return IS;
        }

        public void setIS(boolean IS) {
            this.IS = IS;
        }
    }
}
