/*
 * Carries one public string field, insuranceType, with no behaviour.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao;

public class QBCIcBean {

    public String insuranceType;
}
