/*
 * Carries one public string field, icCardNo, with no behaviour.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao;

public class QBCIcBody {

    public String icCardNo;
}
