/*
 * Holds one page of exam and lab items as parsed from a response: a count plus a list of ListBean
 * rows. Each row has code, name, price, unit, executing department, sample, subject class and
 * enabled flag behind accessors. Further fields such as insurance, check method and check area are
 * exposed as public fields.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan;

import java.io.Serializable;
import java.util.List;

/**
 * 检查检验项目分页结果。
 */
public class QBCJianChalistBean_srm {
    /**
     * Item count reported by the response; kept separate from list, which holds only the rows
     * parsed into this object.
     */
    private int count;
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
     * Serializable, which lets a row travel in an Intent or Bundle extra. The private and public
     * fields are all ordinary instance fields, so Gson, which maps fields rather than accessors,
     * reads and writes all of them.
     */
    public static class ListBean implements Serializable {
        private String itemCode;
        private String itemName;
        private String price;
        private String unit;
        private String exDeptCode;
        private String exDeptName;
        private String sampleCode;
        private String sampleName;
        private String subjectClass;
        private String enabledFlag;
        /**
         * These three start as empty strings rather than null in a row built with its no-arg
         * constructor; an explicit null in parsed JSON or a direct assignment can still make them
         * null.
         */
        public String insuranceStr = "";
        public String insuranceType = "";
        public String itemRowId = "";
        /**
         * Typed as Object so any JSON shape parses into them; Gson then yields its generic maps,
         * lists, strings or numbers rather than typed beans.
         */
        public Object extParam;
        public Object exDeptInfoList;
        /**
         * Starts as the string "0" on a new row.
         */
        public String haoyuan = "0";
        public String checkWayCode;
        public String checkWayName;
        public String checkSmallParkCode;
        public String checkSmallParkName;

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getExDeptCode() {
            return exDeptCode;
        }

        public void setExDeptCode(String exDeptCode) {
            this.exDeptCode = exDeptCode;
        }

        public String getExDeptName() {
            return exDeptName;
        }

        public void setExDeptName(String exDeptName) {
            this.exDeptName = exDeptName;
        }

        public String getSampleCode() {
            return sampleCode;
        }

        public void setSampleCode(String sampleCode) {
            this.sampleCode = sampleCode;
        }

        public String getSampleName() {
            return sampleName;
        }

        public void setSampleName(String sampleName) {
            this.sampleName = sampleName;
        }

        public String getSubjectClass() {
            return subjectClass;
        }

        public void setSubjectClass(String subjectClass) {
            this.subjectClass = subjectClass;
        }

        public String getEnabledFlag() {
            return enabledFlag;
        }

        public void setEnabledFlag(String enabledFlag) {
            this.enabledFlag = enabledFlag;
        }
    }
}
