/*
 * Holds the reply to a stock query: a medicine code and its stock.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_yaopinxiangqing;

/**
 * 药品库存查询结果。
 */
public class QBCqueryPhysicBean {
    private String physicCode;
    /**
     * The stock arrives as a string and is stored unparsed.
     */
    private String physicStock;

    public String getPhysicCode() {
        return physicCode;
    }

    public void setPhysicCode(String physicCode) {
        this.physicCode = physicCode;
    }

    public String getPhysicStock() {
        return physicStock;
    }

    public void setPhysicStock(String physicStock) {
        this.physicStock = physicStock;
    }
}
