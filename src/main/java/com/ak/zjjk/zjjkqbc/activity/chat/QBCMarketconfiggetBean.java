package com.ak.zjjk.zjjkqbc.activity.chat;

/**
 * Market configuration (urm-consult/market/config/get): enabledFlag "1" turns goods keywords on.
 */
public class QBCMarketconfiggetBean {
    private String enabledFlag;

    public String getEnabledFlag() {
        return enabledFlag;
    }

    public void setEnabledFlag(String enabledFlag) {
        this.enabledFlag = enabledFlag;
    }
}
