/*
 * Holds one drug's code, price, name and spec as plain get/set string properties. No conversion or
 * validation is done, so price stays a string exactly as it was set.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.details;

public class QBCYaoPingBean {

    private String physicCode;
    private String physicPrice;
    private String physicName;
    private String physicSpec;

    public String getPhysicCode() {
        return physicCode;
    }

    public void setPhysicCode(String physicCode) {
        this.physicCode = physicCode;
    }

    public String getPhysicPrice() {
        return physicPrice;
    }

    public void setPhysicPrice(String physicPrice) {
        this.physicPrice = physicPrice;
    }

    public String getPhysicName() {
        return physicName;
    }

    public void setPhysicName(String physicName) {
        this.physicName = physicName;
    }

    public String getPhysicSpec() {
        return physicSpec;
    }

    public void setPhysicSpec(String physicSpec) {
        this.physicSpec = physicSpec;
    }
}
