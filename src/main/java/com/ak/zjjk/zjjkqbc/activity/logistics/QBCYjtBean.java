package com.ak.zjjk.zjjkqbc.activity.logistics;

import java.io.Serializable;
import java.util.List;

/**
 * 呼叫快递下单的返回：快递单号和寄件人信息。
 */
public class QBCYjtBean implements Serializable {
    private String expressNo;
    //@@FIELDS QBCYjtBean

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }
    //@@METHODS QBCYjtBean
}
