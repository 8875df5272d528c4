/*
 * Gson target for a department's image-compliance setting, held as a string flag.
 */
package com.ak.zjjk.zjjkqbc.third.cos;

/**
 * 科室（图片合规配置）
 */
public class COSDeptBean {

    /**
     * 图片合规 "1" 开启
     */
    private String complianceFlag;

    public String getComplianceFlag() {
        return complianceFlag;
    }

    public void setComplianceFlag(String complianceFlag) {
        this.complianceFlag = complianceFlag;
    }
}
