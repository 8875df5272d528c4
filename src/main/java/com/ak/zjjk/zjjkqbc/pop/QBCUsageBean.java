/*
 * Gson target for one page of a usage dictionary: count is the server total and list the current
 * page. Each ListBean is a code and name pair.
 */
package com.ak.zjjk.zjjkqbc.pop;

import java.io.Serializable;
import java.util.List;

/**
 * 用法字典分页结果。
 */
public class QBCUsageBean {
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
     * Serializable, so a selected usage can travel in an Intent or Bundle.
     */
    public static class ListBean implements Serializable {
        private String usageCode;
        private String usageName;

        public String getUsageCode() {
            return usageCode;
        }

        public void setUsageCode(String usageCode) {
            this.usageCode = usageCode;
        }

        public String getUsageName() {
            return usageName;
        }

        public void setUsageName(String usageName) {
            this.usageName = usageName;
        }
    }
}
