/*
 * Holds the query parameters for the drug stock list: an organization code, a name filter, stock
 * and price bounds, and several flags. Each value is a public String that also has an accessor
 * pair, and any field not set stays null.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/* 药品面板管理-- 药品库存列表查询    请求参数
 *
*/

public class QBCPhysicliststockBody extends QBCBaseBody {

    public String orgCode;
    public String physicName;//    药品名称
    /**
     * Both bounds pairs are stored as the Strings given, with no parsing or ordering check here,
     * so callers must supply numeric text and keep each minimum no greater than its maximum, for
     * example stock "10" to "100".
     */
    public String physicStockMin;//    最小库存值
    public String physicStockMax;//    最大库存值
    public String physicPriceMin;//    最小价格
    public String physicPriceMax;//    最大价格

    /**
     * Left null unless set, unlike QBCPhysiclistBody, where stdFlag starts from a QBCAppConfig
     * value.
     */
    public String stdFlag;
    public String saleFlag;
    public String stockEarly;
    public String jcFlag;
    public String tcFlag;

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getStdFlag() {
        return stdFlag;
    }

    public void setStdFlag(String stdFlag) {
        this.stdFlag = stdFlag;
    }

    public String getSaleFlag() {
        return saleFlag;
    }

    public void setSaleFlag(String saleFlag) {
        this.saleFlag = saleFlag;
    }

    public String getStockEarly() {
        return stockEarly;
    }

    public void setStockEarly(String stockEarly) {
        this.stockEarly = stockEarly;
    }

    public String getJcFlag() {
        return jcFlag;
    }

    public void setJcFlag(String jcFlag) {
        this.jcFlag = jcFlag;
    }

    public String getTcFlag() {
        return tcFlag;
    }

    public void setTcFlag(String tcFlag) {
        this.tcFlag = tcFlag;
    }

    public String getPhysicStockMin() {
        return physicStockMin;
    }

    public void setPhysicStockMin(String physicStockMin) {
        this.physicStockMin = physicStockMin;
    }

    public String getPhysicStockMax() {
        return physicStockMax;
    }

    public void setPhysicStockMax(String physicStockMax) {
        this.physicStockMax = physicStockMax;
    }

    public String getPhysicPriceMin() {
        return physicPriceMin;
    }

    public void setPhysicPriceMin(String physicPriceMin) {
        this.physicPriceMin = physicPriceMin;
    }

    public String getPhysicPriceMax() {
        return physicPriceMax;
    }

    public void setPhysicPriceMax(String physicPriceMax) {
        this.physicPriceMax = physicPriceMax;
    }
}
