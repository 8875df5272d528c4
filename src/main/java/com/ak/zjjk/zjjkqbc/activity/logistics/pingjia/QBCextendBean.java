/*
 * Because it is Serializable, it can travel inside an Intent or Bundle. Its four public string
 * fields have no accessors and are read and written directly.
 */
package com.ak.zjjk.zjjkqbc.activity.logistics.pingjia;

import java.io.Serializable;

/**
 * 评价记录的扩展信息：患者姓名、性别、年龄、证件号。
 */
public class QBCextendBean implements Serializable {
    public String patientAge;
    public String patientGender;
    public String cardNo;
    public String patientName;
}
