/*
 * Plain holder for one option, whose public fields QBCyizhuleixing_BiaotiAdapter reads directly.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.yizhuleixing;

/**
 * 医保类型选项：insuranceType 代码，insuranceTypeName 名称，ischeck 是否选中。
 */
public class QBCyizhuleixing_BiaotiBean {
    public String insuranceType;
    public String insuranceTypeName;
    public boolean ischeck;
}
