/*
 * Plain holder of label, value and hisOrgCode strings, each defaulting to empty.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

public class QBCYaoFangBean {


    public String label = "";
    public String value = "";
    public String hisOrgCode = "";
}
