/*
 * Gson target for one page of a frequency dictionary. count is the server's total across all
 * pages, while list holds only the rows of the current page. Each ListBean carries a code, a
 * description, a memo, a count and an interval, all kept as strings.
 */
package com.ak.zjjk.zjjkqbc.pop;

import java.io.Serializable;
import java.util.List;

/**
 * 用药频次字典分页结果。
 */
public class QBCFrequenyBean {
    /**
     * Total number of matching rows, not the size of list; comparing the two tells whether more
     * pages remain.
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
     * Serializable, so a chosen row can be put into an Intent or Bundle as a whole.
     */
    public static class ListBean implements Serializable {
        private String freqDescribeCode;
        private String freqDescribe;
        private String freqMemo;
        /**
         * A string as received; any arithmetic needs it parsed first, and it may be null or
         * non-numeric.
         */
        private String freqCount;
        private String freqInterval;

        public String getFreqDescribeCode() {
            return freqDescribeCode;
        }

        public void setFreqDescribeCode(String freqDescribeCode) {
            this.freqDescribeCode = freqDescribeCode;
        }

        public String getFreqDescribe() {
            return freqDescribe;
        }

        public void setFreqDescribe(String freqDescribe) {
            this.freqDescribe = freqDescribe;
        }

        public String getFreqMemo() {
            return freqMemo;
        }

        public void setFreqMemo(String freqMemo) {
            this.freqMemo = freqMemo;
        }

        public String getFreqCount() {
            return freqCount;
        }

        public void setFreqCount(String freqCount) {
            this.freqCount = freqCount;
        }

        public String getFreqInterval() {
            return freqInterval;
        }

        public void setFreqInterval(String freqInterval) {
            this.freqInterval = freqInterval;
        }
    }
}
