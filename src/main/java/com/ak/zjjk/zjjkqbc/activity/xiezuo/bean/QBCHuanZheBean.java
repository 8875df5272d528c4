/*
 * Seven string fields with one getter and setter each and no checking or conversion, so every
 * field is null until set. The accessors for cSrq and oNId are spelled getCSrq/setCSrq and
 * getONId/setONId. Being Serializable lets the whole object go into an Intent or Bundle.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.bean;

import java.io.Serializable;

/**
 * 协作申请填写的患者信息。
 */
public class QBCHuanZheBean implements Serializable {
    private String cSrq;
    private String id;
    private String name;
    private String nl;
    private String oNId;
    private String sjh;
    private String xb;

    public String getCSrq() {
        return cSrq;
    }

    public void setCSrq(String cSrq) {
        this.cSrq = cSrq;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNl() {
        return nl;
    }

    public void setNl(String nl) {
        this.nl = nl;
    }

    public String getONId() {
        return oNId;
    }

    public void setONId(String oNId) {
        this.oNId = oNId;
    }

    public String getSjh() {
        return sjh;
    }

    public void setSjh(String sjh) {
        this.sjh = sjh;
    }

    public String getXb() {
        return xb;
    }

    public void setXb(String xb) {
        this.xb = xb;
    }
}
