// Stand-in for the Tencent COS SDK (com.tencent.cos.xml), written from this app's callers.
package com.tencent.cos.xml.common;

/**
 * COS regions.
 */
public enum Region {
    AP_Beijing("ap-beijing");

    private final String region;

    Region(String region) {
        this.region = region;
    }

    public String getRegion() {
        return region;
    }
}
