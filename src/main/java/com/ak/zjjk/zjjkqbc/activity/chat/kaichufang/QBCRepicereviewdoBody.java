/*
 * Request body for the pre-prescription review. It holds the organization, the consultation number
 * and the diagnosis code and description. It also holds a list of ItemsBean, one per drug or item
 * to check. Every field is private behind a getter/setter pair and stays null until set.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;
import java.util.List;

/**
 * 处方前置审方请求：诊断与逐条药品。
 */
public class QBCRepicereviewdoBody extends QBCBaseBody {
    private String orgCode;
    private String consultNo;
    private String diagnosisCode;
    private String diagnosisDesc;
    /**
     * One entry per prescribed item. A null list means the setter was never called.
     */
    private List<ItemsBean> items;

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getConsultNo() {
        return consultNo;
    }

    public void setConsultNo(String consultNo) {
        this.consultNo = consultNo;
    }

    public String getDiagnosisCode() {
        return diagnosisCode;
    }

    public void setDiagnosisCode(String diagnosisCode) {
        this.diagnosisCode = diagnosisCode;
    }

    public String getDiagnosisDesc() {
        return diagnosisDesc;
    }

    public void setDiagnosisDesc(String diagnosisDesc) {
        this.diagnosisDesc = diagnosisDesc;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * One item under review: its disease group code and name, its item code and name, the amount
     * and the recipe class.
     */
    public static class ItemsBean {
        private String diseasesGroupCode;
        private String diseasesGroupName;
        private String itemCode;
        private String itemName;
        /**
         * The count is kept as a String, so any numeric format is up to the caller that fills it.
         */
        private String itemCount;
        private String recipeClass;

        public String getDiseasesGroupCode() {
            return diseasesGroupCode;
        }

        public void setDiseasesGroupCode(String diseasesGroupCode) {
            this.diseasesGroupCode = diseasesGroupCode;
        }

        public String getDiseasesGroupName() {
            return diseasesGroupName;
        }

        public void setDiseasesGroupName(String diseasesGroupName) {
            this.diseasesGroupName = diseasesGroupName;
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

        public String getItemCount() {
            return itemCount;
        }

        public void setItemCount(String itemCount) {
            this.itemCount = itemCount;
        }

        public String getRecipeClass() {
            return recipeClass;
        }

        public void setRecipeClass(String recipeClass) {
            this.recipeClass = recipeClass;
        }
    }
}
