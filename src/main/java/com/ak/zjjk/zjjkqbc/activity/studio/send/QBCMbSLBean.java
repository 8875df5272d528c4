/*
 * Response model for the chronic-disease patient count. It echoes the label, label group and
 * management level, carries an overall total, and lists per-label counts in serviceList as
 * ServiceListBean entries of name and count.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.send;

import java.io.Serializable;
import java.util.List;

/**
 * 慢病患者人数统计。
 */
public class QBCMbSLBean implements Serializable {
    private String labelCode;
    private String labelGroupCode;
    private String manageLevel;
    /**
     * Stays null until it is set, so check it before iterating.
     */
    private List<ServiceListBean> serviceList;
    /**
     * The total is a String, so it has to be parsed before any arithmetic and may not equal the
     * sum of the per-label counts.
     */
    private String totalCount;

    public String getLabelCode() {
        return labelCode;
    }

    public void setLabelCode(String labelCode) {
        this.labelCode = labelCode;
    }

    public String getLabelGroupCode() {
        return labelGroupCode;
    }

    public void setLabelGroupCode(String labelGroupCode) {
        this.labelGroupCode = labelGroupCode;
    }

    public String getManageLevel() {
        return manageLevel;
    }

    public void setManageLevel(String manageLevel) {
        this.manageLevel = manageLevel;
    }

    public List<ServiceListBean> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<ServiceListBean> serviceList) {
        this.serviceList = serviceList;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * One label row; count is also a String, so convert it before summing or comparing.
     */
    public static class ServiceListBean implements Serializable {
        private String labelName;
        private String count;

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
