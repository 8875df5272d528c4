/*
 * Gson target for one page of specimen rows: count is the server total and list the current page.
 * Each ListBean pairs a sample code with its display name.
 */
package com.ak.zjjk.zjjkqbc.pop;

import java.io.Serializable;
import java.util.List;

/**
 * 检验标本分页结果。
 */
public class QBCGetBiaBenBean {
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

    public static class ListBean implements Serializable {
        private String sampleCode;
        private String sampleName;
        /**
         * Public selection flag held on each row. It defaults to false, and nothing in this class
         * changes it.
         */
        public boolean ischeck;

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
    }
}
