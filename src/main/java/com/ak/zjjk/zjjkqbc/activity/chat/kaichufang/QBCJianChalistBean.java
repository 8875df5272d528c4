/*
 * One page of results shaped for examination and lab items and, per its doc, also reused for
 * chronic and special disease lists. Each entry carries both a disease code and name and item
 * details such as body part, execution department and specimen. Any given list may fill only some
 * of these fields. count starts at 0 and list at null until set.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import java.io.Serializable;
import java.util.List;

/**
 * 检查检验项目分页结果（慢特病列表也用此结构）。
 */
public class QBCJianChalistBean {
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
     * Serializable, so an entry can be put into an Intent or Bundle as a whole.
     */
    public static class ListBean implements Serializable {
        private String opspDiseCode;
        private String opspDiseName;
        /**
         * checkPartName, checkPartCode and typeName are public without accessors. The rest are
         * private with getter and setter pairs.
         */
        public String checkPartName;
        public String checkPartCode;
        public String typeName;
        private String execDeptName;
        private String execDeptCode;
        private String sampleName;
        private String sampleCode;

        public String getOpspDiseCode() {
            return opspDiseCode;
        }

        public void setOpspDiseCode(String opspDiseCode) {
            this.opspDiseCode = opspDiseCode;
        }

        public String getOpspDiseName() {
            return opspDiseName;
        }

        public void setOpspDiseName(String opspDiseName) {
            this.opspDiseName = opspDiseName;
        }

        public String getExecDeptName() {
            return execDeptName;
        }

        public void setExecDeptName(String execDeptName) {
            this.execDeptName = execDeptName;
        }

        public String getExecDeptCode() {
            return execDeptCode;
        }

        public void setExecDeptCode(String execDeptCode) {
            this.execDeptCode = execDeptCode;
        }

        public String getSampleName() {
            return sampleName;
        }

        public void setSampleName(String sampleName) {
            this.sampleName = sampleName;
        }

        public String getSampleCode() {
            return sampleCode;
        }

        public void setSampleCode(String sampleCode) {
            this.sampleCode = sampleCode;
        }
    }
}
