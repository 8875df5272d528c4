/*
 * Holds one String, expressNo, behind accessors; Serializable, so it can be put in an Intent or a
 * Bundle.
 */
package com.ak.zjjk.zjjkqbc.activity.logistics;

import java.io.Serializable;

/**
 * 呼叫快递下单的返回：快递单号。
 */
public class QBCYjtBean implements Serializable {
    private String expressNo;

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }
}
