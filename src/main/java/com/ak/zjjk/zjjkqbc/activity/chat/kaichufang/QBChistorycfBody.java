/*
 * Query body for a doctor's past prescriptions, matched by ID card number or uid, organization and
 * recipe type.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 查询医生的历史处方。
 */
public class QBChistorycfBody extends QBCBaseBody {
    public String doctorIdCardNo;
    public String doctorUid;
    public String orgCode;
    public String recipeType;
}
