/*
 * Request body that carries one prescription id for the getDzbl e-prescription fetch.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.bean;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 协作电子病历（处方）：处方 id。
 */
public class QBCgetDzblBody extends QBCBaseBody {
    public String id;
}
