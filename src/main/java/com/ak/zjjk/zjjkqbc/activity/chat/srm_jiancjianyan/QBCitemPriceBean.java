/*
 * Holds a single item price, kept as a String exactly as parsed.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan;

/**
 * 项目价格。
 */
public class QBCitemPriceBean {
    private String price;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
