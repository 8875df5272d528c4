/*
 * Serializable request body for one drug entry, extending QBCBaseBody. It holds the count,
 * per-dose amount and unit, the chosen frequency and usage entries, the number of days, and the
 * list entry the drug was edited from. Every member is a plain getter or setter with no validation
 * or conversion. Amounts and days are kept as strings, so any number parsing is up to the caller.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;
import com.ak.zjjk.zjjkqbc.pop.QBCFrequenyBean;
import com.ak.zjjk.zjjkqbc.pop.QBCUsageBean;

import java.io.Serializable;

public class QBCYaopinxiangqingBean extends QBCBaseBody implements Serializable {

    /**
     * The only field defaulting to ""; the others start null until set.
     */
    private String physicCounts = "";

    private String physicCijiliang;
    private String physicCijiliangdanwei;
    private QBCFrequenyBean.ListBean physicFrequeny;//1日1次
    private QBCUsageBean.ListBean physicUsage;//口服
    private String physicDays;


    //编辑后的原气泡数据
    private QBCPhysiclistBean.ListBean myaopindata;

    /**
     * Returns the list entry that was being edited, or null if none was set.
     */
    public QBCPhysiclistBean.ListBean getMyaopindata() {
        return myaopindata;
    }

    public void setMyaopindata(QBCPhysiclistBean.ListBean myaopindata) {
        this.myaopindata = myaopindata;
    }

    public String getPhysicCijiliang() {
        return physicCijiliang;
    }

    public void setPhysicCijiliang(String physicCijiliang) {
        this.physicCijiliang = physicCijiliang;
    }

    public String getPhysicCijiliangdanwei() {
        return physicCijiliangdanwei;
    }

    public void setPhysicCijiliangdanwei(String physicCijiliangdanwei) {
        this.physicCijiliangdanwei = physicCijiliangdanwei;
    }

    public QBCFrequenyBean.ListBean getPhysicFrequeny() {
        return physicFrequeny;
    }

    public void setPhysicFrequeny(QBCFrequenyBean.ListBean physicFrequeny) {
        this.physicFrequeny = physicFrequeny;
    }

    public QBCUsageBean.ListBean getPhysicUsage() {
        return physicUsage;
    }

    public void setPhysicUsage(QBCUsageBean.ListBean physicUsage) {
        this.physicUsage = physicUsage;
    }

    public String getPhysicDays() {
        return physicDays;
    }

    public void setPhysicDays(String physicDays) {
        this.physicDays = physicDays;
    }

    public String getPhysicCounts() {
        return physicCounts;
    }

    public void setPhysicCounts(String physicCounts) {
        this.physicCounts = physicCounts;
    }


}
