/*
 * One page of examination body-part results: a total count and the entries on this page. Each
 * entry is a part code and a display name.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import java.io.Serializable;
import java.util.List;

/**
 * 检查部位分页结果。
 */
public class QBCGetBuWeiBean {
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
     * Serializable, so an entry can travel in an Intent or Bundle.
     */
    public static class ListBean implements Serializable {
        private String partCode;
        private String partName;
        /**
         * ischeck is a public flag with no accessor and is false by default.
         */
        public boolean ischeck;

        public String getPartCode() {
            return partCode;
        }

        public void setPartCode(String partCode) {
            this.partCode = partCode;
        }

        public String getPartName() {
            return partName;
        }

        public void setPartName(String partName) {
            this.partName = partName;
        }
    }
}
